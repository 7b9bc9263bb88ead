/*
 * Lets the user arrange the tools shown on home, using two grids addressed through `$` by adapter
 * tag. HomeTools starts from the intent extra, and AllTools is filled when the presenter's
 * getAllKingKong result reaches onBind. mKingKongIds mirrors the HomeTools order and is kept in
 * step on every drag, add and remove. Each item's type drives the iv_status action: 1 removes the
 * tool from home, 2 adds it from all tools, and 0 does nothing. Entering manage mode snapshots the
 * items and ids; leaving it saves the ids through the presenter, and cancel restores the snapshot.
 */
package net.vellarex.club.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CustomItemTouchHelperCallback;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonhome.bean.KingKongToolsInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.widget.HomeToolItemView;

/**
 * 更多应用页面
 */
public class HomeAppCenterActivity extends BaseActivity<CommonHolder> {
    /**
     * Tags passed to `$` so each grid gets its own CommonAdapter.
     */
    private static final String HomeTools = "HomeTools";
    private static final String AllTools = "AllTools";
    /**
     * While false, drags are rejected in onMove and item taps may open tools; while true, the
     * reverse holds.
     */
    private boolean mIsManage = false;
    /**
     * Must stay in the same order as the HomeTools items, because this list is what saveMyKingKong
     * receives.
     */
    private List<String> mKingKongIds;
    /**
     * Snapshot taken on entering manage mode and restored by cancel. Both stay null until manage
     * mode is first entered, so an earlier cancel only resets the display.
     */
    private List<KingKongToolsInfo> mSavedTools;
    private List<String> mSavedIds;
    /**
     * Allows drags in all four directions and disables swipes (swipe flags 0).
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            final int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            if (!mIsManage) {
                return false;
            }
            // from is the drop target's position and to is the dragged item's position. Adjacent
            // swaps walk the dragged item step by step, so the items in between shift by one.
            int from = target.getAdapterPosition();
            int to = viewHolder.getAdapterPosition();
            // 向后移动
            if (to < from) {
                // Example: dragging position 1 onto 3 gives to=1 and from=3. The swaps (1,2) then
                // (2,3) leave the item at 3, and the same swaps on mKingKongIds keep the ids
                // aligned.
                for (int i = to; i < from; i++) {
                    Collections.swap((List) $(CommonAdapter.class, HomeTools).getItems(), i, i + 1);
                    Collections.swap(mKingKongIds, i, i + 1);
                }
            } else {
                for (int i = to; i > from; i--) {
                    Collections.swap((List) $(CommonAdapter.class, HomeTools).getItems(), i, i - 1);
                    Collections.swap(mKingKongIds, i, i - 1);
                }
            }
            // Animates the move from the dragged position to the target position.
            $(CommonAdapter.class, HomeTools).notifyItemMoved(to, from);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // After the drop, the whole grid is rebound so every cell reflects the reordered list.
            $(CommonAdapter.class, HomeTools).notifyDataSetChanged();
        }
    });

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.home_activity_app_center;
    }

    @Override
    public void initLayout() {
        // 顶部占位
        $(R.id.v_top).heightPx(ResUtils.getStatusBarHeight());
        // The touch-helper callback gets the HomeTools adapter; the drag behaviour above is
        // attached separately below.
        $(CustomItemTouchHelperCallback.class).setAdapter($(CommonAdapter.class, HomeTools));
        // 添加的应用
        $(R.id.rv_home_tools).gridManager(true, 4).adapter($(CommonAdapter.class, HomeTools));
        $(R.id.rv_home_tools).addItemDecoration(new GridSpacingItemDecoration(4, 5, false));
        // Registering iv_status as a child click id is what routes taps on it to
        // onClickItemChildView.
        $(CommonAdapter.class, HomeTools).layout(HomeToolItemView.class).addChildClickViewIds(R.id.iv_status);
        $(R.id.rv_home_tools).itemTouchHelper(itemTouchHelper, true);
        // 所有应用
        $(R.id.rv_all_tools).gridManager(true, 4).adapter($(CommonAdapter.class, AllTools));
        $(R.id.rv_all_tools).addItemDecoration(new GridSpacingItemDecoration(4, 0, false));
        $(CommonAdapter.class, AllTools).layout(HomeToolItemView.class).addChildClickViewIds(R.id.iv_status);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_manage, R.id.iv_back, R.id.tv_cancel);
        $(CommonAdapter.class, HomeTools).setOnItemListeners();
        $(CommonAdapter.class, AllTools).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Created before the extra is read, so the list exists even when no data was passed.
        mKingKongIds = new ArrayList<>();
        // 添加的应用
        ArrayList<KingKongToolsInfo> data = getIntent().getParcelableArrayListExtra(HomeIntent.KingKongData);
        // With no extra, the home grid and mKingKongIds both stay empty.
        if (data != null) {
            for (KingKongToolsInfo item : data) {
                mKingKongIds.add(item.kingKongId);
            }
            // Ids are collected in the same order as the items the adapter receives, which keeps
            // the invariant from the start.
            $(CommonAdapter.class, HomeTools).setItems(data);
        }
        // 全部应用
        $(HomePresenter.class).getAllKingKong();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_manage == id) {
            // The toggle runs in the goLoginPage callback.
            LoginUtils.goLoginPage(this, isLogin -> {
                mIsManage = !mIsManage;
                if (mIsManage) {
                    // The copy is shallow, so the snapshot shares the item objects. updateStatus
                    // recomputes every type afterwards, so restored items still display correctly.
                    mSavedTools = new ArrayList<>((List<KingKongToolsInfo>) $(CommonAdapter.class, HomeTools).getItems());
                    mSavedIds = new ArrayList<>(mKingKongIds);
                }
                // The grids leave manage display first, then the current id order is sent for
                // saving.
                updateStatus();
                if (!mIsManage) {
                    // save
                    ($(HomePresenter.class)).saveMyKingKong(mKingKongIds);
                }
            });
        } else if (R.id.iv_back == id) {
            finish();
        } else if(R.id.tv_cancel==id){
            // Restores fresh copies of the snapshot, so the snapshot can be restored again after a
            // later cancel.
            if (mSavedTools != null) {
                mKingKongIds = new ArrayList<>(mSavedIds);
                $(CommonAdapter.class, HomeTools).setItems(new ArrayList<>(mSavedTools));
            }
            // Cancel never saves; it only leaves manage mode.
            mIsManage = false;
            updateStatus();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int adapterPosition, View rootView, Object holderObject, View holderView) {
        // In manage mode item taps are ignored, and taps on non-tool items do nothing.
        LoginUtils.goLoginPage(this, isLogin -> {
            if (!(item instanceof KingKongToolsInfo)) {
                return;
            }
            if (mIsManage) {
                return;
            }
            KingKongToolsInfo it = (KingKongToolsInfo) item;
            // When the link leads to the main screen, this page finishes first and the link is
            // still started.
            if (USLinkRouteManager.isToMain(it.content, this)) {
                finish();
            }
            USLinkRouteManager.start(it.content, this);
        });
    }

    @Override
    public void onClickItemChildView(int position, Object item, int adapterPosition, View rootView, Object holderObject, View holderView) {
        LoginUtils.goLoginPage(this, isLogin -> {
            if (!(item instanceof KingKongToolsInfo)) {
                return;
            }
            KingKongToolsInfo it = (KingKongToolsInfo) item;
            // Here rootView is the tapped child view, so its id is compared with iv_status.
            int id = rootView.getId();
            // 添加的应用中删除
            if (1 == it.type && R.id.iv_status == id) {
                // 更新下面数据源
                if ($(CommonAdapter.class, AllTools).getItemById(it.kingKongId) != null) {
                    // The matching tool in the all-tools grid becomes addable again (type 2) and
                    // only its row is refreshed.
                    KingKongToolsInfo removeItem = (KingKongToolsInfo) $(CommonAdapter.class, AllTools).getItemById(it.kingKongId);
                    removeItem.type = 2;
                    $(CommonAdapter.class, AllTools).notifyItemChanged(((List) $(CommonAdapter.class, AllTools).getItems()).indexOf(removeItem));
                }
                // Removes the id by value, taking its first occurrence.
                mKingKongIds.remove(it.kingKongId);
                $(CommonAdapter.class, HomeTools).removeItem(item);
                // When one tool remains, its type is set to 0 so it cannot be removed. For
                // example, removing one of two tools locks the last one.
                if ($(CommonAdapter.class, HomeTools).getItemCount() == 1) {
                    ((KingKongToolsInfo) $(CommonAdapter.class, HomeTools).getItem(0)).type = 0;
                    $(CommonAdapter.class, HomeTools).notifyItemChanged(0);
                }
            }
            // 全部应用添加
            else if (2 == it.type && R.id.iv_status == id) {
                // 判断超过9个不能添加
                if ($(CommonAdapter.class, HomeTools).getItemCount() >= 9) {
                    // Home holds at most 9 tools; at 9, this toast shows and nothing changes.
                    ToastUtils.showToast(R.string.home_king_kong_no_space_tip);
                    return;
                }
                // Type 0 stops the same tool being added twice from this grid.
                it.type = 0;
                $(CommonAdapter.class, AllTools).notifyItemChanged(position);
                mKingKongIds.add(it.kingKongId);
                // If home had one locked tool, it is made removable again (type 1), since home
                // will now hold two.
                if ($(CommonAdapter.class, HomeTools).getItemCount() == 1) {
                    ((KingKongToolsInfo) $(CommonAdapter.class, HomeTools).getItem(0)).type = 1;
                    $(CommonAdapter.class, HomeTools).notifyItemChanged(0);
                }
                // A new object with type 1 is added instead of the all-tools item, so type changes
                // in one grid do not affect the other.
                $(CommonAdapter.class, HomeTools).addItem(new KingKongToolsInfo(it.icon, it.kingKongId, it.title, 1, it.content));
            }
        });
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object t, Object extra, boolean success) {
        if ("Get_All_King_Kong_Tools".equals(type)) {
            if (t instanceof List) {
                List<KingKongToolsInfo> data = (List<KingKongToolsInfo>) t;
                // Items keep the types they arrived with until updateStatus next runs.
                $(CommonAdapter.class, AllTools).setItems(data);
            }
        } else if ("Save_My_King_Kong".equals(type)) {
            if (success) {
                // Only a successful save broadcasts the update; a failure is silent here.
                EventManager.send(HomeEvent.Update_King_Kong);
            }
        }
        // Super still receives every result, including the two handled above.
        return super.onBind(type, sender, bindInfo, t, extra, success);
    }

    /**
     * 管理和退出管理状态
     */
    private void updateStatus() {
        $(R.id.tv_manage).text(mIsManage ? R.string.common_save : R.string.home_manage);
        $(R.id.iv_back).visible(!mIsManage);
        $(R.id.tv_cancel).visible(mIsManage);
        $(R.id.tv_tip).visible(mIsManage);
        // Entering manage mode marks every home tool removable (1), and leaving it marks them all
        // 0.
        for (KingKongToolsInfo item : (List<KingKongToolsInfo>) $(CommonAdapter.class, HomeTools).getItems()) {
            item.type = mIsManage ? 1 : 0;
        }
        $(CommonAdapter.class, HomeTools).notifyDataSetChanged();
        for (KingKongToolsInfo item : (List<KingKongToolsInfo>) $(CommonAdapter.class, AllTools).getItems()) {
            // A tool gets 2 only in manage mode when it is not already on home; otherwise it gets
            // 0. For example, a tool already on home shows no add action.
            item.type = (mIsManage && !mKingKongIds.contains(item.kingKongId)) ? 2 : 0;
        }
        $(CommonAdapter.class, AllTools).notifyDataSetChanged();
    }
}
