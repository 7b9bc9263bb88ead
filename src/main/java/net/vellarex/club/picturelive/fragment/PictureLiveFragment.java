/*
 * Shows either recommended or followed picture albums in a two-column staggered grid, picking the
 * Get_Choice_Album or Get_Follow_Album request from the Is_Follow argument read in initData. The
 * same flag steers mRefreshListener, so pull-to-refresh and load-more keep using the source chosen
 * at start. onBind handles both keys the same way, using mReload to tell a first page from a later
 * one and then showing the empty state or ending load-more. A back-to-top button on iv_top is
 * toggled by the first span's first visible position, and a Scroll_To_Top event that names this
 * instance jumps to item 0.
 */
package net.vellarex.club.picturelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonDividerItemDecoration;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonysh.manager.FullyStaggeredGridLayoutManager;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveListViewV2;

import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐/关注-图片库
 */
public class PictureLiveFragment extends BaseFragment<CommonHolder> {
    /**
     * True while the latest request asked for the first page; set before each request and read by
     * onBind.
     */
    private boolean mReload;
    /**
     * Defaults to false, so without arguments or without an Is_Follow entry the fragment loads
     * recommended albums; set once in initData.
     */
    private boolean isFollow;
    private final SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean isRefresh) {
            mReload = isRefresh;
            // Reads isFollow at call time, so it relies on initData having read the arguments
            // before the first refresh.
            if (isFollow) {
                ($(PictureLivePresenter.class)).getFollowAlbum(isRefresh, "");
            } else {
                ($(PictureLivePresenter.class)).getChoiceAlbum(isRefresh, "");
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_fragment_choice_v2;
    }

    @Override
    public void initLayout() {
        ($(R.id.arl_root))
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        // Lays items out in 2 vertical spans rather than a single column and adds
        // CommonDividerItemDecoration between them.
        $(R.id.rv)
                .listener(this)
                .layoutManager(new FullyStaggeredGridLayoutManager(2, RecyclerView.VERTICAL))
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new CommonDividerItemDecoration(10F, 2));

        // Each item row is built with PictureLiveListViewV2.
        $(CommonAdapter.class)
                .layout(PictureLiveListViewV2.class);
        //初始化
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
        // Arguments are read before the key is chosen and before the first refresh; e.g. Is_Follow
        // true selects Get_Follow_Album here and getFollowAlbum for every later page.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isFollow = bundle.getBoolean(PictureLiveIntent.Is_Follow, false);
        }
        ($(CommonHolderView.class)).show(1);

        // The key must match one of the strings onBind checks, or replies skip the empty and
        // no-more handling.
        String type;
        if (isFollow) {
            type = "Get_Follow_Album";
        } else {
            type = "Get_Choice_Album";
        }

        ($(PictureLivePresenter.class))
                .get(type)
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // Requests the first page only after the key and bindings are set.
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
                // Only the fragment instance whose hashCode the event carries scrolls back.
                if (this.hashCode() == hashCode) {
                    (f(R.id.rv, RecyclerView.class)).scrollToPosition(0);
                }
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof PictureLiveListInfo) {
            PictureLiveListInfo mItemInfo = (PictureLiveListInfo) item;
            // Opens details with the album id of the clicked record; items of other types are
            // ignored.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), mItemInfo.getAlbumId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + type);
        // Both keys share one path: the holder view always moves to state 3 first, so a non-empty
        // page simply shows the list, while an empty first page is then switched to the empty
        // state by setEmpty.
        if ("Get_Choice_Album".equals(type) || "Get_Follow_Album".equals(type)) {
            ($(CommonHolderView.class)).show(3);
            if (data instanceof PageDataListInfo) {
                PageDataListInfo dataListInfo = (PageDataListInfo) data;
                List<PictureLiveListInfo> list = dataListInfo.getRecords();
                if (mReload) {
                    $(R.id.iv_top).visible(false);
                    if (list.isEmpty()) {
                        setEmpty();
                    }
                }
                // An empty load-more page stops further load-more; e.g. mReload false with 0
                // records.
                if (list.isEmpty() && !mReload) {
                    (f(R.id.arl_root, AppRefreshLayout.class)).finishLoadMoreWithNoMoreData();
                }
            }
        }
        return super.onBind(type, sender, bindInfo, data, extra, success);
    }

    /**
     * 滑动监听
     */
    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Guards the cast: with any other layout manager, scrolling never toggles the button.
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // findFirstVisibleItemPositions gives one entry per span. Only the first span's
                // value toggles the button: shown at exactly 8, hidden at exactly 0, so skipped
                // values leave it unchanged.
                StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                //瀑布流计算出第一个是第几个Item
                int[] firstVisibleItem = manager.findFirstVisibleItemPositions(new int[manager.getSpanCount()]);
                //根据首个可见位置显示或隐藏回到顶部按钮
                if (firstVisibleItem[0] == 8) {
                    $(R.id.iv_top).visible(true);
                } else if (firstVisibleItem[0] == 0) {
                    $(R.id.iv_top).visible(false);
                }
            }
        }
    };

    //空状态
    private void setEmpty() {
        ($(CommonHolderView.class)).show(2);
        // The image and tip are set after show(2), on the views of state 2.
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);
    }
}
