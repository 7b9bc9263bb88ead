/*
 * Row view for one sub-album in a list. bindView writes the sub-album name into tv_name and
 * colours it with theme_main when the item is marked selected, otherwise with black_222222. The
 * layout is inflated through WidgetHolder, and the init hooks do nothing.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveAlbumImageMoveView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PictureLiveSubalbumInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public PictureLiveAlbumImageMoveView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumImageMoveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here. Field initializers have already set mHolder, and init ignores
     * attrs and only runs the empty hooks.
     */
    public PictureLiveAlbumImageMoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_album_image_move_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveSubalbumInfo info) {
        // The colour is set on every bind, so a recycled row loses the highlight when its new item
        // is not selected.
        getHolder().$(R.id.tv_name).text(info.getSubAlbumName()).textColor(ResUtils.getColor(info.isSeleted() ? R.color.theme_main : R.color.black_222222));
    }
}
