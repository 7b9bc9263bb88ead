/*
 * Lists the sign records of one activity, ten per page, with a call button and an avatar on each
 * row. initData reads the sign type and activity id from the arguments and requests page 1, and
 * refresh and load-more gestures go through mRefreshListener, which resets or advances mPage
 * before requesting again. onBind fills the adapter, turns load-more on or off from the response
 * and shows an empty view when no rows remain. Tapping call opens a confirm dialog whose listener
 * dials the number. When CALL_PHONE is not granted, it first requests the permission with code
 * 2090 and resumes in onRequestPermissionsResult.
 */
package net.vellarex.club.appworkbench.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.appworkbench.widget.WorkbenchSignItemView;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.GoUtils;

public class WorkbenchSignFragment extends BaseFragment<CommonHolder> {

    /**
     * Set only while a CALL_PHONE request from dialPhoneNumber is pending, so
     * onRequestPermissionsResult ignores results it did not start.
     */
    private boolean mIsRequestCall = false;
    /**
     * Holds -1 when the argument is missing; in setEmpty, 1 selects the signed empty tip and any
     * other value selects the no-sign tip.
     */
    private int mSignType;
    private String mActivityId;
    /**
     * 1-based page of the last request, reset to 1 on refresh and incremented on load-more.
     */
    private int mPage = 1;
    private int Page_Size = 10;
    /**
     * Number waiting for the permission result; it is dialed once the permission is granted.
     */
    private String mPhone;
    public WorkbenchSignFragment() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_fragment_sign;
    }

    @Override
    public void initLayout() {
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(WorkbenchSignItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners()
                .addChildClickViewIds(R.id.tv_call, R.id.iv_avatar);
        f(R.id.arl, AppRefreshLayout.class).setRefeshListener(mRefreshListener);
    }

    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            // The tag is the phone number that onClickItemChildView passes to DialogUtils.show.
            dialPhoneNumber((String)tag);
        }

        @Override
        public void onLeft(Object tag) {

        }
    };

    private CustomBaseDialogListener mCallForbiddenCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object tag) {
            // Opens this app's details settings page so the user can grant the call permission by
            // hand; this dialog appears only after a denial with no rationale due.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package",getContext().getPackageName(), null));
            startActivityForResult(intent,0);
        }

        @Override
        public void onLeft(Object tag) {

        }
    };

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Example: after pages 1 and 2 are loaded, a load-more requests page 3, and a refresh
            // starts again at 1.
            mPage = isRefresh?1:mPage +1;
            $(WorkbenchPresenter.class).getSignList(null, mActivityId, mPage, Page_Size, mSignType);
        }
    };

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments no request is made, so the list stays empty until a refresh.
            mSignType = bundle.getInt(WorkbenchIntent.Workbench_Sign_Type,-1);
            mActivityId = bundle.getString(WorkbenchIntent.Workbench_Activity_Id);
            $(WorkbenchPresenter.class).getSignList(null, mActivityId, mPage, Page_Size, mSignType);
        }
    }


    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
        if (!(item instanceof WorkbenchSignInfo)) {
            return;
        }
        WorkbenchSignInfo info = (WorkbenchSignInfo) item;
        int id = itemView.getId();
        LogUtils.d(this,"onClickItemChildView");
        if (R.id.tv_call == id) {
            LogUtils.d(this,"点击打电话");
            String phone = info.getPhone();
            // The number goes into the message and also serves as the dialog tag, which
            // mCustomBaseDialogListener casts back to String on confirm.
            DialogUtils.show(getContext(),
                    ResUtils.getString(R.string.workbench_is_call_tip, phone),
                    null, mCustomBaseDialogListener,
                    phone,
                    R.string.cancel, R.string.confirm);
        } else if (R.id.iv_avatar == id) {
            // Opens the signer's profile from the current activity, which this cast requires to be
            // a BaseActivity.
            GoUtils.goMy((BaseActivity) ActivityUtils.getCurrent(), info.getWxUserId());

        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Sign_List".equals(type)) {
            // Both indicators stop for every result, so a failed refresh or load-more leaves no
            // spinner running.
            $(R.id.arl).finishLoadMore();
            $(R.id.arl).finishRefresh();
            if (data instanceof  PageDataListInfo) {
                PageDataListInfo info = (PageDataListInfo) data;
                List<WorkbenchSignInfo> items = info.getRecords();
                // A null or empty record list skips putItems and leaves the existing rows as they
                // are.
                if (items != null && !items.isEmpty()) {
                    // The server page is used when it is positive, otherwise the local mPage: page
                    // 0 with mPage 1 counts as the first page, while page 2 does not.
                    boolean pageOne = (info.getPage() > 0 ) ? (info.getPage() == 1) : (mPage == 1);
                    $(CommonAdapter.class).putItems(pageOne, items);
                }
                $(R.id.arl).enableLoadMore(info.isHasNextPage());
            } else {
                // Any result that is not a page, such as a failed request, turns further load-more
                // off.
                $(R.id.arl).enableLoadMore(false);
            }

            // The empty view shows only when the adapter holds no rows at all, so an empty later
            // page keeps earlier rows visible.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            }
        }
        return super.onBind(type, bind, bindInfo, data, extra, success);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (2090 == requestCode) {
            // Results not started by dialPhoneNumber are ignored.
            if (!mIsRequestCall) {
                return;
            }
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone(mPhone);
            } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.CALL_PHONE)) {
                DialogUtils.show(getContext(),R.string.workbench_forbidden_call_tip, mCallForbiddenCustomBaseDialogListener,
                        null, R.string.cancel, R.string.confirm);
            }
        }
        // The flag is reset after every result, including other request codes, so a later result
        // does not dial the stored number.
        mIsRequestCall = false;
    }


    public void dialPhoneNumber(String phoneNumber) {
        // With the permission granted the number is dialed at once. Otherwise the number is stored
        // in mPhone and the flag is set before the request, because the result arrives later in a
        // separate callback.
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            mPhone = phoneNumber;
            mIsRequestCall = true;

            // If the request is denied and no rationale is due, the result handler offers to
            // open the app details settings page.
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 2090);
        } else {
            callPhone(phoneNumber);
        }
    }

    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(intent);
    }

    /**
     * Holder state 2 shows the list-empty image and a tip chosen by mSignType, and sets a
     * background color on cl_empty.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2,
                R.id.iv_load).image(R.drawable.common_ic_list_empty);
        $(CommonHolderView.class).$(2,
                R.id.tv_tip).textColor(ResUtils.getColor(R.color.black_333333))
                .text(1 == mSignType ? R.string.workbench_signed_empty_tip : R.string.workbench_no_sign_empty_tip)
                .textSize(15);
        $(CommonHolderView.class).$(2,
                R.id.cl_empty).bgColor(ResUtils.getColor(R.color.black_00000000));
    }
}
