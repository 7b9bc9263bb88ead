/*
 * Shows the paged album list of one chamber, whose key comes in the launching intent, with
 * pull-to-refresh, load-more, a search entry and a back-to-top button. initData binds the
 * "Get_Chamber_Album_List" request to the adapter, refresh layout and holder view and then loads
 * page one. mRefreshListener records whether each request is a reload, so onBind can choose
 * between the list state, the empty state and the no-more-data footer. Tapping an album opens its
 * details by id, and a scroll listener shows or hides the back-to-top button from the first
 * visible row.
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
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonpicturelive.bean.PictureLiveListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.widget.PictureLiveListView;

@NoneSmartSwipe
public class PictureLiveChamberListActivity extends BaseActivity<CommonHolder> {

    /**
     * Chamber key from the intent; it stays null if the intent lacks it, and it is passed to both
     * the list request and the search screen.
     */
    private String mCKey;

    /**
     * True while the latest request is a reload of page one; read in onBind.
     */
    private boolean mReload;

    private PictureLiveListInfo mItemInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.picturelive_activity_picture_chamber_list;
    }

    @Override
    public void initLayout() {

        $(R.id.arl_root)
                .enableRefresh(true)
                .enableLoadMore(true)
                .loadState(true);

        $(R.id.rv)
                .listener(this)
                .linearManager(true)
                .adapter($(CommonAdapter.class)
                );

        $(CommonAdapter.class)
                .layout(PictureLiveListView.class)
        ;


        updateLoading(1);

        // The back-to-top button starts hidden; the scroll listener shows it.
        $(R.id.iv_top).visible(false);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class)
                .setOnItemListeners();
        $(R.id.arl_root)
                .listener(mRefreshListener);
        $(R.id.tv_search)
                .listener(this);
        $(R.id.iv_top)
                .listener(this);
        f(R.id.rv, RecyclerView.class).addOnScrollListener(mOnScrollListener);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();

        if (intent != null) {
            mCKey = intent.getStringExtra(PictureLiveIntent.Chamber_CKey);
        }

        // The binding must exist before the first refresh so that its reply reaches the adapter
        // and holder view.
        $(PictureLivePresenter.class).get("Get_Chamber_Album_List")
                .bind(CommonAdapter.class)
                .refresh(R.id.arl_root)
                .holder(CommonHolderView.class)
                .setNeedRetry(true);

        mRefreshListener.refresh(true);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int Id = v.getId();

        if (Id == R.id.tv_search) {

            // The search screen is opened with this chamber's key.
            PictureLiveRouteUtil.goPictureLiveSearchActivity(this, false, 0, mCKey);
        }else if (Id == R.id.iv_top) {
            // Jumping to row 0 lets the scroll listener hide the back-to-top button.
            f(R.id.rv, RecyclerView.class).scrollToPosition(0);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {

        if (item instanceof PictureLiveListInfo ) {

            mItemInfo = (PictureLiveListInfo) item;

            // Only album items open details, by the album's id.
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, mItemInfo.getId());
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        LogUtils.d("onBind type", "  " + key);

        if (key.equals("Get_Chamber_Album_List")) {

            if (data instanceof PageDataListInfo) {

                PageDataListInfo result = (PageDataListInfo) data;

                List<PictureLiveListInfo> list = result.getRecords();

                // A reload hides the back-to-top button and shows either state 3 or the empty
                // state. An empty later page ends load-more, and a non-empty later page changes
                // nothing here.
                if (mReload) {

                    $(R.id.iv_top).visible(false);

                    if (list.size() > 0) {
                        updateLoading(3);

                    } else {

                        setEmpty();
                    }
                }

                if (list.size() == 0 && !mReload) {

                    f(R.id.arl_root, AppRefreshLayout.class).finishLoadMoreWithNoMoreData();
                }
            }

        }

        return super.onBind(key, sender, netWorkBindInfo, data, extra, success);
    }

    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean reload) {
            // The flag is stored before the request so onBind can tell page one from later pages.
            mReload = reload;
            $(PictureLivePresenter.class)
                    .getChamberAlbumList(reload, mCKey, "");
        }
    };

    private final RecyclerView.OnScrollListener mOnScrollListener =  new RecyclerView.OnScrollListener() {
            /**
             * @param recyclerView
             *         The RecyclerView which scrolled.
             * @param dx
             *         The amount of horizontal scroll.
             * @param dy
             *         The amount of vertical scroll.
             */
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // One-based index of the first visible row. With no rows the layout manager gives
                // -1, so this is 0 and the button is left unchanged.
                int postion = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition() + 1;

                // Only exact values act: first visible index 7 gives 8 and shows the button, and
                // index 0 gives 1 and hides it. A scroll that jumps past 8 in one event leaves the
                // button as it was.
                if (postion == 8) {
                    $(R.id.iv_top).visible(true);
                }
                else if (postion == 1) {
                    $(R.id.iv_top).visible(false);
                }
            }
        };

    public void updateLoading(int state){
        $(CommonHolderView.class).show(state);
    }

    private void setEmpty() {
        $(CommonHolderView.class).show(2);

        // Fills state 2 of the holder view with the generic empty image and tip.
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);

        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_content_yet);
    }
}
