/*
 * Searches the sign-up records of one activity and lets the user call each entry or open their
 * profile. A non-blank key, whether typed or submitted, restarts paging through getSearchList,
 * which asks WorkbenchPresenter for one page of records. onBind takes Get_Sign_List responses,
 * puts the records into the list, and switches load-more and the empty state. The call button
 * opens a confirm dialog whose confirm action runs dialPhoneNumber. That either opens the dialer
 * or asks for CALL_PHONE, and onRequestPermissionsResult then dials the stored mPhone. mPage,
 * mSearchKey and mActivityId are shared by every request.
 */
package net.vellarex.club.appworkbench.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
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
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignInfo;
import net.vellarex.club.commonworkbench.intent.WorkbenchIntent;
import net.vellarex.club.commonworkbench.presenter.WorkbenchPresenter;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.GoUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class MfWorkbenchSignSearchActivity extends BaseActivity<CommonHolder> {

    /**
     * The 1-based page number of the last request; a new search resets it to 1 and each load-more
     * raises it by one.
     */
    private int mPage = 1;
    /**
     * The number of records asked for in each request.
     */
    private int Page_Size = 10;
    /**
     * True only between a CALL_PHONE request made by dialPhoneNumber and its result, so
     * onRequestPermissionsResult ignores results it did not start.
     */
    private boolean mIsRequestCall = false;
    /**
     * Set once this screen has asked for CALL_PHONE.
     */
    private boolean mHasAskedCall = false;
    /**
     * Keeps the number across the permission request so it can be dialled once permission is
     * granted.
     */
    private String mPhone;
    /**
     * The last non-blank key that was typed or submitted; load-more reuses it.
     */
    private String mSearchKey;
    /**
     * Read from the launching intent and sent with every request; it stays null when there is no
     * intent or the extra is absent.
     */
    private String mActivityId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.workbench_activity_sign_search;
    }

    @Override
    public void initLayout() {

        $(R.id.sv_search).marginTopPx(ResUtils.getStatusBarHeight());
        // Pull-to-refresh is off, so only searches and load-more fill the list.
        $(R.id.arl).enableRefresh(false);
        ($(R.id.rv)).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(WorkbenchSignItemView.class);

        f(R.id.sv_search, SearchView.class).setHint(ResUtils.getString(R.string.workbench_sign_search_hint));
    }

    @Override
    public void initEvent() {
        // Only these two child views report clicks to onClickItemChildView.
        $(CommonAdapter.class).setOnItemListeners().addChildClickViewIds(R.id.tv_call, R.id.iv_avatar);

        f(R.id.arl, AppRefreshLayout.class).setRefeshListener(mRefreshListener);
        f(R.id.sv_search, SearchView.class).setOnSearchActionListener(mOnSearchActionListener);
        f(R.id.sv_search, SearchView.class).setOnTextChangeListener(mTextChangeListener);
    }

    @Override
    public void initData() {
        if (null != getIntent()) {
            mActivityId = getIntent().getStringExtra(WorkbenchIntent.Workbench_Activity_Id);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, view, adapter, listView);
        if (itemData instanceof WorkbenchSignInfo) {
            WorkbenchSignInfo tSignInfo = (WorkbenchSignInfo) itemData;

            int vid = view.getId();

            LogUtils.d(this, "onClickItemChildView");
            if (R.id.tv_call == vid) {
                LogUtils.d(this, "点击打电话");
                String phone = tSignInfo.getPhone();

                // The phone goes to the dialog as an argument and comes back to
                // mCustomBaseDialogListener.onRight, so nothing is dialled until the user
                // confirms.
                DialogUtils.show(this, ResUtils.getString(R.string.workbench_is_call_tip, phone), null, mCustomBaseDialogListener, phone, R.string.cancel, R.string.confirm);

            } else if (R.id.iv_avatar == vid) {
                GoUtils.goMy((BaseActivity) ActivityUtils.getCurrent(), tSignInfo.getWxUserId());
            }

        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> networkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Sign_List".equals(type)) {
            $(R.id.arl).finishRefresh();
            $(R.id.arl).finishLoadMore();
            if (data instanceof PageDataListInfo) {
                PageDataListInfo pageDataListInfo = (PageDataListInfo) data;
                List<WorkbenchSignInfo> logList = pageDataListInfo.getRecords();

                if (null != logList && !logList.isEmpty()) {
                    // isFirst tells putItems whether this is the first page: the server's page
                    // number decides when it is positive, otherwise mPage does; e.g. page 1 gives
                    // true, while page 0 with mPage 3 gives false.
                    boolean isFirst = pageDataListInfo.getPage() > 0 ? pageDataListInfo.getPage() == 1 : mPage == 1;
                    for (WorkbenchSignInfo tSignInfo : logList) {
                        tSignInfo.setSearch(true);
                    }
                    $(CommonAdapter.class).putItems(isFirst, logList);

                }

                // Load-more stays enabled only while the server reports another page, and this
                // also runs when the records are empty.
                $(R.id.arl).enableLoadMore(pageDataListInfo.isHasNextPage());

            }

            // Also reached when data is not a PageDataListInfo, so a first page with no items
            // shows the empty state.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                setEmpty();
            } else {

                $(CommonHolderView.class).show(3);
            }
        }
        // Other response types go straight to the base handling, and this one continues there as
        // well.
        return super.onBind(type, bind, networkBindInfo, data, response, success);
    }

    /**
     * Switches the holder to state 2 and fills that state's icon, tip text and transparent
     * background.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_list_empty);
        $(CommonHolderView.class).$(2, R.id.tv_tip).textColor(ResUtils.getColor(R.color.black_333333)).text(R.string.common_no_content_yet_2).textSize(15);
        $(CommonHolderView.class).$(2, R.id.cl_empty).bgColor(ResUtils.getColor(R.color.black_00000000));
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isFirst) {
            // Reuses the last search key, so paging continues the current search.
            getSearchList(mSearchKey, isFirst);
        }
    };


    private void getSearchList(String key, boolean isFirst) {
        // A new search empties the list at once, before the reply arrives. Example: after pages 1
        // and 2 mPage is 2, so load-more asks for page 3 and a new search asks for page 1.
        if (isFirst) {
            $(CommonAdapter.class).clear();
        }
        mPage = isFirst ? 1 : mPage + 1;
        $(WorkbenchPresenter.class).getSignList(key, mActivityId, mPage, Page_Size, -1);
    }


    private final OnSearchActionListener mOnSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String text) {

            // Blank input is ignored and the previous results stay; the key is stored untrimmed.
            if (TextUtils.isNull(text.trim())) return;
            mSearchKey = text;
            getSearchList(mSearchKey, true);
        }
    };


    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Each non-blank change starts a new first-page search, so typing sends one request
            // per change; clearing the field keeps the last list.
            if (TextUtils.isNull(text.trim())) return;
            mSearchKey = text;
            getSearchList(mSearchKey, true);
        }
    };


    public void dialPhoneNumber(String phoneNumber) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

            mPhone = phoneNumber;
            mIsRequestCall = true;

            // This is true when the user has declined before without blocking, so asking again is
            // possible; when false after this screen has already asked, the request could be
            // silently refused, so the settings dialog is shown instead.
            boolean isForbiddenPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE);
            // Example: the first tap on this screen always requests; if the user then denies and
            // blocks the system prompt, the next tap shows the settings dialog instead.
            if (isForbiddenPermission || !mHasAskedCall) {
                mHasAskedCall = true;
                //申请权限
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CALL_PHONE},
                        2090);
            } else {
                //弹窗提示
                DialogUtils.show(this, R.string.workbench_forbidden_call_tip, mCallForbiddenCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
            }

        } else {
            // Permission is already granted, so the number goes straight to the dialer.
            callPhone(phoneNumber);
        }
    }


    private CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object s) {

        }

        @Override
        public void onRight(Object phone) {
            // The cast holds because the tv_call dialog is opened with the phone String as this
            // argument.
            dialPhoneNumber((String) phone);
        }
    };


    private CustomBaseDialogListener mCallForbiddenCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object s) {

        }

        @Override
        public void onRight(Object s) {
            // Opens this app's details page in system settings, where CALL_PHONE can be granted by
            // hand.
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getPackageName(), null);
            intent.setData(uri);
            startActivityForResult(intent, 0);
        }
    };


    private void callPhone(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // 拨打电话权限的请求码
            case 2090:


                // Drops results that dialPhoneNumber did not start, since mPhone is only set when
                // it runs.
                if (!mIsRequestCall) return;
                // If granted, the stored number is dialled. If denied with no rationale, the
                // system will no longer ask, so the settings dialog is offered. An empty
                // grantResults does nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone(mPhone);
                } else if (grantResults.length > 0 && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                    //弹窗提示
                    DialogUtils.show(this, R.string.workbench_forbidden_call_tip, mCallForbiddenCustomBaseDialogListener, null, R.string.cancel, R.string.confirm);
                }
                break;
        }
        // Cleared after every result so a later result is not taken for a pending call.
        mIsRequestCall = false;
    }
}
