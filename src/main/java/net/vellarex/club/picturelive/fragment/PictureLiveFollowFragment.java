/*
 * Shows the user's followed picture albums in a vertical list with pull-to-refresh and load-more,
 * fed by the PictureLivePresenter request keyed Get_Follow_Album. initData sets that key and links
 * the adapter, refresh layout and holder view to it, then asks for the first page; later pages are
 * requested through mRefreshListener. Each reply reaches onBind, which reads mReload, set by the
 * last refresh call, to tell a first page from a further page. A back-to-top button on iv_top is
 * shown or hidden by scroll position, and a click on it or a matching Scroll_To_Top event jumps
 * the list to item 0.
 */
package net.vellarex.club.picturelive.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveListView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 关注-图片库
 */
public class PictureLiveFollowFragment extends BaseFragment<CommonHolder> {
    private PictureLiveListInfo mItemInfo;
    /**
     * True while the latest request asked for the first page; written by mRefreshListener before
     * each request and read in onBind to treat the reply as a reload or a load-more.
     */
    private boolean mReload;
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            // Stored before the request goes out, so the flag matches the page that reply carries.
            mReload = isRefresh;
            ($(PictureLivePresenter.class)).getFollowAlbum(isRefresh, "");
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_fragment_choice;
    }

    @Override
    public void initLayout() {
        ($(R.id.arl_root))
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class)
                .layout(PictureLiveListView.class);
        //初始化
        updateLoading(1);
        // The back-to-top button starts hidden; only the scroll listener shows it again.
        $(R.id.iv_top).visible(false);
    }

    @Override
    public void initEvent() {
        ($(CommonAdapter.class)).setOnItemListeners();
        ($(R.id.arl_root)).listener(mRefreshListener);
        ($(R.id.iv_top)).listener(this);
        //滑动监听
        (f(R.id.rv, RecyclerView.class)).addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {
        ($(PictureLivePresenter.class))
                .get("Get_Follow_Album")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // Runs after the presenter setup above, so the first request already has its key and
        // bindings.
        mRefreshListener.refresh(true);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object data = event.getData();
            if (data instanceof Integer) {
                int hashCode = (int) data;
                // The event carries a fragment hashCode, so only the instance it names scrolls
                // back to item 0.
                if (this.hashCode() == hashCode) {
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof PictureLiveListInfo) {
            mItemInfo = (PictureLiveListInfo) data;
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), mItemInfo.getAlbumId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object dataInfo, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + key);
        if (key.equals("Get_Follow_Album")) {
            if (dataInfo instanceof PageDataListInfo) {
                PageDataListInfo dataListInfo = (PageDataListInfo) dataInfo;
                List<PictureLiveListInfo> list = dataListInfo.getRecords();
                // On a first page the button is hidden and the holder view moves to state 3 when
                // records exist, or to the empty state when there are none; e.g. 0 records after a
                // pull-to-refresh shows the empty image and tip.
                if (mReload) {
                    $(R.id.iv_top).visible(false);
                    if (list.size() > 0) {
                        updateLoading(3);
                    } else {
                        setEmpty();
                    }
                }
                // An empty page during load-more marks the end of the list and stops further
                // load-more; a non-empty load-more page needs no handling here.
                if (list.size() == 0 && !mReload) {
                    (f(R.id.arl_root, AppRefreshLayout.class)).finishLoadMoreWithNoMoreData();
                }
            }
        }
        return super.onBind(key, sender, info, dataInfo, extra, success);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_top) {
            f(R.id.rv, RecyclerView.class).scrollToPosition(0);
        }
    }

    /**
     * 滑动监听
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Adds 1 to the first visible position, so i counts from 1: the button appears when
            // index 7 becomes first visible (i == 8) and hides at index 0 (i == 1); positions in
            // between leave it unchanged.
            int i = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;
            //根据首个可见位置显示或隐藏回到顶部按钮
            if (i == 8) {
                $(R.id.iv_top).visible(true);
            } else if (i == 1) {
                $(R.id.iv_top).visible(false);
            }
        }
    };

    /**
     * 加载中和 加载为空状态
     */
    public void updateLoading(int type) {
        ($(CommonHolderView.class)).show(type);
    }

    //空状态
    private void setEmpty() {
        ($(CommonHolderView.class)).show(2);
        // The image and tip are set after show(2), on the views that belong to state 2.
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        ($(CommonHolderView.class).$(2, R.id.tv_tip))
                .text(R.string.common_no_content_yet);
    }
}
