/*
 * Picks the runtime-permission array for each media-related group according to the device API
 * level. On API 33 (TIRAMISU) and above, each getter builds a fresh array of granular READ_MEDIA_*
 * permissions and adds CAMERA or RECORD_AUDIO where the group needs them. Below that level it
 * returns the shared array from Permissions.
 */
package net.kd.businesspermission.utils;

import android.Manifest;
import android.os.Build;

import net.kd.constantdata.data.Permissions;

/**
 * 按系统版本给出权限组：Android 13 起存储读写换成媒体读权限
 */
public class PermissionCompatibleUtils {

    /**
     * The private constructor blocks instantiation; the class is used only through its static
     * getters.
     */
    private PermissionCompatibleUtils() {
    }

    /**
     * 存储权限
     */
    public static String[] getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        }
        // Returns the Permissions field itself, not a new array, so callers should leave its
        // elements unchanged.
        return Permissions.Storage;
    }

    /**
     * 存储、录音权限
     */
    public static String[] getAudioStoragePermissions() {
        // Audio files need READ_MEDIA_AUDIO here, not the image and video permissions used by the
        // other groups.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO
            };
        }
        return Permissions.Audio_Storage;
    }

    /**
     * 相机、存储权限
     */
    public static String[] getCameraStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        }
        return Permissions.Camera_Storage;
    }

    /**
     * 相机、存储、录音权限
     */
    public static String[] getAVStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.RECORD_AUDIO
            };
        }
        return Permissions.AV_Storage;
    }
}
