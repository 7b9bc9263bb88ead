/*
 * Generic ViewPager adapter. It maps view types to layouts in mBindMaps and to take-data payloads
 * in mTakeDataMaps, and builds a CommonHolder from them for each page. layout(), and optionally
 * takeData(), should be called before pages are created, because onCreateViewHolder inflates
 * whatever initRootView finds for the type. setOnItemListeners connects the base click slots to
 * one OnAdapterListener. The view type comes from a listener if one is set, else from
 * IBindViewType items once typed layouts exist, else from the base class. Holders, items and clear
 * state are shared with the base class.
 */
package net.kd.appcommon.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetPagerItemViewTypeListener;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseadapter.adapter.BasePagerAdapter;
import net.kd.baseadapter.listener.IBaseAdapterBind;
import net.kd.baseadapter.listener.IBaseAdapterListenerData;
import net.kd.baseadapter.listener.IBaseAdapterTakeData;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindViewType;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseadapter.listener.OnAdapterLongListener;
import net.kd.baseadapter.listener.OnItemChildClickListener;
import net.kd.baseadapter.listener.OnItemChildLongClickListener;
import net.kd.baseadapter.listener.OnItemClickListener;
import net.kd.baseadapter.listener.OnItemLongClickListener;
import net.kd.basedata.IClear;
import net.kd.basedata.IIsSameById;
import net.kd.baselog.LogUtils;
import net.kd.basesource.listener.IBaseSourceData;
import net.kd.baseutils.utils.ViewUtils;

/*** 万能适配器 - PagerAdapter */
public class CommonPagerAdapter<T> extends BasePagerAdapter<T, CommonHolder>
        implements IBaseAdapterListenerData
        , IBaseAdapterBind<T>, IBaseAdapterTakeData<T>, IBaseSourceData, IClear {

    /**
     * Maps a view type to the layout reference passed to ViewUtils.inflateAttach; key 0 holds the
     * layout registered without types.
     */
    private HashMap<Integer, Object> mBindMaps = new HashMap<>();
    /**
     * Maps a view type to a payload for views implementing IBindTakeData; key 0 serves any type
     * without its own entry.
     */
    private HashMap<Integer, Object> mTakeDataMaps = new HashMap<>();

    /**
     * Stays true until layout() registers explicit types; only then may items implementing
     * IBindViewType choose their own type.
     */
    private boolean isDefaultViewType = true;

    private OnAdapterListener mAdapterListener;
    /**
     * LinkedHashSet keeps ids in insertion order and drops duplicates.
     */
    private LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private LinkedHashSet<Integer> childLongClickViewIds = new LinkedHashSet<>();
    private OnGetPagerItemViewTypeListener mGetItemViewTypeListener;

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        //Holder
        Object rootView = initRootView(LayoutInflater.from(parent.getContext()), parent, viewType);
        // A missing layout (null or 0) is only logged; inflation is still attempted.
        if (rootView == null || rootView instanceof Integer && (Integer) rootView == 0) {
            LogUtils.e("app-common", "Error：initRootView()返回值 = null 或者 0！");
        }

        View view = ViewUtils.inflateAttach(parent.getContext(), rootView, parent, false);
        // Falls back to the key-0 payload. For example, type 5 with no entry uses entry 0 if
        // present, and with neither, no take data is bound. The flag is true here at creation and
        // false in onBindViewHolder.
        int tag = mTakeDataMaps.containsKey(viewType) ? viewType : 0;
        if (mTakeDataMaps.containsKey(tag)) {
            if (view instanceof IBindTakeData) {
                ((IBindTakeData) view).bindTakeData(mTakeDataMaps.get(tag), viewType, view, true);
            }
        }

        return new CommonHolder(view);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container, int viewType) {
        // Returns null for an unregistered type, which triggers the error log in
        // onCreateViewHolder.
        if (mBindMaps.containsKey(viewType)) {
            return mBindMaps.get(viewType);
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        int viewType = getItemViewType(position);
        // Same key-0 fallback as at creation; the payload is bound before the base binding runs.
        int tag = mTakeDataMaps.containsKey(viewType) ? viewType : 0;
        if (mTakeDataMaps.containsKey(tag)) {
            if (holder.getView() instanceof IBindTakeData) {
                ((IBindTakeData) holder.getView()).bindTakeData(mTakeDataMaps.get(tag), viewType, holder.getView(), false);
            }
        }
        super.onBindViewHolder(holder, position);
    }

    /** 获取点击监听 */
    @Override
    public OnAdapterListener getOnAdapterListener() {
        return mAdapterListener;
    }

    /** 设置点击监听 */
    @Override
    public CommonPagerAdapter<T> setOnAdapterListener(OnAdapterListener adapterListener) {
        this.mAdapterListener = adapterListener;
        return this;
    }

    @Override
    public CommonPagerAdapter<T> setOnItemListeners() {
        // Each wrapper reads getOnAdapterListener() at click time, so setOnAdapterListener can be
        // called before or after this. With no listener, clicks are ignored and long-clicks return
        // false.
        setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClickListener(View v, int position, Object data) {
                if (getOnAdapterListener() == null) {
                    return;
                }
                // The last argument is the base class's view pager data cast to View.
                getOnAdapterListener().onClickItemView(position, data, getItemViewType(position), v, CommonPagerAdapter.this, (View) getViewPagerData());
            }

        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClickListener(View v, int position, Object data) {
                if (getOnAdapterListener() == null) {
                    return;
                }
                getOnAdapterListener().onClickItemChildView(position, data, getItemViewType(position), v, CommonPagerAdapter.this, (View) getViewPagerData());
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClickListener(View v, int position, Object data) {
                if (getOnAdapterListener() == null) {
                    return false;
                }
                // A long-click counts as consumed only when the listener implements
                // OnAdapterLongListener and returns true.
                if (getOnAdapterListener() instanceof OnAdapterLongListener) {
                    return ((OnAdapterLongListener) getOnAdapterListener()).onLongClickItemView(position, data,
                            getItemViewType(position), v, CommonPagerAdapter.this, (View) getViewPagerData());
                }
                return false;
            }
        });
        setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClickListener(View v, int position, Object data) {
                if (getOnAdapterListener() == null) {
                    return false;
                }
                if (getOnAdapterListener() instanceof OnAdapterLongListener) {
                    return ((OnAdapterLongListener) getOnAdapterListener()).onLongClickItemChildView(position,
                            data, getItemViewType(position), v, CommonPagerAdapter.this, (View) getViewPagerData());
                }
                return false;
            }

        });
        return this;
    }

    @Override
    public void bindViewHolder(CommonHolder holder, int viewType, int position, final T item) {
        super.bindViewHolder(holder, viewType, position, item);
        // After base binding, the holder records its type, position and item for later lookups.
        holder.setRsViewType(viewType);
        holder.setRsPosition(position);
        holder.setRsItem(item);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, T item) {

    }

    @Override
    public HashMap<Integer, Object> getBindMaps() {
        return mBindMaps;
    }

    @Override
    public HashMap<Integer, Object> getTakeDataMaps() {
        return mTakeDataMaps;
    }

    @Override
    public CommonPagerAdapter<T> layout(Object rtv, int... viewType) {
        // layout(a) stores {0:a} and turns default typing on. layout(b, 1, 2) stores {1:b, 2:b}
        // and turns it off. A later call without types switches default typing back on.
        if (viewType.length == 0) {
            isDefaultViewType = true;
            mBindMaps.put(0, rtv);
        } else {
            isDefaultViewType = false;
            for (int i = 0; i < viewType.length; i++) {
                mBindMaps.put(viewType[i], rtv);
            }
        }
        return this;
    }

    @Override
    public Object layout(ArrayList<Object> rtvs, ArrayList<Integer> viewType) {
        // Pairs entries by index; rtvs must be at least as long as viewType. A non-empty list of
        // types turns off default typing, as in the varargs form.
        if (!viewType.isEmpty()) {
            isDefaultViewType = false;
        }
        for (int i = 0; i < viewType.size(); i++) {
            mBindMaps.put(viewType.get(i), rtvs.get(i));
        }
        return this;
    }

    @Override
    public CommonPagerAdapter<T> takeData(Object tb, int... viewType) {
        // Same key scheme as layout(), but it leaves isDefaultViewType unchanged.
        if (viewType.length == 0) {
            mTakeDataMaps.put(0, tb);
        } else {
            for (int i = 0; i < viewType.length; i++) {
                mTakeDataMaps.put(viewType[i], tb);
            }
        }
        return this;
    }

    @Override
    public boolean isFalls() {
        return false;
    }

    @Override
    public CommonPagerAdapter<T> setFalls(boolean isFalls) {
        //ViewPager无效
        return this;
    }

    private Object mSource;

    @Override
    public CommonPagerAdapter<T> setSource(Object source) {
        mSource = source;
        return this;
    }

    @Override
    public Object getSource() {
        return mSource;
    }

    @Override
    public int getItemViewType(int position) {
        // With no items, getItem is never called.
        if (getCount() == 0) {
            return super.getItemViewType(position);
        }
        T item = getItem(position);
        // The type listener, when set, overrides the IBindViewType and default lookups.
        if (mGetItemViewTypeListener != null) {
            return mGetItemViewTypeListener.getItemViewType(position, item, this);
        }
        if (item instanceof IBindViewType && !isDefaultViewType) {
            return ((IBindViewType) item).getViewType(position);
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int viewType, final T item) {
        // The same registered ids are returned for every position and type.
        return childClickViewIds.toArray();
    }

    @Override
    public Object[] getChildLongClickViewIds(CommonHolder holder, int position, int viewType, final T item) {
        return childLongClickViewIds.toArray();
    }

    private Boolean isClear;

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean b) {
        this.isClear = b;
    }

    @Override
    public void onClear() {
        // Clearing runs once: null or false proceeds, and the flag is set to true before holders
        // are cleared so a nested call returns at once.
        if (Boolean.TRUE.equals(isClear)) {
            return;
        }
        isClear = true;

        if (getHolders() != null) {
            for (int i = 0; i < getHolders().size(); i++) {
                // get(i) looks up the SparseArray by key i.
                getHolders().get(i).onClear();
            }
        }
        ClearUtils.detach(this);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Api
    ///////////////////////////////////////////////////////////////////////////

    public CommonPagerAdapter<T> addChildClickViewIds(Integer... ids) {
        for (int i = 0; i < ids.length; i++) {
            childClickViewIds.add(ids[i]);
        }
        return this;
    }

    public CommonPagerAdapter<T> addChildLongClickViewIds(Integer... ids) {
        for (int i = 0; i < ids.length; i++) {
            childLongClickViewIds.add(ids[i]);
        }
        return this;
    }

    public CommonPagerAdapter<T> setOnGetPagerItemViewTypeListener(OnGetPagerItemViewTypeListener listener) {
        mGetItemViewTypeListener = listener;
        return this;
    }

    /** 根据id获取Item */
    public T getItemById(Object id) {
        // Linear scan that returns the first item implementing IIsSameById that matches; a null
        // id, or no match, gives null.
        if (id == null) {
            return null;
        }
        for (int i = 0; i < getItems().size(); i++) {
            Object adapter = getItem(i);
            if (adapter instanceof IIsSameById) {
                if (((IIsSameById) adapter).isSameById(id)) {
                    return (T) adapter;
                }
            }
        }
        return null;
    }

    /** 根据id获取位置 */
    public int getItemPositionById(Object id) {
        // Same scan as getItemById, returning the position, or -1 for a null id or no match.
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < getItems().size(); i++) {
            Object adapter = getItem(i);
            if (adapter instanceof IIsSameById) {
                if (((IIsSameById) adapter).isSameById(id)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public CommonPagerAdapter<T> putItems(boolean isRefresh, Collection<T> newItems) {
        // A refresh replaces all items; otherwise newItems are appended.
        if (isRefresh) {
            setItems(newItems);
        } else {
            addItems(newItems);
        }
        return this;
    }

    /** 获取View */
    public View getItemView(int position) {
        // Returns null when the adapter is not attached to a pager or no holder exists at that
        // position.
        if (getViewPagerData() == null) {
            return null;
        }
        CommonHolder holder = getHolder(position);
        return holder != null ? holder.getView() : null;
    }

    /** 获取View */
    public <P> P getItemView(int position, Class<P> cls) {
        if (getViewPagerData() == null) {
            return null;
        }
        CommonHolder holder = getHolder(position);
        // The holder's view is cast to P; cls is not used for the check.
        return holder != null ? (P) holder.getView() : null;
    }

    /** 获取指定Holder */
    public CommonHolder getHolder(int position) {
        if (getViewPagerData() == null) {
            return null;
        }
        // Returns null unless position is below the holder count.
        if (getHolders().size() <= position) {
            return null;
        }
        return getHolders().get(position);
    }

    @Override
    public SparseArray<CommonHolder> getHolders() {
        return super.getHolders();
    }

    /** 获取同类型Holder列表中的指定Holder */
    public CommonHolder getHolder(int position, final int viewType) {
        // Here position is an index within the same-type list, not the pager position. With types
        // [0,1,0], getHolder(1, 0) returns the holder at pager position 2.
        List<CommonHolder> holders = getHolders(viewType);
        if (holders.size() <= position) {
            return null;
        }
        return holders.get(position);
    }

    /** 获取同类型的Holder列表 */
    public List<CommonHolder> getHolders(final int viewType) {
        SparseArray<CommonHolder> holders = getHolders();
        List<CommonHolder> tems = new ArrayList<>();
        if (holders == null || holders.size() == 0) {
            return tems;
        }
        for (int i = 0; i < holders.size(); i++) {
            // i serves both as the item position for getItemViewType and as the SparseArray key,
            // so each holder is matched by the type of the item at the same index.
            int itemViewType = getItemViewType(i);
            if (itemViewType != viewType) {
                continue;
            }
            tems.add(holders.get(i));
        }
        return tems;
    }
}
