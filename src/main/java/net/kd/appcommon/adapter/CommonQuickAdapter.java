/*
 * Wraps the BaseQuickAdapter library adapter so a RecyclerView list can be set up by chained
 * calls: layouts and per-type carried data go into two maps keyed by view type, and items are
 * replaced, appended or inserted. When a holder is created, initRootView picks the layout for its
 * type, and the inflated root can receive the carried data. On each bind, convert records type,
 * position and item on the holder, hands binding to the root view or to bindView, and tags
 * clickable views. The overridden click hooks read the holder back from those tags and forward to
 * the OnAdapterListener. Drag callbacks reorder the data list in place, and onClear releases the
 * visible holders once.
 */
package net.kd.appcommon.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.R;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetDefItemViewTypeListener;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseadapter.AdapterManager;
import net.kd.baseadapter.holder.ViewHolder;
import net.kd.baseadapter.listener.IBaseAdapterBind;
import net.kd.baseadapter.listener.IBaseAdapterBindView;
import net.kd.baseadapter.listener.IBaseAdapterItems;
import net.kd.baseadapter.listener.IBaseAdapterListenerData;
import net.kd.baseadapter.listener.IBaseAdapterTakeData;
import net.kd.baseadapter.listener.IBaseItemTouchHelperCallbackData;
import net.kd.baseadapter.listener.IBaseItemTouchHelperData;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.IBindView2;
import net.kd.baseadapter.listener.IBindViewType;
import net.kd.baseadapter.listener.IChildClickViewId;
import net.kd.baseadapter.listener.IChildLongClickViewId;
import net.kd.baseadapter.listener.IInterceptClickViewId;
import net.kd.baseadapter.listener.IInterceptLongClickViewId;
import net.kd.baseadapter.listener.IItemTouchHelperCallback;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseadapter.listener.OnAdapterLongListener;
import net.kd.basedata.IBaseListViewData;
import net.kd.basedata.IClear;
import net.kd.basedata.IIsSameById;
import net.kd.baselog.LogUtils;
import net.kd.basesource.listener.IBaseSourceData;
import net.kd.baseutils.utils.ViewUtils;

/**
 * 封装 QuickAdapter
 */
public class CommonQuickAdapter<T> extends BaseQuickAdapter<T, CommonHolder>
        implements IBaseAdapterListenerData, IBaseAdapterBind<T>, IBindView<T, CommonHolder>
                , IBaseListViewData, IBaseAdapterItems<T, CommonHolder>, IBaseAdapterTakeData<T>
                , IBaseAdapterBindView<T, CommonHolder>, IBaseItemTouchHelperData<CommonQuickAdapter<T>>
                , IBaseItemTouchHelperCallbackData<CommonQuickAdapter<T>>
                , IItemTouchHelperCallback<CommonQuickAdapter<T>, CommonHolder>, IBaseSourceData
                , IChildClickViewId<T, CommonHolder>, IChildLongClickViewId<T, CommonHolder>, IClear{

    /**
     * Receives forwarded clicks; long clicks reach it only when it is also an
     * OnAdapterLongListener. While null, the click hooks stop after the library's own handling.
     */
    private OnAdapterListener mAdapterListener;
    /**
     * Maps a view type to the layout object handed to ViewUtils.inflateAttach; key 0 is where the
     * int constructor and layout() without types store the single layout.
     */
    private HashMap<Integer, Object> mBindMaps;
    /**
     * Data carried per view type for root views that implement IBindTakeData; key 0 is the
     * fallback, because creation and binding both swap a type that has no entry for 0.
     */
    private HashMap<Integer, Object> mTakeDataMaps = new HashMap<>();
    /**
     * Only stored and returned through getHelper/setHelper; nothing in this class attaches it to
     * the list.
     */
    private ItemTouchHelper mHelper;
    private ItemTouchHelper.Callback mCallback;
    private OnGetDefItemViewTypeListener mGetDefItemViewTypeListener;
    // 拖动的状态
    private boolean isLongPressDragEnabled = true;
    // 侧滑删除的状态
    private boolean isItemViewSwipeEnabled = true;
    /**
     * Set by layout(): while true, getDefItemViewType ignores IBindViewType on items, so rows keep
     * the library's type.
     */
    private boolean isDefaultViewType = true;// 是否只使用默认视图类型
    /**
     * Null until onClear or setClear runs; onClear treats anything other than TRUE as not yet
     * cleared.
     */
    private Boolean isClear; //已执行过清空
    /**
     * Put on every tagged child view under R.id.item_source, so click handlers can read it back
     * from the view.
     */
    private Object mSource;// 设置数据源

    // 默认可以包含多个视图类型，如果只有一个视图的话使用传递进来的布局资源 id
    public CommonQuickAdapter(int layoutResId) {
        // The backing list must be mutable, because clear() and onMove change getData() in place.
        super(layoutResId, new ArrayList<T>());
        mBindMaps = new HashMap<>();
        // -1 means no layout: the map stays empty and initRootView returns null for every type
        // until layout() registers one.
        if (layoutResId != -1) {
            mBindMaps.put(0, layoutResId);
        }
    }

    public CommonQuickAdapter(){
        // Starts with no default layout, so layout() must be called before holders are created.
        this(-1);
    }

    /**
     * 重写此方法的作用：创建 ViewHolder 的时候，根据布局或者其它参数创建对应的 ViewHolder
     * 如果根据视图类型来处理不同类型的视图，也可以在这里处理
     *
     * @param parent  父容器
     * @param viewType  要转换的类型，用于多类型列表
     */
    @Override
    protected CommonHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // initRootView may return a layout resource id or another object for
        // ViewUtils.inflateAttach; subclasses can override it to choose per type.
        Object result = initRootView(LayoutInflater.from(parent.getContext()), parent, viewType);
        // A null or 0 result is only logged, and inflation still goes ahead with it.
        if(result == null || (result instanceof Integer && ((int)result) == 0)){
            LogUtils.e("app-common","Error：initRootView()返回值 = null 或者 0！");
        }
        View rootView = ViewUtils.inflateAttach(parent.getContext(), result, parent, false);

        // 获取当前类型
        int typeOri = viewType;
        // Types without their own carried data fall back to key 0; e.g. with data only under 0, a
        // view of type 5 gets that data, while 5 is still passed as the view type.
        if (!mTakeDataMaps.containsKey(viewType)) {
            typeOri = 0;
        }

        // The final true marks this call as made at creation; onBindViewHolder repeats the call
        // with false on each bind.
        if (mTakeDataMaps.containsKey(typeOri) && rootView instanceof IBindTakeData) {
            ((IBindTakeData) rootView).bindTakeData(mTakeDataMaps.get(typeOri), viewType, rootView, true);
        }

        return super.createBaseViewHolder(rootView);
    }

    @CallSuper
    public Object initRootView(@NotNull LayoutInflater inflater, @NotNull ViewGroup viewGroup, int viewType){
        // Only an exact type match is returned, with no fallback to key 0, so an unregistered type
        // yields null and triggers the error log in onCreateDefViewHolder.
        if (mBindMaps.containsKey(viewType)) {
            return mBindMaps.get(viewType);
        }
        return null;
    }

    // 重写此方法的作用：绑定 ViewHolder，当重用视图来显示新的样式时，进行数据或者UI处理
    @Override
    public void onBindViewHolder(CommonHolder holder,  int position, @NonNull List<Object> payloads) {

        // Same fallback as at creation, so a recycled view receives its type's carried data again
        // before the library binds it.
        int viewType = getItemViewType(position);
        int typeOri = viewType;
        if (!mTakeDataMaps.containsKey(viewType)) {
            typeOri = 0;
        }
        if (mTakeDataMaps.containsKey(typeOri) && holder.itemView instanceof IBindTakeData) {
            ((IBindTakeData) holder.itemView).bindTakeData(mTakeDataMaps.get(typeOri), viewType, holder.itemView, false);
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    @CallSuper
    @Override
    public OnAdapterListener getOnAdapterListener() {
        return mAdapterListener;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> setOnAdapterListener(OnAdapterListener adapterListener) {
        this.mAdapterListener = adapterListener;
        return this;
    }

    @CallSuper
    public CommonQuickAdapter<T> setOnGetDefItemViewTypeListener(OnGetDefItemViewTypeListener listener){
        // When set, this listener decides each data row's view type in getDefItemViewType, ahead
        // of IBindViewType.
        mGetDefItemViewTypeListener = listener;
        return this;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    // 绑定 ViewHolder 数据或者 UI 处理
    // 子类需要进行数据或者 UI 处理的时候，继承该类重写 bindView() 即可
    @CallSuper
    @Override
    protected void convert(CommonHolder holder, T item) {

        // 设置本地参数
        final int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        // position, computed just above, is the data index: layout position minus header count,
        // e.g. with two headers the third visible row is item 0.
        int viewType = holder.getItemViewType();
        // Recorded first, so the bind steps below and anything they call can read type, position
        // and item from the holder.
        bindViewHolder(holder, viewType, position, item);

        // Binding goes to exactly one place: a root implementing IBindView, else one implementing
        // IBindView2 (which also gets the item count), else this adapter's bindView for
        // subclasses.
        if(holder.itemView instanceof IBindView) {
            IBindView bindView = (IBindView)holder.itemView;
            bindView.bindView(holder, viewType, holder.itemView,position, item);
        }else if(holder.itemView instanceof IBindView2){
            IBindView2 bindView2 = (IBindView2) holder.itemView;
            bindView2.bindView(holder, viewType, holder.itemView,position,item,getItemCount());
        }else{
            bindView(holder,viewType, holder.itemView, position,item);
        }

        // 绑定点击事件
        bindViewClickListener(holder, viewType, position, item);
        // Both click passes tag the item view and the registered child views; tags are rewritten
        // on every bind, so a recycled view always points at its current holder, position and
        // item.
        bindViewLongClickListener(holder, viewType, position, item);
        bindViewClickListener(holder, viewType);
    }

    // 负责把视图类型、位置和数据记录到 holder 中，由 convert() 自动调用
    @Override
    public void bindViewHolder(CommonHolder holder, int viewType, int position, T item){

        // These holder fields mirror the values used for the current bind and are overwritten on
        // each bind, so they describe only the row the holder shows now.
        holder.setRsViewType(viewType);
        holder.setRsPosition(position);
        holder.setRsItem(item);
    }

    /**
     * 设置子视图的 Tag，包含数据源
     */
    @Override
    public void bindItemChildViewTag(CommonHolder holder, View view, int viewType, int position, boolean isItemView, T item){
        // 需要支持 setTag 需要 id：R.id.item_source
        if(view == null){
            return;
        }

        // Tags are keyed by ids from AdapterManager; the click hooks read the holder back from the
        // holder tag without checking it.
        view.setTag(AdapterManager.getHolderTag(),holder);
        view.setTag(AdapterManager.getPositionTag(),position);
        view.setTag(AdapterManager.getIsItemViewTag(),isItemView);
        view.setTag(AdapterManager.getItemTag(),item);
        view.setTag(AdapterManager.getViewTypeTag(),viewType);
        // Only child views carry the adapter's source; bindItemViewTag sets the same five tags but
        // not this one.
        view.setTag(R.id.item_source, mSource);
    }

    @Override
    public void bindItemViewTag(CommonHolder holder, View view, int viewType, int position, boolean isItemView, T item){
        if(view == null){
            return;
        }

        // Same tags as for child views, minus the source, applied to the row's root view.
        view.setTag(AdapterManager.getHolderTag(),holder);
        view.setTag(AdapterManager.getPositionTag(),position);
        view.setTag(AdapterManager.getIsItemViewTag(),isItemView);
        view.setTag(AdapterManager.getItemTag(),item);
        view.setTag(AdapterManager.getViewTypeTag(),viewType);
    }

    /**
     * IChildClickViewId 需要添加点击事件，只需要实现此接口即可
     * 优先处理已注册的 view.id
     * @param holder
     * @param viewType
     * @param position
     * @param item
     */
    @Override
    public void bindViewClickListener(CommonHolder holder, int viewType, int position, T item){
        // 绑定默认项目
        bindItemViewTag(holder, holder.itemView,viewType, position, true, getItem(position));
        View v;

        // 绑定已注册的子视图 id
        for(int childClickViewId: getChildClickViewIds()){
            // Ids already registered with the library are only tagged; views missing from this
            // layout are skipped, because one id list serves every view type.
            v = holder.itemView.findViewById(childClickViewId);
            if(v == null){
                continue;
            }
            bindItemChildViewTag(holder, v, viewType, position, false, item);
        }
        // Entries from the subclass may be an Integer id, a View, a ViewHolder (its item view is
        // used) or an int[] pair of container id and child id; each is registered with the library
        // and tagged. Any other kind becomes null and is skipped.
        Object[] array = getChildClickViewIds(holder, viewType, position, item);
        for(int i = 0; i < array.length; i++){
            Object obj = array[i];
            if(obj instanceof Integer){
                int id = (Integer)obj;
                v = holder.itemView.findViewById(id);
                // The id is registered whether or not this layout contains the view.
                addChildClickViewIds(id);
            }else if(obj instanceof View){
                v = (View) obj;
                addChildClickViewIds(v.getId());
            }else if(obj instanceof ViewHolder){
                v = ((ViewHolder)obj).itemView;
                addChildClickViewIds(v.getId());
            }else if(obj instanceof int[]){
                int[] ids = (int[])obj;
                // Example: {a, b} finds a inside the item view, requires it to be a ViewGroup,
                // then finds b inside a; only b's id is registered.
                v = holder.itemView.findViewById(ids[0]);
                if(v == null || !(v instanceof ViewGroup)){
                    continue;
                }
                v = v.findViewById(ids[1]);
                addChildClickViewIds(ids[1]);
            }else{
                v = null;
            }

            if(v == null){
                continue;
            }

            bindItemChildViewTag(holder, v, viewType, position, false, item);
        }
    }

    /**
     * Mirrors bindViewClickListener step for step but reads and registers the long-click id lists,
     * so a view in both lists is tagged twice with the same values.
     */
    @Override
    public void bindViewLongClickListener(CommonHolder holder, int viewType, int position, T item){
        // 绑定默认项目
        bindItemViewTag(holder, holder.itemView,viewType, position, true, getItem(position));
        View v;

        // 绑定已注册的子视图 id
        for(int childClickViewId: getChildLongClickViewIds()){
            v = holder.itemView.findViewById(childClickViewId);
            if(v == null){
                continue;
            }
            bindItemChildViewTag(holder, v, viewType, position, false, item);
        }
        Object[] array = getChildLongClickViewIds(holder, viewType, position, item);
        for(int i = 0; i < array.length; i++){
            Object obj = array[i];
            if(obj instanceof Integer){
                int id = (Integer)obj;
                v = holder.itemView.findViewById(id);
                addChildLongClickViewIds(id);
            }else if(obj instanceof View){
                v = (View) obj;
                addChildLongClickViewIds(v.getId());
            }else if(obj instanceof ViewHolder){
                v = ((ViewHolder)obj).itemView;
                addChildLongClickViewIds(v.getId());
            }else if(obj instanceof int[]){
                int[] ids = (int[])obj;
                v = holder.itemView.findViewById(ids[0]);
                if(v == null || !(v instanceof ViewGroup)){
                    continue;
                }
                v = v.findViewById(ids[1]);
                addChildLongClickViewIds(ids[1]);
            }else{
                v = null;
            }

            if(v == null){
                continue;
            }

            bindItemChildViewTag(holder, v, viewType, position, false, item);
        }
    }

    /**
     * Empty by default, so the loop in bindViewClickListener does nothing; the loop reads the
     * result directly, so overrides return an empty array rather than null.
     */
    @Nullable
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int viewType, int position, T item) {
        return new Object[0];
    }

    /**
     * Same default and rule as the click variant, for the long-click loop.
     */
    @Nullable
    @Override
    public Object[] getChildLongClickViewIds(CommonHolder holder, int viewType, int position, T item) {
        return new Object[0];
    }

    /**
     * Empty hook that convert reaches only when the root view implements neither IBindView nor
     * IBindView2.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, T item) {

    }

    /**
     * 选择器的回调
     *
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public void clearView(RecyclerView recyclerView, CommonHolder viewHolder) {

    }



    /**
     * Installs no-op listeners for all four click kinds; registering them is what makes the
     * library attach click handling that reaches the setOnItem overrides below. The long-click
     * no-ops return false.
     */
    public CommonQuickAdapter<T> setOnItemListeners(){
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });
        setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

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
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                return false;
            }
        });
        return this;
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        // The library's handling runs first; then the adapter listener gets the click, unless the
        // root view implements IInterceptClickViewId and returns true.
        super.setOnItemClick(v, position);
        if(getOnAdapterListener() == null){
            return;
        }
        // The holder comes from the tag set during binding, so v must have been tagged by
        // bindItemViewTag.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(AdapterManager.getHolderTag());
        if(holder.itemView instanceof IInterceptClickViewId
                && ((IInterceptClickViewId)holder.itemView).interceptItemClickView(holder, getItemViewType(position), position, getItem(position))){
            return;
        }

        // Forwarded with position, item, computed view type, the clicked view, this adapter and
        // the RecyclerView.
        getOnAdapterListener().onClickItemView(position, getItem(position), getItemViewType(position), v, this, getRecyclerView());
    }

    @Override
    protected void setOnItemChildClick(View v, int position) {
        // Same order as for item clicks, using the child variants of the intercept check and of
        // the listener.
        super.setOnItemChildClick(v, position);
        if(getOnAdapterListener() == null){
            return;
        }
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(AdapterManager.getHolderTag());
        if(holder.itemView instanceof IInterceptClickViewId
                && ((IInterceptClickViewId)holder.itemView).interceptItemChildClickView(holder, getItemViewType(position), position, getItem(position))){
            return;
        }

        getOnAdapterListener().onClickItemChildView(position, getItem(position), getItemViewType(position), v, this, getRecyclerView());
    }

    @Override
    protected boolean setOnItemLongClick(View v, int position) {
        // The library's result is returned unchanged when no OnAdapterLongListener is set;
        // otherwise it is discarded, and the listener's answer decides whether the long click is
        // consumed.
        boolean ret = super.setOnItemLongClick(v, position);
        if(getOnAdapterListener() == null || !(getOnAdapterListener() instanceof OnAdapterLongListener)){
            return ret;
        }

        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(AdapterManager.getHolderTag());
        if(holder.itemView instanceof IInterceptLongClickViewId
                && ((IInterceptLongClickViewId)holder.itemView).interceptItemLongClickView(holder, getItemViewType(position), position, getItem(position))){
            // An intercepted long click reports false, meaning not consumed.
            return false;
        }

        return ((OnAdapterLongListener)getOnAdapterListener()).onLongClickItemView(position, getItem(position), getItemViewType(position), v, this, getRecyclerView());
    }

    @Override
    protected boolean setOnItemChildLongClick(View v, int position) {
        boolean ret = super.setOnItemChildLongClick(v, position);
        if(getOnAdapterListener() == null || !(getOnAdapterListener() instanceof OnAdapterLongListener)){
            return ret;
        }

        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) v.getTag(AdapterManager.getHolderTag());
        if(holder.itemView instanceof IInterceptLongClickViewId
                && ((IInterceptLongClickViewId)holder.itemView).interceptItemChildLongClickView(holder, getItemViewType(position), position, getItem(position))){
            return false;
        }

        return ((OnAdapterLongListener)getOnAdapterListener()).onLongClickItemChildView(position, getItem(position), getItemViewType(position), v, this, getRecyclerView());
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> setItems(T... items) {
        setList(Arrays.asList(items));
        return this;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> setItems(Collection<T> items) {
        setList(items);
        return this;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> addItem(T item, int... positions) {
        // Without a position the item is appended; with positions only the first is used, e.g.
        // addItem(x, 2, 7) inserts x at index 2.
        if(positions.length == 0){
            addData(item);
        }else {
            addData(positions[0], item);
        }
        return this;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> addItems(Collection<T> items, int... positions) {

        // Sorting keeps the offsets right, since each earlier insert shifts later targets by one;
        // the caller's array is sorted in place.
        Arrays.sort(positions);
        int offset = 0;
        // Copied into a list so the item for the k-th position can be fetched by index.
        List<T> oldItems = new ArrayList<>(items);
        // With no positions, the whole collection is appended.
        if(positions.length == 0) {
            addData(items);
        }else{
            for(int position: positions){
                // An insert happens only when the target index is inside the current list, and the
                // item taken is the one at offset. For example, positions {1, 3} on five rows
                // insert the first item at 1 and the second at 4, before the row that was at 3.
                for(int i = 0; i < getData().size(); i++){
                    if(i == position + offset){
                        addData(position + offset, oldItems.get(offset));
                    }
                }
                // 每次添加都会使位置靠后一位
                offset++;
            }
        }

        return this;
    }

    /**
     * Plain append used by putItems; unlike the public overload it takes no positions.
     */
    protected CommonQuickAdapter<T> addItems(Collection<T> items){
        addData(items);
        return this;
    }

    @CallSuper
    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    /**
     * 获取当前视图数据
     */
    @Override
    public List<T> getItems() {
        return getData();
    }

    @Override
    public Collection<T> getItems(Collection<Integer> position) {
        // Positions are looked up in the order given; out-of-range ones are skipped and duplicates
        // repeat the item, e.g. [2, 9, 2] on five rows returns item 2 twice.
        List<T> items = getData();
        List<T> resItems = new ArrayList<>();

        for(Integer integer: position){
            for(int i = 0; i < items.size(); i++){
                if(i == integer){
                    resItems.add(items.get(i));
                    break;
                }
            }
        }

        return resItems;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> clear() {
        // Empties the list in place and redraws all rows instead of notifying a removed range.
        getData().clear();
        notifyDataSetChanged();
        return this;
    }

    /**
     *
     * @param bindObject 绑定的视图信息
     * @param viewType 视图类型
     */
    @CallSuper
    @Override
    public CommonQuickAdapter<T> layout(Object bindObject, int... viewType) {
        // Without types the layout becomes the default under key 0 and item-driven types are
        // switched off; with types it is stored for each one and switching is on. A later call
        // without types switches it off again, even though other types stay in the map.
        if (viewType.length == 0) {
            isDefaultViewType = true;
            this.mBindMaps.put(0, bindObject);
        } else {
            isDefaultViewType = false;
            for (int i = 0; i < viewType.length; i++) {
                this.mBindMaps.put(viewType[i], bindObject);
            }
        }
        return this;
    }

    /**
     *
     * @param bindObjects 绑定的视图信息
     * @param viewTypes 视图类型
     */
    @CallSuper
    @Override
    public CommonQuickAdapter<T> layout(ArrayList<Object> bindObjects, ArrayList<Integer> viewTypes) {

        // The two lists are paired by index, so bindObjects must be at least as long as viewTypes.
        isDefaultViewType = false;
        for (int i = 0; i < viewTypes.size(); i++) {
            this.mBindMaps.put(viewTypes.get(i), bindObjects.get(i));
        }
        return this;
    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> takeData(Object takeData, int... viewType) {
        // Without types the data goes under key 0, the fallback for every type that has no entry
        // of its own.
        if (viewType.length == 0) {
            this.mTakeDataMaps.put(0, takeData);
        } else {
            for (int i = 0; i < viewType.length; i++) {
                this.mTakeDataMaps.put(viewType[i], takeData);
            }
        }
        return this;
    }

    @Override
    public HashMap<Integer, Object> getBindMaps() {
        // The live map is returned, so changes made by callers affect later holder creation.
        return mBindMaps;
    }

    /**
     * 获取各视图类型携带的数据
     */
    @Override
    public HashMap<Integer, Object> getTakeDataMaps() {
        return mTakeDataMaps;
    }

    /**
     * 获取当前列表视图
     */
    @Override
    public Object getListViewData() {
        // Null until the adapter is attached to, or told about, a RecyclerView.
        return getRecyclerViewOrNull();
    }

    /**
     * 设置当前列表视图
     * @param listView
     */
    @Override
    public void setListViewData(Object listView) {
        // BaseQuickAdapter keeps the RecyclerView it is attached to (onAttachedToRecyclerView); record it if not attached yet
        if (getRecyclerViewOrNull() == null && listView instanceof RecyclerView) {
            onAttachedToRecyclerView((RecyclerView) listView);
        }
    }

    /**
     * 记录当前列表视图(同BaseQuickAdapter在onAttachedToRecyclerView时记录)
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        // Calls the attach hook directly, so the list can be recorded without setAdapter; unlike
        // setListViewData it does not check whether one is already recorded.
        onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public ItemTouchHelper getHelper() {
        return mHelper;
    }

    @Override
    public CommonQuickAdapter<T> setHelper(ItemTouchHelper mHelper) {
        this.mHelper = mHelper;
        return this;
    }

    /**
     * 获取触摸回调
     */
    @Override
    public ItemTouchHelper.Callback getCallBack() {
        return mCallback;
    }

    /**
     * 设置触摸回调
     * @param mCallback
     */
    @Override
    public CommonQuickAdapter<T> setCallBack(ItemTouchHelper.Callback mCallback) {
        this.mCallback = mCallback;
        return this;
    }

    /**
     * 获取触摸解析
     * @param recyclerView
     * @param viewHolder
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, CommonHolder viewHolder) {
        // Drag directions depend on the layout manager: a grid allows all four, any other only up
        // and down. Swipe flags stay 0, so ItemTouchHelper never swipes a row, whatever
        // isItemViewSwipeEnabled returns.
        int dragFlags;
        int swipeFlags = 0;
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        }
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * 拖动时交换数据位置并通知列表移动
     * @param recyclerView 列表的视图
     * @param source 开始时候被选中的视图
     * @param target 拖动过程中指示的视图
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, CommonHolder source, CommonHolder target) {
        int from = source.getAdapterPosition();
        int to = target.getAdapterPosition();
        List<T> items = (List<T>)getItems();
        if(items == null){
            return false;
        }

        // Neighbour swaps move the dragged item to to and keep the others in order, e.g. from 1 to
        // 4 turns [a,b,c,d,e] into [a,c,d,e,b].
        if (from <to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // Reports one move so RecyclerView animates it instead of rebinding all rows; true tells
        // ItemTouchHelper that the move happened.
        notifyItemMoved(from, to);
        return true;
    }

    @Override
    public void onMoveDown(RecyclerView recyclerView, MotionEvent event, float x, float y) {

    }

    @Override
    public void onMoveUp(RecyclerView recyclerView, MotionEvent event, float x, float y, boolean isMoved) {

    }

    /**
     * 触摸状态改变
     * 侧滑是滑动改变了item的透明度和位置，拖拽是选中状态。
     * @param viewHolder 开始时候被选中的视图
     * @param actionState 改变时状态值
     */
    @Override
    public void onSelectedChanged(CommonHolder viewHolder, int actionState) {

    }

    /**
     * 根据返回的布尔值来判断是否开启长按拖拽
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public CommonQuickAdapter<T> setLongPressDragEnabled(boolean longPressDragEnabled) {
        this.isLongPressDragEnabled = longPressDragEnabled;
        return this;
    }

    /**
     * 根据返回的布尔值来判断是否开启侧滑
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    @Override
    public CommonQuickAdapter<T> setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        this.isItemViewSwipeEnabled = itemViewSwipeEnabled;
        return this;
    }

    /**
     * 侧滑的回调
     *
     * @param viewHolder 开始时候被选中的视图
     * @param i 侧滑的方向
     */
    @CallSuper
    @Override
    public void onSwiped(CommonHolder viewHolder, int i) {

    }

    @CallSuper
    @Override
    public CommonQuickAdapter<T> setSource(Object source) {
        // Read by bindItemChildViewTag, so only views tagged on later binds get the new value;
        // rows already bound keep the old one until they are rebound.
        this.mSource = source;
        return this;
    }

    @CallSuper
    @Override
    public Object getSource() {
        return mSource;
    }

    @Override
    protected int getDefItemViewType(int position) {
        int defViewType = super.getDefItemViewType(position);

        // 特殊视图类型不做处理
        if(defViewType == 268435729
                || defViewType == 268436275
                || defViewType == 268436002
                || getItemCount() == 0){
            return defViewType;
        }
        T item = getItem(position);
        // A listener set through setOnGetDefItemViewTypeListener takes full control, even while
        // isDefaultViewType is true.
        if(mGetDefItemViewTypeListener != null){
            return mGetDefItemViewTypeListener.getDefItemViewType(position, item, this);
        }

        // Otherwise an IBindViewType item picks its own type, but only after layout() registered
        // explicit types; e.g. after layout(a, 1) and layout(b, 2), an item returning 2 gets
        // layout b.
        if (item instanceof IBindViewType && !isDefaultViewType) {
            defViewType = ((IBindViewType) item).getViewType(position);
        }

        return defViewType;
    }

    @Override
    public Boolean isClear() {
        return isClear;
    }

    @Override
    public void setClear(Boolean clear) {
        isClear = clear;
    }

    /**
     * 清理
     */
    @Override
    public void onClear() {
        // Runs at most once until setClear resets the flag: TRUE returns at once.
        if(Boolean.TRUE.equals(isClear)){
            return;
        }
        isClear = true;
        if(getItems() != null){
            // Only rows with an attached holder are cleared; getHolder returns null for rows that
            // are not laid out, and those are skipped.
            for(int i = 0; i < getItems().size(); i++){
                CommonHolder commonHolder = getHolder(i);
                if(commonHolder == null){
                    continue;
                }
                commonHolder.onClear();
            }
        }

        // ClearUtils.detach runs last, after the visible holders have been cleared.
        ClearUtils.detach(this);
    }

    /**
     * 通过实现 IIsSameById 的匹配进行寻找复合的对象
     * 注意：如果实体没有实现 IIsSameById，总会返回 null
     * @param isSameByIdObj
     */
    public T getItemById(Object isSameByIdObj){
        // Linear scan that returns the first item whose isSameById accepts the key.
        if(isSameByIdObj == null){
            return null;
        }

        for(int i = 0; i < getData().size(); i++){
            T t = getItem(i);
            if(t instanceof IIsSameById && ((IIsSameById)t).isSameById(isSameByIdObj)){
                return t;
            }
        }

        return null;
    }

    public int getItemPositionById(Object isSameByIdObj){
        // Same scan as getItemById, but yields the data index, or -1 for a null key or no match.
        if(isSameByIdObj == null){
            return -1;
        }

        for(int i = 0; i < getData().size(); i++){
            T t = getItem(i);
            if(t instanceof IIsSameById && ((IIsSameById)t).isSameById(isSameByIdObj)){
                return i;
            }
        }

        return -1;
    }

    /**
     * 是否重置数据
     * @param isReset
     * @param items
     */
    public CommonQuickAdapter<T> putItems(boolean isReset, Collection<T> items){
        // true replaces the whole list through setItems; false appends every item through
        // addItems(Collection).
        if(isReset){
            setItems(items);
        }else{
            addItems(items);
        }
        return this;
    }
    /**
     * 根据位置获取子项视图
     * @param adapterPosition
     */
    @Nullable
    public View getItemView(int adapterPosition){
        // Null while no RecyclerView is recorded or while the row at adapterPosition has no
        // holder, e.g. because it is off screen.
        if(getRecyclerViewOrNull() == null){
            return null;
        }
        CommonHolder holder = getHolder(adapterPosition);
        if(holder == null){
            return null;
        }
        return holder.getView();
    }

    @Nullable
    public <P> P getItemView(int adapterPosition, Class<P> cla){
        if(getRecyclerViewOrNull() == null){
            return null;
        }
        CommonHolder holder = getHolder(adapterPosition);
        if(holder == null){
            return null;
        }
        // cla only fixes P; nothing checks the view against it, so a wrong class fails only where
        // the caller uses the result.
        return (P) holder.getView();
    }

    @Nullable
    public CommonHolder getHolder(int adapterPosition){
        if(getRecyclerViewOrNull() == null){
            return null;
        }
        // findViewHolderForAdapterPosition finds only rows that are currently laid out, so
        // positions scrolled away give null.
        return (CommonHolder) getRecyclerView().findViewHolderForAdapterPosition(adapterPosition);
    }

    public CommonHolder getHolder(int position, int viewType){
        // position indexes the attached holders of one view type in child order, not the data
        // list, e.g. getHolder(1, 2) is the second visible row of type 2.
        List<CommonHolder> childs = getHolders(viewType);
        if(childs.size() <= position){
            return null;
        }
        return childs.get(position);
    }

    public List<CommonHolder> getHolders(int viewType) {
        ArrayList<CommonHolder> childs = new ArrayList<>();
        // Without a RecyclerView an empty list is returned, never null.
        if(getRecyclerViewOrNull() == null){
            return childs;
        }

        // The loop runs over attached child views and reads each view type from its own holder.
        for(int i = 0; i < getRecyclerView().getChildCount(); i++){
            CommonHolder view = (CommonHolder) getRecyclerView().getChildViewHolder(getRecyclerView().getChildAt(i));
            if(view == null || viewType != view.getItemViewType()){
                continue;
            }
            childs.add(view);
        }
        return childs;
    }


}
