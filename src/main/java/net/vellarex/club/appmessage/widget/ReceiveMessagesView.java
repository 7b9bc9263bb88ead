/*
 * A chat row for a received private letter, filled by bindView from a
 * PrivateLetterMessageListInfo. It sets the content text according to msgType, loads the avatar,
 * shows a display time built from createdTs, and opens a user's home page when the avatar is
 * tapped. The layout comes from message_widget_receive_message_view through WidgetHolder, and the
 * lifecycle hooks are left empty.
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
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ReceiveMessagesView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation, before init runs, and returned again by getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ReceiveMessagesView(Context context) {
        super(context);
    }

    public ReceiveMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ReceiveMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup boundView) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_message_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }


    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Only types "1", "2" and "3" write tv_content. Any other type leaves the text from the row's
     * previous binding in place.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo item) {

        //消息类型 1：普通文本 2：供需类型 3：分享供需类型
        if (item.msgType.equals("2")) {
            // Type 2 shows a fixed string rather than the message body.
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_type));
        } else if (item.msgType.equals("1")) {
            getHolder().$(R.id.tv_content).text(item.msg);
        } else if (item.msgType.equals("3")) {
            // Type 3 places msgObject.demandTitle into the message_share template.
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.messge_share_supply_demand_content_3, item.msgObject.demandTitle));
        }
        // The avatar image is taken from toUserAvatar, and tapping it opens the home page for
        // fromUserId.
        getHolder().$(R.id.iv_header).image(item.toUserAvatar).listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer class name is needed because `this` inside the anonymous listener
                // refers to the listener, not the view.
                UserRouteUtil.goPersonalHomePageActivity(ReceiveMessagesView.this.getContext(), item.fromUserId);
            }
        });
        // TimeUtils turns the createdTs timestamp into the text shown under the message.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(item.createdTs));
    }
}
