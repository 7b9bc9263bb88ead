/*
 * Loads a paged list of assistant reminders for a logged-in user through MessagePresenter and
 * shows it in a list with pull-to-refresh and load-more. initData asks for page 1, the refresh
 * listener resets or advances mPage before each later request, and onBind handles the
 * "Get_LittleAssistant_List" result. mPage is state shared between these steps: onBind reads it to
 * choose between replacing and appending rows, so it must already hold the requested page when the
 * result arrives. A short page gets a trailing sentinel row of type No_More, which the view type
 * listener sends to NoLoadMoreView along with any row that is not one of the two supply/demand
 * types.
 */
package net.vellarex.club.appmessage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageSupplyDemandReminderView;
import net.vellarex.club.commonmessage.bean.LittleAssistantInfo;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.NoLoadMoreView;

/**
 * 描述：发布小助手Fragment
 */
public class MessageSupplyDemandAssistantFragment extends BaseFragment<CommonHolder> {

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
        return R.layout.message_fragment_supply_demand_assistant;
    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
        //设置回调
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // One view is registered per item type, and the type listener below picks which of the two
        // each row gets.
        $(CommonAdapter.class).layout(MessageSupplyDemandReminderView.class, LittleAssistantListInfo.Normal_Type).layout(NoLoadMoreView.class, LittleAssistantListInfo.No_More)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // Logged-out users send no request, and the holder view goes straight to the same state
        // used for an empty first page.
        if (UserInfoManager.isLogin()) {
            //显示加载中
            $(MessagePresenter.class).getLittleAssistantListInfo(3, mPage, mPageSize, -1);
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
        // Load-more stays off until onBind sees a full page, so a short or failed first page never
        // lets the user page further.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);                        //第一时间禁止加载更多
        $(R.id.arl_root).listener(mRefreshListener);
    }

    /**
     * 刷新监听
     */
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // The page advances before the request so that onBind, which reads mPage, appends
            // instead of replacing; if the request fails, onBind decrements it back.
            mPage += 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(3, mPage, mPageSize, -1);
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to 1 makes onBind replace the adapter contents and close the refresh
            // spinner.
            mPage = 1;
            $(MessagePresenter.class).getLittleAssistantListInfo(3, mPage, mPageSize, -1);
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
            // Rows of either supply/demand type use the reminder view; anything that does not
            // match falls through to No_More, the type registered for NoLoadMoreView.
            if (item instanceof LittleAssistantListInfo) {
                LittleAssistantListInfo info = (LittleAssistantListInfo) item;
                if (LittleAssistantListInfo.Supply_Demand_Negotiation_Type == info.getType() ||
                        LittleAssistantListInfo.Supply_Demand_Progress_Type == info.getType()) {
                    return LittleAssistantListInfo.Normal_Type;
                }
            }
            //无更多数据
            return LittleAssistantListInfo.No_More;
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
        if (action.equals("Get_LittleAssistant_List") && success) {
            $(CommonHolderView.class).show(3);//请求成功就一直为正常
            LittleAssistantInfo assistantInfo = (LittleAssistantInfo) data;
            // On page 1 the refresh spinner is closed, and a null or empty list overrides the
            // state just shown with the empty state; the code below still runs.
            if (mPage == 1) {                                           //第一页做特殊处理
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                //显示空布局
                if (assistantInfo.getList() == null || assistantInfo.getList().size() == 0) {
                    $(CommonHolderView.class).show(2);
                }
            }
            //列表为空时不再处理
            if (assistantInfo.getList() == null) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                return super.onBind(action, bind, bindInfo, data, response, success);
            }
            //处理无更多数据
            if (assistantInfo.getList().size() < mPageSize) {             //无更多数据
                LittleAssistantListInfo noMoreInfo = new LittleAssistantListInfo();
                noMoreInfo.setItemType(LittleAssistantListInfo.No_More);                                         //设置无更多标志
                assistantInfo.getList().add(noMoreInfo);                                                              //追加无更多数据
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            } else {
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(true);              //恢复加载更多
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
            // Page 1 replaces the adapter contents; later pages append after the existing rows.
            if (mPage == 1) {
                $(CommonAdapter.class).setItems(assistantInfo.getList());
            } else {
                $(CommonAdapter.class).addItems(assistantInfo.getList());
            }
        } else if (action.equals("Get_LittleAssistant_List")) {
            // On failure a load-more rolls the counter back so the next attempt asks for the same
            // page again; page 1 only needs its refresh spinner stopped.
            if (mPage == 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
            } else {
                mPage -= 1;
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            }
        }
        return super.onBind(action, bind, bindInfo, data, response, success);
    }
}
