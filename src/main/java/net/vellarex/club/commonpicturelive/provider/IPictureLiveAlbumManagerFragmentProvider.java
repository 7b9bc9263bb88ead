/*
 * Declares an ARouter provider contract for an album manager fragment. Callers create the fragment
 * through this provider, then drive it through the same provider by passing sub-album data and
 * sending sort, select-all, save, like and batch-mode commands.
 */
package net.vellarex.club.commonpicturelive.provider;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;

@LifecycleNavigation
public interface IPictureLiveAlbumManagerFragmentProvider<T> extends IProvider {
    /**
     * Takes the arguments Bundle together with a listener and a MagicIndicator that the caller
     * supplies.
     */
    BaseFragment getPictureLiveAlbumManagerFragment(Context mContext, Bundle bundle, PictureLiveManagerListener pictureLiveManagerListener, MagicIndicator magicIndicator);
    /**
     * Returns a Class typed by the interface's T, without creating an instance.
     */
    Class<T> getPictureLiveAlbumManagerFragmentClass();

    void setSubalbumInfos(List<PictureLiveSubalbumInfo> subalbumInfos);

    void onSwitchSortType(boolean checkState);

    void selectAll(boolean checkState);

    void saveAlbum();

    void addMyLike();

    void setBatchOperation(boolean isBatch);
}
