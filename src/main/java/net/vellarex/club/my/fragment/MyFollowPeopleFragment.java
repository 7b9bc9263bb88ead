/*
 * Shows a paged list of the people the current user follows. When the last page is reached, it
 * also fetches a recommendation list into the MyFollowListView mflv. Pages of mPageSize come from
 * MyPresenter; each load-more raises mCurrentPage until it equals mTotalPages from the latest
 * reply. Follow buttons in both the main adapter and mflv lead to postFollow. mListDTO and mFollow
 * record which item was tapped and in which list. That lets the FollowApis reply in onBind update
 * the right list. Unfollowing first asks for confirmation in a dialog.
 */
package net.vellarex.club.my.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.servicefollow.data.FollowApis;
import net.vellarex.club.commonmy.bean.FollowInfo;
import net.vellarex.club.commonmy.bean.MyEmptyInfo;
import net.vellarex.club.commonmy.bean.MyFollowInfo;
import net.vellarex.club.commonmy.bean.WxUserVo;
import net.vellarex.club.commonmy.presenter.FollowAndFansPresenter;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyFollowClickListener;
import net.vellarex.club.my.widget.MyBaseListEmptyView;
import net.vellarex.club.my.widget.MyFollowItemView;
import net.vellarex.club.my.widget.MyFollowListView;
import net.vellarex.club.my.widget.MyFollowTitleView;

public class MyFollowPeopleFragment extends BaseFragment<CommonHolder> {

    protected Integer mCurrentPage = 1;
    protected final Integer mPageSize = 10;
    /**
     * Set from each list reply; a value of 0 stops load-more the same way as reaching the last
     * page.
     */
    protected Integer mTotalPages = 1;

    /**
     * The item whose follow button was tapped last, read by postFollow, unFollow and the follow
     * reply.
     */
    private MyFollowInfo.ListDTO mListDTO;
    /**
     * True when the tap came from the main adapter's cfv and false when it came from mflv. onBind
     * uses it to pick which list to update.
     */
    private boolean mFollow = true;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_fragment_follow_people;
    }

    @Override
    public void initLayout() {
        $(CommonHolderView.class).show(1);
        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(true);

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // View types 1, 2 and 3 are the values returned by mOnGetItemViewTypeListener.
        $(CommonAdapter.class)
                .layout(MyBaseListEmptyView.class, 1)
                .layout(MyFollowTitleView.class, 2)
                .layout(MyFollowItemView.class, 3)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        f(R.id.arl, RefreshLayout2.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
        f(R.id.mflv, MyFollowListView.class).setListener(mOnMyFollowClickListener);
    }

    @Override
    public void initData() {
        getFollowList();
    }

    private void getFollowList() {
        $(MyPresenter.class).getFollowList(UserInfoManager.getId(), mCurrentPage, mPageSize);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener(){

        @Override
        public <T> int getItemViewType(int position, Object parent, CommonAdapter<T> adapter) {
            if (parent instanceof MyFollowInfo.ListDTO) {
                MyFollowInfo.ListDTO dataDTO = (MyFollowInfo.ListDTO) parent;
                String customTitle = dataDTO.getCustomTitle();
                // Any non-null title counts, even an empty string, so a ListDTO with title "" gets
                // type 2 and one with null gets type 3. A MyEmptyInfo or any other object gets
                // type 1.
                if (customTitle != null) {
                    return 2;
                }
                return 3;
            }
            return 1;
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Example: with mTotalPages 3 and the page at 3, load-more finishes with no more data.
            // At page 1 the page goes to 2 and that page is fetched.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl, RefreshLayout2.class).finish(false, true ,
                        true);
            } else {
                mCurrentPage = mCurrentPage + 1;
                getFollowList();
            }
        }
    };

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            unFollow();
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    @Override
    public void onClickItemView (int viewID, Object parent, int viewType, View view, Object holder, View ext){
        if (parent instanceof MyFollowInfo.ListDTO) {
            goMy((MyFollowInfo.ListDTO) parent);
        }
    }

    private void goMy(MyFollowInfo.ListDTO listDTO) {
        String id = listDTO.getId();
        // The WxUserVo user id, when present, replaces the item id. An empty result means no
        // profile is opened.
        WxUserVo wxUserVo = listDTO.getWxUserVO();
        if (wxUserVo != null) {
            id = wxUserVo.getUserId();
        }
        if (!TextUtils.isEmpty(id)) {
            MyRouteUtils.goMy(getActivity(), id);
        }
    }

    @Override
    public void onClickItemChildView (int viewID, Object parent, int viewType, View view, Object holder, View ext){
        if (parent instanceof MyFollowInfo.ListDTO) {
            mListDTO = (MyFollowInfo.ListDTO) parent;
            mFollow = true;
            postFollow();
        }
    }

    private final OnMyFollowClickListener mOnMyFollowClickListener = new OnMyFollowClickListener(){

        @Override
        public void onClick(MyFollowInfo.ListDTO listDTO) {
            goMy(listDTO);
        }

        @Override
        public void onFollow(MyFollowInfo.ListDTO listDTO) {
            mListDTO = listDTO;
            mFollow = false;
            postFollow();
        }
    };

    private void postFollow() {
        String followStatus = mListDTO.getFollowStatus();
        // An empty status is treated as "1", so an item with no status gets followed directly.
        if (TextUtils.isEmpty(followStatus)) {
            followStatus = "1";
        }
        WxUserVo wxUserVo = mListDTO.getWxUserVO();
        String id = mListDTO.getId();
        if (wxUserVo != null) {
            id = wxUserVo.getUserId();
        }
        // Without an id no request or dialog is made, and the loading indicator is never shown.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // "1"/"3": not following yet, follow directly; "2"/"4": already following, confirm unfollow
        if ("1".equals(followStatus)
                || "3".equals(followStatus)) {
            $(LoadingProxy.class).show(false);
            $(FollowAndFansPresenter.class).follow(id);
        } else if ("2".equals(followStatus) ||
                "4".equals(followStatus)) {
            // Only the dialog's right button calls unFollow; a status other than 1–4 does nothing.
            DialogUtils.show(getActivity(), R.string.common_sure_want_to_unfollow_tips, null, mCustomBaseDialogListener, null, R.string.cancel, null);
        }
    }

    private void unFollow() {
        WxUserVo wxUserVo = mListDTO.getWxUserVO();
        String id = mListDTO.getId();
        if (wxUserVo != null) {
            id = wxUserVo.getUserId();
        }
        // The loading view opened here and in postFollow is closed in onBind when the follow reply
        // arrives.
        $(LoadingProxy.class).show(false);
        $(FollowAndFansPresenter.class).unFollow(id);
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Follow_List".equals(type)) {
            $(CommonHolderView.class).show(3);
            if (data instanceof MyFollowInfo) {
                MyFollowInfo info = (MyFollowInfo) data;
                mTotalPages = info.getTotalPages();
                List<MyFollowInfo.ListDTO> list = info.getList();
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Page 1 counts as a refresh. A page shorter than mPageSize marks the end, so 7
                // rows with size 10 finish with no more data.
                boolean isRefresh = mCurrentPage == 1;
                boolean isEnd = list.size() < mPageSize;
                $(CommonAdapter.class).putItems(isRefresh, list);
                f(R.id.arl, RefreshLayout2.class).finish(isRefresh, true, isEnd);
                // An empty first page shows holder state 2 and also adds a MyEmptyInfo row, which
                // renders as view type 1.
                if (list.isEmpty() && isRefresh) {
                    $(CommonHolderView.class).show(2);
                    $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                    $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_no_follow_tips);
                    $(CommonAdapter.class).addItem(getEmptyInfo());
                }
                // The recommendation list is requested only once the last page, or zero pages, has
                // been reached; its reply is handled in the next branch.
                if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                    $(MyPresenter.class).getFollowRecommendList();
                }
            }
        } else if ("Get_Follow_Recommend_List".equals(type)) {
            List<MyFollowInfo.ListDTO> list = null;
            if (data instanceof List<?>) {
                list = (List<MyFollowInfo.ListDTO>) data;
                // mflv gets the rows even when the list is empty. It becomes visible, and the
                // holder returns to state 3, only for a non-empty list.
                f(R.id.mflv, MyFollowListView.class).addItems(list);
                if (!list.isEmpty()){
                    $(CommonHolderView.class).show(3);
                    $(R.id.mflv).visible(true);
                }
            }
            // A missing or empty recommendation reply adds the empty placeholder to mflv instead.
            if (list == null || list.isEmpty()) {
                f(R.id.mflv, MyFollowListView.class).addItem(getEmptyInfo());
            }

        } else if (FollowApis.Follow_User.equals(type) || FollowApis.Cancel_Follow_User.equals(type)) {
            // Closed for every follow or unfollow reply, even one whose data is not a FollowInfo.
            $(LoadingProxy.class).close();
            if (data instanceof FollowInfo) {
                FollowInfo followInfo = (FollowInfo) data;
                // The id is worked out again by the same rule as the request, so it matches the id
                // that was sent.
                WxUserVo wxUserVo = mListDTO.getWxUserVO();
                String id = mListDTO.getId();
                if (wxUserVo != null) {
                    id = wxUserVo.getUserId();
                }
                if (mFollow) {
                    // Items are matched by the same id rule that was used for the request: the
                    // WxUserVo user id takes precedence over the item id.
                    List<MyFollowInfo.ListDTO> listDTOS = (List<MyFollowInfo.ListDTO>) $(CommonAdapter.class).getItems();
                    for (MyFollowInfo.ListDTO dataDTO : listDTOS) {
                        String mid = dataDTO.getId();
                        if (dataDTO.getWxUserVO() != null) {
                            mid = dataDTO.getWxUserVO().getUserId();
                        }
                        if (!TextUtils.isEmpty(mid)) {
                            if (id.equals(mid)) {
                                dataDTO.setFollowStatus(followInfo.followStatus);
                                break;
                            }
                        }
                    }
                    // Only the first row with a matching id gets the new status, then the whole
                    // adapter is redrawn.
                    $(CommonAdapter.class).notifyDataSetChanged();
                } else {
                    // Rows in the recommendation view are matched and updated by MyFollowListView
                    // itself, using this id.
                    f(R.id.mflv, MyFollowListView.class).updateFollow(followInfo, id);
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data, extra, isSuccess);
    }

    /**
     * The same placeholder text is used for the empty main list and the empty recommendation list.
     */
    private MyEmptyInfo getEmptyInfo(){
        MyEmptyInfo emptyInfo = new MyEmptyInfo();
        emptyInfo.setText(R.string.common_no_follow_tips);
        return emptyInfo;
    }
}
