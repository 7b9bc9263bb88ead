/*
 * Shows a list of choice options, tracks which are selected, and reports each change as an
 * ActivityEvent. setListData supplies the options, the already-selected list and a key, then loads
 * the options into the adapter and marks the matching rows. onClickItemView toggles rows and keeps
 * each option's flag and mSelectList in step, and setChoiceEvent broadcasts the result.
 * mIsMultipleChoice is set separately and decides whether a click first clears the other
 * selections.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commoninvestment.bean.SingleAndMultipleChoiceInfo;

/**
 * 单选多选
 */
public class ActivitySingleMultipleChoiceView extends RelativeLayout implements IView<WidgetHolder>,
        OnAdapterListener {

    public ActivitySingleMultipleChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySingleMultipleChoiceView(Context context) {
        this(context, null);
    }

    public ActivitySingleMultipleChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
    }

    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter(
                getHolder().$(CommonAdapter.class));

        getHolder().$(CommonAdapter.class).layout(ActivitySingleMultipleChoiceItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int index, Object item, int viewType, View view, Object adapter, View listView) {
        SingleAndMultipleChoiceInfo info = (SingleAndMultipleChoiceInfo) item;
        if (info != null) {
            // In single-choice mode the selection list and every row's flag are wiped before the
            // toggle. The clicked row is cleared too, so its toggle always lands on selected. For
            // example, clicking an already-ticked B clears B and then flips it back to true.
            if (!mIsMultipleChoice) {
                mSelectList.clear();
                //单选
                List<SingleAndMultipleChoiceInfo> listB = getHolder().$(CommonAdapter.class).getItems();
                for (SingleAndMultipleChoiceInfo data : listB) {
                    data.setSelected(false);
                }
            }
            boolean isSelect = !info.isSelected();
            info.setSelected(isSelect);

            if (isSelect) {
                mSelectList.add(info);
            } else {
                // Reached only in multiple-choice mode. remove finds the entry through the info's
                // equals.
                mSelectList.remove(info);
            }
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();

            setChoiceEvent();
        }

    }

    @Override
    public void onClickItemChildView(int index, Object item, int viewType, View view, Object adapter, View listView) {

    }

    private void setChoiceEvent() {
        SingleAndMultipleChoiceInfo info = new SingleAndMultipleChoiceInfo();
        // The first option's identifier stands for the whole group, so mList must be set and
        // non-empty before any click. The event is given mSelectList itself; no copy is made here.
        info.setIdentifier(mList.get(0).getIdentifier());
        info.setSelectList(mSelectList);
        info.setKey(mKey);
        EventManager.send(ActivityEvent.Activity_Single_Multiple_Choice, info);
    }

    private List<SingleAndMultipleChoiceInfo> mList;
    private List<SingleAndMultipleChoiceInfo> mSelectList;
    private String mKey;

    public ActivitySingleMultipleChoiceView setListData(SingleAndMultipleChoiceInfo info) {
        if (info != null) {
            mList = info.getList();
            mSelectList = info.getSelectList();
            mKey = info.getKey();
            // Because the argument is a primitive boolean, Java picks the private init(boolean)
            // overload rather than IView's init(Object), so the adapter setup from construction is
            // not repeated.
            init(info.isOnlySingleSelect());
        }
        return this;
    }

    private void init(boolean isOnly) {
        //已选择
        if (mSelectList == null) {
            mSelectList = new ArrayList<>();
        }

        List<SingleAndMultipleChoiceInfo> listB = getHolder().$(CommonAdapter.class).getItems();

        // The first load puts mList into the empty adapter. Later loads keep the rows already in
        // the adapter and only re-apply selection marks before refreshing.
        if (listB.isEmpty()) {
            getHolder().$(CommonAdapter.class).setItems(mList);
            setSelected(getHolder().$(CommonAdapter.class).getItems());
        } else {
            setSelected(listB);
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    }

    private void setSelected(List<SingleAndMultipleChoiceInfo> listB) {
        // Rows are matched by key, and flags are only ever set to true. For example, selected keys
        // {a} against rows a and b marks a and leaves b's flag as it was.
        if (!mSelectList.isEmpty() && !listB.isEmpty()) {
            for (SingleAndMultipleChoiceInfo selectData : mSelectList) {
                for (SingleAndMultipleChoiceInfo data : listB) {
                    if (selectData.getKey().equals(data.getKey())) {
                        data.setSelected(true);
                        break;
                    }
                }
            }
        }
    }

    public ActivitySingleMultipleChoiceView setSelectList(List<SingleAndMultipleChoiceInfo> selectList) {
        // The list is stored as given, so later clicks add to and remove from the caller's own
        // list.
        mSelectList = selectList;
        return this;
    }

    /**
     * Multiple choice is the default until setIsMultipleChoice(false) is called.
     */
    private boolean mIsMultipleChoice = true;

    public ActivitySingleMultipleChoiceView setIsMultipleChoice(boolean isMultipleChoice) {
        mIsMultipleChoice = isMultipleChoice;
        return this;
    }

    public List<SingleAndMultipleChoiceInfo> getList() {
        return mList;
    }
}
