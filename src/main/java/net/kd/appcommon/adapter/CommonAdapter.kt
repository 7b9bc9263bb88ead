package net.kd.appcommon.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.kd.appbase.utils.Data
import net.kd.appcommon.R
import net.kd.appcommon.holder.CommonHolder
import net.kd.appcommon.listener.OnGetItemViewTypeListener
import net.kd.appcommon.utils.ClearUtils
import net.kd.baseadapter.adapter.BaseAdapter
import net.kd.baseadapter.listener.IBaseAdapterBind
import net.kd.baseadapter.listener.IBaseAdapterListenerData
import net.kd.baseadapter.listener.IBaseAdapterTakeData
import net.kd.baseadapter.listener.IBindTakeData
import net.kd.baseadapter.listener.IBindViewType
import net.kd.baseadapter.listener.OnAdapterListener
import net.kd.baseadapter.listener.OnAdapterLongListener
import net.kd.baseadapter.listener.OnItemChildClickListener
import net.kd.baseadapter.listener.OnItemChildLongClickListener
import net.kd.baseadapter.listener.OnItemClickListener
import net.kd.baseadapter.listener.OnItemLongClickListener
import net.kd.basedata.IBaseData
import net.kd.basedata.IClear
import net.kd.basedata.IIsSameById
import net.kd.baseerrorreport.ErrorReportManager
import net.kd.baselog.LogUtils
import net.kd.basepresenter.IPresenter
import net.kd.baseproxy.annotation.LifecycleNavigation
import net.kd.baseproxy.base.IBaseLifeData
import net.kd.baseproxy.base.IBaseProxyData
import net.kd.baseproxy.utils.Proxy
import net.kd.basesource.listener.IBaseSourceData
import net.kd.baseutils.utils.AnnotationUtils
import net.kd.baseutils.utils.ViewUtils

/**
 * 通用Adapter<p>
 * <p>
 * <p>
 * <p>
 */
open class CommonAdapter<T> :
        BaseAdapter<T, CommonHolder>(),
        IBaseAdapterListenerData,
        IBaseAdapterBind<T>,
        IBaseAdapterTakeData<T>,
        IBaseSourceData,
        IBaseData,
        IBaseProxyData,
        IClear{

    /**
     * 存储临时数据<p>
     *
     */
    private var data: HashMap<String, Any>? = null
    override fun getData(): HashMap<String, Any> {
            if (data == null){
                data = HashMap()
            }

            return data!!
        }

    private var mAdapterListener: OnAdapterListener? = null

    //定义获取itemViewType的监听
    private var mGetItemViewTypeListener: OnGetItemViewTypeListener? = null

    //事件源，AppCompatActivity，AppCompatFragment，Dialog，PopupWindow，或者实现该接口的其它容器
    private var mSource: Any? = null

    //存储代理的集合
    private var proxys: HashMap<Class<*>, Any>? = null
    override fun getProxys(): HashMap<Class<*>, Any> {
            if (proxys == null){
                proxys = HashMap()
            }

            return proxys!!
        }

    private val bindMaps = HashMap<Int, Any>()

    /**
     * 数据绑定索引集合<p>
     */
    override fun getBindMaps(): HashMap<Int, Any> {
        return bindMaps
    }

    private val takeDataMaps = HashMap<Int, Any>()

    /**
     * 数据源集合
     */
    override fun getTakeDataMaps(): HashMap<Int, Any> {
        return takeDataMaps
    }

    private var isDefaultViewType = true

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommonHolder {
        val context = viewGroup.getContext()
        //初始化根View
        var layout = initRootView(LayoutInflater.from(context), viewGroup, viewType)
        if (layout == null || layout == 0) {
            LogUtils.e("app-common", "Error：initRootView()返回值 = null 或者 0！")
        }

        val view = ViewUtils.inflateAttach(viewGroup.getContext(), layout, viewGroup, false)
        //赋值
        val viewTypeHasBind = if (getTakeDataMaps().containsKey(viewType)) viewType else 0
        if (getTakeDataMaps().containsKey(viewTypeHasBind)) {
            if (view is IBindTakeData<*, *>) {
                view.javaClass.getMethod("bindTakeData", Any::class.java, Int::class.javaPrimitiveType, View::class.java, Boolean::class.javaPrimitiveType).invoke(view, getTakeDataMaps()[viewTypeHasBind], viewType, view, true)
            }
        }

        return CommonHolder(view!!)
    }

    override fun initRootView(inflater: LayoutInflater, viewGroup: ViewGroup, viewType: Int): Any? {
        return if (getBindMaps().containsKey(viewType)) getBindMaps()[viewType] else null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        val viewTypeHasBind = if (getTakeDataMaps().containsKey(viewType)) viewType else 0
        if (getTakeDataMaps().containsKey(viewTypeHasBind)) {
            if (holder.itemView is IBindTakeData<*, *>) {
                holder.itemView.javaClass.getMethod("bindTakeData", Any::class.java, Int::class.javaPrimitiveType, View::class.java, Boolean::class.javaPrimitiveType).invoke(holder.itemView, getTakeDataMaps()[viewTypeHasBind], viewType, holder.itemView, false)
            }
        }

        super.onBindViewHolder(holder, position)
    }

    override fun getOnAdapterListener(): OnAdapterListener {
        return mAdapterListener!!
    }

    override fun setOnAdapterListener(adapterListener: OnAdapterListener): CommonAdapter<T> {
        mAdapterListener = adapterListener

        return this
    }

    /**
     * 设置获取itemViewType的监听<p>
     *
     */
    fun setOnGetItemViewTypeListener(getItemViewTypeListener: OnGetItemViewTypeListener): CommonAdapter<T> {
        mGetItemViewTypeListener = getItemViewTypeListener

        return this
    }

    /**
     * 设置条目的监听事件集合
     *
     * @return 返回自身
     */
    override fun setOnItemListeners(): CommonAdapter<T> {
        setOnItemClickListener(object : OnItemClickListener{
            override fun onItemClickListener(itemView: View, position: Int, item: Any) {
                getOnAdapterListener().onClickItemView(position,
                        item,
                        getItemViewType(position),
                        itemView,
                        this@CommonAdapter,
                        getListViewData() as View?)
            }

        })

        setOnItemChildClickListener(object : OnItemChildClickListener{
            override fun onItemChildClickListener(view: View, position: Int, item: Any) {
                getOnAdapterListener().onClickItemChildView(position,
                        item,
                        getItemViewType(position),
                        view,
                        this@CommonAdapter,
                        getListViewData() as View?)
            }

        })

        if (getOnAdapterListener() is OnAdapterLongListener) {
            setOnItemLongClickListener(object : OnItemLongClickListener{
                override fun onItemLongClickListener(itemView: View, position: Int, item: Any): Boolean {
                    return (getOnAdapterListener() as OnAdapterLongListener).onLongClickItemView(position,
                            item,
                            getItemViewType(position),
                            itemView,
                            this@CommonAdapter,
                            getListViewData() as View?)
                }

            })


            setOnItemChildLongClickListener(object : OnItemChildLongClickListener{
                override fun onItemChildLongClickListener(view: View, position: Int, item: Any): Boolean {
                    return (getOnAdapterListener() as OnAdapterLongListener).onLongClickItemChildView(position,
                            item,
                            getItemViewType(position),
                            view,
                            this@CommonAdapter,
                            getListViewData() as View?)
                }
            })
        }

        return this
    }

    override fun bindViewHolder(holder: CommonHolder?, viewType: Int, position: Int, t: T) {
        super.bindViewHolder(holder, viewType, position, t)

        holder?.setRsViewType(viewType)
        holder?.setRsPosition(position)
        holder?.setRsItem(t)
    }

    override fun bindItemChildViewTag(viewHolder: CommonHolder?, view: View?, viewType: Int, position: Int, isItemView: Boolean, item: T) {
        super.bindItemChildViewTag(viewHolder, view, viewType, position, isItemView, item)

        view?.setTag(R.id.item_source, mSource)
    }

    /**
     * 设置viewType对应layout的资源编号
     *
     * @param obj
     * @param viewTypes
     * @return 返回自身
     */
    override fun layout(obj: Any?, vararg viewTypes: Int): CommonAdapter<T> {
        if (viewTypes.isEmpty()) {
            isDefaultViewType = true
            getBindMaps()[0] = obj as Any
        } else {
            isDefaultViewType = false

            for (viewType in viewTypes) {
                getBindMaps()[viewType] = obj as Any
            }
        }

        return this
    }

    /**
     * 设置viewType对应layout的资源编号
     *
     * @param objs
     * @param viewTypes
     * @return 返回自身
     */
    override fun layout(objs: ArrayList<Any?>, viewTypes: ArrayList<Int?>): CommonAdapter<T> {
        isDefaultViewType = false

        var size = 0

        var i = 0
        viewTypes.size.also { size = it }
        while (i < size) {
            val viewType = viewTypes[i]
            val id = objs[i]
            if (viewType != null && id != null) {
                getBindMaps()[viewType] = id
            }

            i++
        }

        return this
    }

    /**
     * 设置viewType对应的takeData的回调接口
     *
     * @param takeData
     * @param viewTypes
     * @return 返回自身
     */
    override fun takeData(takeData: Any?, vararg viewTypes: Int): CommonAdapter<T> {
        if (viewTypes.isEmpty()) {
            getTakeDataMaps()[0] = takeData as Any
        } else {
            for (viewType in viewTypes) {
                getTakeDataMaps()[viewType] = takeData as Any
            }
        }

        return this
    }

    override fun setSource(source: Any): CommonAdapter<T> {
        mSource = source

        return this
    }

    override fun getSource(): Any {
        return mSource!!
    }

    override fun getItemViewType(position: Int): Int {
        if (itemCount == 0) {
            return super.getItemViewType(position)
        }

        val item: T = getItem(position)

        if (mGetItemViewTypeListener != null) {
            val viewType =
                    if (mGetItemViewTypeListener != null) mGetItemViewTypeListener!!.getItemViewType(
                            position,
                            item,
                            this@CommonAdapter
                    ) else super.getItemViewType(
                            position
                    )
            return viewType
        }

        return if (item !is IBindViewType || isDefaultViewType) {
            super.getItemViewType(position)
        } else item.getViewType(position)
    }

    /**
     * 添加子控件单击事件的资源编号集合<p>
     */
    private val childClickViewIds = LinkedHashSet<Any>()

    /**
     * 得到子控件单击事件的资源编号集合<p>
     *
     * @param holder
     * @param viewType
     * @param position
     * @param item
     * @return
     */
    override fun getChildClickViewIds(holder: CommonHolder?, viewType: Int, position: Int, item: T): Array<Any> {
        return childClickViewIds.toArray()
    }

    private val childLongClickViewIds = LinkedHashSet<Int>()

    /**
     * 得到子控件长按单击事件的资源编号集合<p>
     *
     * @param holder
     * @param viewType
     * @param position
     * @param item
     * @return
     */
    override fun getChildLongClickViewIds(holder: CommonHolder?, viewType: Int, position: Int, item: T): Array<Any> {
        return childLongClickViewIds.toArray()

    }

    override fun <P: Any> `$`(clazz: Class<P>, vararg args: Any?): P? {
        if (AnnotationUtils.containClass(clazz, LifecycleNavigation::class.java)) {
            //注解代理
            var instance: Any? = null

            if (getContext() is IBaseLifeData<*>) {
                instance = (getContext() as IBaseLifeData<*>)?.getLifeProxy()
                        ?.navigation(getContext(), clazz, *args)

                if (getContext() is IBaseData) {
                    (getContext() as IBaseData).save(clazz, instance, *args)
                }
            }

            return instance as P?
        }

        if (Proxy.isProxyClass(clazz)) {
            //动态代理
            return if (args.isEmpty() || args[0] == null) {
                Proxy.`$`(this, clazz)
            } else {
                Proxy.`$`(args[0], clazz)
            }
        }

        val instance = Data.`$`(this, clazz, *args)
        if (instance is IPresenter<*>) {
            if (isClear?.not() ?: false) {
                //非清理状态，并且没有绑定attach
                if (instance.getView() == null || instance.getView() !== this) {
                    try {
                        instance.javaClass.getMethod("onAttach", Any::class.java)
                                .invoke(instance, this)
                    } catch (e: Exception) {
                        LogUtils.e("app-common", e)
                    } catch (e: Throwable) {
                        LogUtils.e("app-common", e)
                        ErrorReportManager.report(e)
                    }
                }
            }
        }

        return instance as P?
    }

    override fun <P> contain(clazz: Class<P>, vararg args: Any?): Boolean {
        return Data.contain(this, clazz, *args)
    }

    override fun <P> save(clazz: Class<P>, value: Any?, vararg args: Any?): Boolean {
        return Data.save(this, clazz, value, *args)
    }

    override fun <P: Any> `$`(clazz: Class<P>): P? {
        return `$`(clazz, *arrayOf<Any?>())
    }

    /**
     * 数据是否已清理标志<p>
     *
     */
    private var isClear: Boolean? = false
    override fun isClear(): Boolean? = isClear
    override fun setClear(isClear: Boolean?) { this.isClear = isClear }

    override fun onClear() {
        if (isClear == true) {
            return
        }

        isClear = true
        //清除View所有缓存对象
        items?.forEachIndexed { index, t ->
            val holder = getHolder(index)
            holder?.onClear()
        }

        //清除缓存对象
        ClearUtils.detach(this)
    }

    /**
     * 添加子控件单击事件
     *
     * @param viewIds
     * @return 返回自身
     */
    fun addChildClickViewIds(vararg viewIds: Int): CommonAdapter<T> {
        for (viewId in viewIds) {
            childClickViewIds.add(viewId)
        }

        return this
    }

    /**
     * 添加子控件长按事件
     *
     */
    fun addChildLongClickViewIds(vararg viewIds: Int): CommonAdapter<T> {
        for (viewId in viewIds) {
            childLongClickViewIds.add(viewId)
        }

        return this
    }

    /**
     * 通过id判断，得到相同的item对象<p>
     *
     * @param targetId onlyTag
     * @return
     */
    fun getItemById(targetId: Any?): T? {
        val tId = targetId?: return null
        items.forEach {t->
            if (t is IIsSameById && t.isSameById(tId)){
                return t
            }
        }

        return null
    }

    /**
     * 通过对象判断，得到相同item的下标<p>
     *
     * @param target 目标对象
     * @return
     */
    fun getItemPosition(target: T): Int {
        items.forEachIndexed { index, t ->
            if (t == target){
                return index
            }
        }

        return -1
    }

    /**
     * 通过id判断，得到相同item的下标<p>
     *
     * @param targetId
     * @return
     */
    fun getItemPositionById(targetId: Any?): Int {
        if (targetId == null) {
            return -1
        }

        items.forEachIndexed { index, t ->
            if (t is IIsSameById && t.isSameById(targetId)){
                return index
            }
        }

        return -1
    }

    /**
     * 装载数据<p>
     *
     * @param items 要装载的数据
     * @param refresh 是否是刷新清空操作
     */
    fun putItems(refresh: Boolean, items: Collection<T>): CommonAdapter<T> {
        if (refresh) {
            setItems(items)
        } else {
            addItems(items)
        }

        return this
    }

    /**
     * 得到Item中的View<p>
     */
    fun getItemView(position: Int): View? {
        return getHolder(position)?.itemView
    }

    /**
     * 得到Item中的View<p>
     */
    fun <P> getItemView(position: Int, clazz: Class<P>): P? {
        return getHolder(position)?.itemView as P?
    }

    /**
     * 得到指定下标的ViewHolder<p>
     */
    fun getHolder(position: Int): CommonHolder? {
        return listViewData?.findViewHolderForAdapterPosition(position) as CommonHolder?
    }

    /**
     * 得到指定viewType和position的ViewHolder<p>
     */
    fun getHolder(position: Int, viewType: Int): CommonHolder? {
        val holders = getHolders(viewType)
        return if (holders.size > position) holders[position] else null
    }

    /**
     * 得到指定viewType的ViewHolder的集合<p>
     */
    fun getHolders(viewType: Int): MutableList<CommonHolder> {
        val lv = listViewData ?: return mutableListOf()

        val list = mutableListOf<CommonHolder>()
        var i = 0
        val intValue = lv.getChildCount()
        while (i < intValue) {
            val holder = lv.getChildViewHolder(lv.getChildAt(i)) as? CommonHolder
            if (holder != null && viewType == holder.itemViewType) {
                list.add(holder)
            }
            i++
        }

        return list
    }

    override fun bindView(holder: CommonHolder, viewType: Int, itemView: View, position: Int,
                       item: T) {

    }
}
