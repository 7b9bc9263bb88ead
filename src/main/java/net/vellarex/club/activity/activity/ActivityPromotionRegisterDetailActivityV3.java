/*
 * Shows a read-only view of an activity registration the user already submitted, with a tab strip
 * for switching between several applicants. initData reads the theme and activity ids from the
 * intent and asks the presenter for the applicant tab list. onBind receives that list, builds the
 * tabs, header and audit badge, and requests the form of the first applicant. The form reply is
 * turned by setRegistration into adapter rows whose custom_type the view-type listener maps to row
 * layouts. mRegistrationTemplateInfo is replaced by every reply and drives the header, the submit
 * button state and the screens opened from clicks.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityParticipantsTabAdapter;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.activity.utils.ActivityRegisterItemDecoration;
import net.vellarex.club.activity.widget.ActivitySingleMultipleChoiceViewV2;
import net.vellarex.club.commonactivity.bean.ActivityFormRegister;
import net.vellarex.club.commonactivity.bean.ActivityTicketInfo;
import net.vellarex.club.commonactivity.bean.RegisterParticipantsTypeInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonwidget.bean.FormRegisterTitleViewInfo;
import net.vellarex.club.commonwidget.form.FormRegisterTitleView;
import net.vellarex.club.commonworkbench.bean.WorkbenchActivityListInfo;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.investment.widget.InvestmentCounterViewV2;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleViewV2;
import net.vellarex.club.investment.widget.InvestmentInputEditViewV2;
import net.vellarex.club.investment.widget.InvestmentVerticalEditViewV2;

/**
 * 活动推广报名详情V3
 */
public class ActivityPromotionRegisterDetailActivityV3 extends BaseActivity<CommonHolder> {
    // 列表条目类型
    private static final int Item_Title = 1;
    private static final int Item_Single_Text = 2;
    private static final int Item_Counter = 3;
    private static final int Item_Single_Select = 4;
    private static final int Item_Multiple_Select = 5;
    /**
     * Item type 6 is not defined; the view-type listener never returns it.
     */
    private static final int Item_Upload_Attachment = 7;
    private static final int Item_Pulldown_Select = 8;
    private static final int Item_Multiple_Text = 9;

    /**
     * Passed when opening the resubmission screen; onActivityResult reloads the tab list only when
     * a result arrives with this code and RESULT_OK.
     */
    private static final int Activity_Promotion_Register_Activity_Request_Code = 2076;

    private NavBarView mNavBarView;
    /**
     * Applicants from the latest tab-list reply, in the same order as the tabs, so a tab position
     * also indexes its applicant here.
     */
    private List<ActivityFormRegister.ApplyUserListBean> mApplyUserList;
    /**
     * Holds whichever reply came last, the tab list or one applicant's form, so applyInfo and
     * activityInfo always reflect the most recent request.
     */
    private ActivityFormRegister mRegistrationTemplateInfo;
    /**
     * Activity id from the intent, used for the tab-list request, the resubmission route and the
     * ticket route.
     */
    private String mId = "";
    private String mThemeId;
    /**
     * Written only by setUiStatus and true only when the application's audit status is 2; the
     * submit click does nothing while it is false.
     */
    private boolean mIsCanSubmit = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_promotion_register_activity;
    }

    /**
     * Gives the status bar a white background with dark icons; below API level M the window is
     * left unchanged.
     */
    public void setFontDark() {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv, NavBarView.class);

        setFontDark();
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new ActivityRegisterItemDecoration());
        // Binds each view-type number to a row view class; one edit view class serves both single
        // text and pulldown rows, and one choice view class serves both select types, with the
        // listener below choosing the type per item.
        $(CommonAdapter.class)
                .layout(FormRegisterTitleView.class, Item_Title)
                .layout(InvestmentVerticalEditViewV2.class, Item_Single_Text)
                .layout(InvestmentCounterViewV2.class, Item_Counter)
                .layout(InvestmentVerticalEditViewV2.class, Item_Pulldown_Select)
                .layout(ActivitySingleMultipleChoiceViewV2.class, Item_Single_Select)
                .layout(ActivitySingleMultipleChoiceViewV2.class, Item_Multiple_Select)
                .layout(InvestmentFileSelectTitleViewV2.class, Item_Upload_Attachment)
                .layout(InvestmentInputEditViewV2.class, Item_Multiple_Text)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
        // The tab strip reports taps to this activity, where onClickItemView handles them.
        $(R.id.rv_tab)
                .listener(this)
                .linearManager(false)
                .adapter($(ActivityParticipantsTabAdapter.class));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_submit).listener(this);
        $(R.id.tv_tickets).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
        $(ActivityParticipantsTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        // Without an intent no request is sent and the page keeps only its static layout.
        if (null == intent) {
            return;
        }
        mThemeId = intent.getStringExtra(InvestmentIntent.Theme_Id);
        mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);
        mNavBarView.setCenterText(R.string.common_registration_details);
        // The ticket button stays hidden until setUiStatus finds an approved application whose
        // ticket type is open.
        $(R.id.tv_tickets).visible(false);
        // Starts the load chain; the reply comes back in onBind under the tag
        // Activity_Form_Register_Tab_List.
        $(ActivityPresenter.class).activityFormRegisterTabList(mId);
    }

    @Override
    public boolean onBind(
            String actionTag,
            Object domain,
            NetWorkBindInfo<?> task,
            Object extra,
            Object showToast,
            boolean showDialog) {
        if ("Activity_Form_Register_Tab_List".equals(actionTag)) {
            if (extra instanceof ActivityFormRegister) {
                mRegistrationTemplateInfo = (ActivityFormRegister) extra;
                // Old tabs are removed first so a reload after resubmission does not duplicate
                // them; the returned items list is then filled in place.
                $(ActivityParticipantsTabAdapter.class).clear();
                List<RegisterParticipantsTypeInfo> mRegisterParticipantsTypeInfo = $(ActivityParticipantsTabAdapter.class).getItems();
                if (null != mRegistrationTemplateInfo.applyUserList) {
                    mApplyUserList = mRegistrationTemplateInfo.applyUserList;
                    // With more than one applicant the tab strip is shown and the separator
                    // hidden; only index 0 is marked selected. Example: three applicants give
                    // three tabs with the first selected, and activityFormOne is called with the
                    // first applicant's id.
                    if (mRegistrationTemplateInfo.applyUserList.size() > 1) {
                        $(R.id.ll_tab).visible(true);
                        $(R.id.v_line).visible(false);

                        setTopInfo();
                        for (int i = 0; i < mRegistrationTemplateInfo.applyUserList.size(); i++) {
                            final ActivityFormRegister.ApplyUserListBean bean = mRegistrationTemplateInfo.applyUserList.get(i);
                            mRegisterParticipantsTypeInfo.add(new RegisterParticipantsTypeInfo(bean.id, bean.auditStatus, bean.isSelf, bean.name, i == 0, true));
                        }
                        // The form request is asynchronous; its reply arrives in onBind under
                        // Activity_Form_One.
                        $(ActivityPresenter.class).activityFormOne(String.valueOf(mRegisterParticipantsTypeInfo.get(0).id));
                        $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
                        setVerifyStatus(mRegistrationTemplateInfo.applyUserList.get(0));
                    } else {
                        // Exactly one applicant shows no tab strip and requests that applicant's
                        // form directly. An empty or null applicant list leaves the header, badge
                        // and form untouched.
                        if (mRegistrationTemplateInfo.applyUserList.size() == 1) {
                            $(R.id.iv_status).visible(true);
                            $(R.id.ll_tab).visible(false);
                            $(R.id.v_line).visible(true);
                            final ActivityFormRegister.ApplyUserListBean bean = mRegistrationTemplateInfo.applyUserList.get(0);
                            setVerifyStatus(bean);
                            setTopInfo();
                            $(ActivityPresenter.class).activityFormOne(String.valueOf(bean.id));
                            $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
                        }
                    }
                }
            }
        } else if ("Activity_Form_One".equals(actionTag)) {
            if (extra instanceof ActivityFormRegister) {
                mRegistrationTemplateInfo = (ActivityFormRegister) extra;
                // The enter-page log uses the activity ckey from the form reply, so it is sent
                // once per form load, including each tab switch.
                ActivityLogUtils.sendActivityPromotionRegisterDetailActivityV3EnterPageLog(this, mRegistrationTemplateInfo.activityInfo.ckey);
                // The form components become the list rows; mRegistrationTemplateInfo must already
                // hold this reply because buildingTemplate and setUiStatus read it.
                buildingTemplate(mRegistrationTemplateInfo.formInfo.commonModelDTOS);
            }
        }
        if (actionTag.equals("Get_Ticket")) {
            if (extra instanceof ActivityTicketInfo) {
                final ActivityTicketInfo mActivityTicketInfo = (ActivityTicketInfo) extra;
            }
        }
        // Every tag, handled here or not, is still passed to the base class.
        return super.onBind(actionTag, domain, task, extra, showToast, showDialog);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Only tab items are handled; taps on form rows are ignored here.
        if (item instanceof RegisterParticipantsTypeInfo) {
            final RegisterParticipantsTypeInfo info = ((RegisterParticipantsTypeInfo) item);
            if (null != $(ActivityParticipantsTabAdapter.class).getItems()) {
                if ($(ActivityParticipantsTabAdapter.class).getItems().size() > 0) {
                    // Every tab is cleared before the tapped one is marked, so exactly one tab
                    // shows as selected.
                    for (RegisterParticipantsTypeInfo infos : $(ActivityParticipantsTabAdapter.class).getItems()) {
                        infos.setSelect(false);
                    }
                }
            }

            info.setSelect(true);
            $(ActivityParticipantsTabAdapter.class).notifyDataSetChanged();
            final RecyclerView rv_tab = f(R.id.rv_tab, RecyclerView.class);
            ((LinearLayoutManager) rv_tab.getLayoutManager()).scrollToPositionWithOffset(position, (int) ResUtils.dpToPx(140));
            $(ActivityPresenter.class).activityFormOne(String.valueOf(info.id));
            // Runs on the reply currently held, before the new form arrives; buildingTemplate
            // calls it again once the tapped applicant's form is bound.
            setUiStatus();
            if (null != mApplyUserList && mApplyUserList.size() > 0) {
                // The tab position is used as the index into mApplyUserList, which holds because
                // the tabs were built in the same order as that list.
                setVerifyStatus(mApplyUserList.get(position));
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        final int id = v.getId();
        // Opens the resubmission screen for the current application id only while mIsCanSubmit is
        // true, and expects a result under the request code above.
        if (R.id.tv_submit == id) {//提交
            if (!mIsCanSubmit)
                return;
            ActivityRouteUtil.goToActivityPromotionRegisterActivityV3(this, false, false, false, null, mId, mThemeId, true, String.valueOf(mRegistrationTemplateInfo.applyInfo.id), Activity_Promotion_Register_Activity_Request_Code);
        } else {
            if (R.id.tv_tickets == id) {//查看电子票
                // Opens the electronic ticket screen for this activity and the current application
                // id.
                ActivityRouteUtil.goActivityElectronicTicketsActivity(this, mId, String.valueOf(mRegistrationTemplateInfo.applyInfo.id));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from resubmission reloads the tab list so the new audit state and
        // answers are shown.
        if (RESULT_OK == resultCode && Activity_Promotion_Register_Activity_Request_Code == requestCode) {
            $(ActivityPresenter.class).activityFormRegisterTabList(mId);
        }
    }

    /**
     * 设置头部信息
     */
    private void setTopInfo() {
        // Fills the header from the last reply's activityInfo and addressInfo; it runs before the
        // form reply, so it reads the tab-list reply.
        $(R.id.tv_title).text(mRegistrationTemplateInfo.activityInfo.activityName);
        if (null != mRegistrationTemplateInfo.addressInfo)
            $(R.id.tv_position).text(mRegistrationTemplateInfo.addressInfo.addressInfo);
        $(R.id.iv_cover).widthDp(146).heightDp(99);
        $(R.id.tv_title).marginTopDp(2).maxLines(2);
        if (null != mRegistrationTemplateInfo.addressInfo) {
            // When an address exists this replaces the text set above with province and city
            // joined by a space, and the position row is shown only when the province is not null
            // per TextUtils.isNull.
            $(R.id.tv_position).text(mRegistrationTemplateInfo.addressInfo.province + " " + mRegistrationTemplateInfo.addressInfo.city);
            $(R.id.ll_position).visible(!TextUtils.isNull(mRegistrationTemplateInfo.addressInfo.province));
        }
        $(R.id.cl_top).bgRes(R.drawable.shape_8_bottom_left_right_solid_ffffff);
        $(R.id.rv).bgRes(R.drawable.shape_8_top_left_right_solid_f6f6f6);
        // activityStartTime must be a numeric string; otherwise Long.parseLong throws before the
        // cover image and time row are set.
        $(R.id.tv_time).text(TimeUtils.getFormatMouthDay(Long.parseLong(mRegistrationTemplateInfo.activityInfo.activityStartTime)));
        $(R.id.iv_cover).image(mRegistrationTemplateInfo.activityInfo.listImage);
        f(R.id.ll_time, LinearLayout.class).setVisibility(View.VISIBLE);
    }

    /**
     * 构建报名表单
     *
     * @param list 表单组件
     */
    private void buildingTemplate(List<FormRegisterDTOInfo> list) {
        // Rows are cleared first so a new form replaces the previous one rather than appending; a
        // null template then leaves the list empty.
        $(CommonAdapter.class).getItems().clear();
        if (mRegistrationTemplateInfo == null) return;
        // The title row always comes first, ahead of the form components.
        FormRegisterTitleViewInfo mFormRegisterTitleViewInfo = new FormRegisterTitleViewInfo(ResUtils.getString(R.string.investment_register_info), 0);

        $(CommonAdapter.class).getItems().add(mFormRegisterTitleViewInfo);
        setRegistration(list);
        setUiStatus();
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * Walks the components in order, sets each to read-only with isEdit false, copies the user's
     * answers into the fields the row views read, and appends it to the adapter rows; a component
     * with an unmatched key is still appended with its custom_type unchanged.
     */
    private void setRegistration(List<FormRegisterDTOInfo> list) {
        if (null == list) return;
        for (int i = 0; i < list.size(); i++) {
            // For a pulldown the first answer's label replaces the component label; with no
            // answers the label stays as sent.
            if (list.get(i).componentKey.equals("Component_Pulldown_Select")) {//下拉单选
                list.get(i).custom_type = 8;
                list.get(i).isEdit = false;
                if (null != list.get(i).userAnswers && !list.get(i).userAnswers.isEmpty()) {
                    // Only the first answer is shown; an empty userAnswers list leaves the label as is.
                    list.get(i).label = list.get(i).userAnswers.get(0).label;
                }
            } else if (("29".equals(list.get(i).yshFormTemplateId) || "30".equals(list.get(i).yshFormTemplateId)) && list.get(i).componentKey.equals("Component_Single_Text")) {
                // Single-line text components with yshFormTemplateId "29" or "30" get type 2 and
                // render with the vertical edit view; other single-line text falls to the next
                // branch and gets type 9. Example: template id "30" gives custom_type 2, so the
                // row is Item_Single_Text.
                if (list.get(i).componentKey.equals("Component_Single_Text")) {//单行文本
                    list.get(i).custom_type = 2;
                    list.get(i).isEdit = false;
                    if (null != list.get(i).userAnswers && !list.get(i).userAnswers.isEmpty()) {
                        list.get(i).value = list.get(i).userAnswers.get(0).value;
                    }
                }
            } else if (list.get(i).componentKey.equals("Component_Single_Text")) {//单行文本
                list.get(i).custom_type = 9;
                list.get(i).isEdit = false;
                if (null != list.get(i).userAnswers && !list.get(i).userAnswers.isEmpty()) {
                    list.get(i).value = list.get(i).userAnswers.get(0).value;
                }
            } else if (list.get(i).componentKey.equals("Component_Upload_Attachment")) {//上传附件
                // Each answer becomes an upload entry: attachment type "1" as a file, "2" as an
                // image, and any other type adds nothing.
                list.get(i).custom_type = 7;
                list.get(i).isEdit = false;
                if (null != list.get(i).userAnswers) {
                    for (FormRegisterDTOInfo.UserAnswersBean bean : list.get(i).userAnswers) {
                        if (bean.attachmentType.equals("1")) {
                            list.get(i).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl, bean.attachmentName, "file"));
                        } else {
                            if (bean.attachmentType.equals("2")) {
                                list.get(i).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl, bean.attachmentName, "image"));
                            } else if (bean.attachmentType.equals("3")) {
                            }
                        }
                    }
                }
            } else if (list.get(i).componentKey.equals("Component_Counter")) {//计数器
                list.get(i).custom_type = 3;
                list.get(i).isEdit = false;
                if (null != list.get(i).userAnswers && !list.get(i).userAnswers.isEmpty()) {
                    list.get(i).value = list.get(i).userAnswers.get(0).value;
                }
            } else if (list.get(i).componentKey.equals("Component_Single_Select")) {//单选
                list.get(i).custom_type = 4;
                list.get(i).isEdit = false;
                // The option list is rebuilt from the answers only, so the row lists just the
                // chosen options, each with its label and value.
                list.get(i).selectItem.clear();
                if (null != list.get(i).userAnswers) {
                    for (FormRegisterDTOInfo.UserAnswersBean bean : list.get(i).userAnswers) {
                        FormRegisterDTOInfo.SelectItemBean info = new FormRegisterDTOInfo.SelectItemBean();
                        info.label = bean.label;
                        info.value = bean.value;
                        list.get(i).selectItem.add(info);
                    }
                }
            } else if (list.get(i).componentKey.equals("Component_Multiple_Select")) {//多选
                list.get(i).custom_type = 5;
                list.get(i).isEdit = false;
                // Same rebuild as the single select: only the chosen options remain, in answer
                // order.
                list.get(i).selectItem.clear();
                if (null != list.get(i).userAnswers) {
                    for (FormRegisterDTOInfo.UserAnswersBean bean : list.get(i).userAnswers) {
                        FormRegisterDTOInfo.SelectItemBean info = new FormRegisterDTOInfo.SelectItemBean();
                        info.label = bean.label;
                        info.value = bean.value;
                        list.get(i).selectItem.add(info);
                    }
                }
            }
            // Every component is appended, whichever branch matched.
            $(CommonAdapter.class).getItems().add(list.get(i));
        }
    }

    /**
     * Returns the adapter's rows, which hold the title row followed by the form components.
     */
    public ArrayList<FormRegisterDTOInfo> getItems() {
        return (ArrayList<FormRegisterDTOInfo>) $(CommonAdapter.class).getItems();
    }

    /**
     * 审核状态
     *
     * @param applyUserListBean 报名者
     */
    public void setVerifyStatus(ActivityFormRegister.ApplyUserListBean applyUserListBean) {
        // Audit status 0 shows the pending badge, 2 the rejected badge and 1 the approved badge;
        // any other value leaves the badge as it was.
        if (applyUserListBean.auditStatus == 0) {
            $(R.id.iv_status)
                    .visible(true)
                    .image(R.mipmap.activity_ic_verify_status_ing);
        } else if (applyUserListBean.auditStatus == 2) {
            $(R.id.iv_status)
                    .visible(true)
                    .image(R.mipmap.activity_ic_verify_status_rejected);
        } else if (applyUserListBean.auditStatus == 1) {
            $(R.id.iv_status)
                    .visible(true)
                    .image(R.mipmap.activity_ic_verify_status_approved);
        }
    }

    /**
     * 不同的状态 按钮显示不同的ui
     */
    private void setUiStatus() {
        // Approved: submit is disabled and dimmed to 40% opacity, and the ticket button shows only
        // when the ticket type is non-null and equals Ticket_Type_Open.
        if (mRegistrationTemplateInfo.applyInfo.auditStatus == 1) {//报名通过
            mIsCanSubmit = false;
            f(R.id.tv_submit, CommonButton.class).setEnabled(false);
            f(R.id.tv_submit, CommonButton.class).setAlpha(0.4f);
            $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme).text(ResUtils.getString(R.string.activity_apply_pass_detail));
            $(R.id.tv_tickets).visible(!TextUtils.isNull(mRegistrationTemplateInfo.activityInfo.ticketType) && WorkbenchActivityListInfo.Ticket_Type_Open.equals(mRegistrationTemplateInfo.activityInfo.ticketType));
        } else {
            // Pending review: submit disabled and dimmed the same way, ticket button hidden.
            if (mRegistrationTemplateInfo.applyInfo.auditStatus == 0) {//待审核
                mIsCanSubmit = false;
                f(R.id.tv_submit, CommonButton.class).setEnabled(false);
                f(R.id.tv_submit, CommonButton.class).setAlpha(0.4f);
                $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme).text(ResUtils.getString(R.string.activity_apply_audit_wait_detail));
                $(R.id.tv_tickets).visible(false);
            } else if (mRegistrationTemplateInfo.applyInfo.auditStatus == 2) {//驳回
                // Rejected: submit enabled at full opacity so the user can open resubmission; any
                // other status leaves the button and mIsCanSubmit as they were.
                mIsCanSubmit = true;
                f(R.id.tv_submit, CommonButton.class).setEnabled(true);
                f(R.id.tv_submit, CommonButton.class).setAlpha(1f);
                $(R.id.tv_tickets).visible(false);
                $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme).text(ResUtils.getString(R.string.activity_apply_no_pass_detail));
            }
        }
    }

    /**
     * 获取要显示哪种样式
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        // Maps the custom_type set in setRegistration to the view types bound in initLayout.
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> commonAdapter) {
            if (item instanceof FormRegisterDTOInfo) {
                final int Custom_Type = ((FormRegisterDTOInfo) item).custom_type;
                if (Custom_Type == 2) {
                    return Item_Single_Text;
                }
                if (Custom_Type == 3) {
                    return Item_Counter;
                }
                if (Custom_Type == 7) {
                    return Item_Upload_Attachment;
                }
                if (Custom_Type == 4) {
                    return Item_Single_Select;
                }
                if (Custom_Type == 5) {
                    return Item_Multiple_Select;
                }
                if (Custom_Type == 8) {
                    return Item_Pulldown_Select;
                }
                if (Custom_Type == 9) {
                    return Item_Multiple_Text;
                }
            } else {
                if (item instanceof FormRegisterTitleViewInfo) {
                    return Item_Title;
                }
            }
            // Any other item or custom_type, including components with an unmatched key, gets -1.
            return -1;
        }
    };
}
