/*
 * Shows a paged list of guest users that grows only by loading more at the bottom, with follow and
 * unfollow handled per row. getGuestList asks GuestPresenter for the page in mCurrentPage. onBind
 * appends the rows and stores the server's total page count, which the load-more listener checks
 * before it asks for the next page. A User_Follow event stores its row in mListDTO and calls
 * follow or unfollow. The matching response then finds that row's user in the adapter and writes
 * the returned status into its flag. Tapping a row opens that user's page through
 * MyRouteUtils.goMy.
 */
package net.vellarex.club.appuser.activity;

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
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserGuestView;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.presenter.GuestPresenter;

import org.greenrobot.eventbus.Subscribe;

public class UserGuestActivity extends BaseActivity<CommonHolder> {

    private AppRefreshLayout mAppRefreshLayout;
    /**
     * Pages are numbered from 1, and only the load-more listener moves this forward.
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * Starts at 1, the same value as mCurrentPage, and each Get_Guest_List response overwrites it
     * with the server's total.
     */
    private Integer mTotalPages = mCurrentPage;
    /**
     * Row from the latest User_Follow event; the follow response reads it to know which user's
     * flag to update, and a later event replaces it.
     */
    private UserGuestInfo.ListDTO mListDTO;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.user_activity_guest;
    }

    @Override
    public void initLayout() {
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off, so rows only arrive through the first load and load-more.
        mAppRefreshLayout.setEnableRefresh(false);

        $(R.id.rv).linearManager(true).adapter($(CommonQuickAdapter.class));
        $(CommonQuickAdapter.class).layout(UserGuestView.class);
        $(CommonQuickAdapter.class).setEmptyView(R.layout.widget_holder_empty_v2);
        // Inflated with the RecyclerView as parent only for layout params; attachToRoot is false
        // because the adapter adds the footer itself.
        $(CommonQuickAdapter.class).addFooterView(getLayoutInflater().inflate(
                R.layout.common_footer_view, f(R.id.rv, RecyclerView.class), false));
    }

    @Override
    public void initEvent() {
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonQuickAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        getGuestList();
    }

    private void getGuestList() {
        $(GuestPresenter.class).getGuestList(mCurrentPage, mPageSize, null);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Flag "1" or "3" leads to follow, "2" or "4" to unfollow, and any other flag sends
        // nothing.
        if (event.isIt(UserEvent.User_Follow)) {
            Object data = event.getData();
            if (data instanceof UserGuestInfo.ListDTO) {
                // Stored before the user id is checked, so even a row without an id replaces the
                // tracked row.
                mListDTO = (UserGuestInfo.ListDTO) data;
                String flag = mListDTO.getFlag();
                UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = mListDTO.getWxUserVO();
                String userId = null;
                if (wxUserVO != null) {
                    userId = mListDTO.getWxUserVO().getUserId();
                }

                if (TextUtils.isEmpty(userId)) {
                    return;
                }

                if ("1".equals(flag) || "3".equals(flag)) {
                    $(FollowAndFansPresenter.class).follow(userId);
                } else if ("2".equals(flag) || "4".equals(flag)) {
                    $(FollowAndFansPresenter.class).unFollow(userId);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Assumes every adapter item is a UserGuestInfo.ListDTO, as onBind only adds those.
        UserGuestInfo.ListDTO listDTO = (UserGuestInfo.ListDTO) item;
        UserGuestInfo.ListDTO.WxUserVODTO wxUserVODTO = listDTO.getWxUserVO();
        if (wxUserVODTO == null) {
            return;
        }
        String userId = wxUserVODTO.getUserId();

        if (TextUtils.isEmpty(userId)) {
            return;
        }
        MyRouteUtils.goMy(this, userId);
    }

    @Override
    public boolean onBind(String apiId, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Guest_List".equals(apiId)) {
            if (data instanceof UserGuestInfo) {
                UserGuestInfo userGuestInfo = (UserGuestInfo) data;
                // Updated before the empty check, so an empty page still resets the total the
                // listener compares against.
                mTotalPages = userGuestInfo.getTotalPages();
                List<UserGuestInfo.ListDTO> list = userGuestInfo.getList();
                // A null or empty page adds nothing and tells the layout there is no more data.
                if (list == null || list.isEmpty()) {
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                    return super.onBind(apiId, sender, netWorkBindInfo, data, response, success);
                }

                mAppRefreshLayout.finishLoadMore();
                $(CommonQuickAdapter.class).addItems(list);
            }
        } else if (FollowApis.Follow_User.equals(apiId) || FollowApis.Cancel_Follow_User.equals(apiId)) {
            if (data instanceof FollowInfo) {
                FollowInfo followInfo = (FollowInfo) data;
                UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = mListDTO.getWxUserVO();
                // Stays empty when the tracked row has no user object; a row whose id is null can
                // then never match.
                String userId = "";
                if (wxUserVO != null) {
                    userId = mListDTO.getWxUserVO().getUserId();
                }
                // The raw List cast lets the adapter's items be read as guest rows.
                List<UserGuestInfo.ListDTO> listDTOs = (List<UserGuestInfo.ListDTO>) (List) $(CommonQuickAdapter.class).getItems();
                for (UserGuestInfo.ListDTO item : listDTOs) {
                    UserGuestInfo.ListDTO.WxUserVODTO wxUserVODTO = item.getWxUserVO();
                    if (wxUserVODTO == null) {
                        continue;
                    }
                    String id = wxUserVODTO.getUserId();
                    // Only the first row with this user id is updated. The flag becomes the
                    // server's followStatus, which the next User_Follow event reads to choose
                    // follow or unfollow.
                    if (userId.equals(id)) {
                        item.setFlag(followInfo.followStatus);
                        break;
                    }
                }
                $(CommonQuickAdapter.class).notifyDataSetChanged();
            }
        }
        return super.onBind(apiId, sender, netWorkBindInfo, data, response, success);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the last page is already loaded or the server reported no pages. With 3
            // total pages, pages 2 and 3 are requested, and the next pull at page 3 ends with no
            // more data.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            mCurrentPage++;
            getGuestList();
        }
    };
}
