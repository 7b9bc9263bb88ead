/*
 * Declares an ARouter provider contract for an image viewer dialog. Each configuring method takes
 * a Context and returns a BaseDialog, and setImageList also receives the image list, the tapped
 * position and an album id.
 */
package net.vellarex.club.commonpicturelive.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;

@LifecycleNavigation
public interface IPictureLiveViewImageDialogProvider<T> extends IProvider {
    Class<T> getPictureLiveViewImageDialogClass();
    BaseDialog setImageList(List<PictureLiveAlbumImageInfo> infoList, int clickPosition, String mAlbumId, Context activity);

    BaseDialog setIsPictureLive(Context mActivity, boolean bool);

    BaseDialog setIsMyLike(Context mActivity, boolean bool);
}
