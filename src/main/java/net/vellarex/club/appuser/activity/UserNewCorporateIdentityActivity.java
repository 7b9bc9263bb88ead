/*
 * Collects a company or custom identity (unit name, post, industry tags and address) and submits
 * it as a new identity or as an edit of an existing one. initData reads the intent extras and may
 * ask UserPresenter for an existing identity or the user's details. The replies come back through
 * onBind, which fills the form. Picker screens return through onActivityResult and onEvent, and
 * each change calls updateViewEnable to decide whether saving is allowed. Saving asks for
 * confirmation first, then saveCompanyIdentity builds one of two request types depending on
 * whether mNewIdentityInfo was loaded, and the server reply in onBind moves on or finishes the
 * page.
 */
package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserAddIdentityPostDialog;
import net.vellarex.club.appuser.dialog.UserPostSelectedListener;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commonscommon.bean.CommonAddressInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonuser.bean.NewIdentityInfo;
import net.vellarex.club.commonuser.bean.PostInfo;
import net.vellarex.club.commonuser.bean.UserCompanyInfo;
import net.vellarex.club.commonuser.bean.UserCorporateIdentityInfo;
import net.vellarex.club.commonuser.bean.UserDetailInfoV2;
import net.vellarex.club.commonuser.bean.UserPolicyCompanyQueryInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserCorporateIdentityRequest;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.CommonUserBaseTitleView;
import net.vellarex.club.commonwidget.event.SearchIdentityEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * 新增公司身份页面
 */
public class UserNewCorporateIdentityActivity extends BaseActivity<CommonHolder> {
    //选择的位置信息
    private CardContactAddressInfo mAddress;
    //顶部引导图
    private static final String mHeaderUrl = "https://cdn.app.example/app/common_ic_user_account_information_guide_header.png";
    //新增 | 编辑身份信息
    private NewIdentityInfo mNewIdentityInfo;
    /**
     * Written only by the company lookup branch of onBind; cleared when that lookup returns no
     * company or when an address is chosen through setChooseAddress.
     */
    private UserCompanyInfo mUserCompanyInfo;
    /**
     * Created in initSubscribe and debounced there, so each burst of emitted company names becomes
     * a single getCompanyInfo request.
     */
    private PublishSubject<String> mPublishSubject;
    //来源页面
    private String mBeFrom;
    //选择的职位
    private PostInfo mPostInfo;
    //标识是自定义身份
    private boolean isOtherIdentity;
    //标识是否从视频进入
    private boolean isVideo;
    //选择的行业标签
    private SupplyDemand mSelectIndustryTag = new SupplyDemand();
    //职位选择
    private final UserPostSelectedListener mUserPostSelectedListener = postInfo -> {
        // Keeps the whole PostInfo so that updateViewEnable and saveCompanyIdentity read the
        // position from here, ahead of the post on a loaded identity.
        mPostInfo = postInfo;
        String position = postInfo.getPosition();
        // A null position is shown as an empty string, which updateViewEnable then counts as
        // unfilled.
        f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                .setRightText(TextUtils.isNull(position) ? "" : position)
                .setRightTextColor(ResUtils.getColor(R.color.text_1));

        updateViewEnable();
    };
    //编辑单位名称实时监听
    private final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // Attached only in custom-identity mode, where the unit name is typed. Each edit
            // re-evaluates the save button.
            updateViewEnable();
        }
    };
    //保存身份信息弹窗事件
    private final CustomBaseDialogListener mSaveCustomBaseDialogListener = new CustomBaseDialogListener() {
        // The left button takes no action, so nothing is saved.
        @Override
        public void onLeft(Object tag) {

        }

        @Override
        public void onRight(Object tag) {
            // Confirming runs the save, which picks edit or create from whether mNewIdentityInfo
            // is set.
            saveCompanyIdentity();
        }
    };

    /**
     * 引入布局
     *
     * @return 返回layout对应的id值
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Returns the layout resource id as an Object instead of an inflated view.
        return R.layout.user_activity_new_corporate_identity;
    }

    @Override
    public void initLayout() {

    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // A missing intent skips all mode setup and initListener, leaving only the header image
        // and the log.
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty identity id puts the page in edit mode. The branches below are
            // exclusive, so the edit lookup wins over the custom-identity relabelling;
            // setIdentityInfo reapplies those labels once the identity arrives.
            String id = intent.getStringExtra(UserIntents.Identity_Id);
            mBeFrom = intent.getStringExtra(UserIntents.Be_From);
            isOtherIdentity = intent.getBooleanExtra(UserIntents.Is_Other_Identity, false);
            isVideo = intent.getBooleanExtra(UserIntents.Is_Video, false);
            if (!TextUtils.isNull(id)) {
                //编辑身份,进入页面查询详情
                $(UserPresenter.class).getUserIdentityInfo(id);
            } else if (isOtherIdentity) {//自定义
                // Custom identities get their own title and row labels, because the unit need not
                // be a company.
                $(R.id.tv).text(ResUtils.getString(R.string.user_add_other_identity));
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setLeftText(ResUtils.getString(R.string.common_social_organizations_enterprises_others));
                f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                        .setLeftText(ResUtils.getString(R.string.common_institution_study_business_address));
            } else if (!TextUtils.isNull(mBeFrom) && "4".equals(mBeFrom)) {
                //用户的身份
                $(UserPresenter.class).getUserDetailInfo(UserInfoManager.getId());
            }
            // Decides whether the unit row is a picker or a text field. It must run after
            // isOtherIdentity has been read from the intent.
            initListener();
        }
        // Loaded whether or not an intent was present.
        $(R.id.iv).image(mHeaderUrl);
        // The enter-page log is sent with an empty JSON object, "{}".
        UserLogUtils.sendUserNewCorporateIdentityActivityEnterPageLog(this, new JSONObject().toString());
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        // The unit row is not registered here; initListener registers it only in non-custom mode,
        // so in custom mode tapping it does not open the search.
        $(R.id.cubtv_post).listener(this);
        $(R.id.cubtv_industry).listener(this);
        $(R.id.cubtv_company_address).listener(this);
        $(R.id.cb_save).listener(this);
        // Back navigation closes at once when the source is "7". Otherwise it shows a confirmation
        // whose listener finishes on the left button and does nothing on the right, which keeps
        // the user on the form.
        f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView().setOnClickListener(v -> {
            if ("7".equals(mBeFrom)) {
                finish();
            } else {
                DialogUtils.show(this, false,
                        R.string.common_corporate_identity_back_tip_title, R.string.common_corporate_identity_back_tip,
                        mCustomBaseDialogListener, null, R.string.common_corporate_identity_back_cancel, R.string.common_to_fill_in);
            }
        });
    }

    /**
     * Activity点击事件的统一回调
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The post dialog reports back through mUserPostSelectedListener.
        if (R.id.cubtv_post == id) {
            $(UserAddIdentityPostDialog.class).setUserPostSelectedListener(mUserPostSelectedListener).show();
        } else if (R.id.cubtv_industry == id) {
            // Request code 2039 is matched in onActivityResult, which replaces mSelectIndustryTag
            // with the returned selection.
            SupplyDemandRouteUtil.goSupplyDemandSelectIndustryLabelActivity(mSelectIndustryTag, this, true, 2039);
        } else if (R.id.cubtv_company_address == id) {
            // The map opens only after location permission is granted; see
            // mOnPermissionStateListener, which launches it with code 1000.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.cb_save == id) {
            //先根据请求的对象是否有值判断该操作是 新增of编辑
            boolean isEdit = mNewIdentityInfo != null;
            // Edit and create differ only in the dialog wording; both confirm through
            // mSaveCustomBaseDialogListener.
            DialogUtils.show(this, isEdit ? R.string.user_whether_to_save_the_identity2 : R.string.user_whether_to_save_the_identity, mSaveCustomBaseDialogListener, null, isEdit ? R.string.common_return : R.string.cancel, isEdit ? R.string.common_confirm_changes : R.string.common_save);
        } else if (R.id.cubtv_enterprise == id) {
            //单位名称
            UserRouteUtils.goUserCorporateIdentitySearchActivity(this, true, 2047);
        }
    }

    /**
     * 事件接收
     *
     * @param event
     */
    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        //搜索完单位的结果返回
        if (event.isIt(SearchIdentityEvent.User_Identity_Search_Result_Commit)) {
            // The search screen's result arrives as a bare unit-name String in the event data.
            String unit = (String) event.getData();
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setRightText(unit).setRightTextColor(ResUtils.getColor(R.color.text_1));

            updateViewEnable();
        }
    }

    /**
     * 网络接口绑定
     *
     * @param key       接口标识
     * @param bind      发起调用的对象
     * @param info      接口传入的信息
     * @param data      返回的对象实体
     * @param response  扩展参数
     * @param success   请求是否成功
     * @return 基类的处理结果
     */
    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Each branch matches one presenter request key. Unmatched keys fall through to the base
        // class.
        if ("Post_Company_Identity".equals(key)) {
            // Create path: when the payload is not an identity, nothing happens and the page stays
            // open.
            if (data instanceof UserCorporateIdentityInfo) {//发布成功后进入认证页面
                UserCorporateIdentityInfo identityInfo = (UserCorporateIdentityInfo) data;
                //认证id
                String authId = identityInfo.getId();
                // Empty fields get defaults: an empty audit status becomes -1 and an empty type
                // becomes 0. Non-empty values are parsed as integers.
                int authStatus = android.text.TextUtils.isEmpty(identityInfo.getAuditStatus()) ? -1 : java.lang.Integer.parseInt(identityInfo.getAuditStatus());
                int type = android.text.TextUtils.isEmpty(identityInfo.getType()) ? 0 : java.lang.Integer.parseInt(identityInfo.getType());
                // Without an auth id no authentication screen opens, but the list refresh and
                // finish below still run.
                if (!TextUtils.isNull(authId)) {
                    //法人跳到法人实名认证页面
                    if (ResUtils.getString(R.string.user_legel_person).equals(identityInfo.getPost())) {
                        // The legal-person route is chosen by comparing the returned post text
                        // with the localized legal-person string.
                        UserRouteUtils.goUserLegalPersonAuthenticationActivity(this, authId, authStatus, type, false, 2062);
                    } else {
                        //没有身份类型时默认传1
                        UserRouteUtils.goUserIdentityAuthenticationActivity(this, authId, type == 0 ? 1 : type, true);
                    }
                }
                //刷新身份管理列表
                EventManager.send(UserEvent.Update_Identity_Management_List);
                // Finishing follows the list refresh, so the identity management list updates
                // after this page closes.
                finish();
            }
        } else if ("Post_Modify_Default_Identity".equals(key)) {
            // Edit path: only a successful modify closes the page; a failure leaves the form in
            // place for another attempt.
            if (success) {
                //修改成功，刷新身份管理列表
                EventManager.send(UserEvent.Update_Identity_Management_List);
                finish();
            }
        } else if ("Get_Tian_Yan_Company_Info".equals(key)) {//获取天眼查公司信息
            if (data instanceof UserCompanyInfo) {
                // A company lookup result prefills the industry and address rows.
                mUserCompanyInfo = (UserCompanyInfo) data;
                UserCompanyInfo.TradeVODTO tradeVO = mUserCompanyInfo.getTradeVO();
                if (tradeVO != null) {
                    String tradeName = tradeVO.getName();
                    SupplyUserIndustryLabelInfo.ChildDTO childDTO = new SupplyUserIndustryLabelInfo.ChildDTO();
                    childDTO.setLbmc(tradeName);
                    childDTO.setCode(tradeVO.getId());
                    // The trade from the lookup replaces any earlier tags with a single-tag list.
                    mSelectIndustryTag.setChildDTOList(Arrays.asList(childDTO));
                    f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                            .setRightText(tradeName).setRightTextColor(ResUtils.getColor(R.color.text_1));
                }
                UserCompanyInfo.TianYanCompanyInfoVODTO tianYanCompanyInfoVO = mUserCompanyInfo.getTianYanCompanyInfoVO();
                if (tianYanCompanyInfoVO != null) {
                    String regLocation = tianYanCompanyInfoVO.getRegLocation();
                    // The address row shows the registration location as text only.
                    f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                            .setRightText(regLocation).setRightTextColor(ResUtils.getColor(R.color.black_222222));
                }
                //获取到公司信息后，清除用户之前选择的位置信息
                mAddress = null;

            } else {
                // A failed or empty lookup clears only the cached company; rows already filled
                // stay as they were.
                mUserCompanyInfo = null;
            }

            updateViewEnable();
        } else if ("Get_User_Identity_Info".equals(key)) {
            if (data instanceof NewIdentityInfo) {
                // Setting this switches saveCompanyIdentity to the edit request and changes the
                // save dialog wording.
                mNewIdentityInfo = (NewIdentityInfo) data;
                setIdentityInfo(mNewIdentityInfo);
            }
        } else if ("Get_User_Detail_Info_V2".equals(key)) {
            if (data instanceof UserDetailInfoV2) {
                UserDetailInfoV2 detailInfo = (UserDetailInfoV2) data;
                // Prefills from the user's latest identity.
                setUserIdentityInfo(detailInfo);
            }
        }

        // Every key, handled or not, is forwarded to the base class, and its result is returned.
        return super.onBind(key, bind, info, data, response, success);
    }

    /**
     * 设置页面的回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2039) {//行业标签选择结果
                // The whole tag object is replaced by the returned one. setIndustryInfo ignores an
                // empty list, so the label then keeps its previous text.
                mSelectIndustryTag = (SupplyDemand) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
                setIndustryInfo();
            } else if (requestCode == 1000) {
                // Code 1000 is the map picker launched after the location permission is granted.
                CardContactAddressInfo address = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (address != null) {
                    setChooseAddress(address);
                }
            } else if (requestCode == 2047) {
                //单位名称
                UserPolicyCompanyQueryInfo getCompanyInfo = (UserPolicyCompanyQueryInfo) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
                // Code 2047 is the unit search started from onClick.
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setRightText(getCompanyInfo.getName()).setRightTextColor(ResUtils.getColor(R.color.text_1));

                updateViewEnable();
            }
        }
    }

    /**
     * 初始化身份信息
     *
     * @param detailInfo
     */
    private void setUserIdentityInfo(UserDetailInfoV2 detailInfo) {
        // Each field is copied only when it is present, so rows without data keep their
        // placeholders.
        UserDetailInfoV2.LastUserIdentityVOInfo userIdentityVO = detailInfo.getLastUserIdentityVO();
        if (userIdentityVO != null) {
            String unit = userIdentityVO.getUnit();
            if (!TextUtils.isNull(unit)) {
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setRightText(unit).setRightTextColor(ResUtils.getColor(R.color.text_1));
            }
            String post = userIdentityVO.getPost();
            if (!TextUtils.isNull(post)) {
                // A PostInfo is built from the text so that the prefilled post counts as chosen,
                // both for the save button and for the create request's post.
                mPostInfo = new PostInfo();
                mPostInfo.setPosition(post);
                f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                        .setRightText(post).setRightTextColor(ResUtils.getColor(R.color.text_1));
            }
            List<UserDetailInfoV2.TradeListInfo> tradeList = userIdentityVO.getTradeList();
            if (tradeList != null && !tradeList.isEmpty()) {
                // Trade entries are converted to the picker's ChildDTO form, so getIndustryInfo
                // and setTrade can treat prefilled and picked tags the same way.
                List<SupplyUserIndustryLabelInfo.ChildDTO> childList = new ArrayList<>(tradeList.size());
                for (UserDetailInfoV2.TradeListInfo info : tradeList) {
                    SupplyUserIndustryLabelInfo.ChildDTO childDTO = new SupplyUserIndustryLabelInfo.ChildDTO();
                    childDTO.setCode(info.getId());
                    childDTO.setLbmc(info.getName());
                    childList.add(childDTO);
                }
                mSelectIndustryTag.setChildDTOList(childList);
                setIndustryInfo();
            }

            CommonAddressInfo addressVo = userIdentityVO.getAddressVo();
            if (addressVo != null) {
                // mAddress is set directly so the coordinates are sent on save. The row shows only
                // getAddress(), not the joined parts that setChooseAddress builds.
                mAddress = new CardContactAddressInfo();
                mAddress.setLatitude(addressVo.getLatitude());
                mAddress.setLongitude(addressVo.getLongitude());
                mAddress.setProvince(addressVo.getProvince());
                mAddress.setCity(addressVo.getCity());
                mAddress.setStreet(addressVo.getStreet());
                mAddress.setArea(addressVo.getArea());
                mAddress.setAddress(addressVo.getAddress());
                f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                        .setRightText(addressVo.getAddress()).setRightTextColor(ResUtils.getColor(R.color.black_222222));
            }

            // Runs only when a last identity exists; otherwise the button keeps its previous
            // state.
            updateViewEnable();
        }
    }

    /**
     * 初始化相关监听器
     */
    private void initListener() {
        /*
         非自定义身份时,单位名称需点击跳到公司搜索进行选择;
         自定义身份时,隐藏单位名称的右箭头,直接输入单位名称
        */
        if (!isOtherIdentity) {
            // Non-custom mode makes the unit row a tappable picker with an arrow and a grey
            // "select" placeholder, which updateViewEnable treats as empty. Custom mode hides the
            // arrow and turns the row into an editable field watched by mTextWatcher.
            $(R.id.cubtv_enterprise).listener(this);
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setArrowVisible(true).setShowType(false).setRightText(ResUtils.getString(R.string.common_select))
                    .setRightTextColor(ResUtils.getColor(R.color.black_999999));
        } else {
            //可输入
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setArrowVisible(false).setShowType(true).getEditText().addTextChangedListener(mTextWatcher);
        }
    }

    /**
     * 后台返回的身份信息
     *
     * @param info
     */
    private void setIdentityInfo(NewIdentityInfo info) {
        // A null identity leaves the form untouched.
        if (info != null) {
            $(R.id.tv).text(ResUtils.getString(isOtherIdentity ?
                    R.string.user_edit_other_identity : R.string.user_edit_corporate_identity));
            if (isOtherIdentity) {
                // Repeats the custom labels from initData, because the edit branch there skipped
                // them.
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                        .setLeftText(ResUtils.getString(R.string.common_social_organizations_enterprises_others));
                f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                        .setLeftText(ResUtils.getString(R.string.common_institution_study_business_address));
            }
            String unit = info.getUnit();
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class)
                    .setRightText(TextUtils.isNull(unit) ? "" : unit)
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));

            String post = info.getPost();
            f(R.id.cubtv_post, CommonUserBaseTitleView.class)
                    .setRightText(!TextUtils.isNull(post) ? post : "")
                    .setRightTextColor(ResUtils.getColor(R.color.text_1));

            // Routed through setChooseAddress so mAddress is set, the cached company is cleared
            // and the label is joined from province, city, area, street and address in that order.
            NewIdentityInfo.AddressInfo addressInfo = info.getAddressVo();
            if (addressInfo != null) {
                CardContactAddressInfo address = new CardContactAddressInfo();
                address.setLatitude(addressInfo.getLatitude());
                address.setLongitude(addressInfo.getLongitude());
                address.setProvince(addressInfo.getProvince());
                address.setCity(addressInfo.getCity());
                address.setStreet(addressInfo.getStreet());
                address.setArea(addressInfo.getArea());
                address.setAddress(addressInfo.getAddress());
                setChooseAddress(address);
            }
            List<NewIdentityInfo.TradeListInfo> tradeList = info.getTradeList();
            if (tradeList != null && !tradeList.isEmpty()) {
                List<SupplyUserIndustryLabelInfo.ChildDTO> childList = new ArrayList<>(tradeList.size());
                for (NewIdentityInfo.TradeListInfo tradeListInfo : tradeList) {
                    SupplyUserIndustryLabelInfo.ChildDTO childDTO = new SupplyUserIndustryLabelInfo.ChildDTO();
                    childDTO.setCode(tradeListInfo.getId());
                    childDTO.setLbmc(tradeListInfo.getName());
                    childList.add(childDTO);
                }
                mSelectIndustryTag.setChildDTOList(childList);
                setIndustryInfo();
            }

            //状态 1默认,2普通
            boolean isDefault = "1".equals(info.getSelected());
            // A selected value of "1" checks the switch; any other value, including null, leaves
            // it unchecked.
            f(R.id.sw_default_identity, Switch.class).setChecked(isDefault);

            // Recomputed last, after every row is filled.
            updateViewEnable();
        }
    }

    /**
     * 保存公司身份信息
     */
    private void saveCompanyIdentity() {
        //有身份信息时,当前为编辑
        if (mNewIdentityInfo != null) {

            // Edit request: it reuses the loaded identity's id and type, and reads the unit and
            // address from the row texts.
            UserIdentityRequest request = new UserIdentityRequest();
            request.setId(mNewIdentityInfo.getId());
            //职位
            String post = "";
            // A post picked on this page wins; otherwise the loaded identity's post is sent
            // unchanged.
            if (mPostInfo != null) {
                //职位
                post = mPostInfo.getPosition();
            } else {
                if (mNewIdentityInfo != null) {
                    post = mNewIdentityInfo.getPost();
                }
            }
            request.setPost(post);
            // Checked sends "1", unchecked sends "2".
            request.setSelected(!f(R.id.sw_default_identity, Switch.class).isChecked() ? "2" : "1");

            request.setType(mNewIdentityInfo.getType());
            //单位名称
            request.setUnit(f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getRightText());
            request.setTrades(getIndustryInfo());
            //注册地址
            request.setAddress(f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getRightText());
            if (mAddress != null) {
                request.setLatitude(mAddress.getLatitude());
                request.setLongitude(mAddress.getLongitude());
            }
            // The reply arrives in onBind under "Post_Modify_Default_Identity".
            $(UserPresenter.class).postModifyDefaultIdentity(request);
            //编辑身份 T028 埋点
            UserLogUtils.sendT028ClickLog(16);
        } else {
            // Create request: source is "2", and type is "3" for custom identities or "2"
            // otherwise.
            UserCorporateIdentityRequest request = new UserCorporateIdentityRequest();
            request.setSource("2");
            request.setType(isOtherIdentity ? "3" : "2");
            String unit = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getRightText();
            String address = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getRightText();
            request.setUnit(unit);
            request.setAddress(address);

            if (mAddress != null) {
                request.setLatitude(mAddress.getLatitude());
                request.setLongitude(mAddress.getLongitude());
            }

            request.setTrades(getIndustryInfo());
            // The post is left unset when no PostInfo exists. Both the dialog and the detail
            // prefill create one.
            if (mPostInfo != null) {
                //职位
                String post = mPostInfo.getPosition();
                request.setPost(post);
            }
            // Same mapping as the edit path: checked sends "1", unchecked sends "2".
            request.setSelected(f(R.id.sw_default_identity, Switch.class).isChecked() ? "1" : "2");

            // Be_From is parsed as an integer, so the extra is expected to hold digits. Entrance
            // is set only for sources "4" and "3": 2 when entered from video, otherwise 1.
            if (!TextUtils.isNull(mBeFrom)) {
                if ("4".equals(mBeFrom) || "3".equals(mBeFrom)) {
                    request.setEntrance(java.lang.Integer.parseInt(isVideo ? "2" : "1"));
                }
                request.setBeFrom(java.lang.Integer.parseInt(mBeFrom));
            } else {
                // With no source, non-custom identities default beFrom to 2, while custom
                // identities leave it unset.
                if (!isOtherIdentity) {
                    request.setBeFrom(java.lang.Integer.parseInt("2"));
                }
            }
            //新增提交公司身份
            $(UserPresenter.class).postCompanyIdentity(request);
        }
    }

    /**
     * 获取行业分类
     *
     * @return
     */
    private List<String> getIndustryInfo() {
        // Collects the tag codes in list order and returns an empty list, never null, when no tags
        // are selected.
        List<String> tradeList = new ArrayList<>();
        List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList = mSelectIndustryTag.getChildDTOList();
        if (childDTOList != null && !childDTOList.isEmpty()) {
            for (SupplyUserIndustryLabelInfo.ChildDTO info : childDTOList) {
                tradeList.add(info.getCode());
            }
        }

        return tradeList;
    }

    /**
     * 设置行业分类
     */
    private void setIndustryInfo() {
        // Null or empty selections are skipped, so the label and button state stay as they were.
        if (mSelectIndustryTag != null && mSelectIndustryTag.getChildDTOList() != null && mSelectIndustryTag.getChildDTOList().size() != 0) {
            setTrade(mSelectIndustryTag.getChildDTOList());
        }
    }

    /**
     * 设置所属行业
     *
     * @param childDTO
     */
    private void setTrade(List<SupplyUserIndustryLabelInfo.ChildDTO> childDTO) {
        // Joins the tag names with commas and no spaces; for example, ["Retail","Food"] becomes
        // "Retail,Food".
        String strTrades = "";
        int tradeListSize = childDTO.size();
        for (int i = 0; i < tradeListSize; i++) {
            strTrades = i == 0 ? childDTO.get(i).getLbmc() : strTrades + "," + childDTO.get(i).getLbmc();
        }
        f(R.id.cubtv_industry, CommonUserBaseTitleView.class)
                .setRightText(strTrades).setRightTextColor(ResUtils.getColor(R.color.text_1));
        // Recomputed because an industry tag is one of the four required fields.
        updateViewEnable();
    }

    /**
     * 设置地址信息
     *
     * @param address
     */
    private void setChooseAddress(CardContactAddressInfo address) {
        // A hand-picked address overrides the company lookup, so mUserCompanyInfo is dropped and
        // this address's coordinates go into the request.
        mAddress = address;
        //选择地址后，同样把天眼查公司搜索的对象清空
        mUserCompanyInfo = null;
        // The parts are concatenated with no separators, in the order province, city, area,
        // street, address.
        String chooseAddress = StringUtils.getContent(address.getProvince()) + StringUtils.getContent(address.getCity())
                + StringUtils.getContent(address.getArea()) + StringUtils.getContent(address.getStreet()) + StringUtils.getContent(address.getAddress());

        f(R.id.cubtv_company_address, CommonUserBaseTitleView.class)
                .setRightText(chooseAddress).setRightTextColor(ResUtils.getColor(R.color.black_222222));

        updateViewEnable();
    }

    /**
     * 根据单位、职位、行业和地址是否填写,刷新保存按钮的可用状态
     */
    private void updateViewEnable() {
        // The save button needs a unit, at least one industry tag, a post and an address.
        String identityUnit = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).getRightText();
        // In picker mode the "select" placeholder counts as empty; in custom mode the typed text
        // is used as is.
        if (!isOtherIdentity && ResUtils.getString(R.string.common_select).equals(identityUnit)) {
            //未选择单位时显示的是占位提示,不算作单位名称
            identityUnit = "";
        }
        String identityAddress = f(R.id.cubtv_company_address, CommonUserBaseTitleView.class).getRightText();
        // The post follows the same priority as saving: a PostInfo picked here, then the loaded
        // identity's post, otherwise empty.
        String position = "";
        if (mPostInfo != null) {
            position = mPostInfo.getPosition();
        } else {
            if (mNewIdentityInfo != null) {
                position = mNewIdentityInfo.getPost();
            }
        }
        List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList = mSelectIndustryTag.getChildDTOList();
        //单位，行业，职位，注册地址有值
        boolean industry = childDTOList == null || childDTOList.isEmpty();
        // For example, with unit "X", one tag, post "Manager" and an empty address, isEnable is
        // false until an address is set.
        boolean isEnable = !TextUtils.isNull(identityUnit) && !industry && !TextUtils.isNull(position) && !TextUtils.isNull(identityAddress);
        $(R.id.cb_save).isEnabled(isEnable);
    }

    /**
     * Debounces company names before looking them up.
     */
    private void initSubscribe() {
        mPublishSubject = PublishSubject.create();
        Observer<String> observer = new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            /**
             * 防抖后的公司名称
             *
             * @param companyName 公司名称
             */
            @Override
            public void onNext(String companyName) {
                //获取天眼查公司信息
                $(UserPresenter.class).getCompanyInfo(companyName);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        };

        // The debounce waits for 800 ms of quiet, so typing "A", "Ab" and "Abc" less than 800 ms
        // apart sends one lookup for "Abc". Results are delivered on the main thread because the
        // presenter call touches the UI layer.
        mPublishSubject.debounce(800, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 返回确认弹窗事件
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {
            // The left button leaves the page without saving.
            finish();
        }

        @Override
        public void onRight(Object tag) {
        }
    };
    /**
     * 权限的监听用于打开地图选择定位
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {

        @Override
        public void onPermissionsGranted(int requestCode, List<String> list) {
            // Only the location request code opens the map, and its result code 1000 is handled in
            // onActivityResult.
            if (requestCode == Permissions.Location_Request_Code) {
                MapRouteUtil.goMapSelectActivity(UserNewCorporateIdentityActivity.this, 1000);
            }
        }

        // A denial takes no action, so the address row keeps its current value.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> list) {

        }
    };
}
