/*
 * Lists the phone numbers of the user info or, when opened to edit one card, of that card, and
 * lets the user add, edit and delete them and, in card mode, toggle which ones show on the card.
 * initData reads the mode from the intent and asks CardPresenter for the list. Every server reply
 * comes back through onBind, keyed by a type string, which refreshes mPhoneNumberInfos and the
 * adapter's own item list. Tap handlers store the touched item in mCurrentItemInfo before sending
 * a request, and the matching dialog callback or onBind branch reads it back, so each reply acts
 * on the last item touched. Add and edit go through a separate edit screen, and its OK result
 * triggers a reload.
 */
package net.vellarex.club.card.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardPhoneNumberAdapter;
import net.vellarex.club.card.widget.CardPhoneNumberListView;
import net.vellarex.club.commoncard.bean.CardRequestShowPhoneNumberInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardPhoneNumberActivity extends BaseActivity<CommonHolder> {

    /**
     * Last list received in onBind; getSelectList derives the shown ids from it, and a successful
     * delete removes from it alongside the adapter's separate item list.
     */
    private List<PhoneNumberInfo> mPhoneNumberInfos;

    private int mCurrentPosition = -1;
    /**
     * Item of the last row or row-child tap; the delete dialog, the delete reply and the
     * show-toggle reply all act on it.
     */
    private PhoneNumberInfo mCurrentItemInfo;
    /**
     * True when the caller opened this screen for one card: it selects the card-specific list and
     * delete calls, enables show toggling and turns on the last-shown-number guard.
     */
    private boolean isCardEdit = false;
    /**
     * Card id sent with card requests and passed to the edit screen; if the intent lacks the
     * extra, getStringExtra replaces the initial empty string with null.
     */
    private String mCardId = "";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_phone_number;
    }

    @Override
    public void initData() {
        // With no intent the defaults stay, which means user-info mode.
        Intent intent = getIntent();
        if (intent != null) {
            isCardEdit = intent.getBooleanExtra(CardIntent.Card_Is_Edit, false);
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
        }

        getPhoneList();
    }

    /**
     * Also reloads after the edit screen returns OK; the reply reaches onBind under a type that
     * depends on the mode.
     */
    private void getPhoneList() {
        if (isCardEdit) {
            $(CardPresenter.class).getPhoneNumberListForCard(mCardId);
        } else {
            $(CardPresenter.class).getPhoneNumberListForUserInfo();
        }
    }

    @Override
    public void initEvent() {
        $(CardPhoneNumberAdapter.class).setOnItemListeners();
        $(R.id.tv_add_phone).listener(this);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    /**
     * Only the first left slot acts: it sets RESULT_OK so the caller sees an OK result when the
     * user leaves through that button; every other slot does nothing here.
     */
    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo itemViewInfo) {
            setResult(Activity.RESULT_OK);
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo itemViewInfo) {
            return false;
        }
    };

    @Override
    public void initLayout() {
        $(R.id.rv_phone_number).linearManager(true).adapter($(CardPhoneNumberAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // Leaves a 12 dp gap below every row.
                        outRect.bottom = (int) ResUtils.dpToPx(12);
                    }
                });
        $(CardPhoneNumberAdapter.class).layout(CardPhoneNumberListView.class);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        // Reply to the user-info list request: the adapter's items are replaced wholesale by the
        // new list.
        if (type.equals("Get_Card_Phone_Number_For_User_Info")) {
            if (data instanceof List) {
                // The adapter gets a copy of this list, so a delete removes the number from both.
                mPhoneNumberInfos = (List<PhoneNumberInfo>) data;
                $(CardPhoneNumberAdapter.class).getItems().clear();
                $(CardPhoneNumberAdapter.class).getItems().addAll(mPhoneNumberInfos);
                $(CardPhoneNumberAdapter.class).notifyDataSetChanged();
            }
        } else if (type.equals("Delete_Phone_Number_For_User") ||
                type.equals("Delete_Phone_Number_For_Card")) {
            if (isSuccess) {
                // Removes by object identity or equals from mPhoneNumberInfos and from the adapter's
                // items, and a failed delete changes nothing.
                mPhoneNumberInfos.remove(mCurrentItemInfo);
                $(CardPhoneNumberAdapter.class).getItems().remove(mCurrentItemInfo);
                $(CardPhoneNumberAdapter.class).notifyDataSetChanged();
            }
        } else if (type.equals("Save_Phone_Number_For_User")) {
            // Save and modify replies reload the user-info list, whichever mode the screen is in.
            $(CardPresenter.class).getPhoneNumberListForUserInfo();
        } else if (type.equals("Modify_Phone_Number_For_User")) {
            $(CardPresenter.class).getPhoneNumberListForUserInfo();
        } else if (type.equals("Get_Card_Phone_Number_For_Edit_Card")) {
            // Card list reply: each item is flagged as card-edit before display, which the
            // user-info branch never does.
            if (data instanceof List) {
                mPhoneNumberInfos = (List<PhoneNumberInfo>) data;
                for (PhoneNumberInfo info : mPhoneNumberInfos) {
                    info.setCardEdit(true);
                }
                $(CardPhoneNumberAdapter.class).getItems().clear();
                $(CardPhoneNumberAdapter.class).getItems().addAll(mPhoneNumberInfos);
                $(CardPhoneNumberAdapter.class).notifyDataSetChanged();
            }
        } else if (type.equals("Card_Show_Phone_Number")) {
            // Show-toggle reply: the loading shown in onClickItemView closes whatever the outcome.
            $(LoadingProxy.class).close();
            if (isSuccess) {
                // On success the tapped item's flag is flipped locally instead of reloading the
                // list, and RESULT_OK is set for the caller.
                setResult(Activity.RESULT_OK);
                if (isShow(mCurrentItemInfo.getShow())) {
                    mCurrentItemInfo.setShow("0");
                } else {
                    mCurrentItemInfo.setShow("1");
                }
                $(CardPhoneNumberAdapter.class).notifyDataSetChanged();
            } else {
                // A server message equal to the common_card_show_tip string gets the
                // common_card_show_tip1 toast; any other failure gets the generic failure toast.
                if (ResUtils.getString(R.string.common_card_show_tip).equals(netWorkBindInfo.getMsg())) {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_card_show_tip1));
                } else {
                    ToastUtils.showToast(ResUtils.getString(R.string.card_phone_show_fail));
                }
            }
        }
        // Every reply, handled here or not, is passed on to the base class, and its result is
        // returned.
        return super.onBind(type, bind, netWorkBindInfo, data, response, isSuccess);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Opens the edit screen with empty content, input length 11 and digits only;
        // onActivityResult matches request code 2050 to reload the list.
        if (R.id.tv_add_phone == v.getId()) {
            EditInfo editInfo = new EditInfo();
            editInfo.setHintText(ResUtils.getString(R.string.common_contact_phone_number))
                    .setInputLength(11).setContentText("")
                    .setTitle(ResUtils.getString(R.string.common_edit_phone))
                    .setShowDelete(true).setEditType(5).setCardId(mCardId)
                    .setInputType(InputType.TYPE_CLASS_NUMBER);
            UserRouteUtils.goEditInfoActivity(CardPhoneNumberActivity.this,
                    editInfo, 2050);
        }
    }

    @Override
    public void onClickItemView(int position, Object bean, int type, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, bean, type, itemView, adapter, listView);
        // Row taps matter only in card mode, where they toggle whether this number shows on the
        // card. The request carries the full set of shown ids after the change: with a and b
        // shown, tapping hidden c sends [a, b, c], and tapping shown b sends [a].
        if (isCardEdit) {
            mCurrentItemInfo = (PhoneNumberInfo) bean;
            mCurrentPosition = position;
            List<String> selectedList = getSelectList();
            if (isShow(mCurrentItemInfo.getShow())) {
                if (selectedList.contains(mCurrentItemInfo.getId())) {
                    selectedList.remove(mCurrentItemInfo.getId());
                }
            } else {
                selectedList.add(mCurrentItemInfo.getId());
            }
            CardRequestShowPhoneNumberInfo requestShowPhoneNumberInfo = new CardRequestShowPhoneNumberInfo(mCardId, selectedList);
            $(LoadingProxy.class).show(true);
            $(CardPresenter.class).showCardPhoneNumber(requestShowPhoneNumberInfo);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int type, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, bean, type, itemView, adapter, listView);
        // Stored before the id check so that the confirm callback and the delete reply both act on
        // this item.
        mCurrentItemInfo = (PhoneNumberInfo) bean;
        mCurrentPosition = position;
        int id = itemView.getId();
        if (R.id.iv_delete == id || R.id.tv_delete == id) {
            if (isCardEdit) {
                List<String> selectedList = getSelectList();
                // the last shown number of a card cannot be deleted
                if (selectedList.size() == 1 && selectedList.get(0).equals(mCurrentItemInfo.getId())) {
                    // Example: if only a is shown, deleting a gives this tip, while deleting a
                    // hidden number, or one of several shown ones, goes to the confirm dialog.
                    DialogUtils.show(this, R.string.common_delete_phone_tip1);
                } else {
                    showDeleteConfirmDialog();
                }
            } else {
                showDeleteConfirmDialog();
            }
        } else if (R.id.iv_edit == id) {
            // Editing reuses the add screen, prefilled with the number and carrying its id;
            // onActivityResult matches request code 2051.
            EditInfo editInfo = new EditInfo();
            editInfo.setHintText(ResUtils.getString(R.string.common_contact_phone_number))
                    .setInputLength(11).setContentText(mCurrentItemInfo.phone)
                    .setTitle(ResUtils.getString(R.string.common_edit_phone))
                    .setShowDelete(true).setEditType(3).setCardId(mCardId)
                    .setPhoneId(mCurrentItemInfo.getId())
                    .setInputType(InputType.TYPE_CLASS_NUMBER);
            UserRouteUtils.goEditInfoActivity(CardPhoneNumberActivity.this,
                    editInfo, 2051);
        }
    }

    private void showDeleteConfirmDialog() {
        // mCustomBaseDialogListener receives the button presses, and its onRight starts the
        // delete.
        DialogUtils.show(this, R.string.common_delete_phone_tip, null, mCustomBaseDialogListener, null, R.string.cancel, null);
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object object) {

        }

        // Confirm sends the delete for mCurrentItemInfo through the card call or the user call, by
        // mode; removal from the lists waits for a successful reply in onBind.
        @Override
        public void onRight(Object object) {
            if (isCardEdit) {
                $(CardPresenter.class).deletePhoneNumberListForCard(mCurrentItemInfo.id);
            } else {
                $(CardPresenter.class).deletePhoneNumberListForUserInfo(mCurrentItemInfo.id);
            }
        }
    };

    /**
     * Rebuilt from mPhoneNumberInfos on each call, so it includes flags flipped by earlier toggle
     * replies; ids come in list order.
     */
    private List<String> getSelectList() {
        List<String> selectedList = new ArrayList<>();
        for (PhoneNumberInfo info : mPhoneNumberInfos) {
            if (isShow(info.getShow())) {
                selectedList.add(info.getId());
            }
        }
        return selectedList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes just reload; a cancelled or other result changes nothing.
        if (Activity.RESULT_OK == resultCode) {
            if (2050 == requestCode) {
                getPhoneList();
            } else if (2051 == requestCode) {
                getPhoneList();
            }
        }
    }

    /**
     * Only the exact string "1" counts as shown; anything TextUtils.isNull accepts, and any other
     * value, counts as hidden.
     */
    private boolean isShow(String show) {
        if (!TextUtils.isNull(show)) {
            return show.equals("1");
        }
        return false;
    }

}
