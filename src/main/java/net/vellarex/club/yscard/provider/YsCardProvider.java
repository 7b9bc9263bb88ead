/*
 * Implements IYsCardProvider by supplying card views, a poster dialog, click logging, card sharing
 * and web page addresses for the current build channel. The view getters build a new widget on
 * every call. getSharePosterDialog instead creates one dialog lazily and reuses it, refreshing its
 * share info each time. onDestroy releases that dialog, so the next request builds a fresh one.
 * The URL getters look up AppGradles.channel in a static table of base addresses and fall back to
 * the production address when the channel has no entry.
 */
package net.vellarex.club.yscard.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseview.listener.OnDestroyListener;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;
import net.vellarex.club.commonyscard.provider.IYsCardProvider;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.yscard.dialog.YSCardSharePosterDialog;
import net.vellarex.club.yscard.utils.YSCardShareUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.club.yscard.widget.YSCardView;
import net.vellarex.club.yscard.widget.YSCardViewContainView;
import net.vellarex.club.yscard.widget.YSCardViewV2;

public class YsCardProvider implements IYsCardProvider, OnDestroyListener {

    public static final String Product_YSCard_Wap = "https://web.appcloud.example/middlemanContact";
    /**
     * Maps a build channel name to the base address of the card web pages. It is filled once in
     * the static block and read by all three URL getters.
     */
    public static final Map<String, String> YSCardWaps = new HashMap<>();

    static {
        YSCardWaps.put("ysh_devs02a", "https://web-dev.appcloud.example/yshCard");
        YSCardWaps.put("ysh_devs03b", "https://web-dev.appcloud.example/yshCard");
        YSCardWaps.put("ysh_tests02a", "https://web-test.appcloud.example/yshCard");
        YSCardWaps.put("ysh_tests03a", "https://web-test.appcloud.example/yshCard");
        YSCardWaps.put("ysh_tests02b", "https://web-test.appcloud.example/yshCard");
        YSCardWaps.put("ysh_sit", "https://web-sit.appcloud.example/yshCard");
        YSCardWaps.put("ysh_product", Product_YSCard_Wap);
    }

    /**
     * Reused across calls, so while it exists, the Context passed to later getSharePosterDialog
     * calls is not used.
     */
    private YSCardSharePosterDialog mSharePosterDialog;

    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT035ClickLog(boolean isLeftClick, int cardVersionCode, int cardEndTimeMillis) {
        YsCardLogUtils.sendT035ClickLog(isLeftClick, cardVersionCode, cardEndTimeMillis);
    }

    @Override
    public View getYSCardView(Context context) {
        return new YSCardViewV2(context);
    }

    /**
     * 获取卡片WIDGET V1版本
     */
    @Override
    public View getOldYSCardView(Context context) {
        return new YSCardView(context);
    }

    @Override
    public View getYSCardContainView(Context context) {
        return new YSCardViewContainView(context);
    }

    @Override
    public BaseDialog getSharePosterDialog(Context context, YSCardShareInfo shareInfo) {
        if (mSharePosterDialog == null) {
            mSharePosterDialog = new YSCardSharePosterDialog(context);
        }
        // Share info is replaced on every call, so the reused dialog shows the most recent
        // caller's data.
        mSharePosterDialog.setShareInfo(shareInfo);
        return mSharePosterDialog;
    }

    @Override
    public void onDestroy() {
        if (mSharePosterDialog != null) {
            // Destroys the dialog before clearing the reference, so the next request creates a new
            // one with that caller's Context.
            mSharePosterDialog.onDestroy();
            mSharePosterDialog = null;
        }
    }

    /**
     * 获取我的推荐页地址,渠道未配置时返回正式环境地址
     */
    @Override
    public String getMyRecommendUrl() {
        String baseUrl = YSCardWaps.get(AppGradles.channel);
        // A channel missing from the table gives null, and the bare production base address is
        // returned without any page path or query.
        if (TextUtils.isNull(baseUrl)) {
            return Product_YSCard_Wap;
        }

        return baseUrl + "/myRecommend?clientType=app";
    }

    /**
     * 获取服务商代理商收益总览
     */
    @Override
    public String getEarningOverviewUrl() {
        String baseUrl = YSCardWaps.get(AppGradles.channel);
        if (TextUtils.isNull(baseUrl)) {
            return Product_YSCard_Wap;
        }
        return baseUrl + "/earningsOverview?clientType=app";
    }

    /**
     * 获取服务商代理商收益推荐
     */
    @Override
    public String getAgencyRecommendUrl() {
        String baseUrl = YSCardWaps.get(AppGradles.channel);
        if (TextUtils.isNull(baseUrl)) {
            return Product_YSCard_Wap;
        }
        // The query ends with an empty levelId= parameter, so a level value must be appended by
        // the caller.
        return baseUrl + "/AgentRecommendations?clientType=app&levelId=";
    }

    /**
     * 分享卡片
     */
    @Override
    public void shareCard(String title, Bitmap poster, Bitmap logoBitmap) {
        YSCardShareUtils.shareCard(title, poster, logoBitmap, null);
    }


}
