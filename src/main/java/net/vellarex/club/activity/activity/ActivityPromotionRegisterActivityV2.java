/*
 * Registration form screen for a promotion activity: it loads the activity (and, for an agent
 * sign-up, the stored agent application), turns the template into rows of a shared CommonAdapter,
 * and submits the filled values. Network replies arrive through onBind keyed by request name, and
 * user edits arrive as bus events or dialog callbacks. Each of these writes into the
 * SignKeyVOSDTOInfo rows held by the adapter and then calls setSubmitStatus to decide whether
 * submitting is allowed. The adapter list is the shared state: its first item is a String header,
 * each row's custom_type picks its view, and positions kept in events, dialogs and mPosition are
 * indexes into it. After a successful submit the form is replaced by a result view whose two
 * actions either open sharing or close the screen and return the audit status.
 */
package net.vellarex.club.activity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.utils.ActivityPromotionRegisterUtils;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionActivitiesInfo;
import net.vellarex.club.commoninvestment.bean.ChamberReplaceApplyInfo;
import net.vellarex.club.commoninvestment.bean.InvestementActivityApplyInfo;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonwidget.MultipleChoiceDialog;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.form.FormTitleView;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.FileUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.club.investment.R;
import net.vellarex.club.investment.widget.InvestmentCounterView;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleView;
import net.vellarex.club.investment.widget.InvestmentVerticalEditView;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 招商活动报名页面
 */

public class ActivityPromotionRegisterActivityV2 extends BaseActivity<CommonHolder> {

    private NavBarView mNavBarView;
    /**
     * When true the form is read-only: rows are built from the submitted values, item clicks are
     * ignored and the submit area is hidden.
     */
    private boolean mIsDetails;
    /**
     * Adapter index of the file-select row that a pending upload belongs to; set by the upload and
     * delete events and read when the upload reply arrives.
     */
    private int mPosition;
    /**
     * 是否是活动
     */
    private boolean mIsActivity;
    /**
     * 是否是代理人报名
     */
    private boolean isReplaceApply;
    /**
     * 是否是临时签到
     */
    private boolean mIsProvisionalRegistration;
    /**
     * 报名模版
     */
    private ChamberInvestmentPromotionActivitiesInfo.ListDTO mRegistrationTemplateInfo;
    /**
     * Activity id taken from the intent; used for every request, the share link and the share
     * report.
     */
    private String mId = "";
    /**
     * 是否可以提交
     */
    private boolean mIsCanSubmit = false;
    /**
     * 是否选择名片
     */
    private boolean mIsSelectCardTrue;
    /**
     * 名片底图
     */
    private String mCardSkinUrlBg;
    /**
     * 是否仅添加一个名片
     */
    private boolean mIsOnlyAddOneCard = true;
    /**
     * 默认名片id
     */
    private String mDefaultBusinessCardId;
    /**
     * 名片图片
     */
    private Drawable mBusinessCardDrawable;
    /**
     * 报名状态
     */
    private String mApplyStatus = "";
    /**
     * Only its presence matters: a non-empty theme id adds sourceType "5" to the submit
     * parameters.
     */
    private String mThemeId;
    /**
     * 分享图片
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Built lazily on the first share action and reused afterwards.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    /**
     * 分享回调
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {

        // Handles a chosen share target: the two known media types both share the activity link
        // (the boolean picks the moments-style share) and then report the share; any other media
        // or action type does nothing.
        @Override
        public void disposeShare(ShareInfo info, Object instance, OnShareResultListener listener, OnDialogListener dialogListener) {

            String mediaType = info.getMediaType();
            String actionType = info.getActionType();

            // Without the loaded template there is no name or image to share, so nothing happens.
            if (mRegistrationTemplateInfo == null) {
                return;
            }
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareActivityV2Url(false, mRegistrationTemplateInfo.ckeyName, mRegistrationTemplateInfo.activityName, mId, getShareListImage(), null);

                postShareActivity(mId);
                $(LoadingProxy.class).close();
            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareActivityV2Url(true, mRegistrationTemplateInfo.activityName, "", mId, getShareListImage(), null);
                postShareActivity(mId);

                $(LoadingProxy.class).close();
            }
        }
    };

    /**
     * Maps each list item to a view type registered in initLayout: rows reuse their custom_type,
     * String items become the title view, and anything else gets -1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof SignKeyVOSDTOInfo) {
                // Row custom_type values are assigned in buildingTemplate, setRegistration,
                // setDetails and setBusinessCard; values outside 2–7 fall through to -1.
                int custom_type = ((SignKeyVOSDTOInfo) item).custom_type;
                if (2 == custom_type) {
                    return 2;
                } else if (3 == custom_type) {
                    return 3;
                } else if (6 == custom_type) {
                    return 6;
                } else if (7 == custom_type) {
                    return 7;
                } else if (4 == custom_type) {
                    return 4;
                } else if (5 == custom_type) {
                    return 5;
                }
            } else if (item instanceof String) {
                // 文字标题
                return 1;
            }

            return -1;
        }
    };

    /**
     * 把资源文件layout变成view之前的回调
     *
     * @param inflater
     * @param container
     * @return 资源文件id或者View
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.investment_activity_register;
    }

    @Override
    public void initLayout() {
        // Row view types and the classes that draw them; types 2, 4, 5 and 6 share one edit view,
        // so their difference lies in the row data and click handling, not the view class.
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        //创建一个把CommonAdapter和CommonHolder对接的函数
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));

        //告诉CommonAdapter每种类型显示什么View
        $(CommonAdapter.class)
                //根据type构建不同类型的View，泛型为相应的View
                .layout(FormTitleView.class, 1)
                .layout(InvestmentVerticalEditView.class, 2)
                .layout(InvestmentCounterView.class, 3)
                .layout(InvestmentVerticalEditView.class, 5)
                .layout(InvestmentVerticalEditView.class, 4)
                .layout(InvestmentVerticalEditView.class, 6)
                .layout(InvestmentFileSelectTitleView.class, 7)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener)
        ;
    }

    @Override
    public void initEvent() {
        // Submit taps reach onClick; item listeners route row taps to onClickItemView.
        $(R.id.tv_submit).listener(this);
        $(CommonAdapter.class).setOnItemListeners();

    }

    /**
     * Reads the mode flags from the intent and starts loading; the form itself is built later,
     * when the replies reach onBind.
     */
    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            //是否是详情
            mIsDetails = intent.getBooleanExtra(InvestmentIntent.Is_Details, false);
            //是否是活动
            mIsActivity = intent.getBooleanExtra(InvestmentIntent.Is_Activity, false);
            //是否是代理人报名
            isReplaceApply = intent.getBooleanExtra(InvestmentIntent.Is_Replace_Apply, false);
            //是否是临时签到
            mIsProvisionalRegistration = intent.getBooleanExtra(InvestmentIntent.Is_Provisional_Registration, false);
            //主题id
            mThemeId = intent.getStringExtra(InvestmentIntent.Theme_Id);
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);
            mNavBarView.setCenterText(R.string.common_activity_registration);

            // For an agent sign-up both the agent application and the activity details are
            // requested; only the agent reply builds the form, while the details reply just stores
            // the template.
            if (isReplaceApply) {
                $(ChamberInvestmentPromotionPresenter.class).agentApplyInfo(mId);
                $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId);

            } else {
                $(ChamberInvestmentPromotionPresenter.class).getActivityDetails(mId);

            }

        }


        // Runs after the title was set above, so in details mode its own title replaces it.
        initTopView();

    }

    /**
     * @param key
     * @param sender   请求或者返回的标记
     * @param info
     * @param result
     * @param extra
     * @param hasCache 此次返回是否包含缓存的数据
     * @return 是否接收此次请求返回的数据
     */
    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object result, Object extra, boolean hasCache) {

        // Normal submit reply: the form is hidden, the success view offers sharing and going back,
        // and the audit status is kept for the result returned by Other_Operate.
        if (key.equals("Registration_Submit_Activity")) {
            if (result instanceof InvestementActivityApplyInfo) {
                $(R.id.ll_content).visible(false);

                OperationResultView operationResultView = f(R.id.orv, OperationResultView.class);
                operationResultView.setOperationSuccess("")
                        .setMainOperate(ResUtils.getString(R.string.common_share_to_friend), true)
                        .setOtherOperate(ResUtils.getString(R.string.common_back_to_activity), true)
                        .show();

                mApplyStatus = ((InvestementActivityApplyInfo) result).getAuditStatus();
            }

        } else if (key.equals("Activity_Submit_Agent_Apply_Info")) {
            // Agent submit reply carries the status as a plain String instead of an apply info
            // object.
            if (result instanceof String) {
                $(R.id.ll_content).visible(false);

                OperationResultView operationResultView = f(R.id.orv, OperationResultView.class);
                operationResultView.setOperationSuccess("")
                        .setMainOperate(ResUtils.getString(R.string.common_share_to_friend), true)
                        .setOtherOperate(ResUtils.getString(R.string.common_back_to_activity), true)
                        .show();

                mApplyStatus = (String) result;
            }

        } else if ("Get_Card_List".equals(key)) {
            // Card list reply for a card row tap: a non-empty list opens the chooser dialog, while
            // an empty list or a reply of another type goes to the card list page instead.
            if (result instanceof List) {
                List<CardDetailsInfo> data = (List<CardDetailsInfo>) result;
                if (data.size() > 0) {
                    IChooseBusinessCardDialogProvider provider = $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardRegisterChooseBusinessCardDialogProvider");
                    provider.getChooseBusinessCardDialog(this, data).show();

                } else {

                    CardRouteUtil.goCardListActivity(this);
                }
            } else {
                CardRouteUtil.goCardListActivity(this);
            }
        } else if (key.equals("type_single_file_upload_2")) {
            // Only replies flagged as containing cached data are handled here.
            if (hasCache) {
                $(LoadingProxy.class).close();
                UploadFileInfo fileInfo = (UploadFileInfo) result;

                // Extension is the text after the last dot; for "plan.v2.pdf" lastIndexOf gives 7,
                // so substring(8) is "pdf". With no dot, lastIndexOf is -1 and the whole name is
                // used.
                String fileType = fileInfo.filename.substring(fileInfo.filename.lastIndexOf(".") + 1);
                // The file is appended to the row remembered in mPosition and marked "image" when
                // its extension is in the picture list, otherwise "file".
                getItems().get(mPosition).uploadFile.add(new InvestmentFileSelectInfo(fileInfo.url, fileInfo.filename, Arrays.asList(FileUtils.PICTURE_TYPE).contains(fileType) ? "image" : "file"));
                $(CommonAdapter.class).notifyItemChanged(mPosition);
                setSubmitStatus();
            }
        } else if ("Get_Activity_Details".equals(key)) {
            // In agent mode this reply only stores the template; the agent reply that follows
            // rebuilds it from the agent application.
            if (result instanceof ChamberInvestmentPromotionActivitiesInfo.ListDTO) {
                mRegistrationTemplateInfo = (ChamberInvestmentPromotionActivitiesInfo.ListDTO) result;
                if (!isReplaceApply) {
                    setTopInfo();
                    buildingTemplate();
                }

            }

        } else if ("Activity_Agent_Apply_Info".equals(key)) {
            if (result instanceof ChamberReplaceApplyInfo) {
                // The agent application is converted into the same template type, so the form code
                // below serves both sign-up paths.
                mRegistrationTemplateInfo = ActivityPromotionRegisterUtils.setActivityAgentApplyInfo(((ChamberReplaceApplyInfo) result));
                setTopInfo();
                buildingTemplate();
            }
        }


        return super.onBind(key, sender, info, result, extra, hasCache);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // A text edit reports its row index and value; the value is written back to that row so
        // submit and validation read it.
        if (event.isIt(ChamberEvent.Sign_Up_To_Edit)) {
            SignUpToEditInfo data = (SignUpToEditInfo) event.getData();
            getItems().get(data.index).inputValue = data.value;
            setSubmitStatus();
        } else if (event.isIt(CardEvent.Card_Choose_Business_Card_Register)) {
            // A business card was chosen in the card dialog: its id, background and image are kept
            // and pushed to every card row.
            CardDetailsInfo data = (CardDetailsInfo) event.getData();

            String cachePath = null;
            String cacheName = null;
            mDefaultBusinessCardId = data.getCardId();
            CardDetailsInfo.CardSkinVODTO cardSkinVO = data.getCardSkinVO();
            if (cardSkinVO != null) {
                CardDetailsInfo.SkinConfigDTO skinConfigDTO = cardSkinVO.getSkinConfig();
                if (skinConfigDTO != null) {
                    // Background URL is a fixed prefix joined to the skin's image path; it stays
                    // unchanged when the card has no skin or skin config.
                    mCardSkinUrlBg = "https://cdn.example/test" + skinConfigDTO.getBackgroundImage();
                }


            }
            Bitmap cardBitmap = data.getCardBitmap();
            // The card bitmap is saved to the app's external cache under a fixed name, so each
            // newly chosen card overwrites the previous file; without a bitmap, path and name stay
            // null on the rows.
            if (cardBitmap != null) {
                cachePath = getExternalCacheDir().getAbsolutePath();
                cacheName = "cardBitmapCache";
                BitmapUtils.save(cachePath, "cardBitmapCache", BitmapUtils.bmpToByteMiniArray(cardBitmap, true));

            }

            // The drawable is kept for card rows created later by setBusinessCard; existing rows
            // below receive the flag, background and cache location.
            mBusinessCardDrawable = data.getCardDrawable();
            mIsSelectCardTrue = true;
            ArrayList<SignKeyVOSDTOInfo> list = getItems();
            for (int i = 0; i < list.size(); i++) {
                // The list also holds the String header despite its declared type, so each element
                // is type-checked before its fields are touched.
                if (list.get(i) instanceof SignKeyVOSDTOInfo) {
                    if (6 == list.get(i).custom_type) {
                        list.get(i).isSelectCardTrue = mIsSelectCardTrue;
                        list.get(i).cardSkinUrlBg = mCardSkinUrlBg;
                        list.get(i).cachePath = cachePath;
                        list.get(i).cacheName = cacheName;
                        $(CommonAdapter.class).notifyItemChanged(i);
                    }

                }
            }

            setSubmitStatus();


        } else if (event.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
            // Outer position names the file-select row, inner position names the file within that
            // row's upload list.
            InvestmentFileSelectInfo data = (InvestmentFileSelectInfo) event.getData();
            mPosition = data.getOutPosition();
            getItems().get(mPosition).uploadFile.remove(data.getInPosition());
            $(CommonAdapter.class).notifyItemChanged(mPosition);

            setSubmitStatus();

        } else if (event.isIt(InvestmentEvent.Upload_File_Position)) {
            InvestmentFileSelectInfo data = (InvestmentFileSelectInfo) event.getData();
            // Remembered so the upload reply in onBind can add the file to this row; the chosen
            // file comes back through onActivityResult.
            mPosition = data.getOutPosition();
            FileUtils.openFileManager(this);

        } else if (event.isIt(CommonOperationEvent.Operate)) {
            // Sharing needs a logged-in user, so the share sheet is opened from the login
            // callback.
            LoginUtils.goLoginPage(this, success -> {
                if (mShareItemInfoList == null) {
                    mShareItemInfoList = new ArrayList<>();
                    ShareItemInfo shareItemInfo = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                    mShareItemInfoList.add(shareItemInfo);
                    ShareItemInfo shareItemInfo1 = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                    mShareItemInfoList.add(shareItemInfo1);
                }
                ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);

            });
        } else if (event.isIt(CommonOperationEvent.Other_Operate)) {
            // Back action of the result view: returns the audit status saved from the submit reply
            // to the calling screen.
            Intent intent = new Intent();
            intent.putExtra(ActivityIntents.Activity_Apply_Status, mApplyStatus);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {


        // Confirm button of a choice dialog; the dialog's MultipleChoiceInfo is read from the
        // clicked view's tag.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            Object data = view.getTag();

            if (data instanceof MultipleChoiceInfo) {

                MultipleChoiceInfo multipleChoiceInfo = (MultipleChoiceInfo) data;
                // Identifier is used as the adapter index of the row that opened the dialog.
                Integer identifier = multipleChoiceInfo.getIdentifier();
                List<MultipleChoiceInfo> list = multipleChoiceInfo.getSelectList();
                // Selected names become the row's displayed value and the matching keys are stored
                // separately in choiceKey for submission.
                StringBuilder nameInfo = ActivityPromotionRegisterUtils.getChoiceNameInfo(list);
                StringBuilder keyInfo = ActivityPromotionRegisterUtils.getChoiceKeyInfo(list);

                ArrayList<SignKeyVOSDTOInfo> items = getItems();
                items.get(identifier).inputValue = nameInfo.toString();
                items.get(identifier).choiceKey = keyInfo.toString();
                $(CommonAdapter.class).notifyItemChanged(identifier);
                setSubmitStatus();
            }

        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        //点击事件
        if (data instanceof SignKeyVOSDTOInfo) {
            SignKeyVOSDTOInfo item = ((SignKeyVOSDTOInfo) data);
            // Rows are read-only in details mode, so taps are ignored.
            if (mIsDetails) {
                return;
            }
            if (4 == item.custom_type) {//单选
                // One dialog instance is kept per row position; its options are filled only the
                // first time, so later taps reopen it with the earlier selection intact.
                List<MultipleChoiceInfo> list = $(MultipleChoiceDialog.class, String.valueOf(position)).getList();
                if (list == null || list.isEmpty()) {
                    MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                    multipleChoiceInfo.setList(ActivityPromotionRegisterUtils.getList(item, position));
                    $(MultipleChoiceDialog.class, String.valueOf(position)).setListData(multipleChoiceInfo)
                            .setIsMultipleChoice(false);
                }
                $(MultipleChoiceDialog.class, String.valueOf(position))

                        .show();
            } else if (5 == item.custom_type) {//多选
                List<MultipleChoiceInfo> list = $(MultipleChoiceDialog.class, String.valueOf(position)).getList();
                if (list == null || list.isEmpty()) {
                    MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                    multipleChoiceInfo.setList(ActivityPromotionRegisterUtils.getList(item, position));
                    $(MultipleChoiceDialog.class, String.valueOf(position)).setListData(multipleChoiceInfo);
                }
                $(MultipleChoiceDialog.class, String.valueOf(position)).show();
            } else if (6 == item.custom_type) {
                // Card rows fetch the user's cards first; the reply under Get_Card_List decides
                // between the chooser dialog and the card list page.
                $(CardPresenter.class).getCardList();

            }

        }


    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        if (R.id.tv_submit == id) {
            // Taps are ignored until setSubmitStatus has allowed submitting.
            if (!mIsCanSubmit) {
                return;
            }
            getSubmitInfo();

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on, with its request code, to the file upload helper,
        // which handles the result of the file manager opened for a file row.
        FileUtils.uploadFile(this, requestCode, resultCode, data);


    }

    /**
     * Details mode shows the status icon, hides the submit area and uses the details title.
     */
    private void initTopView() {
        if (mIsDetails) {
            mNavBarView.setCenterText(R.string.common_registration_details);

            $(R.id.iv_status).visible(true);
            $(R.id.fl_submit).visible(false);
        }
    }

    /**
     * 获取提交信息
     */
    private void getSubmitInfo() {
        // paramsMap holds the request body; inputMap and gson are passed to the helper that fills
        // the parameters from the rows.
        HashMap<String, Object> paramsMap = new HashMap<>();
        HashMap<String, Object> inputMap = new HashMap<>();
        Gson gson = new Gson();
        // Values set here go in first; the helper then adds the row values and the chosen card id.
        paramsMap.put("temporaryCheckIn", mIsProvisionalRegistration);
        paramsMap.put("isApplySuccessNotice", 1);

        ActivityPromotionRegisterUtils.getSubmitInfoMap(getItems(), paramsMap, inputMap, gson, mDefaultBusinessCardId);

        if (!TextUtils.isNull(mThemeId)) {
            paramsMap.put("sourceType", "5");
        }

        // Agent sign-ups and normal sign-ups use different endpoints; their replies arrive under
        // different keys in onBind.
        if (isReplaceApply) {
            $(ChamberInvestmentPromotionPresenter.class).submitAgentApplyInfo(mId, paramsMap);
        } else {
            $(ChamberInvestmentPromotionPresenter.class).activityAppliesActivity(mId, paramsMap);
        }


        // activityId is put after the request call and before the click log is built from the map.
        paramsMap.put("activityId", mId);

        ActivityLogUtils.sendT011ClickLog(GsonUtils.creatJsonString(paramsMap));

    }

    private void setTopInfo() {
        // Fills the header card from the template; activityStartTime must be a decimal number
        // string, since Long.parseLong throws on anything else, including null.
        $(R.id.tv_title).text(mRegistrationTemplateInfo.activityName);
        if (mRegistrationTemplateInfo.yshAddressVO != null) {
            $(R.id.tv_position).text(mRegistrationTemplateInfo.yshAddressVO.addressInfo);
        }

        $(R.id.iv_cover).widthDp(146).heightDp(99);
        $(R.id.tv_title).marginTopDp(2).maxLines(2);
        // This overwrites the address set above with province and city; the whole position row is
        // shown only when province is non-empty.
        $(R.id.tv_position).text(mRegistrationTemplateInfo.province + " " + mRegistrationTemplateInfo.city);

        $(R.id.ll_position).visible(!TextUtils.isNull(mRegistrationTemplateInfo.province));

        $(R.id.cl_top).bgRes(R.drawable.shape_8_bottom_left_right_solid_ffffff);
        $(R.id.rv).bgRes(R.drawable.shape_8_top_left_right_solid_ffffff);
        $(R.id.v_line).visible(true);
        $(R.id.tv_time).text(TimeUtils.getFormatMouthDay(Long.parseLong(mRegistrationTemplateInfo.activityStartTime)));
        $(R.id.iv_cover).image(mRegistrationTemplateInfo.listImage);

        f(R.id.ll_time, LinearLayout.class).setVisibility(View.VISIBLE);


    }

    /**
     * Rebuilds the adapter list from scratch each time a template arrives, so a second reply
     * replaces the rows instead of appending to them.
     */
    private void buildingTemplate() {

        $(CommonAdapter.class).getItems().clear();

        // With no template the list stays empty and the adapter is not notified.
        if (mRegistrationTemplateInfo == null) {
            return;
        }


        $(CommonAdapter.class).getItems().add(ResUtils.getString(R.string.investment_register_info));

        // When arriveType is "1" a counter row for the number of attendees is added, limited to
        // 1–99; it starts at "1" when filling in and shows the recorded attendance in details
        // mode.
        if ("1".equals(mRegistrationTemplateInfo.arriveType)) { //增加签到人数

            SignKeyVOSDTOInfo signKeyVOSDTOInfo = new SignKeyVOSDTOInfo();

            signKeyVOSDTOInfo.isEdit = !mIsDetails;
            signKeyVOSDTOInfo.custom_type = 3;
            signKeyVOSDTOInfo.maxUser = 99;
            signKeyVOSDTOInfo.minimize = 1;
            signKeyVOSDTOInfo.inputValue = mIsDetails ? mRegistrationTemplateInfo.attendance : "1";

            $(CommonAdapter.class).getItems().add(signKeyVOSDTOInfo);
        }
        LogUtils.d(this, "  " + mIsDetails);
        // Only the editable form is checked for submit readiness; details mode has no submit
        // button.
        if (mIsDetails) {
            setDetails();
        } else {
            setRegistration();

            setSubmitStatus();
        }


        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置报名表
     */
    private void setRegistration() {
        // Collects the field types seen, so a card row can still be added when the template has no
        // file field.
        List<Integer> list = new ArrayList<>();
        if (mRegistrationTemplateInfo.signKeyVOS != null) {
            // Template field type becomes the row view type: 1 becomes single choice (4), 0
            // becomes text (2) with auto-filled content, 2 becomes file select (7); other types
            // keep their current custom_type.
            for (int i = 0; i < mRegistrationTemplateInfo.signKeyVOS.size(); i++) {
                LogUtils.d(this, "    " + i + "  " + mRegistrationTemplateInfo.signKeyVOS.get(i).type);
                if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 1) {
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 4;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isActivity = mIsActivity;
                } else if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 0) {
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 2;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isActivity = mIsActivity;
                    ActivityPromotionRegisterUtils.setAutoFillContent(mRegistrationTemplateInfo.signKeyVOS.get(i), mRegistrationTemplateInfo);
                } else if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 2) {
                    // Called before the file row is added, so a card row, when created, sits just
                    // above the file field.
                    setBusinessCard();
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 7;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                    LogUtils.d(this, "  ");
                }


                list.add(mRegistrationTemplateInfo.signKeyVOS.get(i).type);
                $(CommonAdapter.class).getItems().add(mRegistrationTemplateInfo.signKeyVOS.get(i));
            }
            // signType must be non-null here, since equals is called on it; with signType "0" and
            // no file field the card row is added at the end.
            if (mRegistrationTemplateInfo.signType.equals("0") && !list.contains(2)) {
                setBusinessCard();
            }
            if (mIsActivity && mRegistrationTemplateInfo.signType.equals("1")) {
                setBusinessCard();
            }
        }
    }

    /**
     * 展示详情
     */
    private void setDetails() {
        // Details mode shows each submitted key and value as a read-only text row.
        if (mRegistrationTemplateInfo.vos != null) {
            for (int i = 0; i < mRegistrationTemplateInfo.vos.size(); i++) {

                mRegistrationTemplateInfo.vos.get(i).title = mRegistrationTemplateInfo.vos.get(i).signKey;
                mRegistrationTemplateInfo.vos.get(i).inputValue = mRegistrationTemplateInfo.vos.get(i).signValue;

            }
            for (int i = 0; i < mRegistrationTemplateInfo.vos.size(); i++) {
                mRegistrationTemplateInfo.vos.get(i).custom_type = 2;
                mRegistrationTemplateInfo.vos.get(i).isEdit = !mIsDetails;

                $(CommonAdapter.class).getItems().add(mRegistrationTemplateInfo.vos.get(i));
            }
        }
        // When an apply time exists, an extra section with the submit time is appended; applyTime
        // must parse as a long.
        if (!TextUtils.isNull(mRegistrationTemplateInfo.applyTime)) {
            $(CommonAdapter.class).getItems().add(ResUtils.getString(R.string.investment_register_other));


            SignKeyVOSDTOInfo signKeyVOSDTOInfo = new SignKeyVOSDTOInfo();

            signKeyVOSDTOInfo.title = ResUtils.getString(R.string.investment_commit_time);
            signKeyVOSDTOInfo.isEdit = !mIsDetails;
            signKeyVOSDTOInfo.custom_type = 2;
            signKeyVOSDTOInfo.inputValue = TimeUtils.getFormatDate(Long.parseLong(mRegistrationTemplateInfo.applyTime));
            $(CommonAdapter.class).getItems().add(signKeyVOSDTOInfo);
        }
    }

    /**
     * 设置名片夹
     */
    private void setBusinessCard() {
        // The flag is cleared on the first call and never set again, so at most one card row is
        // created while this screen lives.
        if (mIsOnlyAddOneCard) {
            mIsOnlyAddOneCard = false;
            // A card row is created only when the template's signNeedCard is "1"; it starts with
            // the template card id and any card already chosen.
            if (!TextUtils.isNull(mRegistrationTemplateInfo.signNeedCard)) {
                if (mRegistrationTemplateInfo.signNeedCard.equals("1")) {
                    SignKeyVOSDTOInfo signKeyVOSDTOInfo = new SignKeyVOSDTOInfo();
                    signKeyVOSDTOInfo.isEdit = !mIsDetails;
                    signKeyVOSDTOInfo.custom_type = 6;
                    signKeyVOSDTOInfo.inputValue = mRegistrationTemplateInfo.ipCardId;
                    signKeyVOSDTOInfo.cardDrawable = mBusinessCardDrawable;
                    signKeyVOSDTOInfo.isSelectCardTrue = mIsSelectCardTrue;
                    signKeyVOSDTOInfo.cardSkinUrlBg = mCardSkinUrlBg;


                    $(CommonAdapter.class).getItems().add(signKeyVOSDTOInfo);
                }
            }

        }

    }

    /**
     * The cast is unchecked: the list also holds the String header, so callers must index only
     * positions that hold rows or check the type first.
     */
    public ArrayList<SignKeyVOSDTOInfo> getItems() {
        return (ArrayList<SignKeyVOSDTOInfo>) $(CommonAdapter.class).getItems();

    }

    /**
     * Recomputes mIsCanSubmit after each change to the rows or the chosen card, and recolours the
     * submit button to match.
     */
    private void setSubmitStatus() {
        // Outside activity mode the form is not judged: submitting is allowed and the button keeps
        // its colour.
        if (!mIsActivity) {
            mIsCanSubmit = true;
            return;
        }
        // In activity mode the helper judges the rows, the chosen card id and the template; true
        // gives the theme background, false the grey one.
        boolean isSubmitStatus = ActivityPromotionRegisterUtils.setSubmitStatuValue(getItems(), mDefaultBusinessCardId, mRegistrationTemplateInfo);
        if (isSubmitStatus) {
            mIsCanSubmit = true;
            $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme);
        } else {
            mIsCanSubmit = false;
            $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_e7e7e7);
        }
    }

    /**
     * 分享成功上报
     *
     * @param id
     */
    private void postShareActivity(String id) {
        // The share is reported only when an activity id is known.
        if (TextUtils.isNull(id)) {
            return;
        }

        ActivityRequest activityRequest = new ActivityRequest();
        activityRequest.setActivityId(id);
        $(ActivityPresenter.class).postShareActivity(activityRequest);
    }

    /**
     * Uses the activity's list image for the share and falls back to the fixed share picture when
     * it is empty.
     */
    private String getShareListImage() {
        String listImage = mRegistrationTemplateInfo.listImage;

        if (TextUtils.isNull(listImage)) {
            return Share_Picture_Url;
        }

        return listImage;
    }
}
