/*
 * Creates the album manager fragment for live pictures and forwards manager actions to it.
 * getPictureLiveAlbumManagerFragment builds a new fragment and keeps it. Batch mode, adding to my
 * likes, saving, select all, subalbum data and sort switching are then passed on to that kept
 * fragment. onDestroy detaches it and clears the reference, after which every forwarded call is
 * ignored until a new fragment is requested.
 */
package net.vellarex.club.picturelive.provider;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveAlbumManagerFragmentProvider;
import net.vellarex.club.picturelive.fragment.PictureLiveAlbumManagerFragment;

/**
 * 实时相 相片管理页面
 */
public class PictureLiveAlbumManagerFragmentPrivider implements IPictureLiveAlbumManagerFragmentProvider<PictureLiveAlbumManagerFragment>, OnDestroyListener {

    /**
     * Holds only the fragment from the latest get call, so an earlier fragment is no longer
     * reached by the forwarding methods or by onDestroy.
     */
    private PictureLiveAlbumManagerFragment mManagerFragment;

    @Override
    public void onDestroy() {
        if (mManagerFragment != null) {
            ClearUtils.detach(mManagerFragment);
        }
        this.mManagerFragment = null;
    }

    @Override
    public BaseFragment getPictureLiveAlbumManagerFragment(
            Context context,
            Bundle bundle,
            PictureLiveManagerListener onManagerListener,
            MagicIndicator magicIndicator) {
        // The indicator, listener and bundle are set on the instance before it is returned, so the
        // caller gets a fragment that is already wired up.
        this.mManagerFragment = new PictureLiveAlbumManagerFragment();
        this.mManagerFragment.setMagicIndicator(magicIndicator);
        this.mManagerFragment.setOnManagerListener(onManagerListener);
        this.mManagerFragment.setBundle(bundle);
        return this.mManagerFragment;
    }

    @Override
    public void setBatchOperation(boolean isBatchOperation) {
        // Batch toggles sent before the fragment exists are dropped here, not queued for later.
        if (this.mManagerFragment != null) {
            this.mManagerFragment.setBatchOperation(isBatchOperation);
        }
    }

    @Override
    public void addMyLike() {
        if (this.mManagerFragment != null) {
            this.mManagerFragment.addMyLike();
        }
    }

    @Override
    public void saveAlbum() {
        if (this.mManagerFragment != null) {
            this.mManagerFragment.saveAlbum();
        }
    }

    @Override
    public void selectAll(boolean selectAll) {
        if (this.mManagerFragment != null) {
            this.mManagerFragment.selectAll(selectAll);
        }
    }

    @Override
    public Class<PictureLiveAlbumManagerFragment> getPictureLiveAlbumManagerFragmentClass() {
        // Returns the type without needing an instance, so it works even before any fragment has
        // been built.
        return PictureLiveAlbumManagerFragment.class;
    }

    @Override
    public void setSubalbumInfos(List<PictureLiveSubalbumInfo> subalbumInfos) {
        // Like the methods above, calling this before the fragment exists or after onDestroy
        // does nothing.
        if (this.mManagerFragment != null) {
            this.mManagerFragment.setSubalbumInfos(subalbumInfos);
        }
    }

    @Override
    public void onSwitchSortType(boolean type) {
        // Also does nothing without a live fragment.
        if (this.mManagerFragment != null) {
            this.mManagerFragment.onSwitchSortType(type);
        }
    }

    @Override
    public void init(Context context) {

    }
}
