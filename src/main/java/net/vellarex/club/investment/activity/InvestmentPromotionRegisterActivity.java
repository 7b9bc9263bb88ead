/*
 * Shows a registration form for an investment-promotion or activity event, built from a server
 * template, and submits what the user enters. initData reads the intent flags and asks the
 * presenter for a template or for an existing registration; onBind stores the reply, fills the
 * header in setTopInfo and rebuilds the adapter list in buildingTemplate. That adapter item list
 * is the shared state: each SignKeyVOSDTOInfo carries a custom_type that picks its view type, its
 * click handling, its submit handling and its validation rule. User edits arrive through dialog
 * callbacks, bus events and onActivityResult, each updating an item and then calling
 * setSubmitStatus. getSubmitInfo then validates the items and posts them, and mIsActivity picks
 * which of two parallel presenter calls is used at every step.
 */
package net.vellarex.club.investment.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonactivity.request.ActivityRequest;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.provider.IChooseBusinessCardDialogProvider;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commoninvestment.bean.ChamberInvestmentPromotionRegisterInfo;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.commoninvestment.bean.RegisterSelectPathInfo;
import net.vellarex.club.commoninvestment.bean.SignKeyVOSDTOInfo;
import net.vellarex.club.commoninvestment.event.InvestmentEvent;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commoninvestment.presenter.ChamberInvestmentPromotionPresenter;
import net.vellarex.club.commonupload.bean.UploadFileInfo;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.MultipleChoiceDialog;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.form.FormTitleView;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.OperationResultView;
import net.vellarex.club.investment.R;
import net.vellarex.club.commonysh.utils.UriUtils;
import net.vellarex.club.investment.widget.InvestmentCounterView;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleView;
import net.vellarex.club.investment.widget.InvestmentVerticalEditView;
import net.vellarex.commonchamber.bean.SignUpToEditInfo;
import net.vellarex.commonchamber.event.ChamberEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * des 招商
 */
public class InvestmentPromotionRegisterActivity extends BaseActivity<CommonHolder> {
    /**
     * Event id from the intent; the same value is used to load the form, to submit it and to
     * report a share.
     */
    private String mId = "";
    /**
     * Share targets, built on the first Operate event in activity mode and reused for later
     * shares.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    /**
     * Fallback share image, used when the template has no listImage.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * True when showing an existing registration read-only: clicks on items are ignored, the
     * submit bar is hidden and the details endpoints are called.
     */
    private boolean mIsDetails;
    /**
     * Local paths of uploaded files with their item positions; this class only appends to it.
     */
    private List<RegisterSelectPathInfo> mSelectPath;
    private NavBarView mNavBarView;
    /**
     * Uri path of the file currently uploading, set just before the upload starts and cleared when
     * the upload reply arrives.
     */
    private String mUpLoadingFilePath;
    /**
     * Adapter index of the attachment item that upload results and file-delete events act on; only
     * setPosition assigns it, so it must be set before either arrives.
     */
    private int mPosition;
    /**
     * Extensions accepted for upload, besides PICTURE_TYPE. Matching is exact and case-sensitive,
     * so "PDF" does not match.
     */
    private final String[] FILE_TYPE = {"pdf", "word", "excel", "ppt", "txt", "doc", "docx", "xls", "xlsx", "pptx"};
    /**
     * Also decides the stored kind of an uploaded file: an extension in this list is tagged
     * "image", any other "file".
     */
    private final String[] PICTURE_TYPE = {"bmp", "jpg", "png", "jpeg"};
    /**
     * Gate for the submit click, kept up to date by setSubmitStatus.
     */
    private boolean mIsCanSubmit = false;
    /**
     * Background URL of the chosen card, built from a fixed prefix plus the skin's background
     * image path.
     */
    private String mCardSkinUrlBg;
    private boolean mIsSelectCardTrue;
    /**
     * Lets setBusinessCard add at most one card row; nothing in this class sets it back to true.
     */
    private boolean mIsOnlyAddOneCard = true;
    /**
     * Id of the card the user picked; sent as ipCardId and, while empty, blocks submit when the
     * template needs a card.
     */
    private String mDefaultBusinessCardId;
    private Drawable mBusinessCardDrawable;
    /**
     * Last template or details reply; it stays null until the first onBind, and the share handlers
     * do nothing while it is null.
     */
    private ChamberInvestmentPromotionRegisterInfo mRegistrationTemplateInfo;
    /**
     * Activity mode: changes the endpoints, nav bar title, header layout, validation rules and the
     * result-page actions.
     */
    private boolean mIsActivity;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The layout resource id is returned rather than an inflated view; the base class is left
        // to inflate it.
        return R.layout.investment_activity_register;
    }

    @Override
    public void initLayout() {
        // The view type numbers registered here equal the values returned by
        // mOnGetItemViewTypeListener, so a row's custom_type is its view type; 1 is the String
        // section title.
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(FormTitleView.class, 1)
                .layout(InvestmentVerticalEditView.class, 2)
                .layout(InvestmentCounterView.class, 3)
                .layout(InvestmentVerticalEditView.class, 5)
                .layout(InvestmentVerticalEditView.class, 4)
                .layout(InvestmentVerticalEditView.class, 6)
                .layout(InvestmentFileSelectTitleView.class, 7)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        // setOnItemListeners routes item clicks to onClickItemView.
        $(R.id.tv_submit).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Each of the four flag combinations sends exactly one request, and the reply is handled
        // in onBind; with no intent nothing is requested and the list stays empty.
        Intent intent = getIntent();
        if (intent != null) {
            mIsDetails = intent.getBooleanExtra(InvestmentIntent.Is_Details, false);
            mIsActivity = intent.getBooleanExtra(InvestmentIntent.Is_Activity, false);
            mIsProvisionalRegistration = intent.getBooleanExtra(InvestmentIntent.Is_Provisional_Registration, false);
            LogUtils.d("initData", "        " + mIsDetails);
            // The extra may be missing, in which case mId becomes null rather than the empty
            // default.
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);
            // Sets the activity title first; in details mode initTopView, which runs after this,
            // overwrites it with the details title.
            if (mIsActivity) {
                mNavBarView.setCenterText(R.string.common_activity_registration);
                mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);
            }
            if (mIsActivity) {
                if (mIsDetails) {
                    $(ChamberInvestmentPromotionPresenter.class).appliesDetailsActivity(mId);
                } else {
                    $(ChamberInvestmentPromotionPresenter.class).getRegistrationTemplateActivity(mId);
                }
            } else {
                if (mIsDetails) {
                    $(ChamberInvestmentPromotionPresenter.class).appliesDetails(mId);
                } else {
                    $(ChamberInvestmentPromotionPresenter.class).getRegistrationTemplate(mId);
                }
            }
        }
        // Runs after the flags are read, since it depends on mIsDetails.
        initTopView();
        mSelectPath = new ArrayList<>();
    }

    /**
     * Only way mPosition changes; upload results and delete events use the index stored here.
     */
    public void setPosition(int position) {
        this.mPosition = position;
    }

    //初始化topView
    private void initTopView() {
        // Details mode shows the status icon and removes the submit bar, so getSubmitInfo cannot
        // be reached from the button.
        if (mIsDetails) {
            mNavBarView.setCenterText(R.string.common_registration_details);
            $(R.id.iv_status).visible(true);
            $(R.id.fl_submit).visible(false);

        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps are dropped while setSubmitStatus reports a blocking empty field.
        if (R.id.tv_submit == v.getId()) {
            if (!mIsCanSubmit) {
                return;
            }
            getSubmitInfo();
        }
    }

    //获取提交信息
    private void getSubmitInfo() {
        // Walks the adapter items in order and builds the request body; the first required field
        // found empty shows its own msgAlert and cancels the whole submit. In activity mode only
        // items flagged checked are required, otherwise every text or choice item is.
        HashMap<String, Object> dataMap = new HashMap<>();
        Map<Object, Object> columnData = new HashMap<>();
        Gson gson = new Gson();
        // temporaryCheckIn comes from the intent flag; isApplySuccessNotice is always sent as 1.
        dataMap.put("temporaryCheckIn", mIsProvisionalRegistration);
        dataMap.put("isApplySuccessNotice", 1);
        ArrayList<Object> mList = (ArrayList<Object>) $(CommonAdapter.class).getItems();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof SignKeyVOSDTOInfo) {
                if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 3) {
                    // Attendance row value, started at "1" by buildingTemplate and limited to
                    // 1..99, sent as a number outside columnData.
                    dataMap.put("attendance", Integer.parseInt(((SignKeyVOSDTOInfo) mList.get(i)).inputValue));
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 4 || ((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 5) {
                    // Choice rows are stored under their key with the joined display names.
                    // Example in activity mode: a checked row with empty inputValue shows its
                    // msgAlert and returns, while an unchecked empty row is stored with its empty
                    // value.
                    if (TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).inputValue) && ((SignKeyVOSDTOInfo) mList.get(i)).checked && mIsActivity) {
                        ToastUtils.showToast(((SignKeyVOSDTOInfo) mList.get(i)).msgAlert);
                        return;
                    } else {
                        // Outside activity mode the checked flag is ignored, so any empty choice
                        // row stops the submit.
                        if (TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).inputValue) && !mIsActivity) {
                            ToastUtils.showToast(((SignKeyVOSDTOInfo) mList.get(i)).msgAlert);
                            return;
                        } else {
                            columnData.put(((SignKeyVOSDTOInfo) mList.get(i)).key, ((SignKeyVOSDTOInfo) mList.get(i)).inputValue);
                        }
                    }
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 6) {
                    // Card row: the chosen card id is sent, or null if none was picked; the row's
                    // own fields are not sent.
                    dataMap.put("ipCardId", mDefaultBusinessCardId);
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 7) {
                    // Attachment rows put the whole uploadFile list into columnData, so Gson
                    // writes it as a JSON array of file entries.
                    columnData.put(((SignKeyVOSDTOInfo) mList.get(i)).key, ((SignKeyVOSDTOInfo) mList.get(i)).uploadFile);
                } else {
                    // Text rows and any other custom_type follow the same required-field rule as
                    // choice rows.
                    if (TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).inputValue) && ((SignKeyVOSDTOInfo) mList.get(i)).checked && mIsActivity) {
                        ToastUtils.showToast(((SignKeyVOSDTOInfo) mList.get(i)).msgAlert);
                        return;
                    } else {
                        if (TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).inputValue) && !mIsActivity) {
                            ToastUtils.showToast(((SignKeyVOSDTOInfo) mList.get(i)).msgAlert);
                            return;
                        } else {
                            columnData.put(((SignKeyVOSDTOInfo) mList.get(i)).key, ((SignKeyVOSDTOInfo) mList.get(i)).inputValue);
                        }
                    }
                }
                // columnData is serialised again after every item, so the string sent is the one
                // written after the last SignKeyVOSDTOInfo; with no such item the key is absent.
                String s = gson.toJson(columnData);
                dataMap.put("columnData", s);
            }
        }
        if (mIsActivity) {
            $(ChamberInvestmentPromotionPresenter.class).activityAppliesActivity(mId, dataMap);
        } else {
            $(ChamberInvestmentPromotionPresenter.class).activityApplies(mId, dataMap);
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the right button of a dialog whose view tag is a MultipleChoiceInfo is handled; its
        // identifier is the adapter position written by getList.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            Object tag = view.getTag();
            if (tag instanceof MultipleChoiceInfo) {
                MultipleChoiceInfo multipleChoiceInfo = (MultipleChoiceInfo) tag;
                Integer position = multipleChoiceInfo.getIdentifier();
                List<MultipleChoiceInfo> mList = multipleChoiceInfo.getSelectList();
                // Example: picks with key "a" value "Red" and key "b" value "Blue" give inputValue
                // "Red,Blue", shown in the row, and choiceKey "a,b", which setSubmitStatus checks.
                StringBuilder choiceNames = getChoiceNameInfo(mList);
                StringBuilder choiceKeys = getChoiceKeyInfo(mList);
                ArrayList<Object> mData = (ArrayList<Object>) $(CommonAdapter.class).getItems();
                ((SignKeyVOSDTOInfo) mData.get(position)).inputValue = choiceNames.toString();
                ((SignKeyVOSDTOInfo) mData.get(position)).choiceKey = choiceKeys.toString();
                $(CommonAdapter.class).notifyItemChanged(position);
                setSubmitStatus();
            }
        }
    }

    //选择类型key的拼接
    private StringBuilder getChoiceKeyInfo(List<MultipleChoiceInfo> mList) {
        // Joins keys with commas and no trailing separator; a null or empty list gives an empty
        // builder, which clears choiceKey.
        StringBuilder data = new StringBuilder();
        if (mList != null) {
            for (int j = 0; j < mList.size(); j++) {
                if (j == 0) {
                    data.append(mList.get(j).getKey());
                } else {
                    data.append(",").append(mList.get(j).getKey());
                }
            }
        }
        return data;
    }

    //选择类型名字的拼接
    private StringBuilder getChoiceNameInfo(List<MultipleChoiceInfo> mList) {
        // Same joining as getChoiceKeyInfo but over the display values, producing the row text.
        StringBuilder data = new StringBuilder();
        if (mList != null) {
            for (int j = 0; j < mList.size(); j++) {
                if (j == 0) {
                    data.append(mList.get(j).getValue());
                } else {
                    data.append(",").append(mList.get(j).getValue());
                }
            }
        }
        return data;
    }

    /**
     * Passes custom_type 2 to 7 through unchanged as the view type and maps String items to the
     * section title type 1; anything else, including a SignKeyVOSDTOInfo with custom_type 1, gets
     * -1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            if (item instanceof SignKeyVOSDTOInfo) {
                int customType = ((SignKeyVOSDTOInfo) item).custom_type;
                if (2 == customType) {
                    return 2;
                } else if (3 == customType) {
                    return 3;
                } else if (6 == customType) {
                    return 6;
                } else if (7 == customType) {
                    return 7;
                } else if (4 == customType) {
                    return 4;
                } else if (5 == customType) {
                    return 5;
                } else {
                    return -1;
                }
            } else if (item instanceof String) {
                return 1;
            }
            return -1;
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Opens the editor for a row: custom_type 4 opens a single-choice dialog, 5 a
        // multiple-choice one, 6 requests the card list; other types do nothing here.
        if (item instanceof SignKeyVOSDTOInfo) {
            SignKeyVOSDTOInfo info = (SignKeyVOSDTOInfo) item;
            if (mIsDetails) {
                return;
            }
            int customType = info.custom_type;
            if (4 == customType) {
                // One dialog per adapter position; options are filled only while it has none, so
                // earlier picks stay in the dialog when it is reopened.
                List<MultipleChoiceInfo> mListItem = $(MultipleChoiceDialog.class, String.valueOf(position)).getList();
                if (mListItem == null || mListItem.isEmpty()) {
                    MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                    multipleChoiceInfo.setList(getList(info, position));
                    $(MultipleChoiceDialog.class, String.valueOf(position)).setListData(multipleChoiceInfo).setIsMultipleChoice(false);
                }
                $(MultipleChoiceDialog.class, String.valueOf(position)).show();
            } else if (5 == customType) {
                List<MultipleChoiceInfo> mListItem = $(MultipleChoiceDialog.class, String.valueOf(position)).getList();
                if (mListItem == null || mListItem.isEmpty()) {
                    MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                    multipleChoiceInfo.setList(getList(info, position));
                    $(MultipleChoiceDialog.class, String.valueOf(position)).setListData(multipleChoiceInfo);
                }
                $(MultipleChoiceDialog.class, String.valueOf(position)).show();
            } else if (6 == customType) {
                // The list arrives in onBind under "Get_Card_List".
                $(CardPresenter.class).getCardList();
            }
        }
    }

    //获取list
    private List<MultipleChoiceInfo> getList(SignKeyVOSDTOInfo info, int position) {
        // Options come from selects when present; otherwise, in activity mode only, msgAlert is
        // read as a JSON array of objects, and if neither applies the list is empty. Each option
        // keeps the row position so onDialog can find the row.
        List<MultipleChoiceInfo> mList = new ArrayList<>();
        if (info.selects != null) {
            for (int i = 0; i < info.selects.size(); i++) {
                MultipleChoiceInfo mChoiceInfo = new MultipleChoiceInfo();
                mChoiceInfo.setIdentifier(position);
                mChoiceInfo.setKey(info.selects.get(i).key);
                mChoiceInfo.setValue(info.selects.get(i).value);
                mList.add(mChoiceInfo);
            }
        } else {
            if (info.msgAlert != null && mIsActivity) {
                JsonArray jsonArray = JsonParser.parseString(info.msgAlert).getAsJsonArray();
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Relies on each element having the key field first and the value field
                    // second, with no comma or colon inside either text. Example:
                    // {"key":"a","value":"Red"} splits into "a" with quotes stripped and "Red"}
                    // with the quote and brace stripped, giving key a and value Red.
                    String mString = jsonArray.get(i).toString();
                    String[] strings = mString.split(",");
                    String[] temporaryArray = strings[0].split(":");
                    String[] temporaryArray2 = strings[1].split(":");
                    MultipleChoiceInfo info1 = new MultipleChoiceInfo();
                    info1.setIdentifier(position);
                    info1.setKey(temporaryArray[1].substring(1, temporaryArray[1].length() - 1));
                    info1.setValue(temporaryArray2[1].substring(1, temporaryArray2[1].length() - 2));
                    mList.add(info1);
                }
            }
        }
        return mList;
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Template and details replies share one path: store the reply, fill the header, rebuild
        // the list.
        if (tag.equals("Registration_Template") ||
                tag.equals("Registration_Details") ||
                tag.equals("Registration_Template_Activity") ||
                tag.equals("Registration_Details_Activity")
        ) {
            if (data instanceof ChamberInvestmentPromotionRegisterInfo) {
                mRegistrationTemplateInfo = (ChamberInvestmentPromotionRegisterInfo) data;
                setTopInfo();
                buildingTemplate();
            }
        } else if (tag.equals("Registration_Submit") && isSuccess) {
            // Successful submit hides the form and shows the result view with a single
            // check-schedule action.
            $(R.id.ll_content).visible(false);
            f(R.id.orv, OperationResultView.class)
                    .setOperationSuccess("")
                    .setMainOperate(ResUtils.getString(R.string.common_check_schedule), true)
                    .show();
        } else if (tag.equals("Registration_Submit_Activity") && isSuccess) {
            // In activity mode the result view offers sharing and a return to the activity
            // instead.
            $(R.id.ll_content).visible(false);
            f(R.id.orv, OperationResultView.class)
                    .setOperationSuccess("")
                    .setMainOperate(ResUtils.getString(R.string.common_share_to_friend), true)
                    .setOtherOperate(ResUtils.getString(R.string.common_back_to_activity), true)
                    .show();
        } else if ("Get_Card_List".equals(tag)) {
            if (data instanceof List) {
                List<CardDetailsInfo> mList = (List<CardDetailsInfo>) data;
                // An empty card list or a reply that is not a list opens the card list screen
                // instead of the choose dialog.
                if (mList.size() > 0) {
                    $(IChooseBusinessCardDialogProvider.class, "/ysh_club_card/dialog/CardRegisterChooseBusinessCardDialogProvider")
                            .getChooseBusinessCardDialog(this, mList).show();
                } else {
                    CardRouteUtil.goCardListActivity(this);
                }
            } else {
                CardRouteUtil.goCardListActivity(this);
            }
        } else if (tag.equals("type_single_file_upload_2")) {
            // 关闭加载框
            if (isSuccess) {
                $(LoadingProxy.class).close();
                UploadFileInfo mUploadFileInfo = (UploadFileInfo) data;
                // Extension is the text after the last dot of the returned filename; a name with
                // no dot uses the whole name, which then counts as "file".
                String type = mUploadFileInfo.filename.substring(mUploadFileInfo.filename.lastIndexOf(".") + 1);
                ((SignKeyVOSDTOInfo) ((ArrayList<Object>) $(CommonAdapter.class).getItems()).get(mPosition)).uploadFile.add(
                        new InvestmentFileSelectInfo(
                                mUploadFileInfo.url,
                                mUploadFileInfo.filename,
                                Arrays.asList(PICTURE_TYPE).contains(type) ? "image" : "file"
                        ));
                // Redraws the attachment row and rechecks submit, since a required attachment may
                // now be present.
                $(CommonAdapter.class).notifyItemChanged(mPosition);
                setSubmitStatus();
                if (!TextUtils.isNull(mUpLoadingFilePath)) {
                    mSelectPath.add(new RegisterSelectPathInfo(mUpLoadingFilePath, mPosition));
                }

            }
            // Cleared whether or not the upload succeeded, so the next upload starts with no stale
            // path.
            mUpLoadingFilePath = "";
        }
        // super.onBind always runs and its result is returned, after every branch above.
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Edited text comes with the adapter index of its row; only inputValue is replaced.
        if (event.isIt(ChamberEvent.Sign_Up_To_Edit)) {
            //获取编辑后的字段
            SignUpToEditInfo signUpToEditInfo = (SignUpToEditInfo) event.getData();
            ((SignKeyVOSDTOInfo) ((ArrayList<Object>) $(CommonAdapter.class).getItems()).get(signUpToEditInfo.index)).inputValue = signUpToEditInfo.value;
            setSubmitStatus();
        } else if (event.isIt(CardEvent.Card_Choose_Business_Card_Register)) {
            CardDetailsInfo cardDetailsInfo = (CardDetailsInfo) event.getData();
            // Picking a card stores its id and skin background, caches the card image and marks
            // every card row (custom_type 6) as selected.
            mDefaultBusinessCardId = cardDetailsInfo.getCardId();
            CardDetailsInfo.CardSkinVODTO cardSkinVO = cardDetailsInfo.getCardSkinVO();
            if (cardSkinVO != null) {
                CardDetailsInfo.SkinConfigDTO skinConfig = cardSkinVO.getSkinConfig();
                if (skinConfig != null) {
                    String bgImageUrl = skinConfig.getBackgroundImage();
                    mCardSkinUrlBg = "https://cdn.example/test" + bgImageUrl;
                }
            }
            Bitmap cardBitmap = cardDetailsInfo.getCardBitmap();
            // Both stay null when the card has no bitmap, and the card rows then get null cache
            // fields.
            String cachePath = null, cacheKey = null;
            if (cardBitmap != null) {
                cachePath = getExternalCacheDir().getAbsolutePath();
                cacheKey = "cardBitmapCache";
                //将名片bitmap加入本地缓存
                BitmapUtils.save(cachePath, cacheKey, BitmapUtils.bmpToByteMiniArray(cardBitmap, true));
            }
            // Kept for card rows created later by setBusinessCard; rows already in the list
            // receive the cache path and name instead.
            mBusinessCardDrawable = cardDetailsInfo.getCardDrawable();
            mIsSelectCardTrue = true;
            ArrayList<Object> mList = ((ArrayList<Object>) $(CommonAdapter.class).getItems());
            for (int position = 0; position < mList.size(); position++) {
                if (mList.get(position) instanceof SignKeyVOSDTOInfo) {
                    if (((SignKeyVOSDTOInfo) mList.get(position)).custom_type == 6) {
                        ((SignKeyVOSDTOInfo) mList.get(position)).isSelectCardTrue = mIsSelectCardTrue;
                        ((SignKeyVOSDTOInfo) mList.get(position)).cardSkinUrlBg = mCardSkinUrlBg;
                        ((SignKeyVOSDTOInfo) mList.get(position)).cachePath = cachePath;
                        ((SignKeyVOSDTOInfo) mList.get(position)).cacheName = cacheKey;
                        $(CommonAdapter.class).notifyItemChanged(position);
                    }
                }
            }
            setSubmitStatus();
        } else if (event.isIt(InvestmentEvent.Delete_Upload_File_Position)) {
            // The event data is an index into the uploadFile list of the item at mPosition, not an
            // adapter position.
            int position = (int) event.getData();
            ((SignKeyVOSDTOInfo) ((ArrayList<Object>) $(CommonAdapter.class).getItems()).get(mPosition)).uploadFile.remove(position);
            $(CommonAdapter.class).notifyItemChanged(mPosition);
            setSubmitStatus();
        } else if (event.isIt(CommonOperationEvent.Operate)) {
            // In activity mode the share sheet opens after the login check; otherwise the screen
            // closes with RESULT_OK.
            if (mIsActivity) {
                LoginUtils.goLoginPage(this, isLogin -> {
                    if (mShareItemInfoList == null) {
                        mShareItemInfoList = new ArrayList<>();
                        ShareItemInfo mShareItemInfo = ShareItemInfo.build("\u5fae\u4fe1", "\u5206\u4eab", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                        mShareItemInfoList.add(mShareItemInfo);
                        ShareItemInfo mShareItemInfo2 = ShareItemInfo.build("\u5fae\u4fe1\u670b\u53cb\u5708", "\u5206\u4eab", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                        mShareItemInfoList.add(mShareItemInfo2);
                    }
                    ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
                });
            } else {
                this.setResult(Activity.RESULT_OK);
                this.finish();
            }
        } else if (event.isIt(CommonOperationEvent.Other_Operate)) {
            this.setResult(Activity.RESULT_OK);
            this.finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 2064 with a Uri is handled; the file is
        // uploaded only if its extension is in FILE_TYPE or PICTURE_TYPE.
        if (resultCode == Activity.RESULT_OK && requestCode == 2064) {
            if (data.getData() != null) {
                try {
                    Uri mUri = data.getData();
                    String path = UriUtils.getFileAbsolutePath(this, mUri);
                    // Example: "notes.txt" gives "txt" and uploads, while "photo.PNG" gives "PNG"
                    // and shows the unsupported-file toast.
                    String fileType = path.substring(path.lastIndexOf(".") + 1);
                    LogUtils.d("上传文件", "fileType  " + fileType);
                    if (Arrays.asList(FILE_TYPE).contains(fileType) || Arrays.asList(PICTURE_TYPE).contains(fileType)) {
                        // The Uri path is stored rather than the resolved absolute path, and
                        // onBind records it once the upload succeeds.
                        mUpLoadingFilePath = mUri.getPath();
                        $(LoadingProxy.class).show(false);
                        $(UploadPresenter.class).uploadFile(new File(path));
                    } else {
                        ToastUtils.showToast(R.string.common_file_nonsupport_tip);
                    }
                } catch (Exception e) {
                    ToastUtils.showToast(R.string.common_file_nonsupport_tip);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // After the base back handling, every form item is reset: attachment rows lose their
        // files, all other rows get an empty inputValue.
        super.onBackPressed();
        ArrayList<Object> mList = (ArrayList<Object>) $(CommonAdapter.class).getItems();
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof SignKeyVOSDTOInfo) {
                if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 7) {
                    ((SignKeyVOSDTOInfo) mList.get(i)).uploadFile.clear();
                } else {
                    ((SignKeyVOSDTOInfo) mList.get(i)).inputValue = "";
                }
            }

        }
    }

    /**
     * Installed only in activity mode; only the first left button acts, routing to onBackPressed,
     * and every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            onBackPressed();
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo info) {
            return false;
        }
    };

    //选择分享之后的类型
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object shareView, OnShareResultListener refreshListener, OnDialogListener onDialogListener) {
            // Handles two media labels, each only for the same action label; the first passes
            // false and the activity name as the third argument, the second passes true and the
            // name as the second argument. Both fall back to Share_Picture_Url without a list
            // image, then report the share and close the loading view.
            String shareType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            if ("\u5fae\u4fe1".equals(shareType)) {
                if ("\u5206\u4eab".equals(actionType)) {
                    if (mRegistrationTemplateInfo == null) {
                        return;
                    }
                    String imgUrl = mRegistrationTemplateInfo.listImage;
                    if (TextUtils.isNull(imgUrl)) {
                        imgUrl = Share_Picture_Url;
                    }
                    ShareUtils.shareActivityUrl(false, "", mRegistrationTemplateInfo.activityName, mId, imgUrl, null);
                    postShareActivity(mId);
                    $(LoadingProxy.class).close();
                }
            } else if ("\u5fae\u4fe1\u670b\u53cb\u5708".equals(shareType)) {
                if ("\u5206\u4eab".equals(actionType)) {
                    if (mRegistrationTemplateInfo == null) {
                        return;
                    }
                    String imgUrl = mRegistrationTemplateInfo.listImage;
                    if (TextUtils.isNull(imgUrl)) {
                        imgUrl = Share_Picture_Url;
                    }
                    ShareUtils.shareActivityUrl(true, mRegistrationTemplateInfo.activityName, "", mId, imgUrl, null);
                    postShareActivity(mId);
                    $(LoadingProxy.class).close();
                }
            }
        }
    };

    //分享活动
    private void postShareActivity(String id) {
        // Skips the share report when the id is null or empty.
        if (TextUtils.isNull(id)) {
            return;
        }
        ActivityRequest request = new ActivityRequest();
        request.setActivityId(id);
        $(ActivityPresenter.class).postShareActivity(request);
    }

    /**
     * Read from the intent in initData and sent as temporaryCheckIn in every submit.
     */
    private boolean mIsProvisionalRegistration;

    private void setTopInfo() {
        // The address line is set first; in activity mode it is replaced by province and city, and
        // that row is hidden when province is empty.
        $(R.id.tv_title).text(mRegistrationTemplateInfo.activityName);
        if (mRegistrationTemplateInfo.yshAddressVO != null) {
            $(R.id.tv_position).text(mRegistrationTemplateInfo.yshAddressVO.addressInfo);
        }
        if (mIsActivity) {
            $(R.id.iv_cover).widthDp(146).heightDp(99);
            $(R.id.tv_title).marginTopDp(2).maxLines(2);
            $(R.id.tv_position).text(mRegistrationTemplateInfo.province + " " + mRegistrationTemplateInfo.city);
            $(R.id.ll_position).visible(!TextUtils.isNull(mRegistrationTemplateInfo.province));
            $(R.id.cl_top).bgRes(R.drawable.shape_8_bottom_left_right_solid_ffffff);
            $(R.id.rv).bgRes(R.drawable.shape_8_top_left_right_solid_ffffff);
            $(R.id.v_line).visible(true);
            // activityStartTime must hold a number; Long.parseLong throws on an empty or
            // non-numeric value.
            $(R.id.tv_time).text(TimeUtils.getFormatMouthDay(Long.parseLong(mRegistrationTemplateInfo.activityStartTime)));
        }
        $(R.id.iv_cover).image(mRegistrationTemplateInfo.listImage);
        // INVISIBLE, not GONE, so the time row keeps its space outside activity mode.
        f(R.id.ll_time, LinearLayout.class).setVisibility(mIsActivity ? View.VISIBLE : View.INVISIBLE);
    }

    private void buildingTemplate() {
        // Clearing first keeps repeated onBind replies from adding duplicate rows; a null template
        // returns before notifyDataSetChanged, so the list is emptied without a redraw.
        $(CommonAdapter.class).getItems().clear();
        if (mRegistrationTemplateInfo == null) {
            return;
        }
        $(CommonAdapter.class).getItems().add(ResUtils.getString(R.string.investment_register_info));
        // arriveType "1" adds the attendance row, limited to 1..99, starting at "1" for a new
        // registration or at the stored attendance in details mode.
        if (mRegistrationTemplateInfo.arriveType.equals("1")) {
            SignKeyVOSDTOInfo signKeyVOSDTOInfo = new SignKeyVOSDTOInfo();
            signKeyVOSDTOInfo.isEdit = !mIsDetails;
            signKeyVOSDTOInfo.custom_type = 3;
            signKeyVOSDTOInfo.maxUser = 99;
            signKeyVOSDTOInfo.minimize = 1;
            signKeyVOSDTOInfo.inputValue = mIsDetails ? mRegistrationTemplateInfo.attendance : "1";
            $(CommonAdapter.class).getItems().add(signKeyVOSDTOInfo);
        }

        // Submit status is computed only for a new registration, since details mode has no submit
        // button.
        if (mIsDetails) {
            setDetails();
        } else {
            setRegistration();
            setSubmitStatus();
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    //报名我们情况
    private void setRegistration() {
        // Maps server type to row type: 1 gives a single-choice row (4), 0 gives a text row (2)
        // with auto-fill, and 2 gives an attachment row (7) placed after the card row that
        // setBusinessCard may add. Other types keep their existing custom_type, and none of these
        // branches assigns 5.
        if (mRegistrationTemplateInfo.signKeyVOS != null) {
            for (int i = 0; i < mRegistrationTemplateInfo.signKeyVOS.size(); i++) {
                if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 1) {
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 4;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isActivity = mIsActivity;
                } else if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 0) {
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 2;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isActivity = mIsActivity;
                    setAutoFillContent(mRegistrationTemplateInfo.signKeyVOS.get(i));
                } else if (mRegistrationTemplateInfo.signKeyVOS.get(i).type == 2) {
                    setBusinessCard();
                    mRegistrationTemplateInfo.signKeyVOS.get(i).custom_type = 7;
                    mRegistrationTemplateInfo.signKeyVOS.get(i).isEdit = !mIsDetails;
                }
                $(CommonAdapter.class).getItems().add(mRegistrationTemplateInfo.signKeyVOS.get(i));
            }
            // In activity mode with signType "1" a card row is added at the end if none was added
            // earlier.
            if (mIsActivity) {
                if (mRegistrationTemplateInfo.signType.equals("1")) {
                    setBusinessCard();
                }
            }
        }
    }

    //我的报名情况
    private void setDetails() {
        // Details rows copy signKey and signValue into the title and value the form views read,
        // and are always shown as read-only text rows.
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
        // Adds a second section with the submit time only when applyTime is present; it must hold
        // a number for Long.parseLong.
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

    //自动填入字段
    private void setAutoFillContent(SignKeyVOSDTOInfo signKeyVOSDTOInfo) {
        // Auto-fill applies only when signType is "1": column_1 takes the user name, or "" with no
        // user, and column_2 takes the phone number.
        if (mRegistrationTemplateInfo.signType.equals("1")) {
            if (signKeyVOSDTOInfo.key.equals("column_1")) {
                String name;
                if (UserInfoManager.getUserInfo() == null) {
                    name = "";
                } else {
                    name = UserInfoManager.getUserInfo().getUname();
                }
                signKeyVOSDTOInfo.inputValue = name;
            } else if (signKeyVOSDTOInfo.key.equals("column_2")) {
                signKeyVOSDTOInfo.inputValue = UserInfoManager.getPhoneNumber();
            }
        }

    }

    //名片字段输入
    private void setBusinessCard() {
        // Adds the card row only once per screen and only when signNeedCard is "1", carrying any
        // card state already chosen.
        if (mIsOnlyAddOneCard) {
            mIsOnlyAddOneCard = false;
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

    //判断是否可以提交
    private void setSubmitStatus() {
        // Outside activity mode submit is always allowed and the button state is left untouched.
        if (!mIsActivity) {
            mIsCanSubmit = true;
            return;
        }
        boolean boolMultipleChoiceWorth = false;
        boolean boolBusinesscardWorth = false;
        boolean boolEnclosureWorth = false;
        boolean boolInputWorth = false;
        ArrayList<Object> mList = (ArrayList<Object>) $(CommonAdapter.class).getItems();
        // Stops at the first row that blocks submit, so at most one flag ends up true; attendance
        // rows are never checked. Example: a checked text row with empty inputValue sets
        // boolInputWorth and disables the button.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof SignKeyVOSDTOInfo) {
                boolean boolMultipleChoice = ((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 4 || ((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 5;
                if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 3) {

                } else if (boolMultipleChoice && ((SignKeyVOSDTOInfo) mList.get(i)).checked) {
                    // Choice rows are judged by choiceKey, which only onDialog fills, not by
                    // inputValue.
                    boolMultipleChoiceWorth = TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).choiceKey) && ((SignKeyVOSDTOInfo) mList.get(i)).checked;
                    if (boolMultipleChoiceWorth) {
                        break;
                    }
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 6) {
                    // A card row blocks submit while no card id is chosen and the template needs a
                    // card.
                    boolBusinesscardWorth = TextUtils.isNull(mDefaultBusinessCardId) && mRegistrationTemplateInfo.signNeedCard.equals("1");
                    if (boolBusinesscardWorth) {
                        break;
                    }
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 7) {
                    // A checked attachment row blocks submit while its file list is null or empty.
                    boolean boolEnclosureIsEmpty = ((SignKeyVOSDTOInfo) mList.get(i)).uploadFile == null || ((SignKeyVOSDTOInfo) mList.get(i)).uploadFile.size() <= 0;
                    boolEnclosureWorth = boolEnclosureIsEmpty && ((SignKeyVOSDTOInfo) mList.get(i)).checked;
                    if (boolEnclosureWorth) {
                        break;
                    }
                } else if (((SignKeyVOSDTOInfo) mList.get(i)).custom_type == 2) {
                    boolInputWorth = TextUtils.isNull(((SignKeyVOSDTOInfo) mList.get(i)).inputValue) && ((SignKeyVOSDTOInfo) mList.get(i)).checked;
                    if (boolInputWorth) {
                        break;
                    }
                }
            }
        }
        if (!boolMultipleChoiceWorth && !boolBusinesscardWorth && !boolEnclosureWorth && !boolInputWorth) {
            mIsCanSubmit = true;
            $(R.id.tv_submit).isEnabled(true);
        } else {
            mIsCanSubmit = false;
            $(R.id.tv_submit).isEnabled(false);
        }
    }

}
