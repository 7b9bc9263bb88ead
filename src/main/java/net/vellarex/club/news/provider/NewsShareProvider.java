/*
 * Shows an article-sharing dialog and forwards share requests to NewsShareUtils. One
 * NewsShareArticleDialog is cached together with the Context it was built for, so repeated calls
 * on the same page reuse it. A call from a different Context builds a fresh dialog. onDestroy
 * detaches the cached dialog and drops it; the next show call then creates another.
 */
package net.vellarex.club.news.provider;

import android.content.Context;
import android.graphics.Bitmap;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.utils.ClearUtils;
import net.kd.basedata.IBaseData;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonnews.provider.INewsShareProvider;
import net.vellarex.club.news.dialog.NewsShareArticleDialog;
import net.vellarex.club.news.utils.NewsShareUtils;

public class NewsShareProvider implements INewsShareProvider<NewsShareArticleDialog>, OnDestroyListener {
    private Context mContext;
    private NewsShareArticleDialog mNewsShareArticleDialog;

    /**
     * 分享文章
     */
    @Override
    public BaseDialog<CommonHolder> showNewsShareDialog(Context context, String cover, String titleText, String miniProgramCode) {
        // The first branch covers the very first call, or the first call after onDestroy. The
        // second branch rebuilds the dialog when the caller's Context differs from the last one,
        // so the dialog is never shown on a page other than the caller's.
        if (mNewsShareArticleDialog == null) {
            mNewsShareArticleDialog = new NewsShareArticleDialog(context);
        }
        if ((mContext != null) && (mContext != context)) {
            // 页面切换
            mNewsShareArticleDialog = null;
            mNewsShareArticleDialog = new NewsShareArticleDialog(context);
        }
        mContext = context;

        mNewsShareArticleDialog.setCover(cover)
                .setTitleText(titleText)
                .setMiniProgramCode(miniProgramCode)
        .show();
        return mNewsShareArticleDialog;
    }

    @Override
    public Boolean NewsShareDialogIsShowing() {
        if (null == mNewsShareArticleDialog) {
            return false;
        }
        return mNewsShareArticleDialog.isShowing();
    }

    /**
     * 分享文章
     */
    @Override
    public BaseDialog<CommonHolder> showNewsShareDialog(Context context, Bitmap cover, String titleText, String miniProgramCode) {
        if (mNewsShareArticleDialog == null) {
            mNewsShareArticleDialog = new NewsShareArticleDialog(context);
        }
        // Same cache rule as the String-cover overload; only the type of cover differs.
        if ((mContext != null) && (mContext != context)) {
            // 页面切换
            mNewsShareArticleDialog = null;
            mNewsShareArticleDialog = new NewsShareArticleDialog(context);
        }
        mContext = context;

        mNewsShareArticleDialog.setCover(cover)
                .setTitleText(titleText)
                .setMiniProgramCode(miniProgramCode)
                .show();
        return mNewsShareArticleDialog;
    }

    @Override
    public BaseDialog<CommonHolder> getNewsShareDialog(String cover, String titleText, String miniProgramCode) {
        // Always builds a new dialog on the activity ActivityUtils reports as current, and ignores
        // the cache. mContext is left unchanged, so a later show call still compares against the
        // previous page.
        mNewsShareArticleDialog = new NewsShareArticleDialog(ActivityUtils.getCurrentActivity());
        mNewsShareArticleDialog.setCover(cover)
                .setTitleText(titleText)
                .setMiniProgramCode(miniProgramCode)
                .show();

        return mNewsShareArticleDialog;
    }

    @Override
    public void shareNews(IBaseData baseData, String articleTitle, Bitmap articleBitmap, Bitmap miniProgramCodeBitmap, String articleId) {
        NewsShareUtils.shareMiniProgramToWeChat(baseData, articleTitle, articleBitmap, miniProgramCodeBitmap, articleId, "");
    }

    @Override
    public void init(Context context) {

    }

    @Override
    public void onDestroy() {
        // Detaching lets go of what the dialog holds. Clearing the field makes the next show call
        // build a new one.
        if (null != mNewsShareArticleDialog) {
            ClearUtils.detach(mNewsShareArticleDialog);
        }
        mNewsShareArticleDialog = null;
    }
}
