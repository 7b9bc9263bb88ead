/*
 * Keeps one share dialog, created lazily with the first Context it is given and reused for every
 * later request until onDestroy detaches it and clears the field, so the next request creates a
 * new one. Two request forms configure that same instance. One sets a logo flag, cover, title text
 * and mini program code. The other adds avatar, name and identity.
 */
package net.vellarex.club.dynamic.provider;

import android.content.Context;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commondynamic.provider.IDynamicShareArticleDialogProvider;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.dynamic.dialog.DynamicShareArticleDialog;

public class DynamicShareArticleDialogProvider implements IDynamicShareArticleDialogProvider, OnDestroyListener {
    private DynamicShareArticleDialog mDynamicShareArticleDialog;

    @Override
    public void init(Context context) {
    }

    @Override
    public BaseDialog getDynamicShareArticleDialog(Context context, Boolean isText, Object image, String content, String miniProgramCode) {
        if (mDynamicShareArticleDialog == null) {
            mDynamicShareArticleDialog = new DynamicShareArticleDialog(context);
        }
        // Only these four fields are set here, so avatar, name and identity keep whatever the
        // shared dialog last held.
        mDynamicShareArticleDialog
                .setLogo(isText)
                .setCover(image)
                .setTitleTextWithEmpty(content)
                .setMiniProgramCode(miniProgramCode);
        return mDynamicShareArticleDialog;
    }

    @Override
    public BaseDialog getDynamicShareArticleDialog(Context context, String avatar, String userName, Object image, DynamicDetailsInfo.IdentityVODTO identityVODTO, String content, String sn) {
        if (mDynamicShareArticleDialog == null) {
            mDynamicShareArticleDialog = new DynamicShareArticleDialog(context);
        }
        mDynamicShareArticleDialog
                .setAvatar(avatar)
                .setName(userName)
                .setIdentity(identityVODTO)
                .setCover(image)
                .setTitleTextWithEmpty(content)
                .setMiniProgramCode(sn);
        return mDynamicShareArticleDialog;
    }

    @Override
    public Class getDynamicShareArticleDialogClass() {
        return DynamicShareArticleDialog.class;
    }

    @Override
    public void onDestroy() {
        if (mDynamicShareArticleDialog != null) {
            // Detach runs only on a live dialog; the field is cleared in either case.
            ClearUtils.detach(mDynamicShareArticleDialog);
        }
        mDynamicShareArticleDialog = null;
    }
}
