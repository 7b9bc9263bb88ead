package net.vellarex.club.appmessage.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageListView;
import net.vellarex.club.appmessage.widget.MessageNoticeView;
import net.vellarex.club.commonmessage.bean.MessageInfo;
import net.vellarex.club.commonmessage.bean.MessageListInfo;
import net.vellarex.club.commonmessage.bean.MessageNumInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.NoLoadMoreView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 消息列表页
 */
public class MessageCenterActivity extends BaseActivity<CommonHolder> {

    private int mPageNum = 1;
    private int mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_activity_message_center;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(MessageNoticeView.class, MessageListInfo.Notice_Type)
                .layout(MessageListView.class, MessageListInfo.Message_Type)
                .layout(NoLoadMoreView.class, MessageListInfo.No_More)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Only load-more is enabled here; the four fixed entries from initData would be duplicated
        // if the list were reloaded from the start.
        $(R.id.arl_root).enableRefresh(false).enableLoadMore(true);
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        // These four fixed entries must stay at positions 0 to 3. onBind writes counts into them
        // by index, and onClickItemView routes by the same positions.
        List<MessageListInfo> infos = new ArrayList<>();

        MessageListInfo noticeInfo = new MessageListInfo();
        noticeInfo.setUname(ResUtils.getString(R.string.message_notice));
        noticeInfo.setUavatar(R.drawable.message_ic_notice);
        noticeInfo.setType(MessageListInfo.Notice_Type);

        MessageListInfo friendInfo = new MessageListInfo();
        friendInfo.setUname(ResUtils.getString(R.string.message_new_friend));
        friendInfo.setUavatar(R.drawable.message_ic_new_friend);
        friendInfo.setType(MessageListInfo.Notice_Type);

        MessageListInfo invite = new MessageListInfo();
        invite.setUname(ResUtils.getString(R.string.message_invite));
        invite.setType(MessageListInfo.Notice_Type);
        invite.setUavatar(R.drawable.message_ic_invite);

        MessageListInfo littleAssistantInfo = new MessageListInfo();
        littleAssistantInfo.setUname(ResUtils.getString(R.string.message_little_assistant));
        littleAssistantInfo.setType(MessageListInfo.Notice_Type);
        littleAssistantInfo.setUavatar(R.drawable.message_ic_assistant_logo);
        littleAssistantInfo.setHasMargin(true);

        // Order matters: notice, new friend, visitor (invite), little assistant match
        // getNoticeCount, getNewFriendCount, getVisitorCount and getSystemCount in onBind.
        infos.add(noticeInfo);
        infos.add(friendInfo);
        infos.add(invite);
        infos.add(littleAssistantInfo);
        $(CommonAdapter.class).addItems(infos);
        $(MessagePresenter.class).getNoticeNum();
    }

    @Override
    public boolean onBind(String event, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if(event.equals("Get_Notice_Nums")){
            MessageNumInfo noticeInfo = (MessageNumInfo) data;
            ((MessageListInfo)$(CommonAdapter.class).getItem(0)).setCount(noticeInfo.getNoticeCount());
            ((MessageListInfo)$(CommonAdapter.class).getItem(1)).setCount(noticeInfo.getNewFriendCount());
            ((MessageListInfo)$(CommonAdapter.class).getItem(2)).setCount(noticeInfo.getVisitorCount());
            ((MessageListInfo)$(CommonAdapter.class).getItem(3)).setCount(noticeInfo.getSystemCount());
            // The message list is fetched only after the counts arrive, so the paged messages are
            // always appended after the four fixed entries.
            $(CommonAdapter.class).notifyItemRangeChanged(0,4);
            //获取消息列表
            $(MessagePresenter.class).getMessageList(mPageNum,mPageSize);
        }else if (event.equals("Get_Message_List")){
            MessageInfo messageInfo = (MessageInfo) data;
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            $(CommonAdapter.class).addItems(messageInfo.getList().getList());
            if (messageInfo.getList().getList().size() < mPageSize) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                // Adds the No_More footer except when the very first page is empty, so a user with
                // no messages sees just the fixed entries with no footer.
                if(mPageNum != 1 || messageInfo.getList().getList().size() != 0){
                    MessageListInfo info = new MessageListInfo();
                    info.setType(MessageListInfo.No_More);
                    $(CommonAdapter.class).addItem(info);
                }
            }
            // mPageNum advances even on a short page; load-more is already stopped in that case.
            mPageNum ++;
        }
        return super.onBind(event, sender, bindInfo, data, extra, isSuccess);
    }
    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // Positions 0 to 3 are the fixed entries from initData. Every later position is a message
        // row or the footer.
        if (position == 0) {//系统通知
            NotificationRouteUtil.goMessageNotificationActivity(this);
        } else if (position == 1) {
            notifyListItm(position);
            RouteManager.start("/net_vellarex_my/activity/NewFriendActivity", this);
        } else if (position == 2) {
            notifyListItm(position);
            UserRouteUtils.goUserGuestActivity(this, 0);
        }else if (position == 3) {
            MessageRouteUtil.goMessageLittleAssistantActivity(this);
        }else {
            // The footer is not clickable, so it is skipped here, but the delayed refresh event
            // below still fires.
            MessageListInfo info = (MessageListInfo) data;
            if(info.getType() != MessageListInfo.No_More){
                notifyListItm(position);
                HashMap params = new HashMap<>(2);
                params.put(MessageIntent.Other_User_Id, info.getOtherId());
                params.put(MessageIntent.Other_User_Name, info.getUname());
                RouteManager.start("/net_vellarex_message/activity/PrivateLetterActivity", params, this);
            }
        }
        // The count-refresh event is sent one second after any click, including clicks on the
        // footer. This leaves time for the target screen to mark items as read first.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //刷新EventBus消息
                EventManager.send(MessageEvent.Refresh_Message_Num);
            }
        },1000);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if(event.isIt(NotificationEvent.Notification_Read)){
            MessageListInfo item0 = (MessageListInfo) $(CommonAdapter.class).getItem(0);
            int count = item0.getCount();
            // The count is clamped at zero so repeated read events never make it negative.
            item0.setCount(count > 0 ? count - 1 : count);
            $(CommonAdapter.class).notifyItemChanged(0);
        }else if (event.isIt(MessageEvent.Refresh_Read_All_Business_Card_Message)
                || event.isIt(MessageEvent.Refresh_Business_Card_Message_Num)){
            $(MessagePresenter.class).getNoticeNum();
        }
    }

    /**
     * Clears the badge locally right away instead of waiting for the server count.
     */
    private void notifyListItm(int position) {
        ((MessageListInfo) $(CommonAdapter.class).getItem(position)).setCount(0);
        $(CommonAdapter.class).notifyItemChanged(position);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean enable) {

        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            $(MessagePresenter.class).getMessageList(mPageNum,mPageSize);
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof MessageListInfo) {
                MessageListInfo info = (MessageListInfo) data;
                if (MessageListInfo.Notice_Type == info.getType() ) {
                    return MessageListInfo.Notice_Type;
                } else if (MessageListInfo.Message_Type == info.getType() ) {
                    return MessageListInfo.Message_Type;
                }else if (MessageListInfo.No_More == info.getType() ) {
                    return MessageListInfo.No_More;
                }
            }
            // Unknown data falls back to the footer layout rather than failing to find a
            // registered view type.
            return MessageListInfo.No_More;
        }
    };
}
