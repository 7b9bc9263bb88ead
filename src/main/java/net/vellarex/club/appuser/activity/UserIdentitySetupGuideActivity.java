/*
 * Guides the user through entering an enterprise identity or, when the Is_Chamber_Member extra is
 * true, a chamber membership, and submits it through UserPresenter. On start it asks UserPresenter
 * for any existing identity, and onBind either fills and locks the rows from the returned
 * UserIdentityInfo or clears them and pre-fills the phone. Row taps open dialogs or pick screens
 * whose results come back through listener lambdas, onDialog and onActivityResult; each stores the
 * choice in a field, shows it on the row and calls updateViewEnable to gate cb_next. Pressing
 * cb_next finishes at once when an identity already exists; otherwise saveIdentity builds the
 * request for the current mode, and the matching onBind branch either shows a success toast and
 * finishes or moves on to interest selection.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.librarymmkv.MMKVManager;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityPostDialog;
import net.vellarex.club.appuser.dialog.UserMembershipTypeDialog;
import net.vellarex.club.appuser.dialog.UserPostSelectedListener;
import net.vellarex.club.appuser.listener.OnUserMembershipTypeListener;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonpromotion.key.CommonPromotionKey;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.bean.UserCorporateIdentityInfo;
import net.vellarex.club.commonuser.bean.UserIdentityInfo;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserApplyChamberRequest;
import net.vellarex.club.commonuser.request.UserCorporateIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.CommonUserBaseTitleView;
import net.vellarex.club.commonwidget.bean.ImageToastType;
import net.vellarex.club.commonwidget.event.SearchIdentityEvent;
import net.vellarex.club.commonwidget.util.ImageToastManager;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberPostInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.provider.IChamberPostDialogProvider;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * Runs in one of two modes fixed by isChamberMember: enterprise mode uses the enterprise, post,
 * industry and address rows, and member mode uses the membership, chamber, name, phone and
 * chamber-post rows.
 */
public class UserIdentitySetupGuideActivity extends BaseActivity<CommonHolder> {
    /**
     * Starts as an empty SupplyDemand rather than null, so getIndustryInfo can read the child list
     * before any pick. It is replaced wholesale by the 2039 result, which may be null, and
     * updateViewEnable checks for that.
     */
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    /**
     * Stays null until the post dialog reports a choice; the enterprise submit reads its position.
     */
    private PostInfo mPostInfo;
    /**
     * Set only by a map pick (request 1000). When no identity exists, it supplies the coordinates
     * for the enterprise request and for goNext.
     */
    private CardContactAddressInfo mAddress;
    /**
     * Comes from the chamber search (request 2047). Its ckey scopes the chamber-post dialog and
     * the identity lookup in setChamberInfo.
     */
    private ChamberSocialOrganizationDirectoryInfo.ListDTO mChamber;
    /**
     * Holds a value code, not a label. As setIdentityInfo shows, "0" is individual membership, "1"
     * is enterprise membership and anything else is a social organization. The code decides the
     * name row's layout and which name fields the chamber request fills.
     */
    private String mMembershipType;
    /**
     * Non-null only when a lookup returned an identity that setIdentityInfo locked. While it is
     * set, updateViewEnable leaves cb_next enabled and pressing it just finishes.
     */
    private UserIdentityInfo mUserIdentityInfo;
    /**
     * Taken from the chamber-post dialog's view tag. It is cleared when a new chamber is picked or
     * no identity is found, and member mode needs it before cb_next is enabled.
     */
    private ChamberPostInfo mChamberPostInfo;
    /**
     * Read once in initData and used everywhere after that; a missing intent or extra means
     * enterprise mode.
     */
    private boolean isChamberMember;
    private static final String mHeaderUrl = "https://cdn.example/app/common_ic_user_account_information_guide_header.png";

    /**
     * Keeps the whole PostInfo because saveIdentity later sends its position, then shows that
     * position on the post row in the normal text colour and re-checks cb_next.
     */
    private final UserPostSelectedListener mUserPostSelectedListener = postInfo -> {
        mPostInfo = postInfo;
        String position = postInfo.getPosition();
        f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                .setRightText(position)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));
        updateViewEnable();
    };

    /**
     * Stores the value code for requests and shows the label. updateViewStatus then reveals and
     * reshapes the name, phone and chamber-post rows for that type.
     */
    private final OnUserMembershipTypeListener mOnUserMembershipTypeListener = (label, value) -> {
        mMembershipType = value;
        f(R.id.cubtv_membership, CommonUserBaseTitleView.class)
                .setRightText(label)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));
        updateViewStatus();
    };

    /**
     * Attached to the address and phone edit texts, and to the name edit text in member mode, so
     * every edit re-evaluates whether cb_next may be enabled.
     */
    private final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            updateViewEnable();
        }
    };

    /**
     * Only looks up an identity by the typed enterprise name when the name is non-empty, no
     * address has been picked and no industry labels are selected. Otherwise it just re-checks
     * cb_next. Example: name "Acme", mAddress null and an empty label list give tradeType true, so
     * the lookup runs with mode "1", an empty ckey and "Acme".
     */
    private final SimpleTextWatcher mChamberNameTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            String name = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getEditText().getText().toString();
            boolean tradeType = !(mSelectIndustryTag != null && mSelectIndustryTag.getIndustryLabelList() != null && mSelectIndustryTag.getIndustryLabelList().size() != 0);
            if (TextUtils.isNull(name) || mAddress != null || !tradeType) {
                updateViewEnable();
                return;
            }
            $(UserPresenter.class).getUserByIdIdentityInfo("1", "", name);
        }
    };

    /**
     * The map picker opens only after location permission is granted for Location_Request_Code.
     * Its result comes back under request code 1000, and a denial does nothing.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Location_Request_Code) {
                MapRouteUtil.goMapSelectActivity(UserIdentitySetupGuideActivity.this, 1000);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    /**
     * Returns a layout resource id instead of a view.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_identity_setup_guide;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.transparent));
    }

    @Override
    public void initData() {
        // Must run before the lookup and initView, because both depend on the mode.
        Intent intent = getIntent();
        if (intent != null) {
            isChamberMember = intent.getBooleanExtra(UserIntents.Is_Chamber_Member, false);
        }

        // Initial lookup with the mode code ("2" for members, "1" for enterprises) and no chamber
        // key or name. Its answer arrives in onBind as Get_User_By_Id_Identity_Info.
        $(UserPresenter.class).getUserByIdIdentityInfo(isChamberMember ? "2" : "1", "", "");
        $(R.id.iv)
                .image(mHeaderUrl);

        $(R.id.tv)
                .text(ResUtils.getString(isChamberMember ? R.string.common_member_identity
                        : R.string.common_enterprise_identity));
        // Shows only the rows that belong to the current mode.
        initView();
    }

    @Override
    public void initEvent() {
        // Every tappable row routes to onClick, which tells them apart by view id.
        $(R.id.cubtv_post).listener(this);
        $(R.id.cubtv_industry).listener(this);
        $(R.id.cubtv_company_address).listener(this);
        $(R.id.cubtv_membership).listener(this);
        $(R.id.cubtv_chamber).listener(this);
        $(R.id.cubtv_chamber_post).listener(this);
        $(R.id.cb_next).listener(this);
        $(R.id.tv_skip).listener(this);
        $(R.id.cubtv_enterprise).listener(this);
        f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getEditText().addTextChangedListener(mTextWatcher);
        // In member mode the name is typed, so its edits re-check cb_next. In enterprise mode a
        // tap on the name row opens the company search (request 2080) instead.
        if (isChamberMember) {
            f(R.id.cubtv_name, CommonUserBaseTitleView.class).getEditText().addTextChangedListener(mTextWatcher);
        } else {
            $(R.id.cubtv_name).listener(this);
        }
        f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getEditText().addTextChangedListener(mTextWatcher);
        // Restricts the phone field to a numeric keyboard.
        f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getEditText().setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The committed search name is written to both the name row and the enterprise row; only
        // the one that belongs to the current mode is visible.
        if (event.isIt(SearchIdentityEvent.User_Identity_Search_Result_Commit)) {
            String name = (String) event.getData();
            f(R.id.cubtv_name, CommonUserBaseTitleView.class)
                    .setRightText(name)
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setRightText(name)
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));
            updateViewEnable();
        }

    }

    @Override
    public void onDialog(IEvent event, View view, Dialog tag) {
        super.onDialog(event, view, tag);
        // The chamber-post dialog passes the chosen ChamberPostInfo as the view tag. A null tag
        // still overwrites mChamberPostInfo but leaves the row text as it was.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            mChamberPostInfo = (ChamberPostInfo) view.getTag();
            if (mChamberPostInfo != null) {
                String postName = mChamberPostInfo.getPostName();
                f(R.id.cubtv_chamber_post, CommonUserBaseTitleView.class)
                        .setRightText(postName)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                updateViewEnable();
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cubtv_post == id) {
            $(UserAddIdentityPostDialog.class)
                    .setUserPostSelectedListener(mUserPostSelectedListener)
                    .show();
        } else if (R.id.cubtv_chamber_post == id) {
            // The post list depends on the chamber's ckey, so this tap does nothing until a
            // chamber has been chosen.
            if (mChamber != null) {
                String ckey = mChamber.getCkey();
                $(IChamberPostDialogProvider.class, new Object[]{"/net_vellarex_chamber/provider/ChamberPostDialogProvider"}).getChamberPostDialog(this, "", ckey, true).show();
            }
        } else if (R.id.cubtv_industry == id) {
            // Passes the current selection so the picker can start from it; the result returns
            // under 2039.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, true, 2039);
        } else if (R.id.cubtv_company_address == id) {
            // Only asks for location permission here; the map opens from the permission listener
            // once it is granted.
            PermissionProxy proxy = $(PermissionProxy.class);
            proxy
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.cubtv_chamber == id) {
            ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(this, true, false, 2047);
        } else if (R.id.cubtv_membership == id) {
            $(UserMembershipTypeDialog.class)
                    .setOnUserMembershipTypeListener(mOnUserMembershipTypeListener)
                    .show();
        } else if (R.id.cb_next == id) {
            // With an identity already locked there is nothing to submit, so cb_next only closes
            // the screen.
            if (mUserIdentityInfo == null) {
                saveIdentity();
            } else {
                finish();
            }
        } else if (R.id.tv_skip == id) {
            finish();
        } else if (R.id.cubtv_name == id || R.id.cubtv_enterprise == id) {
            // Enterprise mode always opens the company search. Member mode does so only for
            // enterprise membership ("1"), because the other types type the name directly.
            if (!isChamberMember) {
                UserRouteUtils.goUserCorporateIdentitySearchActivity(this, true, 2080);
            } else {
                if ("1".equals(mMembershipType)) {
                    UserRouteUtils.goUserCorporateIdentitySearchActivity(this, true, 2080);
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled picker leaves every field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2039) {
                // setIndustryInfo updates the row only when the new selection has children.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (requestCode == 1000) {
                CardContactAddressInfo addressInfo = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (addressInfo != null) {
                    setChooseAddress(addressInfo);
                }
            } else if (requestCode == 2047) {
                mChamber = (ChamberSocialOrganizationDirectoryInfo.ListDTO) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
                // A post belongs to the chamber it was picked in, so picking a chamber drops it.
                mChamberPostInfo = null;
                f(R.id.cubtv_chamber_post, CommonUserBaseTitleView.class)
                        .setRightText(ResUtils.getString(R.string.common_select))
                        .setRightTextColor(ResUtils.getColor(R.color.gray_999999));
                // Re-runs the identity lookup scoped to this chamber, so an existing membership in
                // it is loaded and locked.
                setChamberInfo();
            } else if (requestCode == 2080) {
                // The company pick is read under the Select_Chamber_Info key and written to both
                // the name row and the enterprise row.
                UserPolicyCompanyQueryInfo mUserPolicyCompanyQueryInfo = (UserPolicyCompanyQueryInfo) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
                String name = mUserPolicyCompanyQueryInfo.getName();
                f(R.id.cubtv_name, CommonUserBaseTitleView.class)
                        .setRightText(name)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setRightText(name)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                updateViewEnable();
            }
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Network results are told apart by type string, and every branch falls through to the
        // super call for the return value.
        if ("Post_Company_Identity".equals(type)) {
            if (data instanceof UserCorporateIdentityInfo) {
                // The member success toast builds its message from the chamber row's current text.
                if (isChamberMember) {
                    String chamberName = f(R.id.cubtv_chamber, CommonUserBaseTitleView.class).getRightText();
                    ImageToastManager
                            .getInstance()
                            .showBigToast(this, ImageToastType.Success, ResUtils.getString(R.string.common_submit_success),
                                    ResUtils.getString(R.string.common_chamber_join_tips, chamberName));
                } else {
                    ImageToastManager
                            .getInstance()
                            .show(this, ImageToastType.Success, R.string.common_submit_success);
                }

                finish();
            }
        } else if ("Get_User_By_Id_Identity_Info".equals(type)) {
            // setIdentityInfo can still null this field again if the response holds nothing that
            // locks the form.
            if (data instanceof UserIdentityInfo) {
                mUserIdentityInfo = (UserIdentityInfo) data;
                setIdentityInfo(mUserIdentityInfo);
            } else {
                // No identity was found, so chosen rows and the chamber post are reset and the
                // form is opened for input.
                mUserIdentityInfo = null;
                mChamberPostInfo = null;
                setEmpty();
                updateViewEnable();
                String apdId = MMKVManager.getString(CommonPromotionKey.ULink_Apd_Id);
                // A member with a stored promotion id gets the phone from the server, and the
                // answer arrives as Get_User_Activate_Promotion_Phone_Number. Everyone else gets
                // the account's own phone.
                if (isChamberMember && !TextUtils.isNull(apdId)) {
                    $(UserPresenter.class).getUserActivatePromotionPhoneNumber(apdId);
                } else {
                    String phone = UserInfoManager.getPhoneNumber();
                    f(R.id.cubtv_phone, CommonUserBaseTitleView.class)
                            .setRightText(TextUtils.isNull(phone) ? "" : phone)
                            .setRightTextColor(ResUtils.getColor(R.color.text_1));
                }
            }
        } else if ("Post_Apply_Chamber".equals(type) && success) {
            // Only a successful chamber application moves on to goNext; a failure stays on this
            // screen.
            goNext();
        } else if ("Get_User_Activate_Promotion_Phone_Number".equals(type)) {
            // Fills the phone row from the promotion lookup; a blank result clears it.
            if (data instanceof String) {
                String phone = (String) data;
                f(R.id.cubtv_phone, CommonUserBaseTitleView.class)
                        .setRightText(TextUtils.isNull(phone) ? "" : phone)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                updateViewEnable();
            }
        }

        return super.onBind(type, bind, info, data, response, success);
    }

    /**
     * In member mode this clears the membership type and hides the name, phone and chamber-post
     * rows until updateViewStatus shows them after a type is picked. In enterprise mode it resets
     * the three pickers to the "select" placeholder in grey. Either way the rows are re-enabled.
     */
    private void setEmpty() {
        if (isChamberMember) {
            mMembershipType = "";
            f(R.id.cubtv_name, CommonUserBaseTitleView.class).setRightText("").setVisibility(View.GONE);
            f(R.id.cubtv_phone, CommonUserBaseTitleView.class)
                    .setRightText("")
                    .setRightHint(ResUtils.getString(R.string.common_please_enter_the_membership_phone))
                    .setVisibility(View.GONE);

            f(R.id.cubtv_chamber_post, CommonUserBaseTitleView.class)
                    .setRightText(ResUtils.getString(R.string.common_select))
                    .setRightTextColor(ResUtils.getColor(R.color.gray_999999)).setVisibility(View.GONE);
            f(R.id.cubtv_membership, CommonUserBaseTitleView.class)
                    .setRightText(ResUtils.getString(R.string.common_select))
                    .setRightTextColor(ResUtils.getColor(R.color.gray_999999));
            $(R.id.cubtv_chamber_post).isEnabled(true);
            $(R.id.cubtv_membership).isEnabled(true);
            $(R.id.cubtv_name).isEnabled(true);
            $(R.id.cubtv_phone).isEnabled(true);
        } else {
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

    }

    /**
     * Prefers the existing identity's stored coordinates and falls back to the picked map address.
     * With neither, both are null when interest selection opens, and this screen then finishes.
     */
    private void goNext() {
        String lng = null;
        String lat = null;
        if (mUserIdentityInfo != null) {
            UserIdentityInfo.UserIdentityVODTO mUserIdentityVO = mUserIdentityInfo.getUserIdentityVO();
            if (mUserIdentityVO != null) {
                UserIdentityInfo.AddressVoDTO addressVo = mUserIdentityVO.getAddressVo();
                if (addressVo != null) {
                    lng = addressVo.getLongitude();
                    lat = addressVo.getLatitude();
                }
            }
        } else {
            if (mAddress != null) {
                lng = mAddress.getLongitude();
                lat = mAddress.getLatitude();
            }
        }
        DynamicRouteUtil.goDynamicSelectInterest(this, lng, lat);
        finish();
    }

    /**
     * Fills rows from the lookup and decides whether to lock the form. isLock becomes true only
     * when the response holds a member VO in member mode or an identity VO in enterprise mode.
     * Example: member mode with getMemberVO() null leaves isLock false, so mUserIdentityInfo is
     * set to null, the rows stay editable and cb_next later goes through saveIdentity.
     */
    private void setIdentityInfo(UserIdentityInfo userIdentityInfo) {
        boolean isLock = false;
        if (isChamberMember) {
            UserIdentityInfo.MemberVODTO mMemberVODTO = userIdentityInfo.getMemberVO();
            if (mMemberVODTO != null) {
                isLock = true;
                String chamberName = mMemberVODTO.getChamberName();
                f(R.id.cubtv_chamber, CommonUserBaseTitleView.class)
                        .setRightText(TextUtils.isNull(chamberName) ? "" : chamberName)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));

                UserIdentityInfo.MemberDTO mMember = mMemberVODTO.getMember();
                if (mMember != null) {
                    String type = mMember.getType();
                    boolean isMember = false;
                    if (!TextUtils.isNull(type)) {
                        mMembershipType = type;
                        // Runs before the label is chosen so the name row's layout matches the
                        // stored type before its text is set below.
                        updateViewStatus();
                        // isMember stays false when the type is blank, so the name then comes from
                        // the contact and company fields.
                        isMember = "0".equals(mMembershipType);
                        String name;
                        if (isMember) {
                            name = ResUtils.getString(R.string.common_individual_membership);
                        } else if (!"1".equals(mMembershipType)) {
                            name = ResUtils.getString(R.string.common_social_organization);
                        } else {
                            name = ResUtils.getString(R.string.common_enterprise_membership);
                        }
                        f(R.id.cubtv_membership, CommonUserBaseTitleView.class)
                                .setRightText(name)
                                .setRightTextColor(ResUtils.getColor(R.color.text_1));
                    }
                    // Individual members use their own name. Other types use the contact name and
                    // fall back to the company name when that is blank.
                    String name = "";
                    if (isMember) {
                        name = mMember.getName();
                    } else {
                        if (TextUtils.isNull(name)) {
                            name = mMember.getContactName();
                        }
                        if (TextUtils.isNull(name)) {
                            name = mMember.getCompanyName();
                        }
                    }
                    f(R.id.cubtv_name, CommonUserBaseTitleView.class)
                            .setRightText(TextUtils.isNull(name) ? "" : name)
                            .setRightTextColor(ResUtils.getColor(R.color.text_1));
                    // Falls back to the contact phone when the member's own phone is blank.
                    String phone = mMember.getPhone();
                    if (TextUtils.isNull(phone)) {
                        phone = mMember.getContactPhone();
                    }

                    f(R.id.cubtv_phone, CommonUserBaseTitleView.class)
                            .setRightText(TextUtils.isNull(phone) ? "" : phone)
                            .setRightTextColor(ResUtils.getColor(R.color.text_1));
                }

                // Uses the member post name first and the company position name when that is
                // blank.
                String post = mMemberVODTO.getMemberPostName();
                if (TextUtils.isNull(post)) {
                    post = mMemberVODTO.getCompanyPositionName();
                }
                f(R.id.cubtv_chamber_post, CommonUserBaseTitleView.class)
                        .setRightText(TextUtils.isNull(post) ? "" : post)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
            }
        } else {
            UserIdentityInfo.UserIdentityVODTO mUserIdentityVO = userIdentityInfo.getUserIdentityVO();
            if (mUserIdentityVO != null) {
                String unit = mUserIdentityVO.getUnit();
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setRightText(TextUtils.isNull(unit) ? "" : unit)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                String post = mUserIdentityVO.getPost();
                f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                        .setRightText(TextUtils.isNull(post) ? "" : post)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                List<UserIdentityInfo.TradeListDTO> tradeList = mUserIdentityVO.getTradeList();
                if (tradeList != null && !tradeList.isEmpty()) {
                    // Joins the trade names with commas in list order; for example, names A and B
                    // give "A,B".
                    String trades = "";
                    for (int i = 0; i < tradeList.size(); i++) {
                        if (i == 0) {
                            trades = tradeList.get(i).getName();
                        } else {
                            trades = trades + "," + tradeList.get(i).getName();
                        }
                    }
                    f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                            .setRightText(trades)
                            .setRightTextColor(ResUtils.getColor(R.color.text_1));
                }

                UserIdentityInfo.AddressVoDTO mAddressVoDTO = mUserIdentityVO.getAddressVo();
                if (mAddressVoDTO != null) {
                    String mProvince = mAddressVoDTO.getProvince();
                    String area = mAddressVoDTO.getArea();
                    String city = mAddressVoDTO.getCity();
                    String street = mAddressVoDTO.getStreet();
                    String addressStr = mAddressVoDTO.getAddress();
                    // Joins province, area, city, street and detail in that order with no
                    // separators, and a blank part adds nothing.
                    String address =
                            (TextUtils.isNull(mProvince) ? "" : mProvince)
                                    + (TextUtils.isNull(area) ? "" : area)
                                    + (TextUtils.isNull(city) ? "" : city)
                                    + (TextUtils.isNull(street) ? "" : street)
                                    + (TextUtils.isNull(addressStr) ? "" : addressStr);
                    f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                            .setRightText(address)
                            .setRightTextColor(ResUtils.getColor(R.color.text_1));
                }

                // Any identity VO locks the enterprise form, even if some of its fields are blank.
                isLock = true;
            }
        }
        // Without a lock, the identity is dropped so cb_next submits instead of just finishing.
        if (!isLock) {
            mUserIdentityInfo = null;
        }
        // Locks or unlocks the rows of both modes together, including the hidden ones.
        $(R.id.cubtv_chamber_post).isEnabled(!isLock);
        $(R.id.cubtv_membership).isEnabled(!isLock);
        $(R.id.cubtv_name).isEnabled(!isLock);
        $(R.id.cubtv_phone).isEnabled(!isLock);
        $(R.id.cubtv_post).isEnabled(!isLock);
        $(R.id.cubtv_industry).isEnabled(!isLock);
        $(R.id.cubtv_company_address).isEnabled(!isLock);
        f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getEditText().setEnabled(!isLock);
        f(R.id.cubtv_name, CommonUserBaseTitleView.class).getEditText().setEnabled(!isLock);
        // With a locked identity this enables cb_next whatever the rows contain.
        updateViewEnable();
    }

    private void saveIdentity() {
        // Service accounts get a toast and no request is sent.
        if (MyAccountTypeProvider.isServiceAccount(UserInfoManager.getUserType())) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_toast_service_account_tips));
            return;
        }
        if (isChamberMember) {
            UserApplyChamberRequest request = new UserApplyChamberRequest();

            // Name routing follows the type: "0" sets only the member name, and any other type
            // sends the same text as both contact and company name. The phone is sent as both
            // phone and contact phone, and the post id is empty when no post object is held.
            request.setApplySource("3");
            request.setCkey(mChamber.getCkey());
            request.setType(mMembershipType);
            String phone = f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getRightText();
            String name = f(R.id.cubtv_name, CommonUserBaseTitleView.class).getRightText();
            String post = f(R.id.cubtv_chamber_post, CommonUserBaseTitleView.class).getRightText();

            if ("0".equals(mMembershipType)) {
                request.setName(name);
            } else {
                request.setContactName(name);
                request.setCompanyName(name);
            }
            request.setPhone(phone);
            request.setContactPhone(phone);
            String postId = mChamberPostInfo != null ? mChamberPostInfo.getId() : "";
            request.setMemberPosition(post);
            request.setMemberPostId(postId);

            $(UserPresenter.class).postApplyChamber(request);
            // Only the chamber log sends an empty payload; the enterprise branch logs the request
            // as JSON.
            UserLogUtils.sendT020ClickLog("");
        } else {
            UserCorporateIdentityRequest request = new UserCorporateIdentityRequest();

            // The unit and address come from the rows' displayed text, while the coordinates come
            // from mAddress and the post from mPostInfo. Trades are the industry codes, not the
            // labels shown.
            request.setSource("2");
            request.setType("2");
            String unit = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getRightText();
            String address = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getRightText();

            request.setUnit(unit);
            request.setAddress(address);
            request.setLatitude(mAddress.getLatitude());
            request.setLongitude(mAddress.getLongitude());
            request.setPost(mPostInfo.getPosition());
            request.setTrades(getIndustryInfo());
            request.setBeFrom(Integer.parseInt("5"));

            $(UserPresenter.class).postCompanyIdentity(request);
            UserLogUtils.sendT020ClickLog(GsonUtils.creatJsonString(request));
        }

    }

    /**
     * Does nothing for a null chamber or a blank chamber name. Otherwise it shows the name and
     * repeats the identity lookup with the chamber's ckey (empty if blank) and name.
     */
    private void setChamberInfo() {
        if (mChamber != null) {
            String name = mChamber.getChamberName();
            if (!TextUtils.isNull(name)) {
                f(R.id.cubtv_chamber, CommonUserBaseTitleView.class)
                        .setRightText(name)
                        .setRightTextColor(ResUtils.getColor(R.color.text_1));
                String ckey = mChamber.getCkey();
                $(UserPresenter.class).getUserByIdIdentityInfo(isChamberMember ? "2" : "1", TextUtils.isNull(ckey) ? "" : ckey, name);
            }
        }
    }

    /**
     * An empty or null selection leaves the industry row's text as it was, while updateViewEnable
     * still sees no industry and keeps cb_next disabled.
     */
    private void setIndustryInfo() {
        if (mSelectIndustryTag != null && mSelectIndustryTag.getChildDTOList() != null && mSelectIndustryTag.getChildDTOList().size() != 0) {
            List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList = mSelectIndustryTag.getChildDTOList();
            setTrade(childDTOList);
        }
    }

    /**
     * Collects industry codes in selection order and returns an empty list when nothing is
     * selected.
     */
    private List<String> getIndustryInfo() {
        List<String> idList = new ArrayList<>();
        List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList = mSelectIndustryTag.getChildDTOList();
        if (childDTOList != null && !childDTOList.isEmpty()) {
            for (SupplyUserIndustryLabelInfo.ChildDTO bean : childDTOList) {
                idList.add(bean.getCode());
            }
        }
        return idList;
    }

    /**
     * A locked identity always enables cb_next. Member mode needs a name that is not the
     * enterprise-name prompt updateViewStatus shows for type "1", plus a phone, membership text, a
     * chamber and a chamber post. Enterprise mode needs an enterprise name, industry children, a
     * post and an address other than blank or the "select" placeholder. Example: every enterprise
     * field filled but the address row still reading the placeholder leaves cb_next disabled.
     */
    private void updateViewEnable() {
        boolean isEnable = true;
        if (mUserIdentityInfo == null) {
            if (isChamberMember) {
                String name = f(R.id.cubtv_name, CommonUserBaseTitleView.class).getRightText();
                String phone = f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getRightText();
                String membershipType = f(R.id.cubtv_membership, CommonUserBaseTitleView.class).getRightText();
                isEnable = !TextUtils.isNull(name) && !ResUtils.getString(R.string.common_please_enter_the_business_name).equals(name) && !TextUtils.isNull(phone) && !TextUtils.isNull(membershipType) && mChamber != null && mChamberPostInfo != null;
            } else {
                String enterprise = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getRightText();
                String address = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getRightText();
                if (TextUtils.isNull(enterprise)) {
                    isEnable = false;
                } else {
                    if (mSelectIndustryTag == null || mSelectIndustryTag.getChildDTOList() == null || mSelectIndustryTag.getChildDTOList().isEmpty()) {
                        isEnable = false;
                    }
                    if (mPostInfo == null) {
                        isEnable = false;
                    }
                    if (TextUtils.isNull(address) || ResUtils.getString(R.string.common_select).equals(address)) {
                        isEnable = false;
                    }
                }
            }
        }
        $(R.id.cb_next).isEnabled(isEnable);
    }

    /**
     * Joins the lbmc labels with commas, shows them on the industry row and re-checks cb_next.
     */
    private void setTrade(List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList) {
        String trade = "";
        int size = childDTOList.size();
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                trade = childDTOList.get(i).getLbmc();
            } else {
                trade = trade + "," + childDTOList.get(i).getLbmc();
            }
        }
        f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                .setRightText(trade)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));
        updateViewEnable();
    }

    /**
     * Keeps the picked address for its coordinates. It shows province, city, area, street and
     * detail in that order, which differs from setIdentityInfo, where area comes before city.
     */
    private void setChooseAddress(CardContactAddressInfo addressInfo) {
        mAddress = addressInfo;
        String address =
                StringUtils.getContent(addressInfo.getProvince())
                        + StringUtils.getContent(addressInfo.getCity())
                        + StringUtils.getContent(addressInfo.getArea())
                        + StringUtils.getContent(addressInfo.getStreet())
                        + StringUtils.getContent(addressInfo.getAddress());
        f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                .setRightText(address)
                .setRightTextColor(ResUtils.getColor(R.color.black_222222));
        updateViewEnable();
    }

    /**
     * Hides the rows of the other mode. The name, phone and chamber-post rows are not touched
     * here; setEmpty and updateViewStatus handle them.
     */
    private void initView() {
        $(R.id.cubtv_enterprise).visible(!isChamberMember);
        $(R.id.cubtv_post).visible(!isChamberMember);
        $(R.id.cubtv_industry).visible(!isChamberMember);
        $(R.id.cubtv_company_address).visible(!isChamberMember);

        $(R.id.cubtv_membership).visible(isChamberMember);
        $(R.id.cubtv_chamber).visible(isChamberMember);
    }

    /**
     * Called once a membership type is known; it shows the name, phone and chamber-post rows and
     * makes their edit texts editable. Type "1" turns the name row into a tap target that opens
     * the company search, with a grey prompt as its text. Other types keep typed input, with a
     * label and hint that depend on whether the type is "0".
     */
    private void updateViewStatus() {
        $(R.id.cubtv_name).visible(true);
        $(R.id.cubtv_phone).visible(true);
        $(R.id.cubtv_chamber_post).visible(true);
        f(R.id.cubtv_phone, CommonUserBaseTitleView.class).getEditText().setEnabled(true);
        f(R.id.cubtv_name, CommonUserBaseTitleView.class).getEditText().setEnabled(true);
        if ("1".equals(mMembershipType)) {
            $(R.id.cubtv_name).listener(this);

            f(R.id.cubtv_name, CommonUserBaseTitleView.class)
                    .setShowType(false)
                    .setLeftText(ResUtils.getString(R.string.common_registered_company_name))
                    .setRightText(ResUtils.getString(R.string.common_please_enter_the_business_name))
                    .setRightTextColor(ResUtils.getColor(R.color.black_999999));
        } else {
            f(R.id.cubtv_name, CommonUserBaseTitleView.class)
                    .setShowType(true)
                    .setLeftText(ResUtils.getString("0".equals(mMembershipType) ? R.string.common_member_name
                            : R.string.common_registered_social_organization_name))
                    .setRightHint(ResUtils.getString("0".equals(mMembershipType) ? R.string.common_please_enter_the_member_name
                            : R.string.common_please_enter_the_social_organization_name));
        }
    }
}
