/*
 * Shows an activity's program outline as a vertical list. A caller passes an activity id to
 * activityProgramOutline, which forwards it to the holder's ActivityPresenter. When onBind
 * receives a List under the tag "Activity_Program_Outline", that list becomes the items of
 * ActivityProcessAdapter, whose rows are ActivityProcessItemView. initLayout must have attached
 * the adapter to the RecyclerView before results arrive, and init does this at construction.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityProcessAdapter;
import net.vellarex.club.commonactivity.bean.ActivityProgramOutLineInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;

/**
 * @desc: 活动流程的自定义视图
 */
public class ActivityProcessView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener {
    private WidgetHolder mHolder = getHolder();
    /**
     * The last outline list received, which is the same list the adapter displays.
     */
    private List<ActivityProgramOutLineInfo> mProgramOutLineInfo;


    public ActivityProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityProcessView(Context context) {
        this(context, null);
    }

    public ActivityProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_process, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

        // The adapter is taken from the holder by class, so onBind later fills the same instance
        // that is attached here.
        getHolder().$(R.id.rv_process).linearManager(true).adapter(getHolder().$(ActivityProcessAdapter.class));
        getHolder().$(ActivityProcessAdapter.class).layout(ActivityProcessItemView.class);
        // The raw RecyclerView is fetched with f so its vertical scroll bar can be turned off.
        getHolder().f(R.id.rv_process, RecyclerView.class).setVerticalScrollBarEnabled(false);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public boolean onBind(String tag, Object source, NetWorkBindInfo<?> info, Object data, Object userData, boolean success) {
        // Results under any other tag are ignored.
        if ("Activity_Program_Outline".equals(tag)){
            // Data that is not a List leaves the current items in place.
            if(data instanceof List) {
                mProgramOutLineInfo = (List<ActivityProgramOutLineInfo>) data;
                getHolder().$(ActivityProcessAdapter.class).setItems(mProgramOutLineInfo);

            }
        }
        // Returns false for every tag, including the one handled here.
        return false;
    }

    /**
     * Starts the outline request for the given activity id; the list fills only when the result
     * reaches onBind.
     */
    public void activityProgramOutline(String activityId) {
        getHolder().$(ActivityPresenter.class).activityProgramOutline(activityId);
    }
}
