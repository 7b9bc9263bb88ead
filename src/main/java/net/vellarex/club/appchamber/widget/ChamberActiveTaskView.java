/*
 * Wraps a task group: a title plus a vertical list of task rows that a tap on the logo icon
 * collapses or expands. setTaskItemData fills the list through a CommonAdapter whose rows are
 * ChamberActiveTaskItemView, and onClick flips the shared mIsUnfold flag to show or hide the list
 * and its divider together.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberTaskInfo;

/**
 * 商会激活
 */

public class ChamberActiveTaskView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder = getHolder();
    /**
     * Starts true in the constructor, so the list is expanded until the first logo tap; each tap
     * inverts it.
     */
    private boolean mIsUnfold;

    public ChamberActiveTaskView(Context context) {
        this(context, null);
    }

    public ChamberActiveTaskView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberActiveTaskView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIsUnfold = true;
        init(attrs);
    }

    @Override
    public void init(Object initObj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }


    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_task_logo).listener(this);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_task_completed_progress, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    public void setTaskItemData(List<ChamberTaskInfo.TaskItemListInfo> itemList, String type) {
        // Manager and adapter are attached on every call, and the row class is set before setItems
        // so the new rows are built as task item views.
        getHolder().$(R.id.rv_task).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(ChamberActiveTaskItemView.class);
        getHolder().$(R.id.tv_task_name).text(type);
        getHolder().$(CommonAdapter.class).setItems(itemList);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_task_logo == id) {
            // Visibility follows the flag, so the list and its divider line toggle together;
            // starting from true, the first tap hides both and the second shows them again.
            mIsUnfold = !mIsUnfold;
            getHolder().$(R.id.rv_task).visible(mIsUnfold);
            getHolder().$(R.id.line).visible(mIsUnfold);
        }
    }

}
