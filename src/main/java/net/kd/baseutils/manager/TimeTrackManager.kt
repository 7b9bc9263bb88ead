package net.kd.baseutils.manager

import net.kd.baseutils.bean.TimeTrackInfo
import net.kd.baseutils.utils.PrintUtils

/**
 * 时间跟踪管理
 */
object TimeTrackManager {
    /**
     * Only record and the print methods check this flag; register, reset, unregister and get still
     * work when it is off.
     */
    private var isDebug = false
    private val timeTrackInfoMap: HashMap<String, TimeTrackInfo> = HashMap()

    /**
     * 初始化时间跟踪
     * @param isDebug true开启时间跟踪；false不启用时间跟踪
     */
    fun init(isDebug: Boolean) {
        this.isDebug = isDebug
    }

    /**
     * 注册名称
     * @param trackName 注册名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun register(trackName: String): TimeTrackManager {
        // Registering an existing name keeps its object but clears it, so register also acts as a
        // restart.
        if (timeTrackInfoMap[trackName] == null) {
            val info = TimeTrackInfo()
            info.name = trackName
            timeTrackInfoMap[trackName] = info
        } else {
            timeTrackInfoMap[trackName]?.clear()
        }
        return this
    }

    /**
     * 记录时间点
     * @param trackName 注册的名称
     * @param trackPointName 记录时间点的名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun record(trackName: String, trackPointName: String): TimeTrackManager {
        if (!this.isDebug) return this
        // Points for a name that was never registered are dropped silently, so register must come
        // first.
        val info = timeTrackInfoMap[trackName] ?: return this
        info.putPoint(trackPointName, System.currentTimeMillis())
        return this
    }

    /**
     * 重置记录的时间点
     * @param trackName 注册的名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun reset(trackName: String): TimeTrackManager {
        timeTrackInfoMap[trackName]?.clear()
        return this
    }

    /**
     * 打印记录的时间点
     * @param trackName 注册名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun printRecord(trackName: String): TimeTrackManager {
        if (!this.isDebug) return this
        PrintUtils.print(
            timeTrackInfoMap[trackName]?.getRecordPath() ?: "The$trackName is not start record!"
        )
        return this
    }

    /**
     * 打印消耗的时间
     * @param trackName 注册名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun printConsume(trackName: String): TimeTrackManager {
        if (!this.isDebug) return this
        PrintUtils.print(
            timeTrackInfoMap[trackName]?.getConsumePath() ?: "The$trackName is not start record!"
        )
        return this
    }

    /**
     * 获取时间点
     * @param trackName 注册名称
     * @return String 时间点
     */
    fun getRecord(trackName: String): String {
        // Unlike printRecord, these getters ignore the debug flag; while it is off, nothing has
        // been recorded and they return whatever the cleared info yields.
        val info = timeTrackInfoMap[trackName] ?: return "The$trackName is not start record!"
        return info.getRecordPath()
    }

    /**
     * 获取消耗的时间
     * @param trackName 注册的名称
     * @return String 消耗的时间
     */
    fun getConsume(trackName: String): String {
        val info = timeTrackInfoMap[trackName] ?: return "The$trackName is not start record!"
        return info.getConsumePath()
    }

    /**
     * 注销注册的名称
     * @param trackName 注册的名称
     * @return TimeTrackManager 一般用作链式调用
     */
    fun unregister(trackName: String): TimeTrackManager {
        timeTrackInfoMap[trackName]?.clear()
        timeTrackInfoMap.remove(trackName)
        return this
    }
}
