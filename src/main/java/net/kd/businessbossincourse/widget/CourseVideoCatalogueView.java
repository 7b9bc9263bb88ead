/*
 * Overlay that lists a course's video catalogue and reports the chosen entry. The constructor
 * creates the WidgetHolder, which inflates the layout into this view, then wires the list and
 * click handling. setCatalogue feeds the rows. A row click passes its CourseCatalogueInfo to the
 * update listener and redraws the list, and a click on the root hides the overlay.
 */
package net.kd.businessbossincourse.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.adapter.CourseVideoCatalogueAdapter;
import net.kd.businessbossincourse.listener.OnUpdateVideoCourse;
import net.kd.modelbossincourse.CourseCatalogueInfo;

public class CourseVideoCatalogueView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener {
    private final String TAG = "VideoCourseCatalogueView";
    private WidgetHolder mHolder;

    public CourseVideoCatalogueView(Context context) {
        this(context, null);
    }


    public CourseVideoCatalogueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseVideoCatalogueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder must exist before init runs, since initLayout and initEvent use mHolder
        // directly.
        this.mHolder = getHolder();
        this.init(context );
    }


    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates the layout attached to this FrameLayout; getHolder calls it with no inflater or
        // container.
        return new WidgetHolder(getContext(), R.layout.business_bossincourse_widget_video_catalogue, this, true);
    }

    /**
     * 获取布局控制器
     */
    @Override
    public WidgetHolder getHolder() {
        //获取对象
        WidgetHolder holder = mHolder;
        // The first call inflates and later calls return the same holder, so the layout is
        // inflated once.
        if (holder == null) {
            holder = initRootView( null ,  null );
            mHolder = holder;
        }
        return holder;
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initLayout() {
        // The adapter is looked up from the holder by class; setCatalogue and the click handler
        // use the same lookup.
        mHolder.$( R.id.rv_catalogue )
                .linearManager( true )
                .adapter( mHolder.$( CourseVideoCatalogueAdapter.class ) );
    }

    @Override
    public void initEvent() {
        mHolder.$( R.id.rl_catalogue_root )
                .listener( this );

        mHolder.$(CourseVideoCatalogueAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView( int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // The item is cast directly, so every row must hold a CourseCatalogueInfo. The update
        // listener must be set before the first click, because it is called without a null check.
        CourseCatalogueInfo catalogueInfo = (CourseCatalogueInfo) item;
        mUpdateVideoListener.onUpdate( catalogueInfo );
        // Redraws every row after the listener has run.
        mHolder.$(CourseVideoCatalogueAdapter.class).notifyDataSetChanged();
    }

    @Override
    public void onClickItemChildView( int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        if ( v.getId() == R.id.rl_catalogue_root ){
            // Clicking the root area only hides the view; its items and listener stay in place.
            setVisibility( GONE );
        }
    }

    /**
     * Rows come only from this call; the list stays empty until it is made.
     */
    public void setCatalogue( List<CourseCatalogueInfo> courseCatalogues ){
        mHolder.$(CourseVideoCatalogueAdapter.class).setItems( courseCatalogues );
    }

    private OnUpdateVideoCourse mUpdateVideoListener;

    public void setUpdateVideoListener(OnUpdateVideoCourse updateVideoListener) {
        mUpdateVideoListener = updateVideoListener;
    }
}
