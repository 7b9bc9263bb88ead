/*
 * Builds the new-friends screen: one list whose top rows are three fixed channel entries (scan,
 * contacts, QR code), followed by friend applications fetched through the presenter. initLayout
 * registers one view per item type, and initData fills in the channels and then asks for
 * applications, which come back in onBind keyed by an action string. Channel taps go through
 * permission checks in PermissionProxy, whose granted callback starts the HMS scanner or opens the
 * address book. Tapping an application's contact icon stores that item in mFriendInfo before the
 * fast-contact check, and onBind reads the field when the check succeeds.
 */
package net.vellarex.club.interpersonal.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.businesspermission.utils.PermissionUtils;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendApplicationInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalFriendChannelInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalPreFastContactInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalFriendAdapter;
import net.vellarex.club.interpersonal.dialog.InterpersonalQrCodeDialog;
import net.vellarex.club.interpersonal.widget.InterpersonalAddFriendView;
import net.vellarex.club.interpersonal.widget.InterpersonalFriendChannelView;

/**
 * 新的朋友 页面
 */

public class InterpersonalNewFriendActivity extends BaseActivity<CommonHolder> {

    /**
     * Single permission used by the settings dialog flow, both to test whether a rationale should
     * be shown and as the array passed to the direct request.
     */
    private final String[] mPermissionList = new String[]{Manifest.permission.READ_CONTACTS};
    /**
     * Request code for the direct permission request made from the dialog's right button;
     * onActivityResult opens the address book when an OK result arrives with this code.
     */
    private final int Request_Read_Contacts_Permission_Code = 10012;
    /**
     * 邀请朋友的对象
     */
    private InterpersonalFriendApplicationInfo mFriendInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_new_friend;
    }

    @Override
    public void initLayout() {
        // Vertical linear list; the adapter is then configured with one view class per item type.
        $(R.id.rv).linearManager(true).adapter($(InterpersonalFriendAdapter.class));
        // Channel rows and application rows map to different views; mOnGetItemViewTypeListener
        // picks the type for each item.
        $(InterpersonalFriendAdapter.class).layout(InterpersonalFriendChannelView.class, InterpersonalFriendChannelInfo.Item_Type)
                .layout(InterpersonalAddFriendView.class, InterpersonalFriendApplicationInfo.Item_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Chooses the view type from the item's class; an item that is neither a channel nor an
     * application falls back to the channel type.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object object, CommonAdapter<T> adapter) {
            if (object instanceof InterpersonalFriendChannelInfo) {
                return InterpersonalFriendChannelInfo.Item_Type;
            } else if (object instanceof InterpersonalFriendApplicationInfo) {
                return InterpersonalFriendApplicationInfo.Item_Type;
            }
            return InterpersonalFriendChannelInfo.Item_Type;
        }
    };

    @Override
    public void initData() {
        // Channels go in first; applications arrive later in onBind and are added after them.
        initFriendChannel();
        $(InterpersonalPresenter.class).getFriendApplicationList();
    }

    @Override
    public void initEvent() {
        $(InterpersonalFriendAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object object, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, object, viewType, view, adapter, listView);
        // Channel rows are told apart by comparing their function text with the same string
        // resources used to build them in initFriendChannel, so changing one side without the
        // other stops that tap from matching.
        if (object instanceof InterpersonalFriendChannelInfo) {
            String function = ((InterpersonalFriendChannelInfo) object).getFunction();
            if (ResUtils.getString(R.string.common_scan).equals(function)) {
                // 扫一扫
                scanCode();
            } else if (ResUtils.getString(R.string.common_mail_list).equals(function)) {
                // 通讯录
                checkReadContacts();
            } else if (ResUtils.getString(R.string.common_qr_code).equals(function)) {
                // 二维码
                $(InterpersonalQrCodeDialog.class).show();
            }
        } else if (object instanceof InterpersonalFriendApplicationInfo) {
            // Opens the applicant's profile only when both the user object and its id are present;
            // otherwise the tap does nothing.
            InterpersonalUserInfo send = ((InterpersonalFriendApplicationInfo) object).getWxUserVO();
            if (send != null) {
                String userid = send.getUserId();
                if (!TextUtils.isNull(userid)) {
                    MyRouteUtils.goMy(this, userid);
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object object, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, object, viewType, childView, adapter, listView);
        if (object instanceof InterpersonalFriendApplicationInfo) {
            InterpersonalFriendApplicationInfo info = (InterpersonalFriendApplicationInfo) object;
            // Only the contact icon starts the check, and only when user info exists, because its
            // phone number is sent with the request.
            if (R.id.iv_contact == childView.getId() && info.getWxUserVO() != null) {
                // Kept in a field because the Check_Fast_Contact branch of onBind reads the id
                // from here; a second tap before the reply replaces it.
                mFriendInfo = info;
                $(InterpersonalPresenter.class).checkFastContact(
                        new InterpersonalPreFastContactInfo(info.getWxUserVO().getPhone())
                );
            }
        }
    }

    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSucceed) {
        // Dispatch by action name; every action, matched or not, still reaches the base onBind at
        // the end.
        if ("Get_Friend_Application_List".equals(action)) {
            if (data instanceof List) {
                List<InterpersonalFriendApplicationInfo> list = (List<InterpersonalFriendApplicationInfo>) data;
                setFriendApplicationData(list);
            }
        } else if ("Check_Fast_Contact".equals(action)) {
            // 邀请好友
            if (isSucceed) {
                // Uses the application id saved by the most recent contact-icon tap.
                ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(this, mFriendInfo.getId());
            }
        }
        return super.onBind(action, sender, info, data, extra, isSucceed);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK, such as a cancelled scan, is ignored.
        if (RESULT_OK == resultCode) {
            // 2059 is the request code passed to ScanUtil.startScan in the permission callback;
            // the decoded text is opened in a web page titled with the app name.
            if (2059 == requestCode) {
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    WebRouteUtil.goWebActivity(InterpersonalNewFriendActivity.this, ResUtils.getString(R.string.app_name), hmsScan.getOriginalValue(), true);
                }
            } else if (Request_Read_Contacts_Permission_Code == requestCode) {
                // Reached after the direct request made with code 10012 from the dialog flow.
                InterpersonalRouteUtil.goInterpersonalAddressBookActivity(this);
            } else if (2060 == requestCode) {
                // Same two steps as initData: rebuild the channels, then fetch the applications
                // again.
                initFriendChannel();
                $(InterpersonalPresenter.class).getFriendApplicationList();
            }
        }
    }

    private void setFriendApplicationData(List<InterpersonalFriendApplicationInfo> list) {
        // A null or empty list leaves only the channels in place.
        if (null == list || list.isEmpty()) {
            return;
        }
        InterpersonalFriendApplicationInfo info = list.get(0);
        // Only the first application is flagged; with three applications, index 0 is marked and
        // all three are appended after the channels.
        info.setFirst(true);
        $(InterpersonalFriendAdapter.class).addItems(list);
    }

    public void checkReadContacts() {
        // When permission is granted, the Read_Contact_Request_Code branch of
        // mOnPermissionStateListener opens the address book.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkReadContact(ResUtils.getString(R.string.purpose_tips_read_contacts));
    }

    private final CustomBaseDialogListener mPermissionCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object dialog) {
        }

        @Override
        public void onRight(Object dialog) {
            // Logs the same rationale check that drives the branch below.
            LogUtils.d(this, "onRight" + PermissionUtils.shouldShowRationale(InterpersonalNewFriendActivity.this, mPermissionList));
            // If a rationale should be shown, the user is sent to this app's system settings page;
            // otherwise the permission is requested directly with code 10012.
            if (PermissionUtils.shouldShowRationale(InterpersonalNewFriendActivity.this, mPermissionList)) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                PermissionUtils.request(InterpersonalNewFriendActivity.this, mPermissionList, Request_Read_Contacts_Permission_Code);

            }
        }
    };

    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // A camera grant starts the scanner limited to QR and Data Matrix codes; its result
            // returns with code 2059.
            if (requestCode == Permissions.Camera_Storage_Request_Code) {
                ScanUtil.startScan(
                        InterpersonalNewFriendActivity.this, 2059,
                        new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE, HmsScan.DATAMATRIX_SCAN_TYPE).create());
            } else if (requestCode == Permissions.Read_Contact_Request_Code) {
                // A contacts grant opens the address book directly.
                InterpersonalRouteUtil.goInterpersonalAddressBookActivity(InterpersonalNewFriendActivity.this);
            }
        }

        // A denial is ignored, so the tap has no visible effect.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };


    /**
     * Two-button dialog whose right button runs mPermissionCustomBaseDialogListener.onRight; its
     * left button handler is empty.
     */
    private void showReadContactDialog() {
        DialogUtils.show(InterpersonalNewFriendActivity.this,
                R.string.interpersonal_find_friends_address_book,
                R.string.interpersonal_find_friends_address_book_tips,
                mPermissionCustomBaseDialogListener, null,
                R.string.interpersonal_refuse, R.string.interpersonal_next);
    }


    /**
     * Two-button dialog passed no listener.
     */
    private void showChamberCommerceDialog() {
        DialogUtils.show(InterpersonalNewFriendActivity.this,
                R.string.interpersonal_join_chamber_commerce_tips,
                null, null, null,
                R.string.cancel, R.string.common_to_join_chamber_association);
    }

    public void initFriendChannel() {
        // Three fixed entries; the QR code entry is built with an extra true flag.
        List<InterpersonalFriendChannelInfo> list = new ArrayList<>(3);
        list.add(new InterpersonalFriendChannelInfo(ResUtils.getString(R.string.common_scan), ResUtils.getString(R.string.interpersonal_scan_description), R.drawable.interpersonal_ic_scan));
        list.add(new InterpersonalFriendChannelInfo(ResUtils.getString(R.string.common_mail_list), ResUtils.getString(R.string.interpersonal_mail_list_description), R.drawable.interpersonal_ic_mail_list));
        list.add(new InterpersonalFriendChannelInfo(ResUtils.getString(R.string.common_qr_code), ResUtils.getString(R.string.interpersonal_qr_code_description), R.drawable.interpersonal_ic_qrcode, true));
        // Runs on start and after a 2060 result; each time, the adapter receives these channels
        // before applications are requested.
        $(InterpersonalFriendAdapter.class).setItems(list);
    }

    private void scanCode() {
        // Scanning needs the camera permission; the grant is handled under
        // Camera_Storage_Request_Code.
        $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkCamera(ResUtils.getString(R.string.purpose_tips_camera));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only delegates; permission outcomes are delivered through mOnPermissionStateListener.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
