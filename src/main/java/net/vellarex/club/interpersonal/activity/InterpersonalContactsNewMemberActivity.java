/*
 * Shows a paged list of members for the CKey from the launching intent, loading pages of 10 from
 * InterpersonalPresenter as the user scrolls, with pull-to-refresh turned off. getList requests
 * mCurrentPage, and the result returns through onBind. onBind records the total page count, passes
 * the rows to the adapter and settles the refresh layout. The load-more listener advances the page
 * until mTotalPages is reached. Tapping a row's avatar or name opens that user's profile, and the
 * right icon starts a private message.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfoV2;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalItemViewV2;

/**
 * 通讯录-兴业好友
 */
public class InterpersonalContactsNewMemberActivity extends BaseActivity<CommonHolder> {

    /**
     * When it is empty, getList sends nothing, so the holder stays in state 1 with no rows.
     */
    private String mCKey;

    /**
     * Set from the row whose message icon was tapped, and used only to open the private-letter
     * screen.
     */
    private String mUserId;

    /**
     * 服务器分页
     */
    private Integer mCurrentPage = 1;
    /**
     * Page size and the 1-based page counter go with every request; mTotalPages is overwritten by
     * each response.
     */
    private final Integer mPageSize = 10;
    private Integer mTotalPages = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The skin pattern is applied before the layout resource is returned.
        InterpersonalSkinUtils.setSKinPattern(this);
        return R.layout.interpersonal_activity_contacts_new_member;
    }

    @Override
    public void initLayout() {
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalItemViewV2.class);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
        // Only these three child views report taps to onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_avatar, R.id.tv_name, R.id.iv_right);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCKey = intent.getStringExtra(InterpersonalIntents.CKey);
        }
        $(CommonHolderView.class).show(1);
        getList();
        InterpersonalLogUtils.sendInterpersonalContactsNewMemberActivityEnterPageLog(this);
    }

    /**
     * 加载更多
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Stops when the last page is already loaded or the server reported zero pages. With 3
            // total pages, pages 1 to 3 load and the next load-more call ends with no more data.
            // The page number rises only on the path that fetches.
            if (mCurrentPage.equals(mTotalPages) || mTotalPages == 0) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                return;
            }
            mCurrentPage += 1;
            getList();
        }
    };

    private void getList() {
        // Returns without a request when CKey is missing or empty.
        if (TextUtils.isEmpty(mCKey)) return;
        $(InterpersonalPresenter.class).getContactsNewMemberList(mCKey, mCurrentPage, mPageSize);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object data, View itemChildView) {
        // Branches on itemView's id against the child ids registered in initEvent.
        int id = itemView.getId();
        if (R.id.iv_avatar == id || R.id.tv_name == id) {
            if (item instanceof InterpersonalInfoV2) {
                String userId = ((InterpersonalInfoV2) item).getUserId();
                // Rows without a user id do nothing.
                if (TextUtils.isEmpty(userId)) return;
                MyRouteUtils.goMy(this, userId);
            }
        } else if (R.id.iv_right == id) {
            // 通过私信
            if (item instanceof InterpersonalInfoV2) {
                InterpersonalInfoV2 info = (InterpersonalInfoV2) item;
                mUserId = info.getUserId();
                if (TextUtils.isEmpty(mUserId)) return;
                MessageRouteUtil.goPrivateLetterActivity(this, info.getUname(), mUserId);
                // Logs the message tap after navigating.
                InterpersonalLogUtils.sendT041ClickLog(12, 5);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo,
                          Object data, Object extra, boolean isOK) {
        if ("Get_Contacts_New_Member_List".equals(action)) {
            // The holder switches to state 3 on every response for this action, including
            // responses without usable data; state 2 follows below when the adapter holds no rows.
            $(CommonHolderView.class).show(3);
            if (data instanceof InterpersonalInfoV2) {
                InterpersonalInfoV2 info = (InterpersonalInfoV2) data;
                mTotalPages = info.getTotalPages();
                List<InterpersonalInfoV2> list = info.getList();
                if (list != null && !list.isEmpty()) {
                    for (InterpersonalInfoV2 entity : list) {
                        // Every returned member gets friend flag "1" before it is handed to the
                        // adapter.
                        entity.setFriend("1");
                    }
                }
                // Page 1 ends the refresh indicator, and any later page ends the load-more
                // indicator.
                if (mCurrentPage == 1) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishRefresh();
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                }
                // The first argument is true only for page 1, which separates the first page from
                // later ones.
                $(CommonAdapter.class).putItems(mCurrentPage == 1, list);
                // An empty page also marks the end of data, even when mTotalPages has not been
                // reached.
                if (list == null || list.isEmpty()) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
            // Checked after the adapter update, so state 2 appears only when the adapter holds no
            // rows at all.
            if ($(CommonAdapter.class).getItemCount() == 0)
                ($(CommonHolderView.class)).show(2);
        }
        return super.onBind(action, sender, bindInfo, data, extra, isOK);
    }
}
