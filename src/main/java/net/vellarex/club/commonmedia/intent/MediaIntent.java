/*
 * Declares string keys for intent extras, each built by IntentKeyFactory.create from
 * MediaIntent.class and a short name, so a sender and a receiver must use the same constant to
 * find a value.
 */
package net.vellarex.club.commonmedia.intent;

import net.kd.baseintent.utils.IntentKeyFactory;

public interface MediaIntent {

    String Media_Type = IntentKeyFactory.create(MediaIntent.class, "media_type");
    String Media_Image = IntentKeyFactory.create(MediaIntent.class, "media_image");
    String Media_Video = IntentKeyFactory.create(MediaIntent.class, "media_video");
    String Video_Id = IntentKeyFactory.create(MediaIntent.class, "Video_Id");

    String Play_Source = IntentKeyFactory.create(MediaIntent.class, "play_source");
    String Preview_Type = IntentKeyFactory.create(MediaIntent.class, "preview_type");
    String Is_Finish_Activity = IntentKeyFactory.create(MediaIntent.class, "Is_Finish_Activity");

    /**
     * Video_Play_Type sits next to the two keys naming a video source, Video_Path and Video_Vid,
     * which match the two Medias.VideoPlayType codes.
     */
    String Video_Play_Type = IntentKeyFactory.create(MediaIntent.class, "Video_Play_Type");
    String Video_Path = IntentKeyFactory.create(MediaIntent.class, "Video_Path");
    String Video_Vid = IntentKeyFactory.create(MediaIntent.class, "Video_Vid");

    String Is_Shoot = IntentKeyFactory.create(MediaIntent.class, "Is_Shoot");

    /**
     * Position and Picture_List share names with the parameters of
     * IMediaProvider.goMediaImageViewActivity.
     */
    String Position = IntentKeyFactory.create(MediaIntent.class, "Position");
    String Picture_List = IntentKeyFactory.create(MediaIntent.class, "Picture_List");
    /**
     * Picture_Count through Is_Limit_Size share names with the parameters of
     * IMediaProvider.goAlbumActivity.
     */
    String Picture_Count = IntentKeyFactory.create(MediaIntent.class, "Picture_Count");
    String Is_Show_Count = IntentKeyFactory.create(MediaIntent.class, "Is_Show_Count");
    String Is_Save = IntentKeyFactory.create(MediaIntent.class, "Is_Save");
    String Shooting_Mode = IntentKeyFactory.create(MediaIntent.class, "Shooting_Mode");
    String Is_Limit_Size = IntentKeyFactory.create(MediaIntent.class, "Is_Limit_Size");
    String Limit_Size = IntentKeyFactory.create(MediaIntent.class, "Limit_Size");

}
