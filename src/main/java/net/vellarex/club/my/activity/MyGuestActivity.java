/*
 * Shows a paged list of visitors in two sections: the today window in the activity's adapter and
 * the seven-day window in a separate MyGuestListView. initData requests the today window first,
 * and onBind handles each result, then switches mTime to the seven-day window and requests the
 * same page number. Load-more advances one shared page counter and starts with whichever window
 * still has data. Follow and unfollow go through FollowAndFansPresenter; mListDTO and mFollow
 * carry the tapped row and its source list from the click handlers to onBind, which writes the new
 * follow status back into that row.
 */
package net.vellarex.club.my.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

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
import net.vellarex.club.commonmy.bean.MyEmptyInfo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.bean.UserGuestInfo;
import net.vellarex.club.commonuser.presenter.GuestPresenter;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyGuestClickListener;
import net.vellarex.club.my.widget.MyBaseListEmptyView;
import net.vellarex.club.my.widget.MyGuestItemView;
import net.vellarex.club.my.widget.MyGuestListView;
import net.vellarex.club.my.widget.MyGuestTitleView;

public class MyGuestActivity extends MyBaseListActivity {

    /**
     * Time value sent for the today window, and compared with mTime to route results; also reused
     * as the mFollow marker for follows started from the adapter rows.
     */
    private final String Time_Today = "0";

    /**
     * Time value for the seven-day window; also reused as the mFollow marker for follows started
     * from MyGuestListView.
     */
    private final String Time_Seven = "7";

    /**
     * Cleared when a page for that window comes back empty or null; once both flags are false,
     * load-more stops.
     */
    private boolean mTodayLoadMore = true;

    private boolean mSevenLoadMore = true;

    /**
     * Set when page 1 of that window is empty; when both are set, onBind switches the holder to
     * its state 2.
     */
    private boolean mTodayEmpty = false;

    private boolean mSevenEmpty = false;

    /**
     * Window of the request in flight; onBind reads it to decide where the result goes and what to
     * request next.
     */
    private String mTime;

    private String mFollow;

    /**
     * Row whose follow state is changing; set before postFollow and read again in unFollow and
     * onBind.
     */
    private UserGuestInfo.ListDTO mListDTO;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_activity_guest;
    }

    @Override
    public void initLayout() {
        super.initLayout();

        // State 1 stays until the first guest result, when onBind shows 3, or 2 once both windows
        // are empty.
        $(CommonHolderView.class).show(1);
        f(R.id.arl, RefreshLayout2.class).setEnableLoadMore(true);
    }

    @Override
    public void initAdapterLayout() {
        // These type numbers must match the values returned by mOnGetItemViewTypeListener.
        $(CommonAdapter.class)
                .layout(MyBaseListEmptyView.class, 1)
                .layout(MyGuestTitleView.class, 2)
                .layout(MyGuestItemView.class, 3)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * A ListDTO with a custom title is a section header (2), any other ListDTO is a visitor row
     * (3), and anything else, such as the MyEmptyInfo placeholder, gets 1.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            if (item instanceof UserGuestInfo.ListDTO) {
                UserGuestInfo.ListDTO temp = (UserGuestInfo.ListDTO) item;
                if (temp.getCustomTitle() != null) {
                    return 2;
                }
                return 3;
            }

            return 1;
        }
    };

    @Override
    public void initEvent() {
        super.initEvent();

        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        // Taps on the tv child view reach onClickItemChildView and toggle follow.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv);
        f(R.id.mglv, MyGuestListView.class).setListener(mOnMyGuestClickListener);
    }

    @Override
    public void initData() {
        super.initData();

        // Loading always starts with the today window; onBind chains the seven-day request after
        // it.
        mTime = Time_Today;
        getGuestList();
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Both windows exhausted: end load-more with no more data and send nothing.
            if (!mTodayLoadMore && !mSevenLoadMore) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                return;
            }

            // For example, load-more on page 1 sets page 2 and fetches today page 2; onBind then
            // fetches seven-day page 2 with the same counter.
            mCurrentPage = mCurrentPage + 1;

            if (mTodayLoadMore) {
                mTime = Time_Today;
            } else if (mSevenLoadMore) {
                mTime = Time_Seven;
            }

            getGuestList();
        }
    };

    private final OnMyGuestClickListener mOnMyGuestClickListener = new OnMyGuestClickListener() {
        @Override
        public void onClick(UserGuestInfo.ListDTO temp) {
            goPersonalHomePageActivity(temp);
        }

        @Override
        public void onFollow(UserGuestInfo.ListDTO temp) {
            mListDTO = temp;
            // The seven-day marker makes onBind update MyGuestListView instead of the adapter.
            mFollow = Time_Seven;
            postFollow();
        }
    };

    private void getGuestList() {
        $(GuestPresenter.class).getGuestList(mCurrentPage, mPageSize, mTime);
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object extra, View clickView) {
        if (item instanceof UserGuestInfo.ListDTO) {
            UserGuestInfo.ListDTO temp = (UserGuestInfo.ListDTO) item;
            goPersonalHomePageActivity(temp);
        }
    }

    private void goPersonalHomePageActivity(UserGuestInfo.ListDTO temp) {
        // No navigation when the visitor has no user object or an empty userId.
        UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = temp.getWxUserVO();
        if (wxUserVO == null) {
            return;
        }

        String userId = wxUserVO.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            MyRouteUtils.goMy(this, userId);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int type, View view, Object extra, View clickView) {
        if (item instanceof UserGuestInfo.ListDTO) {
            UserGuestInfo.ListDTO temp = (UserGuestInfo.ListDTO) item;
            mListDTO = temp;
            // The today marker makes onBind update the matching adapter row.
            mFollow = Time_Today;
            postFollow();
        }
    }

    /**
     * Flags 1 or 3 follow at once behind a loading indicator, flags 2 or 4 ask for confirmation
     * first, and any other flag or an empty userId does nothing.
     */
    private void postFollow() {
        String flag = mListDTO.getFlag();

        UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = mListDTO.getWxUserVO();
        String userId = null;
        if (wxUserVO != null) {
            userId = wxUserVO.getUserId();
        }
        if (TextUtils.isEmpty(userId)) {
            return;
        }

        if ("1".equals(flag) || "3".equals(flag)) {
            $(LoadingProxy.class).show(false);
            $(FollowAndFansPresenter.class).follow(userId);
        } else if ("2".equals(flag) || "4".equals(flag)) {
            DialogUtils.show(MyGuestActivity.this, Integer.valueOf(R.string.common_sure_want_to_unfollow_tips), null, mCustomBaseDialogListener, null, Integer.valueOf(R.string.cancel), null);
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener
            = new CustomBaseDialogListener() {
        // Only the right button of the confirmation dialog unfollows; the left one does nothing
        // here.
        @Override
        public void onRight(Object extra) {
            unFollow();
        }

        @Override
        public void onLeft(Object extra) {

        }
    };

    /**
     * Reads the row saved in mListDTO by postFollow, whose userId was found non-empty there.
     */
    private void unFollow() {
        UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = mListDTO.getWxUserVO();
        String userId = null;
        if (wxUserVO != null) {
            userId = wxUserVO.getUserId();
        }

        $(LoadingProxy.class).show(false);
        $(FollowAndFansPresenter.class).unFollow(userId);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean success) {
        if ("Get_Guest_List".equals(key)) {
            // Runs for every guest result, even when data is not a UserGuestInfo.
            $(CommonHolderView.class).show(3);

            if (data instanceof UserGuestInfo) {
                UserGuestInfo temp = (UserGuestInfo) data;
                List<UserGuestInfo.ListDTO> list = temp.getList();

                // Page 1 of the today window gets a title row with the total count; later pages
                // instead close the load-more animation.
                if (mCurrentPage == 1) {
                    if (Time_Today.equals(mTime)) {
                        UserGuestInfo.ListDTO temp1 = new UserGuestInfo.ListDTO();
                        temp1.setCustomTitle(String.format(ResUtils.getString(R.string.common_guest_today_format), temp.getTotalRows()));
                        $(CommonAdapter.class).addItem(temp1);
                    }
                } else {
                    f(R.id.arl, RefreshLayout2.class).finish(false, true, false);
                }

                // Seven-day rows go to the separate list widget, today rows into the adapter.
                if (Time_Seven.equals(mTime)) {
                    f(R.id.mglv, MyGuestListView.class).addItems(list);
                } else {
                    $(CommonAdapter.class).addItems(list);
                }

                // An empty or null page marks that window exhausted; on page 1 it also adds an
                // empty placeholder to that section.
                if (list == null || list.isEmpty()) {
                    if (Time_Today.equals(mTime)) {
                        mTodayLoadMore = false;
                    } else {
                        mSevenLoadMore = false;
                    }

                    if (!mTodayLoadMore && !mSevenLoadMore) {
                        f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
                    }

                    if (mCurrentPage == 1) {
                        if (Time_Today.equals(mTime)) {
                            mTodayEmpty = true;
                            $(CommonAdapter.class).addItem(getEmptyInfo());
                        } else {
                            mSevenEmpty = true;
                            f(R.id.mglv, MyGuestListView.class).addItem(getEmptyInfo());
                        }
                    }
                }
            }

            // After a today response the window becomes seven-day and the same page is requested
            // unless that window is exhausted; a seven-day response leaves mTime alone, so
            // onLoadMore sets it again.
            if (Time_Today.equals(mTime)) {
                mTime = Time_Seven;

                if (mSevenLoadMore) {
                    getGuestList();
                }
            }

            // Only when both first pages were empty does the whole screen show the empty state.
            if (mTodayEmpty && mSevenEmpty) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(Integer.valueOf(R.drawable.common_ic_interpersonal_empty));
                $(CommonHolderView.class).$(2, R.id.tv_tip)
                        .text(Integer.valueOf(R.string.common_no_guest_tips));
            }
        } else if (FollowApis.Follow_User.equals(key)
                || FollowApis.Cancel_Follow_User.equals(key)) {
            // The loading indicator closes for both follow and unfollow results, whatever the data
            // is.
            $(LoadingProxy.class).close();

            if (data instanceof FollowInfo) {
                FollowInfo temp = (FollowInfo) data;

                UserGuestInfo.ListDTO.WxUserVODTO wxUserVO = mListDTO.getWxUserVO();
                // Starts as an empty string so the equals call in the loop has a non-null receiver
                // when the row has no user object.
                String userId = "";
                if (wxUserVO != null) {
                    userId = wxUserVO.getUserId();
                }

                if (!Time_Seven.equals(mFollow)) {
                    // Finds the first adapter row with the same userId, copies followStatus into
                    // its flag, then redraws the list.
                    List<UserGuestInfo.ListDTO> items = (List<UserGuestInfo.ListDTO>) (List) $(CommonAdapter.class).getItems();
                    for (UserGuestInfo.ListDTO item : items) {
                        UserGuestInfo.ListDTO.WxUserVODTO wxUserVO1 = item.getWxUserVO();
                        if (wxUserVO1 != null && userId.equals(wxUserVO1.getUserId())) {
                            item.setFlag(temp.followStatus);
                            break;
                        }
                    }
                    $(CommonAdapter.class).notifyDataSetChanged();
                } else {
                    // The seven-day widget updates its own matching row.
                    f(R.id.mglv, MyGuestListView.class).updateFollow(temp, userId);
                }
            }
        }

        // Every key, handled here or not, is also passed to the superclass.
        return super.onBind(key, sender, bindInfo, data, extra, success);
    }

    /**
     * Placeholder item shown with the no-guest text; the adapter renders it as type 1.
     */
    private MyEmptyInfo getEmptyInfo() {
        MyEmptyInfo temp = new MyEmptyInfo();
        temp.setText(R.string.common_no_guest_tips);
        return temp;
    }

}
