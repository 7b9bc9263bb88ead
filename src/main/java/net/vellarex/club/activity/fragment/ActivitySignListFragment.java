/*
 * Shows a paged list of people signed up for one activity, as either a ticket sign-up list or a
 * plain sign-up list, chosen by a flag read from the arguments. initData picks the row view and
 * asks ActivityPresenter for page one. Load-more and the refresh event ask for the current mPage
 * again. onBind, keyed by request tag, fills the adapter, switches the empty view and either
 * advances mPage or turns load-more off. mPage is shared by all of these: only onBind moves it
 * forward, and only the refresh event resets it to 1. Either sign button checks the camera
 * permission and, once it is granted, opens a QR / Data Matrix scanner.
 */
package net.vellarex.club.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivitySignItemView;
import net.vellarex.club.activity.widget.ActivityTicketSignItemView;
import net.vellarex.club.commonactivity.bean.ActivitySignListInfo;
import net.vellarex.club.commonactivity.event.ActivityEvent;
import net.vellarex.club.commonactivity.intent.ActivityIntents;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonwidget.CommonButton;

import org.greenrobot.eventbus.Subscribe;

public class ActivitySignListFragment extends BaseFragment<CommonHolder> {
    private CommonButton mCbHeaderSign;
    private AppRefreshLayout mRefreshLayout;
    private View mHeaderView;

    /**
     * Replaced in initData whenever arguments exist, and Bundle.getString gives null for a missing
     * key, so this preset value survives only when no arguments are passed at all.
     */
    private String mActivityId = "1372";
    private boolean mIsOpenTicket;
    /**
     * Next page to request, starting at 1. onBind raises it only after a full page arrives, so
     * each request asks for the first page not yet loaded.
     */
    private Integer mPage = 1;
    /**
     * A page holding exactly this many items means more may follow; a shorter page is treated as
     * the last one.
     */
    private Integer mPageSize = 10;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_sign_list;
    }

    @Override
    public void initLayout() {
        $(R.id.rv_sign_list).linearManager(true)
                .adapter($(CommonQuickAdapter.class));

        // Inflated without a parent and kept in a field, so onBind can add it to the adapter as a
        // header and initEvent can wire its button.
        mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_widget_sign_list_header_view, null);
        mCbHeaderSign = mHeaderView.findViewById(R.id.cb_sign_header);

        mRefreshLayout = f(R.id.arl_sign_list, AppRefreshLayout.class);
        mRefreshLayout.setEnableRefresh(false);//没有下拉刷新功能
    }

    @Override
    public void initData() {
        Bundle b = getArguments();
        if (b != null) {
            mActivityId = b.getString(ActivityIntents.Activity_ID);
            mIsOpenTicket = b.getBoolean(ActivityIntents.Is_Open_Ticket, false);
        }

        // The flag picks both the row view class and the request, and the two must agree, because
        // onBind reads each list by its own tag and data type.
        if (mIsOpenTicket) {
            $(CommonQuickAdapter.class).layout(ActivityTicketSignItemView.class);

            //获取列表数据
            $(ActivityPresenter.class).getTicketSignList(mActivityId, mPage, mPageSize);

        } else {
            $(CommonQuickAdapter.class).layout(ActivitySignItemView.class);

            //获取列表数据
            $(ActivityPresenter.class).activitySignList(mActivityId, mPage, mPageSize);
        }
    }

    @Override
    public void initEvent() {
        mRefreshLayout.setOnLoadMoreListener(onLoadMoreListener);

        $(R.id.cb_sign).listener(this);
        // The header button is not reached through the fragment's own lookup; its listener is set
        // directly on the inflated header view, and both buttons end in onClick.
        mCbHeaderSign.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.cb_sign || id == R.id.cb_sign_header) {

            //检查拍照权限
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkCamera(
                            ResUtils.getString(R.string.purpose_tips_camera));
        }
    }

    /**
     * Requests mPage as it stands, because onBind already advanced it after the previous full
     * page. After a short page, onBind has turned load-more off and this listener is not fired
     * again.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {

            if (mIsOpenTicket) {
                //获取列表数据
                $(ActivityPresenter.class).getTicketSignList(mActivityId, mPage, mPageSize);

            } else {
                //获取列表数据
                $(ActivityPresenter.class).activitySignList(mActivityId, mPage, mPageSize);
            }

        }
    };

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Only the camera/storage request code opens the scanner; other grants are ignored.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create();
                // The scanner is limited to QR and Data Matrix codes, and its result returns to
                // the host activity under request code 2091.
                ScanUtil.startScan(getActivity(), 2091, options);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(ActivityEvent.Activity_Refresh_Sign_List)) {
            // Resetting to page 1 makes onBind clear the adapter and decide again between the
            // empty view and the list. Load-more is turned back on here, so a short page that
            // disabled it earlier does not keep it off after a refresh.
            mPage = 1;
            mRefreshLayout.setEnableLoadMore(true);
            if (mIsOpenTicket) {

                //获取列表数据
                $(ActivityPresenter.class).getTicketSignList(mActivityId, mPage, mPageSize);

            } else {

                //获取列表数据
                $(ActivityPresenter.class).activitySignList(mActivityId, mPage, mPageSize);
            }

        }
    }

    @Override
    public boolean onBind(String tag, Object netWorker, NetWorkBindInfo<?> bindInfo, Object data, Object transData, boolean success) {
        // Each branch handles one request, matched by its tag; the two differ only in the data
        // type they expect and how the rows are read out.
        if ("Acitivity_Sign_List".equals(tag)) {
            if (data instanceof ActivitySignListInfo) {
                ActivitySignListInfo info = (ActivitySignListInfo) data;

                List<ActivitySignListInfo.SignUserInfo> list = info.getList();

                // Page one replaces the rows instead of appending to them.
                if (mPage == 1) {
                    $(CommonQuickAdapter.class).clear();
                }

                // The empty view appears only when the first page is empty; an empty later page
                // keeps the loaded rows visible.
                if (mPage == 1 && (list == null || list.size() == 0)) {
                    $(R.id.nsv_empty).visible(true);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    $(R.id.nsv_empty).visible(false);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }

                if (list != null) {
                    // Example: 10 rows on page 1 move mPage to 2, so the next load-more asks for
                    // page 2; 7 rows leave mPage at 1 and stop load-more.
                    if (list.size() == mPageSize) {
                        mPage++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    $(CommonQuickAdapter.class).addItems(list);

                    // After the check above, mPage is still 1 here only when the first page held
                    // fewer than mPageSize rows.
                    if (mPage == 1) {
                        $(CommonQuickAdapter.class).addHeaderView(mHeaderView);
                    }
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                // Data of another type ends paging; on the first page it also shows the empty view
                // instead of the list.
                mRefreshLayout.setEnableLoadMore(false);
                if (mPage == 1) {
                    $(R.id.nsv_empty).visible(true);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }

        } else if ("Get_Ticket_Sign_List".equals(tag)) {
            if (data instanceof PageDataListInfo) {

                // The records come back as a raw List and go to the adapter unchanged; the row
                // view set in initData renders them.
                List list = ((PageDataListInfo) data).getRecords();

                if (mPage == 1) {
                    $(CommonQuickAdapter.class).clear();
                }

                if (mPage == 1 && (list == null || list.size() == 0)) {
                    $(R.id.nsv_empty).visible(true);
                    mRefreshLayout.setVisibility(View.GONE);
                } else {
                    $(R.id.nsv_empty).visible(false);
                    mRefreshLayout.setVisibility(View.VISIBLE);
                }

                if (list != null) {
                    if (list.size() == mPageSize) {
                        mPage++;
                    } else {
                        mRefreshLayout.setEnableLoadMore(false);
                    }

                    $(CommonQuickAdapter.class).addItems(list);

                    if (mPage == 1) {
                        $(CommonQuickAdapter.class).addHeaderView(mHeaderView);
                    }
                } else {
                    mRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mRefreshLayout.setEnableLoadMore(false);
                if (mPage == 1) {
                    $(R.id.nsv_empty).visible(true);
                    mRefreshLayout.setVisibility(View.GONE);
                }
            }
        }
        // The base handling still runs after this fragment's own handling, whatever the tag.
        return super.onBind(tag, netWorker, bindInfo, data, transData, success);
    }

}
