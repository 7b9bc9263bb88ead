/*
 * Shows the images of one sub-album in a staggered grid loaded page by page, and lets the user
 * like single images, batch-select images, add a selection to likes, or download it. Requests go
 * through the presenter, and their results come back to onBind, which dispatches on the request
 * tag, updates mImageList and pushes it into the adapter. The display mode, batch-operation mode
 * and select-all flags live in fields and are copied onto each image item by setListStates, which
 * the item views read. The hosting screen drives the modes through the public methods and is told
 * which buttons to enable through the album-selected listener.
 */
package net.vellarex.club.picturelive.fragment;

import android.app.Activity;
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

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonpicturelive.listener.PictureLiveAlbumSelectedListener;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveImageLikeRequest;
import net.vellarex.club.commonscommon.bean.LikeAndCollectRequest;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.dialog.CommonLoadingDialog;
import net.vellarex.club.commonysh.manager.PicDownloadManager;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog;
import net.vellarex.club.picturelive.widget.PictureLiveAlbumPictureView;

import org.greenrobot.eventbus.Subscribe;

/*PictureLive相册界面*/
public class PictureLiveAlbumFragment extends BaseFragment<CommonHolder> {

    private AppRefreshLayout mAlr;
    /**
     * The next page to request; it restarts at 1 on refresh and advances only after a full page
     * arrives.
     */
    private Integer mPage = 1;
    /**
     * Page size, also used to decide whether another page may exist.
     */
    private Integer mPageSize = 100;
    private String albumId, subAlbumId;
    private List<PictureLiveAlbumImageInfo> mImageList = new ArrayList<>();
    /**
     * The images picked in batch mode; onBind, saveAlbum and addMyLike act on this list.
     */
    private List<PictureLiveAlbumImageInfo> mSelectedItems = new ArrayList<>();
    private boolean mIsCell = true;//true：九宫格  false：单排
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private boolean mIsOperationMode = false;
    /**
     * Adapter position of the last single like tap, so the like response can be written back to
     * that item.
     */
    private Integer mLikePosition = null;//喜欢的位置
    /**
     * Set by addMyLike so the next like response takes the batch path in onBind instead of the
     * single-item path.
     */
    private boolean mIsAddMyLikeEvent = false;//是否点击添加到我的喜欢
    private PictureLiveAlbumSelectedListener mAlbumSelectedListener;
    /**
     * Comma-joined ids of the selected images, built for batch like and download and sent along
     * with the action report.
     */
    private String mImageIds;
    private boolean isOfficialPicture = false;
    /**
     * Kept so pages loaded later during select-all are also selected and added to mSelectedItems.
     */
    private boolean mIsSelectAll;
    /**
     * Total row count from the server; it is the denominator of the "visible/total" label.
     */
    private int mTotalCount = 0;//总个数
    private OnScrollStateChangedListener mStateChangedListener;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_album;
    }

    @Override
    public void initLayout() {
        mAlr = f(R.id.arl_album, AppRefreshLayout.class);
        // Three columns in grid mode; switchLayoutType changes this to two for single-row mode.
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        $(R.id.rv_album)
                .layoutManager(mStaggeredGridLayoutManager)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                        int index = params.getSpanIndex();
                        if (index == 0) {

                            outRect.left = (int) ResUtils.dpToPx(16);
                            if (mIsCell) {
                                outRect.right = (int) ResUtils.dpToPx(0);
                            } else {
                                outRect.right = (int) ResUtils.dpToPx(6);
                            }
                        } else if (index == 1) {
                            if (mIsCell) {
                                outRect.left = (int) ResUtils.dpToPx(8);
                                outRect.right = (int) ResUtils.dpToPx(8);
                            } else {
                                outRect.left = (int) ResUtils.dpToPx(6);
                                outRect.right = (int) ResUtils.dpToPx(16);
                            }
                        } else if (index == 2) {
                            outRect.right = (int) ResUtils.dpToPx(16);
                            outRect.left = (int) ResUtils.dpToPx(0);
                        }
                        outRect.bottom = (int) ResUtils.dpToPx(10);
                    }

                });

        f(R.id.rv_album, RecyclerView.class).setItemAnimator(null);//去除RecyclerView图片闪烁
        $(CommonAdapter.class).layout(PictureLiveAlbumPictureView.class);
    }

    @Override
    public void initData() {
        // Without arguments nothing is loaded, and albumId and subAlbumId stay null.
        Bundle bundle = getBundle();
        if (bundle == null) {
            return;
        }
        albumId = bundle.getString(PictureLiveIntent.Album_Id);
        subAlbumId = bundle.getString(PictureLiveIntent.Sub_Album_Id);
        isOfficialPicture = bundle.getBoolean(PictureLiveIntent.Is_Official_Picture, false);
        LogUtils.d("sssssssssss", isOfficialPicture);
        // First page request; the result arrives in onBind under the sub-album image tag.
        $(PictureLivePresenter.class).getSubAlbumImage(albumId, subAlbumId, mPage, mPageSize);
    }

    @Override
    public void initEvent() {
        mAlr.setOnLoadMoreListener(onLoadMoreListener);
        mAlr.setOnRefreshListener(onRefreshListener);
        f(R.id.rv_album, RecyclerView.class).addOnScrollListener(mScrollListener);

        // Only the like icon and the selection shade get child clicks; other taps reach
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_like, R.id.v_shade);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, clickView, adapter, listView);
        PictureLiveAlbumImageInfo item = (PictureLiveAlbumImageInfo) data;
        // In batch mode a tap toggles selection; otherwise it opens the full-screen viewer at that
        // position over the whole loaded list.
        if (mIsOperationMode) {
            setSelected(position, item);
        } else {
            $(PictureLiveViewImageDialog.class).setIsPictureLive(true).setImageList(mImageList, position, albumId).show();
        }

    }

    //位置，数据
    private void setSelected(int pos, PictureLiveAlbumImageInfo info) {
        // Items not in operation mode ignore selection, so the shade does nothing outside batch
        // mode.
        if (!info.isOperationMode()) {
            return;
        }
        info.setSelected(!info.isSelected());
        if (info.isSelected()) {
            mSelectedItems.add(info);
        } else {
            mSelectedItems.remove(info);
        }
        // The loop below does not run on an empty selection, so the add-like button is turned off
        // here explicitly.
        if (mSelectedItems.size() == 0) {//单选全部取消,加入我的喜欢高亮
            mAlbumSelectedListener.changeAddLikeBtStatus(false);
        }
        // The add-like button ends up enabled if any selected image has like flag "0". Example:
        // flags "1","0" first set it off, then set it on and stop.
        for (PictureLiveAlbumImageInfo albumImageInfo : mSelectedItems) {//所有选择中是否有未喜欢
            if ("0".equals(albumImageInfo.getLikeFlag())) {
                mAlbumSelectedListener.changeAddLikeBtStatus(true);
                break;
            } else {
                mAlbumSelectedListener.changeAddLikeBtStatus(false);
            }
        }
        $(CommonAdapter.class).notifyItemChanged(pos);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View clickView, Object adapter, View listView) {
        super.onClickItemChildView(position, data, viewType, clickView, adapter, listView);
        int id = clickView.getId();
        PictureLiveAlbumImageInfo info = (PictureLiveAlbumImageInfo) data;
        if (R.id.iv_like == id) {
            // The position is stored because the like response arrives later in onBind and must
            // find this item again.
            mLikePosition = position;
            // A like flag of "1" sends "0" (unlike); any other value, including null, sends "1".
            String like = "1".equals(info.getLikeFlag()) ? "0" : "1";//喜欢取消 不喜欢标为喜欢
            String likeFlag = "1".equals(info.getLikeFlag()) ? "0" : "1";
            // Clearing the icon on the item makes the view redraw it once notifyItemChanged runs
            // after the response.
            info.setLikeImg(null); //数据先将图标置空
            imageLike(info.getId(), like);
        } else if (R.id.v_shade == id) {//遮罩

            // Tapping the shade is handled the same way as tapping the item in batch mode.
            setSelected(position, info);
        }

    }

    //喜欢或取消喜欢某图片
    private void imageLike(String likeId, String like) {
        PictureLiveImageLikeRequest request = new PictureLiveImageLikeRequest(likeId, like);
        $(PictureLivePresenter.class).imageLike(request);
    }

    /**
     * 加载更多列表监听
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            // Requests whatever page mPage holds; onBind advanced it only after the previous page
            // came back full.
            $(PictureLivePresenter.class).getSubAlbumImage(albumId, subAlbumId, mPage, mPageSize);
        }
    };
    /**
     * 刷新监听
     */
    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            mPage = 1;
            $(PictureLivePresenter.class).getSubAlbumImage(albumId, subAlbumId, mPage, mPageSize);
        }
    };

    @Override
    public boolean onBind(String tag, Object request, NetWorkBindInfo<?> requestBindInfo, Object response, Object responseExt, boolean isSuccess) {
        if ("Get_Sub_Album_Image".equals(tag)) {//相册图片
            // Both indicators are finished, because the same tag serves the first load, refresh
            // and load-more.
            mAlr.finishLoadMore();
            mAlr.finishRefresh();
            if (response instanceof PictureLiveAlbumListInfo) {
                PictureLiveAlbumListInfo albumListInfo = (PictureLiveAlbumListInfo) response;
                mTotalCount = albumListInfo.getTotalRows();
                // A first-page result replaces the list: the count label restarts at 0, load-more
                // is re-enabled and, under select-all, the selection is emptied so the refill
                // below does not duplicate it.
                if (mPage.intValue() == 1) {
                    $(R.id.tv_count).text("0/" + mTotalCount);
                    mImageList.clear();
                    mAlr.setEnableLoadMore(true);
                    if (mIsSelectAll) {
                        mSelectedItems.clear();
                    }

                }

                if (albumListInfo.getList() != null) {//设置数据&判断是否还有下一页
                    // A full page means more may exist, so the page advances only then. A short or
                    // missing page turns load-more off, and the next page-1 load turns it back
                    // on.
                    if (albumListInfo.getList().size() == mPageSize) {
                        mPage++;
                    } else {
                        mAlr.setEnableLoadMore(false);
                    }
                    // Mode flags are stamped onto the new page before it is appended, so new items
                    // match the current layout, batch mode and select-all.
                    setListStates(albumListInfo.getList());
                    if (mIsSelectAll) {
                        mSelectedItems.addAll(albumListInfo.getList());
                    }
                    mImageList.addAll(albumListInfo.getList());
                    $(CommonAdapter.class).setItems(mImageList);
                } else {
                    mAlr.setEnableLoadMore(false);
                }
                // The empty-state view replaces the list and count label only when the adapter
                // ends up with no items.
                if ($(CommonAdapter.class).getItemCount() == 0) {
                    mAlr.setVisibility(View.GONE);
                    $(R.id.tv_count).visible(false);
                    $(R.id.ll_pic_album_empty).visible(true);
                } else {
                    mAlr.setVisibility(View.VISIBLE);
                    $(R.id.tv_count).visible(true);
                    $(R.id.ll_pic_album_empty).visible(false);
                }
            }
        } else if ("Image_Like".equals(tag)) {//喜欢
            // Anything other than a list is passed straight to the base class.
            if (!(response instanceof List)) {
                return super.onBind(tag, request, requestBindInfo, response, responseExt, isSuccess);
            }
            List<PictureLiveAlbumImageInfo> data = (List<PictureLiveAlbumImageInfo>) response;
            if (mIsAddMyLikeEvent) {//点击加入我的喜欢刷新
                // Batch path: every selected image is marked liked and unselected locally, without
                // reading the response data.
                for (PictureLiveAlbumImageInfo item : mSelectedItems) {
                    item.setSelected(false);
                    item.setLikeFlag("1");
                }
                $(CommonAdapter.class).notifyDataSetChanged();
                mIsAddMyLikeEvent = false;
                // Reports action "1" with the comma-joined ids that addMyLike built.
                $(PictureLivePresenter.class).actionPost("1", albumId, mImageIds);
            } else {
                if (data.size() > 0) {
                    // Single path: the like flag and like total of the first returned item replace
                    // those of the tapped item, then the change is reported and broadcast as 1
                    // (liked) or 0 with the image id.
                    mImageList.get(mLikePosition).setLikeFlag(data.get(0).getLikeFlag());
                    mImageList.get(mLikePosition).setLikeTotal(data.get(0).getLikeTotal()); //喜欢总数同步更新
                    $(PictureLivePresenter.class).actionPost("1", albumId, data.get(0).getId());
                    //发送喜欢状态变化事件
                    EventManager.send(MyEvent.Like_Status_Change, new LikeAndCollectRequest("1".equals(data.get(0).getLikeFlag()) ? 1 : 0, mImageList.get(mLikePosition).getId(), 2000));
                }
            }

            // On both paths batch state is reset, so the select-all and add-like buttons are
            // turned off and the selection is emptied.
            if (mAlbumSelectedListener != null) {
                mAlbumSelectedListener.changeAllSelectedBtStatus(false);
                mAlbumSelectedListener.changeAddLikeBtStatus(false);
            }
            mSelectedItems.clear();

            // This runs on both paths once a single like has been tapped. The batch path has
            // already repainted the whole list above.
            if (mLikePosition != null) {
                $(CommonAdapter.class).notifyItemChanged(mLikePosition);
            }

        }

        return super.onBind(tag, request, requestBindInfo, response, responseExt, isSuccess);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Move, delete, add and sort events carry a sub-album id, and only a match with this
        // fragment's sub-album reloads from page 1.
        if (event.isIt(PictureLiveEvent.Move_Album_Image) || event.isIt(PictureLiveEvent.Delete_Album_Image) || event.isIt(PictureLiveEvent.Add_Album_Image) || event.isIt(PictureLiveEvent.Sort_Album_Image)) {
            if (event.getData() instanceof String) {
                String subAlbumIds = (String) event.getData();
                if (subAlbumId.equals(subAlbumIds)) {
                    refreshData();
                }
            }
        } else if (event.isIt(PictureLiveEvent.Face_Information_Display_Collect)) {
            // This event carries an adapter position to redraw.
            Integer integer = (Integer) event.getData();
            $(CommonAdapter.class).notifyItemChanged(integer);
        }
    }

    //重新加载第一页数据
    private void refreshData() {
        mPage = 1;
        $(PictureLivePresenter.class).getSubAlbumImage(albumId, subAlbumId, mPage, mPageSize);
    }

    /**
     * 切换九宫/单排布局
     */
    public void switchLayoutType(boolean isCell) {
        // Guard for calls made before initLayout has created the layout manager.
        if (mStaggeredGridLayoutManager == null) {
            return;
        }
        mIsCell = isCell;
        // Every loaded item gets the new cell flag, because the item view reads its layout mode
        // from the item.
        setListStates(mImageList);
        if (mIsCell) {
            mStaggeredGridLayoutManager.setSpanCount(3);
        } else {
            mStaggeredGridLayoutManager.setSpanCount(2);
        }
        $(CommonAdapter.class).notifyDataSetChanged();
        // The count label is recomputed after a delay, once the new span count has been laid out.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateLastVisibleItemPositions();
            }
        }, 1000);

    }

    /**
     * 设置单/九宫模式状态
     */
    private void setListStates(List<PictureLiveAlbumImageInfo> imageList) {
        // A page without a list is skipped.
        if (imageList == null) {
            return;
        }
        for (PictureLiveAlbumImageInfo imageInfo : imageList) {
            imageInfo.setCell(mIsCell);
            imageInfo.setOfficialPicture(isOfficialPicture);
            imageInfo.setOperationMode(mIsOperationMode);
            // This reapplies select-all to newly loaded pages and on mode switches. onBind adds
            // newly loaded pages to mSelectedItems during select-all.
            imageInfo.setSelected(mIsSelectAll);
        }
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The label is refreshed on every state change, and the value is also passed to the
            // listener.
            int count = updateLastVisibleItemPositions();
            // Recomputing column assignments and decorations on each state change keeps items in
            // their columns and keeps the per-column spacing correct.
            mStaggeredGridLayoutManager.invalidateSpanAssignments();//防止左右跳动
            f(R.id.rv_album, RecyclerView.class).invalidateItemDecorations();

            if (mStateChangedListener == null) {
                return;
            }
            // Anything other than idle, including dragging, is reported as settling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_IDLE,count);
            } else {
                mStateChangedListener.onScrollStateChangedListener(RecyclerView.SCROLL_STATE_SETTLING, count);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


        }
    };

    /**
     * 批量操作设置遮罩
     */
    public void setFragmentBatchOperation(boolean isOperationMode) {
        LogUtils.d("setFragmentBatchOperation", " " + isOperationMode);
        // The new mode is stamped onto every item; setListStates also resets each item's selection
        // to the select-all flag.
        mIsOperationMode = isOperationMode;
        setListStates(mImageList);
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 自定义全选/取消全选
     */
    public void setImageSelectStatus(boolean isSelect) {
        // Selects or clears every loaded image, then sets the add-like button the same way
        // setSelected does: on if any image has like flag "0".
        for (PictureLiveAlbumImageInfo info : mImageList) {
            info.setSelected(isSelect);
        }
        if (isSelect) {
            for (PictureLiveAlbumImageInfo albumImageInfo : mImageList) {//所有选择中是否有未喜欢
                if ("0".equals(albumImageInfo.getLikeFlag())) {
                    mAlbumSelectedListener.changeAddLikeBtStatus(true);
                    break;
                } else {
                    mAlbumSelectedListener.changeAddLikeBtStatus(false);
                }
            }
            // The selection is cleared first, so items that were already tapped into it are not
            // added a second time.
            mSelectedItems.clear();
            mSelectedItems.addAll(mImageList);
        } else {
            mSelectedItems.clear();
            mAlbumSelectedListener.changeAddLikeBtStatus(false);
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    public void setAlbumSelectedListener(PictureLiveAlbumSelectedListener listener) {
        mAlbumSelectedListener = listener;
    }

    /**
     * 添加到我的喜欢
     */
    public void addMyLike() {
        // Routes the coming like response to the batch path in onBind.
        mIsAddMyLikeEvent = true;
        mImageIds = "";
        getImageIds();
        // Builds ids like "a,b,c"; the first index overwrites whatever getImageIds left, so the
        // result is the same joined string.
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (i == 0) {
                mImageIds = mSelectedItems.get(i).getId();
            } else {
                mImageIds += ("," + mSelectedItems.get(i).getId());
            }
        }
        // A batch request is always "like"; images already liked are sent along with the rest.
        imageLike(mImageIds, "1");
    }

    private void getImageIds() {
        // The string is built by assignment at index 0, so callers reset mImageIds first; with no
        // selection it stays as the caller left it.
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (i == 0) {
                mImageIds = mSelectedItems.get(i).getId();
            } else {
                mImageIds += ("," + mSelectedItems.get(i).getId());
            }
        }
    }

    public void selectAll(boolean isSelectAll) {
        // Stored before the items are updated, so pages that arrive later are selected too.
        mIsSelectAll = isSelectAll;
        setImageSelectStatus(isSelectAll);
    }


    public void scrollTop() {
        f(R.id.rv_album, RecyclerView.class).scrollToPosition(0);
    }

    /**
     * 更新当前屏幕中最后一个Item的position
     */
    private int updateLastVisibleItemPositions() {
        int count = f(R.id.rv_album, RecyclerView.class).getChildCount();
        // With no child views nothing is on screen, and the label is left as is.
        if (count > 0) {
            int totalCount = 0;
            try {

                // Sized for three columns; in two-column mode only index 1 is read.
                int[] firstCompletelyVisibleItemPositions = {-1, -1, -1};

                firstCompletelyVisibleItemPositions = mStaggeredGridLayoutManager.findLastVisibleItemPositions(firstCompletelyVisibleItemPositions);
                if (mIsCell) {
                    // In grid mode the last column's last visible position plus one is shown.
                    // Example: last positions {30, 31, 32} with 120 rows gives "33/120".
                    totalCount = firstCompletelyVisibleItemPositions[firstCompletelyVisibleItemPositions.length - 1] + 1;
                } else {
                    totalCount = firstCompletelyVisibleItemPositions[1] + 1;
                }
                $(R.id.tv_count).text(totalCount + "/" + mTotalCount);
            } catch (Exception e) {
                LogUtils.e("firstCompletelyVisibleItemPositions", e.getMessage());
            }

            return totalCount;
        }
        return 0;
    }

    /**
     * 保存相册
     */
    public void saveAlbum() {
        List<String> listImage = new ArrayList<>();
        mImageIds = "";
        // Downloads use each selected image's original image address; the ids are kept for the
        // report once the download completes.
        for (PictureLiveAlbumImageInfo image : mSelectedItems) {
            listImage.add(image.getOriginImg());
        }
        getImageIds();
        // The progress dialog opens at 0% before any download callback arrives.
        $(CommonLoadingDialog.class).setTips("已下载：" + 0 + "%").show();
        PicDownloadManager.downloadImages(listImage, getActivity(), new PicDownloadManager.DownloadCallback() {
            @Override
            public void onSuccess(int count) {
                // Progress is the downloaded count over the selected count, rounded to two
                // decimals. For example, 2 of 3 gives 0.666…, formatted as "0.67", which shows as
                // 67%. Only an exact 1.00 reaches 100 and closes the dialog. If nothing is
                // selected, the division gives NaN, which formats and parses as NaN.
                double ratio = (double) count / (double) mSelectedItems.size();
                DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
                double result = Double.parseDouble(decimalFormat.format(ratio));
                // The callback is not assumed to run on the main thread, so the dialog and list
                // updates are posted to the UI thread. If the fragment is detached by then,
                // getActivity() is null and the update is skipped.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = (int) (result * 100);
                        // Only at 100% is the dialog closed, the selection cleared everywhere and
                        // action "3" reported with the saved ids.
                        if (progress == 100) {
                            $(CommonLoadingDialog.class).setTips("已下载：" + progress + "%").dismiss();
                            mAlbumSelectedListener.changeAllSelectedBtStatus(false);
                            setImageSelectStatus(false);
                            mSelectedItems.clear();
                            $(PictureLivePresenter.class).actionPost("3", albumId, mImageIds);
                        } else {
                            $(CommonLoadingDialog.class).setTips("已下载：" + (int) (result * 100) + "%");
                        }

                    }
                });
            }

            @Override
            public void onFailure() {
                // A failure closes the dialog and shows a toast; the selection stays as it was.
                Activity activity = getActivity();
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonLoadingDialog.class).dismiss();
                        ToastUtils.showToast("下载失败");
                    }
                });
            }
        });
    }


    public void setOnScrollStateChangedListener(OnScrollStateChangedListener listner){
        mStateChangedListener = listner;
    }

}
