/*
 * Shows the featured album list with pull-to-refresh and load-more, fetched through the presenter
 * binding named "Get_Choice_Album". The refresh listener records in mReload whether a request
 * reloads from the start or loads more, and onBind reads that flag to choose between the content
 * view, the empty view and ending paging. A scroll listener shows or hides the back-to-top button.
 * Tapping an item opens that album's details, and a Scroll_To_Top event that carries this
 * fragment's hashCode scrolls the list to the top.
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
 * 精选fragment
 */
public class PictureLiveChoiceFragment extends BaseFragment<CommonHolder> {
    /**
     * True for a refresh and false for load-more; each request overwrites it, and onBind reads it.
     */
    private boolean mReload;
    private PictureLiveListInfo mItemInfo;//点击的item

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_choice;
    }

    @Override
    public void initLayout() {
        $(R.id.arl_root).enableRefresh(true)//是否启用下拉刷新功能
                .enableLoadMore(true)//是否启用上拉加载功能
                .loadState(true);//加载状态

        $(R.id.rv)
                .listener(this)
                .linearManager(true);

        $(R.id.rv)
                .adapter($(CommonAdapter.class));//画廊列表适配器
        $(CommonAdapter.class).layout(PictureLiveListView.class);
        // Shows holder state 1 until the first result arrives; onBind later switches to state 3 or
        // to the empty view.
        updateLoading(1);
        $(R.id.iv_top).visible(false);//首次加载隐藏回到顶部按钮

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
        // The binding ties the request tag to the adapter, the refresh layout and the holder view
        // before the first request below is sent.
        $(PictureLivePresenter.class).get("Get_Choice_Album")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);
        // The first page is loaded through the same path as a pull-to-refresh, so onBind treats it
        // as a reload.
        mRefreshListener.refresh(true);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean refresh) {
            mReload = refresh;
            $(PictureLivePresenter.class).getChoiceAlbum(refresh, "");

        }
    };

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object data = event.getData();
            if (data instanceof Integer) {
                int isScrollTop = (int) data;
                // Only the instance whose hashCode matches the event data scrolls, so other
                // fragments receiving the same event ignore it.
                if (hashCode() == isScrollTop) {
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The cast relies on linearManager(true) in initLayout having set a
            // LinearLayoutManager.
            LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Adding 1 makes the position 1-based. Example: when index 7 is the first visible item
            // the value is 8 and the button appears; back at index 0 the value is 1 and it hides.
            // Other values leave it unchanged.
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition() + 1;
            if (firstVisibleItemPosition == 8) {
                $(R.id.iv_top).visible(true);//显示回到顶部按钮
            } else if (firstVisibleItemPosition == 1) {
                $(R.id.iv_top).visible(false);//隐藏回到顶部按钮
            }
        }
    };

    @Override
    public void onClickItemView(int position, Object any,
                                int viewType, View view, Object adapter, View listView) {

        if (any instanceof PictureLiveListInfo) {//点击画廊列表中对应item的view，进入画廊详情
            mItemInfo = (PictureLiveListInfo) any;
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(getActivity(), mItemInfo.getAlbumId());
        }
    }


    @Override
    public void onClickItemChildView(int position, Object any,
                                     int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + tag);
        // tag is dereferenced without a null check, so the binding name must never be null.
        if (tag.equals("Get_Choice_Album") && result instanceof PageDataListInfo) {
            PageDataListInfo pageDataListInfo = (PageDataListInfo) result;
            List<PictureLiveListInfo> records = pageDataListInfo.getRecords();
            // On a reload, a non-empty page shows the content state 3 and an empty page shows the
            // empty view.
            if (mReload) {
                $(R.id.iv_top).visible(false);//刷新时隐藏回到顶部按钮
                if (records.size() > 0) {
                    updateLoading(3);
                } else {
                    setEmpty();
                }
            }
            // Example: a load-more that returns zero records marks the refresh layout as having no
            // more data, which stops further load-more requests.
            if (records.size() == 0 && !mReload) {//没有更多数据
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
        // Always delegates, so the base binding handling runs for every tag, including tags not
        // handled here.
        return super.onBind(tag, sender, bindInfo, result, extra, success);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_top) {
            f(R.id.rv, RecyclerView.class).scrollToPosition(0);
        }
    }

    public void updateLoading(int position) {
        $(CommonHolderView.class).show(position);
    }

    private void setEmpty() {
        // State 2 is the empty view, filled here with the empty-content icon and tip text.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet);
    }
}
