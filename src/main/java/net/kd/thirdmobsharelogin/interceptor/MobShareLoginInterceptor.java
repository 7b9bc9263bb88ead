/*
 * Copies the share image from ShareInfo into ShareSDK's share parameters, taking the first
 * matching kind in the order URL, file path, bitmap.
 */
package net.kd.thirdmobsharelogin.interceptor;

import cn.sharesdk.framework.Platform;

import net.kd.modelshare.bean.ShareInfo;

public class MobShareLoginInterceptor {

    public boolean interceptDisposeImage(
            Platform.ShareParams shareParams,
            Platform platform,
            ShareInfo shareInfo) {
        if (shareInfo.isShareUrlImage()) {
            shareParams.setImageUrl(shareInfo.imageUrl);
        } else if (shareInfo.isShareFileImage()) {
            shareParams.setImagePath(shareInfo.imageFilePath);
        } else if (shareInfo.isShareBitmapImage()) {
            shareParams.setImageData(shareInfo.imageBitmap);
        }
        // Every path returns false, including when no kind matches and no image is set.
        return false;
    }
}
