/*
 * Manages a card's identity types, split between a shown list and a hidden list, each backed by
 * its own keyed instance of the same adapter. The card id comes from the launching intent, and the
 * presenter loads both lists from it. Show/hide toggles and up/down moves go to the server first.
 * Their results come back through onBind, where each case is picked by its url key: a toggle
 * reloads the whole list, and a move swaps the two shown items locally. For that local swap, the
 * click handler stores the position and direction in fields before the request, and onBind reads
 * them after it.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardIdentityManagementAdapter;
import net.vellarex.club.card.widget.CardIdentityManagementView;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardIdentityInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardShowIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;

/**
 * <p>描述：名片类型管理</p>
 * 1.名片类型管理<br>
 * 2.名片类型排序处理<br>
 * 3.名片类型显示/隐藏处理<br>
 */
public class CardIdentityManagementActivity extends BaseActivity<CommonHolder> {

    /**
     * Keys that make the $(adapter class, key) lookup return two separate adapter instances, one
     * for each RecyclerView.
     */
    private static final String Display_Adapter = "Display_Adapter";
    private static final String No_Display_Adapter = "No_Display_Adapter";
    /**
     * adapter根据名片类型ITEM分类
     */
    private final OnGetItemViewTypeListener onGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Picks the row layout from the item's show flag: "1" gives Display_Type and any other
        // value gives No_Display_Type. Items of any other class give -1.
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof CardIdentityDisplayListInfo) {
                return TextUtils.equals(((CardIdentityDisplayListInfo) item).getShow(), "1") ? CardIdentityDisplayListInfo.Display_Type : CardIdentityDisplayListInfo.No_Display_Type;
            }
            return -1;
        }
    };
    /**
     * 名片ID
     */
    private String mCardId;
    /**
     * 当前位置
     */
    private int mPosition;
    /**
     * 排序类型 1上升 2.下降
     */
    private int mSortType;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_identity_management;
    }

    @Override
    public void initLayout() {
        // Each list registers only its own view type, so both adapters rely on the listener to map
        // their items to that type.
        $(R.id.rv_display).linearManager(true).adapter($(CardIdentityManagementAdapter.class, Display_Adapter));
        $(CardIdentityManagementAdapter.class, Display_Adapter).
                layout(CardIdentityManagementView.class, CardIdentityDisplayListInfo.Display_Type).setOnGetItemViewTypeListener(onGetItemViewTypeListener);

        $(R.id.rv_no_display).linearManager(true).adapter($(CardIdentityManagementAdapter.class, No_Display_Adapter));
        $(CardIdentityManagementAdapter.class, No_Display_Adapter).
                layout(CardIdentityManagementView.class, CardIdentityDisplayListInfo.No_Display_Type).setOnGetItemViewTypeListener(onGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // If there is no intent, mCardId stays null and the list request below is still sent with
        // it.
        if (getIntent() != null) {
            mCardId = getIntent().getStringExtra(CardIntent.Card_ID);
        }

        $(CardPresenter.class).getCardIdentityList(mCardId);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_create).listener(this);
        $(CardIdentityManagementAdapter.class, Display_Adapter).setOnItemListeners();
        $(CardIdentityManagementAdapter.class, No_Display_Adapter).setOnItemListeners();
    }

    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller whether or not anything was changed on this screen.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 2043 is shared by all three launches of the identity editor (create, add,
        // edit), so any successful return reloads the list.
        if (resultCode != RESULT_OK) return;
        //用户身份编辑
        if (requestCode == 2043) {
            //新增或修改/删除 用户身份刷新列表
            $(CardPresenter.class).getCardIdentityList(mCardId);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_create == id) {
            // When both lists are empty, the two-argument route is used; otherwise the editor
            // opens with an empty id and false.
            if ($(CardIdentityManagementAdapter.class, Display_Adapter).getItemCount() == 0
                    && $(CardIdentityManagementAdapter.class, No_Display_Adapter).getItemCount() == 0) {
                //跳转用户身份编辑页 创建
                UserRouteUtils.goUserIdentityActivity(CardIdentityManagementActivity.this, 2043);
            } else {
                //跳转用户身份编辑页 新增
                UserRouteUtils.goUserIdentityActivity(CardIdentityManagementActivity.this, "", false, 2043);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object adapter, View listView) {
        int id = view.getId();
        CardIdentityDisplayListInfo bean = (CardIdentityDisplayListInfo) item;
        if (R.id.tv_edit == id) {
            //跳转用户身份编辑页 编辑
            UserRouteUtils.goUserIdentityActivity(CardIdentityManagementActivity.this, bean.getUserIdentityId(), true, 2043);
        } else if (R.id.tv_hide_display == id) {
            // The shown list must keep at least one entry. If it holds a single item at position
            // 0, hiding that item is refused with a dialog and no request is sent.
            if (CardIdentityDisplayListInfo.Display_Type == type && position == 0
                    && $(CardIdentityManagementAdapter.class, Display_Adapter).getItems().size() <= 1) {
                //在显示类型中 最后保留一个类型
                $(SingleButtonDialog.class).setSubmit(ResUtils.getString(R.string.confirm))
                        .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                        .setContent(ResUtils.getString(R.string.card_least_identity_external_display))
                        .setContentColor(ResUtils.getColor(R.color.black_222222)).show();
                return;
            }
            //显示/隐藏栏目
            displayIdentity(bean);
        } else if (R.id.iv_ascending == id) {
            //上移
            if (position - 1 == 0) {
                // Moving the item at position 1 up would take position 0, so this is refused with
                // a toast.
                ToastUtils.showToast(ResUtils.getString(R.string.card_sort_identity_tips));
                return;
            }
            //记录当前位置
            mPosition = position;
            //排序类型 1上升
            mSortType = 1;
            //保存排序
            saveSortCardIdentity(position, position - 1);
        } else if (R.id.iv_descending == id) {
            //下移
            //记录当前位置
            mPosition = position;
            //排序类型 2.下降
            mSortType = 2;
            //保存排序
            saveSortCardIdentity(position, position + 1);
        }
        // The parent handler runs after every branch that does not return early.
        super.onClickItemChildView(position, item, type, view, adapter, listView);
    }

    @Override
    public boolean onBind(String url, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        // For a list response that is not a CardIdentityInfo, or whose shown list is null or
        // empty, the holder view switches to state 2 and both adapters keep their old items.
        if ("Get_Card_Identity_List".equals(url)) {
            if (!(data instanceof CardIdentityInfo)) {
                $(CommonHolderView.class).show(2);
                return super.onBind(url, bind, info, data, response, isSuccess);
            }

            CardIdentityInfo bean = (CardIdentityInfo) data;
            List<CardIdentityDisplayListInfo> showList = bean.getShowList();
            if (showList == null || showList.isEmpty()) {
                $(CommonHolderView.class).show(2);
                return super.onBind(url, bind, info, data, response, isSuccess);
            }

            // Only the final shown item is flagged last when the list loads;
            // changeIdentityPosition recomputes this flag after each move.
            showList.get(showList.size() - 1).setLast(true);
            $(CardIdentityManagementAdapter.class, Display_Adapter).setItems(showList);
            // The hidden list takes getNoShowList as returned, with no empty check.
            $(CardIdentityManagementAdapter.class, No_Display_Adapter).setItems(bean.getNoShowList());
        } else if("Put_Modify_Identity".equals(url)) {
            //修改名片类型 重新获取列表
            $(CardPresenter.class).getCardIdentityList(mCardId);
        } else if("Get_Sort_Card_Identity_List".equals(url)) {
            // The local swap uses mSortType and mPosition as stored by the most recent arrow
            // click, and only runs when the server reports success.
            if (isSuccess) changeIdentityPosition(mSortType, mPosition);
        }
        // Every url case, matched or not, ends by delegating to the parent.
        return super.onBind(url, bind, info, data, response, isSuccess);
    }

    /**
     * 修改名片类型显示/隐藏
     * @param bean 名片类型信息
     */
    private void displayIdentity(CardIdentityDisplayListInfo bean) {
        // The request flips the current flag: "1" becomes "0", and any other value becomes "1".
        // The lists are not changed here; the Put_Modify_Identity reply triggers a full reload.
        CardShowIdentityRequest request = new CardShowIdentityRequest();
        request.setCardId(mCardId);
        request.setUserIdentityId(bean.getUserIdentityId());
        request.setShow("1".equals(bean.getShow()) ? "0" : "1");

        //修改名片类型 显示/隐藏
        $(CardPresenter.class).putModifyIdentity(request);
    }

    /**
     * 名片类型的排序处理
     * @param type 排序类型 1上升 2.下降
     * @param position 当前位置
     */
    public void changeIdentityPosition(int type, int position) {
        // Any type other than 1 is handled as a downward move.
        if (type == 1) {
            int targetPosition = position - 1;
            //确保位置合法
            if ($(CardIdentityManagementAdapter.class, Display_Adapter).getItem(position) instanceof CardIdentityDisplayListInfo
                    && $(CardIdentityManagementAdapter.class, Display_Adapter).getItem(targetPosition) instanceof CardIdentityDisplayListInfo) {
                // The target is always one step away, so the loop runs once. For example, with
                // position 3 the target is 2, which gives swap(2, 3).
                for (int i = targetPosition; i < position; i++) {
                    Collections.swap($(CardIdentityManagementAdapter.class, Display_Adapter).getItems(), i, i + 1);
                }
            }
            //更新TAG排序
            $(CardIdentityManagementAdapter.class, Display_Adapter).notifyItemMoved(position, targetPosition);
        } else {
            int targetPosition = position + 1;
            //确保位置合法
            if ($(CardIdentityManagementAdapter.class, Display_Adapter).getItem(position) instanceof CardIdentityDisplayListInfo
                    && $(CardIdentityManagementAdapter.class, Display_Adapter).getItem(targetPosition) instanceof CardIdentityDisplayListInfo) {
                // Mirrors the upward case. With position 3 the target is 4, so one swap(4, 3) is
                // made.
                for (int i = targetPosition; i > position; i -= 1) {
                    Collections.swap($(CardIdentityManagementAdapter.class, Display_Adapter).getItems(), i, i - 1);
                }
            }
            //更新TAG排序
            $(CardIdentityManagementAdapter.class, Display_Adapter).notifyItemMoved(position, targetPosition);
        }
        // Resets the last flag across the whole shown list. With 4 items, only index 3 is set true
        // and the other three are cleared, so the flag follows the element that now sits at the
        // end.
        for (int i = 0; i < $(CardIdentityManagementAdapter.class, Display_Adapter).getItems().size(); i++) {
            $(CardIdentityManagementAdapter.class, Display_Adapter).getItem(i).
                    setLast(i + 1 == $(CardIdentityManagementAdapter.class, Display_Adapter).getItems().size());
        }

        // Rebinds every row so the refreshed last flags take effect, on top of the move
        // notification above.
        $(CardIdentityManagementAdapter.class, Display_Adapter).notifyDataSetChanged();
    }

    /**
     * 名片排序
     * @param position 位置
     * @param targetPosition 前后位置
     */
    public void saveSortCardIdentity(int position, int targetPosition) {
        //排序时上下的栏目
        CardIdentityDisplayListInfo bean = $(CardIdentityManagementAdapter.class, Display_Adapter).getItem(position);
        // The neighbour is the item at position minus 1 for up and plus 1 for down; the server
        // receives the ids of both items.
        CardIdentityDisplayListInfo targetBean = $(CardIdentityManagementAdapter.class, Display_Adapter).getItem(targetPosition);

        // The sort request is sent only when both looked-up items are non-null; otherwise the
        // click does nothing, although mPosition and mSortType have already been overwritten.
        if (bean != null && targetBean != null) {
            //名片类型排序
            $(CardPresenter.class).getSortCardIdentityList(mCardId, bean.getUserIdentityId(), targetBean.getUserIdentityId());
        }
    }
}
