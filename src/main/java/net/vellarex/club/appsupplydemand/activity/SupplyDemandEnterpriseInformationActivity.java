/*
 * Gathers the enterprise half of a supply/demand post and submits it, either for release or as a
 * draft. The post data lives in one SupplyDemandReleaseRequest, mRequest, read from the launching
 * Intent. That request collects the enterprise identity, contact phone, optional license image,
 * address and chamber ids. initData reads the Intent and starts presenter calls, and each reply
 * comes back through onBind, matched by a string tag, which fills views and mRequest. Pickers for
 * map, album and the release editor answer through onActivityResult with codes 1000, 1001 and
 * 2089. A license image goes through a permission check, Luban compression and an upload before
 * onBind stores its URL.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.noties.markwon.SpannableBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.appcommon.proxy.CameraProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.alert.dialog.SingleButtonBottomDialog;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.libraryluban.utils.LuBanUtils;
import net.belretia.commonmap.utils.MapRouteUtil;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandDraftDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandEnterpriseDialog;
import net.vellarex.club.appsupplydemand.dialog.SupplyDemandStatementDialog;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDraftListener;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandEnterpriseListener;
import net.vellarex.club.appsupplydemand.utils.SupplyDemandLogUtils;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandChamberView;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonscommon.bean.CommonAddressInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDraftDetailInfo;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIdentityInfo;
import net.vellarex.club.commonsupplydemand.event.SupplyDemandEvent;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandReleaseRequest;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ExtendMixedHorizontalView;
import net.vellarex.club.commonwidget.SelectActionView;
import net.vellarex.club.commonwidget.listener.OnSelectActionListener;
import net.vellarex.club.commonysh.utils.StringUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationMyJoinListInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;

import org.greenrobot.eventbus.Subscribe;

import top.zibin.luban.OnCompressListener;

/**
 * Both OnCameraListener callbacks are implemented here, but only onGetCameraPhoto does any work.
 * It sends the photo down the same compress-and-upload path as an album pick.
 */
public class SupplyDemandEnterpriseInformationActivity extends BaseActivity<CommonHolder> implements OnCameraListener {
    /**
     * Id of the post being edited, from the Intent. When it is null or empty, saves and publishes
     * send "" as the id.
     */
    private String mSupplyDemandId;
    /**
     * The single request object that every screen step writes into. The Intent's copy is replaced
     * by a fresh instance when an existing draft is opened by id.
     */
    private SupplyDemandReleaseRequest mRequest;
    /**
     * Created on the first tap on the license image and kept, so later taps only show the bottom
     * dialog again.
     */
    private SelectActionView mSelectMediaView;
    /**
     * URL of the license image, from an upload or from a draft. An empty value means no license,
     * and setChamberLicenseStates switches the add and clear icons on it.
     */
    private String mChamberLicense;
    /**
     * True when the screen was opened for a draft. It decides whether the draft dialog's back
     * action opens the release editor or just finishes.
     */
    private boolean isDraft;
    /**
     * Draft detail, either passed in the Intent or fetched by id. Only setSupplyDemandInfo and
     * initSupplyDemandInfo read it.
     */
    private SupplyDemandDraftDetailInfo mDetailInfo;
    /**
     * Currently chosen enterprise identity. While it is null, saveSupplyDemand refuses to publish.
     */
    private SupplyDemandIdentityInfo mSupplyDemandIdentityInfo;
    /**
     * Address last picked on the map or loaded from a draft. It is copied into mRequest only when
     * it is non-null.
     */
    private CommonAddressInfo mCommonAddressInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.supply_demand_activity_enterprise_information;
    }

    @Override
    public void initLayout() {
        // Marks the required rows and caps the right-hand text widths before any data arrives.
        initExtendMixedHorizontalView();
    }

    @Override
    public void initEvent() {
        // Each of these views reports to this activity's onClick, which branches on the view id.
        $(R.id.mhv_enterprise).listener(this);
        $(R.id.iv_chamber_license).listener(this);
        $(R.id.iv_clear).listener(this);
        $(R.id.mhv_location).listener(this);
        $(R.id.tv_statement).listener(this);
        $(R.id.tv_back).listener(this);
        $(R.id.tv_publish).listener(this);
        // Only the left-most nav item does anything; see mOnNavBarItemClickListener.
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    @Override
    public void initData() {
        // All four extras are optional. A missing request extra leaves mRequest null, a missing id
        // leaves it null, and a missing flag means false.
        Intent intent = getIntent();
        if (intent != null) {
            mRequest = (SupplyDemandReleaseRequest) intent.getSerializableExtra(SupplyDemandIntent.Supply_Demand_Request);
            mSupplyDemandId = intent.getStringExtra(SupplyDemandIntent.Supply_Demand_Id);
            mDetailInfo = (SupplyDemandDraftDetailInfo) intent.getSerializableExtra(SupplyDemandIntent.Supply_Demand_Draft_Detail);
            isDraft = intent.getBooleanExtra(SupplyDemandIntent.Is_Draft, false);
        }
        // Asks for the user's enterprise identities. onBind selects one automatically only when
        // exactly one comes back.
        $(SupplyDemandListPresenter.class).getUserEnterpriseIdentityList(UserInfoManager.getId());
        // Prefills the phone field with the account's number. A draft that has its own phone
        // overwrites this in setSupplyDemandInfo.
        String mobile = UserInfoManager.getPhoneNumber();
        if (!TextUtils.isNull(mobile)) {
            $(R.id.et_phone).text(mobile);
        }
        // A draft passed in the Intent is shown at once. This goes through
        // setUserEnterpriseIdentityInfo, which writes the company into mRequest, so mRequest must
        // already be set at this point.
        if (mDetailInfo != null) {
            setSupplyDemandInfo();
        }
        // Fetches audited organisations the user has joined, with arguments 1 and 100. The reply
        // only decides whether the chamber row is visible.
        $(ChamberSocialOrganizationDirectoryPresenter.class).getSocialOrgJoinListAuditedList(UserInfoManager.getId(), 1, 100);
        // Only drafts with a known id are fetched again. The fresh request replaces any request
        // from the Intent and is filled by initSupplyDemandInfo when the detail arrives.
        if (!TextUtils.isNull(mSupplyDemandId) && isDraft) {
            mRequest = new SupplyDemandReleaseRequest();
            $(SupplyDemandDetailPresenter.class).getSupplyDemandDraftDetail(mSupplyDemandId);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Any sender of Update_Supply_Demand_Draft closes this screen, including this screen's own
        // draft save.
        if (event.isIt(SupplyDemandEvent.Update_Supply_Demand_Draft)) {
            this.finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.mhv_enterprise == id) {
            // The enterprise dialog's choice comes back through mOnSupplyDemandEnterpriseListener.
            $(SupplyDemandEnterpriseDialog.class).setOnSupplyDemandEnterpriseListener(mOnSupplyDemandEnterpriseListener).show();
        } else if (R.id.iv_chamber_license == id) {
            // The picker view is built and set as the dialog's center view only once. Later taps
            // call show without setting the view again.
            if (mSelectMediaView == null) {
                mSelectMediaView = new SelectActionView(this);
                mSelectMediaView.setText(ResUtils.getString(R.string.common_picture), ResUtils.getString(R.string.common_shooting));
                mSelectMediaView.setOnSelectActionListener(onSelectMediaListener);
                $(SingleButtonBottomDialog.class).setCenterView(mSelectMediaView).show();
            } else {
                $(SingleButtonBottomDialog.class).show();
            }
        } else if (R.id.iv_clear == id) {
            // Only the local state is reset: the image returns to the grey placeholder shape and
            // the add prompts come back. The uploaded file itself is left alone.
            mChamberLicense = "";
            $(R.id.iv_chamber_license).image(ResUtils.getDrawable(R.drawable.shape_4_solid_f3f3f3));
            setChamberLicenseStates();
        } else if (R.id.mhv_location == id) {
            // After the location permission is granted, mOnLocationPermissionStateListener opens
            // the map picker with request code 1000.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnLocationPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
        } else if (R.id.tv_statement == id) {
            $(SupplyDemandStatementDialog.class).show();
        } else if (R.id.tv_back == id) {
            // The back text, the nav bar's left item and the system back key all open the same
            // draft dialog.
            $(SupplyDemandDraftDialog.class).showDraft(true).setOnSupplyDemandDraftListener(mOnSupplyDemandDraftListener).show();
        } else if (R.id.tv_publish == id) {
            saveSupplyDemand();
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_User_Enterprise_Identity_List".equals(tag)) {
            if (data instanceof List) {
                List list = (List) data;
                // With zero or several identities nothing is selected, and the user has to pick
                // one through the enterprise dialog.
                if (list.size() == 1) {
                    SupplyDemandIdentityInfo info = (SupplyDemandIdentityInfo) list.get(0);
                    setUserEnterpriseIdentityInfo(info);
                }
            }
        } else if ("type_single_file_upload".equals(tag)) {
            // A String under this tag is taken as the uploaded license URL, shown, and used to
            // switch the icons.
            if (data instanceof String) {
                mChamberLicense = (String) data;
                $(R.id.iv_chamber_license).image(mChamberLicense);
                setChamberLicenseStates();
            }
        } else if ("Post_Supply_Demand_Draft".equals(tag)) {
            // Draft and publish responses act only when success is set, and then they toast,
            // notify other screens and close this one. Otherwise the response is passed to super
            // without closing.
            if (success) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_saved_to_draft));
                EventManager.send(SupplyDemandEvent.Update_Supply_Demand_Draft);
                finish();
            }
        } else if ("Post_Supply_Demand_Release".equals(tag)) {
            if (success) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_pubulish_supply_demand_success));
                EventManager.send(SupplyDemandEvent.Update_Supply_Demand);
                finish();
            }
        } else if ("Get_Social_Org_Join_List_Audited_List".equals(tag)) {
            // The chamber row is shown only when the joined list is non-null and has at least one
            // entry.
            if (data instanceof ChamberSocialOrganizationMyJoinListInfo) {
                ChamberSocialOrganizationMyJoinListInfo info = (ChamberSocialOrganizationMyJoinListInfo) data;
                List<ChamberSocialOrganizationMyJoinListInfo.ListDTO> list = info.getList();
                $(R.id.sdcv).visible(list != null && !list.isEmpty());
            }
        } else if ("Get_SupplyDemand_Draft_Detail".equals(tag)) {
            // Reply to the fetch made in initData for drafts. It fills mRequest first and then the
            // views.
            if (data instanceof SupplyDemandDraftDetailInfo) {
                mDetailInfo = (SupplyDemandDraftDetailInfo) data;
                initSupplyDemandInfo();
            }
        }
        return super.onBind(tag, bind, netWorkBindInfo, data, response, success);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers are ignored, whatever their request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1000) {
                // Map result for code 1000. A new CommonAddressInfo replaces the old one instead
                // of being edited, so no field from an earlier pick is carried over.
                CardContactAddressInfo addressInfo = (CardContactAddressInfo) data.getSerializableExtra(ChamberIntents.Type_Location_Data);
                if (addressInfo != null) {
                    mCommonAddressInfo = new CommonAddressInfo();
                    setAddressInfo(mCommonAddressInfo, addressInfo);
                }
            } else if( requestCode == 1001) {
                // Album result for code 1001. Only the first path is used, which matches the
                // Picture_Count of 1 sent by gotoAlbum.
                Intent intent = data;
                ArrayList<String> imageList = intent.getStringArrayListExtra(MediaIntent.Media_Type);
                if (imageList != null && imageList.size() > 0) {
                    LuBanUtils.uploadPhoto(SupplyDemandEnterpriseInformationActivity.this, imageList.get(0), onCompressListener);
                }
            } else if(2089 == requestCode) {
                // Release editor result for code 2089, started from the draft dialog's back
                // action. The content fields are copied one by one into the existing mRequest.
                // This keeps the company, address, chamber ids, id and page already set on this
                // screen; e.g. a phone entered here survives a trip back to the editor.
                SupplyDemandReleaseRequest updateRequest = (SupplyDemandReleaseRequest) data.getSerializableExtra(SupplyDemandIntent.Supply_Demand_Request);
                if (updateRequest != null) {
                    mRequest.setType(updateRequest.getType());
                    mRequest.setContentType(updateRequest.getContentType());
                    mRequest.setCoverUrl(updateRequest.getCoverUrl());
                    mRequest.setTarType(updateRequest.getTarType());
                    mRequest.setTradeCodes(updateRequest.getTradeCodes());
                    mRequest.setMoney(updateRequest.getMoney());
                    mRequest.setProvince(updateRequest.getProvince());
                    mRequest.setCity(updateRequest.getCity());
                    mRequest.setValidType(updateRequest.getValidType());
                    mRequest.setValidEndTs(updateRequest.getValidEndTs());
                    mRequest.setTitle(updateRequest.getTitle());
                    mRequest.setIntro(updateRequest.getIntro());
                    mRequest.setContent(updateRequest.getContent());
                    mRequest.setUserId(updateRequest.getUserId());
                    List<SupplyDemandReleaseRequest.AttachmentsInfo> attachmens = updateRequest.getAttachments();
                    mRequest.setAttachments(attachmens);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; the draft
        // dialog's listener decides.
        $(SupplyDemandDraftDialog.class).showDraft(true).setOnSupplyDemandDraftListener(mOnSupplyDemandDraftListener).show();
    }

    @Override
    public void onGetCameraPhoto(File mCameraFile) {
        // Camera photos follow the same path as album picks: Luban compression, then upload in
        // onCompressListener.onSuccess.
        LuBanUtils.uploadPhoto(SupplyDemandEnterpriseInformationActivity.this, mCameraFile.getPath(), onCompressListener);
    }

    @Override
    public void onGetAlbum(Uri mAlbumUri) {
    }

    /**
     * Handles the two actions of the draft dialog opened by the back paths.
     */
    private final OnSupplyDemandDraftListener mOnSupplyDemandDraftListener = new OnSupplyDemandDraftListener() {
        @Override
        public void onBackListener() {
            // Logs the click before either branch runs.
            SupplyDemandLogUtils.sendT052ClickLog(2);
            if (isDraft) {
                // For a draft, going back reopens the release editor with the draft id and code
                // 2089 instead of closing. Its result is merged in onActivityResult.
                SupplyDemandRouteUtil.goSupplyDemandReleaseActivity(SupplyDemandEnterpriseInformationActivity.this, mSupplyDemandId, true, 2089);
            } else {
                finish();
            }
        }

        // Saving sends mRequest as a draft; the success reply in onBind shows a toast, broadcasts
        // and closes the screen.
        @Override
        public void onSaveDraftListener() {
            //保存到草稿
            saveDraft();
        }
    };

    /**
     * Copies a fetched draft detail into mRequest. The type is forced to "2" whenever content data
     * exists. Money is copied only when the draft has one; money and end time go through
     * String.valueOf.
     */
    private void initSupplyDemandInfo() {
        // The draft's user id is copied only when the user block exists; otherwise mRequest keeps
        // its current user id.
        SupplyDemandDraftDetailInfo.DynamicWxUserVOInfo wxInfo = mDetailInfo.getDynamicWxUserVO();
        if (wxInfo != null) {
            mRequest.setUserId(wxInfo.getWxUserId());
        }
        SupplyDemandDraftDetailInfo.YshContentEditVOInfo contentInfo = mDetailInfo.getYshContentEditVO();
        if (contentInfo != null) {
            mRequest.setType("2");
            mRequest.setContentType(contentInfo.getContentType());
            mRequest.setCoverUrl(contentInfo.getCoverUrl());
            mRequest.setTarType(contentInfo.getTarType());
            // Only trade codes go into the request; names are dropped here and rebuilt for display
            // from the company block in setSupplyDemandInfo.
            List<SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo> tradeBridgeVOListInfoList = contentInfo.getTradeBridgeVOList();
            if (tradeBridgeVOListInfoList != null && !tradeBridgeVOListInfoList.isEmpty()) {
                List<String> tradeCodeList = new ArrayList<>();
                for (SupplyDemandDraftDetailInfo.TradeBridgeVOListInfo bridgeVOListInfo : tradeBridgeVOListInfoList) {
                    tradeCodeList.add(bridgeVOListInfo.getTradeCode());
                }
                mRequest.setTradeCodes(tradeCodeList);
            }
            if (contentInfo.getMoney() != null) {
                mRequest.setMoney(String.valueOf(contentInfo.getMoney()));
            }
            SupplyDemandDraftDetailInfo.ProvinceInfo provinceInfo = contentInfo.getProvince();
            if (provinceInfo != null) {
                mRequest.setProvince(provinceInfo.getCode());
            }
            SupplyDemandDraftDetailInfo.CityInfo cityInfo = contentInfo.getCity();
            if (cityInfo != null) {
                mRequest.setCity(cityInfo.getCode());
            }
            mRequest.setValidType(contentInfo.getValidType());
            mRequest.setValidEndTs(String.valueOf(contentInfo.getValidEndTs()));
            mRequest.setTitle(contentInfo.getTitle());
            mRequest.setIntro(contentInfo.getIntro());
            mRequest.setContent(contentInfo.getContent());
            List<SupplyDemandDraftDetailInfo.AttachmentsInfo> attachments = contentInfo.getAttachments();
            // When the content block exists, the attachment list is always replaced, with an empty
            // list if the draft has none.
            List<SupplyDemandReleaseRequest.AttachmentsInfo> mAttachmentsInfoList = new ArrayList<>();
            if (attachments != null && !attachments.isEmpty()) {
                for (SupplyDemandDraftDetailInfo.AttachmentsInfo attachmentsInfo : attachments) {
                    SupplyDemandReleaseRequest.AttachmentsInfo attachmentsInfoInfo = new SupplyDemandReleaseRequest.AttachmentsInfo();
                    attachmentsInfoInfo.setTarType(attachmentsInfo.getTarType());
                    attachmentsInfoInfo.setFileName(attachmentsInfo.getFileName());
                    attachmentsInfoInfo.setAttachment(attachmentsInfo.getAttachment());
                    attachmentsInfoInfo.setId(attachmentsInfo.getId());
                    attachmentsInfoInfo.setTarId(attachmentsInfo.getTarId());
                    mAttachmentsInfoList.add(attachmentsInfoInfo);
                }
            }
            mRequest.setAttachments(mAttachmentsInfoList);
        }
        // The views are filled only after mRequest is populated. setSupplyDemandInfo then writes
        // the company into mRequest again.
        setSupplyDemandInfo();
    }

    /**
     * Shows a draft on screen: company, industry, phone, license, address and chambers. Each part
     * is skipped when the draft lacks it, so the view keeps what it had.
     */
    private void setSupplyDemandInfo() {
        SupplyDemandDraftDetailInfo.YshContentEditVOInfo contentInfo = mDetailInfo.getYshContentEditVO();
        if (contentInfo != null) {
            SupplyDemandDraftDetailInfo.CompanyDTOInfo textInfo = contentInfo.getCompanyDTO();
            if (textInfo != null) {
                // A new identity is built from the draft's company block and then passed through
                // setUserEnterpriseIdentityInfo. That also sets the publish guard and rebuilds
                // mRequest's company DTO.
                mSupplyDemandIdentityInfo = new SupplyDemandIdentityInfo();
                mSupplyDemandIdentityInfo.setPost(textInfo.getPost());
                mSupplyDemandIdentityInfo.setUnit(textInfo.getUnit());
                List<SupplyDemandDraftDetailInfo.TradeListInfo> tradeListInfos = textInfo.getTradeList();
                if (tradeListInfos != null && !tradeListInfos.isEmpty()) {
                    List<SupplyDemandIdentityInfo.TradeBridgeListInfo> infoList = new ArrayList<>(tradeListInfos.size());
                    // Names are joined with commas, and a comma is added only once tradeName is
                    // non-empty by TextUtils.isNull. E.g. "Retail" then "Logistics" gives
                    // "Retail,Logistics".
                    String tradeName = "";
                    for (SupplyDemandDraftDetailInfo.TradeListInfo tradeListInfo : tradeListInfos) {
                        String name = tradeListInfo.getTradeName();
                        if (TextUtils.isNull(tradeName)) {
                            tradeName = name;
                        } else {
                            tradeName = tradeName + "," + name;
                        }
                        SupplyDemandIdentityInfo.TradeBridgeListInfo tradeBridgeListInfo = new SupplyDemandIdentityInfo.TradeBridgeListInfo();
                        tradeBridgeListInfo.setTradeCode(tradeListInfo.getTradeCode());
                        tradeBridgeListInfo.setTradeName(name);
                        infoList.add(tradeBridgeListInfo);
                    }
                    mSupplyDemandIdentityInfo.setTradeBridgeList(infoList);
                    // setUserEnterpriseIdentityInfo below writes the same joined text again from
                    // the identity's trade list.
                    ExtendMixedHorizontalView industryView = f(R.id.mhv_industry, ExtendMixedHorizontalView.class);
                    setViewContent(industryView, tradeName);
                }
                setUserEnterpriseIdentityInfo(mSupplyDemandIdentityInfo);
                // The draft's phone, when present, overwrites the account number put in by
                // initData.
                String phone = textInfo.getPhone();
                if (!TextUtils.isNull(phone)) {
                    $(R.id.et_phone).text(phone);
                }

                String license = textInfo.getLicense();
                if (!TextUtils.isNull(license)) {
                    mChamberLicense = license;
                    $(R.id.iv_chamber_license).image(mChamberLicense);
                    setChamberLicenseStates();
                }
            }
            // The draft's address object is kept as is and becomes what saves send. The display
            // string joins province, city, area, street and address with no separator, each part
            // through StringUtils.getContent.
            mCommonAddressInfo = contentInfo.getAddressDTO();
            if (mCommonAddressInfo != null) {
                String address = StringUtils.getContent(mCommonAddressInfo.getProvince()) +
                        StringUtils.getContent(mCommonAddressInfo.getCity()) +
                        StringUtils.getContent(mCommonAddressInfo.getArea()) +
                        StringUtils.getContent(mCommonAddressInfo.getStreet()) +
                        StringUtils.getContent(mCommonAddressInfo.getAddress());
                ExtendMixedHorizontalView enterpriseView = f(R.id.mhv_location, ExtendMixedHorizontalView.class);
                setViewContent(enterpriseView, address);
            }
        }
        // Chamber ids are turned into strings, and names are joined with a comma before every
        // entry except index 0. E.g. ids 5 and 9 named "East" and "West" give ["5","9"] and
        // "East,West".
        List<SupplyDemandDraftDetailInfo.ChamberVOListInfo> infoList = mDetailInfo.getChamberVOList();
        if (infoList != null && !infoList.isEmpty()) {
            List<String> ids = new ArrayList<>();
            SpannableBuilder builder = new SpannableBuilder();
            for (int i = 0; i < infoList.size(); i++) {
                SupplyDemandDraftDetailInfo.ChamberVOListInfo listInfo = infoList.get(i);
                ids.add(String.valueOf(listInfo.getId()));
                if (i == 0) {
                    builder.append(listInfo.getName());
                } else {
                    builder.append(",").append(listInfo.getName());
                }
            }
            SupplyDemandChamberView chamberView = f(R.id.sdcv, SupplyDemandChamberView.class);
            // The view keeps these ids; saves read them back through getChamberId.
            chamberView.setChamberId(ids, builder.toString());
        }
    }

    /**
     * The dialog's choice goes straight into setUserEnterpriseIdentityInfo, replacing both the
     * shown identity and mRequest's company DTO.
     */
    private final OnSupplyDemandEnterpriseListener mOnSupplyDemandEnterpriseListener = this::setUserEnterpriseIdentityInfo;

    private final OnSelectActionListener onSelectMediaListener = new OnSelectActionListener() {
        // The top action is the album and the bottom is the camera. Both use
        // mOnPermissionStateListener, which picks the action by request code.
        @Override
        public void onTopClick() {
            //相册
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }

        @Override
        public void onBottonClick() {
            //拍照
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
        }

        @Override
        public void onAiDraw() {
        }

        @Override
        public void onViewImage() {
        }
    };

    /**
     * Only the left-most item is handled: it opens the draft dialog and returns true. Every other
     * item returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            $(SupplyDemandDraftDialog.class).showDraft(true).setOnSupplyDemandDraftListener(mOnSupplyDemandDraftListener).show();
            return true;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo info) {
            return false;
        }
    };

    /**
     * Publishing needs an identity and a phone; the license and address are optional. The company
     * DTO is non-null here because mSupplyDemandIdentityInfo is only set together with a call to
     * setUserEnterpriseIdentityInfo, which always sets one.
     */
    private void saveSupplyDemand() {
        if (mSupplyDemandIdentityInfo == null) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_please_select_corporate));
            return;
        }
        String phoneNumber = $(R.id.et_phone).text();
        if (TextUtils.isNull(phoneNumber)) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_input_contact_phone_number));
            return;
        }
        SupplyDemandReleaseRequest.CompanyDTOInfo companyDTO = mRequest.getCompanyDTO();
        // Phone and license go in at submit time because setUserEnterpriseIdentityInfo replaces
        // the company DTO with a fresh one whenever the identity changes.
        companyDTO.setPhone(phoneNumber);
        // A missing license is sent as an empty string.
        companyDTO.setLicense(TextUtils.isNull(mChamberLicense) ? "" : mChamberLicense);
        // Without a picked or drafted address, mRequest keeps whatever address it already had.
        if (mCommonAddressInfo != null) {
            mRequest.setAddressDTO(mCommonAddressInfo);
        }
        SupplyDemandChamberView chamberView = f(R.id.sdcv, SupplyDemandChamberView.class);
        // The chamber ids come from the view, which holds the draft's chambers or the user's
        // changes.
        mRequest.setChamberIds(chamberView.getChamberId());
        mRequest.setId(TextUtils.isNull(mSupplyDemandId) ? "" : mSupplyDemandId);
        // The reply comes back under the "Post_Supply_Demand_Release" tag in onBind, which closes
        // the screen only on success.
        $(SupplyDemandDetailPresenter.class).postSupplyDemandRelease(mRequest);
        SupplyDemandLogUtils.sendT053ClickLog(7);
    }

    /**
     * Shared by the album and camera actions. A grant is routed by request code: storage opens the
     * album and camera-plus-storage opens the camera. Denials do nothing.
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            //获取到权限
            if (requestCode == Permissions.Storage_Request_Code) {
                //相册
                gotoAlbum();
            } else if (requestCode == Permissions.Camera_Storage_Request_Code) {
                //相机，存储
                $(CameraProxy.class).openCamera();
            }

            // The bottom picker is dismissed after any grant, whichever request code was granted.
            $(SingleButtonBottomDialog.class).dismiss();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    /**
     * Used only for the location row. A denial leaves the address unchanged.
     */
    private final OnPermissionStateListener mOnLocationPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // Code 1000 is the one handled by the address branch of onActivityResult.
            MapRouteUtil.goMapSelectActivity(SupplyDemandEnterpriseInformationActivity.this, 1000);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    /**
     * Used for both the camera and album paths. A successful compression uploads the file with
     * type "identity", and onBind then treats the returned String as the license URL.
     */
    private final OnCompressListener onCompressListener = new OnCompressListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onSuccess(File file) {
            //上传
            $(UploadPresenter.class).upload(file, "identity");
        }

        @Override
        public void onError(Throwable e) {

        }
    };

    /**
     * Copies the picked coordinates and address parts into the target. It then shows them as one
     * string with no separator between parts.
     */
    private void setAddressInfo(CommonAddressInfo commonAddressInfo, CardContactAddressInfo addressInfo) {
        commonAddressInfo.setLatitude(addressInfo.getLatitude());
        commonAddressInfo.setLongitude(addressInfo.getLongitude());
        commonAddressInfo.setProvince(addressInfo.getProvince());
        commonAddressInfo.setCity(addressInfo.getCity());
        commonAddressInfo.setArea(addressInfo.getArea());
        commonAddressInfo.setStreet(addressInfo.getStreet());
        commonAddressInfo.setAddress(addressInfo.getAddress());
        String address = StringUtils.getContent(commonAddressInfo.getProvince()) +
                StringUtils.getContent(commonAddressInfo.getCity()) +
                StringUtils.getContent(commonAddressInfo.getArea()) +
                StringUtils.getContent(commonAddressInfo.getStreet()) +
                StringUtils.getContent(commonAddressInfo.getAddress());
        ExtendMixedHorizontalView enterpriseView = f(R.id.mhv_location, ExtendMixedHorizontalView.class);
        setViewContent(enterpriseView, address);
    }

    /**
     * isVisible is true when no license is set: the add icon and text show and the clear icon
     * hides. With a license it is the other way round.
     */
    private void setChamberLicenseStates() {
        boolean isVisible = TextUtils.isNull(mChamberLicense);
        $(R.id.iv_add).visible(isVisible);
        $(R.id.tv_add).visible(isVisible);
        $(R.id.iv_clear).visible(!isVisible);
    }

    /**
     * Opens the album for images only, with one picture allowed. The result returns with code
     * 1001.
     */
    private void gotoAlbum() {
        HashMap _parameter = new HashMap<>();
        _parameter.put(MediaIntent.Media_Type, "Image");
        _parameter.put(MediaIntent.Picture_Count, 1);
        RouteManager.start("/net_vellarex_media/activity/AlbumActivity", _parameter, SupplyDemandEnterpriseInformationActivity.this, 1001);
    }

    /**
     * The star marks the enterprise, post and industry rows as required. All four rows cap their
     * right-hand text at 220.
     */
    private void initExtendMixedHorizontalView() {
        f(R.id.mhv_enterprise, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_post, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_industry, ExtendMixedHorizontalView.class).setLeftTextSymbol(ResUtils.getString(R.string.common_star_symbol));
        f(R.id.mhv_enterprise, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_post, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_industry, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
        f(R.id.mhv_location, ExtendMixedHorizontalView.class).setRightTextMaxWidth(220);
    }

    /**
     * Builds a fresh CompanyDTOInfo on every call and replaces mRequest's, so a phone or license
     * set on the old DTO is dropped until a save writes them again. mRequest must be non-null.
     */
    private void setUserEnterpriseIdentityInfo(SupplyDemandIdentityInfo info) {
        mSupplyDemandIdentityInfo = info;
        SupplyDemandReleaseRequest.CompanyDTOInfo companyDTO = new SupplyDemandReleaseRequest.CompanyDTOInfo();
        String enterpriseName = info.getUnit();
        ExtendMixedHorizontalView enterpriseView = f(R.id.mhv_enterprise, ExtendMixedHorizontalView.class);
        setViewContent(enterpriseView, enterpriseName);
        companyDTO.setUnit(enterpriseName);

        String post = info.getPost();
        ExtendMixedHorizontalView postView = f(R.id.mhv_post, ExtendMixedHorizontalView.class);
        setViewContent(postView, post);
        companyDTO.setPost(post);

        // With no trades, the industry row keeps its current text and the DTO gets no trade list.
        List<SupplyDemandIdentityInfo.TradeBridgeListInfo> tradeBridgeListInfoList = info.getTradeBridgeList();
        if (tradeBridgeListInfoList != null && !tradeBridgeListInfoList.isEmpty()) {
            List<SupplyDemandReleaseRequest.CompanyDTOInfo.TradeListInfo> listInfoList = new ArrayList<>(tradeBridgeListInfoList.size());
            String tradeName = "";
            // The same comma join as in setSupplyDemandInfo, while each code and name pair is
            // copied into the request's trade list.
            for (SupplyDemandIdentityInfo.TradeBridgeListInfo bridgeListInfo : tradeBridgeListInfoList) {
                String name = bridgeListInfo.getTradeName();
                if (TextUtils.isNull(tradeName)) {
                    tradeName = name;
                } else {
                    tradeName = tradeName + "," + name;
                }
                SupplyDemandReleaseRequest.CompanyDTOInfo.TradeListInfo tradeListInfo = new SupplyDemandReleaseRequest.CompanyDTOInfo.TradeListInfo();
                tradeListInfo.setTradeCode(bridgeListInfo.getTradeCode());
                tradeListInfo.setTradeName(name);
                listInfoList.add(tradeListInfo);
            }
            companyDTO.setTradeList(listInfoList);
            ExtendMixedHorizontalView industryView = f(R.id.mhv_industry, ExtendMixedHorizontalView.class);
            setViewContent(industryView, tradeName);
        }
        mRequest.setCompanyDTO(companyDTO);
    }

    /**
     * Unlike publishing, nothing is checked here. An empty phone is sent as "", and a company DTO
     * is created when no identity has been chosen yet.
     */
    private void saveDraft() {
        if (mRequest != null) {
            String phoneNumber = $(R.id.et_phone).text();
            SupplyDemandReleaseRequest.CompanyDTOInfo companyDTO = mRequest.getCompanyDTO();
            if (companyDTO == null) {
                companyDTO = new SupplyDemandReleaseRequest.CompanyDTOInfo();
                mRequest.setCompanyDTO(companyDTO);
            }
            companyDTO.setPhone(TextUtils.isNull(phoneNumber) ? "" : phoneNumber);
            companyDTO.setLicense(TextUtils.isNull(mChamberLicense) ? "" : mChamberLicense);
            if (mCommonAddressInfo != null) {
                mRequest.setAddressDTO(mCommonAddressInfo);
            }
            mRequest.setId(TextUtils.isNull(mSupplyDemandId) ? "" : mSupplyDemandId);
            SupplyDemandChamberView chamberView = f(R.id.sdcv, SupplyDemandChamberView.class);
            mRequest.setChamberIds(chamberView.getChamberId());
            // The page is set to 2 only on the draft path.
            mRequest.setPage(2);
        }
        // The reply comes back under the "Post_Supply_Demand_Draft" tag in onBind.
        $(SupplyDemandDetailPresenter.class).postSupplyDemandDraft(mRequest);
        SupplyDemandLogUtils.sendT052ClickLog(3);
    }

    /**
     * A null or empty name leaves the row untouched, keeping its placeholder text and colour. Only
     * real text switches the colour to black.
     */
    private void setViewContent(ExtendMixedHorizontalView view, String name) {
        if (!TextUtils.isNull(name)) {
            view.updateRightTextView(name);
            view.setRightTextColor(ResUtils.getColor(R.color.black_000000));
        }
    }
}
