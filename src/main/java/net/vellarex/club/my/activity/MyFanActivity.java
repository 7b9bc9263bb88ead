/*
 * Pages through the fans of a user, defaulting to the signed-in user when no id extra is given,
 * and lets each row follow or unfollow that fan. getFanList requests the current page, and onBind
 * handles the "Get_Fan_List" result: it records the total page count, updates the title count,
 * replaces or appends rows, and finishes the refresh layout, showing an empty state when no rows
 * exist. Tapping a row opens that user's page. Tapping the child view stores the row in mListDTO
 * and either follows at once or asks for confirmation before unfollowing. The follow result comes
 * back through onBind, which copies the new status into the row with the stored id. mCurrentPage,
 * mPageSize and mTotalPages come from the base class and are shared by load-more and onBind.
 */
package net.vellarex.club.my.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.MyFanInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyBaseListEmptyView;
import net.vellarex.club.my.widget.MyFanItemView;
import net.vellarex.club.my.widget.MyFanTitleView;

public class MyFanActivity extends MyBaseListActivity {
    private String mUserId;
    private MyFanInfo.ListDTO mListDTO;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.my_activity_fan;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        // Starts in holder state 1; onBind later switches to 3, or to 2 with an empty image and
        // tip.
        $(CommonHolderView.class).show(1);
        // The title shows a count of 0 until the first page reports its total rows.
        setCenterText(0);
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    private void setCenterText(int totalRows) {
        mNavBarView.setCenterText(String.format(ResUtils.getString(R.string.common_my_fan_format), totalRows));
    }

    @Override
    public void initAdapterLayout() {
        // view types: 1 = empty, 2 = title, 3 = fan item
        $(CommonAdapter.class)
                .layout(MyBaseListEmptyView.class, 1)
                .layout(MyFanTitleView.class, 2)
                .layout(MyFanItemView.class, 3)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Taps on the R.id.cfv child view are routed to onClickItemChildView instead of
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            mUserId = intent.getStringExtra(UserIntents.User_Id);
        }
        // Covers both a missing intent and a missing or empty id extra.
        if (TextUtils.isEmpty(mUserId)) {
            mUserId = UserInfoManager.getId();
        }

        getFanList();
    }

    private void getFanList() {
        $(MyPresenter.class).getFanList(mUserId, mCurrentPage, mPageSize);
    }

    /**
     * Maps each item to a view type registered in initAdapterLayout. A ListDTO with a custom title
     * becomes a title row, any other ListDTO becomes a fan row, and any other object gets the
     * empty view.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof MyFanInfo.ListDTO) {
                MyFanInfo.ListDTO listDTO = (MyFanInfo.ListDTO) data;
                if (listDTO.getCustomTitle() != null) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                return 1;
            }
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Loads the next page only while the page count is known and the current page is not
            // the last. Example: page 2 of 5 requests page 3. Page 5 of 5, or a total still 0,
            // closes load-more with the same third flag onBind passes for a short page.
            if (!mCurrentPage.equals(mTotalPages) && mTotalPages != 0) {
                // Incremented before the request, so onBind sees a page other than 1 and appends
                // instead of replacing.
                mCurrentPage++;
                getFanList();
            } else {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
            }
        }
    };

    @Override
    public void onClickItemView(int position, Object data, int clickViewId, View clickView, Object extra, View extraView) {
        if (data instanceof MyFanInfo.ListDTO) {
            goPersonalHomePageActivity((MyFanInfo.ListDTO) data);
        }
    }

    private void goPersonalHomePageActivity(MyFanInfo.ListDTO listDTO) {
        String id = listDTO.getId();
        // Rows without an id do nothing when tapped.
        if (!TextUtils.isEmpty(id)) {
            MyRouteUtils.goMy(this, id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int clickViewId, View clickView, Object extra, View extraView) {
        if (data instanceof MyFanInfo.ListDTO) {
            // Kept in a field so the dialog callback and the follow result in onBind can both
            // reach this row's id; a second tap before the result arrives replaces it.
            mListDTO = (MyFanInfo.ListDTO) data;
            postFollow();
        }
    }

    private void postFollow() {
        String followStatus = mListDTO.getFollowStatus();
        String userId = mListDTO.getId();
        if (!TextUtils.isEmpty(userId)) {
            // Status "1" or "3" follows immediately behind a loading overlay. "2" or "4" asks for
            // confirmation first. Any other status, including null, does nothing.
            if ("1".equals(followStatus) || "3".equals(followStatus)) {
                $(LoadingProxy.class).show(false);
                $(FollowAndFansPresenter.class).follow(userId);
            } else if ("2".equals(followStatus) || "4".equals(followStatus)) {
                DialogUtils.show(this, R.string.common_sure_want_to_unfollow_tips, null, mCustomBaseDialogListener, null, R.string.cancel, null);
            }
        }
    }

    /**
     * Only the right-hand dialog button acts; the left one just dismisses.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            unFollow();
        }
    };

    private void unFollow() {
        $(LoadingProxy.class).show(false);
        $(FollowAndFansPresenter.class).unFollow(mListDTO.getId());
    }

    @Override
    public boolean onBind(String type, Object requestParameter, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Fan_List".equals(type)) {
            // Leaves the loading state before the data is inspected, so even an unexpected payload
            // ends the spinner.
            $(CommonHolderView.class).show(3);

            if (data instanceof MyFanInfo) {
                MyFanInfo myFollowInfo = (MyFanInfo) data;
                // Stored for the load-more check in mOnLoadMoreListener.
                mTotalPages = myFollowInfo.getTotalPages();
                setCenterText(myFollowInfo.getTotalRows());
                List<MyFanInfo.ListDTO> lists = myFollowInfo.getList();
                if (lists == null) {
                    lists = new ArrayList<>();
                }

                // Example with a page size of 20: page 1 returning 12 rows replaces the list and
                // passes true as the no-more flag. Page 2 returning 20 rows appends them and
                // leaves paging open.
                boolean isNewTask = mCurrentPage == 1;
                boolean isLoadMore = lists.size() < mPageSize;

                $(CommonAdapter.class).putItems(isNewTask, lists);

                f(R.id.arl, RefreshLayout2.class).finish(isNewTask, true, isLoadMore);
            }
            // Checked after putItems, so the empty view appears only when the adapter holds no
            // rows at all, not when a later page comes back empty.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class)
                        .$(2, R.id.iv_load)
                        .image(R.drawable.common_ic_interpersonal_empty);
                $(CommonHolderView.class)
                        .$(2, R.id.tv_tip)
                        .text(R.string.common_no_fan_tips);
            }
        } else if (FollowApis.Follow_User.equals(type) || FollowApis.Cancel_Follow_User.equals(type)) {
            // Closes the overlay opened by postFollow or unFollow for both result types, whatever
            // the payload.
            $(LoadingProxy.class).close();

            if (data instanceof FollowInfo) {
                FollowInfo followInfo = (FollowInfo) data;
                String userId = mListDTO.getId();
                // The adapter items are treated as ListDTO through an unchecked double cast.
                List<MyFanInfo.ListDTO> listDTOS = (List<MyFanInfo.ListDTO>) (List) $(CommonAdapter.class).getItems();
                for (MyFanInfo.ListDTO info : listDTOS) {
                    String id = info.getId();
                    // Matches against the id of the row stored in mListDTO and updates only the
                    // first row with that id.
                    if (!TextUtils.isEmpty(id) && userId.equals(id)) {
                        info.setFollowStatus(followInfo.followStatus);
                        break;
                    }
                }

                // Redraws the whole list so the changed row shows its new follow status.
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        }
        // Every type, handled here or not, is passed to the base class, whose return value is
        // used.
        return super.onBind(type, requestParameter, bindInfo, data, extra, success);
    }
}
