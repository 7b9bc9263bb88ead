/*
 * Adapter on BaseQuickAdapter that maps view types to layout objects, binds items, and stamps the
 * item view and its clickable children with view tags. convert() runs on each bind: it stores the
 * type, position and item on the holder, hands the view to an IBindView, an IBindView2 or
 * bindView, then tags the views and registers child ids for clicks and long clicks. Data edits go
 * through the base list plus notify calls. onMove reorders that same list during drags. The id
 * lookups rely on items implementing IIsSameById.
 */
package net.vellarex.club.commonwidget.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.IntRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.kd.appcommon.R;
import net.kd.appcommon.adapter.CommonQuickAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseadapter.AdapterManager;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basedata.IIsSameById;

/**
 * @describe 突破<br/>1列表父级无法使用Source<br/>2列表父级前绑定View<br/>3view多类型
 */
public class FixCommonQuickAdapter<T> extends CommonQuickAdapter<T> {

    /**
     * Maps a view type to what initRootView returns for it, such as a layout resource id or any
     * other object given to layout().
     */
    private HashMap<Integer, Object> mBindMaps = new HashMap<>();
    private boolean isSingleViewType = true;
    private OnAdapterListener mAdapterListener;
    private OnGetDefItemViewTypeListener mGetDefItemViewTypeListener;
    private ItemTouchHelper mHelper;
    private ItemTouchHelper.Callback mCallback;

    private boolean isLongPressDragEnabled = true;
    private boolean isItemViewSwipeEnabled = true;
    /**
     * Tagged onto every clickable child under R.id.item_source, so a click handler can tell which
     * list the child belongs to.
     */
    private Object mSource;
    /**
     * Stays null until setClear or onClear sets it, so it has three states rather than two.
     */
    private Boolean isClear;


    /**
     * A value of -1 means no layout, and nothing is stored; any other id is bound to view type 0.
     */
    public FixCommonQuickAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
        if (layoutResId != -1) {
            mBindMaps.put(0, layoutResId);
        }
    }

    public FixCommonQuickAdapter() {
        this(-1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent, @IntRange(from = 0, to = Integer.MAX_VALUE) int viewType) {
        // Yields null when the view type has no entry, for example type 3 when only type 0 was
        // ever bound.
        if (mBindMaps.containsKey(viewType)) {
            return mBindMaps.get(viewType);
        }
        return null;
    }

    @Override
    public OnAdapterListener getOnAdapterListener() {
        return mAdapterListener;
    }

    @Override
    public CommonQuickAdapter<T> setOnAdapterListener(OnAdapterListener onAdapterListener) {
        this.mAdapterListener = onAdapterListener;
        return this;
    }

    @Override
    public CommonQuickAdapter<T> setOnGetDefItemViewTypeListener(OnGetDefItemViewTypeListener onGetDefItemViewTypeListener) {
        this.mGetDefItemViewTypeListener = onGetDefItemViewTypeListener;
        return this;
    }

    @Override
    protected void convert(@NonNull CommonHolder rsHolder, T item) {
        // Layout position counts header rows, so subtracting them gives the data index: with one
        // header, layout position 3 maps to item 2.
        int position = rsHolder.getLayoutPosition() - getHeaderLayoutCount();
        int viewType = rsHolder.getItemViewType();
        bindViewHolder(rsHolder, viewType, position, item);
        if (rsHolder.itemView instanceof IBindView) {
            ((IBindView) rsHolder.itemView).bindView((CommonHolder) rsHolder, viewType, rsHolder.itemView, position, item);
        } else if (rsHolder.itemView instanceof IBindView2) {
            ((IBindView2) rsHolder.itemView).bindView((CommonHolder) rsHolder, viewType, rsHolder.itemView, position, item, getItemCount());
        } else {
            bindView((CommonHolder) rsHolder, viewType, rsHolder.itemView, position, item);
        }


        // The tagging steps come before the two-argument call below, so ids added by
        // addChildClickViewIds are already registered when listeners are wired to the views.
        bindViewClickListener((CommonHolder) rsHolder, viewType, position, item);
        bindViewLongClickListener((CommonHolder) rsHolder, viewType, position, item);

        bindViewClickListener((CommonHolder) rsHolder, viewType);
    }

    @Override
    public void bindViewHolder(CommonHolder rsHolder, int viewType, int adapterPosition, T item) {
        rsHolder.setRsViewType(viewType);
        rsHolder.setRsPosition(adapterPosition);
        rsHolder.setRsItem(item);
    }

    @Override
    public void bindItemChildViewTag(CommonHolder rsHolder, View childView, int viewType, int adapterPosition, boolean isItemView, T item) {
        // Skips ids that the holder's layout does not contain.
        if (childView == null) {
            return;
        }
        childView.setTag(AdapterManager.getHolderTag(), rsHolder);
        childView.setTag(AdapterManager.getPositionTag(), adapterPosition);
        childView.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        childView.setTag(AdapterManager.getItemTag(), item);
        childView.setTag(AdapterManager.getViewTypeTag(), viewType);
        // Only child views get the source tag; bindItemViewTag sets the same tags minus this one.
        childView.setTag(R.id.item_source, mSource);
    }

    @Override
    public void bindItemViewTag(CommonHolder rsHolder, View childView, int viewType, int adapterPosition, boolean isItemView, T item) {
        if (childView == null) {
            return;
        }
        childView.setTag(AdapterManager.getHolderTag(), rsHolder);
        childView.setTag(AdapterManager.getPositionTag(), adapterPosition);
        childView.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        childView.setTag(AdapterManager.getItemTag(), item);
        childView.setTag(AdapterManager.getViewTypeTag(), viewType);
    }

    @CallSuper
    @Override
    public void bindViewClickListener(CommonHolder rsHolder, int viewType, int adapterPosition, final T item) {
        // The item view is tagged with the item fetched by position, not with the item argument.
        bindItemViewTag(rsHolder, rsHolder.itemView, viewType, adapterPosition, true, getItem(adapterPosition));
        // Children whose ids were registered earlier, on this bind or a previous one, are tagged
        // again with this holder's position and item; ids missing from this layout are skipped.
        Iterator<Integer> iterator = getChildClickViewIds().iterator();
        while (iterator.hasNext()) {
            View childView = rsHolder.itemView.findViewById(iterator.next());
            if (childView == null) {
                continue;
            } else {
                bindItemChildViewTag(rsHolder, childView, viewType, adapterPosition, false, item);
            }
        }

        // Each entry may be an id, a View, a ViewHolder (its itemView is used) or an int pair of
        // {parent id, child id}; the child is searched only inside that parent. Entries of any
        // other type, or that do not resolve to a view, are neither tagged nor registered.
        Object[] ids = getChildClickViewIds(rsHolder, viewType, adapterPosition, item);
        for (int i = 0; i < ids.length; i++) {
            View childView = null;
            Object object = ids[i];
            if (object instanceof Integer) {
                childView = rsHolder.itemView.findViewById((Integer) object);
                addChildClickViewIds((Integer) object);
            } else if (object instanceof View) {
                childView = (View) object;
                // View and ViewHolder entries are registered by their getId(), so later lookups in
                // other rows find them by that id.
                addChildClickViewIds(childView.getId());
            } else if (object instanceof ViewHolder) {
                childView = ((ViewHolder) object).itemView;
                addChildClickViewIds(childView.getId());
            } else if (object instanceof int[]) {
                View parentView = rsHolder.itemView.findViewById(((int[]) object)[0]);
                if (parentView != null && (parentView instanceof ViewGroup)) {
                    childView = ((ViewGroup) parentView).findViewById(((int[]) object)[1]);
                    addChildClickViewIds(((int[]) object)[1]);
                }
            }
            if (childView != null) {
                bindItemChildViewTag(rsHolder, childView, viewType, adapterPosition, false, item);
            }
        }
    }

    @CallSuper
    @Override
    public void bindViewLongClickListener(CommonHolder rsHolder, int viewType, int adapterPosition, final T item) {
        // Mirrors bindViewClickListener, using the long-click id set and the long-click overrides.
        bindItemViewTag(rsHolder, rsHolder.itemView, viewType, adapterPosition, true, getItem(adapterPosition));
        Iterator<Integer> iterator = getChildLongClickViewIds().iterator();
        while (iterator.hasNext()) {
            View childView = rsHolder.itemView.findViewById(iterator.next());
            if (childView == null) {
                continue;
            } else {
                bindItemChildViewTag(rsHolder, childView, viewType, adapterPosition, false, item);
            }
        }
        Object[] childrenIds = getChildLongClickViewIds(rsHolder, viewType, adapterPosition, item);
        for (int i = 0; i < childrenIds.length; i++) {
            View childView = null;
            Object object = childrenIds[i];
            if (object instanceof Integer) {
                childView = rsHolder.itemView.findViewById((Integer) object);
                addChildLongClickViewIds((Integer) object);
            } else if (object instanceof View) {
                childView = (View) object;
                addChildLongClickViewIds(childView.getId());
            } else if (object instanceof ViewHolder) {
                childView = ((ViewHolder) object).itemView;
                addChildLongClickViewIds(childView.getId());
            } else if (object instanceof int[]) {
                View parentView = rsHolder.itemView.findViewById(((int[]) object)[0]);
                if (parentView != null && (parentView instanceof ViewGroup)) {
                    childView = ((ViewGroup) parentView).findViewById(((int[]) object)[1]);
                    addChildLongClickViewIds(((int[]) object)[1]);
                }
            }

            if (childView != null) {
                bindItemChildViewTag(rsHolder, childView, viewType, adapterPosition, false, item);
            }
        }
    }


    @Override
    public CommonQuickAdapter<T> setOnItemListeners() {
        // Installs listeners that do nothing; the two long-click ones return false, so the long
        // press is not consumed.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                return false;
            }
        });
        setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, @NonNull View view, int position) {
                return false;
            }
        });
        return this;
    }


    @Override
    public Object[] getChildClickViewIds(CommonHolder rsHolder, int viewType, int adapterPosition, final T item) {
        // Gives no extra child ids; subclasses return per-item ids here for bindViewClickListener
        // to resolve.
        return new Object[]{};
    }

    @Override
    public Object[] getChildLongClickViewIds(CommonHolder rsHolder, int viewType, int adapterPosition, T item) {
        return new Object[]{};
    }


    @Override
    public CommonQuickAdapter<T> setItems(T... items) {
        setList(Arrays.asList(items));
        return this;
    }

    @Override
    public CommonQuickAdapter<T> setItems(Collection<T> items) {
        setList(items);
        return this;
    }

    @Override
    public CommonQuickAdapter<T> addItem(T item, int... position) {
        if (position.length == 0) {
            addData(item);
        } else {
            addData(position[0], item);
        }
        return this;
    }

    @Override
    public CommonQuickAdapter<T> addItems(Collection<T> items, int... position) {
        // Sorts the caller's array in place. The k-th sorted position receives the k-th item at
        // index position + k, and only when that index is below the current size. Example:
        // positions {0,2}, items [A,B], data [x,y,z]: A goes to 0, giving [A,x,y,z], then B goes
        // to 3, giving [A,x,y,B,z].
        Arrays.sort(position);
        List<T> tList = new ArrayList<>(items);
        // With no positions, the whole collection is appended at the end.
        if (position.length == 0) {
            addData(items);
        } else {
            int index = 0;
            for (int i : position) {
                for (int j = 0; j < getData().size(); j++) {
                    if (i + index == j) {
                        addData(i + index, tList.get(index));
                        break;
                    }
                }
                index++;
            }
        }
        return this;
    }

    @Override
    protected CommonQuickAdapter<T> addItems(Collection<T> items) {
        addData(items);
        return this;
    }

    @Override
    public List<T> getItems() {
        return getData();
    }

    @Override
    public Collection<T> getItems(Collection<Integer> positions) {
        List<T> items = getData();
        List<T> selectItems = new ArrayList<>();
        // Results follow the order of positions. Out-of-range positions are skipped, and a
        // repeated position adds its item again.
        for (Integer i : positions) {
            for (int j = 0; j < items.size(); j++) {
                if (j == i) {
                    selectItems.add(items.get(j));
                    break;
                }
            }
        }
        return selectItems;
    }

    @Override
    public CommonQuickAdapter<T> clear() {
        // Clears the base data list in place and redraws everything, so no per-item animations
        // run.
        getData().clear();
        notifyDataSetChanged();
        return this;
    }

    @Override
    public CommonQuickAdapter<T> layout(Object listener, int... viewType) {
        // With no view types the object is bound to type 0; otherwise the same object is bound to
        // each type given, replacing earlier entries.
        if (viewType.length == 0) {
            isSingleViewType = true;
            mBindMaps.put(0, listener);
        } else {
            isSingleViewType = false;
            for (int i = 0; i < viewType.length; i++) {
                mBindMaps.put(viewType[i], listener);
            }
        }
        return this;
    }

    @Override
    public CommonQuickAdapter<T> layout(ArrayList<Object> viewList, ArrayList<Integer> viewType) {
        isSingleViewType = false;
        // Pairs the lists by index, so viewList needs at least as many entries as viewType.
        for (int i = 0; i < viewType.size(); i++) {
            mBindMaps.put(viewType.get(i), viewList.get(i));
        }
        return this;
    }

    @Override
    public HashMap<Integer, Object> getBindMaps() {
        return mBindMaps;
    }

    @Override
    public void bindView(CommonHolder rsHolder, int viewType, View view, int adapterPosition, T item) {
    }

    @Override
    public Object getListViewData() {
        return getRecyclerView();
    }

    @Override
    public void setListViewData(Object listViewData) {
        setRecyclerView((RecyclerView) listViewData);
    }


    @Override
    public ItemTouchHelper getHelper() {
        return mHelper;
    }

    @Override
    public CommonQuickAdapter<T> setHelper(ItemTouchHelper itemTouchHelper) {
        this.mHelper = itemTouchHelper;
        return this;
    }

    @Override
    public ItemTouchHelper.Callback getCallBack() {
        return mCallback;
    }

    @Override
    public CommonQuickAdapter<T> setCallBack(ItemTouchHelper.Callback itemTouchHelperCallback) {
        this.mCallback = itemTouchHelperCallback;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, CommonHolder rsHolder) {
        // Grids may be dragged in all four directions, other layouts only up and down; the swipe
        // flags are 0, so this method enables no swipe direction.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
        } else {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, CommonHolder rsSourceHolder, CommonHolder rsTargetHolder) {
        int from = rsSourceHolder.getAdapterPosition();
        int to = rsTargetHolder.getAdapterPosition();
        List<T> itemList = getItems();
        if (itemList == null) {
            return false;
        }
        //交换位置
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(itemList, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(itemList, i, i - 1);
            }
        }
        // Tells the RecyclerView about the single move that the data already reflects.
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onSelectedChanged(CommonHolder holder, int actionState) {
    }

    @Override
    public void clearView(RecyclerView recyclerView, CommonHolder holder) {
    }

    @Override
    public void onSwiped(CommonHolder holder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public CommonQuickAdapter<T> setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
        return this;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    @Override
    public CommonQuickAdapter<T> setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        isItemViewSwipeEnabled = itemViewSwipeEnabled;
        return this;
    }


    @Override
    public CommonQuickAdapter<T> setSource(Object source) {
        this.mSource = source;
        return this;
    }

    @Override
    public Object getSource() {
        return mSource;
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean isClear) {
        this.isClear = isClear;
    }

    @Override
    public void onClear() {
        // Boolean.TRUE.equals treats null as not cleared, so detach runs at most once until
        // setClear resets the flag.
        if (Boolean.TRUE.equals(isClear)) {
            return;
        }
        isClear = true;
        ClearUtils.detach(this);
    }

    @Override
    public void onMoveDown(RecyclerView recyclerView, MotionEvent ev, float x, float y) {

    }

    @Override
    public void onMoveUp(RecyclerView recyclerView, MotionEvent ev, float x, float y, boolean isMoved) {

    }


    @Override
    public T getItemById(Object objectId) {
        if (objectId == null) {
            return null;
        }
        T t = null;
        // Returns the first item implementing IIsSameById that matches the id. The reset on the
        // last index returns null when the last item does not match, since a match breaks out
        // before the reset.
        for (int i = 0; i < getData().size(); i++) {
            t = getItem(i);
            if (t instanceof IIsSameById) {
                if (((IIsSameById) t).isSameById(objectId)) {
                    break;
                }
            }
            if (i == getData().size() - 1) {
                t = null;
            }
        }
        return t;
    }

    @Override
    public int getItemPositionById(Object objectId) {
        if (objectId == null) {
            return -1;
        }
        T t = null;
        for (int i = 0; i < getData().size(); i++) {
            t = getItem(i);
            if (t instanceof IIsSameById) {
                if (((IIsSameById) t).isSameById(objectId)) {
                    return i;
                }
            }
            if (i == getData().size() - 1) {
                return -1;
            }
        }
        return -1;
    }


}
