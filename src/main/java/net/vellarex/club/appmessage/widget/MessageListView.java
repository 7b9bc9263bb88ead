/*
 * Renders one conversation row from a MessageListInfo: unread badge, sender name, display time,
 * avatar, an official mark and a one-line preview of the latest message. The list adapter calls
 * bindView for each position, and every value is written through the WidgetHolder from getHolder,
 * which finds views inside the inflated message_widget_list_view layout. The preview depends on
 * the message type string. Some types show the raw latest message, some show a fixed resource
 * label, and type "10" decodes JSON from the latest message to choose between two follow texts.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageListInfo;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class MessageListView extends RelativeLayout implements
        IView<WidgetHolder>
        ,IBindView<MessageListInfo,CommonHolder>
{
    private final WidgetHolder mHolder = getHolder();

    public MessageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public MessageListView(Context context) {
        this(context, null);
    }

    public MessageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_list_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
    }

    @Override
    public void initLayout() {}


    @Override
    public void initData() {}

    @Override
    public void initEvent() {}
    /**
     * Everything is read from data, so data must be non-null. viewHolder, viewType, view and
     * position go unused because every view is found through getHolder().
     */
    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, MessageListInfo data) {
        // The count is passed to the badge unchanged, and BadgeView decides how zero or other
        // values are displayed.
        int messageNum = data.getCount();
        BadgeView badgeView = (BadgeView) getHolder().f(R.id.bv_message_num,BadgeView.class);
        badgeView.setBadgeCount(messageNum);
        /**
         * 名称
         */
        getHolder().$(R.id.tv_name).text(data.getUname());
        /**
         * 时间
         */
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getLastTime()));
        /**
         * 头像
         */
        getHolder().$(R.id.iv_left).image(data.getUavatar());
        /**
         * 官方认证
         */
        if("2".equals(data.getUserType())){
            // Shown only for userType "2". "2".equals(...) is false for null, so a missing type
            // hides the icon, and because both branches set visibility a recycled row never keeps
            // a stale icon.
            getHolder().$(R.id.iv_official).visible(true);
        }else {
            getHolder().$(R.id.iv_official).visible(false);
        }
        String msgType = data.getMsgType();
        // The preview is cleared before the type checks so a recycled row never keeps another
        // conversation's text. Any type no branch matches, for example "7", ends with this empty
        // preview.
        getHolder().$(R.id.tv_content).text("");
        // With no message type the preview text stays empty.
        if(TextUtils.isNull(msgType)){
            return;
        }
        // Types "1", "3" and "8" show getLatestMsg() as is, while "4" and "2" share the single
        // card label below.
        if ("1".equals(msgType) || "3".equals(msgType) || "8".equals(msgType)) { // 文字消息
            getHolder().$(R.id.tv_content).text(data.getLatestMsg());
        }
        else if ("4".equals(msgType) || "2".equals(msgType)) { // 名片
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_business_card_message));
        }
        else if ("5".equals(msgType)) { // 分享好友
            // The resource text is wrapped in square brackets, so a label X is shown as "[X]".
            getHolder().$(R.id.tv_content).text("["+ResUtils.getString(R.string.message_recommend_friends)+"]");
        }
        else if ("6".equals(msgType)) { // 音频
            getHolder().$(R.id.tv_content).text("["+ResUtils.getString(R.string.message_voice)+"]");
        }
        else if ("10".equals(msgType)) { // 关注我
            // For type "10" the latest message is parsed as JSON into
            // PrivateLetterMessageListInfo. An empty string, a null parse result or an empty
            // fromUserId leaves the preview empty, as cleared above.
            String msgContent = data.getLatestMsg();
            if(!TextUtils.isNull(msgContent)){
                PrivateLetterMessageInfo.PrivateLetterMessageListInfo  messageListInfo=
                        new Gson().fromJson(msgContent, PrivateLetterMessageInfo.PrivateLetterMessageListInfo.class);
                if(messageListInfo!=null){
                    String fromUserId = messageListInfo.fromUserId;
                    if(!TextUtils.isNull(fromUserId)){
                        // The "you" format is used when the sender id equals the signed-in user's
                        // id from UserInfoManager, and the "other" format otherwise. Both formats
                        // take getUname() as their argument.
                        if(UserInfoManager.getId().equals(fromUserId)){
                            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_business_follow_message_you,data.getUname()));
                        }else {
                            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_business_follow_message_other,data.getUname()));
                        }
                    }
                }
            }
        }
    }
}
