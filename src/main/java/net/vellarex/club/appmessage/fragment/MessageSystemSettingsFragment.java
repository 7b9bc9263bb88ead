/*
 * Shows the user's system messages in a paged list, picks one of three row views from each
 * message's inner type, and opens topic details when a topic message is tapped. Requests go
 * through MessagePresenter, and onBind handles both the list result and the read-all result. When
 * a loaded page holds an unread row, onBind calls putReadAllAssistantMessage. If that call
 * succeeds, it sends MessageEvent.Refresh_Read_All_System_Settings_Message and reloads from page
 * 1. mPage is shared by the refresh listener and onBind, which uses it to choose setItems or
 * addItems and to roll back failed page loads.
 */
package net.vellarex.club.appmessage.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageSystemRadarView;
import net.vellarex.club.appmessage.widget.MessageSystemTopicView;
import net.vellarex.club.appmessage.widget.MessageSystemView;
import net.vellarex.club.commonmessage.bean.LittleAssistantInfo;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.event.MessageEvent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commontopic.utils.TopicRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;

/**
 * 描述：系统消息
 */
public class MessageSystemSettingsFragment extends BaseFragment<CommonHolder> {

    /**
     * 页大小
     */
    private final int mPageSize = 10;

    /**
     * 当前页
     */
    private int mPage = 1;

    /**
     * 初始化根布局
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_fragment_system_settings;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        //设置回调
        $(R.id.rv_content).linearManager(true).adapter($(CommonAdapter.class));
        // System_Type, System_Radar_Type and System_Topic_Type each get their own view, and the
        // listener below maps a message's inner type onto one of these three.
        $(CommonAdapter.class).layout(MessageSystemView.class, LittleAssistantListInfo.System_Type).
                layout(MessageSystemRadarView.class, LittleAssistantListInfo.System_Radar_Type).
                layout(MessageSystemTopicView.class, LittleAssistantListInfo.System_Topic_Type).
                setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Logged-out users send no request, and the holder view goes straight to the state used
        // for an empty first page.
        if (UserInfoManager.isLogin()) {
            //显示加载中
            $(MessagePresenter.class).getLittleAssistantListInfo(LittleAssistantListInfo.System_Type, mPage, mPageSize, -1);
            $(CommonHolderView.class).show(1);
        } else {
            $(CommonHolderView.class).show(2);
        }
    }

    /**
     * 初始化事件
     */
    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Load-more stays off until onBind sees a full page.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);                        //第一时间禁止加载更多
        $(R.id.arl_root).listener(mRefreshListener);
    }

    /**
     * 条目点击
     */
    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        if (item instanceof LittleAssistantListInfo) {
            LittleAssistantListInfo info = (LittleAssistantListInfo) item;
            // Only topic messages navigate; rows with a null msg or any other message type get
            // just the base handling below.
            if (info.getMsg() != null && LittleAssistantListInfo.Message_Topic_Type == (info.getMsg().getType())) {         //跳转话题 详情页
                TopicRouteUtil.goTopicDetailsActivity(getActivity(), info.getMsg().getTopicId());
            }
        }
        super.onClickItemView(position, item, type, itemView, adapter, listView);
    }

    /**
     * 刷新监听
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // mPage is bumped before the request. onBind appends because mPage is not 1, and rolls
            // it back if the request fails.
            mPage += 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(LittleAssistantListInfo.System_Type, mPage, mPageSize, -1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 makes onBind replace the shown rows with setItems.
            mPage = 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(LittleAssistantListInfo.System_Type, mPage, mPageSize, -1);
        }

        @Override
        public void refresh(boolean b) {

        }
    };

    /**
     * Item类型回调监听
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // Member, system and normal messages share MessageSystemView, while radar and topic
            // messages get their own views. A null msg, an unknown type or an item that is not a
            // LittleAssistantListInfo all fall back to System_Type, so every row maps to a
            // registered view.
            if (item instanceof LittleAssistantListInfo) {
                LittleAssistantListInfo.MsgInfo msg = ((LittleAssistantListInfo) item).getMsg();
                if (msg != null) {
                    int type = msg.getType();
                    if (LittleAssistantListInfo.Message_Member_Type == type ||
                            LittleAssistantListInfo.Message_System_Type == type ||
                            LittleAssistantListInfo.Message_Normal_Type == type)
                        return LittleAssistantListInfo.System_Type;

                    if (LittleAssistantListInfo.Message_Radar_Type == type)
                        return LittleAssistantListInfo.System_Radar_Type;

                    if (LittleAssistantListInfo.Message_Topic_Type == type)
                        return LittleAssistantListInfo.System_Topic_Type;
                }
                return LittleAssistantListInfo.System_Type;
            } else {
                return LittleAssistantListInfo.System_Type;
            }
        }
    };

    /**
     * 数据请求
     *
     * @param action  接口
     * @param bind     请求类
     * @param bindInfo 数据包
     * @param data     数据与信息
     * @param response 错误信息
     * @param success  是否成功，即：data成功与否
     */
    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        if (action.equals("Get_LittleAssistant_List")){
            // Both refresh and load-more are finished for every result of this action, whichever
            // gesture started it and whether or not it succeeded.
            $(CommonHolderView.class).show(3);//请求结束就显示正常
            //刷新的结束
            f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            // The data is type-checked instead of trusting success; when it is not a
            // LittleAssistantInfo, the list and load-more setting are left as they were.
            if (data instanceof LittleAssistantInfo) {
                List<LittleAssistantListInfo> list = ((LittleAssistantInfo) data).getList();
                if (list != null && !list.isEmpty()) {
                    if (mPage == 1) {
                        $(CommonAdapter.class).setItems(list);
                    } else {
                        $(CommonAdapter.class).addItems(list);
                    }
                    // With mPageSize 10, a page of 10 keeps load-more on and a page of 4 turns it
                    // off.
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(list.size() < mPageSize ? false : true);
                    // Marking everything read triggers a reload from the first page. Once the items
                    // come back read, this check is false, which stops the loop.
                    if (hasUnReadMessage(list)) {                                           //有未读消息 一键以读
                        $(MessagePresenter.class).putReadAllAssistantMessage(LittleAssistantListInfo.System_Type);
                    }
                } else {
                    // An empty page 1 shows the empty state and disables load-more; an empty later
                    // page leaves the rows and the load-more setting unchanged.
                    if (mPage == 1) {
                        $(CommonHolderView.class).show(2);
                        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                    }
                }
            }
            // The rollback runs after the list handling, so after a failed load-more the next
            // attempt retries the same page; page 1 is never decremented.
            if (!success && mPage > 1) {
                mPage -= 1;                                                                 //请求失败回退页码
            }
        } else if ("Put_Read_All_Assistant_Message".equals(action)) {
            // The event and the reload happen only when read-all succeeds, and the event is sent
            // before the reload; a failed call leaves the list and mPage unchanged.
            if (success) {
                //发送事件
                EventManager.send(MessageEvent.Refresh_Read_All_System_Settings_Message);
                // This reloads from the first page, so the reloaded rows replace the rows already
                // shown with setItems.
                mPage = 1;
                $(MessagePresenter.class).getLittleAssistantListInfo(LittleAssistantListInfo.System_Type, mPage, mPageSize, -1);
            }
        }
        return super.onBind(action, bind, bindInfo, data, response, success);
    }

    /**
     * 判断列表中是否有未读消息
     *
     * @param list 消息列表
     * @return true，存在。 false，不存在。
     */
    private boolean hasUnReadMessage(List<LittleAssistantListInfo> list) {
        // Returns true on the first row whose getIsRead() is 2; an empty list yields false, though
        // the caller only passes non-empty lists.
        for (LittleAssistantListInfo info : list) {
            if (info.getIsRead() == 2) {//未读消息
                return true;
            }
        }
        return false;
    }

}
