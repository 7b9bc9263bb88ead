/*
 * Shows a read-only view of the real-name ticket registrations for one activity, identified by an
 * id taken from the launching intent. initData asks ActivityPresenter for the registration list,
 * and the reply comes back through onBind, which fills the header and the participant tabs and
 * then shows the first participant. Picking a tab in onClickItemView makes that participant
 * current and rebuilds the list. Each rebuild turns the participant's answered form components
 * into adapter items with a numeric custom_type, and mOnGetItemViewTypeListener maps those items
 * to the widget classes registered in initLayout. mCurrentParticipant is the shared state that the
 * tickets button uses to choose which participant's phone it sends.
 */
package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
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
import net.vellarex.club.activity.adapter.ActivityTicketParticipantsTabAdapter;
import net.vellarex.club.activity.widget.ActivitySingleMultipleChoiceViewV2;
import net.vellarex.club.activity.widget.ActivityTicketRegisterPriceView;
import net.vellarex.club.activity.widget.ActivityTicketRegisterRealNameDetailView;
import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;
import net.vellarex.club.commonactivity.bean.ActivityTicketRegisterFormInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commoninvestment.intent.InvestmentIntent;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonwidget.bean.FormRegisterTitleViewInfo;
import net.vellarex.club.commonwidget.form.FormRegisterTitleView;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.investment.widget.InvestmentCounterViewV2;
import net.vellarex.club.investment.widget.InvestmentFileSelectTitleViewV2;
import net.vellarex.club.investment.widget.InvestmentInputEditViewV2;
import net.vellarex.club.investment.widget.InvestmentVerticalEditViewV2;

public class ActivityTicketPromotionRegisterDetailActivity extends BaseActivity<CommonHolder> {
    private NavBarView mNavBarView;
    private String mId = "";
    /**
     * The last registration payload received in onBind; setTopInfo reads the header fields from
     * it.
     */
    private ActivityTicketRegisterFormInfo mRegistrationTemplateInfo;
    /**
     * Set from onBind and from tab clicks; onClick reads its phone when the tickets button is
     * tapped.
     */
    private ActivityRealNameParticipantInfo mCurrentParticipant;

    /**
     * View-type code for the price row. The listener returns it for any String item, and
     * buildingTemplate only adds the price as a String.
     */
    private static int Price = 2000;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_promotion_register_activity;
    }

    @Override
    public void initLayout() {
        mNavBarView = f(R.id.nbv, NavBarView.class);
        setFontDark();
        // Puts no gap under the first item, the title row, and 12dp under every other item.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                boolean b = parent.getChildAdapterPosition(view) == 0;
                if (b) {
                    outRect.bottom = (int) ResUtils.dpToPx(0);
                } else {
                    outRect.bottom = (int) ResUtils.dpToPx(12);
                }
            }
        });

        // Ties each view-type code to a widget. Codes 2 and 8 share the vertical edit view, and 4
        // and 5 share the choice view. The codes must match the values returned by
        // mOnGetItemViewTypeListener.
        $(CommonAdapter.class).layout(FormRegisterTitleView.class, 1)
                .layout(InvestmentVerticalEditViewV2.class, 2)
                .layout(InvestmentCounterViewV2.class, 3)
                .layout(InvestmentVerticalEditViewV2.class, 8)
                .layout(ActivitySingleMultipleChoiceViewV2.class, 4)
                .layout(ActivitySingleMultipleChoiceViewV2.class, 5)
                .layout(InvestmentFileSelectTitleViewV2.class, 7)
                .layout(InvestmentInputEditViewV2.class, 9)
                .layout(ActivityTicketRegisterRealNameDetailView.class, 10)
                .layout(ActivityTicketRegisterPriceView.class, Price)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);

        // The horizontal participant tabs use this activity as listener, so tab taps reach
        // onClickItemView.
        $(R.id.rv_tab).listener(this).linearManager(false).adapter($(ActivityTicketParticipantsTabAdapter.class));
    }

    @Override
    public void initEvent() {
        $(R.id.tv_tickets).listener(this);
        $(ActivityTicketParticipantsTabAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Stays null if the extra is absent; it is still passed to the request and to the
            // tickets route.
            mId = intent.getStringExtra(InvestmentIntent.Invite_Investment_Activity_Id);
            mNavBarView.setCenterText(R.string.common_registration_details);
            // Kept hidden until setUiStatus applies the current participant's isShowTicket flag.
            $(R.id.tv_tickets).visible(false);
            // Asynchronous request; its result arrives in onBind under the
            // "Get_Activity_Ticket_Register_List" key.
            $(ActivityPresenter.class).getActivityTicketRegisterList(mId);
        }
    }

    @Override
    public boolean onBind(String toUrl, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        // Any other reply, wrong data type, or empty participant list changes nothing here.
        // super.onBind is still called for every reply.
        if ("Get_Activity_Ticket_Register_List".equals(toUrl)) {
            if (data instanceof ActivityTicketRegisterFormInfo) {
                mRegistrationTemplateInfo = (ActivityTicketRegisterFormInfo) data;
                if (mRegistrationTemplateInfo.realNameParticipants != null && !mRegistrationTemplateInfo.realNameParticipants.isEmpty()) {
                    List<ActivityRealNameParticipantInfo> participants = mRegistrationTemplateInfo.realNameParticipants;
                    // Tabs are only filled when there are two or more participants. With exactly
                    // one, the tab bar is hidden and the divider line is shown instead.
                    if (participants.size() > 1) {
                        $(ActivityTicketParticipantsTabAdapter.class).setItems(participants);
                    }
                    $(R.id.ll_tab).visible(participants.size() > 1);
                    $(R.id.v_line).visible(participants.size() == 1);
                    setTopInfo();
                    // The first participant is shown by default, but it is not marked selected in
                    // the tab adapter.
                    ActivityRealNameParticipantInfo participantInfo = participants.get(0);
                    mCurrentParticipant = participantInfo;
                    setVerifyStatus(participantInfo);
                    buildingTemplate(participantInfo);
                }
            }
        }
        return super.onBind(toUrl, sender, bindInfo, data, extra, isSuccess);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof FormRegisterTitleViewInfo) {
                return 1;
            } else if (item instanceof FormRegisterDTOInfo) {
                FormRegisterDTOInfo info = (FormRegisterDTOInfo) item;
                if (2 == info.custom_type) {//单行文本
                    return 2;
                } else if (3 == info.custom_type) {//计数器
                    return 3;
                } else if (7 == info.custom_type) {//选择文件
                    return 7;
                } else if (4 == info.custom_type) {//单选组件
                    return 4;
                } else if (5 == info.custom_type) {//多选组件
                    return 5;
                } else if (8 == info.custom_type) {//下拉选择组件
                    return 8;
                } else if (9== info.custom_type) {//输入框组件
                    return 9;
                }
            } else if (item instanceof ActivityRealNameParticipantInfo) {
                return 10;
            } else if (item instanceof String) {
                return Price;
            }
            return -1;
        }
    };

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        // Only tab items are handled. After the selection flags are reset, the clicked participant
        // drives the bottom button, the status badge and the list rebuild.
        if (item instanceof ActivityRealNameParticipantInfo) {
            ActivityRealNameParticipantInfo participantInfo = (ActivityRealNameParticipantInfo) item;
            mCurrentParticipant = participantInfo;
            if ($(ActivityTicketParticipantsTabAdapter.class).getItems() != null &&
                    $(ActivityTicketParticipantsTabAdapter.class).getItems().size() > 0) {
                for (ActivityRealNameParticipantInfo i : $(ActivityTicketParticipantsTabAdapter.class).getItems()) {
                    i.setSelect(false);
                }
            }
            participantInfo.setSelect(true);
            $(ActivityTicketParticipantsTabAdapter.class).notifyDataSetChanged();
            LinearLayoutManager layoutManager = (LinearLayoutManager) f(R.id.rv_tab, RecyclerView.class).getLayoutManager();
            // Scrolls the tapped tab to its position with a 140dp offset from the start edge so it
            // stays in view.
            layoutManager.scrollToPositionWithOffset(position, (int) ResUtils.dpToPx(140));

            setUiStatus(participantInfo);
            setVerifyStatus(participantInfo);
            // buildingTemplate also ends by calling setUiStatus, so the button state is applied
            // twice on a tab click.
            buildingTemplate(participantInfo);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_tickets == id) {
            List<String> ids = new ArrayList<>();
            // The route gets a one-element list holding the current participant's phone, together
            // with the activity id.
            ids.add(mCurrentParticipant.getPhone());
            ActivityRouteUtil.goActivityElectronicTicketsActivityV2(this, mId, ids);
        }
    }

    public void setFontDark() {
        Window window = getWindow();
        // Below API 23 nothing is changed. From API 23 on, the status bar is drawn white with dark
        // icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    private void setTopInfo() {
        // Requires activityInfo to be non-null. addressInfo is optional and both of its uses are
        // guarded.
        $(R.id.tv_title).text(mRegistrationTemplateInfo.activityInfo.activityName);
        if (mRegistrationTemplateInfo.addressInfo != null) {
            $(R.id.tv_position).text(mRegistrationTemplateInfo.addressInfo.addressInfo);
        }
        $(R.id.iv_cover).widthDp(146).heightDp(99);
        $(R.id.tv_title).marginTopDp(2).maxLines(2);
        if (mRegistrationTemplateInfo.addressInfo != null) {
            // Replaces the text set above with "province city". The row is shown only when the
            // province is non-empty.
            $(R.id.tv_position).text(mRegistrationTemplateInfo.addressInfo.province + " " + mRegistrationTemplateInfo.addressInfo.city);
            $(R.id.ll_position).visible(!TextUtils.isNull(mRegistrationTemplateInfo.addressInfo.province));
        }
        $(R.id.cl_top).bgRes(R.drawable.shape_8_bottom_left_right_solid_ffffff);
        $(R.id.rv).bgRes(R.drawable.shape_8_top_left_right_solid_f6f6f6);

        // activityStartTime must be a numeric string; Long.parseLong throws NumberFormatException
        // otherwise.
        $(R.id.tv_time).text(TimeUtils.getFormatMouthDay(Long.parseLong(mRegistrationTemplateInfo.activityInfo.activityStartTime)));
        $(R.id.iv_cover).image(mRegistrationTemplateInfo.activityInfo.listImage);

        f(R.id.ll_time, LinearLayout.class).setVisibility(View.VISIBLE);
    }

    /**
     * Masks an identity number as its first two and last four characters around twelve asterisks.
     * For example, "ABCDEF1234" becomes "AB************1234". Null, or any input shorter than 6
     * characters, gives "" because the tail is only taken from length 6 up.
     */
    private String getIdNumberStr(String sfzh) {
        String start = "";
        String end = "";
        if (!TextUtils.isNull(sfzh) && sfzh.length() >= 2) {
            start = sfzh.substring(0, 2);
        }
        if (!TextUtils.isNull(sfzh) && sfzh.length() >= 6) {
            end = sfzh.substring(sfzh.length() - 4);
        }
        if (!TextUtils.isNull(start) && !TextUtils.isNull(end)) {
            return start + "************" + end;
        }
        return "";
    }

    private void buildingTemplate(ActivityRealNameParticipantInfo participantInfo) {
        // Clearing first means a null participant leaves an empty list.
        $(CommonAdapter.class).clear();
        if (null == participantInfo) {
            return;
        }
        // Row order is fixed: title, then either the form components or the participant object
        // itself (view type 10), then the price string if it is non-empty.
        FormRegisterTitleViewInfo info = new FormRegisterTitleViewInfo(ResUtils.getString(R.string.investment_register_info), 0);
        $(CommonAdapter.class).addItem(info);
        if (participantInfo.formInfo != null && participantInfo.formInfo.commonModelDTOS != null) {
            // The masked identity number is only used by template "29" single-text items inside
            // setRegistration.
            setRegistration(participantInfo.formInfo.commonModelDTOS, getIdNumberStr(participantInfo.getIdentityNumber()));
        } else {
            $(CommonAdapter.class).addItem(participantInfo);
        }
        if (!TextUtils.isNull(participantInfo.getPrice())) {
            $(CommonAdapter.class).addItem(participantInfo.getPrice());
        }

        setUiStatus(participantInfo);

    }

    /**
     * Changes each DTO in place by setting custom_type, turning off isEdit, and copying stored
     * answers into the fields the widgets read. It appends straight to the adapter's backing list
     * without a notify call. Items whose componentKey matches no branch are still appended with
     * their custom_type unchanged. componentKey must be non-null, because equals is called on it.
     */
    private void setRegistration(List<FormRegisterDTOInfo> commonModelDTOS, String sfzh) {
        if (commonModelDTOS != null) {
            for (int i = 0; i < commonModelDTOS.size(); i++) {
                if (commonModelDTOS.get(i).componentKey.equals("Component_Pulldown_Select")) {//下拉选择组件
                    commonModelDTOS.get(i).custom_type = 8;
                    commonModelDTOS.get(i).isEdit = false;
                    if (commonModelDTOS.get(i).userAnswers != null && !commonModelDTOS.get(i).userAnswers.isEmpty()) {
                        // Only the first answer is shown; an empty answer list leaves the label as is.
                        commonModelDTOS.get(i).label = commonModelDTOS.get(i).userAnswers.get(0).label;
                    }
                } else if (("29".equals(commonModelDTOS.get(i).yshFormTemplateId) || "30".equals(commonModelDTOS.get(i).yshFormTemplateId)) && commonModelDTOS.get(i).componentKey.equals("Component_Single_Text")) {
                    // For template "29" the first answer's value gets a space and the masked
                    // identity number added, if the mask is non-empty. Template "30" shows the
                    // answer value alone.
                    if (commonModelDTOS.get(i).componentKey.equals("Component_Single_Text")) { //单行文本
                        commonModelDTOS.get(i).custom_type = 2;
                        commonModelDTOS.get(i).isEdit = false;
                        if (commonModelDTOS.get(i).userAnswers != null && !commonModelDTOS.get(i).userAnswers.isEmpty()) {
                            commonModelDTOS.get(i).value = commonModelDTOS.get(i).userAnswers.get(0).value +
                                    ("29".equals(commonModelDTOS.get(i).yshFormTemplateId) && !TextUtils.isNull(sfzh) ? (" " + sfzh) : "");
                        }
                    }
                } else if (commonModelDTOS.get(i).componentKey.equals("Component_Single_Text")) {//单行文本
                    // Single-text items from any other template use the input-edit widget (type 9)
                    // rather than the vertical edit view (type 2).
                    commonModelDTOS.get(i).custom_type = 9;
                    commonModelDTOS.get(i).isEdit = false;
                    if (commonModelDTOS.get(i).userAnswers != null && !commonModelDTOS.get(i).userAnswers.isEmpty()) {
                        commonModelDTOS.get(i).value = commonModelDTOS.get(i).userAnswers.get(0).value;
                    }
                } else if (commonModelDTOS.get(i).componentKey.equals("Component_Upload_Attachment")) {//上传附件
                    commonModelDTOS.get(i).custom_type = 7;
                    commonModelDTOS.get(i).isEdit = false;
                    // uploadFile is only cleared when answers exist, so a null answer list keeps
                    // whatever files were already there.
                    if (commonModelDTOS.get(i).userAnswers != null) {
                        commonModelDTOS.get(i).uploadFile.clear();
                        for (FormRegisterDTOInfo.UserAnswersBean bean : commonModelDTOS.get(i).userAnswers) {
                            // Type "1" becomes a file entry and "2" an image entry. Every other
                            // attachmentType, including "3", is dropped. attachmentType must be
                            // non-null.
                            if (bean.attachmentType.equals("1")) { //文件
                                commonModelDTOS.get(i).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl, bean.attachmentName, "file"));
                            } else if (bean.attachmentType.equals("2")) { //图片
                                commonModelDTOS.get(i).uploadFile.add(new FormFileSelectInfo(bean.attachmentUrl, bean.attachmentName, "image"));
                            } else if (bean.attachmentType.equals("3")) { //视频，不添加
                            }
                        }
                    }
                } else if (commonModelDTOS.get(i).componentKey.equals("Component_Counter")) {//计数器
                    commonModelDTOS.get(i).custom_type = 3;
                    commonModelDTOS.get(i).isEdit = false;
                    if (commonModelDTOS.get(i).userAnswers != null && !commonModelDTOS.get(i).userAnswers.isEmpty()) {
                        commonModelDTOS.get(i).value = commonModelDTOS.get(i).userAnswers.get(0).value;
                    }
                } else if (commonModelDTOS.get(i).componentKey.equals("Component_Single_Select")) {//单选组件
                    commonModelDTOS.get(i).custom_type = 4;
                    commonModelDTOS.get(i).isEdit = false;
                    // Unlike attachments, selectItem is always cleared, so a null answer list
                    // leaves no options. Every answer becomes a selected option carrying its label
                    // and value.
                    commonModelDTOS.get(i).selectItem.clear();
                    if (commonModelDTOS.get(i).userAnswers != null) {
                        for (FormRegisterDTOInfo.UserAnswersBean bean : commonModelDTOS.get(i).userAnswers) {
                            FormRegisterDTOInfo.SelectItemBean selectItemBean = new FormRegisterDTOInfo.SelectItemBean();
                            selectItemBean.label = bean.label;
                            selectItemBean.value = bean.value;
                            commonModelDTOS.get(i).selectItem.add(selectItemBean);
                        }
                    }

                } else if (commonModelDTOS.get(i).componentKey.equals("Component_Multiple_Select")) {//多选组件
                    commonModelDTOS.get(i).custom_type = 5;
                    commonModelDTOS.get(i).isEdit = false;
                    // Same rebuild as single select: each stored answer becomes one selected
                    // option.
                    commonModelDTOS.get(i).selectItem.clear();
                    if (commonModelDTOS.get(i).userAnswers != null) {
                        for (FormRegisterDTOInfo.UserAnswersBean bean : commonModelDTOS.get(i).userAnswers) {
                            FormRegisterDTOInfo.SelectItemBean selectItemBean = new FormRegisterDTOInfo.SelectItemBean();
                            selectItemBean.label = bean.label;
                            selectItemBean.value = bean.value;
                            commonModelDTOS.get(i).selectItem.add(selectItemBean);
                        }
                    }
                }
                $(CommonAdapter.class).getItems().add(commonModelDTOS.get(i));
            }
        }
    }

    public ArrayList<FormRegisterDTOInfo> getItems() {
        // Unchecked cast of the whole adapter list. It also holds the title, participant and price
        // rows, not only form DTOs.
        return (ArrayList<FormRegisterDTOInfo>) $(CommonAdapter.class).getItems();
    }

    public void setVerifyStatus(ActivityRealNameParticipantInfo participantInfo) {
        // Status 0, 2 and 1 pick the in-review, rejected and approved badges. Any other value
        // leaves the badge as it was.
        if (participantInfo.getAuditStatus() == 0) {
            $(R.id.iv_status).visible(true).image(R.mipmap.activity_ic_verify_status_ing);
        } else if (participantInfo.getAuditStatus() == 2) {
            $(R.id.iv_status).visible(true).image(R.mipmap.activity_ic_verify_status_rejected);
        } else if (participantInfo.getAuditStatus() == 1) {
            $(R.id.iv_status).visible(true).image(R.mipmap.activity_ic_verify_status_approved);
        }
    }

    private void setUiStatus(ActivityRealNameParticipantInfo participantInfo) {
        // Approved (1) and in-review (0) both show a disabled, 40% alpha button with their own
        // label. Rejected (2) hides the button. Other values leave it unchanged.
        if (participantInfo.getAuditStatus() == 1) { //审核通过
            f(R.id.tv_submit, CommonButton.class).setEnabled(false);
            f(R.id.tv_submit, CommonButton.class).setAlpha(0.4f);
            $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme).text(ResUtils.getString(R.string.activity_apply_pass_detail));
        } else if (participantInfo.getAuditStatus() == 0) { //审核中
            f(R.id.tv_submit, CommonButton.class).setEnabled(false);
            f(R.id.tv_submit, CommonButton.class).setAlpha(0.4f);
            $(R.id.tv_submit).bgRes(R.drawable.shape_20_solid_theme).text(ResUtils.getString(R.string.activity_apply_audit_wait_detail));
        } else if (participantInfo.getAuditStatus() == 2) { //审核驳回
            $(R.id.tv_submit).visible(false);
        }
        // This is the only place the tickets button is shown again after initData hides it.
        $(R.id.tv_tickets).visible(participantInfo.isShowTicket());
    }

}
