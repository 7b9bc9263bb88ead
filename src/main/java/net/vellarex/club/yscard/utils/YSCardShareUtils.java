/*
 * Sends the card's share payloads through the shared ShareUtils layer. shareCard pushes a title
 * and two bitmaps straight into a mini-program share with a fixed page path. shareCardV2 builds a
 * ShareInfo with buildYSCardShareInfo and opens the share page. It then reacts to the channel the
 * user picks, sharing a mini-program card to chat or a picture to Moments, and sends a click log
 * through the news provider.
 */
package net.vellarex.club.yscard.utils;

import android.content.Context;
import android.graphics.Bitmap;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.yscard.R;

/**
 * 卡片分享工具类
 */
public class YSCardShareUtils {

    /**
     * Passes empty strings for the other text fields and forwards bitmap and compress in that
     * order; unlike shareCardV2, whose inner shares pass null, this hands the caller's listener
     * on.
     */
    public static void shareCard(String title, Bitmap bitmap, Bitmap compress, OnShareResultListener listener) {
        //分享到小程序。
        ShareUtils.shareMiniProgram("", title, "", "",
                bitmap, compress, "subpackage_chamber/pages/yscard/index", listener);
    }

    /**
     * 分享页面弹窗分享
     */
    public static void shareCardV2(BaseActivity<CommonHolder> activity, int level) {
        // disposeShare runs once the user has picked a channel on the share page; the share calls
        // inside pass a null listener, so no share result comes back through them.
        ShareUtils.goSharePage3(activity, buildYSCardShareInfo(activity, level), new SimpleOnShareResultListener() {
            @Override
            public void disposeShare(ShareInfo shareInfo, Object tag, OnShareResultListener shareResultListener, OnDialogListener onDialogListener) {
                if (shareInfo.isShareToWechat()) {
                    ShareUtils.shareMiniProgram("yscard", shareInfo.title,
                            "", shareInfo.url, shareInfo.imageBitmap, shareInfo.defaultImageBitmap, shareInfo.wxPath, null);
                } else if (shareInfo.isShareToWechatMoment()) {
                    ShareUtils.shareBitmapToWeChatMoment("yscard", shareInfo.imageBitmap, shareInfo.defaultImageBitmap, null);
                }
                // Any channel other than chat, including Moments, is logged as type 2, and the log
                // is sent even when neither branch above shared anything.
                int shareType = shareInfo.isShareToWechat() ? 1 : 2;
                RouteManager
                        .navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class)
                        .sendT003ClickLog(21, shareType);
            }
        });
    }

    private static ShareInfo buildYSCardShareInfo(Context context, int level) {
        // Placeholders are filled in order: for level 2 the query becomes level=2&shareUid=
        // followed by the current user id.
        String url = "subpackage-yscard/pages/equity-v2/index?level=@1&shareUid=@2"
                .replace("@1", level + "")
                .replace("@2", UserInfoManager.getId());
        // The same drawable is decoded twice, once as the image and once as the default image, and
        // the title string is formatted with the current user's nickname.
        ShareInfo shareInfo = ShareInfo.buildShareWxApp(
                ResUtils.getString(R.string.common_invite_become_yscard_member, UserInfoManager.getNickName()),
                "",
                "",
                BitmapUtils.getBitmapFromRes(R.drawable.yscard_ic_share_card, context),
                BitmapUtils.getBitmapFromRes(R.drawable.yscard_ic_share_card, context),
                AppGradles.Mini_Program_Environment,
                AppGradles.Mini_Program_Original_Account_Id
                , url);
        return shareInfo;
    }
}
