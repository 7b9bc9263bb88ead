/*
 * Sends content to QQ, Wechat, WechatMoments, SinaWeibo and Dingding through ShareSDK, and shares
 * or opens WeChat mini programs through the WeChat OpenSDK. Each ShareSDK method builds a
 * Platform.ShareParams, looks the platform up by name, attaches the caller's
 * PlatformActionListener and calls share, so the outcome is reported through that listener. The
 * listener stays on the platform object until a later share on that platform replaces it or
 * clearAll sets it to null. Link shares carry a title, text, URL and optional image, while picture
 * shares send a local image path with SHARE_IMAGE.
 */
package net.vellarex.club.commonysh.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.dingding.friends.Dingding;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import net.kd.baseutils.utils.BitmapUtils;

public class ThirdShareUtils {

    /**
     * Text up to 1024 characters is passed whole, and longer text is cut to its first 924
     * characters (1024 - 100), so a 1500-character text becomes 924.
     */
    public static final int Max_Length_Description = 1024;

    /**
     * Detaches listeners from the QQ, Wechat, WechatMoments and SinaWeibo platforms, null-checking
     * each lookup first. The Dingding platform is not touched here, so its listener stays set.
     */
    public static void clearAll() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        if (qq != null) {
            qq.setPlatformActionListener(null);
        }

        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        if (wx != null) {
            wx.setPlatformActionListener(null);
        }

        Platform wxPYQ = ShareSDK.getPlatform(WechatMoments.NAME);
        if (wxPYQ != null) {
            wxPYQ.setPlatformActionListener(null);
        }

        Platform sinaWeiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
        if (sinaWeiBo != null) {
            sinaWeiBo.setPlatformActionListener(null);
        }
    }

    /**
     * Forwards with an empty text.
     */
    public static void share(int platform, String title, String targetUrl, String imageUrl) {
        ThirdShareUtils.share(platform, title, "", targetUrl, imageUrl);
    }

    public static void share(int platform, String title, String text, String targetUrl, String imageUrl) {
        ThirdShareUtils.share(platform, title, text, targetUrl, imageUrl);
    }

    /**
     * QQ takes the link through setTitleUrl, whereas the Wechat and Dingding link shares use
     * setUrl.
     */
    public static void shareToQQ(String title, String text, String targetUrl, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setTitleUrl(targetUrl);
        sp.setText(text);
        // The image URL is set only when it starts with "http", so an empty value or a local file
        // path is left out of the params.
        if (!android.text.TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            sp.setImageUrl(imageUrl);
        }

        sp.setShareType(Platform.SHARE_WEBPAGE);

        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(listener);
        qzone.share(sp);
    }

    /**
     * Title, text and title URL are set to empty strings rather than left unset; only the local
     * image path carries content.
     */
    public static void sharePictureToQQ(String imagePath, PlatformActionListener listener) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImagePath(imagePath);
        sp.setTitle("");
        sp.setText("");
        sp.setTitleUrl("");
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform qzone = ShareSDK.getPlatform(QQ.NAME);
        qzone.setPlatformActionListener(listener);
        qzone.share(sp);

    }

    /**
     * Link share with the SHARE_WEBPAGE type; the other overload lets the caller choose any
     * ShareSDK share type.
     */
    public static void shareToWechat(String title, String text, String targetUrl, String imageUrl, PlatformActionListener listener) {
        shareToWechat(title, text, targetUrl, imageUrl, Platform.SHARE_WEBPAGE, listener);
    }

    public static void shareToWechat(String title, String text, String targetUrl, String imageUrl, int shareType, PlatformActionListener listener) {

        String description;
        // Null or empty text becomes "", text within Max_Length_Description passes through
        // unchanged, and longer text is truncated.
        if (android.text.TextUtils.isEmpty(text)) {
            description = "";
        } else if (text.length() <= Max_Length_Description) {
            description = text;
        } else {
            /*text longer than Max_Length_Description is cut to Max_Length_Description - 100 chars*/
            description = text.substring(0, Max_Length_Description - 100);
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setShareType(shareType);
        sp.setText(description);
        if (!android.text.TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(targetUrl);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(sp);

    }

    /**
     * Title and text are passed as null, unlike the empty strings sharePictureToQQ uses.
     */
    public static void sharePictureToWechat(String imagePath, PlatformActionListener listener) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(null);
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setText(null);
        sp.setImagePath(imagePath);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(listener);
        wechat.share(sp);

    }

    public static void shareToMini(Context context, String title, String userName, String path, int miniProgramType, String description, Bitmap bitmap) {

        // A new IWXAPI is created on each call and not kept for later calls.
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");

        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = "http://www.qq.com"; // 兼容低版本的网页链接
        miniProgramObj.miniprogramType = miniProgramType;// 正式版:0，测试版:1，体验版:2
        miniProgramObj.userName = userName;     // 小程序原始id
        miniProgramObj.path = path;            //小程序页面路径
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = description;
        msg.thumbData = BitmapUtils.bmpToByteMiniArray(bitmap, false);  // 小程序缩略图
        // The request targets a chat session (WXSceneSession), and its transaction id is "webpage"
        // followed by the current millisecond time from buildTransaction.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;

        mWXApi.sendReq(req);
    }

    /**
     * Only the launch request is sent; this method handles no result from WeChat.
     */
    public static void openMini(Context context, String path, String userName, int miniProgramType) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(context, "WECHAT_APP_ID_PLACEHOLDER");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;  // 填小程序原始id
        req.path = path;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = miniProgramType;// 可选打开 开发版，体验版和正式版

        mWXApi.sendReq(req);
    }

    /**
     * Builds a per-call transaction string: the current millisecond time, prefixed with type when
     * type is not null. Two calls with the same type in the same millisecond produce the same
     * string.
     */
    private static String buildTransaction(final String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public static void shareToWechatMoments(String title, String text, String targetUrl, String imageUrl, PlatformActionListener listener) {
        String description;
        // Same description trimming as shareToWechat, using Max_Length_Description.
        if (android.text.TextUtils.isEmpty(text)) {
            description = "";
        } else if (text.length() <= Max_Length_Description) {
            description = text;
        } else {
            /*text longer than Max_Length_Description is cut to Max_Length_Description - 100 chars*/
            description = text.substring(0, Max_Length_Description - 100);
        }

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(description);
        // Unlike the other link shares, any non-empty image URL is set here, including one that
        // does not start with "http".
        if (!android.text.TextUtils.isEmpty(imageUrl)) {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(targetUrl);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(sp);
    }

    public static void sharePictureToWechatMoments(String imagePath, PlatformActionListener listener) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(null);
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setText(null);
        sp.setImagePath(imagePath);

        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(listener);
        wechatMoments.share(sp);
    }

    /**
     * imagePath is used only as a remote image URL: it is set when it starts with "http", and
     * otherwise no image is attached. No share type is set on these params.
     */
    public static void shareToSinaWeibo(String text, String imagePath, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(text);
        if (!android.text.TextUtils.isEmpty(imagePath) && imagePath.startsWith("http")) {
            sp.setImageUrl(imagePath);
        }

        Platform sinaWeiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeiBo.setPlatformActionListener(listener);
        sinaWeiBo.share(sp);
    }

    public static void sharePictureToSinaWeibo(String imagePath, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The text is a single space rather than empty, sent alongside the local image path.
        sp.setText(" ");
        sp.setImagePath(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform sinaWeiBo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeiBo.setPlatformActionListener(listener);
        sinaWeiBo.share(sp);
    }

    /**
     * Same params as the Wechat link share, but the text is passed without the length limit.
     */
    public static void shareToDingDing(String title, String text, String targetUrl, String imageUrl, PlatformActionListener listener) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(text);
        if (!android.text.TextUtils.isEmpty(imageUrl) && imageUrl.startsWith("http")) {
            sp.setImageUrl(imageUrl);
        }
        sp.setUrl(targetUrl);

        Platform dingDing = ShareSDK.getPlatform(Dingding.NAME);
        dingDing.setPlatformActionListener(listener);
        dingDing.share(sp);
    }

    /**
     * Same null title and text as the Wechat picture share, sent to the Dingding platform.
     */
    public static void sharePictureToDingDing(String imagePath, PlatformActionListener listener) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(null);
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setText(null);
        sp.setImagePath(imagePath);

        Platform dingDing = ShareSDK.getPlatform(Dingding.NAME);
        dingDing.setPlatformActionListener(listener);
        dingDing.share(sp);
    }

}
