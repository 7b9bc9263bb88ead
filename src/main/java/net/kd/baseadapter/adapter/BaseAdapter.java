/*
 * Adapts a collection of items to a RecyclerView. It creates each row from a root view supplied by
 * the subclass and binds it through the item view's own IBindView/IBindView2 code or through the
 * subclass's bindView, then attaches click and long-click listeners. The listeners recover the
 * row's position, item and kind from view tags written at bind time. The add, set, update, replace
 * and remove methods change the backing collection and then send RecyclerView change
 * notifications, and the isFalls flag picks narrower or wider notifications. The class also
 * implements ItemTouchHelper callback logic for drag moves and stores the RecyclerView,
 * ViewPager2, layout manager, helpers and span lookup so other code can read them back.
 */
package net.kd.baseadapter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.kd.baseadapter.AdapterManager;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.listener.IBaseAdapter;
import net.kd.baseadapter.listener.IBaseCustomItemTouchHelperCallbackData;
import net.kd.baseadapter.listener.IBaseCustomItemTouchHelperData;
import net.kd.baseadapter.listener.IBaseItemTouchHelperCallbackData;
import net.kd.baseadapter.listener.IBaseItemTouchHelperData;
import net.kd.baseadapter.listener.IBaseLayoutManagerData;
import net.kd.baseadapter.listener.IBaseSpanSizeLookupData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseadapter.listener.IChildClickViewId;
import net.kd.baseadapter.listener.IChildLongClickViewId;
import net.kd.baseadapter.listener.IDividerItemDecoration;
import net.kd.baseadapter.listener.IInterceptClickViewId;
import net.kd.baseadapter.listener.IInterceptLongClickViewId;
import net.kd.baseadapter.listener.IItemTouchHelperCallback;
import net.kd.baseadapter.listener.ISpanSizeLookup;
import net.kd.baseadapter.listener.IStaggeredLayoutManager;
import net.kd.baseadapter.listener.OnItemChildClickListener;
import net.kd.baseadapter.listener.OnItemChildLongClickListener;
import net.kd.baseadapter.listener.OnItemClickListener;
import net.kd.baseadapter.listener.OnItemLongClickListener;
import net.kd.basedata.IBaseActivityData;
import net.kd.basedata.IBaseListViewData;
import net.kd.basedata.IBaseViewPagerData;
import net.kd.basedata.IIsSame;
import net.kd.basedata.IUpdate;
import net.kd.baseutils.utils.ClassUtils;
import net.kd.baseutils.utils.ViewUtils;

/**
 * RecycleView基础适配器
 */
public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH>
        implements IBaseAdapter<T, VH>, // 实现适配器基础方法
        IBaseListViewData,  // ListView的数据存在
        IBaseViewPagerData, // ViewPager的数据存在
        IBaseActivityData, // Activity的数据存在
        IBaseItemTouchHelperData<BaseAdapter<T, VH>>, // ItemTouchHelper的数据存在
        IBaseItemTouchHelperCallbackData<BaseAdapter<T, VH>>, // ItemTouchHelperCallback的数据存在
        IBaseCustomItemTouchHelperData<BaseAdapter<T,VH>>, // 自定义ItemTouchHelper
        IBaseCustomItemTouchHelperCallbackData<BaseAdapter<T, VH>>, // 自定义ItemTouchHelperCallback的数据存在
        IBaseSpanSizeLookupData<BaseAdapter<T, VH>>, // SpanSizeLookup的数据存在
        IBaseLayoutManagerData<BaseAdapter<T, VH>>, // 存在layoutManager
        IStaggeredLayoutManager<T, VH>, // 瀑布流需要实现的方法
        ISpanSizeLookup, // SpanSizeLookup方法
        IDividerItemDecoration, // 提供分割线
        IItemTouchHelperCallback<BaseAdapter<T, VH>, VH>, // 实现ItemTouchHelper.Callback方法
        View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Returned by both getContext and getActivityData; it stays null when the no-argument
     * constructor is used and setContext is never called.
     */
    private Context mContext; // 上下文环境
    /**
     * Backing data, which may be any Collection; positional insert and replace only work when it
     * is a List. The list given to a constructor is kept as the same object, so outside edits to
     * it show up here without any notification.
     */
    private Collection<T> mItems; // 实时数据
    /**
     * Set only through setListViewData, which casts whatever object it receives.
     */
    private RecyclerView mRecyclerView; // RecyclerView父布局

    /**
     * The item and child click listeners are only attached to views while a row is being bound, so
     * a listener set after rows are bound takes effect as each row is bound again.
     */
    private OnItemClickListener mItemClickListener/* 列表中View的点击事件 */;
    private OnItemChildClickListener mItemChildClickListener/* 列表中子View的点击事件 */;
    private OnItemLongClickListener mItemLongClickListener/* 列表中View的长按事件 */;
    private OnItemChildLongClickListener mItemChildLongClickListener/* 列表中子View的长按事件 */;

    /**
     * These four touch-helper references are only stored and handed back by their getters; the
     * drag logic below does not read them.
     */
    private ItemTouchHelper.Callback mCallback; // 提供拖动和侧滑方法
    private ItemTouchHelper mHelper;
    private net.kd.baseadapter.widget.ItemTouchHelper.Callback mCustomCallback;
    private net.kd.baseadapter.widget.ItemTouchHelper mCustomHelper;

    private boolean idDragSwipe;
    /**
     * Chooses the notifications that setItems, addItem and addItems send: with a staggered layout,
     * full refreshes and rebinding of shifted rows are avoided where the code allows.
     */
    private boolean isFalls; // RecycleView是否是瀑布流

    /**
     * Stored and returned as is; getSpanSize below does not consult it.
     */
    private GridLayoutManager.SpanSizeLookup mSpanSizeLookup; // GridLayoutManager占用列数的管理
    private RecyclerView.LayoutManager mManager; // RecyclerView的LayoutManager

    /**
     * Only reported through isLongPressDragEnabled; nothing else in this class reads it.
     */
    private boolean isLongPressDragEnabled = true; // 拖动是否激活,默认激活
    private boolean isItemViewSwipeEnabled = true; // 滑动是否激活,默认激活

    private ViewPager2 mViewPager;// viewPager2

    /**
     * Delegates to the three-argument constructor with a new empty list and no click listener.
     */
    public BaseAdapter(Context context) {
        this(context, new ArrayList<>(), null);
    }

    public BaseAdapter(Context context, List<T> items) {
        this(context, items, null);
    }

    /**
     * Leaves the context null, so getContext and getActivityData return null until setContext is
     * called.
     */
    public BaseAdapter() {
        this(null, new ArrayList<>(), null);
    }

    /**
     * Stores all three arguments directly; a null list is allowed, because getItemCount treats
     * null as zero and the setItems overloads create a list on demand.
     */
    @Deprecated
    public BaseAdapter(Context context, List<T> items, OnItemClickListener listener) {
        this.mContext = context;
        this.mItems = items;
        this.mItemClickListener = listener;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The subclass supplies the root through initRootView; ViewUtils.inflateAttach gets it
        // with attach set to false, because RecyclerView attaches row views itself.
        final Class<ViewHolder> superClass = ViewHolder.class;
        final Object rootView = initRootView(LayoutInflater.from(parent.getContext()), parent, viewType);
        // Passes the adapter, the library ViewHolder class and a single View parameter type to
        // ClassUtils.createGenericInstance together with the inflated view, then casts the result
        // to VH unchecked.
        return (VH) ClassUtils.createGenericInstance(BaseAdapter.this, superClass, new Class[]{View.class},
                ViewUtils.inflateAttach(parent.getContext(), rootView, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getItem returns null for an out-of-range position, so every binding step below must
        // tolerate a null item.
        final T item = getItem(position);
        final int viewType = getItemViewType(position);
        // 判断是否是瀑布流布局
        if (holder.itemView.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            setFullSpan((VH) holder, viewType, position, item,
                    (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams());
        }
        // 绑定holder的属性
        bindViewHolder((VH) holder, viewType, position, item);
        // 绑定整个子View
        if (holder.itemView instanceof IBindView) {
            ((IBindView) holder.itemView).bindView(holder, viewType, holder.itemView, position, item);
        } else if (holder.itemView instanceof IBindView2) {
            ((IBindView2) holder.itemView).bindView(holder, viewType, holder.itemView, position, item, getItemCount());
        } else {
            bindView((VH) holder, viewType, holder.itemView, position, item);
        }
        // Listeners are bound last, after content binding, so the tags they write carry the
        // position and item of this bind.
        bindViewClickListener((VH) holder, viewType, position, item);
        bindViewLongClickListener((VH) holder, viewType, position, item);
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public void bindViewClickListener(VH holder, int viewType, int position, T t) {
        if (mItemClickListener != null) {
            // 绑定item的tag信息
            bindItemViewTag(holder, holder.itemView, viewType, position, true, t);

            // An item view implementing IInterceptClickViewId can return true to stop the listener
            // from being attached; the tags above are still written.
            if (!(holder.itemView instanceof IInterceptClickViewId) ||
                    !((IInterceptClickViewId) holder.itemView).interceptItemClickView(holder, viewType, position, t)) {
                holder.itemView.setOnClickListener(BaseAdapter.this);
            }
        }
        Object[] childViewIds;
        // The item view's own IChildClickViewId list replaces the adapter's getChildClickViewIds
        // hook rather than adding to it.
        if (holder.itemView instanceof IChildClickViewId) {
            childViewIds = ((IChildClickViewId) holder.itemView).getChildClickViewIds(holder, viewType, position, t);
        } else {
            childViewIds = getChildClickViewIds(holder, viewType, position, t);
        }
        // Nothing is done for children unless a child listener exists and the id array is
        // non-null; the default hook returns null.
        if (mItemChildClickListener != null && childViewIds != null) {
            for (Object obj : childViewIds) {
                View v = null;
                // Entries may be an Integer view id, a View, a library ViewHolder (its getView is
                // used) or an int[] pair; any other type is skipped. For example {idA, new
                // int[]{idBox, idB}} binds idA and the view idB found inside idBox.
                if (obj instanceof Integer) {
                    v = holder.itemView.findViewById((Integer) obj);
                } else if (obj instanceof View) {
                    v = ((View) obj);
                } else if (obj instanceof ViewHolder) {
                    v = ((ViewHolder) obj).getView();
                } else if (obj instanceof int[]) {
                    // The int[] form needs at least two entries: ids[0] names a containing layout
                    // and ids[1] the child searched only inside it.
                    final int[] ids = (int[]) obj;
                    View layout = holder.itemView.findViewById(ids[0]);
                    // The inner search is done only when the layout id resolves to a ViewGroup;
                    // otherwise the entry is skipped.
                    if (layout != null && layout instanceof ViewGroup) {
                        v = layout.findViewById(ids[1]);
                    }
                }
                if (v != null) {
                    // 绑定子控件的tag信息
                    bindItemChildViewTag(holder, v, viewType, position, false, t);

                    if (!(holder.itemView instanceof IInterceptClickViewId) ||
                            !((IInterceptClickViewId) holder.itemView).interceptItemChildClickView(holder, viewType, position, t)) {
                        v.setOnClickListener(BaseAdapter.this);
                    }
                }
            }
        }
    }

    @Override
    public void bindViewLongClickListener(VH holder, int viewType, int position, T t) {
        if (mItemLongClickListener != null) {
            // 绑定item的tag信息
            bindItemViewTag(holder, holder.itemView, viewType, position, true, t);
            if (!(holder.itemView instanceof IInterceptLongClickViewId)
                    || !((IInterceptLongClickViewId) holder.itemView).interceptItemLongClickView(holder, viewType, position, t)) {
                // The adapter itself is the long-click listener; onLongClick then sorts out item
                // versus child from the tags.
                holder.itemView.setOnLongClickListener(this);
            }
        }
        Object[] childViewIds;
        if (holder.itemView instanceof IChildLongClickViewId) {
            childViewIds = ((IChildLongClickViewId) holder.itemView).getChildLongClickViewIds(holder, viewType, position, t);
        } else {
            childViewIds = getChildLongClickViewIds(holder, viewType, position, t);
        }
        if (mItemChildLongClickListener != null && childViewIds != null) {
            for (Object obj : childViewIds) {
                View v = null;
                if (obj instanceof Integer) {
                    v = holder.itemView.findViewById((Integer) obj);
                } else if (obj instanceof View) {
                    v = ((View) obj);
                } else if (obj instanceof ViewHolder) {
                    v = ((ViewHolder) obj).getView();
                } else if (obj instanceof int[]) {
                    final int[] ids = (int[]) obj;
                    View layout = holder.itemView.findViewById(ids[0]);
                    if (layout != null && layout instanceof ViewGroup) {
                        v = layout.findViewById(ids[1]);
                    }
                }
                if (v != null) {
                    // 绑定子控件的tag信息
                    bindItemChildViewTag(holder, v, viewType, position, false, t);

                    if (!(holder.itemView instanceof IInterceptLongClickViewId) ||
                            !((IInterceptLongClickViewId) holder.itemView).interceptItemChildLongClickView(holder, viewType, position, t)) {
                        v.setOnLongClickListener(BaseAdapter.this);
                    }
                }
            }
        }
    }

    @Override
    public void bindItemViewTag(VH holder, View v, int viewType, int position, boolean isItemView, T t) {
        // Stores the holder, the position at bind time, the item-view flag, the item and the view
        // type under AdapterManager's tag keys. onClick and onLongClick read the position, flag
        // and item back, so a row's tags stay correct only until the rows shift and the row is
        // bound again.
        v.setTag(AdapterManager.getHolderTag(), holder);
        v.setTag(AdapterManager.getPositionTag(), position);
        v.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        v.setTag(AdapterManager.getItemTag(), t);
        v.setTag(AdapterManager.getViewTypeTag(), viewType);
    }

    @Override
    public void bindItemChildViewTag(VH holder, View v, int viewType, int position, boolean isItemView, T t) {
        v.setTag(AdapterManager.getHolderTag(), holder);
        v.setTag(AdapterManager.getPositionTag(), position);
        v.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        v.setTag(AdapterManager.getItemTag(), t);
        v.setTag(AdapterManager.getViewTypeTag(), viewType);
    }

    /**
     * Returns this so that calls can be chained.
     */
    public BaseAdapter<T, VH> setContext(Context context) {
        this.mContext = context;
        return this;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void setListViewData(Object data) {
        // Any object that is not a RecyclerView raises a ClassCastException here; null is
        // accepted.
        this.mRecyclerView = (RecyclerView) data;
    }

    @Override
    public RecyclerView getListViewData() {
        return this.mRecyclerView;
    }

    @Override
    public void setViewPagerData(Object data) {
        // Accepts only a ViewPager2 or null, because of the cast.
        this.mViewPager = (ViewPager2) data;
    }

    @Override
    public Object getViewPagerData() {
        return mViewPager;
    }

    @Override
    public IBaseAdapter<T, VH> setItems(T... items) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // The old size is captured before clearing because the staggered range-change choice
        // compares it with the new size.
        final int oldSize = mItems.size();
        mItems.clear();
        if (items != null) {
            for (T item : items) {
                mItems.add(item);
            }
        }
        // For a staggered layout whose size is unchanged, a range change over the rows is sent
        // instead of a full refresh. The list is cleared and refilled in place, so it stays the
        // same collection object.
        if (isFalls && oldSize == mItems.size()) {
            notifyItemRangeChanged(0, mItems.size());
        } else {
            notifyDataSetChanged();
        }
        return this;
    }

    @Override
    public BaseAdapter<T, VH> setItems(Collection<T> items) {

        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        final int oldSize = mItems.size();
        // The list from getItems given back is copied first, or the clear would empty it too.
        if (items == mItems) {
            items = new ArrayList<>(items);
        }
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        if (isFalls && oldSize == mItems.size()) {
            notifyItemRangeChanged(0, mItems.size());
        } else {
            notifyDataSetChanged();
        }

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> addItem(T item, int... positions) {
        if (item == null)
            return this;

        // When the backing collection is not a List, any position is ignored and the item is
        // appended.
        if (positions.length > 0 && mItems instanceof List) {
            int mPos = positions[0];
            ((List) mItems).add(mPos, item);
            // The insertion is always reported. Outside a staggered layout the rows after mPos,
            // which have moved, are also rebound, so that they hold their new positions.
            notifyItemInserted(mPos);
            if (!isFalls) {
                // Example: with 5 items, inserting at 2 reports insertion at 2, then a change of 6
                // - 2 - 1 = 3 rows starting at 3, which rebinds rows 3 to 5 so their position tags
                // match.
                notifyItemRangeChanged(mPos + 1, mItems.size() - mPos - 1);
            }
            return this;
        } else {
            // The count is read before adding, so it is the index the appended item will take.
            final int pos = getItemCount();
            mItems.add(item);
            notifyItemInserted(pos);
            return this;
        }
    }

    @Override
    public BaseAdapter<T, VH> addItems(Collection<T> items, int... positions) {
        if (items == null || items.size() == 0)
            return this;

        //如果传入一个位置 批量添加到指定位置
        if (positions.length > 0 && mItems instanceof List) {
            // With one position, the whole batch is inserted there and reported as inserted.
            // Outside a staggered layout the later rows, which have moved, are also rebound.
            if (positions.length == 1) {
                int pos = positions[0];
                ((List) mItems).addAll(pos, items);
                notifyItemRangeInserted(pos, items.size());
                if (!isFalls) {
                    // Example: with 4 items, adding 2 at index 1 reports 2 rows inserted at 1,
                    // then 6 - 1 - 2 = 3 rows changed starting at 3.
                    notifyItemRangeChanged(pos + items.size(), mItems.size() - pos - items.size());
                }
                return this;
            } else if (items.size() == positions.length) { //如果传入多项位置，循环添加
                // Sorts the caller's varargs array in place, and items are then paired with
                // positions in sorted order, not in the order the caller gave.
                Arrays.sort(positions);
                final List<T> mList = new ArrayList<>(items);
                int inCount = 0; //插入的个数
                // Item k goes to positions[k] + k, which makes positions refer to the list as it
                // was before the batch. For example, positions {0, 2} put the first item at 0 and
                // the second at 3. A target at or past the current size is never matched, so that
                // item is skipped.
                for (int pos : positions) {
                    for (int i = 0; i < mItems.size(); i++) {
                        if (i == pos + inCount) {
                            // Each insertion goes through addItem, so each one sends its own
                            // insertion and shift notifications.
                            addItem(mList.get(inCount), i);
                            break;
                        }
                    }
                    inCount++;
                }
            }
            return this;
        }

        //默认添加到末尾
        final int pos = getItemCount();
        // With no position, or a non-List collection, the batch is appended and reported as one
        // inserted range.
        mItems.addAll(items);
        notifyItemRangeInserted(pos, items.size());

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> updateItem(T item, int... positions) {
        if (mItems == null || item == null)
            return this;

        //传递了位置则直接按位置更新
        if (positions.length > 0) {
            int pos = positions[0];
            if (mItems instanceof List) {
                Object obj = ((List<T>) mItems).get(pos);
                // An element implementing IUpdate absorbs the new item in place and keeps its
                // identity; any other element is replaced by the new object.
                if (obj instanceof IUpdate) {
                    ((IUpdate) obj).update(item);
                } else {
                    ((List) mItems).set(pos, item);
                }
            } else {
                // For a non-List collection the element is found by walking; only IUpdate elements
                // can change here, though the row is notified either way.
                int i = 0;
                for (Object obj : mItems) {
                    if (i == pos) {
                        if (obj instanceof IUpdate) {
                            ((IUpdate) obj).update(item);
                        }
                        break;
                    }
                    i++;
                }
            }
            notifyItemChanged(pos);
        } else {
            // Without a position, the first element matched by its own IIsSame.isSame (given the
            // candidate and its index) or by identity is updated, and the search stops.
            int pos = 0;
            for (Object obj : mItems) {
                boolean isSame = obj instanceof IIsSame && ((IIsSame) obj).isSame(item, pos) //是否俩对象相同
                        || obj == item;
                if (isSame) {
                    if (obj instanceof IUpdate) {
                        ((IUpdate) obj).update(item);
                    } else {
                        ((List) mItems).set(pos, item);
                    }
                    notifyItemChanged(pos);
                    break;
                }
                pos++;
            }
        }

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> updateItems(Collection<T> items, List<Integer>... positions) {

        if (mItems == null || items == null) {
            return this;
        }

        //传递了位置集合则直接按位置更新
        if (positions.length > 0) {
            List<Integer> mPos = positions[0];
            if (mItems instanceof List) {
                int i = 0;
                for (Object item : items) {
                    int index = mPos.get(i);
                    // List.get throws IndexOutOfBoundsException for an index outside the list.
                    Object obj = ((List<T>) mItems).get(index);
                    if (obj instanceof IUpdate) {
                        ((IUpdate) obj).update(item);
                    } else {
                        ((List) mItems).set(index, item);
                    }
                    notifyItemChanged(index);
                    i++;
                }
            } else {
                int i = 0;
                for (Object item : items) {
                    int index = mPos.get(i);

                    int a = 0; //同一个位置
                    // A non-List collection is walked up to the index; only IUpdate elements take
                    // the item, and the row is notified once the index is reached.
                    for (Object obj : mItems) {
                        if (index == a) {
                            if (obj instanceof IUpdate) {
                                ((IUpdate) obj).update(item);
                            }
                            notifyItemChanged(index);
                            break;
                        }
                        a++;
                    }
                    i++;
                }
            }
        } else {
            // Without positions each item is matched by IIsSame or by identity; matching IUpdate
            // elements are updated and notified, while a match without IUpdate ends the search for
            // that item with no change.
            for (Object item : items) {
                int pos = 0;
                for (Object obj : mItems) {
                    boolean isSame = obj instanceof IIsSame && ((IIsSame) obj).isSame(item, pos) //是否俩对象相同
                            || obj == item;
                    if (isSame) {
                        if (obj instanceof IUpdate) {
                            ((IUpdate) obj).update(item);
                            notifyItemChanged(pos);
                        } else {
                            break;
                        }
                    } else {
                        pos++;
                    }
                }
            }
        }

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> replaceItem(T item, int... positions) {
        if (mItems == null || !(mItems instanceof List) || item == null)
            return this;

        //传递了位置则直接按位置替换
        if (positions.length > 0) {
            // Only the first position is used; List.set throws for an index outside the list.
            int pos = positions[0];
            ((List) mItems).set(pos, item);
            notifyItemChanged(pos);
        } else {
            int pos = 0;
            for (Object obj : mItems) {
                // Without a position, only the first element matched by IIsSame or by identity is
                // replaced.
                boolean isSame = obj instanceof IIsSame && ((IIsSame) obj).isSame(item, pos) //是否俩对象相同
                        || obj == item;
                if (isSame) {
                    ((List) mItems).set(pos, item);
                    notifyItemChanged(pos);
                    break;
                }
                pos++;
            }
        }

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> replaceItems(Collection<T> items, List<Integer>... positions) {
        if (mItems == null || !(mItems instanceof List) || items == null)
            return this;

        //传递了坐标集合则直接按位置替换
        if (positions.length > 0) {
            List<Integer> mPos = positions[0];
            int i = 0;
            for (Object obj : items) {
                int index = mPos.get(i);
                ((List) mItems).set(index, obj);
                notifyItemChanged(index);
                i++;
            }
        } else {
            for (Object item : items) {
                int pos = 0;
                for (Object obj : mItems) {
                    boolean isSame = obj instanceof IIsSame && ((IIsSame) obj).isSame(item, pos) //是否俩对象相同
                            || obj == item;
                    if (isSame) {
                        ((List) mItems).set(pos, item);
                        notifyItemChanged(pos);
                        break;
                    }
                    pos++;
                }
            }
        }
        return this;
    }

    @Override
    public IBaseAdapter<T, VH> removeItem(Object obj) {
        if (obj == null || mItems == null)
            return this;

        //传递的是坐标则按位置删除
        if (obj instanceof Integer) {
            int pos = (int) obj;
            int a = 0;
            for (Object t : mItems) {
                if (a == pos) {
                    if (mItems instanceof List) {
                        ((List) mItems).remove(a);
                    } else {
                        mItems.remove(t);
                    }
                    // After the removal the rows from the gap to the end are rebound so their
                    // position tags shift. For example, with 5 items, removing index 1 reports
                    // removal at 1 and then 4 - 1 = 3 changed rows from 1.
                    notifyItemRemoved(a);
                    notifyItemRangeChanged(a, mItems.size() - a);
                    // The loop ends at once after the removal, because going on with a for-each
                    // over a collection that has just changed would throw
                    // ConcurrentModificationException.
                    break;
                }
                a++;
            }
        } else {
            // Non-Integer arguments are matched by each element's IIsSame.isSame (given the
            // argument and the index) or by identity; only the first match is removed.
            int pos = 0;
            for (Object t : mItems) {
                boolean isSame = t instanceof IIsSame && ((IIsSame) t).isSame(obj, pos) //是否俩对象相同
                        || t == obj;
                if (isSame) {
                    if (mItems instanceof List) {
                        ((List) mItems).remove(pos);
                    } else {
                        mItems.remove(t);
                    }
                    notifyItemRemoved(pos);
                    notifyItemRangeChanged(pos, mItems.size() - pos);
                    break;
                }
                pos++;
            }
        }

        return this;
    }

    @Override
    public IBaseAdapter<T, VH> removeItems(List l) {
        if (mItems == null || l == null || l.size() == 0)
            return this;

        //传递的是坐标则按位置删除
        if (l.get(0) instanceof Integer) {
            //暂存pos对应的对象
            List<T> preserve = new ArrayList<>();
            // The elements at the given positions are collected first, so the positions all refer
            // to the list before any removal; positions out of range add nothing.
            for (Object p : l) {
                int pos = (int) p;
                int a = 0;
                for (T t : mItems) {
                    if (a == pos) {
                        preserve.add(t);
                        break;
                    }
                    a++;
                }
            }

            //执行删除
            Iterator<T> it = mItems.iterator();
            while (it.hasNext()) {
                T item = it.next();
                // Removal goes by contains, which uses equals, so any element equal to a collected
                // one is removed as well, not just the one at the given position.
                if (preserve.contains(item)) {
                    it.remove();
                }
            }
            notifyDataSetChanged();
        } else {
            Iterator<T> it = mItems.iterator();
            // The index counts every element visited, removed ones included, so isSame always gets
            // the element's original index.
            int pos = 0;
            while (it.hasNext()) {
                T item = it.next();
                for (Object obj : l) {
                    boolean isSame = item instanceof IIsSame && ((IIsSame) item).isSame(obj, pos) //是否俩对象相同
                            || item == obj;
                    if (isSame) {
                        it.remove();
                    }
                }
                pos++;
            }
            notifyDataSetChanged();
        }

        return this;
    }

    /**
     * 获取数据
     *
     * @param pos 数据位置
     * @return 返回数据，无数据为null
     */
    @Override
    public T getItem(int pos) {
        // Reaches the element by walking the iterator, so any Collection works at a cost linear in
        // pos; a negative or too-large position returns null.
        if (mItems != null && mItems.size() > pos && pos >= 0) {
            int a = 0; //同一个位置
            for (T obj : mItems) {
                if (a == pos) {
                    return obj;
                }
                a++;
            }
        }
        return null;
    }

    /**
     * 获取数据集合
     *
     * @return 返回数据集合
     */
    @Override
    public List<T> getItems() {
        // Returns the live backing collection through an unchecked cast: edits made to it skip all
        // notifications.
        return (List<T>) mItems;
    }

    /**
     * 根据集合位置获取数据集合
     *
     * @param pos 数据位置集合
     * @return 所有数据集合
     */
    @Override
    public Collection<T> getItems(Collection<Integer> pos) {

        // A null or empty backing collection yields a new empty list.
        if (mItems == null || mItems.size() == 0)
            return new ArrayList<>();

        Collection<T> items = new ArrayList<>();

        // The result follows the order of pos; a repeated index gives a repeated item, and an
        // index outside the collection adds nothing.
        for (Integer p : pos) {
            int index = 0;
            for (T obj : mItems) {
                if (index == p) {
                    items.add(obj);
                }
                index++;
            }
        }

        return items;
    }

    @Override
    public BaseAdapter<T, VH> setOnItemClickListener(OnItemClickListener listener) {
        // As with the other listener setters, the new listener is only attached to views when rows
        // are next bound; onClick reads the field at click time.
        mItemClickListener = listener;
        return this;
    }

    @Override
    public BaseAdapter<T, VH> setOnItemChildClickListener(OnItemChildClickListener listener) {
        mItemChildClickListener = listener;
        return this;
    }

    @Override
    public OnItemClickListener getItemClickListener() {
        return mItemClickListener;
    }

    @Override
    public OnItemChildClickListener getItemChildClickListener() {
        return mItemChildClickListener;
    }

    @Override
    public BaseAdapter<T, VH> setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        return this;
    }

    @Override
    public BaseAdapter<T, VH> setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
        mItemChildLongClickListener = listener;
        return this;
    }

    @Override
    public OnItemLongClickListener getItemLongClickListener() {
        return mItemLongClickListener;
    }

    @Override
    public OnItemChildLongClickListener getItemChildLongClickListener() {
        return mItemChildLongClickListener;
    }

    @Override
    public BaseAdapter<T, VH> clear() {
        // Notifies even when the backing collection is null.
        if (mItems != null)
            mItems.clear();
        notifyDataSetChanged();
        return this;
    }

    @Override
    public BaseAdapter<T, VH> setFalls(boolean falls) {
        // Affects only mutations made after this call; rows already shown are not refreshed.
        this.isFalls = falls;
        return this;
    }

    @Override
    public boolean isFalls() {
        return isFalls;
    }

    @Override
    public BaseAdapter<T, VH> setHelper(ItemTouchHelper helper) {
        this.mHelper = helper;
        return this;
    }

    @Override
    public ItemTouchHelper getHelper() {
        return this.mHelper;
    }

    @Override
    public BaseAdapter<T, VH> setCallBack(ItemTouchHelper.Callback callBack) {
        this.mCallback = callBack;
        return this;
    }

    @Override
    public ItemTouchHelper.Callback getCallBack() {
        return this.mCallback;
    }

    @Override
    public BaseAdapter<T, VH> setCustomHelper(net.kd.baseadapter.widget.ItemTouchHelper helper) {
        this.mCustomHelper = helper;
        return this;
    }

    @Override
    public net.kd.baseadapter.widget.ItemTouchHelper getCustomHelper() {
        return this.mCustomHelper;
    }

    @Override
    public BaseAdapter<T, VH> setCustomCallBack(net.kd.baseadapter.widget.ItemTouchHelper.Callback callBack) {
        this.mCustomCallback = callBack;
        return this;
    }

    @Override
    public net.kd.baseadapter.widget.ItemTouchHelper.Callback getCustomCallBack() {
        return this.mCustomCallback;
    }


    @Override
    public BaseAdapter<T, VH> setSpanSizeLookup(GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.mSpanSizeLookup = spanSizeLookup;
        return this;
    }

    @Override
    public GridLayoutManager.SpanSizeLookup getSpanSizeLookup() {
        return this.mSpanSizeLookup;
    }

    @Override
    public RecyclerView.LayoutManager getManager() {
        return mManager;
    }

    @Override
    public BaseAdapter<T, VH> setManager(RecyclerView.LayoutManager manager) {
        this.mManager = manager;
        return this;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, VH viewHolder) {
        // Adapter positions can be NO_POSITION, which is passed to unableMovementFlags unchanged.
        int curPos = viewHolder.getAdapterPosition();
        if (unableMovementFlags(recyclerView, viewHolder, curPos)) {
            return ItemTouchHelper.Callback.makeMovementFlags(0, 0);
        }
        // Grid and staggered layouts allow drag in all four directions, other layouts only up and
        // down; the swipe flags are always 0, so this method never enables swiping.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager
                || recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, VH source, VH target) {
        int fromPosition = source.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // Needs the backing collection to be a List, because the items are swapped by index.
        List<T> data = ((List<T>) getItems());
        if (data == null) {
            return false;
        }

        //不能交换则返回
        if (unableMove(recyclerView, source, target, fromPosition, toPosition)) {
            return false;
        }

        // Adjacent swaps move one element and shift the rest by one. For example, from 1 to 4 the
        // swaps are (1,2), (2,3) and (3,4), so the element from 1 ends at 4 and the old 2 to 4
        // move down to 1 to 3.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(data, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(data, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);

        return true;
    }

    @Override
    public void onSwiped(VH target, int direction) {

    }

    @Override
    public void onSelectedChanged(VH viewHolder, int actionState) {
        // Any non-null holder of the library ViewHolder type is marked as dragged, whatever the
        // action state; clearView resets the flag when the interaction ends.
        if (viewHolder != null) {
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).setDragged(true);
            }
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, VH viewHolder) {
        if (viewHolder != null) {
            if (viewHolder instanceof ViewHolder) {
                ((ViewHolder) viewHolder).setDragged(false);
            }
        }
    }

    /**
     * 两个条目是否不可以交换
     *
     * @param recyclerView           拖动对应的recycleView
     * @param source                 拖动的对象
     * @param target                 交换的对象
     * @param fromPosition           拖动的position
     * @param targetPosition         交换的position
     * @return true：不可以交换，false：可以交换
     */
    public boolean unableMove(RecyclerView recyclerView, VH source, VH target, int fromPosition, int targetPosition) {
        return false;
    }


    /**
     * 子view是否不可以拖动和滑动
     * @param recyclerView 拖动对应的recycleView
     * @param source  拖动的对象
     * @param curPos  当前的position
     * @return true：不可以拖动，false：可以拖动
     */
    public boolean unableMovementFlags(RecyclerView recyclerView, VH source, int curPos) {
        return false;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public BaseAdapter<T, VH> setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
        return this;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    @Override
    public BaseAdapter<T, VH> setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        isItemViewSwipeEnabled = itemViewSwipeEnabled;
        return this;
    }

    @Override
    public Object getActivityData() {
        return mContext;
    }

    @Override
    public void onClick(View v) {
        // The position tag is unboxed directly; it is always present on views handled here,
        // because the click listener is only attached after the tags are written.
        int position = (int) v.getTag(AdapterManager.getPositionTag());
        Object isItemView = v.getTag(AdapterManager.getIsItemViewTag());
        // The position is the one from bind time; a view whose position no longer fits the current
        // size is ignored.
        if (position >= 0 && position < mItems.size()) {
            // The item stored at bind time is preferred; getItem is used only when that tag holds
            // null.
            Object item = v.getTag(AdapterManager.getItemTag());
            // The item-view flag decides which listener receives the click; child views carry
            // false.
            if (isItemView != null && (boolean) isItemView) {//点击view
                if (mItemClickListener == null) {
                    return;
                }
                mItemClickListener.onItemClickListener(v, position, item == null ? getItem(position) : item);
            } else {//点击子view
                if (mItemChildClickListener == null) {
                    return;
                }
                mItemChildClickListener.onItemChildClickListener(v, position, item == null ? getItem(position) : item);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        int position = (int) v.getTag(AdapterManager.getPositionTag());
        Object isItemView = v.getTag(AdapterManager.getIsItemViewTag());
        if (position >= 0 && position < mItems.size()) {
            Object item = v.getTag(AdapterManager.getItemTag());
            if (isItemView != null && (boolean) isItemView) {//长按view
                if (mItemLongClickListener == null) {
                    return false;
                }
                return mItemLongClickListener.onItemLongClickListener(v, position, item == null ? getItem(position) : item);
            } else {//长按子view
                if (mItemChildLongClickListener == null) {
                    return false;
                }
                return mItemChildLongClickListener.onItemChildLongClickListener(v, position, item == null ? getItem(position) : item);
            }
        }
        return false;
    }

    /**
     * Called for every row whose item view implements neither IBindView nor IBindView2, after
     * bindViewHolder.
     */
    @Override
    public abstract void bindView(VH holder, int viewType, View itemView, int position, T item);

    /**
     * Runs on every bind before the content is bound; empty by default.
     */
    @Override
    public void bindViewHolder(VH holder, int viewType, int position, T item) {}

    @Override
    public Object[] getChildClickViewIds(VH holder, int viewType, int position, T item) {
        return null;
    }

    @Override
    public Object[] getChildLongClickViewIds(VH holder, int viewType, int position, T item) {
        return null;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state, int position,
            int itemCount, int spanCount, int spanIndex, boolean isVertical, int spacing,
            ViewGroup.MarginLayoutParams params) {}

    @Override
    public int getSpanSize(int position) {
        return 0;
    }

    // 提供item的根布局，用于创建ViewHolder
    @Override
    public abstract Object initRootView(LayoutInflater inflater, ViewGroup parent, int viewType);

    @Override
    public void onMoveDown(RecyclerView recyclerView, MotionEvent event, float x, float y) {}

    @Override
    public void onMoveUp(RecyclerView recyclerView, MotionEvent event, float x, float y, boolean isMoved) {}

    /**
     * Called only for rows with StaggeredGridLayoutManager layout params, before any other
     * binding; empty by default.
     */
    @Override
    public void setFullSpan(VH holder, int viewType, int position, T item, StaggeredGridLayoutManager.LayoutParams params) {}

    @Override
    public BaseAdapter<T, VH> setOnItemListeners() {
        return this;
    }
}
