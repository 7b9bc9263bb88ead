package net.vellarex.club.commonmedia.data;

/**
 * <pre>
 *     @Description: Common-Module的常量
 * </pre>
 */
public interface MediaConstants {
    //区分图片或视频类型
    interface MediaType {
        /**
         * Type tags compared as strings, so spelling and case must match exactly.
         */
        String Image = "Image";
        String Video = "Video";
    }

    //视频录制参数
    interface RecordVideoParams {
        /**
         * 60000 ms is 60 seconds, the cap for a middle-length recording.
         */
        int Max_Record_Time_Middle_Video = 60000;//中视频录制最长时间，单位为毫秒ms，1分钟
    }

    //视频录制的状态
    interface RecordState {
       int STOP = 1;
       int RECORDING = 2;
    }

    //播放来源
    interface PlaySource{
        int Local = 1;//本地
        int Ali = 2;//阿里
    }

    //视频预览标识
    interface VideoPreviewType{
        int Record = 1;//录制
        int Edit = 2;//编辑
    }
}
