/*
 * Shows a paged two-column grid of the images matched to one face result in an album. From it the
 * user can like single images, or batch-select images to add them to likes or download them. Pages
 * are requested from the presenter's getFaceSampleImg and come back through onBind under the tag
 * Get_Face_Sample_Img, which appends them to mImageList and hands the list to the shared
 * CommonAdapter. Batch mode, select-all and selection live both as activity flags and as flags on
 * each image, while mSelectedItems holds the images chosen for the like and save actions. Button
 * looks change only through the PictureLiveAlbumSelectedListener that initEvent registers, and the
 * selection code calls it without a null check.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.PictureLiveAlbumSelectedListener;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveImageLikeRequest;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.dialog.CommonLoadingDialog;
import net.vellarex.club.commonysh.manager.PicDownloadManager;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveFaceInformationDisplayView;

import org.greenrobot.eventbus.Subscribe;

/**
 * 面部信息展示界面
 */
public class PictureLiveFaceInformationDisplayActivity extends BaseActivity<CommonHolder> {
    private String mAlbumId;
    private String mFaceResultId;
    private String mCountFace;
    private AppRefreshLayout mAlr;
    /**
     * Next page to request, starting at 1. It advances only when a reply returns a full page of
     * mPageSize items.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 20;
    /**
     * Every image loaded so far, in page order. Adapter positions index into this list.
     */
    private List<PictureLiveAlbumImageInfo> mImageList = new ArrayList<>();
    private StaggeredGridLayoutManager mStaggeredGridLayoutManager;
    private List<PictureLiveAlbumImageInfo> mSelectedItems = new ArrayList<>();
    /**
     * Always true here. It is copied onto each loaded item by setListStates.
     */
    private boolean mIsCell = true;
    private boolean mIsOperationMode = false;
    /**
     * Adapter position of the last single like tap. A single-like reply writes its result back to
     * this row.
     */
    private Integer mLikePosition = null;
    /**
     * Comma-joined ids of the selected images; ids a, b and c give "a,b,c".
     */
    private String mImageIds;
    /**
     * True while a batch like is pending, so the Image_Like reply updates every selected item
     * instead of the single row at mLikePosition.
     */
    private boolean mIsAddMyLikeEvent = false;
    private boolean mIsSelectAll = false;
    private PictureLiveAlbumSelectedListener mAlbumSelectedListener;

    /**
     * Asks for page mPage. It was already advanced by the last full reply, so no increment happens
     * here.
     */
    private OnLoadMoreListener onLoadMoreListener = new OnLoadMoreListener() {
        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            $(PictureLivePresenter.class).getFaceSampleImg(mAlbumId, mFaceResultId, mPage, mPageSize);
        }
    };

    private OnRefreshListener onRefreshListener = new OnRefreshListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Resetting to page 1 makes the reply replace the list. Load-more is turned back on
            // here, since the album may have grown since a short page was seen.
            mPage = 1;
            mAlr.setEnableLoadMore(true);
            $(PictureLivePresenter.class).getFaceSampleImg(mAlbumId, mFaceResultId, mPage, mPageSize);
        }
    };

    /**
     * Updates the bottom-bar buttons. The selection code calls it through mAlbumSelectedListener,
     * not directly.
     */
    private PictureLiveAlbumSelectedListener albumSelectedListener = new PictureLiveAlbumSelectedListener() {
        @Override
        public void changeAllSelectedBtStatus(boolean enabled) {
            // Keeps the flag in step with the label, so the next tap on select-all toggles from
            // the state shown.
            mIsSelectAll = enabled;
            $(R.id.tv_select_all)
                    .text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
            f(R.id.tv_select_all, TextView.class)
                    .setCompoundDrawablesWithIntrinsicBounds(null, mIsSelectAll ? ResUtils.getDrawable(R.drawable.picturelive_ic_selected_v2) : ResUtils.getDrawable(R.drawable.picturelive_ic_unselected_v2), null, null);
        }

        @Override
        public void changeAddLikeBtStatus(boolean enabled) {
            // A disabled add-like button also gets the grey text colour and the plain icon.
            $(R.id.tv_add_like).isEnabled(enabled).textColor(ResUtils.getColor(enabled ? R.color.text_1 : R.color.black_99222222));
            f(R.id.tv_add_like, TextView.class)
                    .setCompoundDrawablesWithIntrinsicBounds(null, enabled ? ResUtils.getDrawable(R.drawable.picturelive_ic_add_like_face) : ResUtils.getDrawable(R.drawable.picturelive_ic_add_like_face_normal), null, null);
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.picturelive_activity_face_information_display;
    }

    @Override
    public void initLayout() {
        // The refresh layout is kept in a field, since the listeners and onBind end refresh and
        // toggle load-more on it.
        mAlr = f(R.id.arl_root, AppRefreshLayout.class);
        // 布局面板
        mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Two columns laid out vertically, with GAP_HANDLING_NONE so columns are not rearranged to
        // close gaps while scrolling.
        mStaggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        $(R.id.rv).layoutManager(mStaggeredGridLayoutManager).adapter($(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(2, (int)ResUtils.dpToPx(12), false));
        // With no item animator, notifyItemChanged redraws a row without the change animation.
        f(R.id.rv, RecyclerView.class).setItemAnimator(null);
        $(CommonAdapter.class).layout(PictureLiveFaceInformationDisplayView.class);
    }

    @Override
    public void initData() {
        // With no intent, nothing is requested and the title keeps its layout text.
        Intent intent = getIntent();
        if (intent != null) {
            mAlbumId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            mFaceResultId = intent.getStringExtra(PictureLiveIntent.Face_Result_Id);
            mCountFace = intent.getStringExtra(PictureLiveIntent.Count_Face);
            $(PictureLivePresenter.class).getFaceSampleImg(mAlbumId, mFaceResultId, mPage, mPageSize);
            // The title is filled with the face count string passed in by the caller.
            f(R.id.nbv_bar, NavBarView.class).setCenterText(ResUtils.getString(R.string.common_face_information_display_count, mCountFace));
        }
    }

    @Override
    public void initEvent() {
        mAlr.setOnLoadMoreListener(onLoadMoreListener);
        mAlr.setOnRefreshListener(onRefreshListener);

        // Only the like icon and the shade overlay report child clicks. Other taps reach
        // onClickItemView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.iv_like, R.id.v_shade);
        $(R.id.tv_add_like).listener(this);
        $(R.id.cb_save).listener(this);
        $(R.id.tv_select_all).listener(this);
        $(R.id.tv_batch_operation).listener(this);

        $(CommonAdapter.class).setOnItemListeners();

        // Must run before any selection change, because setSelected and setImageSelectStatus call
        // mAlbumSelectedListener without a null check.
        setAlbumSelectedListener(albumSelectedListener);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, view, adapter, listView);
        PictureLiveAlbumImageInfo imageInfo = (PictureLiveAlbumImageInfo) item;
        // In batch mode a tap toggles selection. Otherwise it opens the viewer on the full loaded
        // list at the tapped position.
        if (mIsOperationMode) {
            setSelected(position, imageInfo);
        }else{
            $(PictureLiveViewImageDialog.class).setIsPictureLive(true)
                    .setImageList(mImageList, position, mAlbumId).show();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        int viewId = view.getId();
        PictureLiveAlbumImageInfo imageInfo = (PictureLiveAlbumImageInfo) item;
        if (R.id.iv_like == viewId) {// 点赞
            // The position is stored so the reply, which carries no position, can find the row to
            // update.
            mLikePosition = position;
            // Sends the opposite of the current flag: a liked image ("1") sends "0" to unlike, and
            // any other value sends "1".
            String status = "1".equals(imageInfo.getLikeFlag()) ? "0" : "1";
            boolean isCollect = "1".equals(imageInfo.getLikeFlag());
            imageInfo.setLikeImg(null);
            imageLike(imageInfo.getId(), status);
        } else if(R.id.v_shade == viewId){
            // The shade covers the cell in batch mode, so tapping it toggles selection like a cell
            // tap.
            setSelected(position, imageInfo);
        }
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The event data is the adapter position of the image whose like state changed elsewhere.
        // Only that row is redrawn.
        if (event.isIt(PictureLiveEvent.Face_Information_Display_Collect)) {
            Integer position = (Integer) event.getData();
            $(CommonAdapter.class).notifyItemChanged(position);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.tv_batch_operation == id) {
            // Entering or leaving batch mode re-flags every loaded item, and the bottom bar with
            // select-all, add-like and save shows only in batch mode.
            mIsOperationMode = !mIsOperationMode;
            $(R.id.tv_batch_operation)
                    .text(ResUtils.getString(mIsOperationMode ?
                            R.string.common_cancel_batch_operation : R.string.common_batch_operation));
            setBatchOperation(mIsOperationMode);
            $(R.id.cl_bottom).visible(mIsOperationMode);
        } else if (R.id.tv_select_all == id) {
            // The label and icon are set here directly, since selectAll itself changes only the
            // items and the add-like button.
            mIsSelectAll = !mIsSelectAll;
            selectAll(mIsSelectAll);
            $(R.id.tv_select_all)
                    .text(ResUtils.getString(mIsSelectAll ? R.string.common_unselect_all : R.string.common_select_all));
            f(R.id.tv_select_all, TextView.class)
                    .setCompoundDrawablesWithIntrinsicBounds(null, mIsSelectAll ? ResUtils.getDrawable(R.drawable.picturelive_ic_selected_v2) : ResUtils.getDrawable(R.drawable.picturelive_ic_unselected_v2), null, null);
        } else if (R.id.tv_add_like == id) {
            addMyLike();
        } else if (R.id.cb_save == id) {
            // The click log gets "2" and the selection size. addMyLike sends "1" for the like
            // action.
            PictureLiveLogUtils.sendT185ClickLog("2", mSelectedItems.size());
            saveAlbum();
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object sourceData, Object extra, boolean success) {
        // Both refresh and load-more are finished on any reply under this tag, so neither spinner
        // is left running when the data is missing.
        if ("Get_Face_Sample_Img".equals(tag)) {
            mAlr.finishLoadMore();
            mAlr.finishRefresh();
            if (sourceData instanceof PictureLiveAlbumListInfo) {
                PictureLiveAlbumListInfo listInfo = (PictureLiveAlbumListInfo) sourceData;
                // A page-1 reply, from the first load or a refresh, replaces the list. The
                // selection is dropped only under select-all, because it is rebuilt from the new
                // items below.
                if (mPage == 1) {
                    mImageList.clear();
                    if (mIsSelectAll) {
                        mSelectedItems.clear();
                    }
                }
                if (listInfo.getList() != null) {
                    // With 45 images, pages 1 and 2 return 20 each and mPage becomes 3. Page 3
                    // returns 5, so load-more is turned off.
                    if (listInfo.getList().size() == mPageSize) {
                        mPage += 1;
                    } else {
                        mAlr.setEnableLoadMore(false);
                    }
                    // New items take the current cell, batch mode and select-all flags, so rows
                    // loaded during select-all appear selected and are added to mSelectedItems.
                    setListStates(listInfo.getList());
                    if (mIsSelectAll) {
                        mSelectedItems.addAll(listInfo.getList());
                    }
                    mImageList.addAll(listInfo.getList());
                    // The adapter gets the whole accumulated list again, not just the new page.
                    $(CommonAdapter.class).setItems(mImageList);
                } else {
                    mAlr.setEnableLoadMore(false);
                }
            }
        } else if ("Image_Like".equals(tag) && sourceData instanceof List) {
            List<PictureLiveAlbumImageInfo> list = (List<PictureLiveAlbumImageInfo>) sourceData;
            // For a batch like, each selected item is marked liked and unselected locally from the
            // request, not from the reply contents.
            if (mIsAddMyLikeEvent) {
                for (PictureLiveAlbumImageInfo info : mSelectedItems) {
                    info.setSelected(false);
                    info.setLikeFlag("1");
                }
                mIsAddMyLikeEvent = false;
            } else {
                // For a single like, the first returned item supplies the new flag and total for
                // the row at mLikePosition.
                if (list.size() > 0) {
                    mImageList.get(mLikePosition).setLikeFlag(list.get(0).getLikeFlag());
                    mImageList.get(mLikePosition).setLikeTotal(list.get(0).getLikeTotal());
                }
            }

            // Either way, the selection ends: select-all and add-like are reset, mSelectedItems is
            // emptied, and the whole grid is redrawn.
            if (mAlbumSelectedListener != null) {
                mAlbumSelectedListener.changeAllSelectedBtStatus(false);
                mAlbumSelectedListener.changeAddLikeBtStatus(false);
            }
            mSelectedItems.clear();
            $(CommonAdapter.class).notifyDataSetChanged();
        }
        return super.onBind(tag, sender, bindInfo, sourceData, extra, success);
    }

    /**
     * 设置选择/取消选择
     * @param position 列表位置
     * @param imageInfo 图片信息
     */
    private void setSelected(int position, PictureLiveAlbumImageInfo imageInfo) {
        // Items not flagged for batch mode ignore selection taps.
        if (!imageInfo.isOperationMode()) {
            return;
        }
        imageInfo.setSelected(!imageInfo.isSelected());
        if (imageInfo.isSelected()) {
            mSelectedItems.add(imageInfo);
        } else {
            mSelectedItems.remove(imageInfo);
        }
        // Add-like is enabled when any selected image has flag "0". With flags ["1","0"], the
        // first pass disables it and the second enables it and stops; an empty selection skips the
        // loop, so the line before disables it.
        if (mSelectedItems.size() == 0) {
            mAlbumSelectedListener.changeAddLikeBtStatus(false);
        }
        for (PictureLiveAlbumImageInfo info : mSelectedItems) {
            if ("0".equals(info.getLikeFlag())) {
                mAlbumSelectedListener.changeAddLikeBtStatus(true);
                break;
            } else {
                mAlbumSelectedListener.changeAddLikeBtStatus(false);
            }
        }
        $(CommonAdapter.class).notifyItemChanged(position);
    }

    /**
     * 图片点赞/取消点赞
     *
     * @param id 图片id
     * @param status 点赞状态（1：点赞；0：取消点赞）
     */
    private void imageLike(String id, String status) {
        // The id may be a single id or the comma-joined list built by addMyLike.
        PictureLiveImageLikeRequest request = new PictureLiveImageLikeRequest(id, status);
        $(PictureLivePresenter.class).imageLike(request);
    }

    /**
     * 设置item状态
     *
     * @param list 原始数据
     */
    private void setListStates(List<PictureLiveAlbumImageInfo> list) {
        // Every item gets the current cell and batch flags, and its selected flag is reset to the
        // select-all state.
        if (list == null) return;
        for (PictureLiveAlbumImageInfo info : list) {
            info.setCell(mIsCell);
            info.setOperationMode(mIsOperationMode);
            info.setSelected(mIsSelectAll);
        }
    }

    /*===================================================批量操作======================================================*/

    /**
     * 批量操作模式
     *
     * @param isOperationMode 是否批量操作模式
     */
    public void setBatchOperation(boolean isOperationMode) {
        LogUtils.d("setBatchOperation", " " + isOperationMode);
        this.mIsOperationMode = isOperationMode;
        // Only items already loaded are re-flagged here. Later pages get the same flags in onBind.
        setListStates(mImageList);
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置图片选择状态
     *
     * @param isSelected 图片选择状态
     */
    public void setImageSelectStatus(boolean isSelected) {
        // Every loaded item takes the new selected flag, and the whole grid is redrawn at the end.
        for (PictureLiveAlbumImageInfo info : mImageList) {
            info.setSelected(isSelected);
        }
        if (isSelected) {
            // Same rule as setSelected: add-like is enabled if any loaded image still has flag
            // "0".
            for (PictureLiveAlbumImageInfo info : mImageList) {
                if ("0".equals(info.getLikeFlag())) {
                    mAlbumSelectedListener.changeAddLikeBtStatus(true);
                    break;
                } else {
                    mAlbumSelectedListener.changeAddLikeBtStatus(false);
                }
            }
            // Select-all clears the selection first, then adds every loaded image once.
            mSelectedItems.clear();
            mSelectedItems.addAll(mImageList);
        } else {
            mSelectedItems.clear();
            mAlbumSelectedListener.changeAddLikeBtStatus(false);
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    public void setAlbumSelectedListener(PictureLiveAlbumSelectedListener albumSelectedListener) {
        mAlbumSelectedListener =  albumSelectedListener;
    }

    /**
     * 添加到我的喜欢
     */
    public void addMyLike() {
        // The flag is set before the empty check, so it stays set until the next Image_Like reply.
        mIsAddMyLikeEvent = true;
        mImageIds = "";
        if (mSelectedItems == null || mSelectedItems.size() == 0) {
            return;
        }
        getImageIds();
        // Joins the ids in selection order, e.g. selected ids 7 and 9 give "7,9".
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (i == 0) {
                mImageIds = mSelectedItems.get(i).getId();
            } else {
                mImageIds = mImageIds + "," + mSelectedItems.get(i).getId();
            }
        }
        PictureLiveLogUtils.sendT185ClickLog("1", mSelectedItems.size());
        imageLike(mImageIds, "1");
    }

    private void getImageIds() {
        for (int i = 0; i < mSelectedItems.size(); i++) {
            if (i == 0) {
                mImageIds = mSelectedItems.get(i).getId();
            } else {
                mImageIds = mImageIds + "," + mSelectedItems.get(i).getId();
            }
        }
    }

    /**
     * 全选/全不选
     * 
     * @param isSelectAll 是否全选
     */
    public void selectAll(boolean isSelectAll) {
        // The flag is kept so that pages loaded while select-all is on arrive selected and join
        // mSelectedItems in onBind.
        mIsSelectAll = isSelectAll;
        setImageSelectStatus(mIsSelectAll);
    }

    /**
     * 保存到相册
     */
    public void saveAlbum() {
        List<String> urls = new ArrayList<>();
        mImageIds = "";
        if (mSelectedItems == null || mSelectedItems.size() == 0) {
            ToastUtils.showToast(ResUtils.getString(R.string.common_select_pic_one_tips));
            return;
        }
        // The original-image URLs are downloaded in selection order.
        for (PictureLiveAlbumImageInfo info : mSelectedItems) {
            urls.add(info.getOriginImg());
        }
        getImageIds();
        // The loading dialog starts at 0% and is updated by each progress callback.
        $(CommonLoadingDialog.class).setTips("已下载：0%").show();
        PicDownloadManager.downloadImages(urls, this, new PicDownloadManager.DownloadCallback() {
            @Override
            public void onSuccess(int currentProgress) {
                // Progress is the finished count over the selection size, rounded to two places.
                // With 1 of 4 done, 0.25 formats as ".25", parses back to 0.25 and shows 25%.
                // Locale.US keeps the '.' separator so parseDouble accepts the text.
                double result = (double) currentProgress / (double) mSelectedItems.size();
                DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
                double finalResult = Double.parseDouble(decimalFormat.format(result));
                // The dialog and adapter are updated inside runOnUiThread, so they run on the main
                // thread whichever thread delivers the callback.
                PictureLiveFaceInformationDisplayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        int progress = (int) (finalResult * 100);
                        // Reaching 100% closes the dialog and clears the selection and the
                        // select-all button. Lower values only update the text.
                        if (progress == 100) {
                            $(CommonLoadingDialog.class).setTips("已下载：" + progress + "%").dismiss();
                            mAlbumSelectedListener.changeAllSelectedBtStatus(false);
                            setImageSelectStatus(false);
                            mSelectedItems.clear();
                        } else {
                            $(CommonLoadingDialog.class).setTips("已下载：" + progress + "%");
                        }
                    }
                });

            }

            @Override
            public void onFailure() {
                // On failure, the dialog closes and the selection is reset the same way as on
                // completion.
                PictureLiveFaceInformationDisplayActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        $(CommonLoadingDialog.class).dismiss();
                        mAlbumSelectedListener.changeAllSelectedBtStatus(false);
                        setImageSelectStatus(false);
                        mSelectedItems.clear();
                    }
                });
            }
        });
    }
}
