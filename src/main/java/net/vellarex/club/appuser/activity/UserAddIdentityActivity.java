/*
 * Creates a new user identity or edits an existing one: a commercial or non-commercial unit with
 * its post, industry tags, company address and a default flag. initData reads an id extra. With no
 * id it asks UserPresenter for the identity list to decide whether the default switch may change;
 * otherwise it loads that identity and fills the form through setIdentity. Values come from the
 * post dialog, the industry picker (request code 2039) and the map picker (request code 1000), and
 * the save click packs them into an InsertIdentityRequest. Replies arrive in onBind keyed by type
 * string; after a successful insert or update it broadcasts Add_And_Modify_Identity and closes.
 */
package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.editcell.widget.EditCellView;
import net.kd.libraryevent.EventManager;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityPostDialog;
import net.vellarex.club.appuser.dialog.UserPostSelectedListener;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.IdentityListInfo;
import net.vellarex.club.commonuser.bean.InsertIdentityInfo;
import net.vellarex.club.commonuser.bean.NewIdentityInfo;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.InsertIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NewSubTitleView;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description; 新增及编辑身份
 */
public class UserAddIdentityActivity extends BaseActivity<CommonHolder> {
    private EditCellView mEcvCompany;
    private EditCellView mEcvOrganization;
    private NewSubTitleView mNstvPost;
    private NewSubTitleView mNstvOrganizationPost;
    private NewSubTitleView mNstvIndustry;
    private NewSubTitleView mNstvnCompanyAddress;
    private Switch mSwDefaultIdentity;
    /**
     * Current industry selection, passed to the industry picker and replaced by the picker's
     * result or by getTrade; starts empty for a new identity.
     */
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    /**
     * Follows the switch through onDefaultIdentityChangeListener; on save it is sent as "1" when
     * true and "2" when false.
     */
    private boolean mDefaultStats = true;//是否为默认身份
    /**
     * Post chosen in the dialog or loaded from the identity; after an insert it is compared with
     * the legal-person string to pick the next screen.
     */
    private String mPostName = "";
    /**
     * Address text and coordinates sent on save; getAddress fills them when editing and
     * setChooseAddress fills them after the map picker, otherwise they stay "".
     */
    private String mAddress = "";
    private String mLatitude = "";
    private String mLongitude = "";
    /**
     * An empty id means create mode, so save calls insertIdentity; any other value makes save call
     * userIdentityUpdate.
     */
    private String mId = "";
    /**
     * Decides which unit field and post row are shown and read, and is sent as type "1"
     * (commercial) or "2".
     */
    private boolean mIsCommercialInstitution = true;
    /**
     * Becomes true in onBind when any listed identity has selected == 1; if none does, the switch
     * is locked in its checked state.
     */
    private boolean mIsHaveDefaultIdentitty = false;
    /**
     * 所选行业名称，逗号分隔
     */
    private String mTrade;
    /**
     * Ids of the chosen industry labels, rebuilt by setTrade and sent with the request; null until
     * setTrade first runs.
     */
    private ArrayList<String> mTag;
    /**
     * Identity loaded in edit mode, read by setIdentity, getAddress and getTrade; stays null in
     * create mode.
     */
    private NewIdentityInfo mIdentityInfo;
    private CardContactAddressInfo mCardContactAddressInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return net.vellarex.club.appuser.R.layout.user_activity_add_identity;
    }

    @Override
    public void initLayout() {
        mEcvCompany = f(R.id.ecv_company, EditCellView.class);
        mEcvOrganization = f(R.id.ecv_organization, EditCellView.class);
        mNstvPost = f(R.id.nstv_post, NewSubTitleView.class);
        mNstvOrganizationPost = f(R.id.nstv_organization_post, NewSubTitleView.class);
        mNstvIndustry = f(R.id.nstv_industry, NewSubTitleView.class);
        mNstvnCompanyAddress = f(R.id.nstv_company_address, NewSubTitleView.class);
        mSwDefaultIdentity = f(R.id.sw_default_identity, Switch.class);
        // The shade starts hidden; setIdentity shows it again for audit status "1" or "2".
        $(R.id.v_shade).visible(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Without an intent, mId keeps its initial "", which selects create mode.
            mId = intent.getStringExtra(UserIntents.Id);
        }
        $(R.id.iv_top_bg).image("https://ysh-cdn.kaidicloud.com/test/profile/identity/edit-bg.png");
        if (TextUtils.isNull(mId)) {
            // In create mode the switch starts checked to match mDefaultStats = true; the
            // User_Identity_List reply then decides whether it stays editable.
            mSwDefaultIdentity.setChecked(mDefaultStats);
            $(UserPresenter.class).userIdentityList();
        } else {
            // The Get_Identity_Info reply fills the form through setIdentity, and the save button
            // takes the modify label.
            $(UserPresenter.class).getIdentityInfo(mId);
            $(R.id.tv_save).text(ResUtils.getString(R.string.common_modify));
        }
    }


    @Override
    public void initEvent() {
        $(R.id.iv_commercial_institution).listener(this);
        $(R.id.iv_non_commercial_institution).listener(this);
        $(R.id.nstv_post).listener(this);
        $(R.id.nstv_organization_post).listener(this);
        $(R.id.iv_back).listener(this);
        $(R.id.tv_save).listener(this);
        $(R.id.nstv_industry).listener(this);
        $(R.id.nstv_company_address).listener(this);
        $(R.id.v_shade).listener(this);
        Switch defaultIdentity = (Switch) f(R.id.sw_default_identity, Switch.class);
        // The switch reports through its own change listener rather than onClick, so mDefaultStats
        // follows every change, including setChecked calls made in code.
        defaultIdentity.setOnCheckedChangeListener(onDefaultIdentityChangeListener);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_commercial_institution == id) {
            changeIdentityCharacter(true);
        } else if (R.id.iv_non_commercial_institution == id) {
            changeIdentityCharacter(false);
        } else if (R.id.nstv_post == id || R.id.nstv_organization_post == id) {
            // Both post rows open the same dialog; mUserPostSelectedListener writes the result to
            // the row for the current unit type.
            $(UserAddIdentityPostDialog.class).setUserPostSelectedListener(mUserPostSelectedListener).show();
        } else if (R.id.nstv_industry == id) {
            // The current selection goes to the picker, and its result comes back to
            // onActivityResult with request code 2039.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag,this,true,2039);
        } else if (R.id.nstv_company_address == id) {
            //检查定位权限
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.iv_back == id) {//返回
            finish();
        } else if (R.id.tv_save == id) {//保存
            // The unit name is read from the company or the organization field, depending on the
            // current type; the other field's text is ignored.
            String mUnit = mIsCommercialInstitution ? mEcvCompany.getValue() : mEcvOrganization.getValue();
            // Arguments in order: address, id, latitude, longitude, post, default flag, a fixed
            // "2", tag ids, unit type ("1" commercial, "2" otherwise) and unit name; industry and
            // address values are sent even while their rows are hidden.
            InsertIdentityRequest buider = new InsertIdentityRequest(mAddress, mId, mLatitude, mLongitude, mPostName,
                    mDefaultStats ? "1" : "2", "2", mTag, mIsCommercialInstitution ? "1" : "2", mUnit);
            // The same request object serves both calls; only mId decides between insert and
            // update.
            if (TextUtils.isNull(mId)) {
                $(UserPresenter.class).insertIdentity(buider);
            } else {
                $(UserPresenter.class).userIdentityUpdate(buider);
            }

        } else if (R.id.v_shade == id) {
        }
    }


    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Each reply type is handled independently, and all of them still reach super.onBind,
        // whose result is returned.
        if ("Insert_Identity".equals(type)) {
            /*认证身份请求*/
            if (success) {
                // The new identity's id is read from the insert reply and passed to the
                // authentication screen chosen below.
                InsertIdentityInfo Info = (InsertIdentityInfo) data;
                //刷新身份列表
                EventManager.send(UserEvent.Add_And_Modify_Identity);
                //个人身份
                if (mPostName.equals(ResUtils.getString(R.string.user_legel_person))) {
                    // A post equal to the legal-person string goes to legal-person authentication,
                    // and any other post goes to identity authentication; both receive unit type 1
                    // or 2 from mIsCommercialInstitution.
                    UserRouteUtils.goUserLegalPersonAuthenticationActivity(this, Info.getId(), 0, mIsCommercialInstitution ? 1 : 2, true,0);
                } else {
                    //新增、编辑身份
                    UserRouteUtils.goUserIdentityAuthenticationActivity(this, Info.getId(), mIsCommercialInstitution ? 1 : 2, true);
                }
                finish();
            }
        } else if ("Get_Identity_Info".equals(type)) {
            // If the data is not a NewIdentityInfo, the form is left as it is.
            if (data instanceof NewIdentityInfo) {
                mIdentityInfo = (NewIdentityInfo) data;
                //处理编辑身份数据
                setIdentity();
            }
        } else if ("User_Identity_Update".equals(type)) {
            if (success) {
                //刷新身份列表
                EventManager.send(UserEvent.Add_And_Modify_Identity);
                finish();
            }
        } else if ("User_Identity_List".equals(type)) {
            // The loop stops at the first identity with selected == 1; for example, selections [2,
            // 1, 2] set the flag at index 1.
            if (data instanceof List) {
                List<IdentityListInfo> IdentityListInfo = (List<IdentityListInfo>) data;
                //判断该用户是否存在的默认身份
                for (int i = 0; i < IdentityListInfo.size(); i++) {
                    if (IdentityListInfo.get(i).getSelected() == 1) {
                        mIsHaveDefaultIdentitty = true;//存在默认身份
                        break;
                    }
                }
                // With no default yet, the switch stays checked from initData and cannot be turned
                // off, so the new identity is saved with "1".
                if (mIsHaveDefaultIdentitty == false) {
                    mSwDefaultIdentity.setEnabled(false);//如果没有设置为默认身份则默认为true且无法修改
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data, response, success);
    }

    /**
     * Subscribe to handle event
     *
     * @param data Event data
     */
    @Override
    @Subscribe
    public void onEvent(IEvent data) {
        super.onEvent(data);
        // Authentication_Ok is sent by the result screen, so this form also closes when
        // authentication is done.
        if (data.isIt(UserEvent.Authentication_Ok)) {
            finish();
        }
    }
    /**
     * Applies mIdentityInfo to the form. changeIdentityCharacter runs before the fields are
     * filled, so the rows for the loaded type are visible, and setChecked runs after mDefaultStats
     * is set, so both agree.
     */
    private void setIdentity() {
        if (null == mIdentityInfo) {
            return;
        }
        //审核中和已通过权限为全部禁用
        if (mIdentityInfo.getAuditStatus().equals(String.valueOf(1)) || mIdentityInfo.getAuditStatus().equals(String.valueOf(2))) {
            $(R.id.v_shade).visible(true);
        }
        // When TextUtils.isNull reports a value as absent, "" is used, which makes the comparisons
        // below false: the unit counts as non-commercial and the identity as not default.
        String mType = TextUtils.isNull(mIdentityInfo.getType()) ? "" : mIdentityInfo.getType();
        String mSelectedInitial = TextUtils.isNull(mIdentityInfo.getSelected()) ? "" : mIdentityInfo.getSelected();
        mDefaultStats = mSelectedInitial.equals("1");
        mIsCommercialInstitution = mType.equals("1");
        LogUtils.d("mDefaultStats", " " + mDefaultStats);
        // A default identity cannot be unset here, while a non-default one can be switched on.
        if (mDefaultStats) {
            mSwDefaultIdentity.setEnabled(false);//默认身份无法修改
        } else {
            mSwDefaultIdentity.setEnabled(true);
        }
        changeIdentityCharacter(mIsCommercialInstitution);
        mSwDefaultIdentity.setChecked(mDefaultStats);
        // Only the row for the loaded type receives the unit name and post; the darker text color
        // marks a filled value.
        if (mIsCommercialInstitution) {
            mEcvCompany.setmValue(mIdentityInfo.getUnit());
            mNstvPost.setRightText(mIdentityInfo.getPost()).setRightTextColor(ResUtils.getColor(R.color.black_222222));
        } else {
            mEcvOrganization.setmValue(mIdentityInfo.getUnit());
            mNstvOrganizationPost.setRightText(mIdentityInfo.getPost()).setRightTextColor(ResUtils.getColor(R.color.black_222222));
        }
        mPostName = mIdentityInfo.getPost();
        // getTrade runs first, because it rebuilds mSelectIndustryTag so the picker opens with the
        // saved tags; with no saved trades, setTrade leaves mTrade "" and mTag empty.
        setTrade(getTrade());
        getAddress();
    }

    /**
     * 获取地区
     */
    private  void getAddress(){
        // Without an address object, the address fields and the address row keep their previous
        // values.
        if (mIdentityInfo.getAddressVo() != null) {
            mLatitude = mIdentityInfo.getAddressVo().getLatitude();
            mLongitude = mIdentityInfo.getAddressVo().getLongitude();
            String mAddressName = mIdentityInfo.getAddressVo().getAddress();
            mAddress = mAddressName;
            mNstvnCompanyAddress.setRightText(mAddressName).setRightTextColor(ResUtils.getColor(R.color.black_222222));
        }
    }
    /**
     * 用户编辑身份获取行业标签
     */
    private List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> getTrade() {
        // Copies each saved trade entry into the picker's label type (id, name as type name,
        // parent id) and stores the list in a fresh mSelectIndustryTag; a null trade list yields
        // an empty list.
        List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subDTOList = new ArrayList<>();

        List<NewIdentityInfo.TradeListInfo> tradeInfoList = mIdentityInfo.getTradeList();
        if (mIdentityInfo.getTradeList() != null) {
            for (NewIdentityInfo.TradeListInfo classesDTO : tradeInfoList) {
                SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subDTO = new SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO();
                subDTO.setId(classesDTO.getId());
                subDTO.setTypeName(classesDTO.getName());
                subDTO.setParentId(classesDTO.getParentId());
                subDTOList.add(subDTO);
            }
        }
        mSelectIndustryTag = new SupplyDemand();
        mSelectIndustryTag.setIndustryLabelList(subDTOList);
        return subDTOList;
    }

    /**
     * 切换身份
     */
    private void changeIdentityCharacter(boolean state) {
        // Swaps which icon is highlighted. Commercial shows the company, post, industry and
        // address rows with their dividers, and non-commercial shows only the organization and its
        // post row; stored values are not cleared.
        mIsCommercialInstitution = state;
        LogUtils.d("changeIdentityCharacter", state + "");
        $(R.id.iv_commercial_institution).image(ResUtils.getDrawable(state ? R.drawable.user_ic_commercial_institution_highlight : R.drawable.user_ic_commercial_institution_normal));
        $(R.id.iv_non_commercial_institution).image(ResUtils.getDrawable(state ? R.drawable.user_ic_non_commercial_institution_normal : R.drawable.user_ic_non_commercial_institution_highlight));
        $(R.id.ecv_company).visible(state);
        $(R.id.nstv_post).visible(state);
        $(R.id.nstv_industry).visible(state);
        $(R.id.v_industry).visible(state);
        $(R.id.nstv_company_address).visible(state);
        $(R.id.v_company_address).visible(state);

        $(R.id.ecv_organization).visible(!state);
        $(R.id.nstv_organization_post).visible(!state);

    }

    private CompoundButton.OnCheckedChangeListener onDefaultIdentityChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps mDefaultStats equal to the switch, which the save click reads.
            mDefaultStats = isChecked;
        }
    };

    /**
     * 选择选择完岗位回调
     */
    private UserPostSelectedListener mUserPostSelectedListener = new UserPostSelectedListener() {
        @Override
        public void onSelectedPost(PostInfo postInfo) {
            // One post value is kept for both unit types; only the row for the current type
            // displays it.
            mPostName = postInfo.getPosition();
            LogUtils.d("onSelectedPost","  " +mIsCommercialInstitution);
            if (mIsCommercialInstitution) {
                mNstvPost.setRightText(mPostName).setRightTextColor(ResUtils.getColor(R.color.black_222222));
            } else {
                mNstvOrganizationPost.setRightText(mPostName).setRightTextColor(ResUtils.getColor(R.color.black_222222));
            }

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selection and address are kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2039) {
                // The picker result replaces the whole selection; if its list is null or empty,
                // setIndustryInfo leaves mTag and the row text unchanged.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (requestCode == 1000) {//处理选择地址
                // The map picker's address is read from the result; a null extra changes nothing.
                CardContactAddressInfo selectAddress = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (selectAddress != null) {
                    setChooseAddress(selectAddress);
                }
            }
        }
    }

    /**
     * 选择所在公司地址
     *
     * @param selectAddress
     */
    private void setChooseAddress(CardContactAddressInfo selectAddress) {
        mLatitude = selectAddress.getLatitude();
        mLongitude = selectAddress.getLongitude();
        // Joins province, city, area, street and detail with no separator, each passed through
        // StringUtils.getContent; for example, parts "A", "B", "C", "D", "E" give "ABCDE".
        String string = StringUtils.getContent(selectAddress.getProvince()) + StringUtils.getContent(selectAddress.getCity()) + StringUtils.getContent(selectAddress.getArea()) + StringUtils.getContent(selectAddress.getStreet()) + StringUtils.getContent(selectAddress.getAddress());
        mAddress = string;
        mNstvnCompanyAddress.setRightText(string).setRightTextColor(ResUtils.getColor(R.color.black_222222));

    }

    private void setIndustryInfo() {
        if (mSelectIndustryTag != null) {
            List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> tradeRespsLstDTOList = mSelectIndustryTag.getIndustryLabelList();

            // A null or empty selection leaves the earlier tags and text in place.
            if (tradeRespsLstDTOList != null && tradeRespsLstDTOList.size() != 0) {
                setTrade(tradeRespsLstDTOList);
            }
        }
    }

    /**
     * 设置类型.并且装装标签
     *
     * @param tradeRespsLst
     */
    private void setTrade(List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> tradeRespsLst) {
        // Rebuilds mTag and mTrade from scratch, keeping ids in list order and joining names with
        // commas; for example, (id "3", "Food") and (id "7", "Retail") give mTag ["3", "7"] and
        // mTrade "Food,Retail".
        mTrade = "";
        mTag = new ArrayList<>();
        for (int i = 0; i < tradeRespsLst.size(); i++) {
            mTag.add(tradeRespsLst.get(i).getId());
            if (i == 0) {
                mTrade = tradeRespsLst.get(i).getTypeName();
            } else {
                mTrade = mTrade + "," + tradeRespsLst.get(i).getTypeName();
            }
        }
        mNstvIndustry.setRightText(mTrade).setRightTextColor(ResUtils.getColor(R.color.black_222222));
    }

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the location request code opens the map, and its result returns to
            // onActivityResult with request code 1000.
            if (requestCode == Permissions.Location_Request_Code) {
                //获取权限，打开地图
                MapRouteUtil.goMapSelectActivity(UserAddIdentityActivity.this, 1000);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };
}
