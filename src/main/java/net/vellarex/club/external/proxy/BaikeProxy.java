/*
 * Implements the encyclopedia module's host hooks: it builds and sends share cards, opens user,
 * chamber, login and private-message pages, reads login state and sends analytics. Share calls
 * show the LoadingProxy dialog around image work and depend on Glide callbacks, so a share can
 * finish after the method returns. getSelfUserId uses getEntrust() as the context for the login
 * page.
 */
package net.vellarex.club.external.proxy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.servicebossinbaike.proxy.IBaikeProxy;
import net.kd.thirdumeng.UmengManager;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.BitmapUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.widget.InterpersonalShareView;
import net.vellarex.club.external.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BaikeProxy extends BaseProxy<BaseActivity<CommonHolder>> implements IBaikeProxy {

    /**
     * Background image for the person share card, loaded with Glide when contentType is 1.
     */
    private final static String Baike_Share_Picture_Url = "https://cdn.example/app/common_ic_share_baike_bg.png";

    /**
     * Draws the given view into a bitmap as wide as the view and 284dp tall, in RGB_565 so it has
     * no alpha, then shares it as both image and thumbnail. Everything runs synchronously, so the
     * loading dialog opens and closes within the call. A null view does nothing. The view must
     * already be laid out, since Bitmap.createBitmap throws IllegalArgumentException for a zero
     * width.
     */
    @Override
    public void shareBaikeDetail(Context context, View view, String personName, String baikeId, int contentType) {
        if (view != null) {
            $(LoadingProxy.class).show(false);
            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), (int) ResUtils.dpToPx(284), Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            String shareTitle = ResUtils.getString(R.string.external_baike_person, personName);
            ShareUtils.shareEntrysDetail(shareTitle, bitmap, bitmap, baikeId, null);
            $(LoadingProxy.class).close();
        }
    }

    /**
     * contentType 1 builds a person card over the fixed background; any other value shares
     * imageUrl as the image with a bundled drawable as fallback. The share click log is sent on
     * every call, right away, before any Glide load has finished.
     */
    @Override
    public void shareBaikeDetail(Context context, String imageUrl, String title, String baikeId, int contentType, boolean isSelf) {
        if (contentType == 1) {
            InterpersonalShareView shareView = new InterpersonalShareView(context);
            $(LoadingProxy.class).show(false);
            // isSelf picks the self-profile title, body and guide strings instead of the generic
            // person ones.
            int titleContent = isSelf? R.string.external_share_baike_people_self_title : R.string.external_share_baike_people_title;
            int content = isSelf? R.string.external_share_baike_people_self_content : R.string.external_share_baike_people_content;
            int guide = isSelf? R.string.external_share_baike_people_self_guide : R.string.external_share_baike_people_guide;

            // The loading dialog is closed on success, when the load fails, or when the load is
            // cleared.
            Glide.with(context).asDrawable().load(Baike_Share_Picture_Url).into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    shareView.initView(resource, content, guide);
                    shareView.setNameColor(R.color.blue_002E74);
                    shareView.setContentColor(R.color.blue_002E74_E6);
                    shareView.setSpiltLineColor(R.color.blue_002E74_20);
                    shareView.setBottomColor(R.color.blue_002E74_CC);
                    
                    // 延时生成分享图片后再分享
                    ThreadUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The card is drawn at 358 by 284 dp only after the 500 ms delay, and
                            // the loading dialog stays open until the share has been started.
                            Bitmap bitmap = BitmapUtils.getBitmap(shareView, (int) ResUtils.dpToPx(358), (int) ResUtils.dpToPx(284));
                            ShareUtils.shareEntrysDetail(ResUtils.getString(titleContent), bitmap, bitmap, baikeId, null);
                            $(LoadingProxy.class).close();
                        }
                    }, 500);
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                    $(LoadingProxy.class).close();
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    $(LoadingProxy.class).close();
                }
            });
        } else {
            // A one-element array lets the anonymous target change the flag, since a captured
            // local must be effectively final. It ensures at most one share is sent even if both
            // the ready and the failure callbacks fire.
            final boolean[] isDeal = {false};
            // 默认缺省图
            Bitmap defaultBitmap = net.kd.baseutils.utils.BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_article, context);
           // A null or empty URL shares the bundled default at once, without Glide. The default is
           // also the thumbnail after a successful load and the image after a failed one.
           if (TextUtils.isEmpty(imageUrl)) {
               ShareUtils.shareEntrysDetail(title, defaultBitmap, defaultBitmap, baikeId, null);
           } else {
               Glide.with(context).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                   @Override
                   public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                       if (!isDeal[0]) {
                           ShareUtils.shareEntrysDetail(title, resource, defaultBitmap, baikeId, null);
                           isDeal[0] = true;
                       }
                   }
   
                   // No loading dialog is shown in this branch, so a cleared load needs no
                   // cleanup.
                   @Override
                   public void onLoadCleared(Drawable placeholder) {
                   }
   
                   @Override
                   public void onLoadFailed(Drawable errorDrawable) {
                       if (!isDeal[0]) {
                           ShareUtils.shareEntrysDetail(title, defaultBitmap, defaultBitmap, baikeId, null);
                           isDeal[0] = true;
                       }
                   }
   
               });
           }
        }
        
        // 发送统计日志 - 分享
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(14, baikeId);
    }

    @Override
    public void skipUserPage(Context context, String userId) {
        MyRouteUtils.goMy(context, userId);
    }

    /**
     * The login state is read twice, once for the log and once for the result.
     */
    @Override
    public boolean isLogin() {
        LogUtils.d(this, "isLogin->" + UserInfoManager.isLogin());
        return UserInfoManager.isLogin();
    }

    @Override
    public void goToLogin(Context context) {
        LogUtils.d(this, "goToLogin");
        LoginUtils.goLoginPage(context, null);
    }

    @Override
    public void skipToChamberHomePage(Context context, String userId, String userType, String userRole) {
        ChamberRouteUtils.goChamberHome(context, userId, userRole, userType, null);
    }

    @Override
    public void sendUmengEvent(Context context, String eventId) {
        LogUtils.d(this, "sendUmengEvent-eventId->" + eventId);
        UmengManager.onEventObject(context, eventId);
    }

    /**
     * When logged out, opens the login page from the entrusted activity and returns an empty id
     * instead of the stored user id.
     */
    @Override
    public String getSelfUserId() {
        if (!UserInfoManager.isLogin()) {
            LoginUtils.goLoginPage(getEntrust(), null);
            return "";
        }
        return UserInfoManager.getId();
    }

    /**
     * 跳转到私信页
     *
     * @param context          上下文
     * @param privateUserId    私信用户的id
     * @param privateSystemNum 私信用户的tim号
     */
    @Override
    public void skipPrivateLetterPage(Context context, String privateUserId, String privateSystemNum) {
        MessageRouteUtil.goPrivateLetterActivity(context, privateUserId, privateSystemNum);
    }

    /**
     * 上传百科词条详情停留浏览
     */
    @Override
    public void enterBaikeEntryDetail(String enterId, long enterPage, long enterPageId) {
        // Sends a browse event of type Exposure whose params JSON holds only itemId, so
        // enterPageId 42 gives {"itemId":42}; enterId and enterPage go in as separate log fields.
        // A JSONException is only logged.
        JSONObject logParams = new JSONObject();
        try {
            logParams.put("itemId", enterPageId);
            LogManager.INSTANCE.sendLog("browse_encyclopedia_detail",
                    "Exposure",
                    logParams.toString(),
                    enterId,  // 是字符串
                    "", enterPage,
                    "");
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
    }

    /**
     * Only sends the like click log for the id and returns null; no like is recorded here.
     */
    @Override
    public String praise(String praiseId, int contentType) {
        // 发送统计日志 - 点赞
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT001ClickLog(14, praiseId);
        return null;
    }
}
