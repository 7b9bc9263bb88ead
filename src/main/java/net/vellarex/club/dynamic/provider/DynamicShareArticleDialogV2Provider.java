/*
 * Holds one share dialog per context: it is built on the first request, rebuilt when a different
 * Context asks for it, and detached and dropped on destroy. Every request sets all the displayed
 * fields on the dialog before returning it. setOfficialAccountView and setNormalView only change
 * the cached dialog, so they have no effect until a dialog has been requested.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogV2Provider;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialogV2;

public class DynamicShareArticleDialogV2Provider implements IDynamicShareArticleDialogV2Provider, OnDestroyListener {
    private DynamicShareArticleDialogV2 mDynamicShareArticleDialogV2;

    @Override
    public void init(Context context) {
    }

    @Override
    public BaseDialog getDynamicShareArticleDialog(Context context, String avatar, String userName, CommonIdentityInfo identityVODTO, String content, Object image, boolean isImage, String favCount, String relTime, String sn) {
        if (mDynamicShareArticleDialogV2 == null) {
            mDynamicShareArticleDialogV2 = new DynamicShareArticleDialogV2(context);
        } else if (mDynamicShareArticleDialogV2.getContext() != context) {
            ClearUtils.detach(mDynamicShareArticleDialogV2);
            mDynamicShareArticleDialogV2 = null;
            mDynamicShareArticleDialogV2 = new DynamicShareArticleDialogV2(context);
        }
        mDynamicShareArticleDialogV2
                .setAvatar(avatar)
                .setName(userName)
                .setIdentity(identityVODTO)
                .setContent(content)
                .setCover(image)
                .isVideo(isImage)
                .setDynamicNum(favCount)
                .setDynamicTime(relTime)
                .setMiniProgramCode(sn);
        return mDynamicShareArticleDialogV2;
    }

    @Override
    public void setOfficialAccountView() {
        // With no dialog yet there is nothing to switch, so the call is ignored.
        if (mDynamicShareArticleDialogV2 == null) {
            return;
        }
        mDynamicShareArticleDialogV2.setOfficialAccountView();
    }

    @Override
    public void setNormalView() {
        // Same guard as above: before the first request this does nothing.
        if (mDynamicShareArticleDialogV2 == null) {
            return;
        }
        mDynamicShareArticleDialogV2.setNormalView();
    }


    @Override
    public Class getDynamicShareArticleDialogV2Class() {
        return DynamicShareArticleDialogV2.class;
    }


    @Override
    public void onDestroy() {
        if (mDynamicShareArticleDialogV2 != null) {
            ClearUtils.detach(mDynamicShareArticleDialogV2);
        }
        mDynamicShareArticleDialogV2 = null;
    }
}
