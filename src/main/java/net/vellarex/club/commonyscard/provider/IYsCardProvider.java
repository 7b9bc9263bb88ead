/*
 * Declares the contract that the card module's ARouter provider implements, so other modules can
 * reach card features through the interface alone. Callers look the implementation up by its route
 * path, then use it for page URLs, benefit click logging, card views and the share poster dialog.
 */
package net.vellarex.club.commonyscard.provider;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.baseproxy.annotation.LifecycleNavigation;
import net.vellarex.club.commonyscard.bean.YSCardShareInfo;

@LifecycleNavigation
public interface IYsCardProvider extends IProvider {
    /**
     * 获取收益总览地址
     *
     * @return
     */
    public String getEarningOverviewUrl();

    /**
     * 获取我的推荐地址
     *
     * @return
     */
    public String getMyRecommendUrl();

    /**
     * 获取代理推荐地址
     *
     * @return
     */
    public String getAgencyRecommendUrl();

    /**
     * 点击权益
     *
     * @param isRefound
     * @param levelId
     * @param yscardBenifitId
     */
    public void sendT035ClickLog(boolean isRefound, int levelId, int yscardBenifitId);

    /**
     * 获取老的会员卡View
     *
     * @return
     */
    public View getOldYSCardView(Context context);

    /**
     * 获取新的会员卡View
     *
     * @return
     */
    public View getYSCardView(Context context);

    /**
     * 获取会员卡容器View
     *
     * @return
     */
    public View getYSCardContainView(Context context);

    /**
     * Takes the card picture and the QR code as two separate bitmaps next to the title and returns
     * nothing, unlike getSharePosterDialog, which hands a BaseDialog back to the caller.
     */
    public void shareCard(String title, Bitmap shareCard, Bitmap shareQRCodeBitmap);

    /**
     * 分享海报
     *
     * @param context
     * @param shareInfo 分享所需信息
     * @return
     */
    public BaseDialog getSharePosterDialog(Context context, YSCardShareInfo shareInfo);

}
