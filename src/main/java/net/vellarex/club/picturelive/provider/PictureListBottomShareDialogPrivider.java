/*
 * Builds the bottom share dialog for a picture list and keeps the last one built so it can be
 * released later. getPictureListBottomShareDialog creates a fresh dialog on each call and fills it
 * with the album details and the subalbum list. onDestroy then detaches that dialog and drops the
 * reference. init does nothing, so the provider needs no setup before use.
 */
package net.vellarex.club.picturelive.provider;

import android.content.Context;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonpicturelive.bean.PictureLiveAlbumDetailsInfo;
import net.vellarex.club.commonpicturelive.provider.IPictureListBottomShareDialogPrivider;
import net.vellarex.club.picturelive.dialog.PictureListBottomShareDialog;

public class PictureListBottomShareDialogPrivider implements IPictureListBottomShareDialogPrivider, OnDestroyListener {

    private PictureListBottomShareDialog shareDialog;

    @Override
    public void onDestroy() {
        if (shareDialog != null) {
            ClearUtils.detach(shareDialog);
        }
        shareDialog = null;
    }

    @Override
    public BaseDialog getPictureListBottomShareDialog(Context context, PictureLiveAlbumDetailsInfo albumDetailsInfo, List subalbumInfoList) {

        shareDialog = new PictureListBottomShareDialog(context);
        shareDialog.setAlbumDetailsInfo(albumDetailsInfo);
        shareDialog.setList(subalbumInfoList);
        return shareDialog;
    }

    @Override
    public void init(Context context) {

    }
}
