/*
 * Media kind names and int codes choosing whether a video plays by path or by vid.
 */
package net.vellarex.club.commonmedia.data;

public interface Medias {

    interface Type {
        String Image = "Image";
        String Video = "Video";
    }

    interface VideoPlayType {
        int Video_Play_By_Path = 0x01;// 播放地址
        int Video_Play_By_Vid = 0x02;// 播放vid
    }

}
