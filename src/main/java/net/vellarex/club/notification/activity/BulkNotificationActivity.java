/*
 * Composes a bulk notification of one of five types, or shows or edits an existing one fetched by
 * id. A single-choice type list swaps in one fragment per type. On confirm, the activity reads
 * that fragment's inputs and checks them in a fixed order, filling a BulkNotificationRequest.
 * After the agreement checkbox and a confirmation dialog, it posts a new notification or puts an
 * edited one through NotificationPresenter. For the custom type, local images are uploaded first
 * and counted until all results are back; preview and send share the resulting list through the
 * mIsUploaded flag. Fetch and send results arrive through onBind, keyed by tag.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonnotification.bean.BulkNotificationInfo;
import net.vellarex.club.commonnotification.bean.ChannelTypeTemplateDTOS;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.commonnotification.bean.ExtendDTO;
import net.vellarex.club.commonnotification.bean.NotificationDetailsInfo;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.commonnotification.presenter.NotificationPresenter;
import net.vellarex.club.commonnotification.request.BulkNotificationRequest;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonorganization.bean.OrganizationDepartmentAndMemberInfo;
import net.vellarex.club.commonupload.presenter.UploadPresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.bean.FormCheckBoxRecyclerViewInfo;
import net.vellarex.club.commonwidget.bean.SelectListBottomViewInfo;
import net.vellarex.club.commonwidget.dialog.TipsDialog;
import net.vellarex.club.commonwidget.event.FormEvent;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.form.FormCheckBoxRecyclerView;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.fragment.NotificationActivitiesFragment;
import net.vellarex.club.notification.fragment.NotificationCustomFragment;
import net.vellarex.club.notification.fragment.NotificationPaymentFragment;
import net.vellarex.commonchamber.bean.ChamberPostInfo;

import org.greenrobot.eventbus.Subscribe;

/**
 *
 * 新建群发通知Activity
 *
 */
public class BulkNotificationActivity extends BaseActivity<CommonHolder> {
    //滑动View
    private NestedScrollView mNestedScrollView;
    //类型View
    private FormCheckBoxRecyclerView mFormCheckBoxRecyclerView;
    /**
     * The agreement checkbox: showSendDialog will not open the confirmation dialog until it is
     * checked, so every send path passes through this check.
     */
    private CheckBox mProtocol;
    //商会KEY
    private String mCKey;
    //商会名称
    private String mChamberName;
    //商会LOGO
    private String mChamberLogo;
    //Fragment
    private BaseFragment mFragment;
    //模块类型
    private FormCheckBoxRecyclerViewInfo mTypeInfo;
    //上一个位置
    private int mCurrentPosition;
    //是否是编辑状态
    private boolean mIsEdit;
    //是否是新建消息
    private boolean mIsCreate;
    //Id
    private String mId;
    //缓存数据ITEM
    private BulkNotificationInfo mItem;
    //缓存图片集合
    private ArrayList<String> mImageList;
    //缓存Key图片集合
    private List<String> mSelectImageList;
    //发送的类型
    private String mSendType;
    //是否完成图片上传
    private boolean mIsUploaded;
    //图片总数
    private int mImageListSize;
    //已完成的图片数
    private int mImageListPosition;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_bulk_notification;
    }

    @Override
    public void initLayout() {
        // The left nav button goes to mOnNavBarItemClickListener, so it asks before leaving while
        // editing, the same as the back key.
        NavBarView mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mNavBarView.setOnNavBarItemClickListener(mOnNavBarItemClickListener);

        mNestedScrollView = f(R.id.nsv, NestedScrollView.class);
        mFormCheckBoxRecyclerView = f(R.id.fcbrv, FormCheckBoxRecyclerView.class);

        mProtocol = f(R.id.rb_protocol, CheckBox.class);
        TextView tv_protocol = f(R.id.tv_protocol, TextView.class);
        // A transparent highlight keeps the text from flashing a background color when the span is
        // tapped, and LinkMovementMethod is what lets the ClickableSpan receive taps at all.
        tv_protocol.setHighlightColor(Color.TRANSPARENT);
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString ss = new SpannableString(ResUtils.getString(R.string.common_agree_notification_sending_rules));
        // The span runs from character index 8 to the end, so only the text after the first eight
        // characters is styled and clickable; if the string resource is reworded, this offset must
        // be checked against it.
        ss.setSpan(mClickableSpan, 8, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_protocol.setText(ss);
    }

    @Override
    public void initEvent() {
        // Both buttons report to onClick, which dispatches on the view id.
        $(R.id.tv_preview).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void initData() {
        // Is_Edit defaults to true, so a caller that passes no flag opens an editable screen.
        Intent mIntent = getIntent();
        if (mIntent != null) {
            mCKey = mIntent.getStringExtra(NotificationIntent.CKey);
            mChamberName = mIntent.getStringExtra(NotificationIntent.Name);
            mChamberLogo = mIntent.getStringExtra(NotificationIntent.Logo);
            mId = mIntent.getStringExtra(NotificationIntent.Id);
            mIsEdit = mIntent.getBooleanExtra(NotificationIntent.Is_Edit, true);
        }
        // Create mode means no existing id and an editable screen. It decides between post and put
        // on send, whether the request carries an id, and whether finishing opens the manager
        // screen. Example: an empty id with edit true gives create mode; a present id with edit
        // false shows an existing notification read-only.
        mIsCreate = TextUtils.isEmpty(mId) && mIsEdit;
        // With no id, the type list is built at once with the first type selected. With an id, the
        // list waits until onBind receives the fetched notification, so its saved type can be
        // preselected.
        if (TextUtils.isEmpty(mId)) {
            initTypeView(null);
        } else {
            // The holder view is put in state 1 here and switched to state 3 by onBind when the
            // fetched item arrives.
            $(CommonHolderView.class).show(1);
            $(NotificationPresenter.class).getNotificationById(mId);
        }
        // The agreement row shows only while editing, which matches the checkbox check in
        // showSendDialog.
        $(R.id.cl_protocol).visible(mIsEdit);
    }

    /** 初始化type view **/
    private void initTypeView(String noticeTypeId) {
        // Builds the five type options. Identifier 1 marks them as type items for onEvent,
        // position is their index, and customType "1" to "5" is what switchFragment and the
        // request's notice type use. Passing null selects position 0; passing a saved id selects
        // the matching option.
        List<FormCheckBoxRecyclerViewInfo> mList = new ArrayList<>();
        mList.add(getFormCheckBoxRecyclerViewInfo(1, 0, ResUtils.getString(R.string.common_payment_notification), "1", noticeTypeId));
        mList.add(getFormCheckBoxRecyclerViewInfo(1, 1, ResUtils.getString(R.string.common_activities_notification), "2", noticeTypeId));
        mList.add(getFormCheckBoxRecyclerViewInfo(1, 2, ResUtils.getString(R.string.common_investment_activities_notification), "3", noticeTypeId));
        mList.add(getFormCheckBoxRecyclerViewInfo(1, 3, ResUtils.getString(R.string.common_invite_notification), "4", noticeTypeId));
        mList.add(getFormCheckBoxRecyclerViewInfo(1, 4, ResUtils.getString(R.string.common_custom_notification), "5", noticeTypeId));
        mFormCheckBoxRecyclerView.setTitle(R.string.common_type).setSubtitle(R.string.common_single_choice_brackets).setRequired(true);
        mFormCheckBoxRecyclerView.setList(mList);
        mFormCheckBoxRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Selection happens while each option is built. An option is checked when its customType
     * equals noticeTypeId, or, when noticeTypeId is empty, when it sits at position 0. Example:
     * noticeTypeId "3" checks position 2 and loads the activities fragment. An id matching none of
     * "1" to "5" checks nothing and leaves mTypeInfo null, so confirm then does nothing.
     */
    private FormCheckBoxRecyclerViewInfo getFormCheckBoxRecyclerViewInfo(int identifier, int position, String name, String customType, String noticeTypeId) {
        FormCheckBoxRecyclerViewInfo mInfo = new FormCheckBoxRecyclerViewInfo();
        mInfo.setIdentifier(identifier);
        mInfo.setPosition(position);
        mInfo.setName(name);
        mInfo.setCustomType(customType);
        if (!TextUtils.isEmpty(noticeTypeId) && noticeTypeId.equals(customType)) {
            selectTypeInfo(mInfo, customType, position);
        } else if (TextUtils.isEmpty(noticeTypeId) && position == 0) {
            selectTypeInfo(mInfo, customType, position);
        }
        // Options are locked from editing when the screen is in view mode.
        mInfo.setEdit(mIsEdit);
        return mInfo;
    }

    /**
     * Marks the option checked and records it as the current type and position. switchFragment
     * runs here, so the fragment exists before the list reaches the view. mCurrentPosition must
     * match the selection, or the first click on the already selected option would rebuild its
     * fragment.
     */
    private void selectTypeInfo(FormCheckBoxRecyclerViewInfo mInfo, String customType, int position) {
        mInfo.setCheck(true);
        mTypeInfo = mInfo;
        switchFragment(customType);
        mCurrentPosition = position;
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        // Clicks on type options arrive through the event bus rather than a view listener.
        if (iEvent.isIt(FormEvent.Form_Check_Box_Recycler_View_Click)){
            Object mEventData = iEvent.getData();
            if (mEventData instanceof FormCheckBoxRecyclerViewInfo){
                // mTypeInfo is replaced before the position check, so it always points at the last
                // clicked option.
                mTypeInfo = (FormCheckBoxRecyclerViewInfo) mEventData;
                int mPosition = mTypeInfo.getPosition();
                // Clicking the selected option again does nothing; this early return also skips
                // super.onEvent.
                if (mCurrentPosition == mPosition) {
                    return;
                }
                mCurrentPosition = mPosition;
                int mIdentifier = mTypeInfo.getIdentifier();
                // Only identifier 1, the type options built in initTypeView, switches fragments.
                if (1 == mIdentifier){
                    // Changing type drops any uploaded or pending images. It also clears the
                    // loaded item's receiver, extend, channels and send settings while keeping the
                    // rest of the item. The new fragment gets mItem in its bundle, so it starts
                    // with those fields empty.
                    mIsUploaded = false;
                    resetSelectImageList();
                    if (mItem != null) {
                        mItem.setReceiveTypeId(null);
                        mItem.setExtend(null);
                        mItem.setChannelTypeTemplateDTOS(null);
                        mItem.setSendType(null);
                        mItem.setSendTs(null);
                    }
                    switchFragment(mTypeInfo.getCustomType());
                }
            }
        } else if(iEvent.isIt(NotificationEvent.Image_List_Change)){
            // Any change to the custom fragment's image list invalidates earlier uploads, so the
            // next preview or send uploads again.
            mIsUploaded = false;
        }
        super.onEvent(iEvent);
    }

    private void switchFragment(String customType) {
        // Preview is hidden first and shown again only for the custom type.
        showPreview(false);
        switch (customType){
            // Types "2" and "3" share one fragment. Identifier is "1" for type "2" and "2" for
            // type "3", so the fragment can tell them apart. Types "1", "4" and any other value
            // fall through to the payment fragment.
            case "2":
            case "3":
                mFragment = new NotificationActivitiesFragment();
                Bundle mActivitiesBundle =  setFragmentBundle();
                mActivitiesBundle.putString(NotificationIntent.Identifier, "2".equals(customType)?"1":"2");
                mFragment.setArguments(mActivitiesBundle);
                // Each switch creates a new fragment and replaces the container, so inputs entered
                // under the previous type are discarded.
                $(R.id.fl).replace(this, mFragment);
                break;
            case "5":
                mFragment = new NotificationCustomFragment();
                mFragment.setArguments(setFragmentBundle());
                $(R.id.fl).replace(this, mFragment);
                showPreview(true);
                break;
            default:
                mFragment = new NotificationPaymentFragment();
                mFragment.setArguments(setFragmentBundle());
                $(R.id.fl).replace(this, mFragment);
                break;
        }
    }

    /**
     * Every fragment gets the same arguments: the edit flag, the loaded item (null when creating),
     * the chamber key and name, and the selected type when one is set.
     */
    private Bundle setFragmentBundle() {
        Bundle mBundle = new Bundle();
        mBundle.putBoolean(NotificationIntent.Is_Edit, mIsEdit);
        mBundle.putSerializable(NotificationIntent.Item, mItem);
        mBundle.putString(NotificationIntent.CKey, mCKey);
        if (mTypeInfo != null) {
            mBundle.putString(NotificationIntent.Type, mTypeInfo.getCustomType());
        }
        mBundle.putString(NotificationIntent.Name, mChamberName);
        return mBundle;
    }

    private void showPreview(boolean visible) {
        $(R.id.tv_preview).visible(visible);
    }

    private void postBulkNotification(BulkNotificationRequest request) {
        // The loading view is shown before the request; onBind closes it for both the post and the
        // put tag.
        $(LoadingProxy.class).show(false);
        $(NotificationPresenter.class).postBulkNotification(request);
    }

    private void putBulkNotification(BulkNotificationRequest request) {
        $(LoadingProxy.class).show(false);
        $(NotificationPresenter.class).putBulkNotification(request);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_preview == id){
            goPreview();
        } else if (R.id.tv_confirm == id){
            setNotification();
        }
    }

    /**
     * Preview reads only the custom fragment; for any other fragment, title and content stay null
     * and the empty check below stops it.
     */
    private void goPreview() {
        String title = null;
        String content = null;
        ArrayList<String> mImageList = null;
        if (mFragment instanceof NotificationCustomFragment) {
            NotificationCustomFragment mNotificationCustomFragment = ((NotificationCustomFragment) mFragment);
            title = mNotificationCustomFragment.getMessageTitle();
            content = mNotificationCustomFragment.getMessageContent();
            mImageList = mNotificationCustomFragment.getMessageContentImageList();
        }

        // Checks run in order: title and content both empty; then content or images without a
        // title; then a title with neither content nor images. Example: images with no title and
        // no content pass this first check and are stopped by checkTitle.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(content)){
            ToastUtils.showToast(R.string.common_title_content_empty_cannot_preview);
            return;
        }

        if(checkTitle(content, mImageList, title)){
            return;
        }

        if (checkContent(title, content, mImageList)){
            return;
        }

        NotificationDetailsInfo mInfo = new NotificationDetailsInfo();
        mInfo.setTitle(title);
        mInfo.setChamberLogo(mChamberLogo);
        mInfo.setChamberName(mChamberName);
        // The preview uses the current moment in milliseconds, as text, for the send time.
        mInfo.setSendTs(String.valueOf(System.currentTimeMillis()));
        mInfo.setContent(content);
        // When images were uploaded earlier, by a previous preview or send or because the item
        // came from the server, the stored list is reused. If that list is empty, the fragment's
        // list is taken as is.
        if (mIsUploaded) {
            if (mSelectImageList == null || mSelectImageList.isEmpty()){
                mSelectImageList = mImageList;
            }
            goNotificationDetailsActivityWithImage(mInfo);
        } else {
            // Otherwise everything starts over: both lists and counters are cleared, then the
            // fragment's images are split into remote URLs and local images to upload.
            resetSelectImageList();
            if (mImageList == null || mImageList.isEmpty()){
                goNotificationDetailsActivity(mInfo);
            }else {
                checkImageList(mImageList);
                // this.mImageList is the field holding local images still to upload, not the
                // parameter. If it is empty, every image was already a URL and preview opens at
                // once.
                if (this.mImageList == null || this.mImageList.isEmpty()){
                    goNotificationDetailsActivityWithImage(mInfo);
                }else {
                    $(UploadPresenter.class).uploadMultiImgage(this.mImageList, "notification", new OnNetWorkCallback() {
                        @Override
                        public void onSuccess(String tag, Object data, Response<?> response) {
                            // addImage returns true only when the last expected image arrives, so
                            // preview opens once, after every upload is counted.
                            if (addImage(data)){
                                goNotificationDetailsActivityWithImage(mInfo);
                            }
                        }

                        @Override
                        public void onFailed(String tag, int code, String msg, Response<?> response) {
                            // A failed upload clears all progress, so the next attempt starts from
                            // scratch.
                            resetSelectImageList();
                            ToastUtils.showToast(R.string.common_upload_fail);
                        }

                        @Override
                        public void onTokenError(String tag, String msg, Response<?> response) {}
                    });
                }
            }
        }
    }

    /**
     * Returns true after a toast when there is content or at least one image but no title.
     */
    private boolean checkTitle(String content, ArrayList<String> mImageList, String title) {
        if ((!TextUtils.isEmpty(content) || (mImageList != null && !mImageList.isEmpty())) && TextUtils.isEmpty(title)){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_fill_out_format), ResUtils.getString(R.string.common_title)));
            return true;
        }
        return false;
    }

    /**
     * Returns true after a toast when there is a title but neither content nor any image.
     */
    private boolean checkContent(String title, String content, ArrayList<String> mImageList) {
        if (!TextUtils.isEmpty(title) && TextUtils.isEmpty(content) && (mImageList == null || mImageList.isEmpty())){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_fill_out_format), ResUtils.getString(R.string.common_content_or_images)));
            return true;
        }
        return false;
    }

    /**
     * Wraps each entry of mSelectImageList in an image DTO for the details screen; a null or empty
     * list leaves the images null.
     */
    private void goNotificationDetailsActivityWithImage(NotificationDetailsInfo mInfo) {
        List<NotificationDetailsInfo.YshImgVOSDTO> mYshImgVOSDTOList = null;
        if (mSelectImageList != null && !mSelectImageList.isEmpty()){
            mYshImgVOSDTOList = new ArrayList<>();
            NotificationDetailsInfo.YshImgVOSDTO mYshImgVOSDTO;
            for (String mSelectImage : mSelectImageList) {
                mYshImgVOSDTO = new NotificationDetailsInfo.YshImgVOSDTO();
                mYshImgVOSDTO.setImg(mSelectImage);
                mYshImgVOSDTOList.add(mYshImgVOSDTO);
            }
        }
        mInfo.setYshImgVOS(mYshImgVOSDTOList);
        goNotificationDetailsActivity(mInfo);
    }

    private void goNotificationDetailsActivity(NotificationDetailsInfo mInfo) {
        NotificationRouteUtil.goNotificationDetailsActivity(this, null, mInfo);
    }

    /**
     * Takes the count of all images as the expected total. Entries containing "http" go straight
     * into mSelectImageList and count as done; the rest queue in the field mImageList for upload.
     * Example: three images, one containing "http", give a total of 3 with 1 done, so two upload
     * results are still needed. This must follow resetSelectImageList, which creates both lists
     * and zeroes the counters.
     */
    private void checkImageList(ArrayList<String> mImageList) {
        mImageListSize = mImageList.size();
        for (String imageUrl : mImageList) {
            if (imageUrl.contains("http")){
                mSelectImageList.add(imageUrl);
                mImageListPosition++;
            }else {
                this.mImageList.add(imageUrl);
            }
        }
    }

    /**
     * Builds the request by asking the current fragment for each input and passing it to a set
     * helper. Each helper fills the request, or returns true after a toast on bad input, and the
     * first true stops the send. With no type selected, nothing happens.
     */
    private void setNotification() {
        if (mTypeInfo == null){return;}
        BulkNotificationRequest request = new BulkNotificationRequest();
        request.setCkey(mCKey);
        // Only an existing notification carries its id, so a put updates it rather than creating a
        // new one.
        if (!mIsCreate) {
            request.setId(mId);
        }

        String customType = mTypeInfo.getCustomType();
        if (TextUtils.isEmpty(customType)){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_type)));
            return;
        }
        request.setNoticeTypeId(customType);
        request.setReceiverRemove("2");
        request.setWxUserId(UserInfoManager.getId());
        // The payment fragment, which also serves type "4", checks the receiver, the channels (at
        // least one required) and the sending method, then opens the confirmation dialog.
        if (mFragment instanceof NotificationPaymentFragment) {
            NotificationPaymentFragment mNotificationPaymentFragment = ((NotificationPaymentFragment) mFragment);
            ChooseRecipientInfo mReceiverInfo = mNotificationPaymentFragment.getReceiverInfo();
            if (setReceiver(request, mReceiverInfo)){
                return;
            }
            List<ChannelTypeTemplateDTOS> mSynchronousChannelsInfo = mNotificationPaymentFragment.getSynchronousChannelsInfo();
            if (setSynchronousChannels(request, mSynchronousChannelsInfo, false)){
                return;
            }
            FormCheckBoxRecyclerViewInfo mInfo = mNotificationPaymentFragment.getSendingMethodInfo();
            if (setSendingMethod(request, mInfo)){
                return;
            }
            showSendDialog(request);
        } else if (mFragment instanceof NotificationActivitiesFragment) {
            NotificationActivitiesFragment mNotificationActivitiesFragment = ((NotificationActivitiesFragment) mFragment);
            ChooseRecipientInfo mReceiverInfo = mNotificationActivitiesFragment.getReceiverInfo();
            if (setReceiver(request, mReceiverInfo)){
                return;
            }
            SelectListBottomViewInfo mSelectListBottomViewInfo = mNotificationActivitiesFragment.getSelectListBottomViewInfo();
            if (setActivity(request, mSelectListBottomViewInfo)){
                return;
            }
            List<ChannelTypeTemplateDTOS> mSynchronousChannelsInfo = mNotificationActivitiesFragment.getSynchronousChannelsInfo();
            if (setSynchronousChannels(request, mSynchronousChannelsInfo, false)){
                return;
            }
            FormCheckBoxRecyclerViewInfo mInfo = mNotificationActivitiesFragment.getSendingMethodInfo();
            if (setSendingMethod(request, mInfo)){
                return;
            }
            showSendDialog(request);
        } else if (mFragment instanceof NotificationCustomFragment) {
            NotificationCustomFragment mNotificationCustomFragment = ((NotificationCustomFragment) mFragment);
            String title = mNotificationCustomFragment.getMessageTitle();
            if (setMessageTitle(request, title)){
                return;
            }
            String mMessageContent = mNotificationCustomFragment.getMessageContent();
            ArrayList<String> mImageList = mNotificationCustomFragment.getMessageContentImageList();
            if (TextUtils.isEmpty(mMessageContent) && (mImageList == null || mImageList.isEmpty())){
                ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_fill_out_format), ResUtils.getString(R.string.common_content_or_images)));
                return;
            }else {
                // Content may be empty at this point when images are present.
                setMessageContent(request, mMessageContent);
            }
            ChooseRecipientInfo mReceiverInfo = mNotificationCustomFragment.getReceiverInfo();
            if (setReceiver(request, mReceiverInfo)){
                return;
            }
            List<ChannelTypeTemplateDTOS> mSynchronousChannelsInfo = mNotificationCustomFragment.getSynchronousChannelsInfo();
            if (setSynchronousChannels(request, mSynchronousChannelsInfo, true)){
                return;
            }
            FormCheckBoxRecyclerViewInfo mInfo = mNotificationCustomFragment.getSendingMethodInfo();
            if (setSendingMethod(request, mInfo)){
                return;
            }
            // Images are handled as in goPreview. Earlier uploads are reused. With no images, or
            // only URLs, the request goes out directly; otherwise local images are uploaded and
            // sending continues once all are counted. The callback keeps the request, so the
            // fields filled above survive until the upload finishes.
            if (mIsUploaded) {
                if (mSelectImageList == null || mSelectImageList.isEmpty()){
                    mSelectImageList = mImageList;
                }
                postCustomNotification(request);
            } else {
                resetSelectImageList();
                if (mImageList == null || mImageList.isEmpty()){
                    postCustomNotification(request);
                }else {
                    checkImageList(mImageList);
                    if (this.mImageList == null || this.mImageList.isEmpty()){
                        postCustomNotification(request);
                    }else {
                        $(UploadPresenter.class).uploadMultiImgage(this.mImageList, "notification", new OnNetWorkCallback() {
                            @Override
                            public void onSuccess(String tag, Object data, Response<?> response) {
                                if (addImage(data)){
                                    postCustomNotification(request);
                                }
                            }

                            @Override
                            public void onFailed(String tag, int code, String msg, Response<?> response) {
                                resetSelectImageList();
                                ToastUtils.showToast(R.string.common_upload_fail);
                            }

                            @Override
                            public void onTokenError(String tag, String msg, Response<?> response) {}
                        });
                    }
                }
            }
        }
    }

    /**
     * Each extend setter reuses the request's ExtendDTO when one exists, so title, content,
     * images, activity and receivers build up in one object instead of replacing each other.
     */
    private boolean setMessageTitle(BulkNotificationRequest request, String title) {
        ExtendDTO extendDTO = request.getExtend();
        if (extendDTO == null){
            extendDTO = new ExtendDTO();
        }
        if (TextUtils.isEmpty(title)){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_fill_out_format), ResUtils.getString(R.string.common_title)));
            return true;
        } else {
            extendDTO.setTitle(title);
        }
        request.setExtend(extendDTO);
        return false;
    }

    /**
     * Stores the text body of the custom notification; the overload below stores its image list.
     */
    private void setMessageContent(BulkNotificationRequest request, String mMessageContent) {
        ExtendDTO extendDTO = request.getExtend();
        if (extendDTO == null){
            extendDTO = new ExtendDTO();
        }
        extendDTO.setContent(mMessageContent);
        request.setExtend(extendDTO);
    }

    /**
     * Called from postCustomNotification with mSelectImageList, the list of URLs and upload
     * results.
     */
    private void setMessageContent(BulkNotificationRequest request, List<String> mSelectImageList) {
        ExtendDTO extendDTO = request.getExtend();
        if (extendDTO == null){
            extendDTO = new ExtendDTO();
        }
        extendDTO.setImgs(mSelectImageList);
        request.setExtend(extendDTO);
    }

    /**
     * Requires a selected activity with a non-empty id, and stores that id as the association id
     * together with the activity name.
     */
    private boolean setActivity(BulkNotificationRequest request, SelectListBottomViewInfo mInfo) {
        if (mInfo != null && !TextUtils.isEmpty(mInfo.getId())) {
            ExtendDTO extendDTO = request.getExtend();
            if (extendDTO == null){
                extendDTO = new ExtendDTO();
            }
            extendDTO.setAssociationId(mInfo.getId());
            extendDTO.setActivityName(mInfo.getName());
            request.setExtend(extendDTO);
        } else {
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_associated_activities)));
            return true;
        }
        return false;
    }

    /**
     * A null recipient info returns true with no toast. Recipients count as chosen when the group
     * type is 1, or when it is another non-null value with a non-empty list; a null group type
     * always fails with the receiver toast.
     */
    private boolean setReceiver(BulkNotificationRequest request, ChooseRecipientInfo chooseRecipientInfo) {
        if (chooseRecipientInfo == null){
            return true;
        }
        Integer mGroupType = chooseRecipientInfo.getGroupType();
        List<Object> mList = chooseRecipientInfo.getList();
        if (mGroupType != null && (1 == mGroupType || (mList != null && !mList.isEmpty()))) {
            ExtendDTO extendDTO = request.getExtend();
            if (extendDTO == null){
                extendDTO = new ExtendDTO();
            }
            // Types 2 and 3 send a flat receiver list. Post items supply the post name and member
            // count, department items the department name and people count. Any other object still
            // adds an empty receiver.
            if (2 == mGroupType || 3 == mGroupType) {
                List<ExtendDTO.Receiver> mReceivers = new ArrayList<>();
                for (Object extra : mList) {
                    ExtendDTO.Receiver mReceiver = new ExtendDTO.Receiver();
                    if (extra instanceof ChamberPostInfo) {
                        ChamberPostInfo postInfo = (ChamberPostInfo) extra;
                        mReceiver.setId(postInfo.getId());
                        mReceiver.setName(postInfo.getPostName());
                        mReceiver.setCount(postInfo.getMemberNum());
                    } else if (extra instanceof OrganizationDepartmentAndMemberInfo){
                        OrganizationDepartmentAndMemberInfo departmentAndMemberInfo = (OrganizationDepartmentAndMemberInfo) extra;
                        mReceiver.setId(departmentAndMemberInfo.id);
                        mReceiver.setName(departmentAndMemberInfo.departmentName);
                        mReceiver.setCount(String.valueOf(departmentAndMemberInfo.peopleCount));
                    }
                    mReceivers.add(mReceiver);
                }
                extendDTO.setReceiverList(mReceivers);
            } else if (4 == mGroupType) {
                // Type 4 splits the list by layout type into members (id and name) and departments
                // (id, name and count); items of any other kind are dropped. Example: one member
                // and two departments give one member entry and two department entries.
                List<ExtendDTO.Receiver> mMembers = new ArrayList<>();
                List<ExtendDTO.Receiver> mDepartmentIds = new ArrayList<>();
                for (Object members : mList) {
                    if (members instanceof OrganizationDepartmentAndMemberInfo) {
                        ExtendDTO.Receiver mItemInfo = new ExtendDTO.Receiver();
                        OrganizationDepartmentAndMemberInfo mInfo = (OrganizationDepartmentAndMemberInfo) members;
                        int mLayoutType = mInfo.layout_type;
                        String id = mInfo.id;
                        if (ChooseRecipientInfo.Choose_Member == mLayoutType) {
                            mItemInfo.setId(id);
                            mItemInfo.setName(mInfo.name);
                            mMembers.add(mItemInfo);
                        } else if (ChooseRecipientInfo.Choose_Department == mLayoutType) {
                            mItemInfo.setId(id);
                            mItemInfo.setName(mInfo.departmentName);
                            mItemInfo.setCount(String.valueOf(mInfo.peopleCount));
                            mDepartmentIds.add(mItemInfo);
                        }
                    }
                }
                extendDTO.setMembers(mMembers);
                extendDTO.setDepartmentIds(mDepartmentIds);
            }
            // The group type becomes the receive type id as text, so 4 becomes "4". Type 1, and
            // any type other than 2, 3 or 4, sets only this field.
            request.setReceiveTypeId(String.valueOf(mGroupType));
            request.setExtend(extendDTO);
        } else {
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_receiver)));
            return true;
        }
        return false;
    }

    private boolean setSynchronousChannels(BulkNotificationRequest request, List<ChannelTypeTemplateDTOS> mSynchronousChannelsInfo, boolean custom) {
        // Outside the custom type, at least one channel is required. Every channel given must have
        // a template id; the first one without an id stops the send.
        if (!custom && (mSynchronousChannelsInfo == null || mSynchronousChannelsInfo.isEmpty())){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_sync_channel)));
            return true;
        }else {
            for (ChannelTypeTemplateDTOS i : mSynchronousChannelsInfo) {
                if (TextUtils.isEmpty(i.getId())){
                    ToastUtils.showToast(R.string.common_please_select_template);
                    return true;
                }
            }
            request.setChannelTypeTemplateDTOS(mSynchronousChannelsInfo);
        }
        return false;
    }

    private boolean setSendingMethod(BulkNotificationRequest request, FormCheckBoxRecyclerViewInfo mInfo) {
        // A null method returns true with no toast.
        if (mInfo == null){
            return true;
        }
        String customType = mInfo.getCustomType();
        if (TextUtils.isEmpty(customType)){
            ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_sending_method)));
            return true;
        } else {
            // Sending method "2" is a scheduled send. The chosen time is converted to a timestamp
            // and must not be earlier than now. Example: a time an hour ago fails with the
            // release-time toast; a time tomorrow is stored as sendTs, milliseconds as text. With
            // no time chosen, nothing is stored.
            if ("2".equals(customType)){
                String sendTime = mInfo.getSendTime();
                if (!TextUtils.isEmpty(sendTime)){
                    long timeStamp = TimeUtils.formatDate2Timestamp(sendTime);
                    if (System.currentTimeMillis() > timeStamp){
                        ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_select_time_greater_than_current_time_format), ResUtils.getString(R.string.common_release_time)));
                        return true;
                    }else {
                        request.setSendTs(String.valueOf(timeStamp));
                    }
                }
            }
            // The method is stored for every non-empty value, scheduled or not.
            request.setSendType(customType);
        }
        return false;
    }

    /**
     * Creates both image lists on first use, empties them after that, and zeroes both counters;
     * checkImageList and addImage rely on this having run.
     */
    private void resetSelectImageList() {
        if (mImageList == null){
            mImageList = new ArrayList<>();
        }else {
            mImageList.clear();
        }
        if (mSelectImageList == null){
            mSelectImageList = new ArrayList<>();
        }else {
            mSelectImageList.clear();
        }
        mImageListPosition = 0;
        mImageListSize = 0;
    }

    /**
     * Each String upload result is appended and counted. When the count reaches the total set by
     * checkImageList, the upload is marked done, so later previews and sends reuse it, and true is
     * returned. Non-string data is ignored and not counted.
     */
    private boolean addImage(Object data) {
        if (data instanceof String) {
            mSelectImageList.add((String)data);
            mImageListPosition++;
            if (mImageListPosition == mImageListSize){
                mIsUploaded = true;
                return true;
            }
        }
        return false;
    }

    private void postCustomNotification(BulkNotificationRequest request) {
        // Images are written just before the dialog, so the request carries the final list of URLs
        // and upload results.
        setMessageContent(request, mSelectImageList);
        showSendDialog(request);
    }

    private void showSendDialog(BulkNotificationRequest request) {
        // Nothing is sent until the agreement box is checked.
        if (!mProtocol.isChecked()){
            ToastUtils.showToast(R.string.common_send_notification_tips);
            return;
        }
        // The send type is kept in a field because onBind needs it to pick the result message
        // after the response arrives.
        mSendType = request.getSendType();
        // A scheduled send shows its planned time in the confirmation; any other send shows a
        // plain confirmation.
        if ("2".equals(mSendType)){
            String sendTs = request.getSendTs();
            if (!TextUtils.isEmpty(sendTs)){
                showSendDialog(String.format(ResUtils.getString(R.string.common_your_notification_will_be_sent_format), TimeUtils.getFormatYmdHhMm(Long.parseLong(sendTs))), request);
            }
        }else {
            showSendDialog(R.string.common_sure_to_send_notification, request);
        }
    }

    private void showSendDialog(Object message, BulkNotificationRequest request) {
        // The request is passed as the dialog's data and comes back to
        // mSendCustomBaseDialogListener.onRight.
        DialogUtils.show(this, message, null, mSendCustomBaseDialogListener, request, R.string.cancel, null);
    }

    @Override
    public void onBackPressed() {
        // While editing, back asks before leaving instead of closing.
        if (mIsEdit) {
            showExitDialog();
            return;
        }
        super.onBackPressed();
    }

    private void showExitDialog() {
        // The left button returns to editing; the right button finishes the screen through
        // mExitCustomBaseDialogListener.
        DialogUtils.show(this, R.string.common_sure_to_exit_editing, R.string.common_exit_without_saving_content, mExitCustomBaseDialogListener, null, R.string.common_back_to_edit, R.string.common_exit_without_saving);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Notification_By_Id".equals(tag)) {
            if (data instanceof BulkNotificationInfo) {
                $(CommonHolderView.class).show(3);
                // mItem is set before initTypeView because the fragment created during selection
                // gets it in its bundle. The item's images count as already uploaded, so they are
                // reused as they are unless the type or the image list changes.
                mItem = ((BulkNotificationInfo) data);
                initTypeView(mItem.getNoticeTypeId());
                mIsUploaded = true;
            }
        } else if ("Post_Bulk_Notification".equals(tag) || "Put_Bulk_Notification".equals(tag)) {
            $(LoadingProxy.class).close();
            // A scheduled send gets a toast and leaves the screen. An immediate send gets a dialog
            // whose left button finishes the screen and whose right button goes on to the manager
            // screen.
            if ("2".equals(mSendType)){
                if (success){
                    ToastUtils.showToast(R.string.common_setup_successfully);
                    goNotificationManagerActivity();
                }else {
                    ToastUtils.showToast(R.string.common_setup_failed_please_try_again);
                }
            }else {
                if (success){
                    DialogUtils.showWithImage(this, R.drawable.common_ic_notification_sent_successfully, R.string.common_notification_sent, mSendSuccessfullyCustomBaseDialogListener, null, R.string.common_back_workbench, R.string.common_go_notification_list);
                }else {
                    ToastUtils.showToast(R.string.common_failed_to_send_please_try_again);
                }
            }
        }
        // super.onBind runs for every tag, after the handling above.
        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    private void goNotificationManagerActivity() {
        // Only a newly created notification opens the manager screen with the chamber details; in
        // both cases this screen finishes.
        if (mIsCreate) {
            NotificationRouteUtil.goNotificationManagerActivity(this, "1", mCKey, mChamberLogo, mChamberName);
        }
        finish();
    }

    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo item) {
            // Returning true consumes the click while editing; returning false leaves it to the
            // nav bar.
            if (mIsEdit) {
                showExitDialog();
                return true;
            }
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo item) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo item) {
            return false;
        }
    };

    /**
     * Returns the scroll container found in initLayout, or null if initLayout has not run yet.
     */
    public NestedScrollView getNestedScrollView() {
        return mNestedScrollView;
    }

    private final ClickableSpan mClickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            // The link text uses the theme color with no underline.
            ds.setColor(ResUtils.getColor(R.color.theme_main));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Tapping the link shows a tips dialog instead of navigating anywhere.
            $(TipsDialog.class)
                    .setTitleText(R.string.common_send_notification_tips_title)
                    .setContent(R.string.common_send_notification_tips_content)
                    .setButton(R.string.common_i_see)
                    .show();
        }
    };

    private final CustomBaseDialogListener mExitCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {}

        @Override
        public void onRight(Object data) {
            finish();
        }
    };

    private final CustomBaseDialogListener mSendCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {}

        @Override
        public void onRight(Object data) {
            // The data is the request handed to showSendDialog; create mode posts it and edit mode
            // puts it.
            if (data instanceof BulkNotificationRequest) {
                BulkNotificationRequest request = (BulkNotificationRequest) data;
                if (mIsCreate) {
                    postBulkNotification(request);
                } else {
                    putBulkNotification(request);
                }
            }
        }
    };

    private final CustomBaseDialogListener mSendSuccessfullyCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
            finish();
        }

        @Override
        public void onRight(Object data) {
            goNotificationManagerActivity();
        }
    };

    private static final String Send_Dialog = "Send_Dialog";
    private static final String Exit_Dialog = "Exit_Dialog";
    private static final String Send_Successfully_Dialog = "Send_Successfully_Dialog";
}
