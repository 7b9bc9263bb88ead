/*
 * Builds a custom notification form with a title field and a content field that also carries
 * images, both prefilled from the inherited item's extend data and editable according to mIsEdit.
 * initData sets up the two views in turn; onActivityResult feeds picked images back into the
 * content view. The public getters read the current title, text and images straight out of the
 * views for the caller.
 */
package net.vellarex.club.notification.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonmedia.intent.MediaIntent;
import net.vellarex.club.commonnotification.bean.ExtendDTO;
import net.vellarex.club.commonwidget.bean.FormNotificationTextViewInfo;
import net.vellarex.club.commonwidget.bean.NotificationMessageContentViewInfo;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.widget.NotificationMessageContentView;
import net.vellarex.club.notification.widget.NotificationTextView;

/**
 * 公告：自定义
 */
public class NotificationCustomFragment extends BulkNotificationFragment {
    private NotificationTextView mNotificationTextView;
    private NotificationMessageContentView mNotificationMessageContentView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_fragment_custom;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        mNotificationTextView = f(R.id.ntv,NotificationTextView.class);
        mNotificationMessageContentView = f(R.id.nmcv,NotificationMessageContentView.class);
    }

    @Override
    public void initData() {
        super.initData();
        initMessageTitleView();
        initMessageContentView();
    }

    /**
     * 初始化消息标题
     */
    private void initMessageTitleView(){
        FormNotificationTextViewInfo info = new FormNotificationTextViewInfo();
        // Identifiers 1 and 2 tag the title and content views, and their input lengths are capped
        // at 60 and 5000 respectively.
        info.setIdentifier(1);
        info.setTitle(ResUtils.getString(R.string.common_message_title));
        info.setRequired(true);
        // When there is no item or no extend data, no content is set and the view shows only the
        // hint.
        if (null != mItem){
            ExtendDTO extendDTO = mItem.getExtend();
            if (null != extendDTO){
                String title = extendDTO.getTitle();
                info.setContent(title);
            }
        }
        info.setHint(ResUtils.getString(R.string.common_please_enter_a_concise_title));
        info.setEdit(mIsEdit);
        info.setInputLength(60);
        mNotificationTextView.initView(info);
    }

    /**
     * 初始化消息内容和图片
     */
    private void initMessageContentView(){
        NotificationMessageContentViewInfo info = new NotificationMessageContentViewInfo();
        info.setIdentifier(2);
        info.setTitle(ResUtils.getString(R.string.common_message_content));
        info.setRequired(true);
        if (null != mItem){
            ExtendDTO extendDTO = mItem.getExtend();
            if (null != extendDTO){
                String content = extendDTO.getContent();
                info.setContent(content);
                // The image list comes from the same extend data, so opening an existing
                // notification restores both its text and its images.
                info.setImageList(extendDTO.getImgs());
            }
        }
        info.setHint(ResUtils.getString(R.string.common_please_enter_a_concise_content));
        info.setEdit(mIsEdit);
        info.setInputLength(5000);
        mNotificationMessageContentView.initView(info);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1001 is handled; image paths are read from the
        // MediaIntent.Media_Type extra, and the edit flag is passed so the view refreshes in the
        // same mode.
        if(Activity.RESULT_OK == resultCode){
            if (requestCode == 1001){
                ArrayList<String> list = data.getStringArrayListExtra(MediaIntent.Media_Type);
                mNotificationMessageContentView.updateImage(list, mIsEdit);
            }
        }
    }

    /**
     * 获取消息标题
     * @return 消息标题
     */
    public String getMessageTitle(){
        // These getters read live view state, so they depend on initLayout having bound the views
        // first.
        return mNotificationTextView.getContent();
    }

    /**
     * 获取消息内容
     * @return 消息内容
     */
    public String getMessageContent(){
        return mNotificationMessageContentView.getContent();
    }

    /**
     * 获取图片数据
     * @return 图片数据
     */
    public ArrayList<String> getMessageContentImageList(){
        return mNotificationMessageContentView.getSelectList();
    }
}
