/*
 * Shows the user's liked albums as a paged list with pull-to-refresh, load-more and a back-to-top
 * button. initLayout configures the refresh layout, the list, its adapter and the holder view, and
 * initEvent attaches the listeners. initData registers the "Get_My_Like_Album" request against the
 * adapter, refresh layout and holder view, then loads the first page. mRefreshListener records in
 * mReload whether a request is a refresh or a load-more; onBind reads that flag to choose between
 * the first-page holder states and ending pagination. mOnScrollListener shows and hides the
 * back-to-top button as the list moves.
 */
package net.vellarex.club.picturelive.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveMyLikeInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveMyLikeView;

public class PictureLiveMyLikeActivity extends BaseActivity<CommonHolder> {

    //----------------------------------------初始化----------------------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_activity_my_like;
    }

    @Override
    public void initLayout() {
        // Both pull-to-refresh and load-more are enabled here, but the listener that actually
        // requests pages, mRefreshListener, is only attached in initEvent.
        $(R.id.arl_root).enableRefresh(true).enableLoadMore(true).loadState(true);
        $(R.id.rv)
                .listener(this).linearManager(true)
                .adapter($(CommonAdapter.class));
        // Each adapter item is rendered with PictureLiveMyLikeView.
        $(CommonAdapter.class).layout(PictureLiveMyLikeView.class);

        // The holder view starts in state 1 until the first page arrives; onBind then switches it
        // to state 3, or setEmpty switches it to state 2.
        updateLoading(1);

        // The back-to-top button starts hidden, and mOnScrollListener reveals it once the list has
        // scrolled down far enough.
        $(R.id.iv_top).visible(false);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
        $(R.id.iv_top).listener(this);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        // Registers the request under the key "Get_My_Like_Album", which onBind matches, and ties
        // its result to the adapter, the refresh layout and the holder view, with retry enabled.
        $(PictureLivePresenter.class)
                .get("Get_My_Like_Album")
                .bind(new Object[]{CommonAdapter.class})
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // Passing true marks this as a first-page load, so mReload is true when the response
        // reaches onBind.
        mRefreshListener.refresh(true);


    }

    //----------------------------------------点击事件----------------------------------------//
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_top) {
            // Jumping to the first item makes mOnScrollListener compute position 1, which hides
            // the button again.
            f(R.id.rv, RecyclerView.class).scrollToPosition(0);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof PictureLiveMyLikeInfo) {
            mItemInfo = (PictureLiveMyLikeInfo) item;

        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View childView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, childView, adapter, listView);

    }

    //----------------------------------------请求/回调----------------------------------------//
    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean ok) {

        LogUtils.d("onBind type", "  "+key);
        if (key.equals("Get_My_Like_Album")) {
            if (data instanceof PageDataListInfo) {
                List<?> list = (List<?>) ((PageDataListInfo) data).getRecords();

                // mReload separates a first-page response from a load-more one. Only a refresh
                // chooses between content state 3 and the empty page.
                if (mReload) {
                    if (list.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }

                // An empty load-more page ends pagination. For example, if two pages hold every
                // record, a third request returns zero records and the layout shows no-more-data.
                if (list.size() == 0 && !mReload) {
                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }
        }
        // super.onBind runs for every key, after the handling above.
        return super.onBind(key, sender, info, data, extra, ok);
    }


    //----------------------------------------其他----------------------------------------//
    public void updateLoading(int state) {
        $(CommonHolderView.class).show(state);
    }

    private void setEmpty() {
        // State 2 serves as the empty page; its image and tip text are replaced below.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class)
                .$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class)
                .$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);

    }

    private PictureLiveMyLikeInfo mItemInfo;
    private boolean mReload;
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // findFirstVisibleItemPosition is zero-based, so adding 1 gives a 1-based position.
            // Index 7 at the top gives 8 and shows the button; index 0 gives 1 and hides it. Any
            // other value leaves the button as it is, including NO_POSITION (-1), which gives 0.
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
            //第8项成为首个可见项时显示回到顶部按钮，回到第1项时隐藏
            if (position == 8) {
                $(R.id.iv_top).visible(true);
            } else if (position == 1) {
                $(R.id.iv_top).visible(false);
            }
        }
    };

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // mReload is set before the request so that onBind reads the mode of the page being
            // loaded.
            mReload = isRefresh;
            $(PictureLivePresenter.class).getMyLikeAlbum(isRefresh);
        }
    };

}
