package net.vellarex.club.commonmedia.route;

/**
 * ARouter route paths. The target annotations must match these strings exactly, and all share the
 * /net_vellarex_media group.
 */
public interface MediaPath {
    String MediaProvider ="/net_vellarex_media/provider/MediaProvider";

    String AlbumActivity ="/net_vellarex_media/activity/AlbumActivity";
    /**
     * The spelling Albun is part of the route and must match its target.
     */
    String MediaAlbunActivity ="/net_vellarex_media/activity/MediaAlbunActivity";
    String MediaImageViewActivity ="/net_vellarex_media/activity/ImageViewActivity";
    String RecordVideoActivity ="/net_vellarex_media/activity/RecordVideoActivity";
    String MediaVideoPlayActivity ="/net_vellarex_media/activity/MediaVideoPlayActivity";

}
