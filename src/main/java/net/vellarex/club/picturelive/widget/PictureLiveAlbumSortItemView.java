/*
 * Row view for one sort option. bindView only writes the item's title into tv_name, and the layout
 * is inflated through WidgetHolder.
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
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumImageSortInfo;
import net.vellarex.club.picturelive.R;

public class PictureLiveAlbumSortItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<PictureLiveAlbumImageSortInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    public PictureLiveAlbumSortItemView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumSortItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors delegate here. init ignores its attrs argument and runs the three empty
     * hooks in order.
     */
    public PictureLiveAlbumSortItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_album_sort_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveAlbumImageSortInfo item) {
        // The title is the only thing that changes per item, so a recycled row simply shows the
        // new title.
        getHolder().$(R.id.tv_name).text(item.getTitle());
    }
}
