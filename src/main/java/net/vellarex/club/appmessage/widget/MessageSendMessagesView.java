/*
 * Displays a simple sent message: the sender avatar, a body line whose source depends on msgType,
 * and the display time. It then hands the holder and message to MessageViewUtils for the shop-link
 * step. No state is kept between bindings beyond the holder.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.utils.MessageViewUtils;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 私信-发送消息-简单消息展示
 */
public class MessageSendMessagesView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation; later lookups go through getHolder(), which passes
     * this field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    private static final Object TAG = "SendMessagesView";

    public MessageSendMessagesView(Context context) {
        super(context);
    }

    public MessageSendMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MessageSendMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater tempInflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_message_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo) {
        // The avatar is written for every message type.
        getHolder().$(R.id.iv_header_bg).image(messageListInfo.fromUserAvatar);
        String msgType = messageListInfo.msgType;
        // Type "4" shows a fixed string resource instead of any message text. "1" and "8" show msg
        // unchanged, and "3" formats the demand title into a template. Any other type leaves
        // tv_content as the previous binding set it.
        if ("4".equals(msgType)) {
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_type));
        } else if ("1".equals(msgType) || "8".equals(msgType)) {
            getHolder().$(R.id.tv_content).text(messageListInfo.msg);
        } else if ("3".equals(msgType)) {
            // Type "3" requires msgObject to be non-null, because demandTitle is read from it
            // without a check.
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.messge_share_supply_demand_content_3, messageListInfo.msgObject.demandTitle));
        }
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(messageListInfo.createdTs));
        // 商铺链接
        MessageViewUtils.handleOpenShopWapUrlMsg(getHolder(), messageListInfo);
    }
}
