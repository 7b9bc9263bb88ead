/*
 * Edits an existing contact address or creates a new one, either a personal address or one
 * attached to a card, as chosen by the Is_Card and Is_Create intent flags. initData reads the
 * flags and, when editing, fills the region and detail fields from the address object the caller
 * passed. Tapping the region or location views requests location permission and then opens a map
 * picker, whose result is copied into that same object. saveAddress builds a request from the
 * object plus the typed detail text and calls one of four presenter methods. onBind matches the
 * reply's request tag and returns the object to the caller as the activity result.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardAddressRequest;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

/**
 * <pre>
 *      功能描述：编辑名片地址信息
 * </pre>
 */

public class CardEditAddressActivity extends BaseActivity<CommonHolder> {
    /**
     * Card id from the intent; it is sent when creating a card address and stamped onto the
     * created object.
     */
    private String mCardId;
    /**
     * True selects the card address endpoints, false the personal address endpoints.
     */
    private boolean isCard;

    /**
     * Working address: the caller's serialized copy when editing, a fresh empty object when
     * creating; the picker and saveAddress update it, and it is returned as the result.
     */
    private CardContactAddressInfo mCardContactAddressInfo;

    /**
     * Chooses post over put in saveAddress, swaps the title, and stops the left nav button from
     * showing the discard dialog.
     */
    private boolean isCreate;
    /**页面更改监测*/
    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            // Save is enabled only while both the region text and the detail text are non-empty;
            // the watcher sits on the detail field alone, so a region change is checked on the
            // next detail edit.
            Button button = f(R.id.tv_save_address, Button.class);
            if (TextUtils.isEmpty($(R.id.tv_region).text()) || TextUtils.isEmpty($(R.id.et_address).text()))
                button.setEnabled(false);
            else
                button.setEnabled(true);
        }
    };
    /**导航栏点击事件*/
    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo data) {
            // When editing, the discard dialog opens and returning true consumes the click; when
            // creating, false leaves the click to the nav bar's own handling.
            if (!isCreate) {
                showExitDialog();
                return true;
            }
            return false;
        }

        // The remaining nav items are not handled here.
        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo data) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo data) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo data) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo data) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo data) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo data) {
            return false;
        }
    };
    /**统一弹窗提示监听*/
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        // The left button is labelled back to edit and does nothing, so the activity stays open.
        @Override
        public void onLeft(Object extra) {

        }

        @Override
        public void onRight(Object extra) {
            // Exit without saving still reports RESULT_OK, but with an empty intent, so the caller
            // finds no address extra.
            Intent intent = new Intent();
            setResult(RESULT_OK, intent);
            finish();
        }
    };
    /**权限状态监听*/
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int target, List<String> permissionsList) {
            // Request code 1000 is the one onActivityResult matches to read the picked location.
            MapRouteUtil.goMapSelectActivity(CardEditAddressActivity.this, 1000);
        }
        // On denial nothing opens and the fields stay as they were.
        @Override
        public void onPermissionsDenied(int target, List<String> permissionsList) {}
    };

    @Override
    public void initLayout() {}

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.card_activity_edit_address;
    }

    @Override
    public void initData() {
        // Missing extras default to false, which means editing a personal address.
        if (getIntent() != null) {
            Intent intent = getIntent();
            mCardId = intent.getStringExtra(CardIntent.Card_ID);
            isCard = intent.getBooleanExtra(CardIntent.Is_Card, false);
            isCreate = intent.getBooleanExtra(CardIntent.Is_Create, false);
        }

        //获取需要修改的地址信息
        mCardContactAddressInfo = (CardContactAddressInfo) getIntent().getSerializableExtra(CardIntent.Edit_Address_Data);
        // Region parts are joined with no separator, so parts "P", "C", "A" and "S" show as
        // "PCAS".
        if (!isCreate && mCardContactAddressInfo != null) {
            $(R.id.tv_region).text(StringUtils.getContent(mCardContactAddressInfo.getProvince()) + StringUtils.getContent(mCardContactAddressInfo.getCity()) + StringUtils.getContent(mCardContactAddressInfo.getArea()) + StringUtils.getContent(mCardContactAddressInfo.getStreet()));
            $(R.id.et_address).text(StringUtils.getContent(mCardContactAddressInfo.getAddress()));
        } else if (isCreate) {
            // In create mode any passed address is replaced by an empty object, which later
            // receives the picked location and the typed text.
            mCardContactAddressInfo = new CardContactAddressInfo();

            NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
            navBarView.setCenterText(ResUtils.getString(R.string.card_create_address));
        }
    }

    @Override
    public void initEvent() {
        // The activity itself receives these clicks, dispatched in onClick.
        $(R.id.tv_save_address).listener(this);
        $(R.id.tv_region).listener(this);
        $(R.id.iv_location).listener(this);
        $(R.id.tv_location).listener(this);

        EditText et_address = f(R.id.et_address, EditText.class);
        // Only the detail field is watched; setChooseAddress also writes this field, which reruns
        // the save button check.
        et_address.addTextChangedListener(mTextWatcher);

        NavBarView navBarView = f(R.id.nbv_bar, NavBarView.class);
        navBarView.setOnNavBarItemClickListener(onNavBarItemClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The region text, the location icon and the location label all lead to the same
        // permission check and picker.
        if (R.id.tv_save_address == i) {
            saveAddress();
        } else if (R.id.tv_region == i || R.id.iv_location == i || R.id.tv_location == i) {
            PermissionProxy permissionProxy = $(PermissionProxy.class);
            permissionProxy.setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.iv_back == i) {
            // This path calls onBackPressed directly, without the nav bar's discard dialog.
            onBackPressed();
        }
    }

    @Override
    public boolean onBind(String requestTag, Object bind, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {
        // Update replies return the edited object under Edit_Address_Data; a failure only shows a
        // toast and keeps the screen open for retry.
        if ("Put_Card_Modify_Address".equals(requestTag) || "Put_User_Address".equals(requestTag)) {//名片联系方式-地址
            if (isSuccess) {
                Intent intent = new Intent();
                intent.putExtra(CardIntent.Edit_Address_Data, mCardContactAddressInfo);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
            }
        } else if ("Post_Save_Card_Address".equals(requestTag) || "Post_User_Address".equals(requestTag)) {//添加名片联系方式-地址
            if (isSuccess) {
                // Create replies carry the new id as a String; the id and mCardId are set on the
                // object before it is returned under Create_Address_Data.
                String id = (String) data;
                mCardContactAddressInfo.setId(id);
                mCardContactAddressInfo.setCardId(mCardId);
                Intent intent = new Intent();
                intent.putExtra(CardIntent.Create_Address_Data, mCardContactAddressInfo);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
            }
        }
        // The base class sees every reply after the handling above.
        return super.onBind(requestTag, bind, info, data, extra, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 1000 is read; the picker returns an address object under
        // Type_Location_Data.
        if (RESULT_OK == resultCode) {
            if (1000 == requestCode) {
                CardContactAddressInfo back = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (back != null) {
                    setChooseAddress(back);
                }
            }
        }
    }

    /**
     * 当前位置显示
     *
     * @param back
     */
    private void setChooseAddress(CardContactAddressInfo back) {
        // Coordinates and all region parts are overwritten, and the picked address replaces any
        // typed detail text.
        if (mCardContactAddressInfo != null) {
            mCardContactAddressInfo.setLatitude(back.getLatitude());
            mCardContactAddressInfo.setLongitude(back.getLongitude());
            mCardContactAddressInfo.setProvince(back.getProvince());
            mCardContactAddressInfo.setCity(back.getCity());
            mCardContactAddressInfo.setArea(back.getArea());
            mCardContactAddressInfo.setStreet(back.getStreet());
            mCardContactAddressInfo.setAddress(back.getAddress());

            $(R.id.tv_region).text(StringUtils.getContent(mCardContactAddressInfo.getProvince()) + StringUtils.getContent(mCardContactAddressInfo.getCity()) + StringUtils.getContent(mCardContactAddressInfo.getArea()) + StringUtils.getContent(mCardContactAddressInfo.getStreet()));
            $(R.id.et_address).text(StringUtils.getContent(mCardContactAddressInfo.getAddress()));
            // Focus is cleared after the detail text is set from the picker.
            $(R.id.et_address).clearFocus();
        }
    }

    /**
     * 弹窗提示
     */
    private void showExitDialog() {
        // Arguments are the message, the listener, a null extra, then the left and right button
        // labels; the right button is the one that finishes the activity.
        DialogUtils.show(this, R.string.common_saving_content_to_exit_editing,mCustomBaseDialogListener, null, R.string.common_back_to_edit, R.string.common_exit_without_saving);
    }

    /**
     * 提交地址信息
     */
    private void saveAddress() {
        // The typed detail text goes into both the request and the object, so the object returned
        // on success shows what the user entered.
        CardAddressRequest cardAddressRequest = new CardAddressRequest();
        cardAddressRequest.setAddress($(R.id.et_address).text());
        mCardContactAddressInfo.setAddress($(R.id.et_address).text());
        cardAddressRequest.setArea(mCardContactAddressInfo.getArea());
        cardAddressRequest.setLatitude(mCardContactAddressInfo.getLatitude());
        cardAddressRequest.setLongitude(mCardContactAddressInfo.getLongitude());
        cardAddressRequest.setStreet(mCardContactAddressInfo.getStreet());
        cardAddressRequest.setCity(mCardContactAddressInfo.getCity());
        cardAddressRequest.setProvince(mCardContactAddressInfo.getProvince());

        // Two flags pick one of four calls; for example, isCreate false and isCard true sends a
        // put with the object's own card id.
        if (isCreate && !isCard) {  //添加个人地址
            $(CardPresenter.class).postUserAddress(cardAddressRequest);
        } else if (!isCreate && !isCard) {//修改个人地址
            $(CardPresenter.class).putUserAddress(mCardContactAddressInfo.getId(), cardAddressRequest);
        } else if (isCreate && isCard) {//添加名片地址
            // A new card address takes its card id from the intent, since the empty object has
            // none yet.
            cardAddressRequest.setCardId(mCardId);
            $(CardPresenter.class).postCardAddAddress(cardAddressRequest);
        } else if (isCard) {//修改名片地址
            cardAddressRequest.setCardId(mCardContactAddressInfo.getCardId());
            $(CardPresenter.class).putCardModifyAddress(mCardContactAddressInfo.getId(), cardAddressRequest);
        }
    }
}
