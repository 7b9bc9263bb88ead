/*
 * A catalogue overlay that lists CourseCatalogueInfo entries in a CommonAdapter whose rows are
 * CourseVideoCatalogueItemView. Tapping rl_catalogue_root hides the whole overlay. An item tap
 * either sends a purchase event, for a locked item with tryForFree "2", or hands the item to
 * mUpdateVideoListener and redraws the list. setCatalogue supplies the rows.
 * setUpdateVideoListener must be called before any item tap that gets past the lock check.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.event.CourseEvent;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnUpdateVideoCourseListener;

/**
 * 文件名称    CourseVideoCatalogueView
 * 类概要描述  视频目录
 */

public class CourseVideoCatalogueView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener {

    //mHolder为必须声明，方便调用getHolder()
    private final WidgetHolder mHolder = getHolder();
    /**
     * Called without a null check in onClickItemView, so a tap on a playable item before this is
     * set throws NullPointerException.
     */
    private OnUpdateVideoCourseListener mUpdateVideoListener;

    //以下3个重载构造是方便通过new调用时init()能被正常触发
    public CourseVideoCatalogueView(Context context) {
        this(context,null);
    }

    public CourseVideoCatalogueView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CourseVideoCatalogueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passes the context as the init argument; init ignores its argument, so this has no
        // effect on setup.
        init( context);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return new WidgetHolder(getContext(), R.layout.course_widget_video_catalogue,this,true);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }
    @Override
    public void initLayout() {
        // The list's adapter is the holder's CommonAdapter, and the next line registers
        // CourseVideoCatalogueItemView as the row layout, so each row's bindView renders one
        // catalogue entry.
        getHolder().$(R.id.rv_catalogue).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CourseVideoCatalogueItemView.class);
    }

    @Override
    public void initEvent() {
        // Taps on the root container reach onClick below, which hides the overlay.
        getHolder().$(R.id.rl_catalogue_root).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }
    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // GONE hides this whole view and removes it from layout. Nothing here makes it visible
        // again; the caller must do that with setVisibility.
        if (id == R.id.rl_catalogue_root) {
            setVisibility(View.GONE);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View view, Object adapter, View listView) {
        // Anything that is not a CourseCatalogueInfo is ignored.
        if (any instanceof CourseCatalogueInfo) {
            CourseCatalogueInfo item = (CourseCatalogueInfo) any;
            String isLock = item.getLock();
            String tryForFree = item.getTryForFree();
            // Only the exact pair lock "1" and tryForFree "2" is blocked. It sends
            // Course_Details_Buy and returns before the listener or a redraw, so the current
            // selection stays unchanged. A locked item with any other tryForFree value still
            // plays.
            if ("1".equals(isLock) && "2".equals(tryForFree)) {
                EventManager.send(CourseEvent.Course_Details_Buy);
                return;
            }
            //界面上更新列表选中效果
            mUpdateVideoListener.onUpdate(item);
            // Redraws every row so that each one's isPlay-based highlight reflects whatever the
            // listener changed.
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    /**
     * Replaces the adapter's items. Row numbers come from list positions, so their order sets the
     * 01, 02, … labels.
     */
    public void setCatalogue(List<CourseCatalogueInfo> catalogue) {
        getHolder()
                .$(CommonAdapter.class)
                .setItems(catalogue);
    }

    public void setUpdateVideoListener(OnUpdateVideoCourseListener updateVideoListener) {
        this.mUpdateVideoListener = updateVideoListener;
    }
}
