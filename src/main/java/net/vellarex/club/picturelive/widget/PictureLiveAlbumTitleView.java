/*
 * Numbered row for a sub-album. bindView shows the sub-album name and its 1-based list position.
 * The layout is inflated through WidgetHolder, and the init hooks are empty.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveAlbumTitleView extends FrameLayout implements IView<WidgetHolder>, IBindView<PictureLiveSubalbumInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public PictureLiveAlbumTitleView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveAlbumTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_album_title, this);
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
        // This view calls initData before initEvent, unlike the other views. All three hooks are
        // empty, so the order has no effect.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveSubalbumInfo info) {
        getHolder().$(R.id.tv_title).text(info.getSubAlbumName());
        // Adapter positions start at zero, so position 0 shows "1". Concatenating with "" turns
        // the int into text.
        getHolder().$(R.id.tv_sort_number).text("" + (position + 1));
    }
}
