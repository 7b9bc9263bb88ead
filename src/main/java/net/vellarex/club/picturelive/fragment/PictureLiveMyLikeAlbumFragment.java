/*
 * Shows the images a user liked in one album and optional sub-album as a staggered grid, with
 * three columns in cell mode or two otherwise, loaded 100 at a time. The album ids come from the
 * fragment's bundle in initData. The first request and both the load-more and refresh listeners
 * ask the presenter for page mPage. onBind merges each "Get_My_Like_Image_List_Album" reply into
 * mImageList, which serves both as the adapter's data and as the list handed to the image viewer
 * dialog. switchLayoutType changes the column count and each item's cell flag together, and the
 * item decoration reads mIsCell to space the columns.
 */
package net.vellarex.club.picturelive.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumPictureView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 我喜欢的图片专辑
 */
public class PictureLiveMyLikeAlbumFragment extends BaseFragment<CommonHolder> {

    private AppRefreshLayout mArl;
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    /**
     * True for the three-column cell layout and false for two columns; read by the item decoration
     * and copied onto each image by setListStates.
     */
    private boolean mIsCell = true;
    private String albumId;
    private String subAlbumId;
    /**
     * Next page to request; it starts at 1 and advances only after a full page arrives.
     */
    private Integer mPage = 1;
    /**
     * A reply counts as full, so another page is expected, only when it holds exactly this many
     * items.
     */
    private Integer mPageSize = 100;
    /**
     * All images loaded so far, in display order; cleared when a page-1 reply arrives, and shown
     * by being set as the adapter's items.
     */
    private List<PictureLiveAlbumImageInfo> mImageList = new ArrayList<>();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_my_like_album;
    }

    @Override
    public void initLayout() {
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        // Starts with three spans to match the initial mIsCell value of true.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        $(R.id.rv).layoutManager(mStaggeredGridLayoutManager).adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Offsets depend on the span an item lands in, not on its position. In
                        // cell mode the three columns get 16/0, 8/8 and 0/16 dp (left/right). In
                        // two-column mode they get 16/6 and 6/16, so both outer edges keep 16 dp.
                        // The span-2 branch applies only with three spans.
                        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        if (params.getSpanIndex() == 0) {
                            outRect.left = (int) ResUtils.dpToPx(16);
                            if (mIsCell) {
                                outRect.right = (int) ResUtils.dpToPx(0);
                            } else {
                                outRect.right = (int) ResUtils.dpToPx(6);
                            }
                        } else if (params.getSpanIndex() == 1) {
                            if (mIsCell) {
                                outRect.left = (int) ResUtils.dpToPx(8);
                                outRect.right = (int) ResUtils.dpToPx(8);
                            } else {
                                outRect.left = (int) ResUtils.dpToPx(6);
                                outRect.right = (int) ResUtils.dpToPx(16);
                            }
                        } else if (params.getSpanIndex() == 2) {
                            outRect.right = (int) ResUtils.dpToPx(16);
                            outRect.left = (int) ResUtils.dpToPx(0);
                        }
                        // Each item gets 10 dp below it, whatever its span.
                        outRect.bottom = (int) ResUtils.dpToPx(10);
                    }

                });
        $(CommonAdapter.class).layout(PictureLiveAlbumPictureView.class);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // Without a bundle no request is made, and albumId and subAlbumId stay null; later refresh
        // and load-more requests then send those nulls.
        if (bundle != null) {
            albumId = bundle.getString(PictureLiveIntent.Album_Id);
            subAlbumId = bundle.getString(PictureLiveIntent.Sub_Album_Id);
            $(PictureLivePresenter.class).getMyLikeImageListAlbum(albumId, subAlbumId, "", mPage, mPageSize);
        }
    }

    @Override
    public void initEvent() {
        mArl.setOnLoadMoreListener(onLoadMoreListener);
        mArl.setOnRefreshListener(onRefreshListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // 滑动到顶部
        if (event.isIt(HomeEvent.Scroll_To_Top)) {
            Object obj = event.getData();
            if (obj instanceof Integer) {
                int pos = (int) obj;
                // The comparison is with the class's hashCode, so every instance of this fragment
                // that receives the event scrolls, rather than one particular instance.
                if (PictureLiveMyLikeAlbumFragment.class.hashCode() == pos) {// 前提 Tag ID 相等，滑动的才是同一个Fragment
                    f(R.id.rv, RecyclerView.class).scrollToPosition(0);
                }
            }
        }
    }

    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests mPage as the last reply left it; onBind advances it only after a full page
            // and otherwise turns load-more off.
            $(PictureLivePresenter.class).getMyLikeImageListAlbum(albumId, subAlbumId, "", mPage, mPageSize);
        }

    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resets to the first page and re-enables load-more, which onBind may have turned off
            // after a short or null page; the page-1 reply then clears mImageList.
            mPage = 1;
            mArl.setEnableLoadMore(true);
            $(PictureLivePresenter.class).getMyLikeImageListAlbum(albumId, subAlbumId, "", mPage, mPageSize);
        }
    };

    @Override
    public void onClickItemView(int position, Object model, int viewType, View itemView, Object adapter, View listView) {
        if (model instanceof PictureLiveAlbumImageInfo) {
            // 点击大图
            PictureLiveAlbumImageInfo imageInfo = (PictureLiveAlbumImageInfo) model;
            // Hands over the whole loaded list plus the tapped position; the position matches an
            // index in mImageList because that list is what the adapter was given.
            $(PictureLiveViewImageDialog.class)
                    .setImageList(mImageList, position, albumId)
                    .show();
        }
        super.onClickItemView(position, model, viewType, itemView, adapter, listView);
    }

    @Override
    public boolean onBind(String type, Object requestData, NetWorkBindInfo<?> resolver, Object data, Object attach, boolean success) {
        if ("Get_My_Like_Image_List_Album".equals(type)) {
            // Both loading indicators are stopped for any reply of this type, including one whose
            // data is not an album list.
            mArl.finishLoadMore();
            mArl.finishRefresh();
            if (data instanceof PictureLiveAlbumListInfo) {
                PictureLiveAlbumListInfo albumListInfo = (PictureLiveAlbumListInfo) data;
                // A page-1 reply replaces the list instead of adding to it, which covers both the
                // first load and pull-to-refresh.
                if (mPage == 1) {
                    mImageList.clear();
                }

                if (albumListInfo.getList() != null) {
                    // For example, a first reply of 100 items moves mPage to 2, and a second reply
                    // of 40 turns load-more off and leaves 140 images.
                    if (albumListInfo.getList().size() == mPageSize) {
                        mPage++;
                    } else {
                        // Load-more is never turned back on here, only by a later
                        // pull-to-refresh.
                        mArl.setEnableLoadMore(false);
                    }
                    // New items get the current cell flag before they join the list, so they match
                    // the active layout.
                    setListStates(albumListInfo.getList());
                    mImageList.addAll(albumListInfo.getList());
                    $(CommonAdapter.class).setItems(mImageList);
                } else {
                    // A reply without a list also ends paging, and no items are added.
                    mArl.setEnableLoadMore(false);
                }
            }
        }
        return super.onBind(type, requestData, resolver, data, attach, success);
    }


    public void switchLayoutType(boolean isCell) {

        // The flag is updated before the span count is set and before the full notify, so rebound
        // views and recomputed decorations both see the new mode.
        mIsCell = isCell;
        setListStates(mImageList);
        if (mIsCell) {
            mStaggeredGridLayoutManager.setSpanCount(3);
        } else {
            mStaggeredGridLayoutManager.setSpanCount(2);
        }
        // A full data-set change is signalled because every item's cell flag and the column count
        // both changed.
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 判断列表，修改状态
     */
    private void setListStates(List<PictureLiveAlbumImageInfo> imageList) {
        if (imageList == null) {
            return;
        }

        for (PictureLiveAlbumImageInfo imageInfo : imageList) {
            imageInfo.setCell(mIsCell);
        }
    }

}
