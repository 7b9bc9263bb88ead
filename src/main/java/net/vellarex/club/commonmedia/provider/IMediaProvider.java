package net.vellarex.club.commonmedia.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * ARouter provider for opening the media screens.
 */
@LifecycleNavigation
public interface IMediaProvider extends IProvider {

        /**
         * 前往相册
         * @param isShowCount           是否显示数量
         * @param isSave                是否保存
         * @param pictureCount          照片数量
         * @param shootingMode          拍摄模式 Multiple：多张,Single:单张
         * @param isLimitSize           是否限制大小
         */
        void goAlbumActivity(Context mContext, boolean isShowCount, boolean isSave, String shootingMode, int pictureCount, int isLimitSize);

        /**
         * 照片浏览
         * @param mContext
         * @param position
         * @param pictureList
         */
        void goMediaImageViewActivity(Context mContext, int position, List<String> pictureList);

        /**
         * 录制视频
         * @param mContext
         * @param limitTime
         */
        void goRecordVideoActivity(Context mContext, int limitTime);

        /**
         * 视频播放页面
         * @param mContext
         * @param videoId
         */
        void goMediaVideoPlayActivity(Context mContext, String videoId);

}
