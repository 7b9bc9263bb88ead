/*
 * Shows the face samples of one album as a three-column grid and opens a sample's detail page when
 * one is tapped. initData reads the album id and name from the launching intent, binds the
 * presenter's "Get_Face_Sample" request to the adapter, refresh layout and holder view, then fires
 * the first request through mRefreshListener. Each result comes back through onBind, which uses
 * mReload to tell a reload from a load-more and switches the holder view to state 3 or the empty
 * state. After 200 ms setEnableMore then decides from the batch size whether load more stays on or
 * a footer is shown.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveFaceSimpleInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.widget.FooterView;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveFeaceImageSearchItemView;

/**
 * 功能：人脸样本列表
 */
public class PictureLiveFaceImageSearchActivity extends BaseActivity<CommonHolder> {

    /**
     * Album id taken from the intent; it stays null when there is no intent or no such extra, and
     * is then sent as is with each request and item click.
     */
    private String mAlbumId;
    private PictureLiveFaceSimpleInfo mItemInfo;//当前点击的人脸样本对象
    private static final int Span_Count = 3;//设置每行个数
    private FooterView mFooterView;
    /**
     * Set by setEnableMore: true only when the latest batch held 15 or more records.
     */
    private boolean enableMore;
    private boolean mReload;//是否刷新
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            // Stored before the request goes out so the matching onBind, which runs later, can
            // tell a reload from a load-more.
            mReload = reload;
            $(PictureLivePresenter.class).getFaceSample(reload, mAlbumId);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_activity_face_image_search;
    }

    @Override
    public void initLayout() {
        // Refresh and load more both start enabled here; setEnableMore later turns load more on or
        // off for each batch.
        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);
        $(R.id.rv)
                .listener(this)
                .gridManager(true, Span_Count)
                .adapter($(CommonQuickAdapter.class)) //设置适配器
                .addItemDecoration(new GridSpacingItemDecoration(Span_Count, ((int) ResUtils.dpToPx(16)), false));

        $(CommonQuickAdapter.class).layout(PictureLiveFeaceImageSearchItemView.class);

        updateLoading(1);
        // Created once and reused; every place that adds it removes it first, so it is never
        // attached to the adapter twice.
        mFooterView = new FooterView(this);

    }

    @Override
    public void initEvent() {
        $(CommonQuickAdapter.class).setOnItemListeners();
        $(R.id.arl_root).listener(mRefreshListener);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the title keeps its layout text, and the request below is still
        // configured and sent.
        if (intent != null) {
            // 获取参数
            mAlbumId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            String albumName = intent.getStringExtra(PictureLiveIntent.Album_Name);
            $(R.id.tv_face_title).text(albumName);
        }
        // 请求数据
        $(PictureLivePresenter.class)
                .get("Get_Face_Sample")
                .bind(CommonQuickAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        // 下拉刷新
        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        // Taps on any object that is not a face sample are ignored.
        if (any instanceof PictureLiveFaceSimpleInfo) {//点击人脸样本跳转到人脸图像信息显示页
            PictureLiveLogUtils.sendT184ClickLog();
            // Keeps the tapped sample; its face result id and count go to the detail page along
            // with the album id.
            mItemInfo = (PictureLiveFaceSimpleInfo) any;
            PictureLiveRouteUtil.goPictureLiveFaceInformationDisplayActivity(this,
                    mAlbumId,//相册Id
                    mItemInfo.getFaceResultId(),//人脸样本Id
                    mItemInfo.getCount());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, any, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object pObj, NetWorkBindInfo<?> bindInfo, Object outData, Object result, boolean success) {
        LogUtils.d("onBind type", "  " + key);
        // Only the request named in initData is handled; other keys or non-page outputs go
        // straight to super.onBind, which is called for every result.
        if (key.equals("Get_Face_Sample") && outData instanceof PageDataListInfo) {
            List<?> records = ((PageDataListInfo) outData).getRecords();
            // On a reload the footer is dropped first; a non-empty page shows the title and holder
            // state 3, while null or empty records hide the title and show the empty state.
            if (mReload) {//添加下拉刷新操作
                $(CommonQuickAdapter.class).removeFooterView(mFooterView);
                if (records != null && records.size() > 0) {
                    $(R.id.tv_face_title).visible(true);
                    updateLoading(3);
                } else {
                    $(R.id.tv_face_title).visible(false);
                    setEmpty();
                }
            }
            if (records != null && !records.isEmpty()) {
                //获取当前加载了几条数据,重新设置status.然后在下一次上拉的时候判断是否人性添加上拉加载更多的布局
                int size = records.size();
                // size is copied into an effectively final local for the lambda; for example a
                // batch of 15 later turns load more on and a batch of 8 turns it off.
                getHandler().postDelayed(() -> setEnableMore(size), 200);
            }
            // An empty load-more batch marks the end of the list; an empty reload is already
            // handled by setEmpty above.
            if ((records == null || records.size() == 0) && !mReload) {//添加没有更多数据的效果
                f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
            }
        }
        return super.onBind(key, pObj, bindInfo, outData, result, success);
    }

    /**
     * 设置上拉头/尾
     */
    public void setEnableMore(int count) {
        // Worked cases: 15 or more hides the foot view and enables load more; fewer than 15 on a
        // reload with the last item fully visible shows the foot view; any other short batch hides
        // it and re-attaches mFooterView at the end of the adapter.
        enableMore = count >= 15;
        if (mReload && !enableMore && isLastVisible()) {
            $(R.id.foot).visible(true);
        } else {
            $(R.id.foot).visible(false);
            if (!enableMore) {//小于15个重置footview
                $(CommonQuickAdapter.class).removeFooterView(mFooterView);
                $(CommonQuickAdapter.class).addFooterView(mFooterView);
            }
        }
        f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(enableMore);
    }

    /**
     * 上拉滚动到底部
     */
    private boolean isLastVisible() {
        RecyclerView rv = f(R.id.rv, RecyclerView.class);
        // The cast requires a LinearLayoutManager or a subclass of it, otherwise a
        // ClassCastException is thrown.
        LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
        //最后一个可见的位置
        int lastVisiblePos = layoutManager.findLastCompletelyVisibleItemPosition();
        //最后一个Item的位置
        int itemCount = $(CommonQuickAdapter.class).getItemCount() - 1;
        // Example: with 10 adapter items the target is index 9, so this is true once item 9 is
        // fully visible; with an empty adapter both sides are -1 (NO_POSITION), so it also returns
        // true.
        return lastVisiblePos >= itemCount;
    }

    private final RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (enableMore) {
                return;
            }
            if (isLastVisible()) {
                $(CommonQuickAdapter.class).removeFooterView(mFooterView);
                $(CommonQuickAdapter.class).addFooterView(mFooterView);
                f(R.id.arl_root, AppRefreshLayout.class).setEnableLoadMore(false);
            }
        }
    };

    public void updateLoading(int state) {
        // Passes the state straight to the holder view; initLayout uses 1 and a non-empty reload
        // uses 3.
        $(CommonHolderView.class).show(state);
    }

    private void setEmpty() {
        // State 2 is the one this method fills in, giving it the common empty image and the
        // no-content tip text.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_empty_view);
        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet);
    }
}
