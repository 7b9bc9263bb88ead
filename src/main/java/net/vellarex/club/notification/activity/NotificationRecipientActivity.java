/*
 * Shows a paged list of notification recipients loaded from the chamber member list for one
 * chamber key. The list is filtered by post, department or user ids taken from the launch intent
 * according to its type. initData sends the first request and the load-more listener sends later
 * ones. Both share mPage, which only onBind advances once a reply arrives. onBind appends each
 * page to the adapter and switches the holder view between the list and an empty state.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.widget.RecipientListView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberMemberListInfo;
import net.vellarex.commonchamber.key.ChamberKey;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class NotificationRecipientActivity extends BaseActivity<CommonHolder> {
    private AppRefreshLayout mRefreshLayout;
    /**
     * Next page to request. Only onBind advances it, and only when a full page arrives, so the
     * load-more listener just resends whatever value it holds.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Id filters sent with every request. Each starts as an empty list, and initData replaces only
     * the ones matching the intent's type, so the rest go out empty.
     */
    private ArrayList<String> mPostId = new ArrayList<>();
    private ArrayList<String> mUserId = new ArrayList<>();
    private ArrayList<String> mDepartmentId = new ArrayList<>();
    private String mCkey = "";
    private ChamberInfo mChamberInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.notification_activity_notification_recipient;
    }

    @Override
    public void initLayout() {
        final NavBarView nbv_bar = f(R.id.nbv_bar, NavBarView.class);
        nbv_bar.setCenterText(ResUtils.getString(R.string.notification_recipient));

        final CommonHolder holder1 = $(R.id.rv);
        ((CommonHolder) holder1.linearManager(true))
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(RecipientListView.class);

        mRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        // Pull-to-refresh is off; only load-more paging is used, and initEvent attaches its
        // listener.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mChamberInfo = MMKVManager.getParcelable(ChamberKey.CurrentChamber, ChamberInfo.class);

        // State 1 stays until the first reply, when onBind switches to 3 for a non-empty list or 2
        // for an empty one.
        $(CommonHolderView.class).show(1);
        if (intent != null) {
            mCkey = intent.getStringExtra(NotificationIntent.CKey);
            // Defaults to -1 when the extra is absent, which matches no branch, so all three
            // filters stay empty.
            int type = intent.getIntExtra(NotificationIntent.Type, -1);

            if (type == 2) { //职务
                mPostId = intent.getStringArrayListExtra(NotificationIntent.Post);
            } else if (type == 3) { //部门
                mDepartmentId = intent.getStringArrayListExtra(NotificationIntent.Department);
            } else if (type == 4) { //成员
                // Type 4 fills two filters at once: the departments and the user ids.
                mDepartmentId = intent.getStringArrayListExtra(NotificationIntent.Department);
                mUserId = intent.getStringArrayListExtra(NotificationIntent.UserId);
            }
        }

        LogUtils.d("NotificationRecipientActivity","   "+mDepartmentId.size()+"  "+mPostId.size());

        final ChamberPresenter presenter = (ChamberPresenter) $(ChamberPresenter.class);
        // The first request always asks for page 1. onBind handles the reply under the tag
        // Get_Chamber_Member.
        presenter.getChamberMemberList(mCkey, mDepartmentId, "", mUserId,
                mPostId, mPage, mPageSize);
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
    }

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            final ChamberPresenter presenter = (ChamberPresenter) $(ChamberPresenter.class);
            // Sends mPage as onBind left it, with no increment here.
            presenter.getChamberMemberList(mCkey, mDepartmentId, "", mUserId,
                    mPostId, mPage, mPageSize);
        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data,
                          Object extra, boolean isSuccess) {
        if (tag.equals("Get_Chamber_Member") && data instanceof ChamberMemberListInfo) {
            // mPage is above 1 only after a full page has arrived, so this reply answers a
            // load-more and its spinner must be closed. The first reply skips this.
            if (mPage > 1) {
                mRefreshLayout.finishLoadMore(true);
            }

            ChamberMemberListInfo member = (ChamberMemberListInfo) data;
            if (member.getList() != null) {
                $(CommonAdapter.class).addItems(member.getList());
                // With mPageSize 10, a page of 10 items moves mPage from 1 to 2. A page of 4
                // disables load-more and leaves mPage unchanged.
                if (member.getList().size() < mPageSize) {
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mPage = mPage + 1;
                }
            }

            // Checks the adapter's whole accumulated list, so one short later page never switches
            // to the empty state.
            if ($(CommonAdapter.class).getItems().size() > 0) {
                $(CommonHolderView.class).show(3);
            } else {
                $(CommonHolderView.class).show(2)
                        .$(2, R.id.iv_load).image(ResUtils.getDrawable(R.drawable.notification_recipient_empty));
                $(CommonHolderView.class).show(2)
                        .$(2, R.id.tv_tip).text(ResUtils.getString(R.string.notification_member_empty_date));
            }

        }

        // super.onBind runs for every tag, including the ones not handled here.
        return super.onBind(tag, sender, bindInfo, data, extra, isSuccess);
    }
}
