/*
 * Lets the user fill in or edit three company identity attributes (a revenue option, a
 * personnel-size option and a yes/no high-tech flag) and submit them. initData reads an id and a
 * company name from the launching Intent, requests both option lists, and, when an id is present,
 * fetches the saved identity 150 ms later. Every response comes back through onBind, keyed by
 * request name: the lists fill the two picker dialogs, and the saved identity (or a company
 * extended query when it is empty) is written into the three rows by setIdentityInfo. The rows'
 * right-hand texts are the shared form state, which the pickers, the high-tech event,
 * updateViewEnable and saveCompanyIdentity all read or write. Confirming the save dialog sends a
 * request that turns the displayed names back into ids.
 */
package net.vellarex.club.appuser.activity;

import android.app.Dialog;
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
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.SimpleOnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.dialog.UserPerfectIdentityHighTechDialog;
import net.vellarex.club.appuser.dialog.UserPerfectIdentityIncomeDialog;
import net.vellarex.club.appuser.dialog.UserPerfectIdentityPersonnelDialog;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.commonuser.bean.UserPerfectIdentityInfo;
import net.vellarex.club.commonuser.bean.UserPerfectIdentityRevenueListInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonuser.request.UserPerfectIdentityRequest;
import net.vellarex.club.commonwidget.CommonUserBaseTitleView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * <p>描述: 完善认证</p>
 */
public class UserPerfectCorporateIdentityActivity extends BaseActivity<CommonHolder> {
    /**
     * Identity id from the Intent; a non-empty value triggers the delayed fetch, and it is the
     * submit id when the loaded identity has none.
     */
    private String mId;
    /**
     * Company name from the Intent, used only for the extended query when no usable saved identity
     * comes back.
     */
    private String mCompany;
    /**
     * Id of the revenue option last confirmed in the income dialog. While it is empty, submit maps
     * the row's displayed name back to an id, and a late list response may reapply the saved
     * identity.
     */
    private String mKey = "";
    /**
     * Same role as mKey, for the personnel option.
     */
    private String mPersonKey = "";
    /**
     * Selected flag of the first entry from the last confirmed picker.
     */
    private Boolean mIsSelected;
    /**
     * Revenue options from the list request; null until that response arrives, and the id/name
     * translators return "" while it is null or empty.
     */
    private List<UserPerfectIdentityRevenueListInfo> mRevenueListInfo;
    /**
     * Personnel options from the list request; while null or empty, setPersonId and setPersonType
     * return "".
     */
    private List<UserPerfectIdentityRevenueListInfo> mPersonListInfo;
    /**
     * Header image shown in R.id.iv by initData.
     */
    private static final String mHeaderUrl = "https://cdn.example/app/common_ic_user_account_information_guide_header.png";
    /**
     * Tag passed with the income dialog class each time it is shown or refilled, and when checking
     * the sender in onDialog.
     */
    private static final String Income_Dialog = "Income_Dialog";
    private static final String Personnel_Dialog = "Personnel_Dialog";
    /**
     * Latest identity from either the saved-identity fetch or the extended query. On submit its
     * non-empty id takes precedence over mId, and the list responses reapply it.
     */
    private UserPerfectIdentityInfo mUserPerfectIdentityInfo;
    /**
     * Rechecks the save button's enabled state after a text change.
     */
    private final SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            updateViewEnable();
        }
    };


    /**
     * Returns the layout resource id to be inflated as the root view.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_activity_perfect_corporate_identity;
    }

    @Override
    public void initLayout() {

    }

    /**
     * Both list requests go out before the identity fetch, which is posted 150 ms later. The lists
     * are needed to turn stored ids into names, and the list handlers reapply the identity if it
     * arrived first.
     */
    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mId = mIntent.getStringExtra(UserIntents.Identity_Id);
            mCompany=mIntent.getStringExtra(UserIntents.Identity_Company);
            $(UserPresenter.class).getUserPerfectIdentityRevenueList();
            $(UserPresenter.class).getUserPerfectIdentityPersonList();
            // The saved identity is fetched only when an id was passed in.
            if (!TextUtils.isNull(mId)) {
                getHandler().postDelayed(() -> ($(UserPresenter.class)).getUserPerfectIdentity(mId), 150);
            }
        }
        // The title starts as the "perfect" text; setIdentityInfo switches it to the edit text
        // once any field has a value.
        $(R.id.iv).image(mHeaderUrl);
        $(R.id.tv).text(ResUtils.getString(R.string.user_perfect_corporate_identity));
        UserLogUtils.sendUserPerfectCorporateIdentityActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        // All three rows and the save button send their taps to onClick.
        $(R.id.cubtv_post).listener(this);
        $(R.id.cubtv_industry).listener(this);
        $(R.id.cubtv_enterprise).listener(this);
        $(R.id.cb_save).listener(this);
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
    }
    /**
     * Left nav button goes back; returns false to the nav bar.
     */
    private final SimpleOnNavBarItemClickListener mOnNavBarItemClickListener = new SimpleOnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo info) {
            onBackPressed();
            return false;
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        // Income row: the dialog is shown first. If the row already has text, its list is rebuilt
        // so that the option whose name equals that text is marked selected, with single choice.
        if (R.id.cubtv_post == viewId) {
            $(UserPerfectIdentityIncomeDialog.class, Income_Dialog).setTitleText(ResUtils.getString(R.string.user_perfect_corporate_identity_income)).show();
            CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_post, CommonUserBaseTitleView.class);
            String mPosition = mTypeInfo.getRightText();
            if (!TextUtils.isNull(mPosition)) {
                $(UserPerfectIdentityIncomeDialog.class, Income_Dialog).updateListData(getPositionMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        } else if (R.id.cubtv_industry == viewId) {
            // High-tech row: the dialog is always shown. When the row holds a real value (neither
            // empty nor the "select" text), that value is passed via setType and the dialog is
            // shown again.
            CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_industry, CommonUserBaseTitleView.class);
            String mIndustry = mTypeInfo.getRightText();
            $(UserPerfectIdentityHighTechDialog.class).show();
            if (!TextUtils.isNull(mIndustry) && !mIndustry.equals(ResUtils.getString(R.string.common_select))) {
                $(UserPerfectIdentityHighTechDialog.class).setType(mIndustry).show();
            }

        } else if (R.id.cubtv_enterprise == viewId) {
            // Personnel row: same flow as the income row, using the personnel list and tag.
            $(UserPerfectIdentityPersonnelDialog.class, Personnel_Dialog).setTitleText(ResUtils.getString(R.string.user_perfect_corporate_identity_personnel)).show();
            CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class);
            String mPersonType = mTypeInfo.getRightText();
            if (!TextUtils.isNull(mPersonType)) {
                $(UserPerfectIdentityPersonnelDialog.class, Personnel_Dialog).updateListData(getPersonnelMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        } else if (R.id.cb_save == viewId) {
            // Asks before saving; the right ("save") button runs saveCompanyIdentity and cancel
            // does nothing.
            DialogUtils.show(this, R.string.user_whether_to_save_the_identity, mSaveCustomBaseDialogListener, null, R.string.cancel, R.string.common_save);
        }
    }

    private final CustomBaseDialogListener mSaveCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {
        }

        @Override
        public void onRight(Object tag) {
            saveCompanyIdentity();
         }
    };

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The high-tech dialog's result arrives as a String event. It is written into the industry
        // row in the normal text colour, and then the save button is rechecked.
        if (event.isIt(UserEvent.Perfect_Identity_High_Tech)) {
            String isHighTech = (String) event.getData();
            CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_industry, CommonUserBaseTitleView.class);
            mTypeInfo.setRightText(TextUtils.isNull(isHighTech) ? "" : isHighTech).setRightTextColor(ResUtils.getColor(R.color.text_1));
            updateViewEnable();
        }
    }

    @Override
    public void onDialog(IEvent event, View view, Dialog dialog) {
        // Handles only the right button of the income dialog instance identified by its tag.
        if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(UserPerfectIdentityIncomeDialog.class, Income_Dialog))) {
            Object tag = view.getTag();
            if (tag instanceof MultipleChoiceInfo) {
                // The dialog is in single-choice mode, so only the first entry of the selection
                // list is read; the list must hold at least one entry.
                List<MultipleChoiceInfo> mInfoList = ((MultipleChoiceInfo) tag).getSelectList();
                // Storing the key makes submit send this id directly instead of looking up the
                // displayed name.
                mKey = mInfoList.get(0).getKey();
                String mValue = mInfoList.get(0).getValue();
                mIsSelected = mInfoList.get(0).isSelected();
                f(R.id.cubtv_post, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(mValue) ? "" : mValue).setRightTextColor(ResUtils.getColor(R.color.text_1));
                updateViewEnable();
            }
        } else if (event.isIt(CommonTipEvent.Right_Button) && event.isSender($(UserPerfectIdentityPersonnelDialog.class, Personnel_Dialog))) {
            Object tag = view.getTag();
            if (tag instanceof MultipleChoiceInfo) {
                List<MultipleChoiceInfo> mInfoList = ((MultipleChoiceInfo) tag).getSelectList();
                mPersonKey = mInfoList.get(0).getKey();
                String mValue = mInfoList.get(0).getValue();
                mIsSelected = mInfoList.get(0).isSelected();
                f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(mValue) ? "" : mValue).setRightTextColor(ResUtils.getColor(R.color.text_1));
                updateViewEnable();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Revenue list response: it is cached, and if the saved identity is already loaded and the
        // user has picked nothing, the identity is reapplied. Example: stored revenue id "3" shown
        // before the list arrived maps to "" and displays the grey "select" text; once reapplied,
        // it shows the name of id 3.
        if ("Get_User_Perfect_Identity_Revenue_List".equals(key)) {
            if (data instanceof List<?>) {
                mRevenueListInfo = (List<UserPerfectIdentityRevenueListInfo>) data;
                if (mUserPerfectIdentityInfo != null && TextUtils.isNull(mKey) && TextUtils.isNull(mPersonKey)) {
                    setIdentityInfo(mUserPerfectIdentityInfo);
                }
                // Refills the income dialog so its options and its selection match the current row
                // text.
                $(UserPerfectIdentityIncomeDialog.class, UserPerfectCorporateIdentityActivity.Income_Dialog).updateListData(getPositionMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        } else if ("Get_User_Perfect_Identity_Person_List".equals(key)) {
            // Personnel list response, handled the same way as the revenue list.
            if (data instanceof List<?>) {
                mPersonListInfo = (List<UserPerfectIdentityRevenueListInfo>) data;
                if (mUserPerfectIdentityInfo != null && TextUtils.isNull(mKey) && TextUtils.isNull(mPersonKey)) {
                    setIdentityInfo(mUserPerfectIdentityInfo);
                }
                $(UserPerfectIdentityPersonnelDialog.class, UserPerfectCorporateIdentityActivity.Personnel_Dialog).updateListData(getPersonnelMultipleChoiceInfo()).setIsMultipleChoice(false);
            }
        } else if ("Get_User_Perfect_Identity".equals(key)) {
            //获取公司身份认证信息返回
            if (data instanceof UserPerfectIdentityInfo) {
                mUserPerfectIdentityInfo = (UserPerfectIdentityInfo) data;
                // A saved identity with all three fields empty is treated as having no data, so
                // the company extended query is tried, provided a company name was passed.
                if (TextUtils.isNull(mUserPerfectIdentityInfo.getPersonnelSize()) && TextUtils.isNull(mUserPerfectIdentityInfo.getRevenueType()) && TextUtils.isNull(mUserPerfectIdentityInfo.getTechnologyType())) {
                    if (!TextUtils.isNull(mCompany)) {
                        $(UserPresenter.class).getCompanyExtendQuery(mCompany);
                    }
                } else {
                    setIdentityInfo(mUserPerfectIdentityInfo);
                }
            } else {
                // Any non-identity payload for this key also falls back to the extended query.
                if (!TextUtils.isNull(mCompany)) {
                    $(UserPresenter.class).getCompanyExtendQuery(mCompany);
                }
            }
        } else if ("User_Perfect_Identity_Submit".equals(key)) {
            // Any Boolean payload counts as a completed submit: an update event is broadcast and
            // the screen closes.
            if (data instanceof Boolean) {
                EventManager.send(UserEvent.Update_Perfect_Corporate_Identity_Save);
                finish();
            }
        } else if ("Get_Company_Extend_Query".equals(key)) {
            if (data instanceof UserPerfectIdentityInfo) {
                // The extended query result replaces the cached identity, so its id, if non-empty,
                // is used on submit.
                mUserPerfectIdentityInfo = (UserPerfectIdentityInfo) data;
                setIdentityInfo(mUserPerfectIdentityInfo);
            }
        }
        // Every key is also passed on to the base class.
        return super.onBind(key, sender, info, data, response, success);

    }

    /**
     *  设置身份认证信息
     */
    private void setIdentityInfo(UserPerfectIdentityInfo object1) {
        // A null identity leaves the rows untouched.
        if (object1 != null) {
            if (!TextUtils.isNull(object1.getPersonnelSize()) || !TextUtils.isNull(object1.getRevenueType()) || !TextUtils.isNull(object1.getTechnologyType())) {
                $(R.id.tv).text(ResUtils.getString(R.string.user_edit_corporate_identity));
            }
            //人员规模
            String mPersonType = TextUtils.isNull(object1.getPersonnelSize()) ? "" : object1.getPersonnelSize();
            // Personnel size is stored as an id and shown as its name via setPersonType. If the
            // list is not loaded, that returns "" and the row shows the grey "select" text; if the
            // id is not in the list, the raw id is shown.
            f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(setPersonType(mPersonType)) ? ResUtils.getString(R.string.common_select) : setPersonType(mPersonType)).setRightTextColor(ResUtils.getColor(TextUtils.isNull(setPersonType(mPersonType)) ? R.color.gray_999999 : R.color.text_1));
            //收益
            String mPosition = TextUtils.isNull(object1.getRevenueType()) ? "" : object1.getRevenueType();
            // Unlike personnel, setRevenueType returns "" for an id not in the list, so an
            // unmatched revenue id shows the "select" text.
            f(R.id.cubtv_post, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(setRevenueType(mPosition)) ? ResUtils.getString(R.string.common_select) : setRevenueType(mPosition)).setRightTextColor(ResUtils.getColor(TextUtils.isNull(setRevenueType(mPosition)) ? R.color.gray_999999 : R.color.text_1));
            String mIndustry = TextUtils.isNull(object1.getTechnologyType()) ? "" : object1.getTechnologyType();
            // Technology type "1" shows "yes"; any other non-empty value shows "no"; empty shows
            // the grey "select" text.
            f(R.id.cubtv_industry, CommonUserBaseTitleView.class).setRightText(TextUtils.isNull(mIndustry) ? ResUtils.getString(R.string.common_select) : mIndustry.equals("1") ? ResUtils.getString(R.string.common_yes) : ResUtils.getString(R.string.common_no)).setRightTextColor(ResUtils.getColor(TextUtils.isNull(mIndustry) ? R.color.gray_999999 : R.color.text_1));
            updateViewEnable();
        }
    }

    /**
     * 保存公司身份认证信息提交
     */
    private void saveCompanyIdentity() {
        UserPerfectIdentityRequest mRequest = new UserPerfectIdentityRequest();
        // The loaded identity's id wins over the Intent id when it is non-empty.
        if (mUserPerfectIdentityInfo != null && !TextUtils.isNull(mUserPerfectIdentityInfo.getId())) {
            mRequest.setId(mUserPerfectIdentityInfo.getId());
        } else {
            mRequest.setId(mId);
        }
        CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class);
        String mPersonTypeInfo = mTypeInfo.getRightText();
        CommonUserBaseTitleView mTypeInfo1 = f(R.id.cubtv_post, CommonUserBaseTitleView.class);
        String mPosition = mTypeInfo1.getRightText();
        CommonUserBaseTitleView mTypeInfo2 = f(R.id.cubtv_industry, CommonUserBaseTitleView.class);
        String mIndustry = mTypeInfo2.getRightText();
        // A key picked in a dialog is sent as is; otherwise the displayed name is looked up.
        // Example: the row shows a name filled by setIdentityInfo and the dialog was never
        // confirmed, so setPersonId(name) returns that option's id.
        mRequest.setPersonnelSize(TextUtils.isNull(mPersonKey) ? setPersonId(mPersonTypeInfo) : mPersonKey);
        mRequest.setRevenueType(TextUtils.isNull(mKey) ? setRevenueId(mPosition) : mKey);
        // The yes/no row text becomes "1" or "0"; any other text becomes "".
        mRequest.setTechnologyType(setTechnologyType(mIndustry));
        $(UserPresenter.class).userPerfectIdentitySubmit(mRequest);
    }

    /**
     * Scans the whole list for a matching name; if names repeat, the last match's id wins. It
     * returns "" when nothing matches or no list is loaded.
     */
    private String setRevenueId(String revenueType) {
        String mRevenueTypeInfo = "";
        if (mRevenueListInfo != null && mRevenueListInfo.size() > 0) {
            for (int i = 0; i < mRevenueListInfo.size(); i++) {
                if (revenueType.equals(String.valueOf(mRevenueListInfo.get(i).getName()))) {
                    mRevenueTypeInfo = String.valueOf(mRevenueListInfo.get(i).getId());
                }
            }
        }
        return mRevenueTypeInfo;
    }

    /**
     * Compares ids as strings; if ids repeat, the last match's name wins, and it returns "" when
     * nothing matches or no list is loaded.
     */
    private String setRevenueType(String revenueId) {
        String mRevenueTypeInfo = "";
        if (mRevenueListInfo != null && mRevenueListInfo.size() > 0) {
            for (int i = 0; i < mRevenueListInfo.size(); i++) {
                if (revenueId.equals(String.valueOf(mRevenueListInfo.get(i).getId()))) {
                    mRevenueTypeInfo = mRevenueListInfo.get(i).getName();
                }
            }
        }
        return mRevenueTypeInfo;
    }

    /**
     * Returns the id of the first option with this name. With a list loaded but no match, the
     * input is returned unchanged; with no list, it returns "".
     */
    private String setPersonId(String personType) {
        if (mPersonListInfo != null && mPersonListInfo.size() > 0) {
            for (int i = 0; i < mPersonListInfo.size(); i++) {
                if (personType.equals(mPersonListInfo.get(i).getName())) {
                    return String.valueOf(mPersonListInfo.get(i).getId());
                }
            }
            return personType;
        } else {
            return "";
        }

    }

    /**
     * Returns the name of the first option with this id. With a list loaded but no match, the
     * input id is returned; with no list, it returns "".
     */
    private String setPersonType(String human) {
        if (mPersonListInfo != null && mPersonListInfo.size() > 0) {
            for (int i = 0; i < mPersonListInfo.size(); i++) {
                if (human.equals(String.valueOf(mPersonListInfo.get(i).getId()))) {
                    return mPersonListInfo.get(i).getName();
                }
            }
            return human;
        } else {
            return "";
        }
    }

    private String setTechnologyType(String technologyType) {
        String mTechnologyType = "";
        // Compares against the localized yes/no strings, so the "select" text or an empty row
        // yields "".
        if (technologyType.equals(ResUtils.getString(R.string.common_yes))) {
            mTechnologyType = "1";
        } else if (technologyType.equals(ResUtils.getString(R.string.common_no))) {
            mTechnologyType = "0";
        }
        return mTechnologyType;
    }

    /**
     * 刷新保存按钮是否可按的状态
     */
    private void updateViewEnable() {
        CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class);
        String mPersonType = mTypeInfo.getRightText();
        CommonUserBaseTitleView mTypeInfo1 = f(R.id.cubtv_post, CommonUserBaseTitleView.class);
        String mPosition = mTypeInfo1.getRightText();
        CommonUserBaseTitleView mTypeInfo2 = f(R.id.cubtv_industry, CommonUserBaseTitleView.class);
        String mIndustry = mTypeInfo2.getRightText();
        // Save is enabled only when all three rows are non-empty and none shows the "select" text.
        boolean isEnable = !TextUtils.isNull(mPersonType) && !mPersonType.equals(ResUtils.getString(R.string.common_select)) && (!TextUtils.isNull(mPosition) && !mPosition.equals(ResUtils.getString(R.string.common_select)) && !TextUtils.isNull(mIndustry) && !mIndustry.equals(ResUtils.getString(R.string.common_select)));
        $(R.id.cb_save).isEnabled(isEnable);
    }

    /**
     * 判断是否编辑有资料
     */
    private boolean isEdit() {
        // True when at least one of the three rows holds a real value, meaning neither empty nor
        // the "select" text.
        CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class);
        String mPersonType = mTypeInfo.getRightText();
        CommonUserBaseTitleView mTypeInfo1 = f(R.id.cubtv_post, CommonUserBaseTitleView.class);
        String mPosition = mTypeInfo1.getRightText();
        CommonUserBaseTitleView mTypeInfo2 = f(R.id.cubtv_industry, CommonUserBaseTitleView.class);
        String mIndustry = mTypeInfo2.getRightText();
        return (!TextUtils.isNull(mPersonType) && !mPersonType.equals(ResUtils.getString(R.string.common_select))
                || !TextUtils.isNull(mPosition) && !mPosition.equals(ResUtils.getString(R.string.common_select))
                || !TextUtils.isNull(mIndustry) && !mIndustry.equals(ResUtils.getString(R.string.common_select)));
    }


    /**
     * 收益弹出框
     */
    private MultipleChoiceInfo getPositionMultipleChoiceInfo() {
        // Builds one option per revenue entry (key = id as a string, value = name). Any option
        // whose name equals the row text is marked selected and also added to selectList, so a row
        // showing "select" produces an empty selection.
        MultipleChoiceInfo mInfo = new MultipleChoiceInfo();
        CommonUserBaseTitleView mTypeInfo1 = f(R.id.cubtv_post, CommonUserBaseTitleView.class);
        String mPosition = mTypeInfo1.getRightText();
        List<MultipleChoiceInfo> mlist = new ArrayList<>();
        List<MultipleChoiceInfo> selectList = new ArrayList<>();
        if (mRevenueListInfo != null && mRevenueListInfo.size() > 0) {
            for (int i = 0; i < mRevenueListInfo.size(); i++) {
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                multipleChoiceInfo.setKey(String.valueOf(mRevenueListInfo.get(i).getId()));
                multipleChoiceInfo.setValue(mRevenueListInfo.get(i).getName());
                if (mPosition.equals(mRevenueListInfo.get(i).getName())) {
                    multipleChoiceInfo.setSelected(true);
                    selectList.add(multipleChoiceInfo);
                }
                mlist.add(multipleChoiceInfo);
            }
        }
        // The outer key is the dialog tag, and its value is left empty.
        mInfo.setKey(Income_Dialog);
        mInfo.setValue("");
        mInfo.setList(mlist);
        mInfo.setSelectList(selectList);
        return mInfo;
    }

    /**
     * 人员规模弹出框
     */
    private MultipleChoiceInfo getPersonnelMultipleChoiceInfo() {
        // Same construction as the income options, built from the personnel list and the
        // enterprise row text.
        CommonUserBaseTitleView mTypeInfo = f(R.id.cubtv_enterprise, CommonUserBaseTitleView.class);
        String mPersonType = mTypeInfo.getRightText();
        MultipleChoiceInfo mInfo = new MultipleChoiceInfo();
        List<MultipleChoiceInfo> mlist = new ArrayList<>();
        List<MultipleChoiceInfo> selectList = new ArrayList<>();
        if (mPersonListInfo != null && mPersonListInfo.size() > 0) {
            for (int i = 0; i < mPersonListInfo.size(); i++) {
                MultipleChoiceInfo multipleChoiceInfo = new MultipleChoiceInfo();
                multipleChoiceInfo.setKey(String.valueOf(mPersonListInfo.get(i).getId()));
                multipleChoiceInfo.setValue(mPersonListInfo.get(i).getName());
                if (mPersonType.equals(mPersonListInfo.get(i).getName())) {
                    multipleChoiceInfo.setSelected(true);
                    selectList.add(multipleChoiceInfo);
                }
                mlist.add(multipleChoiceInfo);
            }
        }
        mInfo.setKey(Personnel_Dialog);
        mInfo.setValue("");
        mInfo.setList(mlist);
        mInfo.setSelectList(selectList);
        return mInfo;
    }
}
