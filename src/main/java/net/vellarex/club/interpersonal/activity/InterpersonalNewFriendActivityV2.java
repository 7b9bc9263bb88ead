/*
 * Builds a version of the new-friends screen with two channel entries (scan, QR code) above a
 * paged list of friend records. Pages of mPageSize are requested through the presenter, starting
 * at page 1, and each load-more raises mPage by one. Each non-empty reply in onBind appends a
 * date-label string and then its records, and turns load-more off when the page is short. An
 * Update_Friend_States event resets mPage to 1 and rebuilds the list from the channels, and
 * scanning follows the camera-permission, HMS scan and web-page route.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendChannelInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalGuestInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalNewFriendListInfo;
import net.vellarex.club.commoninterpersonal.event.InterpersonalEvent;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.dialog.InterpersonalQrCodeDialog;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;
import net.vellarex.club.interpersonal.widget.InterpersonalFriendChannelView;
import net.vellarex.club.interpersonal.widget.InterpersonalMyGuestDateView;
import net.vellarex.club.interpersonal.widget.InterpersonalNewFriendItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 新的朋友 页面
 */
public class InterpersonalNewFriendActivityV2 extends BaseActivity<CommonHolder> {

    /**
     * Sent with each request and compared with the reply size to decide whether more pages remain.
     */
    private final int mPageSize = 10;
    /**
     * 1-based page index; raised by load-more and reset to 1 by the update event.
     */
    private int mPage = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_new_friend_v2;
    }

    @Override
    public void initLayout() {
        // Three view types share one list: channel rows, friend records and the date label row.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalFriendChannelView.class, InterpersonalFriendChannelInfo.Item_Type)
                .layout(InterpersonalNewFriendItemView.class, InterpersonalNewFriendListInfo.Item_Type)
                .layout(InterpersonalMyGuestDateView.class, InterpersonalGuestInfo.Date_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        f(R.id.arl_root, AppRefreshLayout.class).setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    /**
     * Anything that is neither a channel nor a record, including the label string added in onBind,
     * gets the date view type.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object object, CommonAdapter<T> adapter) {
            if (object instanceof InterpersonalFriendChannelInfo) {
                return InterpersonalFriendChannelInfo.Item_Type;
            } else if (object instanceof InterpersonalNewFriendListInfo.ListInfo) {
                return InterpersonalNewFriendListInfo.Item_Type;
            }
            return InterpersonalGuestInfo.Date_Type;
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = refreshLayout -> {
        // The increment comes before the request, so the first load-more asks for page 2.
        mPage++;
        $(InterpersonalPresenter.class).getNewFriendList(mPage, mPageSize);
    };

    @Override
    public void initData() {
        initFriendChannel();
        $(InterpersonalPresenter.class).getNewFriendList(mPage, mPageSize);
        // Records entry to this page once, after the first request is sent.
        InterpersonalLogUtils.sendInterpersonalNewFriendActivityV2EnterPageLog(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent iEvent) {
        super.onEvent(iEvent);
        // Restarts paging: the page goes back to 1, the list goes back to the channels, and the
        // first page is fetched again.
        if (iEvent.isIt(InterpersonalEvent.Update_Friend_States)) {
            // 更新数据
            mPage = 1;
            initFriendChannel();
            $(InterpersonalPresenter.class).getNewFriendList(mPage, mPageSize);
        }
    }

    @Override
    public void onClickItemView(int position, Object object, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, object, viewType, view, adapter, listView);
        if (object instanceof InterpersonalFriendChannelInfo) {
            String function = ((InterpersonalFriendChannelInfo) object).getFunction();
            if (ResUtils.getString(R.string.common_scan).equals(function)) {
                // 扫一扫
                scanCode();
            } else if (ResUtils.getString(R.string.common_qr_code).equals(function)) {
                // 二维码
                $(InterpersonalQrCodeDialog.class).show();
            }
        } else if (object instanceof InterpersonalNewFriendListInfo.ListInfo) {
            InterpersonalNewFriendListInfo.ListInfo send = (InterpersonalNewFriendListInfo.ListInfo) object;
            String userId = send.getFromUserId();
            // Each record has two users; if the current user is the sender, the receiver's profile
            // opens, otherwise the sender's.
            if (UserInfoManager.getId().equals(userId)) {
                userId = send.getToUserId();
            }
            if (!TextUtils.isNull(userId)) {
                MyRouteUtils.goMy(this, userId);
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSucceed) {
        if ("Get_New_Friend_List".equals(action)) {
            // The load-more spinner is stopped for every reply to this action, including empty
            // ones.
            f(R.id.arl_root, AppRefreshLayout.class).finishLoadMore();
            if (data instanceof InterpersonalNewFriendListInfo) {
                List<InterpersonalNewFriendListInfo.ListInfo> newList = ((InterpersonalNewFriendListInfo) data).getList();
                if (newList != null && !newList.isEmpty()) {
                    // Each non-empty page is preceded by the label string, so two loaded pages add
                    // two label rows.
                    $(CommonAdapter.class).addItem(ResUtils.getString(R.string.common_three_mouth));
                    // Load-more stays on only after a full page: 10 records keep it on, 7 turn it
                    // off, and an empty reply leaves it unchanged.
                    $(CommonAdapter.class).addItems(newList);
                    // 如果数据小于 页数，提示没有更多数据了
                    f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(newList.size() >= mPageSize);
                }
            }
        }
        return super.onBind(action, sender, info, data, extra, isSucceed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // 2059 matches the code given to ScanUtil.startScan; the decoded text opens in a web
            // page titled with the app name.
            if (2059 == requestCode) {
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    WebRouteUtil.goWebActivity(InterpersonalNewFriendActivityV2.this, ResUtils.getString(R.string.app_name), hmsScan.getOriginalValue(), true);
                }
            } else if (2060 == requestCode) {
                // Rebuilds the channels, then asks the presenter for the friend application list.
                initFriendChannel();
                $(InterpersonalPresenter.class).getFriendApplicationList();
            }
        }
    }

    private void showChamberCommerceDialog() {
        // Two-button dialog passed no listener.
        DialogUtils.show(InterpersonalNewFriendActivityV2.this,
                R.string.interpersonal_join_chamber_commerce_tips,
                null, null, null,
                R.string.cancel, R.string.common_to_join_chamber_association);
    }

    public void initFriendChannel() {
        // Two fixed entries; the QR code entry carries the extra true flag.
        List<InterpersonalFriendChannelInfo> list = new ArrayList<>(2);
        list.add(new InterpersonalFriendChannelInfo(ResUtils.getString(R.string.common_scan), ResUtils.getString(R.string.interpersonal_scan_description), R.drawable.interpersonal_ic_scan));
        list.add(new InterpersonalFriendChannelInfo(ResUtils.getString(R.string.common_qr_code), ResUtils.getString(R.string.interpersonal_qr_code_description), R.drawable.interpersonal_ic_qrcode, true));
        // Runs on start, on the update event and after a 2060 result, so each of these puts the
        // channels back before data is fetched.
        $(CommonAdapter.class).setItems(list);
    }

    private void scanCode() {
        // The camera permission is checked first; a grant is handled under
        // Camera_Storage_Request_Code.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Starts the scanner limited to QR and Data Matrix codes, with its result returning
            // under code 2059.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                ScanUtil.startScan(
                        InterpersonalNewFriendActivityV2.this, 2059,
                        new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create());
            }
        }

        // A denial is ignored, so the scan tap has no visible effect.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates; outcomes are delivered through mOnPermissionStateListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
