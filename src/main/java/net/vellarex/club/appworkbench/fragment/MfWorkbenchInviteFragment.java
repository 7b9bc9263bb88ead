/*
 * Shows one activity's invite entries as a paged list, filtered by an audit status picked with
 * three radio buttons. initData reads the activity id, chamber key and chamber name from the
 * arguments, then calls select(1). select resets paging, restyles the buttons and asks
 * WorkbenchPresenter for page 1. Load-more raises mCurrentPage and requests the next page with the
 * same status. Results come back through onBind, which switches the holder view between its
 * loading, empty and content states and either replaces or appends the adapter rows, using
 * mCurrentPage as it stands when the response arrives.
 */
package net.vellarex.club.appworkbench.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchInviteView;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalInviteInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonworkbench.utils.WorkbenchRouteUtil;

/**
 * 邀约界面
 */
public class MfWorkbenchInviteFragment extends BaseFragment<CommonHolder> {

    private String mActivityId;
    private String mCkey;
    private String mChamberName;
    /**
     * Audit status sent with every request: 1 for rb_pass, 0 for rb_passing, 2 for rb_no_pass, as
     * mapped in initEvent.
     */
    private int mAuditStatus;
    /**
     * 1-based page counter shared by the load-more listener, select and onBind; onBind treats 1 as
     * a fresh list and anything higher as an append.
     */
    private int mCurrentPage = 1;
    private int mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.workbench_fragment_invite_list;
    }

    @Override
    public void initLayout() {
        // 1: loading state
        $(CommonHolderView.class).show(1);

        // Pull-to-refresh is off, so page 1 is reloaded only by switching status through select.
        f(R.id.arl_root, AppRefreshLayout.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(true);

        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(WorkbenchInviteView.class);
    }

    /**
     * Raises the page before requesting it, so onBind sees the page it asked for: after page 1, a
     * swipe requests page 2 with the current mAuditStatus.
     */
    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            mCurrentPage++;
            getInviteUserList(mAuditStatus);
        }
    };

    @Override
    public void initEvent() {

        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        f(R.id.rg_type, RadioGroup.class).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids that match none of the three buttons are ignored and trigger no
                // request.
                if (checkedId == R.id.rb_pass) {
                    select(1);
                } else if (checkedId == R.id.rb_passing) {
                    select(0);
                } else if (checkedId == R.id.rb_no_pass) {
                    select(2);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // tv_operate is the empty-state button wired to this fragment in setEmpty. It passes empty
        // strings where the principal list's edit path passes a row's id, user name and phone, and
        // false where that path passes true.
        if (R.id.tv_operate == id) {
            WorkbenchRouteUtil.goMfWorkbenchAddPrincipalActivity(getActivity(), mActivityId, mCkey, mChamberName, "","","",false);
        }
    }

    /**
     * Entry point for every status change and for the first load; it must reset the page before
     * getInviteUserList runs, or the new status would be fetched from the old page number.
     */
    private void select(int type) {
        mCurrentPage = 1;
        mAuditStatus = type;
        // Clears a no-more-data flag left by the previous status, which would otherwise keep
        // load-more blocked for the new one.
        f(R.id.arl_root, AppRefreshLayout.class).resetNoMoreData();

        RadioButton pass = f(R.id.rb_pass, RadioButton.class);
        RadioButton passing = f(R.id.rb_passing, RadioButton.class);
        RadioButton noPass = f(R.id.rb_no_pass, RadioButton.class);

        // Exactly one button gets the main-colour background with white text; the other two get
        // the light background with dark text.
        if (type == 1) {
            pass.setBackgroundResource(R.drawable.shape_4_solid_main);
            pass.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));

            passing.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            passing.setTextColor(ResUtils.getColor(R.color.black_333333));
            noPass.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            noPass.setTextColor(ResUtils.getColor(R.color.black_333333));
        } else if (type == 0) {
            pass.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            pass.setTextColor(ResUtils.getColor(R.color.black_333333));

            passing.setBackgroundResource(R.drawable.shape_4_solid_main);
            passing.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
            noPass.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            noPass.setTextColor(ResUtils.getColor(R.color.black_333333));
        } else if (type == 2) {
            pass.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            pass.setTextColor(ResUtils.getColor(R.color.black_333333));

            passing.setBackgroundResource(R.drawable.shape_4_solid_f6f6f6);
            passing.setTextColor(ResUtils.getColor(R.color.black_333333));

            noPass.setBackgroundResource(R.drawable.shape_4_solid_main);
            noPass.setTextColor(ResUtils.getColor(R.color.white_FFFFFF));
        }
        getInviteUserList(type);

    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActivityId = bundle.getString(WorkbenchIntent.Workbench_Activity_Id);
            mCkey = bundle.getString(WorkbenchIntent.Workbench_Chamber_Ckey);
            mChamberName = bundle.getString(WorkbenchIntent.Workbench_Chamber_Name);
        }
        // Opens on status 1 once the arguments are read, so the request already carries
        // mActivityId.
        select(1);
    }

    private void getInviteUserList(int type) {
        $(WorkbenchPresenter.class).getInviteUserList(mActivityId, type, mCurrentPage, mPageSize);
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {

        // Only invite-list responses are handled here; every tag still reaches the base class
        // below.
        if (tag.equals("Invite_User_List") && data instanceof ActivityPrincipalInviteInfo) {
            List<ActivityPrincipalInviteInfo.ListDTO> list = ((ActivityPrincipalInviteInfo) data).getList();
            // On page 1, a non-empty list shows the content state and an empty one shows the empty
            // state; the else branch below then still calls setItems with the empty list, clearing
            // old rows.
            if (mCurrentPage == 1) {
                if (list.size() > 0) {
                    // 3: content state
                    $(CommonHolderView.class).show(3);
                } else
                    setEmpty();
            }
            // Example: page 3 comes back empty, so load-more ends with no more data and
            // mCurrentPage stays at 3 until select resets it.
            if (list.size() == 0 && mCurrentPage > 1) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            } else {
                if (mCurrentPage == 1) {
                    $(CommonAdapter.class).setItems(list);
                } else {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
                    $(CommonAdapter.class).addItems(list);
                }
            }
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    private void setEmpty() {
        // 2: empty state
        $(CommonHolderView.class).show(2);
        // Index 2 addresses the empty-state view, matching the show(2) call above.
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view_scan);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_principal);
        $(CommonHolderView.class).$(2, R.id.tv_operate).text(R.string.common_click_add).listener(this).visible(true);
    }


}
