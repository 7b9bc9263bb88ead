/*
 * Groups the constant codes used by the live and playback screens into nested interfaces. Some
 * codes are Strings and some are ints, so each must be compared using the matching type.
 */
package net.vellarex.club.commonlive.data;

/**
 * 直播
 */
public interface Lives {

    //直播类型
    interface AddressType {
        String Mini_Program = "1";//小程序
        String H5 = "2";//H5链接
        String Cloud_Live = "3";//云直播链接，理论上直播列表数据里只会出现2、3
    }

    //状态类型，直播列表数据返回三个值都有，直播切片列表数据只有4个值
    interface Status {
        //直播列表
        String Live = "live";
        String UnStart = "unStart";
        String Waiting = "waiting";

        //缺少回放，直播切片列表
        String Playback = "playback";
        String End = "end";
    }

    //直播回放列表加载状态状态
    interface CompilationListLoadStatus {

        //正常
        String Normal = "0";

        //加载中
        String Loading = "1";

        //加载结束，上拉没有数据、下拉获取不到数据等等
        String Over = "2";
    }

    //直播回放播放速度类型
    interface SpeedType {
        int Half = 1;//0.5
        int One = 2;//1.0
        int One_And_Half = 3;//1.5
        int Two = 4;//2.0
    }

    /**
     * Int codes 1 and 2, the same as Recommend and Follow in LivePlaybackEnterTabType, which also
     * adds 0 for any other entry.
     */
    interface SearchType {
        int Recommend = 1;
        int Follow = 2;
    }

    /**
     * 直播回放类型
     */
    interface PlaybackType {
        /**
         * String codes, unlike the int codes in the interfaces around it.
         */
        String Live = "1";//直播类型
        String Playback = "2";//直播回放类型
    }

    /**
     * 直播回放进入tab页面类型
     * 目前只有推荐和关注两个
     */
    interface LivePlaybackEnterTabType {
        int Other = 0;
        int Recommend = 1;
        int Follow = 2;
    }
}
