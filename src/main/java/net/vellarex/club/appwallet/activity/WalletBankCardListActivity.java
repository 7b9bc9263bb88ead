/*
 * Shows the user's bank cards in a list and lets them add, edit or delete a card, or make one the
 * default. Each request goes through WalletPresenter, and each reply comes back to onBind keyed by
 * a type string. onBind then updates the adapter and the cached default index. mDefaultBankIndex
 * must match the adapter position of the card flagged "1", so a list reply resets it, a delete
 * shifts it and a default change moves it. Add and edit open another screen with request code
 * 2086, and a RESULT_OK return reloads the whole list.
 */
package net.vellarex.club.appwallet.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appwallet.R;
import net.vellarex.club.appwallet.widget.WalletBankItemView;
import net.vellarex.club.commonwallet.bean.WalletBankInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

/***
 * 银行卡列表
 */
public class WalletBankCardListActivity extends BaseActivity<CommonHolder> {

    /***是否有默认的卡片，没有默认卡片值为-1，有默认卡片，值为索引*/
    private int mDefaultBankIndex = -1;
    //当前需要删除的信息
    private WalletBankInfo mDeleteBankInfo;
    //删除银行卡
    private final CustomBaseDialogListener mDeleteBankCardListener = new CustomBaseDialogListener() {
        // The dialog hands back the card it was shown for. It is kept in mDeleteBankInfo because
        // the delete reply is matched to a card only through this field, not through its own data.
        @Override
        public void onRight(Object viewId) {
            if (viewId instanceof WalletBankInfo) {
                WalletBankInfo bankInfo = (WalletBankInfo) viewId;
                mDeleteBankInfo = bankInfo;
                $(WalletPresenter.class).deletBankCard(bankInfo.getId());
            }
        }

        // Cancel does nothing here, and mDeleteBankInfo is left as it was.
        @Override
        public void onLeft(Object viewId) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.wallet_activity_band_card_list;
    }

    @Override
    public void initLayout() {
        // One shared CommonAdapter backs the list, and every row is drawn by WalletBankItemView.
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WalletBankItemView.class);
    }

    @Override
    public void initData() {
        // The reply arrives in onBind as "Bank_Card_List". The same call reloads the list after a
        // successful return from the add or edit screen.
        $(WalletPresenter.class).bankCardList();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Only taps on these four child views reach onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_edit, R.id.iv_delete, R.id.iv_select, R.id.tv_default);
        $(R.id.tv_add_bank).listener(this);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        int id = view.getId();
        if (item instanceof WalletBankInfo) {
            WalletBankInfo info = (WalletBankInfo) item;
            // Edit passes true and the card id. Add passes false and an empty id. Both use request
            // code 2086, which onActivityResult checks.
            if (R.id.tv_edit == id) {
                //跳转到编辑页
                WalletRouteUtil.goWalletAddBankCardActivity(this, true, info.getId(), 2086);
            } else if (R.id.iv_delete == id) {
                //点击删除
                DialogUtils.show(this, R.string.wallet_delete_bank_card_tip, mDeleteBankCardListener, item, R.string.cancel, R.string.confirm);
            } else if (R.id.iv_select == id || R.id.tv_default == id) {
                //如果是点击对号或者默认的文字,则需要进行操作
                LogUtils.d(this, "iv_select-mDefaultBankIndex->" + mDefaultBankIndex);
                // Tapping the card that is already the default sends no request. Otherwise the
                // position goes along with the card id, and the success branch reads the new
                // position from getTakeData.
                if (mDefaultBankIndex == position) return;
                $(WalletPresenter.class).setDefaultBankCard(info.getId(), position);
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if ("Delet_Bank_Card".equals(type)) {
            //删除银行卡
            if (success) {
                // The position is found by identity before the removal, because every row after
                // the removed one shifts up by one. Example with the default at 3: deleting 1
                // moves the default to 2, deleting 3 clears it to -1, and deleting 5 leaves it at
                // 3.
                int deletedIndex = -1;
                for (int i = 0; i < $(CommonAdapter.class).getItemCount(); i++) {
                    if ($(CommonAdapter.class).getItem(i) == mDeleteBankInfo) {
                        deletedIndex = i;
                        break;
                    }
                }
                $(CommonAdapter.class).removeItem(mDeleteBankInfo);
                mDeleteBankInfo = null;
                if (deletedIndex != -1 && deletedIndex == mDefaultBankIndex) {
                    mDefaultBankIndex = -1;
                } else if (deletedIndex != -1 && deletedIndex < mDefaultBankIndex) {
                    mDefaultBankIndex--;
                }
                //删除后有可能全部删除了，如果没有数据了，显示空
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    // Deleting the last card switches straight to the empty view, with no reload.
                    setEmpty();
                }
            }
        } else if ("Bank_Card_List".equals(type)) {
            //银行卡列表
            if (data instanceof List) {
                // A new list replaces everything, so the old default index is dropped before the
                // new one is searched for.
                $(CommonAdapter.class).clear();
                mDefaultBankIndex = -1;
                List<WalletBankInfo> lists = (List<WalletBankInfo>) data;
                if (!lists.isEmpty()) {
                    // Shows holder state 3, as opposed to the empty state 2 that setEmpty uses.
                    $(CommonHolderView.class).show(3);
                    //查找默认银行卡的索引值
                    for (WalletBankInfo walletBankInfo : lists) {
                        if ("1".equals(walletBankInfo.getBeDefault())) {
                            // Only the first card marked "1" is taken as default; if none is
                            // marked, the index stays -1.
                            mDefaultBankIndex = lists.indexOf(walletBankInfo);
                            break;
                        }
                    }
                    $(CommonAdapter.class).setItems(lists);
                } else {
                    setEmpty();
                }
            } else {
                // Any data that is not a List, including null, shows the empty state.
                setEmpty();
            }
        } else if ("Set_Default_Bank_Card".equals(type)) {
            // The local state changes only on success. The old row is set to "0" and redrawn
            // before the new row is set to "1", so at most one row shows as default. Example: the
            // default is 0 and row 2 is tapped, so row 0 becomes "0", the index becomes 2 and row
            // 2 becomes "1".
            if (success) {
                //设置默认银行卡
                int newPosition = (int) bindInfo.getTakeData();
                LogUtils.d(this, "mDefaultBankIndex->" + mDefaultBankIndex + ", position->" + newPosition);
                //移除上一个默认的银行卡
                if (mDefaultBankIndex != -1) {
                    WalletBankInfo oldBankInfo = (WalletBankInfo) $(CommonAdapter.class).getItem(mDefaultBankIndex);
                    oldBankInfo.setBeDefault("0");
                    $(CommonAdapter.class).notifyItemChanged(mDefaultBankIndex);
                }
                mDefaultBankIndex = newPosition;
                WalletBankInfo bankInfo = (WalletBankInfo) $(CommonAdapter.class).getItem(newPosition);
                bankInfo.setBeDefault("1");
                $(CommonAdapter.class).notifyItemChanged(newPosition);
            }
        }

        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_add_bank == id) {
            // Add mode uses an empty id and the same request code as edit.
            WalletRouteUtil.goWalletAddBankCardActivity(this, false, "", 2086);
        }
    }

    /***
     * 处理路由返回路由参数
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK together with 2086 triggers a full reload, so backing out of the add or
        // edit screen leaves the list unchanged.
        if (RESULT_OK == resultCode && 2086 == requestCode) {
            //添加成功之后，需要刷新列表
            $(WalletPresenter.class).bankCardList();
        }
    }

    /**
     * Sets holder state 2 to the empty layout, places the icon 56dp from the top and fills in the
     * no-data text, then shows that state.
     */
    private void setEmpty() {
        $(CommonHolderView.class).setLayout(2, R.layout.widget_holder_empty_mf)
                .show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_list_empty)
                .marginTopDp(56);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_data);
    }
}
