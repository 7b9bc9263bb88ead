/*
 * Drives an editable grid of a sub-album's images. Its first cell is an Integer placeholder for
 * adding images, and image entries fetched page by page from PictureLivePresenter follow it.
 * Selecting, setting a cover, changing audit status, deleting and dragging to reorder each send a
 * presenter request. Each result comes back through onBind under a command string, which updates
 * the adapter items, the selection list and the tracked image count, and reports to the optional
 * PictureLiveEditManagerListener. Fields such as mPosition and mManagerType carry a request's
 * context until its reply arrives.
 */
package net.vellarex.club.picturelive.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.common.widget.refresh.listener.OnRefreshLoadMoreListener2;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumListInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveCapacityByCkeyInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditDeleteImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumEditManagerImageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveAlbumSetCoverPageRequest;
import net.vellarex.club.commonpicturelive.request.PictureLiveSortImageRequest;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.listener.PictureLiveEditManagerListener;
import net.vellarex.club.picturelive.utils.PictureLiveLogUtils;
import net.vellarex.club.picturelive.widget.PictureLiveAddImageItemView;
import net.vellarex.club.picturelive.widget.PictureLiveEditImageItemView;

public class PictureLiveAlbumEditFragment extends BaseFragment<CommonHolder> {
    private AppRefreshLayout mArl;
    private String mAlbumId;
    private String mSubAlbumId;
    /**
     * Next page to request, starting at 1; it goes up only after a full page arrives, and refresh
     * resets it to 1.
     */
    private Integer mPage = 1;
    private Integer mPageSize = 20;
    /**
     * Selected images in tap order; requests build their ids from it and the reply handlers clear
     * it.
     */
    private List<PictureLiveAlbumImageInfo> mSelectedImageList = new ArrayList<>();
    /**
     * Total image count, seeded from page 1's totalRows, lowered by deletions and passed to the
     * listener.
     */
    private int mCurrentAlbumImageCount = 0;

    private String mCkey;
    private String mAlbumType;
    private String mManagerType;
    private PictureLiveEditManagerListener mEditManagerListener;
    /**
     * Adapter position of the last tapped child view; the Set_Cover_Page reply reads it to find
     * the new cover, so it means whichever cell was tapped most recently when the reply arrives.
     */
    private int mPosition;
    private String actionType;

    /**
     * Last drag step recorded by onMove; 0 means no step was recorded, since position 0 holds the
     * add cell.
     */
    private int mNewPosition, mOldPosition;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_album_edit;
    }

    @Override
    public void initLayout() {
        mArl = f(R.id.arl_root, AppRefreshLayout.class);
        $(R.id.rv_album).gridManager(true, 3).adapter($(CommonAdapter.class)).itemTouchHelper(mItemTouchHelper, true);
        // View type 1 maps to the image cell and 2 to the add cell; mOnGetDefItemViewTypeListener
        // assigns these types by the entry's class.
        $(CommonAdapter.class).layout(PictureLiveEditImageItemView.class, 1).layout(PictureLiveAddImageItemView.class, 2).setOnGetItemViewTypeListener(mOnGetDefItemViewTypeListener);

    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (bundle != null) {
            mAlbumId = bundle.getString(PictureLiveIntent.Album_Id);
            mSubAlbumId = bundle.getString(PictureLiveIntent.Sub_Album_Id);
        }
        // Added before the first page loads so it sits at index 0; the page-1 reply rebuilds it
        // after clearing the adapter.
        addImageItem();
        $(PictureLivePresenter.class).managerSubAlbumImagelist(mAlbumId, mSubAlbumId, mPage, mPageSize);
    }

    private void addImageItem() {
        // The Integer entry marks the add cell; handlers test only its class, never its value.
        $(CommonAdapter.class).addItem(1);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        // Clicks on the cover label and check box go to onClickItemChildView.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_current_cover, R.id.iv_check);
        mArl.setOnRefreshLoadMoreListener2(mMoreListener);
    }

    @Override
    public boolean onBind(String cmd, Object tag, NetWorkBindInfo<?> info, Object data1, Object data2, boolean isOk) {
        if ("Manager_Album_Image_List".equals(cmd)) {
            // A page-1 reply (first load or refresh) rebuilds the list from scratch: the adapter
            // is emptied, the selection dropped and the add cell restored before any images are
            // appended.
            mArl.finishLoadMore();
            if (mPage == 1) {
                mArl.finishRefresh();
                $(CommonAdapter.class).clear();
                mSelectedImageList.clear();
                addImageItem();
            }
            if (data1 instanceof PictureLiveAlbumListInfo) {
                PictureLiveAlbumListInfo albumListInfo = (PictureLiveAlbumListInfo) data1;
                List<PictureLiveAlbumImageInfo> list = albumListInfo.getList();
                if (mPage == 1) {
                    // Only page 1 carries the total that seeds mCurrentAlbumImageCount; this check
                    // runs before mPage is advanced below.
                    mCurrentAlbumImageCount = albumListInfo.getTotalRows();
                    if (mEditManagerListener != null) {
                        mEditManagerListener.updateAlbumImageCount(mCurrentAlbumImageCount);
                    }
                }

                if (list != null && list.size() > 0) {
                    // A full page means more may follow, so the page advances; a short or empty
                    // page turns load-more off. With 45 images and a page size of 20, two replies
                    // of 20 move mPage to 3, then a reply of 5 ends loading.
                    if (list.size() == mPageSize) {
                        mPage++;
                    } else {
                        mArl.setEnableLoadMore(false);
                    }
                    $(CommonAdapter.class).addItems(list);
                } else {
                    mArl.setEnableLoadMore(false);
                }
            }

        } else if ("Set_Cover_Page".equals(cmd)) {
            if (isOk) {
                // Read before the loop; the cell at mPosition becomes the new cover.
                PictureLiveAlbumImageInfo albumImageInfo = (PictureLiveAlbumImageInfo) $(CommonAdapter.class).getItem(mPosition);
                // Resets only the first item whose useType is "1", the previous cover, and stops
                // there.
                for (int i = 0; i < $(CommonAdapter.class).getItems().size(); i++) {
                    Object obj = $(CommonAdapter.class).getItem(i);
                    if (obj instanceof PictureLiveAlbumImageInfo) {
                        PictureLiveAlbumImageInfo item = ((PictureLiveAlbumImageInfo) obj);
                        if ("1".equals(item.getUseType())) {
                            item.setUseType("0");
                            item.setSelected(false);
                            break;
                        }
                    }
                }
                // The selection is dropped too, so no image flag stays selected after the cover
                // change.
                for (int i = 0; i < mSelectedImageList.size(); i++) {
                    mSelectedImageList.get(i).setSelected(false);
                }
                mSelectedImageList.clear();
                if (mEditManagerListener != null) {
                    mEditManagerListener.setCover(albumImageInfo.getMiddleImg());
                }
                // Set after the reset loop, so if the tapped image was already the cover, the
                // loop's reset of it is undone here.
                albumImageInfo.setUseType("1");
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        } else if ("Manager_Open".equals(cmd)) {
            if (isOk) {
                ToastUtils.showToast(ResUtils.getString(R.string.common_operation_success));
                // managerImages stored mManagerType when the request went out, so each selected
                // image takes the requested status.
                for (PictureLiveAlbumImageInfo item : mSelectedImageList) {
                    item.setAuditStatus(mManagerType);
                    item.setSelected(false);
                }
                mSelectedImageList.clear();
                $(CommonAdapter.class).notifyDataSetChanged();
            }
        } else if ("Image_Delete".equals(cmd)) {
            if (isOk) {
                // The selection size is the number deleted, so it is subtracted before the list is
                // cleared; the sub-album id is then broadcast through EventManager.
                mCurrentAlbumImageCount = mCurrentAlbumImageCount - mSelectedImageList.size();
                $(CommonAdapter.class).removeItems(mSelectedImageList);
                EventManager.send(PictureLiveEvent.Delete_Album_Image, mSubAlbumId);
                if (mEditManagerListener != null) {
                    mEditManagerListener.onDeleted(mCurrentAlbumImageCount);
                }
                mSelectedImageList.clear();
            }
        } else if ("Sort_Image".equals(cmd)) {
            if (isOk) {
                EventManager.send(PictureLiveEvent.Sort_Album_Image, mSubAlbumId);
            }
        } else if (cmd.equals("Get_Capacity_By_Ckey")) {
            if (data1 instanceof PictureLiveCapacityByCkeyInfo) {
                PictureLiveCapacityByCkeyInfo info1 = (PictureLiveCapacityByCkeyInfo) data1;
                // Action status "1" opens the beauty screen, passing an empty string when there is
                // no ckey; any other status, or a reply without the info object, only shows the
                // disabled toast.
                if ("1".equals(info1.getActionStatus())) {
                    PictureLiveLogUtils.sendT176ClickLog();
                    PictureLiveRouteUtil.goPictureLiveIntelligentBeautyImageActivity(getActivity(), mAlbumId, mSubAlbumId, TextUtils.isNull(mCkey) ? "" : mCkey);
                } else {
                    ToastUtils.showToast(ResUtils.getString(R.string.common_picturelive_disabled));
                }
            } else
                ToastUtils.showToast(ResUtils.getString(R.string.common_picturelive_disabled));
        }

        return super.onBind(cmd, tag, info, data1, data2, isOk);
    }

    @Override
    public void onClickItemView(int position, Object entry, int viewType, View view, Object adapter, View listView) {
        super.onClickItemView(position, entry, viewType, view, adapter, listView);
        // An Integer entry is the add cell. Album type "2" first asks the presenter for capacity,
        // and that reply opens the next screen; type "1" checks storage permission first; any
        // other type, including an unset one, does nothing.
        if (entry instanceof Integer) {
            if ("2".equals(mAlbumType)) {
                $(PictureLivePresenter.class).getCapacityByCkey(TextUtils.isNull(mCkey) ? "" : mCkey);
            } else if ("1".equals(mAlbumType)) {
                $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object entry, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, entry, viewType, view, adapter, listView);
        int id = view.getId();
        mPosition = position;
        PictureLiveAlbumImageInfo albumImageInfo = (PictureLiveAlbumImageInfo) entry;
        if (R.id.iv_check == id) {
            // The current cover can never enter the selection, which keeps it out of delete and
            // manage requests.
            if ("1".equals(albumImageInfo.getUseType())) {
                ToastUtils.showToast("封面图不可选中");
                return;
            }
            // The flag and mSelectedImageList stay in step: a selected entry is added and a
            // deselected one removed.
            albumImageInfo.setSelected(!albumImageInfo.isSelected());
            if (albumImageInfo.isSelected()) {
                mSelectedImageList.add(albumImageInfo);
            } else {
                mSelectedImageList.remove(albumImageInfo);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        } else if (R.id.tv_current_cover == id) {
            // An image whose audit status is "0" cannot become the cover; otherwise the request
            // goes out and the Set_Cover_Page reply updates the grid.
            if ("0".equals(albumImageInfo.getAuditStatus())) {
                ToastUtils.showToast("图片未公开");
                return;
            }
            PictureLiveAlbumSetCoverPageRequest coverPageRequest = new PictureLiveAlbumSetCoverPageRequest("1", albumImageInfo.getId());
            $(PictureLivePresenter.class).coverPage(coverPageRequest);
        }
    }

    /**
     * ItemTouchHelper的回调接口
     */
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            //返回int表示监听哪些方向
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;//拖拽
            // Drag works in all four directions, and a swipe flag of 0 turns swiping off.
            int swipeFlags = 0;
            return makeMovementFlags(dragFlags, swipeFlags);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
            //拖动的时候一直回调此方法
            //拖到的目标位置
            int newPosition = target.getAdapterPosition();
            //被拖动item的位置
            int oldPosition = source.getAdapterPosition();
            // Moves happen only between two image cells, so the add cell at index 0 never moves or
            // is displaced. Adjacent swaps shift the cells in between by one: dragging from 2 to 5
            // swaps (2,3), (3,4), (4,5), leaving the dragged item at 5 and the former items 3 to 5
            // at 2 to 4.
            if ($(CommonAdapter.class).getItem(oldPosition) instanceof PictureLiveAlbumImageInfo && $(CommonAdapter.class).getItem(newPosition) instanceof PictureLiveAlbumImageInfo) {
                // Each step overwrites these fields, and each step's source is where the dragged
                // item now sits, so after the drag mNewPosition is its final position.
                mNewPosition = newPosition;
                mOldPosition = oldPosition;
                if (mOldPosition < mNewPosition) {
                    for (int i = mOldPosition; i < mNewPosition; i++) {
                        Collections.swap((List) $(CommonAdapter.class).getItems(), i, i + 1);
                    }


                } else {
                    for (int i = mOldPosition; i > mNewPosition; i--) {
                        Collections.swap((List) $(CommonAdapter.class).getItems(), i, i - 1);
                    }
                }
                $(CommonAdapter.class).notifyItemMoved(mOldPosition, mNewPosition);
                return true;
            }
            {
                return false;
            }
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
            super.onSelectedChanged(viewHolder, actionState);
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            /**
             * 在手指松开的时候回调这个方法
             */
            super.clearView(recyclerView, viewHolder);
            // Index 0 is the add cell, so a value of 0 means no valid drag was recorded. The
            // positions are reset after each release, so the sort request is built from the move
            // recorded during this drag.
            if (mOldPosition != 0 && mNewPosition != 0) {
                int itemCount = $(CommonAdapter.class).getItemCount();
                //从adapter里面得到移动Item对应的bean对象
                PictureLiveAlbumImageInfo moveBean = (PictureLiveAlbumImageInfo) $(CommonAdapter.class).getItem(mNewPosition);
                // The neighbour ids locate the moved image; "0" is used where it has no image to
                // the left (index 1, next to the add cell) or none to the right (the last index).
                // Dragging A from 1 to 3 in [add, A, B, C] gives [add, B, C, A], with left C and
                // right "0".
                String leftId = mNewPosition == 1 ? "0" : ((PictureLiveAlbumImageInfo) $(CommonAdapter.class).getItem(mNewPosition - 1)).getId();
                String rightId = mNewPosition + 1 == itemCount ? "0" : ((PictureLiveAlbumImageInfo) $(CommonAdapter.class).getItem(mNewPosition + 1)).getId();
                List<String> srcImageIds = new ArrayList<>();
                srcImageIds.add(moveBean.getId());
                PictureLiveSortImageRequest request = new PictureLiveSortImageRequest(mAlbumId, srcImageIds, leftId, rightId, mSubAlbumId);
                $(PictureLivePresenter.class).sortImage(request);
            }
            mOldPosition = 0;
            mNewPosition = 0;

        }
    });
    private OnRefreshLoadMoreListener2 mMoreListener = new OnRefreshLoadMoreListener2() {
        @Override
        public void onRefreshLoadMore(boolean isRefresh) {
            if (isRefresh) {
                // Refresh restarts at page 1 and turns load-more back on after a short page turned
                // it off; load-more requests mPage as the last reply left it.
                mPage = 1;
                mArl.setEnableLoadMore(true);
            }
            $(PictureLivePresenter.class).managerSubAlbumImagelist(mAlbumId, mSubAlbumId, mPage, mPageSize);
        }
    };

    /**
     * Supplies the key and album type read when the add cell is tapped; until this is called,
     * tapping the add cell does nothing.
     */
    public void setCkey(String ckey, String albumType) {
        mCkey = ckey;
        mAlbumType = albumType;
    }

    public void refreshImageList() {
        mPage = 1;
        // mArl is set in initLayout, so before the view exists only the page is reset and no
        // request is sent.
        if (mArl != null) {
            mArl.setEnableLoadMore(true);
            $(PictureLivePresenter.class).managerSubAlbumImagelist(mAlbumId, mSubAlbumId, mPage, mPageSize);
        }
    }

    public void setEditManagerListener(PictureLiveEditManagerListener editManagerListener) {
        mEditManagerListener = editManagerListener;
    }

    /**
     * 删除图片
     */
    public void deleteImage() {
        // Sends every selected id; the Image_Delete reply then removes those items and lowers the
        // count.
        $(LoadingProxy.class).show(false);
        PictureLiveAlbumEditDeleteImageRequest request = new PictureLiveAlbumEditDeleteImageRequest(getIdList());
        $(PictureLivePresenter.class).deleteImage(request);
    }

    /**
     * 管理图片
     */
    public void managerImages(String manageType) {
        // Stops before any request when there are no ids; mManagerType is stored only once a
        // request goes out, for the Manager_Open reply.
        if (TextUtils.isNull(getIds())) {
            ToastUtils.showToast("请选中您要管理的图片");
            return;
        }
        mManagerType = manageType;
        PictureLiveAlbumEditManagerImageRequest request = new PictureLiveAlbumEditManagerImageRequest(getIds(), manageType);
        $(PictureLivePresenter.class).managerImage(request);
    }

    private OnGetItemViewTypeListener mOnGetDefItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <DATA> int getItemViewType(int position, Object entry, CommonAdapter<DATA> adapter) {
            // Integer entries (the add cell) get type 2, images get type 1, and anything else gets
            // 0, which has no layout registered here.
            if (entry instanceof Integer) {
                return 2;
            } else if (entry instanceof PictureLiveAlbumImageInfo) {
                return 1;
            }
            return 0;
        }
    };

    public String getSubAlbumId() {
        return mSubAlbumId;
    }

    public String getIds() {
        // Joins the selected ids with commas in tap order; ids 7 and 9 give "7,9".
        String ids = "";
        for (int i = 0; i < mSelectedImageList.size(); i++) {
            if (TextUtils.isNull(ids)) {
                ids = mSelectedImageList.get(i).getId();
            } else {
                ids = ids + "," + mSelectedImageList.get(i).getId();
            }
        }
        return ids;
    }

    public List<String> getIdList() {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mSelectedImageList.size(); i++) {
            list.add(mSelectedImageList.get(i).getId());
        }
        return list;
    }

    public void removeItem() {
        // Removes the selected images locally without a request; the count drops by the selection
        // size before the list is cleared.
        $(CommonAdapter.class).removeItems(mSelectedImageList);
        mCurrentAlbumImageCount = mCurrentAlbumImageCount - mSelectedImageList.size();
        mSelectedImageList.clear();
    }

    /**
     * 获取相册图片数量
     */
    public int getAlbumImageSize() {
        // Page 1's total minus deletions, which can exceed the number of loaded cells while pages
        // remain.
        return mCurrentAlbumImageCount;
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Runs only once storage permission is granted; denial does nothing.
            PictureLiveLogUtils.sendT176ClickLog();
            MediaRouteUtil.goAlbumActivity(getActivity(), true, false, "Image", 20, 2081);
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };
}
