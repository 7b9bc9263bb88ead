/*
 * Shows the real-name participants of a form as a vertical list and lets the user add, select or
 * delete them. Each item's showStatus holds its state: 0 means unselected and 1 means selected,
 * while 2 and 3 cannot be selected. mSelectPosition records which adapter index is selected.
 * bindView fills the adapter from the bound form. Item taps change statuses and broadcast an
 * EventManager event. Deletion goes through ActivityPresenter, and its successful
 * "Delete_Real_Name_Participant" response reaches onBind, which sends a delete event carrying the
 * position.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantFormInfo;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;

public class ActivityFormRealNameParticipantView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityRealNameParticipantFormInfo, CommonHolder>, View.OnClickListener, OnAdapterListener, OnBindListener {

    private final WidgetHolder mHolder;
    /**
     * Adapter index of the item with showStatus 1, or -1 when none is selected. bindView rebuilds
     * it, and select taps update it.
     */
    private int mSelectPosition = -1;//选中的位置
    private int mEditPosition = -1;//编辑的位置
    /**
     * The form last passed to bindView. Its hasForm flag decides whether selecting one item clears
     * the item that was selected before.
     */
    private ActivityRealNameParticipantFormInfo mInfo;

    public ActivityFormRealNameParticipantView(Context context) {
        this(context, null);
    }

    public ActivityFormRealNameParticipantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityFormRealNameParticipantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_form_real_name_participant, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // The decoration gives the first item 15dp of top space and the last item 16dp of bottom
        // space, and every other item 12dp of bottom space. For example, with three items the
        // offsets are 15/12, 0/12 and 0/16 (top/bottom), and a single item gets 15/16.
        getHolder().$(R.id.rv_partivipant).linearManager(true).adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                outRect.top = position == 0 ? (int) ResUtils.dpToPx(Integer.valueOf(15)) : 0;
                outRect.bottom = (int) ResUtils.dpToPx(position == getHolder().$(CommonAdapter.class).getItemCount() - 1 ? 16 : 12);
            }
        });
        // The adapter creates one ActivityRealNameParticipantItemView for each entry.
        getHolder().$(CommonAdapter.class).layout(ActivityRealNameParticipantItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_add_participant).listener(this);
        getHolder().$(R.id.tv_add_real_name_participant).listener(this);
        // Only taps on iv_select and iv_delete inside an item are sent on to onClickItemChildView.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.iv_select, R.id.iv_delete);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_add_participant == id || R.id.tv_add_real_name_participant == id) {
            // Both add buttons open the same add screen, with null data and request code 2092.
            ActivityRouteUtil.goActivityAddRealNameParticipantActivity(getContext(), null, 2092);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if (item instanceof ActivityRealNameParticipantInfo) {
            int viewId = view.getId();
            ActivityRealNameParticipantInfo info = (ActivityRealNameParticipantInfo) item;
            if (R.id.iv_select == viewId) {
                int showStatus = info.getShowStatus();
                // A tap on an item with status 2 or 3 is ignored completely: there is no status
                // change, no refresh and no event.
                if (2 == showStatus || 3 == showStatus) {
                    //不可选择的状态
                } else {
                    if (1 == showStatus) {
                        //取消选中
                        info.setShowStatus(0);
                        mSelectPosition = -1;
                    } else {
                        if (0 == showStatus) {//选中
                            info.setShowStatus(1);
                            // Only one item can be selected when the form has hasForm set.
                            // Otherwise the earlier item keeps status 1 while mSelectPosition
                            // moves to the new one.
                            if (mSelectPosition != -1 && mInfo.isHasForm()) {
                                //有其他选中的
                                ActivityRealNameParticipantInfo oldInfo = (ActivityRealNameParticipantInfo) getHolder().$(CommonAdapter.class).getItem(mSelectPosition);
                                oldInfo.setShowStatus(0);
                                getHolder().$(CommonAdapter.class).notifyItemChanged(mSelectPosition);
                            }
                            mSelectPosition = position;
                        }
                    }
                    // Both selecting and unselecting refresh the tapped row and broadcast the
                    // item. For example, with hasForm set and item 0 selected, a tap on item 2
                    // sets item 0 to 0 and item 2 to 1, and leaves mSelectPosition at 2.
                    getHolder().$(CommonAdapter.class).notifyItemChanged(position);
                    EventManager.send(ActivityEvent.Activity_Select_Real_Name_Participant, info);
                }
            } else if (R.id.iv_delete == viewId) {
                // The item is not removed here. The presenter gets the id and the position, and
                // the outcome arrives later in onBind.
                getHolder().$(ActivityPresenter.class).deleteRealNameParticipant(info.getId(), position);
            }
        }
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ActivityRealNameParticipantFormInfo info) {
        mInfo = info;
        List<ActivityRealNameParticipantInfo> list = info.getList();
        boolean hasData = (list != null && !list.isEmpty());
        // The adapter is cleared before it is refilled. An empty or null list therefore leaves no
        // rows and shows ll_no_real_name_participant.
        getHolder().$(CommonAdapter.class).clear();
        if (hasData) {
            //有数据
            mSelectPosition = -1;
            for (int j = 0; j < list.size(); j++) {
                LogUtils.d(this, "list.get(i)->" + list.get(j).isEdit());
                if (list.get(j).getShowStatus() == 1) {
                    mSelectPosition = j;
                    break;
                }
            }
            getHolder().$(CommonAdapter.class).setItems(list);
        }
        getHolder().$(R.id.ll_no_real_name_participant).visible(!hasData);
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean serviceSuccess) {
        if ("Delete_Real_Name_Participant".equals(tag) && serviceSuccess) {
            // The take data is cast to int. Any value that is not an Integer would throw here.
            int deletePos = (int) bindInfo.getTakeData();
            EventManager.send(ActivityEvent.Activity_Delete_Real_Name_Participant_Info, deletePos);
        }
        // It returns false whatever the tag or result.
        return false;
    }
}
