/*
 * Builds the group notification form used for creating, editing or viewing a notification. The
 * form is made of three custom views: a receiver picker, a synchronous channel chooser and a
 * sending method selector. initData first reads the fragment arguments, then fills each view; when
 * a clicked item is passed, it rebuilds the chosen receivers, channel templates and send type from
 * that item. The chosen sending method is kept in mSendingMethodInfo: the default selection sets
 * it first, and the listener callbacks update it later. The host reads the final form state
 * through the three public getters.
 */
package net.vellarex.club.notification.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonnotification.bean.BulkNotificationInfo;
import net.vellarex.club.commonnotification.bean.ChannelTypeTemplateDTOS;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.commonnotification.bean.ExtendDTO;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.activity.BulkNotificationActivity;
import net.vellarex.club.notification.listener.OnSendingMethodListener;
import net.vellarex.club.notification.widget.NotificationReceiverView;
import net.vellarex.club.notification.widget.NotificationSendingMethodView;
import net.vellarex.club.notification.widget.SynchronousChannelsView;
import net.vellarex.commonchamber.bean.ChamberPostInfo;

/**
 * 集团通知-新增、编辑、详情
 */
public class BulkNotificationFragment extends BaseFragment<CommonHolder> {

    private NotificationReceiverView mNotificationReceiverView;// 收件人
    private SynchronousChannelsView mSynchronousChannelsView;// 同步通道
    private NotificationSendingMethodView mNotificationSendingMethodView;// 发送方式
    protected boolean mIsEdit;// 是否可编辑
    protected String mChamberName;// 集团/部门名称
    /**
     * Passed to the synchronous channel view together with mCKey.
     */
    protected String mNotificationType;
    /**
     * Chamber key, shared by the receiver view and the channel view.
     */
    protected String mCKey;
    protected BulkNotificationInfo mItem; // 点击的通知项
    /**
     * Set by selectTypeInfo during setup and replaced by both listener callbacks;
     * getSendingMethodInfo returns it.
     */
    private FormCheckBoxRecyclerViewInfo mSendingMethodInfo;// 选择的发送方式

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.notification_fragment_bulk_notification;
    }

    @Override
    public void initLayout() {
        // initEvent and initData use these fields without null checks.
        mNotificationReceiverView = f(R.id.nrv, NotificationReceiverView.class);
        mSynchronousChannelsView = f(R.id.scv, SynchronousChannelsView.class);
        mNotificationSendingMethodView = f(R.id.nsmv, NotificationSendingMethodView.class);
    }

    @Override
    public void initEvent() {
        mNotificationSendingMethodView.setOnSendingMethodListener(mOnSendingMethodListener);
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Is_Edit defaults to true, so a bundle without it opens an editable form. With no
            // bundle at all, mIsEdit stays false and mItem stays null.
            mIsEdit = bundle.getBoolean(NotificationIntent.Is_Edit, true);
            mItem = (BulkNotificationInfo) bundle.getSerializable(NotificationIntent.Item);
            mCKey = bundle.getString(NotificationIntent.CKey);
            mNotificationType = bundle.getString(NotificationIntent.Type);
            mChamberName = bundle.getString(NotificationIntent.Name);
        }
        // Each init step reads the fields set just above, so the bundle has to be read first.
        initReceiverView();
        initSyncChannelView();
        initSendingMethodView();
    }

    /**
     * 初始化快捷接收人
     */
    private void initReceiverView() {
        // The view is configured and its group list updated before any preset recipients are
        // applied. With no item, null is passed as the recipient.
        mNotificationReceiverView.setIsEdit(mIsEdit).setChamberInfo(mCKey, mChamberName).updateGroupList();
        ChooseRecipientInfo chooseRecipientInfo = null;
        if (null != mItem) {
            chooseRecipientInfo = new ChooseRecipientInfo();
            // -1 marks an absent receive type, so none of the type branches below match. A
            // non-empty value has to be numeric, since parseInt throws otherwise. Type 2 maps
            // receivers to posts, type 3 to departments, and type 4 to members plus organisation
            // departments.
            int receiverTypeId = -1;
            String receiveTypeId = mItem.getReceiveTypeId();
            if (!TextUtils.isEmpty(receiveTypeId)) {
                receiverTypeId = Integer.parseInt(receiveTypeId);
                chooseRecipientInfo.setGroupType(receiverTypeId);
            }
            ExtendDTO extend = mItem.getExtend();
            if (null != extend) {
                List<Object> list = new ArrayList<>();
                List<ExtendDTO.Receiver> roleList = extend.getReceiverList();//岗位和部门
                if (null != roleList && !roleList.isEmpty()) {
                    // Posts take the receiver count as given into memberNum, while departments
                    // parse it into an int.
                    if (2 == receiverTypeId) { // 岗位
                        for (ExtendDTO.Receiver role : roleList) {
                            ChamberPostInfo chamberPostInfo = new ChamberPostInfo();
                            chamberPostInfo.setId(role.getId());
                            chamberPostInfo.setEdit(mIsEdit);
                            chamberPostInfo.setPostName(role.getName());
                            chamberPostInfo.setMemberNum(role.getCount());
                            list.add(chamberPostInfo);
                        }
                    } else if (3 == receiverTypeId) { // 部门
                        for (ExtendDTO.Receiver department : roleList) {
                            OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
                            organizationDepartmentAndMemberInfo.id = department.getId();
                            organizationDepartmentAndMemberInfo.isEdit = mIsEdit;
                            organizationDepartmentAndMemberInfo.departmentName = department.getName();
                            String count = department.getCount();
                            int peopleCount = 0;
                            // An empty count gives 0 people; a non-empty count has to be numeric.
                            if (!TextUtils.isEmpty(count)) {
                                peopleCount = Integer.parseInt(count);
                            }
                            organizationDepartmentAndMemberInfo.peopleCount = peopleCount;
                            organizationDepartmentAndMemberInfo.layout_type = ChooseRecipientInfo.Choose_Department;

                            list.add(organizationDepartmentAndMemberInfo);
                        }
                    }
                }
                List<ExtendDTO.Receiver> member = extend.getMembers();// 成员
                // Members are used only for type 4 and are added before the organisation
                // departments, so the list holds members first.
                if (null != member && !member.isEmpty() && 4 == receiverTypeId) {
                    for (ExtendDTO.Receiver role : member) {
                        OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
                        organizationDepartmentAndMemberInfo.id = role.getId();
                        organizationDepartmentAndMemberInfo.isEdit = mIsEdit;
                        organizationDepartmentAndMemberInfo.departmentName = role.getName();
                        organizationDepartmentAndMemberInfo.layout_type = ChooseRecipientInfo.Choose_Member;
                        list.add(organizationDepartmentAndMemberInfo);
                    }
                }

                List<ExtendDTO.Receiver> departmentIds  = extend.getDepartmentIds();// 部门组织架构
                // Type 4 also lists organisation departments, built the same way as the type 3
                // departments above.
                if (null != departmentIds && !departmentIds.isEmpty() && 4 == receiverTypeId) {
                    for (ExtendDTO.Receiver department : departmentIds) {
                        OrganizationDepartmentAndMemberInfo organizationDepartmentAndMemberInfo = new OrganizationDepartmentAndMemberInfo();
                        organizationDepartmentAndMemberInfo.id = department.getId();
                        organizationDepartmentAndMemberInfo.departmentName = department.getName();
                        organizationDepartmentAndMemberInfo.isEdit = mIsEdit;
                        String count = department.getCount();
                        int peopleCount = 0;
                        if (!TextUtils.isEmpty(count)) {
                            peopleCount = Integer.parseInt(count);
                        }
                        organizationDepartmentAndMemberInfo.peopleCount = peopleCount;
                        organizationDepartmentAndMemberInfo.layout_type = ChooseRecipientInfo.Choose_Department;
                        list.add(organizationDepartmentAndMemberInfo);
                    }
                }
                // The list is set only when the item has an extend object; otherwise the recipient
                // info carries just the group type.
                chooseRecipientInfo.setList(list);
            }
        }
        mNotificationReceiverView.setChooseRecipient(chooseRecipientInfo);
    }

    /**
     * 初始同步渠道
     */
    private void initSyncChannelView() {
        // initView runs before the notification type and chamber key are set. Existing channel
        // templates are applied only when an item was passed.
        mSynchronousChannelsView.initView();
        mSynchronousChannelsView.setNotificationType(mNotificationType, mCKey);
        if (null != mItem) {
            mSynchronousChannelsView.setChooseChannelInfo(mItem.getChannelTypeTemplateDTOS(), mIsEdit);
        }
    }

    /**
     * 初始发送方式布局
     */
    private void initSendingMethodView() {
        FormCheckBoxRecyclerViewInfo infoMethod = new FormCheckBoxRecyclerViewInfo();
        infoMethod.setIdentifier(2);
        infoMethod.setTitle(ResUtils.getString(R.string.common_sending_method));
        infoMethod.setRequired(true);
        infoMethod.setEdit(mIsEdit);
        String customType = null;
        String sendTime = null;
        if (null != mItem) {
            customType = mItem.getSendType();
            // Only send type 2 shows a send time. sendTs is parsed as a long timestamp and
            // formatted by TimeUtils, so it has to be numeric.
            if ("2".equals(customType)) { // 定时
                infoMethod.setShowSendTime(true);
                String sendTs = mItem.getSendTs();
                if (!TextUtils.isEmpty(sendTs)) {
                    sendTime = TimeUtils.getFormatDate(Long.parseLong(sendTs));
                    infoMethod.setSendTime(sendTime);
                }
            } else {
                infoMethod.setShowSendTime(false);
            }
            infoMethod.setCustomType(customType);
        }
        List<FormCheckBoxRecyclerViewInfo> list = new ArrayList<>();
        // Option 0 is send immediately with type "1", and option 1 is timed sending with type "2".
        // Both options carry the same sendTime; which one is checked is decided in
        // getFormCheckBoxRecyclerViewInfo.
        list.add(getFormCheckBoxRecyclerViewInfo(0, ResUtils.getString(R.string.common_send_immediately), "1", customType, sendTime));
        list.add(getFormCheckBoxRecyclerViewInfo(1, ResUtils.getString(R.string.common_timing_send), "2", customType, sendTime));
        infoMethod.setList(list);
        mNotificationSendingMethodView.initView(infoMethod);
    }

    private FormCheckBoxRecyclerViewInfo getFormCheckBoxRecyclerViewInfo(int position, String name, String type, String selectedType, String sendTime) {
        FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo = new FormCheckBoxRecyclerViewInfo();
        formCheckBoxRecyclerViewInfo.setIdentifier(2);
        formCheckBoxRecyclerViewInfo.setPosition(position);
        formCheckBoxRecyclerViewInfo.setName(name);
        formCheckBoxRecyclerViewInfo.setCustomType(type);
        formCheckBoxRecyclerViewInfo.setSendTime(sendTime);

        // An option is checked if its type equals the item's send type, or, when there is no send
        // type, if it is the first option. Example: "2" checks only position 1, and null checks
        // only position 0. A value matching neither checks nothing and leaves mSendingMethodInfo
        // null.
        if (!TextUtils.isEmpty(selectedType) && selectedType.equals(type)) {
            selectTypeInfo(formCheckBoxRecyclerViewInfo);
        } else if (TextUtils.isEmpty(selectedType) && 0 == position) {
            selectTypeInfo(formCheckBoxRecyclerViewInfo);
        }
        formCheckBoxRecyclerViewInfo.setEdit(mIsEdit);
        return formCheckBoxRecyclerViewInfo;
    }

    private void selectTypeInfo(FormCheckBoxRecyclerViewInfo info) {
        // Marks the option as checked and makes it the current sending method.
        info.setCheck(true);
        mSendingMethodInfo = info;
    }

    /**
     * 发送方式的监听
     */
    private final OnSendingMethodListener mOnSendingMethodListener = new OnSendingMethodListener() {
        @Override
        public void onSendingMethod(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo) {
            mSendingMethodInfo = formCheckBoxRecyclerViewInfo;
            // Outside BulkNotificationActivity no scrolling happens. A null scroll view returns
            // early, which also skips the showSendTime call below.
            FragmentActivity activity = getActivity();
            if (activity instanceof BulkNotificationActivity) {
                NestedScrollView nestedScrollView = ((BulkNotificationActivity) activity).getNestedScrollView();
                if (null == nestedScrollView) {
                    return;
                }
                // post queues the scroll on the UI thread instead of running it inline, and
                // fullScroll then moves to the bottom of the form.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    }
                });
            }
            // Position 1 is timed sending, so the send time row is shown only for it.
            mNotificationSendingMethodView.showSendTime(1 == formCheckBoxRecyclerViewInfo.getPosition());
        }

        @Override
        public void onSelectTime(FormCheckBoxRecyclerViewInfo formCheckBoxRecyclerViewInfo) {
            // Picking a time replaces the stored method with the info that carries that time.
            mSendingMethodInfo = formCheckBoxRecyclerViewInfo;
        }
    };

    /**
     * 获取收件人信息
     */
    public ChooseRecipientInfo getReceiverInfo() {
        // Returns null if initLayout has not yet found the view.
        if (null != mNotificationReceiverView) {
            return mNotificationReceiverView.getChooseRecipient();
        }
        return null;
    }

    /**
     * 获取选择的同步渠道信息
     */
    public List<ChannelTypeTemplateDTOS> getSynchronousChannelsInfo() {
        if (null != mSynchronousChannelsView) {
            return mSynchronousChannelsView.getChooseChannelInfo();
        }
        return null;
    }

    /**
     * 获取发送方式
     */
    public FormCheckBoxRecyclerViewInfo getSendingMethodInfo() {
        // Null when no option matched the item's send type and the user has picked none since.
        return mSendingMethodInfo;
    }
}
