/*
 * Opens the target of a tapped introduction entry. Both go overloads take the Dto at the given
 * position from a module or menu and convert its link type into skip and page types via
 * YSCardDataUtils. They pass those types, with the entry's externalUrl, appUrl and wxAppUrl, to
 * the home module's provider found through RouteManager. The menu overload first sends link type 4
 * entries that carry a linkImg to the card equity detail screen instead.
 */
package net.vellarex.club.yscard.utils;

import android.content.Context;

import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commonhome.provider.IHomeProvider;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

public class YSCardKinKongUtils {

    private YSCardKinKongUtils() {
    }

    public static void go(Context context, YSCardIntroductionDetailInfo.ModuleContentVO vo, int position) {
        if (vo == null || vo.getDtoList() == null) return;
        // position must lie within the Dto list; an index out of range throws
        // IndexOutOfBoundsException.
        YSCardIntroductionDetailInfo.Dto dto = vo.getDtoList().get(position);
        String skipType = YSCardDataUtils.transLinkTypeToKingKongSkipType(dto);
        String pageType = YSCardDataUtils.transLinkTypeToKingKongPageType(dto);
        RouteManager.navigation("/net_vellarex_home/provider/HomeProvider", IHomeProvider.class).
                skipLinkOfKingkong(context, skipType, pageType, dto.externalUrl, dto.appUrl, dto.wxAppUrl);
    }

    public static void go(Context context, YSCardIntroductionDetailInfo.MenuVO menuVO, int position) {
        if (menuVO == null || menuVO.getDtoList() == null) return;
        YSCardIntroductionDetailInfo.Dto dto = menuVO.getDtoList().get(position);
        // Link type 4 passes linkImg to the detail screen. Without a linkImg, the entry falls
        // through to generic routing, where link type 4 maps to skip and page type 0.
        if (dto != null && "4".equals(dto.linkType) && !TextUtils.isNull(dto.linkImg)) {
            YSCardRouteUtils.goYSCardEquityDetailActivity(context, dto.linkImg);
        } else {
            String skipType = YSCardDataUtils.transLinkTypeToKingKongSkipType(dto);
            String pageType = YSCardDataUtils.transLinkTypeToKingKongPageType(dto);
            RouteManager.navigation("/net_vellarex_home/provider/HomeProvider", IHomeProvider.class).
                    skipLinkOfKingkong(context, skipType, pageType, dto.externalUrl, dto.appUrl, dto.wxAppUrl);
        }
    }
}
