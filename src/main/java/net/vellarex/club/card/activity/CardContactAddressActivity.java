/*
 * Shows a list of contact addresses and lets the user add, edit, delete, reorder, set a default or
 * toggle which ones appear on a card. A card id in the launch intent selects the card's addresses;
 * without one the user's own addresses are listed. Adding, editing, setting a default, toggling
 * display, a CardEvent update and pull-to-refresh all reload the whole list through
 * getCardAddress, and the results come back in onBind keyed by request name. Deletes and sorts
 * instead change the adapter locally after the server reports success. For that, click handlers
 * first save the clicked row's position and item in fields, and a later click overwrites them.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardContactAddressAdapter;
import net.vellarex.club.card.widget.CardContactAddressView;
import net.vellarex.club.card.widget.CardUserAddressView;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardAddressDisplayStateRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class CardContactAddressActivity extends BaseActivity<CommonHolder> {

    /**
     * Null or empty means personal-address mode; getCardAddress, onClick and the delete dialog all
     * branch on it.
     */
    private String mCardId;
    /**
     * 1 means move up and 2 means move down; onBind reads it to repeat the move on the adapter
     * once the sort request succeeds.
     */
    private int mSortType;
    /**
     * Adapter index saved at click time, read later by the delete removal in onBind and by
     * changeIdentityPosition.
     */
    private int mPosition;
    /**
     * Item saved for a pending delete or default request; the delete dialog's onRight reads it, so
     * it must be set before showDeleteDialog is called.
     */
    private CardContactAddressInfo mCardContactAddressInfo;


    private final SimpleRefreshListener mSimpleRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Pull-to-refresh repeats the same request as the first load, so the list is replaced
            // rather than appended to.
            getCardAddress();
        }

        @Override
        public void refresh(boolean hasnet) {

        }
    };





    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // Only an address that carries a non-null card id gets type 1; every other item,
            // including data of another class, gets 0. These numbers must match the layouts
            // registered in initLayout.
            if (data instanceof CardContactAddressInfo && !TextUtils.isNull(((CardContactAddressInfo) data).getCardId())) {
                return 1; // 名片地址
            } else {
                return 0; // 个人地址
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_contact_address;
    }

    @Override
    public void initLayout() {
        // The whole list arrives in one request, so load-more is off and only pull-to-refresh is
        // on.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(true);
        // Vertical list with a 12dp gray gap between rows.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CardContactAddressAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(this, 0, (int) ResUtils.dpToPx(12), ResUtils.getColor(R.color.gray_F6F6F6)));
        // Type 0 shows the personal-address view and type 1 the card-address view, and
        // onClickItemChildView branches on the same numbers.
        $(CardContactAddressAdapter.class)
                .layout(CardUserAddressView.class, 0)
                .layout(CardContactAddressView.class, 1)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Without the extra mCardId stays null and the screen runs in personal-address mode.
            mCardId = getIntent().getStringExtra(CardIntent.Card_ID);
        }
        getCardAddress();
        $(CardContactAddressAdapter.class).setOnItemListeners();
    }

    @Override
    public void initEvent() {
        $(R.id.tv_add_address).listener(this);
        f(R.id.arl_root, AppRefreshLayout.class).setRefeshListener(mSimpleRefreshListener);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent e) {
        super.onEvent(e);

        //名片再次刷新地址
        if (e.isIt(CardEvent.Card_Update_Address)) {
            // Another screen changed a card's addresses, so the list is fetched again.
            getCardAddress();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (R.id.tv_add_address == i) {
            if (!TextUtils.isNull(mCardId)) { //创建名片地址
                // Request code 2054 is checked in onActivityResult, which reloads the list when
                // the add screen returns RESULT_OK.
                CardRouteUtil.goCreateAddressActivity(this, true, true, mCardId, 2054);
            } else { //创建个人地址
                CardRouteUtil.goCreateAddressActivity(this, false, true, 2054);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The caller always receives RESULT_OK, whether or not anything changed.
        setResult(RESULT_OK);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen leaves the list as it is; a RESULT_OK from the add screen (2054) or
        // the edit screen (2055) triggers a reload.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2054) {
                getCardAddress();
            } else if (requestCode == 2055) {
                getCardAddress();
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int type, View itemView, Object adapter, View listView) {
        // The id of the tapped child view picks the action inside each row type.
        int i = itemView.getId();
        if (data instanceof CardContactAddressInfo) {
            // This local shadows the field, so the field is only changed where it is assigned
            // through this.
            CardContactAddressInfo mCardContactAddressInfo = (CardContactAddressInfo) data;
            if (0 == type) {
                if (R.id.iv_edit == i) { //编辑个人地址
                    CardRouteUtil.goCardEditAddressActivity(this, !TextUtils.isNull(mCardContactAddressInfo.getCardId()), false, mCardContactAddressInfo, 2055);
                } else if (R.id.iv_default_address == i || R.id.tv_default_address == i) { //设置为默认联系地址
                    this.mCardContactAddressInfo = mCardContactAddressInfo;
                    $(CardPresenter.class).putUserDefaultAddress(mCardContactAddressInfo.getId());
                } else if (R.id.iv_delete == i || R.id.tv_delete == i) { //删除个人地址
                    // Selected "1" marks the default address, which is refused with a notice
                    // instead of the delete dialog.
                    if ("1".equals(mCardContactAddressInfo.getSelected())) {
                        //默认地址不能删除
                        $(SingleButtonDialog.class)
                                .setSubmit(ResUtils.getString(R.string.confirm))
                                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                                .setContent(ResUtils.getString(R.string.card_default_address_cannot_deleted))
                                .setContentColor(ResUtils.getColor(R.color.black_222222))
                                .show();
                        return;
                    }
                    this.mPosition = position;
                    this.mCardContactAddressInfo = mCardContactAddressInfo;
                    showDeleteDialog();
                }
            } else if (1 == type) {
                if (R.id.ll_display == i) { //是否在名片显示
                    // Sends the full set of addresses that should be shown; see
                    // displayCardAddress.
                    displayCardAddress(mCardContactAddressInfo.getCardId(), mCardContactAddressInfo);
                } else if (R.id.ll_delete == i) { //删除名片地址
                    this.mPosition = position;
                    this.mCardContactAddressInfo = mCardContactAddressInfo;
                    deleteCardAddress(mCardContactAddressInfo);
                } else if (R.id.ll_edit == i) { //修改名片地址
                    CardRouteUtil.goCardEditAddressActivity(this, !TextUtils.isNull(mCardContactAddressInfo.getCardId()), false, mCardContactAddressInfo, 2055);
                } else if (R.id.iv_ascending == i) { //向上排序
                    this.mPosition = position;
                    mSortType = 1;
                    // The row is paired with its neighbour for the server call; for example, row 2
                    // moving up pairs rows 2 and 1. The adapter is left unchanged until the sort
                    // succeeds.
                    saveSortAddress(position, position - 1);
                } else if (R.id.iv_descending == i) { //向下排序
                    this.mPosition = position;
                    mSortType = 2;
                    saveSortAddress(position, position + 1);
                }
            }
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        //地址列表
        if ("Get_Card_Contact_Address_List".equals(key) || "Get_Contact_Address_List".equals(key)) {
            // The spinner is stopped before the list is checked, so it also stops when the list
            // comes back empty.
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            List<CardContactAddressInfo> cardContactAddressInfoList = (List<CardContactAddressInfo>) data;
            // A null or empty result leaves the adapter's previous rows in place.
            if (cardContactAddressInfoList != null && !cardContactAddressInfoList.isEmpty()) {
                // Flags the final row as last; changeIdentityPosition recomputes this flag after a
                // move.
                cardContactAddressInfoList.get(cardContactAddressInfoList.size() - 1).setLast(true);
                $(CardContactAddressAdapter.class).setItems(cardContactAddressInfoList);
            }
        } else if ("Delete_Card_Address".equals(key) || "Delete_User_Address".equals(key)) { //删除地址
            // Removes by the index saved at click time. It runs only when isSuccess is set, so a
            // failed delete keeps the row.
            if (isSuccess) {
                $(CardContactAddressAdapter.class).removeItem(mPosition);
            }
        } else if ("Put_Card_Address_Display_State".equals(key)) { //名片是否显示地址
            // Display state, address changes and default changes are applied by reloading the list
            // from the server rather than by editing the rows.
            getCardAddress();
        } else if ("Put_Card_Modify_Address".equals(key)) { //修改名片地址
            getCardAddress();
        } else if ("Put_User_Default_Address".equals(key)) { //设置为默认联系地址
            getCardAddress();
        } else if ("Put_Card_Address_Sort".equals(key) && isSuccess) { //地址排序成功
            changeIdentityPosition(mSortType, mPosition);
        }
        // Every key is also passed on to the base class.
        return super.onBind(key, bind, info, data, response, isSuccess);
    }

    private void deleteCardAddress(CardContactAddressInfo item) {
        // Counts the rows currently shown on the card so that the last shown one cannot be
        // deleted.
        int showCount = 0;
        List<CardContactAddressInfo> items = (List) $(CardContactAddressAdapter.class).getItems();
        for (CardContactAddressInfo cardContactAddressInfo : items) {
            if ("1".equals(cardContactAddressInfo.getShow())) {
                showCount++;
            }
        }
        // For example, with A shown and B hidden, showCount is 1, so deleting A is refused and
        // deleting B goes on to the dialog.
        if ("1".equals(item.getShow()) && (items.size() <= 1 || showCount <= 1)) {
            //至少保留一个在名片显示的地址
            $(SingleButtonDialog.class)
                    .setSubmit(ResUtils.getString(R.string.confirm))
                    .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                    .setContent(ResUtils.getString(R.string.card_show_least_contact_address))
                    .setContentColor(ResUtils.getColor(R.color.black_222222))
                    .show();
            return;
        }
        showDeleteDialog();
    }

    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            // The left nav button ends the screen the same way as onBackPressed.
            setResult(RESULT_OK);
            finish();
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    private void getCardAddress() {
        // The card id decides between the card's addresses and the user's own; both answers reach
        // the same branch in onBind.
        if (!TextUtils.isNull(mCardId)) { //获取名片地址列表
            $(CardPresenter.class).getCardContactAddressList(mCardId);
        } else { //获取个人地址列表
            $(CardPresenter.class).getUserAddressList();
        }
    }

    /**
     * 判断在名片是否显示
     */
    public void displayCardAddress(String cardId, CardContactAddressInfo item) {
        // Builds the ids that should be shown after the toggle. The tapped item is added only when
        // it is hidden ("0"), and the other shown items are kept. For example, with A and B shown,
        // tapping A sends [B]; tapping hidden C sends [C, A, B].
        List<CardContactAddressInfo> items = (List) $(CardContactAddressAdapter.class).getItems();
        if (null != items && !items.isEmpty()) {
            List<String> list = new ArrayList<>();
            if ("0".equals(item.getShow())) {
                list.add(item.getId());
            }
            for (CardContactAddressInfo cardContactAddressInfo : items) {
                if (!cardContactAddressInfo.getId().equals(item.getId()) && "1".equals(cardContactAddressInfo.getShow())) {
                    list.add(cardContactAddressInfo.getId());
                }
            }
            // An empty list means the last shown address is being hidden; no request is sent, so
            // at least one address stays shown.
            if (list.isEmpty()) return;
            CardAddressDisplayStateRequest cardAddressDisplayStateRequest = new CardAddressDisplayStateRequest();
            cardAddressDisplayStateRequest.setCardId(cardId);
            cardAddressDisplayStateRequest.setCardAddressIds(list);
            $(CardPresenter.class).putCardAddressDisplayState(cardAddressDisplayStateRequest);
        }
    }

    /**
     * 删除地址弹框
     */
    private void showDeleteDialog() {
        // Confirmation dialog; its listener sends the delete for the address saved in
        // mCardContactAddressInfo.
        DialogUtils.show(this,
                R.string.common_delete_tips,
                null,
                mCustomBaseDialogListener,
                null,
                R.string.cancel,
                R.string.common_delete);
    }


    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object value) {

        }

        @Override
        public void onRight(Object value) {
            // Deletes the saved item through the card or user endpoint, chosen by mCardId; onBind
            // then removes the row at mPosition on success.
            if (mCardContactAddressInfo != null) {
                if (!TextUtils.isNull(mCardId)) { //删除名片地址
                    $(CardPresenter.class).deleteCardAddress(mCardContactAddressInfo.getId());
                } else { //删除个人地址
                    $(CardPresenter.class).deleteUserAddress(mCardContactAddressInfo.getId());
                }
            }
        }
    };

    /**
     * 更换地址位置
     * 通知刷新更新
     *
     * @param mPosition 移动的位置
     */
    public void changeIdentityPosition(int sortType, int mPosition) {
        // Each branch makes a single swap of the row with its neighbour. For example, moving row 3
        // up swaps rows 2 and 3, and moving it down swaps rows 3 and 4. The last-row flags are
        // then rebuilt, because the row that ends up last may have changed.
        int position = mPosition;
        if (sortType == 1) { //向上排序
            position = position - 1;
            if ($(CardContactAddressAdapter.class).getItem(mPosition) instanceof CardContactAddressInfo && $(CardContactAddressAdapter.class).getItem(position) instanceof CardContactAddressInfo) {
                for (int i = position; i < mPosition; i++) {
                    Collections.swap($(CardContactAddressAdapter.class).getItems(),i, i + 1);
                }
            }
        } else { //向下排序
            position = position + 1;
            if ($(CardContactAddressAdapter.class).getItem(mPosition) instanceof CardContactAddressInfo && $(CardContactAddressAdapter.class).getItem(position) instanceof CardContactAddressInfo) {
                for (int i = position; i > mPosition; i--) {
                    Collections.swap($(CardContactAddressAdapter.class).getItems(),i, i - 1);
                }
            }
        }
        $(CardContactAddressAdapter.class).notifyItemMoved(mPosition, position);

        for (int i = 0; i < $(CardContactAddressAdapter.class).getItems().size(); i++) {
            $(CardContactAddressAdapter.class).getItem(i).setLast(i + 1 == $(CardContactAddressAdapter.class).getItems().size());
        }
        $(CardContactAddressAdapter.class).notifyDataSetChanged();
    }

    /**
     * 保存排序后的地址
     */
    public void saveSortAddress(int mPosition, int position) {
        // Both rows must exist before the server is asked to swap them by id within mCardId.
        CardContactAddressInfo cardIdentityInfo = $(CardContactAddressAdapter.class).getItem(mPosition);
        CardContactAddressInfo cardIdentityInfo1 = $(CardContactAddressAdapter.class).getItem(position);
        if (cardIdentityInfo != null && cardIdentityInfo1 != null) {
            // 调用接口 持久化保存排序
            $(CardPresenter.class).putCardAddressSort(mCardId, cardIdentityInfo.getId(), cardIdentityInfo1.getId());
        }
    }
}
