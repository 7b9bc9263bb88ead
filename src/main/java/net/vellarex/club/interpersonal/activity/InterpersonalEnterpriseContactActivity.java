/*
 * Lists the contacts of one enterprise unit in pages of 10, with keyword search and load-more
 * paging. The unit comes from an identity item in the intent and also titles the nav bar. Every
 * request reads the shared fields mUnit, mSearchText and mCurrentPage. onBind stores the total
 * page count, replaces the list for page 1, appends for later pages, and sets the footer's no-more
 * state. Tapping a contact opens that user's profile when a user id is present.
 */
package net.vellarex.club.interpersonal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalEnterpriseContactView;

/**
 * 描述:企业通讯录
 */
public class InterpersonalEnterpriseContactActivity extends BaseActivity<CommonHolder> {
    /**
     * 分页：当前页、每页数量、总页数
     */
    private Integer mCurrentPage = 1;
    private final Integer mPageSize = 10;
    /**
     * This starts at 1 and is overwritten by each result, and load-more compares against it.
     */
    private Integer mTotalPages = 1;

    protected NavBarView mNavBarView;
    private EditText mEditText;
    /**
     * 点击的企业info
     */
    private InterpersonalInfo.UserIdentityVOSDTO mItem;
    /**
     * 用户输入的搜索内容
     */
    private String mSearchText;
    /**
     * This is null when the intent carries no item or the item has no unit; it is sent as-is with
     * every request.
     */
    private String mUnit;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_enterprise_contact;
    }

    @Override
    public void initLayout() {
        // The holder view is set to state 1 before any data arrives; onBind later switches it to 3
        // or 2.
        $(CommonHolderView.class).show(1);
        mNavBarView = f(R.id.nbv_bar, NavBarView.class);
        mEditText = f(R.id.et, EditText.class);
        mEditText.setHint(String.format(
                ResUtils.getString(R.string.common_please_enter_format)
                , ResUtils.getString(R.string.common_contact_person)));
        mEditText.setOnEditorActionListener(mOnEditorActionListener);
        // Pull-to-refresh is disabled. Only load-more pages forward; a new search from the
        // keyboard restarts at page 1.
        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(true);
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(InterpersonalEnterpriseContactView.class);
    }

    @Override
    public void initEvent() {
        f(R.id.arl, RefreshLayout2.class)
                .setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            // The cast expects the serializable extra to be an identity item. If it is missing,
            // mUnit stays null.
            mItem = (InterpersonalInfo.UserIdentityVOSDTO) intent.getSerializableExtra(InterpersonalIntents.Item);
            if(null != mItem){
                mUnit = mItem.getUnit();
            }
            // A null or empty unit falls back to the default enterprise title.
            if (TextUtils.isEmpty(mUnit)){
                mNavBarView.setCenterText(R.string.common_my_enterprise);
            }else {
                mNavBarView.setCenterText(mUnit);
            }
        }
        // Page 1 is requested even when there was no intent, with a null unit.
        getInterpersonal();
    }

    private void getInterpersonal() {
        // The fields are read at call time, so callers must set the page and search text before
        // calling.
        $(InterpersonalPresenter.class)
                .getInterpersonal(mUnit
                        , "2"
                        , mSearchText
                        , mCurrentPage
                        , mPageSize
                );
    }

    @Override
    public void onClickItemView(int position, Object data, int action, View itemView
            , Object adapter, View subView) {
        // Items of other types, items without a user object, and items with an empty user id are
        // ignored.
        if (data instanceof InterpersonalMyFriendInfo) {
            InterpersonalMyFriendInfo myFriendInfo = (InterpersonalMyFriendInfo) data;
            InterpersonalMyFriendInfo.WxUserVODTO wxUserVO = myFriendInfo.getWxUserVO();
            if(null == wxUserVO){
                return;
            }
            String userId = wxUserVO.getUserId();
            if (!TextUtils.isEmpty(userId)) {
                MyRouteUtils.goMy(this,userId);
            }
        }
    }

    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean hand = false;
            // Only the search action is handled; returning false for other actions leaves them to
            // the default handling.
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {//软键盘右下角的搜索键
                mSearchText = v.getText().toString();//这是得到的EditText中的内容
                // The page is reset to 1 so the result replaces the list instead of being
                // appended.
                mCurrentPage = 1;
                getInterpersonal();
                // This clears any earlier no-more state so paging works again for the new search.
                f(R.id.arl, RefreshLayout2.class).resetNoMoreData();
                hand=true;
            }
            return hand;
        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // With 3 total pages, taps from pages 1 and 2 request pages 2 and 3, and a tap on page
            // 3 just shows no-more. A total of 0 also stops paging.
            if (!mCurrentPage.equals(mTotalPages) && 0 != mTotalPages) {
                mCurrentPage++;
                getInterpersonal();
            } else {
                // 当前页与总页数相等 或者 没获取到总页数：不加载任何数据,显示没有更多数据
                f(R.id.arl, RefreshLayout2.class).finish(false, true, true);
            }
        }
    };

    @Override
    public boolean onBind(String api, Object param, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        if ("Get_Interpersonal".equals(api)) {
            if (result instanceof InterpersonalMyFriendInfo) {
                $(CommonHolderView.class).show(3);
                InterpersonalMyFriendInfo info = (InterpersonalMyFriendInfo) result;
                // The total from each response drives the next load-more check.
                mTotalPages = info.getTotalPages();
                List<InterpersonalMyFriendInfo> datas = info.getList();
                if(null == datas){
                    datas = new ArrayList<>();
                }
                boolean isFirst = mCurrentPage ==1;
                // A page with fewer than 10 items marks no-more. A last page of exactly 10 leaves
                // load-more on, and the total-pages check stops it on the next tap.
                boolean noMoreData = datas.size() < mPageSize;
                $(CommonAdapter.class).putItems(isFirst, datas);
                f(R.id.arl, RefreshLayout2.class).finish(isFirst,true,noMoreData);
            }
            //列表数据为空
            if($(CommonAdapter.class).getItemCount() ==0){
                $(CommonHolderView.class).show(2);
            }
        }
        return super.onBind(api, param, bindInfo, result, extra, success);
    }
}
