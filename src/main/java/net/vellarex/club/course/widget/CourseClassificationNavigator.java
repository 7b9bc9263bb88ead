/*
 * Hosts a RecyclerView of classification tabs that are drawn by CourseClassificationTabView
 * through a CommonAdapter. Selection state lives both in each item's select flag and in
 * mCurrSelectIndex. A user click and setSelectPosition update both the same way: they clear the
 * old item, set the new one and refresh both rows. Only items whose isChild is true can be
 * selected. initNavigatorList must run before getNextPosition, since it is what sets mList. The
 * listener must be set before initNavigatorList if the initial selection should be reported.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseClassificationKindInfo;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseClassificationNavigatorListener;

public class CourseClassificationNavigator extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    public CourseClassificationNavigator(Context context) {
        this(context, null);
    }

    public CourseClassificationNavigator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseClassificationNavigator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup vg) {
        return WidgetHolder.initRootView(R.layout.course_widget_classification_navigator, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Attaches the adapter taken from the holder and registers the tab view as its row layout.
        getHolder().$(R.id.rv_navigator)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CourseClassificationTabView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object t, int viewType, View itemView, Object adapter, View listView) {
        // Items that are not children are ignored entirely. For example, with index 2 selected,
        // clicking 5 clears item 2, refreshes row 2, sets item 5 and refreshes row 5.
        if (t instanceof CourseClassificationKindInfo) {
            CourseClassificationKindInfo data1 = (CourseClassificationKindInfo) t;
            if (!data1.isChild()) {
                return;
            }
            boolean isCurr = mCurrSelectIndex == position;
            if (mCurrSelectIndex != -1 && !isCurr) {
                ((CourseClassificationKindInfo) getHolder().$(CommonAdapter.class).getItem(mCurrSelectIndex)).setSelect(false);
                getHolder().$(CommonAdapter.class).notifyItemChanged(mCurrSelectIndex);
            }
            mCurrSelectIndex = position;
            // Clicking the already selected item changes no flags, but the listener below is still
            // notified.
            if (!isCurr) {
                data1.setSelect(true);
                getHolder().$(CommonAdapter.class).notifyItemChanged(position);
            }
            if (mNavigatorListener != null) {
                mNavigatorListener.onClassificationItemClick(data1, position);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object t, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * Optional; every notification checks it for null first.
     */
    private OnCourseClassificationNavigatorListener mNavigatorListener;

    public void setOnCourseClassificationNavigatorListener(OnCourseClassificationNavigatorListener listener) {
        mNavigatorListener = listener;
    }

    private List<CourseClassificationKindInfo> mList;
    /**
     * Holds the index of the selected item, or -1 when there is none.
     */
    private int mCurrSelectIndex = -1;

    public void setSelectPosition(int position) {
        // Follows the same selection steps as a click but does not notify the listener. It also
        // scrolls so that the chosen row is visible.
        CourseClassificationKindInfo data = (CourseClassificationKindInfo) getHolder().$(CommonAdapter.class).getItem(position);
        if (!data.isChild()) {
            return;
        }
        boolean isCurr = mCurrSelectIndex == position;
        if (mCurrSelectIndex != -1 && !isCurr) {
            ((CourseClassificationKindInfo) getHolder().$(CommonAdapter.class).getItem(mCurrSelectIndex)).setSelect(false);
            getHolder().$(CommonAdapter.class).notifyItemChanged(mCurrSelectIndex);
        }
        mCurrSelectIndex = position;
        if (!isCurr) {
            data.setSelect(true);
            getHolder().$(CommonAdapter.class).notifyItemChanged(position);
        }
        getHolder().f(R.id.rv_navigator, RecyclerView.class).scrollToPosition(position);
    }

    public void initNavigatorList(List<CourseClassificationKindInfo> list) {
        // Takes the first item flagged as selected. Later flagged items keep their flag but are
        // not tracked, and if no item is flagged the index is -1 and no callback is made.
        int position = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                position = i;
                break;
            }
        }
        mList = list;
        getHolder().$(CommonAdapter.class).setItems(list);
        mCurrSelectIndex = position;
        if (position != -1 && mNavigatorListener != null) {
            mNavigatorListener.onClassificationItemClick(list.get(position), position);
        }
    }

    public int getNextPosition(int position) {
        // Scans forward for the next child item. For the list [group, child, child, group, child],
        // position 2 returns 4 and position 4 returns -1.
        int next = position + 1;
        if (next < mList.size()) {
            while (next < mList.size()) {
                if (mList.get(next).isChild()) {
                    return next;
                }
                next++;
            }
        }
        return -1;
    }
}
