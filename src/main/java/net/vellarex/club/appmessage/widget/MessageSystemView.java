/*
 * Shows one system-notice row, a root layout with a content line and a time line, filled by
 * bindView from a LittleAssistantListInfo item. The content text is picked by the item's message
 * type. The time is always formatted from the item's creation timestamp. The init, event and click
 * hooks hold no logic.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * @description: 消息 - 系统通知
 */
public class MessageSystemView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<LittleAssistantListInfo, CommonHolder>,
        View.OnClickListener{

    /**
     * Field initializers run after super(...) and before init(attrs), so getHolder() reads mHolder
     * while it is still null; WidgetHolder.getHolder decides what it returns in that case.
     */
    private final WidgetHolder mHolder = getHolder();
    private final Context mContext;

    public MessageSystemView(Context context) {
        this(context,null);
    }

    public MessageSystemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSystemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and runs the empty initLayout and initEvent.
        init(attrs);
        // Assigned after init, so mContext is still null while init runs.
        mContext = context;
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.message_widget_system_notice_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View view,
                         int position, LittleAssistantListInfo itemInfo) {
        // If the item has no MsgInfo, tv_content is not written here and keeps whatever text it
        // already had; only the time is updated.
        LittleAssistantListInfo.MsgInfo msgInfo = itemInfo.getMsg();
        if (msgInfo != null) {
            // Each type reads a different text field. For example, a Message_Supply_Demand_Type
            // message shows getMessage(), while a Message_Normal_Type one shows getContent().
            int msgType = msgInfo.getType();
            // 通知内容
            if (LittleAssistantListInfo.Message_Member_Type == msgType
                    || LittleAssistantListInfo.Message_Notifications_Type == msgType
                    || LittleAssistantListInfo.Friend_Type == msgType) {
                // Member, notification and friend messages all share the notice_info field.
                mHolder.$(R.id.tv_content).text(msgInfo.getNotice_info());
            } else if (LittleAssistantListInfo.Message_Normal_Type == msgType) {
                mHolder.$(R.id.tv_content).text(msgInfo.getContent());
            } else if (LittleAssistantListInfo.Message_Supply_Demand_Type == msgType) {
                mHolder.$(R.id.tv_content).text(msgInfo.getMessage());
            } else if (LittleAssistantListInfo.Message_Supply_Demand_Freeze_Type == msgType) {
                mHolder.$(R.id.tv_content).text(msgInfo.getMsg());
            } else {
                // Any type not matched above falls back to a fixed string resource instead of item
                // data.
                mHolder.$(R.id.tv_content)
                        .text(ResUtils.getString(R.string.message_wechat_applet_check_message));
            }
        }
        // 通知时间
        mHolder.$(R.id.tv_time)
                .text(TimeUtils.getFormatYmdHhMmSs_Second(itemInfo.getCreatedTs()));
    }

    @Override
    public void onClick(View v) {

    }

}
