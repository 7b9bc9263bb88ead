/*
 * Keeps one single-image preview dialog for live pictures and configures it through three setters.
 * Each setter builds the dialog on first use with the given context, applies its value and returns
 * that same dialog. The calls can therefore come in any order and all act on one instance.
 * onDestroy detaches the dialog and clears it, so the next setter call builds a new one.
 */
package net.vellarex.club.picturelive.provider;

import android.content.Context;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonpicturelive.provider.IPictureLiveViewImageDialogProvider;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.picturelive.dialog.PictureLiveViewImageDialog;

/**
 * 实时相 图片单张预览
 */
public class PictureLiveViewImageDialogProvider implements IPictureLiveViewImageDialogProvider<PictureLiveViewImageDialog>, OnDestroyListener {

    private PictureLiveViewImageDialog mDialog;

    @Override
    public BaseDialog setImageList(List<PictureLiveAlbumImageInfo> imageList, int position, String albumId, Context context) {
        // The context only matters when no dialog is held yet; later calls reuse the existing
        // dialog and ignore the context they pass.
        if (mDialog == null) {
            mDialog = new PictureLiveViewImageDialog(context);
        }
        mDialog.setImageList(imageList, position, albumId);
        return mDialog;
    }

    @Override
    public Class<PictureLiveViewImageDialog> getPictureLiveViewImageDialogClass() {
        return PictureLiveViewImageDialog.class;
    }

    @Override
    public BaseDialog setIsPictureLive(Context context, boolean isPictureLive) {
        if (mDialog == null) {
            mDialog = new PictureLiveViewImageDialog(context);
        }
        mDialog.setIsPictureLive(isPictureLive);
        return mDialog;
    }

    @Override
    public BaseDialog setIsMyLike(Context context, boolean isMyLike) {
        if (mDialog == null) {
            mDialog = new PictureLiveViewImageDialog(context);
        }
        mDialog.setIsMyLike(isMyLike);
        return mDialog;
    }

    @Override
    public void onDestroy() {
        if (mDialog != null) {
            ClearUtils.detach(mDialog);
        }
        mDialog = null;
    }
    @Override
    public void init(Context context) {

    }
}
