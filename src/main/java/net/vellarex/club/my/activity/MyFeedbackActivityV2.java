/*
 * Shows the user's feedback list with pull-to-refresh and load-more. initData sets up the
 * presenter's "Get_My_Feedback_List" request with the adapter, the refresh layout and the holder
 * view as bind targets, with retry on, then starts the first refresh. The refresh listener records
 * in mReload whether a request is a full reload and calls getMyFeedbackList. onBind uses that flag
 * to show content or the empty state after a reload, or to stop paging when a load-more returns
 * nothing. Tapping a row only stores it in mItemInfo.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonmy.bean.MyFeedbackInfo;
import net.vellarex.club.commonmy.bean.MyFeedbackListInfo;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyFeedbackItemView;

public class MyFeedbackActivityV2 extends BaseActivity<CommonHolder> {
    private boolean mReload;
    private MyFeedbackInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.my_activity_my_feedback;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        // The activity is registered as the list's listener, and then the shared adapter is
        // attached.
        CommonHolder commonHolder = $(R.id.rv).listener(this).linearManager(true);
        commonHolder.adapter($(CommonAdapter.class));

        // Every row is drawn by MyFeedbackItemView.
        $(CommonAdapter.class).layout(MyFeedbackItemView.class);

        // 1 = loading state
        updateLoading(1);
    }

    @Override
    public void initEvent() {
        // Turns on the item click callbacks that reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        $(MyPresenter.class).get("Get_My_Feedback_List")
                .bind(new Object[]{CommonAdapter.class})
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        // true makes the first load a reload, so onBind chooses between the content and empty
        // states.
        mRefreshListener.refresh(true);
    }


    @Override
    public void onClickItemView(int position, Object data, int clickViewId, View clickView, Object extra, View extraView) {
        if (data instanceof MyFeedbackInfo) {
            mItemInfo = (MyFeedbackInfo) data;
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int clickViewId, View clickView, Object extra, View extraView) {
        super.onClickItemChildView(position, data, clickViewId, clickView, extra, extraView);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Must be set before the request, because onBind reads it when the response arrives; a
            // newer refresh before that response overwrites it.
            mReload = isRefresh;
            $(MyPresenter.class).getMyFeedbackList(isRefresh);
        }
    };

    @Override
    public boolean onBind(String type, Object requestParameter, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        // Failed responses skip this block and go straight to the base class.
        if (type.equals("Get_My_Feedback_List") && success) {
            MyFeedbackListInfo listInfo = (MyFeedbackListInfo) data;
            List<MyFeedbackInfo> list = listInfo.list;
            // Only reloads switch the holder state. For example, a reload with 5 items shows
            // content, and a reload with 0 items shows the empty view.
            if (mReload) {
                if (list.size() > 0) {
                    // 3 = content state
                    updateLoading(3);
                } else {
                    setEmpty();
                }
            }
            // A load-more page with no items closes paging; an empty reload is handled by setEmpty
            // above instead.
            if (list.size() == 0 && !mReload) {
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
        return super.onBind(type, requestParameter, bindInfo, data, extra, success);
    }

    /**
     * Shows the holder state with the given number: 1 for loading and 3 for content, as used in
     * this class.
     */
    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    /**
     * State 2 is set first, and then its image and tip text are filled in for the empty case.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);
    }

}
