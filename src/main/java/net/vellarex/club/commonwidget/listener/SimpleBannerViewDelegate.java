/*
 * Empty BaseBannerView.Delegate whose item-click and page-selected callbacks do nothing, so a
 * subclass can override only the one it needs.
 */
package net.vellarex.club.commonwidget.listener;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonwidget.BaseBannerView;

public class SimpleBannerViewDelegate  implements BaseBannerView.Delegate {
    @Override
    public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {

    }

    @Override
    public void onPageSelected(int position, int pageCounts) {

    }
}
