/*
 * Shows a paged list of interactive messages and lets the user follow or unfollow the people who
 * sent them. Pages are requested through MessagePresenter, and each response comes back in onBind
 * under "Get_Interactive_Message_List", where it is appended to the CommonQuickAdapter. Load-more
 * moves mCurrentPage forward until it reaches the server's page count. A UserEvent.User_Follow
 * event stores its list item in mListDTO and sends a follow or unfollow request. The FollowInfo
 * reply then updates every row by that user. Because the reply handler reads mListDTO, a follow
 * event must arrive before any follow response is handled.
 */
package net.vellarex.club.appmessage.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.widget.MessageInteractiveMessageView;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;
import net.vellarex.club.commonmessage.bean.WxUserVODTO;
import net.vellarex.club.commonmessage.presenter.MessagePresenter;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.commonuser.event.UserEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 描述：互动消息
 */
public class MessageInteractiveMessageActivity extends BaseActivity<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    /**
     * The page index starts at 1. mTotalPages starts at 1 too, and each list response replaces it
     * with the server's total.
     */
    private Integer mCurrentPage = 1;
    private Integer mPageSize = 10;
    private Integer mTotalPages = 1;

    /**
     * Holds only the item from the latest follow event, so a follow response is always matched
     * against the most recent user.
     */
    private MessageInteractiveMessageInfo.ListDTO mListDTO;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.message_activity_interactive_message;
    }

    @Override
    public void initLayout() {
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Refresh is switched off, so the layout is used only to load further pages.
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(MessageInteractiveMessageView.class);
        $(CommonQuickAdapter.class).setEmptyView(R.layout.widget_holder_empty_v2);
        // The footer is inflated against the RecyclerView for its layout params, but it is not
        // attached there, because the adapter owns it.
        $(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(R.layout.common_footer_view, f(R.id.rv, RecyclerView.class), false));
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        getInteractiveMessageList();
    }

    /**
     * 获取互动消息
     */
    private void getInteractiveMessageList(){
        $(MessagePresenter.class).getInteractiveMessageList(mCurrentPage, mPageSize);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Paging stops when the current page equals the total, or when the server reports zero
            // pages. For example, with 3 pages, page 3 is the last one loaded. Integer.equals
            // compares the values, not the boxed objects.
            if(mCurrentPage.equals(mTotalPages) || mTotalPages == 0){
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }

            // The page is advanced before the request is sent, so a page-1 view asks for page 2
            // next.
            mCurrentPage += 1;
            getInteractiveMessageList();
        }
    };

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        // Every adapter item is expected to be a ListDTO. A row with an empty content id does
        // nothing when tapped.
        MessageInteractiveMessageInfo.ListDTO listDTO = (MessageInteractiveMessageInfo.ListDTO) data;
        String contentId = listDTO.getContentId();
        if(!TextUtils.isEmpty(contentId)){
            // 跳转文章详情
            NewsRouteUtil.goNewsArticleDetailsActivity(this, contentId);
        }
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);

        if (event.isIt(UserEvent.User_Follow)){
            Object data = event.getData();
            if(data instanceof MessageInteractiveMessageInfo.ListDTO){
                mListDTO = (MessageInteractiveMessageInfo.ListDTO) data;
                String followStatus = mListDTO.getFollowStatus();
                String userId = mListDTO.getWxUserVO().getUserId();

                // Status "1" or "3" sends a follow request and "2" or "4" sends an unfollow
                // request. Any other status is ignored.
                if("1".equals(followStatus) || "3".equals(followStatus)){
                    // 关注
                    $(FollowAndFansPresenter.class).follow(userId);
                }else if("2".equals(followStatus) || "4".equals(followStatus)){
                    // 取消关注
                    $(FollowAndFansPresenter.class).unFollow(userId);
                }
            }
        }
    }

    @Override
    public boolean onBind(String uri, Object sender, NetWorkBindInfo<?> info, Object data,
                          Object extra, boolean success) {

        if("Get_Interactive_Message_List".equals(uri)){
            if(data instanceof MessageInteractiveMessageInfo){
                MessageInteractiveMessageInfo infos = (MessageInteractiveMessageInfo) data;
                // The page count is refreshed from every response, so a later page can change when
                // loading stops.
                mTotalPages = infos.getTotalPages();
                List<MessageInteractiveMessageInfo.ListDTO> list = infos.getList();
                // An empty or null page ends loading, even if mTotalPages says more pages exist.
                if(list == null || list.isEmpty()){
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }else {
                    mAppRefreshLayout.finishLoadMore();
                    $(CommonQuickAdapter.class).addItems(list);
                }
            }
        }else if(FollowApis.Follow_User.equals(uri) || FollowApis.Cancel_Follow_User.equals(uri)){
            if(data instanceof FollowInfo){
                FollowInfo followInfo = (FollowInfo) data;
                // 更新关注状态
                String userId = mListDTO.getWxUserVO().getUserId();
                // The adapter's raw item list is cast to ListDTO so that status can be written
                // back into the shown rows.
                List<MessageInteractiveMessageInfo.ListDTO> items = (List<MessageInteractiveMessageInfo.ListDTO>) (List) $(CommonQuickAdapter.class).getItems();
                for(MessageInteractiveMessageInfo.ListDTO listDTO : items){
                    WxUserVODTO wxUserVO = listDTO.getWxUserVO();
                    if (wxUserVO == null) continue;

                    // Every row whose sender has the same user id gets the new status, not only
                    // the row that was tapped.
                    if(userId.equals(wxUserVO.getUserId())){
                        listDTO.setFollowStatus(followInfo.followStatus);
                    }
                }

                // The whole list is redrawn, because any number of rows may have changed.
                $(CommonQuickAdapter.class).notifyDataSetChanged();
            }
        }

        return super.onBind(uri, sender, info, data, extra, success);
    }
}
