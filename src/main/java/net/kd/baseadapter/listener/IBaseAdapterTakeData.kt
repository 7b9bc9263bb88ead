package net.kd.baseadapter.listener

/**
 * 绑定数据
 * */
interface IBaseAdapterTakeData<T> {

    /***
     * 绑定数据key value形式
     **/
    val takeDataMaps: HashMap<Int, Any?>

    /***
     * 逐一为每个视图设置数据
     *
     * return Any?
     **/
    fun takeData(takeData: T, vararg viewTypes: Int): Any?


}
