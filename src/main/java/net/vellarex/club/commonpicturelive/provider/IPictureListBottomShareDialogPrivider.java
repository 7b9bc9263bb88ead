/*
 * Declares an ARouter provider contract that hands callers a bottom share dialog without a
 * compile-time link to the class that implements it.
 */
package net.vellarex.club.commonpicturelive.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.kd.modelshare.bean.ShareItemInfo;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;

@LifecycleNavigation
public interface IPictureListBottomShareDialogPrivider<T> extends IProvider {
    /**
     * Returns a BaseDialog built from the context, the album details and the share entries to
     * offer.
     */
    BaseDialog getPictureListBottomShareDialog(Context mContext, PictureLiveAlbumDetailsInfo info, List<ShareItemInfo> shareItemInfos);
}
