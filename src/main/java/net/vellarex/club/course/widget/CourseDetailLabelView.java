/*
 * Lays out a course's labels as wrapping hashtag chips and opens a label's directory page when one
 * is tapped. Construction builds a RecyclerView with a FlexboxLayoutManager and a CommonAdapter
 * whose rows are CourseDetailLabelItemView. setLabelData then supplies the labels and the course
 * id. Item clicks arrive in onClickItemView, which routes to the label page and sends a click log
 * tagged with the stored course id.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseDetailLabelView extends RelativeLayout implements IView<WidgetHolder> , OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Stored by setLabelData and read only when a label click is logged; it stays null if a click
     * arrives before setLabelData has run.
     */
    private String mCourseId;

    public CourseDetailLabelView(@NonNull Context context) {
        this(context , null);
    }

    public CourseDetailLabelView(@NonNull Context context,
                                 @Nullable AttributeSet attrs) {
        this(context, attrs , 0);
    }

    public CourseDetailLabelView(@NonNull Context context,
                                 @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view , this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder ,this);
    }

    @Override
    public void initLayout() {
        // FlexboxLayoutManager lets the labels flow onto new lines as the width runs out, instead
        // of forming one scrolling row. The adapter is fetched from the holder twice: once to
        // attach it to rv and once to set CourseDetailLabelItemView as the row view.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        ((CommonHolder) getHolder()
                .$(R.id.rv)
                .layoutManager(flexboxLayoutManager))
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder()
                .$(CommonAdapter.class)
                .layout(CourseDetailLabelItemView.class);
    }

    @Override
    public void initEvent() {
        // Enables item click callbacks on the adapter, which this view handles through its
        // OnAdapterListener methods.
        getHolder()
                .$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void init(Object data) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initData() {

    }

    /**
     * Replaces the adapter's items with list, which may be null, and records courseId for click
     * logging. Returns this for chaining.
     */
    public CourseDetailLabelView setLabelData(@Nullable List<CommonCourseInfo.CourseLabelInfo> list,
                                              @NonNull String courseId){
        getHolder()
                .$(CommonAdapter.class)
                .setItems(list);
        mCourseId = courseId;
        return this;
    }

    @Override
    public void onClickItemChildView(int position,
                                     Object item,
                                     int viewType,
                                     View view,
                                     Object adapter,
                                     View listView) {

    }

    @Override
    public void onClickItemView(int position,
                                Object item,
                                int viewType,
                                View view,
                                Object adapter,
                                View listView) {
        // Ignores any item that is not a CourseLabelInfo and any label whose id TextUtils.isNull
        // rejects, so neither navigation nor logging happens for them. Otherwise it opens the
        // label directory with an empty first argument, the label id and the label name, then logs
        // the click with mCourseId.
        if(item instanceof CommonCourseInfo.CourseLabelInfo){
            CommonCourseInfo.CourseLabelInfo labelInfo = (CommonCourseInfo.CourseLabelInfo) item;
            String labelId = labelInfo.getLabelId();
            if(!TextUtils.isNull(labelId)){
                CourseRouteUtil.goCourseLabelDirectoryActivity(getContext() , "" , labelId , labelInfo.getLabelName());

                CourseLogUtils.sendT080ClickLog(mCourseId);
            }
        }
    }
}
