package net.kd.polyvlivemodel.data

/**
 * @Desc      : 观众端进入类型
 */
interface PolyvWatcherTypes {

    companion object{
        /**
         * Marks an entry type that is not live, playback or VOD.
         */
        const val Un_Know = -1
        const val Live = 0 // 直播
        const val PlayBack = 1 // 直播回放
        const val VOD = 2 // 点播
    }
}
