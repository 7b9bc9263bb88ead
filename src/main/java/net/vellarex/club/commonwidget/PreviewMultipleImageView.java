/*
 * An image picker grid kept in a PreviewMultipleImageAdapter whose item list mixes
 * PreviewImageInfo entries (the images) with the String mAdd (the add tile). initLayout maps
 * PreviewImageInfo to view type 1 and String to type 2 and attaches a drag helper. initData starts
 * the list as just the add tile. Tapping the add tile checks storage permission and, once it is
 * granted, calls the listener's onAddImage; the caller then passes paths to addImages. Deleting,
 * dragging and adding each end in changeImageList, which sends the current image URLs to the
 * listener.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonwidget.adapter.PreviewMultipleImageAdapter;
import net.vellarex.club.commonwidget.bean.PreviewImageInfo;
import net.vellarex.club.commonwidget.listener.OnPreviewMultipleImageClickListener;

public class PreviewMultipleImageView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The add-tile item itself; removeItem(mAdd) in addImages takes it out by this value.
     */
    private String mAdd = ResUtils.getString(R.string.common_preview_image_add_tips);
    private OnPreviewMultipleImageClickListener mOnPreviewMultipleImageClickListener;
    /**
     * Once a batch leaves nine images in an editable grid, addImages drops the add tile.
     */
    private final int maxCount = 9;
    /**
     * Set by each non-empty addImages call. While it is false, onMove refuses every drag step.
     */
    private boolean mEditable = true;
    private int mOldPosition;
    private int mNewPosition;
    /**
     * Only a grant reaches onAddImage; a denial is ignored.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (mOnPreviewMultipleImageClickListener != null)
                mOnPreviewMultipleImageClickListener.onAddImage();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }

    };
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // Drag is allowed in all four directions and the swipe flags are 0, so onSwiped is
            // never called.
            return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            if (!mEditable)
                return false;
            mNewPosition = target.getAdapterPosition();
            mOldPosition = viewHolder.getAdapterPosition();
            // Only image items may be dragged, and never onto the add tile. Either case returns
            // false and leaves the list unchanged.
            if (getHolder().$(PreviewMultipleImageAdapter.class).getItem(viewHolder.getAdapterPosition()) instanceof PreviewImageInfo) {
                if (getHolder().$(PreviewMultipleImageAdapter.class).getItem(mNewPosition) instanceof String) {
                    return false;
                }
            } else
                return false;

            // Adjacent swaps shift the item one slot at a time. Moving from 0 to 2 swaps (0,1)
            // then (1,2), so the dragged item lands at 2 and the two items it passed each move
            // back one slot.
            if (mOldPosition < mNewPosition) {
                for (int i = mOldPosition; i < mNewPosition; i++) {
                    Collections.swap(getHolder().$(PreviewMultipleImageAdapter.class).getItems(), i, i + 1);
                }
            } else {
                for (int i = mOldPosition; i > mNewPosition; i--) {
                    Collections.swap(getHolder().$(PreviewMultipleImageAdapter.class).getItems(), i, i - 1);
                }
            }

            getHolder().$(PreviewMultipleImageAdapter.class).notifyItemMoved(mOldPosition, mNewPosition);

            return true;
        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Runs when a drag ends, even if nothing moved, so the full refresh and the report
            // happen once per drag rather than once per step.
            getHolder().$(PreviewMultipleImageAdapter.class).notifyDataSetChanged();
            changeImageList();
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }
    });

    public PreviewMultipleImageView(Context context) {
        this(context, null);
    }

    public PreviewMultipleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreviewMultipleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化属性

        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_previeww_multiple_image_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).gridManager(true, 3)
                .adapter(getHolder().$(PreviewMultipleImageAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // Each tile gets 10 dp of space on its right and 12 dp below it.
                        outRect.right = (int) ResUtils.dpToPx(10);
                        outRect.bottom = (int) ResUtils.dpToPx(12);
                    }
                }).itemTouchHelper(itemTouchHelper, true);
        // The view types 1 and 2 here must match the numbers that mOnGetItemViewTypeListener
        // returns.
        getHolder().$(PreviewMultipleImageAdapter.class).layout(PreviewMultipleImageItemView.class, 1)
                .layout(PreviewMultipleImageAddView.class, 2)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Field initialisers run before any constructor body, so this listener is already set when the
     * constructor's init reaches initLayout, even though it is declared after that method.
     */
    private OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object info, CommonAdapter<T> adapter) {
            // Any item that is neither a PreviewImageInfo nor a String gets type 0, and no layout
            // is registered for type 0 here.
            if (info instanceof PreviewImageInfo) {
                return 1;
            } else if (info instanceof String) {
                return 2;
            } else
                return 0;
        }
    };

    @Override
    public void initEvent() {
        getHolder().$(PreviewMultipleImageAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The list starts as just [mAdd], so the add tile is the last item before any image
        // arrives.
        getHolder().$(PreviewMultipleImageAdapter.class).addItem(mAdd);
    }

    @Override
    public void onClickItemView(int position, Object info, int viewType, View clickView, Object adapter, View listView) {
        // Type 2 is the add tile; taps on images fall through with no action.
        if (viewType == 2) {
            mHolder.$(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    @Override
    public void onClickItemChildView(int position, Object info, int viewType, View clickView, Object adapter, View listView) {
        // Only the delete icon is handled; other child clicks are ignored.
        if (clickView.getId() == R.id.iv_delete) {
            removeImage(position);
        }
    }

    /**
     * If the last item is an image, the add tile had been removed, so it is appended again after
     * the delete: nine images with no tile become eight images plus the tile. Otherwise the tile
     * is already last and only the item is removed.
     */
    private void removeImage(int position) {
        int itemCount = getHolder().$(PreviewMultipleImageAdapter.class).getItemCount();
        if (getHolder().$(PreviewMultipleImageAdapter.class).getItem(itemCount - 1) instanceof PreviewImageInfo) {
            getHolder().$(PreviewMultipleImageAdapter.class).removeItem(position);
            getHolder().$(PreviewMultipleImageAdapter.class).addItem(mAdd);
        } else {
            getHolder().$(PreviewMultipleImageAdapter.class).removeItem(position);
        }
        changeImageList();
    }

    private void changeImageList() {
        // With no listener set, nothing is collected. The URL list is rebuilt from the adapter on
        // each call, in display order.
        if (mOnPreviewMultipleImageClickListener != null) {
            ArrayList<String> list = new ArrayList<>();
            ArrayList items = (ArrayList) getHolder().$(PreviewMultipleImageAdapter.class).getItems();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof PreviewImageInfo)
                    list.add(((PreviewImageInfo) items.get(i)).url);
            }
            mOnPreviewMultipleImageClickListener.onImageListChangeListener(list);
        }
    }

    public void addImages(ArrayList<String> imageList, boolean editable) {
        // A null or empty list returns early and also leaves mEditable unchanged.
        if (imageList == null || imageList.size() == 0)
            return;
        mEditable = editable;
        if (editable) {
            int count = 0;
            for (int i = 0; i < imageList.size(); i++) {
                // count is read before each insert, so after the loop it holds the size just
                // before the last image went in, add tile included.
                count = getHolder().$(PreviewMultipleImageAdapter.class).getItemCount();
                // insert before the trailing "add" item
                getHolder().$(PreviewMultipleImageAdapter.class).addItem(new PreviewImageInfo(imageList.get(i), 1, mEditable), count - 1);
            }
            // Starting from [add] with nine paths, count reaches 9 on the last pass, so the tile
            // is removed. With eight paths it reaches 8 and the tile stays.
            if (count >= maxCount)
                getHolder().$(PreviewMultipleImageAdapter.class).removeItem(mAdd);
        } else {
            // Read-only mode clears the list, add tile included, and adds the images without a
            // tile. Nothing can then be added, and editable false hides each delete icon.
            getHolder().$(PreviewMultipleImageAdapter.class).clear();
            for (int i = 0; i < imageList.size(); i++) {
                getHolder().$(PreviewMultipleImageAdapter.class).addItem(new PreviewImageInfo(imageList.get(i), 1, mEditable));
            }
        }
        changeImageList();
    }

    public void addImagesFromRecyclerView(ArrayList<String> imageList, boolean editable) {
        if (imageList == null || imageList.size() == 0)
            return;
        // Resets the list to [mAdd] first so that addImages, which inserts before the last item,
        // places images before the tile. In read-only mode addImages clears the list again.
        getHolder().$(PreviewMultipleImageAdapter.class).clear();
        getHolder().$(PreviewMultipleImageAdapter.class).addItem(mAdd);
        addImages(imageList, editable);
    }

    /**
     * Builds the same list as changeImageList, but returns it directly and does not need a
     * listener.
     */
    public ArrayList<String> getImageList() {
        ArrayList<String> list = new ArrayList<>();
        ArrayList items = (ArrayList) getHolder().$(PreviewMultipleImageAdapter.class).getItems();

        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof PreviewImageInfo)
                list.add(((PreviewImageInfo) items.get(i)).url);
        }
        return list;
    }

    public int currentImageCount() {
        // Counts every adapter item, the add tile included when present: three images plus the
        // tile give 4.
        return getHolder().$(PreviewMultipleImageAdapter.class).getItemCount();
    }

    public void setOnPreviewMultipleImageClickListener(OnPreviewMultipleImageClickListener onPreviewMultipleImageClickListener) {
        // Passing null turns off the onAddImage and list-change callbacks, which both check for
        // null.
        mOnPreviewMultipleImageClickListener = onPreviewMultipleImageClickListener;
    }

}
