package net.vellarex.club.appmessage.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessageAdapter;
import net.vellarex.club.appmessage.listener.OnMessagePopWindowMoreListener;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.appmessage.widget.MessageListView;
import net.vellarex.club.appmessage.widget.MessageNoticeView;
import net.vellarex.club.appmessage.window.MessageMoreWindow;
import net.vellarex.club.commonhome.bean.MessageCountInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmessage.bean.MessageInfo;
import net.vellarex.club.commonmessage.bean.MessageListInfo;
import net.vellarex.club.commonmessage.bean.MessageNumInfo;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnotification.event.NotificationEvent;
import net.vellarex.club.commonnotification.utils.NotificationRouteUtil;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.listener.OnMessageMoreListener;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.MessageNavBar;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe: 消息-通知
 */
public class MessageFragment extends BaseFragment<CommonHolder> {
    /**
     * 分页页数
     */
    private int mPageNum = 1;
    /**
     * 分页条数
     */
    private int mPageSize = 10;
    /**
     * 未读消息条数
     */
    private int mNoReadMessageNum = 0;
    /**
     * 扫一扫 权限状态监听
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener(){
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // 打开扫一扫
            HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create();
            ScanUtil.startScan(getActivity(), 2073, options);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_fragment_message;
    }

    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        $(R.id.rv).linearManager(true).adapter($(MessageAdapter.class));
        $(MessageAdapter.class).layout(MessageNoticeView.class, MessageListInfo.Notice_Type)
                .layout(MessageListView.class, MessageListInfo.Message_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // 设置假数据，因为默认有这三个选项
        List<MessageListInfo> mockDatas = new ArrayList<>();
        MessageListInfo infoOne = new MessageListInfo();
        infoOne.setUname(ResUtils.getString(R.string.message_notice));
        infoOne.setUavatar(R.drawable.message_ic_notice);
        infoOne.setType(MessageListInfo.Notice_Type);

        MessageListInfo infoTwo = new MessageListInfo();
        infoTwo.setUname(ResUtils.getString(R.string.message_interactive_message));
        infoTwo.setType(MessageListInfo.Notice_Type);
        infoTwo.setUavatar(R.drawable.message_ic_interactive_messages);

        MessageListInfo infoThree = new MessageListInfo();
        infoThree.setUname(ResUtils.getString(R.string.message_little_assistant));
        infoThree.setType(MessageListInfo.Notice_Type);
        infoThree.setUavatar(R.drawable.message_ic_assistant_logo);
        infoThree.setHasMargin(true);

        mockDatas.add(infoOne);
        mockDatas.add(infoTwo);
        mockDatas.add(infoThree);
        $(MessageAdapter.class).setItems(mockDatas);
        MessageLogUtils.sendMessageFragmentEnterPageLog();
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData(false);
    }

    @Override
    public void initEvent() {
        f(R.id.nbv_bar, MessageNavBar.class).setOnMessageMoreListener(mOnMessageMoreListener);
        $(R.id.arl_root).enableRefresh(false).enableLoadMore(true);
        $(R.id.arl_root).listener(mRefreshListener);
        $(MessageAdapter.class).setOnItemListeners();
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(NotificationEvent.Notification_Read)) {
            // 通知-设置已读之后，将通知的数量减一
            MessageListInfo info = $(MessageAdapter.class).getItem(0);
            int num = info.getCount();
            if (num > 0) {
                num = num - 1;
            }
            info.setCount(num);
            $(MessageAdapter.class).notifyItemChanged(0);
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(event) || event.isIt(MyEvent.Change_Account)) {
            // 登录事件发生或切换账号时 重新刷新数据
            initData();
        } else if (AccountManager.INSTANCE.isLogoutSuccessEvent(event)) {
            // 退出登录
            logoOut();
        }
    }

    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (item instanceof MessageListInfo) {
            MessageListInfo info = (MessageListInfo) item;
            if(MessageListInfo.Notice_Type == viewType) {
                if (ResUtils.getString(R.string.message_notice).equals(info.getUname())) {
                    // 通知
                    NotificationRouteUtil.goMessageNotificationActivity(getActivity());
                } else if (ResUtils.getString(R.string.message_interactive_message).equals(info.getUname())) {
                    // 新互动消息
                    MessageRouteUtil.goMessageNewInteractiveMessageActivity(getActivity(), info.getCount());
                } else if (ResUtils.getString(R.string.message_little_assistant).equals(info.getUname())) {
                    // 小助手
                    MessageRouteUtil.goMessageLittleAssistantActivity(getActivity());
                }
            } else if (MessageListInfo.Message_Type == viewType) {
                // 私聊
                int otherNoReadMessageNum = mNoReadMessageNum - info.getCount();
                HashMap<String, Object> privateLetterData = new HashMap<>(3);
                privateLetterData.put(MessageIntent.Other_User_Id, info.getOtherId());
                privateLetterData.put(MessageIntent.Other_User_Name, info.getUname());
                if(otherNoReadMessageNum > 0){
                    privateLetterData.put(MessageIntent.Other_No_Read_Message_Num, otherNoReadMessageNum);
                }
                RouteManager.start("/net_vellarex_message/activity/PrivateLetterActivity", privateLetterData, getActivity());
                notifyListItm(position);
            }
            $(MessageMoreWindow.class).dismiss();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, clickView, adapter, listView);
        if(item instanceof MessageListInfo){
            MessageListInfo info = (MessageListInfo) item;
            int viewId = clickView.getId();
            if (R.id.iv_left == viewId) {
                String otherId = info.getOtherId();
                if(!TextUtils.isNull(otherId)){
                    // 点击头像
                    $(IInterpersonalProvider.class, "/ysh_club_interpersonal/provider/InterpersonalProvider").sendT187ClickLog(20, "");
                    MyRouteUtils.goMy(getActivity(), otherId);
                }
            }
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object source, boolean result) {
        if("Get_Notice_Nums".equals(key)){
            // 通知未读消息数量
            MessageNumInfo messageNumInfo = (MessageNumInfo) data;
            if(null != messageNumInfo){
                initNoReadMessageNum(messageNumInfo);
            }
        } else if ("Get_Message_List".equals(key)) {
            // 列表-私聊消息
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if(data instanceof MessageInfo && null != ((MessageInfo) data).getList()){
                MessageInfo.ListDTO listDTO = ((MessageInfo) data).getList();
                List<MessageListInfo> items = listDTO.getList();
                if(null != items && !items.isEmpty()){
                    if(mPageNum == 1){
                        // 第一页设置参数的时候，先取出原有的通知数据，然后去除额外的私信选项
                        List<MessageListInfo> oldData = (List) $(MessageAdapter.class).getItems();
                        if(null != oldData && !oldData.isEmpty()){
                            if(oldData.size() > 3){
                                items.addAll(0, oldData.subList(0, 3));
                                $(MessageAdapter.class).setItems(items);
                            } else {
                                $(MessageAdapter.class).addItems(items);
                            }
                        }
                    } else {
                        $(MessageAdapter.class).addItems(items);
                    }
                    // !(items.size() < mPageSize) 如果数量大于等于每页条数 即可加载更多
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(items.size() >= mPageSize);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
                }
            }
        } else if("Put_Read_All_Message".equals(key)){
            // 全部标记已读
            if(result){
                initData();
            }
        } else if("Get_Message_Count".equals(key)){
            // 未读消息数量回调
            if(data instanceof MessageCountInfo){
                MessageCountInfo info = (MessageCountInfo) data;
                mNoReadMessageNum = info.count;
                f(R.id.nbv_bar, MessageNavBar.class).setMessageCount(mNoReadMessageNum);
                EventManager.send(HomeEvent.refresh_message_num, mNoReadMessageNum);
            }
        }
        return super.onBind(key, bind, bindInfo, data, source, result);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode && 2073 == requestCode){
            // 二维码扫描成功请求码
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if(null != obj){
                WebRouteUtil.goWebActivity(getActivity(), ResUtils.getString(R.string.app_name), obj.getOriginalValue(), true);
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadData(boolean loadMessageCount){
        // 请求未读消息数量
        $(HomePresenter.class).getMyHomeMessageCount();
        $(MessagePresenter.class).getNoticeNum();
        if(loadMessageCount){
            mPageNum = 1;
            $(MessagePresenter.class).getMessageList(mPageNum, mPageSize);
        }
    }

    /**
     * 初始化通知、系统消息数量 未读消息数量
     */
    private void initNoReadMessageNum(MessageNumInfo messageNumInfo) {
        MessageListInfo noticeOne = $(MessageAdapter.class).getItem(0);
        noticeOne.setCount(messageNumInfo.getNoticeCount());

        MessageListInfo noticeTwo = $(MessageAdapter.class).getItem(1);
        noticeTwo.setCount(messageNumInfo.getInteractiveCount());

        MessageListInfo noticeThree = $(MessageAdapter.class).getItem(2);
        noticeThree.setCount(messageNumInfo.getSystemCount());
        $(MessageAdapter.class).notifyItemRangeChanged(0, 3);
    }

    /**
     * 退出登录 消息设置数据
     */
    private void logoOut(){
        // 设置假数据，因为默认有这三个选项
        List<MessageListInfo> mockDatas = new ArrayList<>();
        MessageListInfo infoOne = new MessageListInfo();
        infoOne.setUname(ResUtils.getString(R.string.message_notice));
        infoOne.setUavatar(R.drawable.message_ic_notice);
        infoOne.setType(MessageListInfo.Notice_Type);

        MessageListInfo infoTwo = new MessageListInfo();
        infoTwo.setUname(ResUtils.getString(R.string.message_interactive_message));
        infoTwo.setType(MessageListInfo.Notice_Type);
        infoTwo.setUavatar(R.drawable.message_ic_interactive_messages);

        MessageListInfo infoThree = new MessageListInfo();
        infoThree.setUname(ResUtils.getString(R.string.message_little_assistant));
        infoThree.setType(MessageListInfo.Notice_Type);
        infoThree.setUavatar(R.drawable.message_ic_assistant_logo);
        infoThree.setHasMargin(true);

        mockDatas.add(infoOne);
        mockDatas.add(infoTwo);
        mockDatas.add(infoThree);
        $(MessageAdapter.class).setItems(mockDatas);
        mNoReadMessageNum = 0;
        f(R.id.nbv_bar, MessageNavBar.class).setMessageCount(mNoReadMessageNum);
    }

    /**
     * 列表刷新
     *
     * @param position position
     */
    private void notifyListItm(int position){
        //先将该项的未读数设置为0
        MessageListInfo info = $(MessageAdapter.class).getItem(position);
        info.setCount(0);
        // 刷新
        $(MessageAdapter.class).notifyItemChanged(position);
    }

    /**
     * 点击扫一扫
     */
    private void scanCode(){
        // 权限处理
        $(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
    }


    /**
     * 标题栏消息弹窗按钮监听
     */
    private final OnMessageMoreListener mOnMessageMoreListener = new OnMessageMoreListener(){

        @Override
        public void onMoreListener() {
            // 消息弹窗
            LoginUtils.goLoginPage(getActivity(), loginSuc -> {
                if($(MessageMoreWindow.class).isShow()){
                    $(MessageMoreWindow.class).dismiss();
                } else {
                    final MessageNavBar navBar = f(R.id.nbv_bar, MessageNavBar.class);
                    if(null != navBar) {
                        $(MessageMoreWindow.class).setOnMessagePopWindowMoreListener(mOnMessagePopWindowMoreListener).show(navBar.getImageView());
                    }
                }
            });
        }
    };

    /**
     * 弹窗按钮详情监听
     */
    private final OnMessagePopWindowMoreListener mOnMessagePopWindowMoreListener = new OnMessagePopWindowMoreListener(){
        @Override
        public void onAddFriendListener() {
            // 添加好友
            InterpersonalRouteUtil.goInterpersonalAddFriendActivity(getActivity());
        }

        @Override
        public void onScanListener() {
            // 扫一扫
            scanCode();
        }

        @Override
        public void onReadAllMessageListener() {
            // 全部已读
            $(MessagePresenter.class).putReadAllMessage();
        }
    };

    /**
     * 刷新加载更多监听
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {

        @Override
        public void refresh(boolean isRefresh) {
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mPageNum++;
            $(MessagePresenter.class).getMessageList(mPageNum, mPageSize);
        }
    };

    /**
     * 布局类型变换监听
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {

        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if(item instanceof MessageListInfo){
                MessageListInfo info = (MessageListInfo) item;
                if(MessageListInfo.Notice_Type == info.getType()){
                    return MessageListInfo.Notice_Type;
                }
                return MessageListInfo.Message_Type;
            }
            return MessageListInfo.Notice_Type;
        }
    };
}
