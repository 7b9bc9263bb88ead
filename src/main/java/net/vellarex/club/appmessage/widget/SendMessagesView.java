/*
 * A chat row for a private letter sent by the current user, filled by bindView from a
 * PrivateLetterMessageListInfo. It loads fromUserAvatar, and tapping the avatar opens the
 * logged-in user's own home page. The content text is chosen by msgType in the same way as in
 * ReceiveMessagesView, followed by a display time. The layout comes from
 * message_widget_send_message_view through WidgetHolder.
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
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtil;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class SendMessagesView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation, before the constructors call init.
     */
    private final WidgetHolder mHolder = getHolder();
    private static final Object TAG = "SendMessagesView";

    public SendMessagesView(Context context) {
        super(context);
    }

    public SendMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SendMessagesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup boundView) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_message_view, this);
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo item) {
        // The avatar listener is set again on every bind, replacing the one from the row's
        // previous item.
        getHolder().$(R.id.iv_header).image(item.fromUserAvatar).listener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the logged-in user's id from UserInfoManager, not an id from the item, so
                // every sent row leads to the same page.
                UserRouteUtil.goPersonalHomePageActivity(SendMessagesView.this.getContext(), UserInfoManager.getId());
            }
        });

        //消息类型 1：普通文本 2：供需类型 3：分享供需类型
        if (item.msgType.equals("2")) {
            // Type 2 shows a fixed string rather than the message body. Types other than 1, 2 and
            // 3 leave tv_content unchanged from the previous binding.
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.message_type));
        } else if (item.msgType.equals("1")) {
            // Type 1 is plain text and is shown as-is from msg.
            getHolder().$(R.id.tv_content).text(item.msg);
        } else if (item.msgType.equals("3")) {
            // Type 3 places msgObject.demandTitle into the message_share template.
            getHolder().$(R.id.tv_content).text(ResUtils.getString(R.string.messge_share_supply_demand_content_3, item.msgObject.demandTitle));
        }
        // The time text is built from createdTs by TimeUtils, the same way as in the received row.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(item.createdTs));

    }
}
