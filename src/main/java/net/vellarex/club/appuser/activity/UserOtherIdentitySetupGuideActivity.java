/*
 * Collects a corporate identity (company name, post, industry tags and company address) and
 * submits it, or shows an identity the server already holds. initData asks for the existing
 * identity, and onBind either fills and locks the pickers through setIdentityInfo or resets them
 * through setEmpty. The post dialog, the industry and map pickers (via onActivityResult) and the
 * company-name watcher each write into the four shared fields and the row texts, and most of these
 * paths end in updateViewEnable, which gates the next button. When an identity was loaded, next
 * only closes the screen; otherwise it runs saveIdentity, whose result returns to onBind.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.librarygson.utils.GsonUtils;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityPostDialog;
import net.vellarex.club.appuser.dialog.UserPostSelectedListener;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.bean.UserCorporateIdentityInfo;
import net.vellarex.club.commonuser.bean.UserIdentityInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserCorporateIdentityRequest;
import net.vellarex.club.commonwidget.CommonUserBaseTitleView;
import net.vellarex.club.commonwidget.bean.ImageToastType;
import net.vellarex.club.commonwidget.util.ImageToastManager;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class UserOtherIdentitySetupGuideActivity extends BaseActivity<CommonHolder> {

    /**
     * Loaded into the header image view by initLayout.
     */
    private final static String mHeaderUrl = "https://cdn.example/app/common_ic_user_account_information_guide_header.png";

    /**
     * Starts as an empty tag so the first trip to the industry picker has something to pass in; it
     * is replaced wholesale by whatever the picker returns.
     */
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    /**
     * Set only by the post dialog listener; being non-null is one of the conditions
     * updateViewEnable requires before next is enabled.
     */
    private PostInfo mPostInfo;
    /**
     * Set only by setChooseAddress from the map picker result; it supplies the coordinates for the
     * save request, and while it is null the company-name watcher may query for an identity.
     */
    private CardContactAddressInfo mAddress;
    /**
     * Non-null only when the server returned an identity with a non-null VO; in that state next
     * just finishes and updateViewEnable skips its field checks.
     */
    private UserIdentityInfo mUserIdentityInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.user_activity_other_identity_setup_guide;
    }

    @Override
    public void initLayout() {
        $(R.id.iv).image(mHeaderUrl);
    }

    @Override
    public void initData() {
        // The answer arrives in onBind under the "Get_User_By_Id_Identity_Info" type.
        $(UserPresenter.class).getUserByIdIdentityInfo("3", "", "");
    }

    @Override
    public void initEvent() {
        $(R.id.cubtv_post).listener(this);
        $(R.id.cubtv_industry).listener(this);
        $(R.id.cubtv_company_address).listener(this);
        $(R.id.cb_next).listener(this);
        $(R.id.tv_skip).listener(this);
        // Typing a company name can start another identity lookup; see mChamberNameTextWatcher.
        f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                .getEditText().addTextChangedListener(mChamberNameTextWatcher);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int i = view.getId();
        if (R.id.cubtv_post == i) {
            $(UserAddIdentityPostDialog.class)
                    .setUserPostSelectedListener(mUserPostSelectedListener)
                    .show();
        } else if (R.id.cubtv_industry == i) {
            // 2039 is the request code onActivityResult matches to read the returned tag.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, true, 2039);
        } else if (R.id.cubtv_company_address == i) {
            // The map picker opens only after location permission is granted, from
            // mOnPermissionStateListener, with request code 1000.
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.cb_next == i) {
            // With a loaded identity the pickers are locked and nothing needs submitting, so next
            // only closes the screen.
            if (mUserIdentityInfo == null) {
                saveIdentity();
            } else {
                finish();
            }
        } else if (R.id.tv_skip == i) {
            finish();
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        // Both network results arrive here keyed by their type string; a successful save shows a
        // toast and closes the screen.
        if ("Post_Company_Identity".equals(type)) {
            if (data instanceof UserCorporateIdentityInfo) {
                ImageToastManager.getInstance()
                        .show(this, ImageToastType.Loading, R.string.common_submit_success);
                finish();
            }
        } else if ("Get_User_By_Id_Identity_Info".equals(type)) {
            if (data instanceof UserIdentityInfo) {
                // A response whose VO is null counts as no identity, so the form stays editable;
                // setIdentityInfo still runs and, finding no VO, enables the three pickers.
                mUserIdentityInfo = ((UserIdentityInfo) data).getUserIdentityVO() != null
                        ? (UserIdentityInfo) data : null;
                setIdentityInfo((UserIdentityInfo) data);
            } else {
                mUserIdentityInfo = null;
                setEmpty();
                updateViewEnable();
            }
        }

        // The base class sees every result, whether or not a branch above matched.
        return super.onBind(type, bind, netWorkBindInfo, data, response, isSuccess);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the current selection untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (2039 == requestCode) {
                // The returned tag replaces the previous selection rather than being merged with
                // it.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (1000 == requestCode) {
                CardContactAddressInfo address = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (address != null) {
                    setChooseAddress(address);
                }
            }
        }
    }

    /**
     * Puts the gray "select" placeholder on the post, industry and address rows and enables them;
     * updateViewEnable compares the address text against this same string, so the two must stay in
     * step.
     */
    private void setEmpty() {
        f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                .setRightText(ResUtils.getString(R.string.common_select))
                .setRightTextColor(ResUtils.getColor(R.color.gray_999999));
        f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                .setRightText(ResUtils.getString(R.string.common_select))
                .setRightTextColor(ResUtils.getColor(R.color.gray_999999));
        f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                .setRightText(ResUtils.getString(R.string.common_select))
                .setRightTextColor(ResUtils.getColor(R.color.gray_999999));
        $(R.id.cubtv_post).isEnabled(true);
        $(R.id.cubtv_industry).isEnabled(true);
        $(R.id.cubtv_company_address).isEnabled(true);
    }

    /**
     * Each block runs only when a VO is present, and null strings are shown as empty text; the
     * rows' enabled state is flipped at the end either way.
     */
    private void setIdentityInfo(UserIdentityInfo userIdentityInfo) {
        String unit = "";
        String post = "";
        String address = "";
        UserIdentityInfo.UserIdentityVODTO userIdentityVO = userIdentityInfo.getUserIdentityVO();
        boolean isData = userIdentityVO != null;
        if (isData) {
            unit = userIdentityVO.getUnit();

            // Detach the watcher so filling in the name does not trigger a new lookup
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .getEditText().removeTextChangedListener(mChamberNameTextWatcher);
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setRightText(TextUtils.isNull(unit) ? "" : unit)
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .getEditText().addTextChangedListener(mChamberNameTextWatcher);
        }

        if (isData) {
            post = userIdentityVO.getPost();
            f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                    .setRightText(TextUtils.isNull(post) ? "" : post)
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));
        }

        if (isData) {
            // Names are joined with commas in list order, e.g. A, B, C becomes "A,B,C"; a null or
            // empty list leaves the industry row as it was.
            List<UserIdentityInfo.TradeListDTO> tradeList = userIdentityVO.getTradeList();
            if (tradeList != null && !tradeList.isEmpty()) {
                String trade = "";
                for (int i = 0; i < tradeList.size(); i++) {
                    if (i == 0) {
                        trade = tradeList.get(i).getName();
                    } else {
                        trade = trade + "," + tradeList.get(i).getName();
                    }
                }
                f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                        .setRightText(trade)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
            }
        }

        if (isData) {
            UserIdentityInfo.AddressVoDTO addressVo = userIdentityVO.getAddressVo();
            if (addressVo != null) {
                String province = addressVo.getProvince();
                String county = addressVo.getArea();
                String city = addressVo.getCity();
                String street = addressVo.getStreet();
                String streetNo = addressVo.getAddress();
                // Parts are joined with no separator and null parts dropped, in the order
                // province, area, city, street, detail; e.g. province P, no area, city C gives
                // "PC".
                address = (TextUtils.isNull(province) ? "" : province)
                        + (TextUtils.isNull(county) ? "" : county)
                        + (TextUtils.isNull(city) ? "" : city)
                        + (TextUtils.isNull(street) ? "" : street)
                        + (TextUtils.isNull(streetNo) ? "" : streetNo);
                f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                        .setRightText(address)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));


            }
        }

        // A loaded identity disables the three picker rows; the company-name row is not touched
        // here.
        $(R.id.cubtv_post).isEnabled(!isData);
        $(R.id.cubtv_industry).isEnabled(!isData);
        $(R.id.cubtv_company_address).isEnabled(!isData);

        updateViewEnable();
    }

    /**
     * Service accounts get a toast and return before any request is built.
     */
    private void saveIdentity() {
        String userType = UserInfoManager.getUserType();
        if (MyAccountTypeProvider.isServiceAccount(userType)) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_toast_service_account_tips));
            return;
        }

        UserCorporateIdentityRequest userCorporateIdentityRequest = new UserCorporateIdentityRequest();
        userCorporateIdentityRequest.setSource("2");
        userCorporateIdentityRequest.setType("3");
        // Name and address are read back from the displayed row text, so the address sent is the
        // string setChooseAddress assembled.
        String companyName = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                .getRightText();
        String address = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                .getRightText();
        userCorporateIdentityRequest.setUnit(companyName);
        userCorporateIdentityRequest.setAddress(address);
        // Depends on mAddress and mPostInfo having been filled by the map picker and post dialog
        // before next is pressed.
        userCorporateIdentityRequest.setLatitude(mAddress.getLatitude());
        userCorporateIdentityRequest.setLongitude(mAddress.getLongitude());
        userCorporateIdentityRequest.setPost(mPostInfo.getPosition());
        userCorporateIdentityRequest.setTrades(getIndustryInfo());
        // The result comes back to onBind as "Post_Company_Identity".
        $(UserPresenter.class).postCompanyIdentity(userCorporateIdentityRequest);

        // The same request is serialized to JSON and sent as a click log right after the submit
        // call.
        String content = GsonUtils.creatJsonString(userCorporateIdentityRequest);
        UserLogUtils.sendT020ClickLog(content);
    }

    /**
     * Parts are joined with no separator in the order province, city, area, street, detail, and
     * the text is drawn in black_222222 rather than text_1.
     */
    private void setChooseAddress(CardContactAddressInfo addressInfo) {
        mAddress = addressInfo;
        String address = StringUtils.getContent(addressInfo.getProvince()) +
                StringUtils.getContent(addressInfo.getCity()) +
                StringUtils.getContent(addressInfo.getArea()) +
                StringUtils.getContent(addressInfo.getStreet()) +
                StringUtils.getContent(addressInfo.getAddress());
        f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                .setRightText(address)
                .setRightTextColor(ResUtils.getColor(R.color.black_222222));
        updateViewEnable();
    }

    /**
     * Only a non-empty selection rewrites the industry row; an empty result keeps the old text.
     */
    private void setIndustryInfo() {
        if (mSelectIndustryTag != null && mSelectIndustryTag.getChildDTOList() != null && mSelectIndustryTag.getChildDTOList().size() != 0) {
            setTrade(mSelectIndustryTag.getChildDTOList());
        }
    }

    /**
     * Sends the tag codes in selection order, while setTrade shows the labels; nothing selected
     * yields an empty list.
     */
    private List<String> getIndustryInfo() {
        List<String> tradeScopes = new ArrayList<>();
        List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOS = mSelectIndustryTag.getChildDTOList();
        if (childDTOS != null && !childDTOS.isEmpty()) {
            for (SupplyUserIndustryLabelInfo.ChildDTO childDTO : childDTOS) {
                tradeScopes.add(childDTO.getCode());
            }
        }
        return tradeScopes;
    }

    /**
     * Labels are joined with commas, e.g. two children labelled X and Y show "X,Y".
     */
    private void setTrade(List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList) {
        int size = childDTOList.size();
        String trades = "";
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                trades = childDTOList.get(i).getLbmc();
            } else {
                trades = trades + "," + childDTOList.get(i).getLbmc();
            }
        }
        f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                .setRightText(trades)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));
        updateViewEnable();
    }

    /**
     * With a loaded identity next is always enabled; otherwise it needs a company name, at least
     * one industry child, a post, and address text that is neither empty nor the placeholder. For
     * example, with all else filled but the address still showing "select", next stays disabled.
     */
    private void updateViewEnable() {
        boolean isData = true;
        if (mUserIdentityInfo == null) {
            String chamberName = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .getRightText();
            String address = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                    .getRightText();
            if (TextUtils.isNull(chamberName)
                    || mSelectIndustryTag == null
                    || mSelectIndustryTag.getChildDTOList() == null
                    || mSelectIndustryTag.getChildDTOList().isEmpty()
                    || mPostInfo == null
                    || TextUtils.isNull(address)
                    || ResUtils.getString(R.string.common_select).equals(address)) {
                isData = false;
            }
        }
        $(R.id.cb_next).isEnabled(isData);
    }

    /**
     * Coordinates come from the loaded identity's address first, else from the picked address, and
     * stay null when neither exists.
     */
    private void goNext() {
        String longitude = null;
        String latitude = null;
        if (mUserIdentityInfo != null) {
            UserIdentityInfo.UserIdentityVODTO userIdentityVO = mUserIdentityInfo.getUserIdentityVO();
            if (userIdentityVO != null) {
                UserIdentityInfo.AddressVoDTO addressVo = userIdentityVO.getAddressVo();
                if (addressVo != null) {
                    longitude = addressVo.getLongitude();
                    latitude = addressVo.getLatitude();
                }
            }
        } else if (mAddress != null) {
            longitude = mAddress.getLongitude();
            latitude = mAddress.getLatitude();
        }

        DynamicRouteUtil.goDynamicSelectInterest(this, longitude, latitude);
        finish();
    }

    /**
     * The lambda parameter shares the field's name, so the field is reached through the qualified
     * this.
     */
    private final UserPostSelectedListener mUserPostSelectedListener = mPostInfo -> {
        UserOtherIdentitySetupGuideActivity.this.mPostInfo = mPostInfo;
        String position = mPostInfo.getPosition();
        f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                .setRightText(position)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));
        updateViewEnable();
    };

    /**
     * A lookup with the typed name runs only when the name is non-empty, no map address was picked
     * and the tag has no industry labels; any other edit just recomputes the next button. A found
     * identity then fills the form through onBind, and setIdentityInfo detaches this watcher while
     * it writes the name.
     */
    private final SimpleTextWatcher mChamberNameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String chamberName = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .getEditText().getText().toString();
            boolean isData = mSelectIndustryTag == null
                    || mSelectIndustryTag.getIndustryLabelList() == null
                    || mSelectIndustryTag.getIndustryLabelList().size() == 0;
            if (!TextUtils.isNull(chamberName) && mAddress == null && isData) {
                $(UserPresenter.class)
                        .getUserByIdIdentityInfo("1", "", chamberName);
            } else {
                updateViewEnable();
            }
        }
    };

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            // Only the location request code opens the map, with request code 1000 that
            // onActivityResult matches.
            if (Permissions.Location_Request_Code == requestCode) {
                MapRouteUtil.goMapSelectActivity(UserOtherIdentitySetupGuideActivity.this, 1000);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };
}
