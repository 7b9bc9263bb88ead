/*
 * Carries out media navigation requests. The album, image-view and video-play calls pass their
 * arguments unchanged to MediaRouteUtil. The recording screen is opened through RouteManager by
 * its route path together with the request code. init does nothing.
 */
package net.vellarex.club.appmedia.provider;

import android.content.Context;

import java.util.List;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonmedia.provider.IMediaProvider;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;

public class MediaProvider implements IMediaProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public void goAlbumActivity(Context context
            , boolean isRadio, boolean isCamera, String selectedWapas, int requestCode, int maxCount) {
        MediaRouteUtil.goAlbumActivity(context, isRadio, isCamera, selectedWapas, requestCode, maxCount);
    }

    @Override
    public void goRecordVideoActivity(Context _context, int _requestCode) {
        // Started by route path with the request code, so the recording screen can send back a
        // result.
        RouteManager.start("/net_vellarex_media/activity/RecordVideoActivity", _context, _requestCode);
    }

    @Override
    public void goMediaImageViewActivity(Context context, int position, List<String> selectedWapas) {
        MediaRouteUtil.goMediaImageViewActivity(context, position, selectedWapas);
    }

    @Override
    public void goMediaVideoPlayActivity(Context context, String path) {
        MediaRouteUtil.goMediaVideoPlayActivity(context, path);
    }
}
