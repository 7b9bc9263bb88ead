/*
 * Picks the storage backend for a request and tags the request with a media type before returning
 * it. On API 29 or later without legacy external storage it returns the MediaStore-based
 * singleton, otherwise the file-store singleton; both branches classify the request the same way.
 */
package net.vellarex.club.commonmedia.scopestorage.sandbox;

import android.os.Build;
import android.os.Environment;

import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.IFile;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.BaseRequest;

public class FileAccessFactory {
    private static final String TAG = "FileAccessFactory";

    public static IFile getIFile(BaseRequest request) {
        // The SDK check short-circuits, so isExternalStorageLegacy, added in API 29, is only
        // called where it exists.
        if (Build.VERSION.SDK_INT >= 29 && !Environment.isExternalStorageLegacy()) {
            setFileType(request);
            return MediaStoreAccessManager.getInstance();
        } else {
            setFileType(request);
            return FileStoreManager.getInstance();
        }
    }

    private static <T extends BaseRequest> void setFileType(T request) {
        // Checks run image, then video, then downloads, so "/sdcard/clip.mp4" gets Video; suffixes
        // are compared case-sensitively, and a path matching nothing keeps whatever type the
        // request already had.
        if (request.getFile().getAbsolutePath().startsWith(MediaStoreAccessManager.IMAGE) || request.getFile().getAbsolutePath().endsWith(".jpg") || request.getFile().getAbsolutePath().endsWith(".png")) {
            request.setType(MediaStoreAccessManager.IMAGE);
        } else if (request.getFile().getAbsolutePath().startsWith(MediaStoreAccessManager.Video) || request.getFile().getAbsolutePath().endsWith(".mp4") || request.getFile().getAbsolutePath().endsWith(".avi") || request.getFile().getAbsolutePath().endsWith("rmvb")) {
            request.setType(MediaStoreAccessManager.Video);
        } else if (request.getFile().getAbsolutePath().startsWith(MediaStoreAccessManager.DOWNLOADS) || request.getFile().getAbsolutePath().endsWith(".apk")) {
            request.setType(MediaStoreAccessManager.DOWNLOADS);
        }
    }
}
