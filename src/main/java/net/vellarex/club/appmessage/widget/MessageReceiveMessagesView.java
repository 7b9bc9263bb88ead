/*
 * Binds a received text-style private-letter message into a RelativeLayout inflated from
 * message_widget_receive_message_view through WidgetHolder. The init steps are empty, so all work
 * happens in bindView. It sets the content text according to msgType, then the sender header, time
 * and official badge, and last hands the holder and the message to
 * MessageViewUtils.handleOpenShopWapUrlMsg.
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

public class MessageReceiveMessagesView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Holder created during field initialization; getHolder passes it back to
     * WidgetHolder.getHolder on every call.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageReceiveMessagesView(Context context) {
        super(context);
    }

    public MessageReceiveMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MessageReceiveMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_message_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        String msgType = data.msgType;
        // Types "1" and "8" show msg as plain text. Type "3" fills a format string with the demand
        // title. Any other type leaves tv_content as it was.
        if ("1".equals(msgType) || "8".equals(msgType)) {
            getHolder().$(R.id.tv_content).text(data.msg);
        } else if ("3".equals(msgType)) {
            PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo = data.msgObject;
            // Type "3" reads the title from msgObject; an empty title is used when msgObject is
            // absent.
            String demandTitle = msgObjectInfo != null ? msgObjectInfo.demandTitle : "";
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.messge_share_supply_demand_content_3, demandTitle));
        }

        getHolder().$(R.id.iv_header_bg).image(data.toUserAvatar);
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));
        // A userType of "2" shows the official badge; any other value hides it.
        if ("2".equals(data.userType)) {
            getHolder().$(R.id.iv_official).visible(true);
        } else {
            getHolder().$(R.id.iv_official).visible(false);
        }

        // Called last, after every field above is filled, with the same holder and message.
        MessageViewUtils.handleOpenShopWapUrlMsg(getHolder(), data);
    }
}
