/*
 * Adapts a collection of items to the pages of a ViewPager-style container by reusing
 * RecyclerView-style holders. instantiateItem creates or reuses a holder cached per position in
 * mHolders, binds it through onBindViewHolder, attaches its itemView to the container and returns
 * that view as the page key. Binding prefers the item view's own IBindView or IBindView2 callback
 * over the subclass bindView, then wires click and long-click listeners. Those listeners store
 * holder, position, item-view flag and view type as view tags, which onClick and onLongClick read
 * back to route events. Item mutators either call notifyDataSetChanged, rebuilding every page
 * because getItemPosition returns POSITION_NONE, or rebind one cached holder through rebindHolder;
 * titles live separately in mTitles.
 */
package net.kd.baseadapter.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.kd.baseadapter.AdapterManager;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.listener.IBaseAdapter;
import net.kd.baseadapter.listener.IBasePagerAdapter;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseadapter.listener.IChildClickViewId;
import net.kd.baseadapter.listener.IChildLongClickViewId;
import net.kd.baseadapter.listener.IInterceptClickViewId;
import net.kd.baseadapter.listener.IInterceptLongClickViewId;
import net.kd.baseadapter.listener.OnItemChildClickListener;
import net.kd.baseadapter.listener.OnItemChildLongClickListener;
import net.kd.baseadapter.listener.OnItemClickListener;
import net.kd.baseadapter.listener.OnItemLongClickListener;
import net.kd.basedata.IBaseActivityData;
import net.kd.basedata.IBaseViewPagerData;
import net.kd.basedata.IIsSame;
import net.kd.basedata.IUpdate;
import net.kd.baseutils.utils.ClassUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ViewUtils;

/**
 * @description:    例：
 *      open class HomeAdapter() : BasePagerAdapter<Module, ViewHolder>(), View.OnClickListener {
 *
 *
 *     override fun initRootView(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): Any {
 *         return R.layout.adapter_home;
 *     }
 *
 *     override fun bindView(holder: ViewHolder, viewType: Int, itemView: View, position: Int, item: Module) {
 *         holder.setText(R.id.tv_title, item.title)
 *             .setTextColor(R.id.tv_title, Color.BLACK)
 *     }
 *
 * }
 */
public abstract class BasePagerAdapter<T, VH extends RecyclerView.ViewHolder> extends PagerAdapter implements IBaseAdapter<T, VH>, IBasePagerAdapter<T, VH>, IBaseViewPagerData, IBaseActivityData, View.OnClickListener, View.OnLongClickListener {

    /**
     * Host pager, held as a plain ViewGroup so that either a ViewPager or a ViewPager2 can be
     * stored; getViewPager and getViewPager2 cast it, so only the getter matching the stored kind
     * can be used.
     */
    private ViewGroup mViewPager;



    /**
     *  不暴露的属性
     */
    private Context mContext;
    /**
     * When true, instantiateItem discards a cached holder whose view type differs from the type
     * now reported for its position and creates a new one; when false a cached holder is reused
     * whatever its type.
     */
    private boolean isReplaceMode;
    /**
     * Holders keyed by page position, created on the first instantiateItem; entries are added or
     * replaced but never removed, so destroyItem only detaches views and a later instantiate of
     * the same position reuses the holder.
     */
    private SparseArray<VH> mHolders;
    /**
     * Backing data, null until the first setItems, addItem or addItems; getCount treats null as
     * zero. Positional operations use List methods when this is a List and otherwise count
     * positions while iterating.
     */
    private Collection<T> mItems;
    /**
     * Titles by page index, independent of mItems; getPageTitle falls back to the superclass for
     * any index beyond the list's size.
     */
    private List<String> mTitles = new ArrayList<>();
    /**
     * Each listener, when non-null, decides whether the bind step attaches a handler at all; a
     * listener set after pages were bound takes effect only when those pages are bound again.
     */
    private OnItemClickListener mItemClickListener;
    private OnItemChildClickListener mItemChildClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnItemChildLongClickListener mItemChildLongClickListener;


    /**
     * With this constructor getContext and getActivityData return null, as no setter for the
     * context exists.
     */
    public BasePagerAdapter() {
        this(null);
    }


    /**
     * The context is only stored and handed back; inflation in onCreateViewHolder uses the
     * parent's context instead.
     */
    public BasePagerAdapter(Context context) {
        mContext = context;
    }


    @Override
    public Context getContext() {
        return mContext;
    }



    /**
     * The untyped argument is cast to ViewGroup, so any other object throws ClassCastException
     * here.
     */
    @Override
    public void setViewPagerData(@NonNull Object viewPagerData) {
        mViewPager = (ViewGroup) viewPagerData;
    }

    @Override
    public Object getViewPagerData() {
        return mViewPager;
    }


    /**
     * Typed form of setViewPagerData that returns this for chaining.
     */
    @Override
    public BasePagerAdapter<T, VH> setViewPager(@NonNull ViewGroup viewPager) {
        mViewPager = viewPager;
        return this;
    }

    @Override
    public ViewPager getViewPager() {
        return (ViewPager) mViewPager;
    }

    @Override
    public ViewPager2 getViewPager2() {
        return (ViewPager2) mViewPager;
    }


    /**
     * Subclasses return the page layout source for a view type; onCreateViewHolder passes the
     * result to ViewUtils.inflateAttach without attaching, and the class example returns a layout
     * resource id.
     */
    @Override
    public abstract Object initRootView(LayoutInflater layoutInflater, ViewGroup parent, int viewType);



    /**
     * Inflates the page view, then builds the holder through ClassUtils.createGenericInstance with
     * ViewHolder.class and a single View constructor argument; the result is cast to VH without a
     * check.
     */
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        Object data = initRootView(LayoutInflater.from(parent.getContext()), parent, viewType);
        View itemView = ViewUtils.inflateAttach(parent.getContext(), data, parent, false);
        return (VH) ClassUtils.createGenericInstance(BasePagerAdapter.this, ViewHolder.class, new Class<?>[]{View.class}, itemView);
    }

    /**
     * Order matters: the bindViewHolder hook runs first, then exactly one bindView path, then
     * click and long-click wiring, so the listener tags carry the position just bound.
     */
    @Override
    public void onBindViewHolder(VH holder, int position) {
        // 获取数据
        T item = getItem(position);
        // 绑定view数据
        int viewType = getItemViewType(position);
        bindViewHolder(holder, viewType, position, item);
        // An item view implementing IBindView wins over IBindView2, which also receives
        // getCount(); the subclass bindView runs only when the view implements neither.
        if (holder.itemView instanceof IBindView) {
            ((IBindView)holder.itemView).bindView(holder, viewType, holder.itemView, position, item);
        } else if (holder.itemView instanceof IBindView2) {
            ((IBindView2)holder.itemView).bindView(holder, viewType, holder.itemView, position, item, getCount());
        } else {
            bindView(holder, viewType, holder.itemView, position, item);
        }
        // 绑定ItemView点击事件
        bindViewClickListener(holder, viewType, position, item);

        bindViewLongClickListener(holder, viewType, position, item);
    }


    /**
     * With three titles, position 2 returns mTitles.get(2); with only two titles the same position
     * falls through to the superclass.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitles != null && mTitles.size() > position) {
            return mTitles.get(position);
        }
        return super.getPageTitle(position);
    }


    @Override
    public abstract void bindView(VH holder, int viewType, View itemView, int position, T item);


    /**
     * Because every page reports POSITION_NONE, each notifyDataSetChanged destroys and
     * re-instantiates all pages; instantiateItem then finds the cached holders, so views are
     * rebound rather than inflated again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // 当该值为POSITION_UNCHANGED时，则在切换View时不会重新实例化View，此时界面显示的和内存中的有可能不一致
        return POSITION_NONE;
    }


    /**
     * Single view type 0 by default; overriding this, together with setReplaceMode(true), makes
     * cached holders be recreated when a position's type changes.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    @Override
    public int getCount() {
        return mItems == null ? 0 : mItems.size();
    }

    /**
     * The page key returned by instantiateItem is the itemView itself, so identity comparison
     * suffices.
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    /**
     * 与destroyItem应该成对出现
     * @param container
     * @param position
     * @return
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The cache is created on the first page request rather than in the constructors.
        if (mHolders == null) {
            mHolders = new SparseArray<>();
        }

        // Holders are cached per position and never evicted here; a page that already has a holder
        // reuses it and rebinds it to the item now at this position.
        RecyclerView.ViewHolder holder = mHolders.get(position);
        // Groups as holder == null || (isReplaceMode && types differ), since && binds tighter;
        // with replace mode off and a changed type, the old holder is reused. A new holder is
        // bound before it is cached.
        if (holder == null || isReplaceMode && holder.getItemViewType() != getItemViewType(position)) {
            VH vh = onCreateViewHolder(container, getItemViewType(position));
            onBindViewHolder(vh, position);
            mHolders.put(position, vh);
        } else {
            onBindViewHolder((VH) holder, position);
        }
        // Read back from mHolders so both branches yield the view of the holder now cached.
        View itemView = mHolders.get(position).itemView;
        ViewParent parent = itemView.getParent();
        // A view still attached to another parent must be detached first, because addView throws
        // IllegalStateException for a child that already has a parent.
        boolean isNewParent = parent != null && parent != container;
        if (isNewParent) {
            ((ViewGroup) parent).removeView(itemView);
        }

        // A view already inside this container keeps its place and is not added a second time.
        boolean isNeedAdd = itemView.getParent() == null;
        if (isNeedAdd) {
            container.addView(itemView);
        }
        // This view is the key later handed to isViewFromObject and destroyItem.
        return itemView;
    }


    /**
     * 与instantiateItem应该成对出现
     *
     * @param container
     * @param position
     * @param object
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only a position that has a cached holder has a view to remove.
        if (mHolders != null && mHolders.get(position) != null) {
            // Only the view is detached; the holder stays in mHolders for reuse when the position
            // is instantiated again.
            View itemView = mHolders.get(position).itemView;
            container.removeView(itemView);
        }
    }

    /**
     * Rebinds the holder of a page that has been instantiated. A page without a holder yet is
     * bound when instantiateItem creates it.
     */
    private void rebindHolder(int position) {
        // Runs the full onBindViewHolder, listener wiring included, against the current mItems
        // without notifyDataSetChanged, so the set of pages is unchanged; a position not yet
        // instantiated picks up the data when created.
        if (mHolders != null && mHolders.get(position) != null) {
            onBindViewHolder(mHolders.get(position), position);
        }
    }



    /**
     * Takes effect at the next instantiateItem.
     */
    public BasePagerAdapter<T, VH> setReplaceMode(boolean replaceMode) {
        isReplaceMode = replaceMode;
        return this;
    }


    /**
     * Each title is either a String used as is or an Integer resolved through ResUtils.getString;
     * any other type throws ClassCastException at the cast. The list is replaced wholesale and
     * observers are notified.
     */
    public BasePagerAdapter<T, VH> setTitles(Object... titles) {
        if (mTitles == null) {
            mTitles = new ArrayList<>();
        }
        mTitles.clear();
        for (Object title : titles) {
            String newTitle = (title instanceof String) ? (String)title : ResUtils.getString((Integer) title);
            mTitles.add(newTitle);
        }
        notifyDataSetChanged();
        return this;

    }

    /**
     * Only the first optional position is used: addTitle("B", 0) puts B before the existing
     * titles, while no position appends it; an index beyond the size makes List.add throw
     * IndexOutOfBoundsException.
     */
    public BasePagerAdapter<T, VH> addTitle(Object title, int... position) {
        String newTitle = (title instanceof String) ? (String)title : ResUtils.getString((Integer) title);
        if (position.length > 0) {
            mTitles.add(position[0], newTitle);
        } else {
            mTitles.add(newTitle);
        }
        notifyDataSetChanged();
        return this;
    }


    /**
     * Overwrites the title at position; List.set throws for an index outside the list.
     */
    public BasePagerAdapter<T, VH> replaceTitle(Object title, int position) {
        String newTitle = (title instanceof String) ? (String)title : ResUtils.getString((Integer) title);
        mTitles.set(position, newTitle);
        notifyDataSetChanged();
        return this;
    }



    /**
     * 设置数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public final IBaseAdapter<T, VH> setItems(@Nullable T... items) {
        // Copies elements one by one into the existing collection instead of keeping the array; a
        // null array leaves it empty.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        mItems.clear();
        if (items != null) {
            for (T item : items) {
                mItems.add(item);
            }
        }
        notifyDataSetChanged();
        return this;
    }


    @SuppressWarnings({"unchecked", "ConstantConditions"})
    @Override
    public BasePagerAdapter<T, VH> setItems(@Nullable Collection<T> items) {
        // Created on demand so that a call before any data was set still works.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }

        // The list from getItems given back is copied first, or the clear would empty it too.
        if (items == mItems) {
            items = new ArrayList<>(items);
        }
        // A null argument leaves the adapter with an empty list rather than a null one.
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
        return this;
    }




    @Override
    public BasePagerAdapter<T, VH> addItem(@Nullable T item, int... position) {
        // The backing collection is created lazily if setItems has not been called yet.
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        // The position is honoured only when mItems is a List: addItem(x, 1) on [a, b] gives [a,
        // x, b]; otherwise the item is appended.
        if (position.length > 0 && mItems instanceof List) {
            ((List<T>)mItems).add(position[0], item);
        } else {
            mItems.add(item);
        }
        notifyDataSetChanged();
        return this;
    }


    /**
     * int数组实际上是一个索引数组集合{positions},
     * 其元素为added{T}的索引位置
     * @param items

     */
    @Override
    public BasePagerAdapter<T, VH> addItems(@Nullable Collection<T> items, int... position) {
        if (mItems == null) {
            mItems = new ArrayList<>();
        }
        if (position.length > 0 && mItems instanceof List) {
            // A single position inserts the whole collection as one contiguous block starting at
            // that index.
            if (position.length == 1) {
                int startPosition = position[0];
                int size = mItems.size();
                ((List<T>) mItems).addAll(startPosition, items);
                notifyDataSetChanged();
                return this;
            } else if (items.size() != position.length) {
                return this;
            }

            // 升序排列
            Arrays.sort(position);
            // Each item goes in through addItem, so every insertion triggers its own
            // notifyDataSetChanged.
            List<T> list = new ArrayList<>(items);
            int count = 0;
            for (int index : position) {
                for (int i = 0; i < mItems.size(); i++) {
                    if (i == index + count) {
                        addItem(list.get(count), i);
                    }
                }
                count++;
            }
            return this;
        }
        // Without a position, or when mItems is not a List, the items are appended at the end.
        mItems.addAll(items);
        notifyDataSetChanged();

        return this;
    }


    /**
     * 更新列表中的某一项，根据列表中的某一项相同判断，只刷新该itemView
     * @param item
     * @param position
     * @return
     */
    @SuppressWarnings("unchecked")
    @Override
    public BasePagerAdapter<T, VH> updateItem(T item, int... position) {
        // A null item or an adapter without data leaves everything unchanged.
        if (mItems == null || item == null) {
            return this;
        }

        // With a position on a List, an IUpdate element is updated in place and any other element
        // is replaced; on other collections only IUpdate elements can change, found by counting
        // during iteration.
        if (position.length > 0) {
            int updatePosition = position[0];
            if (mItems instanceof List) {
                T listData = ((List<T>) mItems).get(updatePosition);
                if (listData instanceof IUpdate) {
                    ((IUpdate) listData).update(item);
                } else {
                    ((List<T>) mItems).set(updatePosition, item);
                }
            } else {
                int count = 0;
                for (T oldItem : mItems) {
                    if (count == updatePosition) {
                        if (oldItem instanceof IUpdate) {
                            ((IUpdate)oldItem).update(item);
                        }
                        break;
                    }
                    count++;
                }
            }
            // 只支持局部更新，不支持完全更新
            rebindHolder(updatePosition);
            return this;
        }

        // 遍历比较，并更新
        int count = 0;
        for (T oldItem : mItems) {
            boolean isCheck = false;
            if (oldItem instanceof IIsSame) {
                isCheck = ((IIsSame)oldItem).isSame(item, count);
            }
            isCheck = isCheck || oldItem == item;

            if (!isCheck) {
                count++;
                continue;
            }

            if (oldItem instanceof IUpdate) {
                ((IUpdate)oldItem).update(item);
            } else {
                ((List<T>) mItems).set(count, item);
            }
            rebindHolder(count);
            break;
        }
        return this;
    }


    /**
     * 批量更新
     * @param items
     * @param position
     * @return
     */
    @Override
    public BasePagerAdapter<T, VH> updateItems(@Nullable Collection<T> items, List<Integer>... position) {
        if (mItems == null || items == null) {
            return this;
        }

        // positions[0] pairs by index with the items: the n-th item goes to positions[0].get(n).
        if (position.length > 0) {
            List<Integer> updatePositionList = position[0];
            if (mItems instanceof List) {
                int checkPosition = 0;
                for (T item : items) {
                    int updatePosition = updatePositionList.get(checkPosition);
                    final T value = ((List<T>) mItems).get(updatePosition);
                    if (value instanceof IUpdate) {
                        ((IUpdate) value).update(item);
                    } else {
                        ((List<T>) mItems).set(updatePosition, item);
                    }
                    rebindHolder(updatePosition);
                    checkPosition++;
                }
            } else {
                // On a collection that is not a List, only elements implementing IUpdate receive
                // new data.
                int updateCount = 0;
                for (T item : items) {
                    int updatePosition = updatePositionList.get(updateCount);
                    int checkPosition = 0;
                    for (T oldItem : mItems) {
                        if (updatePosition != checkPosition) {
                            checkPosition++;
                            continue;
                        }

                        if (oldItem instanceof IUpdate) {
                            ((IUpdate)oldItem).update(item);
                        }
                        rebindHolder(updatePosition);
                        break;
                    }
                    updateCount++;
                }
            }
            return this;
        }

        // 遍历比较，并更新
        for (T item : items) {
            int checkPosition = 0;
            for (T oldItem : mItems) {
                boolean isCheck = false;
                if (oldItem instanceof IIsSame) {
                    isCheck = ((IIsSame)oldItem).isSame(item, checkPosition);
                }
                isCheck = isCheck || oldItem == item;

                if (!isCheck) {
                    checkPosition++;
                    continue;
                }

                if (!(oldItem instanceof IUpdate)) {
                    break;
                }
                ((IUpdate)oldItem).update(item);
                rebindHolder(checkPosition);
            }
        }
        return this;
    }


    /**
     * 当item不确定是否实现IIsSame接口的时候
     * @param item
     * @param position
     * @return
     */
    @Override
    public BasePagerAdapter<T, VH> replaceItem(T item, int... position) {
        // Requires a List; unlike updateItem, the matched element is always replaced outright and
        // IUpdate is not consulted.
        if (mItems == null || !(mItems instanceof List) || item == null) {
            return this;
        }

        if (position.length > 0) {
            final int replacePosition = position[0];
            ((List<T>) mItems).set(replacePosition, item);
            // 只支持局部更新，不支持完全更新
            rebindHolder(replacePosition);
            return this;
        }

        // Only the first element matching by isSame or identity is replaced and its page rebound.
        int checkPosition = 0;
        for (T oldItem : mItems) {
            boolean isCheck = false;
            if (oldItem instanceof IIsSame) {
                isCheck = ((IIsSame) oldItem).isSame(item, checkPosition);
            }
            isCheck = isCheck || oldItem == item;

            if (!isCheck) {
                checkPosition++;
                continue;
            }

            ((List<T>) mItems).set(checkPosition, item);
            rebindHolder(checkPosition);
            break;
        }
        return this;
    }


    /**
     * 替换列表中的某一项，根据列表中的某一项相同判断，只刷新该itemView
     * @param items
     * @param positions
     * @return
     */
    @Override
    public BasePagerAdapter<T, VH> replaceItems(@Nullable Collection<T> items, List<Integer>... positions) {
        if (mItems == null || !(mItems instanceof List) || items == null) {
            return this;
        }

        // positions[0] pairs by index with the items, as in updateItems.
        if (positions.length > 0) {
            List<Integer> replacePosition = positions[0];
            int checkPosition = 0;
            for (T item : items) {
                int position = replacePosition.get(checkPosition);
                ((List<T>) mItems).set(position, item);
                // 只支持局部更新，不支持完全更新
                rebindHolder(position);
                checkPosition++;
            }
        } else {
            // 遍历比较，并更新
            for (T item : items) {
                int checkPosition = 0;
                for (T oldItem : mItems) {
                    boolean isCheck = false;
                    if (oldItem instanceof IIsSame) {
                        isCheck = ((IIsSame) oldItem).isSame(item, checkPosition);
                    }
                    isCheck = isCheck || oldItem == item;

                    if (!isCheck) {
                        checkPosition++;
                        continue;
                    }

                    ((List<T>) mItems).set(checkPosition, item);
                    rebindHolder(checkPosition);
                    break;
                }
            }
        }
        return this;
    }


    @SuppressWarnings("unchecked")
    @Override
    public BasePagerAdapter<T, VH> removeItem(Object object) {
        if (mItems == null || object == null) {
            return this;
        }

        // An Integer argument is treated as a position, never as an item to remove; an index
        // outside the collection matches nothing and removes nothing.
        if (object instanceof Integer) {
            int removePosition = (int)object;
            int checkPosition = 0;
            for (T item : mItems) {
                if (checkPosition == removePosition) {
                    if (mItems instanceof List) {
                        ((List) mItems).remove(checkPosition);
                    } else {
                        mItems.remove(item);
                    }
                    // After removal the cached holders stay keyed by position, so following pages
                    // shift onto the holders of their new positions and are rebound there.
                    notifyDataSetChanged();
                    break;
                }
                checkPosition++;
            }
            return this;
        }

        // Otherwise the first element matching by isSame or identity is removed.
        int removePosition = 0;
        for (T oldItem : mItems) {
            boolean isCheck = false;
            if (oldItem instanceof IIsSame) {
                isCheck = ((IIsSame) oldItem).isSame(object, removePosition);
            }
            isCheck = isCheck || oldItem == object;

            if (!isCheck) {
                removePosition++;
                continue;
            }

            if (mItems instanceof List) {
                ((List) mItems).remove(removePosition);
            } else {
                mItems.remove(oldItem);
            }
            // 删除后刷新
            notifyDataSetChanged();
            break;
        }

        return this;
    }


    /**
     * 该方法性能不高
     * @param items
     * @return
     */
    @SuppressWarnings({"SuspiciousMethodCalls", "RedundantCast"})
    @Override
    public BasePagerAdapter<T, VH> removeItems(List items) {
        if (mItems != null && items != null && items.size() != 0) {
            // The type of the first element decides whether the whole list is read as positions or
            // as items.
            if (items.get(0) instanceof Integer) {
                // Elements are collected first and removed afterwards, so removing one does not
                // shift the indices of the rest: [a, b, c, d] with [1, 3] collects b and d and
                // leaves [a, c].
                List<T> removeList = new ArrayList<>();
                for (Object object : items) {
                    int removePosition = 0;
                    for (T item : mItems) {
                        if (removePosition != (int)object) {
                            removePosition++;
                            continue;
                        }
                        removeList.add(item);
                        break;

                    }
                }


                Iterator<T> iterator = mItems.iterator();
                while (iterator.hasNext()) {
                    // contains compares with equals, so any element equal to a collected one is
                    // removed as well.
                    if (!removeList.contains(iterator.next())) {
                        continue;
                    }
                    iterator.remove();
                }
            } else {
                Iterator<T> iterator = mItems.iterator();
                // Counts original positions so isSame receives each element's index from before
                // removal.
                int removePosition = 0;
                while (iterator.hasNext()) {
                    T item = iterator.next();
                    for (Object object : items) {
                        boolean isCheck = false;
                        if (item instanceof IIsSame) {
                            isCheck = ((IIsSame) item).isSame(object, removePosition);
                        }
                        isCheck = isCheck || item == object;

                        if (!isCheck) {
                            continue;
                        }

                        iterator.remove();
                    }
                    removePosition++;
                }
            }
            // 删除后刷新
            notifyDataSetChanged();
        }

        return this;
    }


    @Override
    public T getItem(int position) {
        // Returns null for an out-of-range position or when no data is set; the lookup iterates,
        // so any collection type works at linear cost.
        if (mItems != null && mItems.size() > position && position >= 0) {
            int count = 0;
            for (T item : mItems) {
                if (count == position) {
                    return item;
                }
                count++;
            }
        }
        return null;
    }


    /**
     * Exposes the live holder cache, not a copy.
     */
    public SparseArray<VH> getHolders() {
        return mHolders;
    }

    /**
     * Returns the backing collection itself, cast to List, or null before data is set; setItems
     * copies it first when it is passed back.
     */
    @Override
    public List<T> getItems() {
        return (List<T>) mItems;
    }


    @Override
    public Collection<T> getItems(Collection<Integer> positions) {
        // Positions outside the data are skipped, the order of positions is kept and a repeated
        // position yields its item twice; no data gives an empty list.
        if (mItems != null && mItems.size() != 0) {
            Collection<T> items = new ArrayList<>();
            for (int position : positions) {
                int count = 0;
                for (T item : mItems) {
                    if (count == position) {
                        items.add(item);
                    }
                    count++;
                }
            }
            return items;
        }

        return new ArrayList<>();
    }



    /**
     * 子项点击Id数组由子项自身（即实现了IChildClickViewId接口）或该Adapter中指定
     * <br>
     * @param holder
     * @param viewType
     * @param position
     * @param item
     */
    @Override
    public void bindViewClickListener(VH holder, int viewType, int position, T item) {
        // Tags are written before the intercept check, so they are present even when interception
        // prevents setOnClickListener; the item view is tagged as an item view.
        if (mItemClickListener != null) {
            bindItemViewTag(holder, holder.itemView, viewType, position, true, item);
            boolean isIntercept = holder.itemView instanceof IInterceptClickViewId &&
                    ((IInterceptClickViewId)holder.itemView).interceptItemClickView(holder, viewType, position, item);
            if (!isIntercept) {
                holder.itemView.setOnClickListener(this);
            }
        }

        // 子项可能是itemView/view/int[]/{Integer}组件
        Object[] clickViewIds = null;
        // The item view's own IChildClickViewId takes precedence over the adapter's
        // getChildClickViewIds.
        if (holder.itemView instanceof IChildClickViewId) {
            clickViewIds = ((IChildClickViewId)holder.itemView).getChildClickViewIds(holder, viewType, position, item);
        } else {
            clickViewIds = getChildClickViewIds(holder, viewType, position, item);
        }
        if (mItemChildClickListener != null && clickViewIds != null) {
            for (Object clickViewId : clickViewIds) {
                View childClickView = null;
                // Accepted forms: an Integer id searched in itemView, a View used directly, a
                // ViewHolder's itemView, or an int[] pair {parentId, childId} whose child is
                // searched inside the found parent; anything else, or a view not found, is
                // skipped.
                if (clickViewId instanceof Integer) {
                    childClickView = holder.itemView.findViewById((Integer)clickViewId);
                } else if (clickViewId instanceof View) {
                    childClickView = (View)clickViewId;
                } else if (clickViewId instanceof ViewHolder) {
                    childClickView = ((ViewHolder)clickViewId).itemView;
                }else if (clickViewId instanceof int[]) {
                    int[] ints = (int[]) clickViewId;
                    View view = holder.itemView.findViewById(ints[0]);
                    if (view != null && view instanceof ViewGroup) {
                        childClickView = (view).findViewById(ints[1]);
                    }
                }

                if(childClickView == null) {
                    continue;
                }
                // Child views are tagged with isItemView false, which sends their clicks to the
                // child listener in onClick.
                bindItemChildViewTag(holder, childClickView, viewType, position, false, item);
                boolean isIntercept = holder.itemView instanceof IInterceptClickViewId &&
                        ((IInterceptClickViewId)holder.itemView).interceptItemChildClickView(holder, viewType, position, item);
                if (!isIntercept) {
                    childClickView.setOnClickListener(this);
                }
            }
        }
    }


    /**
     * Mirrors bindViewClickListener for long clicks, with IInterceptLongClickViewId and
     * IChildLongClickViewId in place of their click counterparts.
     */
    @Override
    public void bindViewLongClickListener(VH holder, int viewType, int position, T item) {
        if (mItemLongClickListener != null) {
            bindItemViewTag(holder, holder.itemView, viewType, position, true, item);
            boolean isIntercept = holder.itemView instanceof IInterceptLongClickViewId &&
                    ((IInterceptLongClickViewId)holder.itemView).interceptItemLongClickView(holder, viewType, position, item);
            if (!isIntercept) {
                holder.itemView.setOnLongClickListener(this);
            }
        }

        // 子项可能是itemView/view/int[]/{Integer}组件
        Object[] clickViewIds = null;
        if (holder.itemView instanceof IChildLongClickViewId) {
            clickViewIds = ((IChildLongClickViewId)holder.itemView).getChildLongClickViewIds(holder, viewType, position, item);
        } else {
            clickViewIds = getChildLongClickViewIds(holder, viewType, position, item);
        }
        if (mItemChildLongClickListener != null && clickViewIds != null) {
            for (Object clickViewId : clickViewIds) {
                View childClickView = null;
                if (clickViewId instanceof Integer) {
                    childClickView = holder.itemView.findViewById((Integer)clickViewId);
                } else if (clickViewId instanceof View) {
                    childClickView = (View)clickViewId;
                } else if (clickViewId instanceof ViewHolder) {
                    childClickView = ((ViewHolder)clickViewId).itemView;
                }else if (clickViewId instanceof int[]) {
                    int[] ints = (int[]) clickViewId;
                    View view = holder.itemView.findViewById(ints[0]);
                    if (view != null && view instanceof ViewGroup) {
                        childClickView = ((ViewGroup)view).findViewById(ints[1]);
                    }
                }

                if(childClickView == null) {
                    continue;
                }
                bindItemChildViewTag(holder, childClickView, viewType, position, false, item);
                boolean isIntercept = holder.itemView instanceof IInterceptLongClickViewId &&
                        ((IInterceptLongClickViewId)holder.itemView).interceptItemChildLongClickView(holder, viewType, position, item);
                if (!isIntercept) {
                    childClickView.setOnLongClickListener(this);
                }
            }
        }



    }

    @Override
    public void bindItemViewTag(VH holder, @NonNull View itemView, int viewType, int position, boolean isItemView, T item) {
        // The keys come from AdapterManager; the item tag read by onClick is not written by these
        // methods, so onClick falls back to getItem(position) unless it is set elsewhere.
        itemView.setTag(AdapterManager.getHolderTag(), holder);
        itemView.setTag(AdapterManager.getPositionTag(), position);
        itemView.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        itemView.setTag(AdapterManager.getViewTypeTag(), viewType);
    }


    @Override
    public void bindItemChildViewTag(VH holder, @NonNull View childView, int viewType, int position, boolean isItemView, T item) {
        // Writes the same tags as bindItemViewTag; keeping them apart lets an override change
        // child tagging without touching item tagging.
        childView.setTag(AdapterManager.getHolderTag(), holder);
        childView.setTag(AdapterManager.getPositionTag(), position);
        childView.setTag(AdapterManager.getIsItemViewTag(), isItemView);
        childView.setTag(AdapterManager.getViewTypeTag(), viewType);
    }

    /**
     * Empty hook that runs before any bindView path for each bind.
     */
    @Override
    public void bindViewHolder(VH holder, int viewType, int position, T item) {

    }


    @Override
    public Object[] getChildClickViewIds(VH holder, int viewType, int position, T item) {
        // By default no child views are wired, so the child listeners stay inert unless this is
        // overridden or the item view implements IChildClickViewId.
        return new Object[0];
    }

    @Override
    public Object[] getChildLongClickViewIds(VH holder, int viewType, int position, T item) {
        return new Object[0];
    }

    @Override
    public BasePagerAdapter<T, VH> setOnItemClickListener(OnItemClickListener listener) {
        // Setting a listener takes effect only for pages bound afterwards.
        mItemClickListener = listener;
        return this;
    }


    @Override
    public BasePagerAdapter<T, VH> setOnItemChildClickListener(OnItemChildClickListener listener) {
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
    public BasePagerAdapter<T, VH> setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
        return this;

    }

    @Override
    public BasePagerAdapter<T, VH> setOnItemChildLongClickListener(OnItemChildLongClickListener listener) {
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
    public BasePagerAdapter<T, VH> clear() {
        // Only the items are emptied; cached holders and titles stay as they are.
        if (mItems != null) {
            mItems.clear();
        }
        notifyDataSetChanged();
        return this;
    }

    @Override
    public Object getActivityData() {
        // Returns the context given to the constructor.
        return mContext;
    }

    @Override
    public void onClick(View v) {
        // The position tag must be present, because unboxing a missing tag throws
        // NullPointerException.
        int position = (int) v.getTag(AdapterManager.getPositionTag());
        Object isItemView = v.getTag(AdapterManager.getIsItemViewTag());
        // Stale positions are dropped: after shrinking to 4 items, a view still tagged with
        // position 4 is ignored.
        if (position < 0 || position >= mItems.size()) {
            return;
        }

        Object item = v.getTag(AdapterManager.getItemTag());
        // A true item-view flag routes to the item listener; false or missing routes to the child
        // listener.
        if (isItemView != null && (boolean)isItemView) {
            if (mItemClickListener == null) {
                return;
            }
            mItemClickListener.onItemClickListener(v, position, item == null ? getItem(position) : item);
        } else {
            if (mItemChildClickListener == null) {
                return;
            }
            mItemChildClickListener.onItemChildClickListener(v, position, item == null ? getItem(position) : item);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Same routing as onClick; the listener's result is the consumed flag, and dropped events
        // return false.
        int position = (int) v.getTag(AdapterManager.getPositionTag());
        Object isItemView = v.getTag(AdapterManager.getIsItemViewTag());
        if (position < 0 || position >= mItems.size()) {
            return false;
        }


        Object item = v.getTag(AdapterManager.getItemTag());
        if (isItemView != null && (boolean) isItemView) {
            if (mItemLongClickListener == null) {
                return false;
            }
            return mItemLongClickListener.onItemLongClickListener(v, position, item == null ? getItem(position) : item);
        } else {
            if (mItemChildLongClickListener == null) {
                return false;
            }
           return mItemChildLongClickListener.onItemChildLongClickListener(v, position, item == null ? getItem(position) : item);
        }
    }

}
