/*
 * Runs the member settlement form. The chamber comes from an intent extra or from the search
 * screen, whose result arrives in onActivityResult. A chamber's ckey triggers a member-type
 * request, and onBind loads the response into a single-choice dialog. Confirming a type in
 * onDialog requests that type's form content. If the content is non-empty, onBind shows it and
 * requires the agreement checkbox before submitting. Submitting checks the chamber, then the type,
 * then the checkbox, and routes to the application screen with the chamber and type. The nav bar's
 * right1 button opens a share sheet whose two entries are handled by the share listener.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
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
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.MultipleChoiceDialog;
import net.vellarex.club.commonwidget.TableCommonView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.webview.ArticleWebView;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.FormContentTypeInfo;
import net.vellarex.commonchamber.bean.FormTypeInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 功能：会员入驻
 */
public class ChamberMemberSettleActivity extends BaseActivity<CommonHolder> {
    /**
     * Built on the first share tap and reused on later taps.
     */
    private ArrayList<ShareItemInfo> mShareItemInfoList;
    /**
     * Selected chamber. It stays null when neither the intent nor the search screen has supplied
     * one.
     */
    private ChamberSocialOrganizationDirectoryInfo.ListDTO mInfo;
    /**
     * Identifier of the chosen member-type choice, passed on submit. Choosing another chamber
     * resets it to 0.
     */
    private int mFormTypeId;
    /**
     * True only after a successful form-content response with non-empty content. It controls
     * whether submit demands the checkbox.
     */
    private boolean isNeedCheck;
    /**
     * Member type parsed back from the choice key. For example, type 3 is stored as "3" in onBind
     * and read back as 3 in onDialog.
     */
    private int mFormType;
    /**
     * Key given to the member-type choice data. onDialog uses it to recognise that dialog's
     * confirm.
     */
    private static final String Member_Choice_Type = "Member_Choice_Type";//会员入驻类型
    /**
     * Tag used to fetch the same dialog instance in onBind, which fills it, and in onClick, which
     * shows it.
     */
    private static final String Member_Type_Dialog = "Member_Type_Dialog";//会员入驻类型
    /**
     * Both share entries send this page link, together with the picture below.
     */
    private static final String Url = "https://h5.chamber.example/worth";
    private static final String Share_Picture_Url = "https://cdn.chamber.example/app/share/common_ic_share_chamber_join.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_member_settle;
    }


    @Override
    public void initData() {
        // With no intent, nothing is prefilled, no request is made and no page-enter log is sent.
        if (getIntent() == null) {
            return;
        }
        ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO = (ChamberSocialOrganizationDirectoryInfo.ListDTO) getIntent().getSerializableExtra(ChamberIntents.Social_Organization_Info);
        if (listDTO != null) {
            mInfo = listDTO;
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mInfo.getChamberName());
        }
        // Member types are requested only for a chamber with a non-empty ckey. Without one, the
        // type dialog stays unfilled.
        if (mInfo != null && !TextUtils.isNull(mInfo.getCkey())) {
            $(ChamberPresenter.class).getMemberFormTypeList(listDTO.getCkey());
        }
        // Sent even when no chamber was passed in, in which case mInfo is null.
        ChamberLogUtils.sendChamberMemberSettleActivityEnterPageLog(this, mInfo);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tcv_chamber, R.id.tcv_chamber_type, R.id.tv_submit);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }

    @Override
    public void initLayout() {
        $(R.id.iv_banner).image("https://cdn.chamber.example/app/chamber/banner_member-settlement2.png");
        // The background is made transparent and its alpha set to 0, so the page's own background
        // shows through the description.
        f(R.id.awv_member_join_des, ArticleWebView.class).setBackgroundColor(Color.TRANSPARENT);
        f(R.id.awv_member_join_des, ArticleWebView.class).getBackground().setAlpha(0);
    }


    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            return false;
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

        // Repeated quick taps are dropped. Every button in this listener returns false.
        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo info) {
            if (FastClickUtil.isFastClick()) {
                return false;
            }

            if (mShareItemInfoList == null) {
                mShareItemInfoList = new ArrayList<>();
                //微信
                ShareItemInfo info_wxSession = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
                mShareItemInfoList.add(info_wxSession);

                ShareItemInfo info_wx = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_wechat_moments);
                mShareItemInfoList.add(info_wx);
            }
            ShareUtils.goSharePage(ChamberMemberSettleActivity.this, mShareItemInfoList, mSimpleOnShareResultListener);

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
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object extra, OnShareResultListener onShareResultListener, OnDialogListener listener) {

            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            // The title contains the current user's nickname. The description passed is empty and
            // the last argument is null for both media types.
            String shareTitle = "【" + UserInfoManager.getNickName() + "】邀请你加入你的社会组织";
            // Only the two media and action pairs built in onRight1Click are handled; any other
            // pair shares nothing.
            if ("微信".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareApplySocialOrganizationUrl("微信", Url, shareTitle, "", Share_Picture_Url, null);

            } else if ("微信朋友圈".equals(mediaType) && "分享".equals(actionType)) {
                ShareUtils.shareApplySocialOrganizationUrl("微信朋友圈", Url, shareTitle, "", Share_Picture_Url, null);

            }
        }
    };


    @Override
    public boolean onBind(String bindInfoKey, Object actionType, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_Form_Type_List".equals(bindInfoKey)) {//获取会员入驻类型列表
            if (success) {
                List<FormTypeInfo> list = (List<FormTypeInfo>) data;
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                ArrayList<MultipleChoiceInfo> arrayList = new ArrayList<>();
                // Each FormTypeInfo becomes one choice: its type as a string key, its id as the
                // identifier and its name as the displayed value.
                for (FormTypeInfo item : list) {
                    MultipleChoiceInfo choiceInfo = new MultipleChoiceInfo();
                    choiceInfo.setKey(String.valueOf(item.getType()));
                    choiceInfo.setIdentifier(item.getId());
                    choiceInfo.setValue(item.getMemberTypeName());
                    arrayList.add(choiceInfo);
                }
                multipleChoiceInfo.setKey(Member_Choice_Type);
                multipleChoiceInfo.setList(arrayList);
                // Replaces the dialog's list. A failed response leaves whatever list the dialog
                // already held.
                $(MultipleChoiceDialog.class, Member_Type_Dialog).updateListData(multipleChoiceInfo);//会员类型

            }
        } else if ("Get_Form_Content_Type".equals(bindInfoKey)) {
            if (success) {
                FormContentTypeInfo formContentTypeInfo = (FormContentTypeInfo) data;
                // Non-empty content is shown, and the agreement row appears and becomes required.
                // Otherwise the description is blanked and hidden, and no check is needed.
                if (formContentTypeInfo != null && !TextUtils.isNull(formContentTypeInfo.getContent())) {
                    f(R.id.awv_member_join_des, ArticleWebView.class).loadData(formContentTypeInfo.getContent());
                    $(R.id.ll_cb_container).visible(true);
                    $(R.id.awv_member_join_des).visible(true);
                    isNeedCheck = true;
                } else {
                    isNeedCheck = false;
                    $(R.id.ll_cb_container).visible(false);
                    f(R.id.awv_member_join_des, ArticleWebView.class).loadData("");
                    $(R.id.awv_member_join_des).visible(false);
                }
            } else {
                // On failure only the checkbox row is hidden and the requirement dropped. The
                // description view is left unchanged.
                isNeedCheck = false;
                $(R.id.ll_cb_container).visible(false);

            }
        }

        return super.onBind(bindInfoKey, actionType, info, data, extra, success);
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Only the dialog's right (confirm) button is handled, and the chosen data arrives as the
        // clicked view's tag.
        if (event.isIt(CommonTipEvent.Right_Button)) {
            Object o = view.getTag();
            if (o instanceof MultipleChoiceInfo) {
                MultipleChoiceInfo choiceInfo = (MultipleChoiceInfo) o;
                List<MultipleChoiceInfo> selectList = choiceInfo.getSelectList();
                // The dialog is opened in single-choice mode, so the first selected entry is the
                // chosen one.
                LogUtils.d("MultipleChoiceInfo", selectList.get(0).getValue() + "--->");
                if (choiceInfo.getKey().equals(Member_Choice_Type)) {
                    f(R.id.tcv_chamber_type, TableCommonView.class).setEditContent(selectList.get(0).getValue());
                    mFormTypeId = selectList.get(0).getIdentifier();
                    mFormType = Integer.valueOf(selectList.get(0).getKey());
                    // Asks for the chosen type's form content, and the answer arrives in onBind
                    // under "Get_Form_Content_Type".
                    $(ChamberPresenter.class).getFormContentType(mInfo.getCkey(), mFormType);
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tcv_chamber) {
            // Opens the chamber search screen with request code 2047, which onActivityResult
            // checks for.
            ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(this, true, 2047);
        } else if (v.getId() == R.id.tcv_chamber_type) {
            // A chamber must be chosen first, because the type list depends on its ckey.
            if (mInfo == null) {
                ToastUtils.showToast(R.string.chamber_toast_business_association);
                return;
            }
            MultipleChoiceDialog choiceDialog = $(MultipleChoiceDialog.class, Member_Type_Dialog);
            choiceDialog.setIsMultipleChoice(false).setTitleText(ResUtils.getString(R.string.chamber_apply_type)).show();
        } else if (v.getId() == R.id.tv_submit) {
            // Checks the displayed chamber text, then the type text, each with its own toast,
            // before checking the agreement.
            if (f(R.id.tcv_chamber, TableCommonView.class).getViewInfo().editContentText.isEmpty()) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_business_association));
                return;
            }
            if (f(R.id.tcv_chamber_type, TableCommonView.class).getViewInfo().editContentText.isEmpty()) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_toast_chamber_type));
                return;
            }

            // The checkbox is required only when the chosen type has form content.
            if (!f(R.id.cb, CheckBox.class).isChecked() && isNeedCheck) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_chamber_join_check_tips));
                return;
            }
            // Sends the chamber's ckey, name, system logo and id along with the chosen type id and
            // type. The final argument is false.
            ChamberRouteUtils.goToChamberApplicationActivity(this, mInfo.getCkey(), mFormTypeId, mFormType, mInfo.getChamberName(), mInfo.getSystemLogo(),
                    mInfo.getChamberId(), false);


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from the search screen leave the form unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2047) {
            // Choosing a different chamber reloads its member types; the type chosen before, with
            // its id, checkbox requirement and tick, is cleared so another type must be picked.
            mInfo = (ChamberSocialOrganizationDirectoryInfo.ListDTO) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
            f(R.id.tcv_chamber, TableCommonView.class).setEditContent(mInfo.getChamberName());
            f(R.id.tcv_chamber_type, TableCommonView.class).setEditContent("");
            mFormTypeId = 0;
            mFormType = 0;
            isNeedCheck = false;
            f(R.id.cb, CheckBox.class).setChecked(false);
            $(R.id.ll_cb_container).visible(false);
            f(R.id.awv_member_join_des, ArticleWebView.class).loadData("");
            $(R.id.awv_member_join_des).visible(false);
            $(ChamberPresenter.class).getMemberFormTypeList(mInfo.getCkey());
        }
    }

}
