/*
 * Static helpers that turn card and introduction data into what the card screens show. They pick
 * the default card and its index, filter and order cards by level, and check for long expiry. They
 * also read menu titles, format prices, and map link and renew codes to the values other modules
 * use. No method keeps state; each reads only its arguments, plus the current time for the expiry
 * check.
 */
package net.vellarex.club.yscard.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.vellarex.club.commonmy.bean.MyMatchingInterpersonalSupplyDemandInfo;
import net.vellarex.club.commonmy.request.MyConnectionServicesRequest;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class YSCardDataUtils {

    /**
     * 根据用户信息确定展示那个card
     */
    @Nullable
    public static YSCardInfoV2 filterUserDefShowYSCardInfoV2(List<YSCardInfoV2> levels) {
        // Runs in two passes: first among cards that are held and not due for renewal, then, if
        // none qualify, among all cards. Each pass keeps the highest level not above 6, and
        // because of <= a later card of equal level replaces an earlier one. E.g. held levels [2
        // needing renewal, 3, 7] give 3; with nothing held, levels [1, 4, 7] give 4. An empty
        // list, or one where every level is above 6, gives null.
        YSCardInfoV2 showCard = null;

        // 只取已领取且无需续费的卡,取等级最高的
        for (int i = 0; i < levels.size(); i++) {
            YSCardInfoV2 entity = levels.get(i);
            if (entity.hadCard() && !entity.isNeedRenew()) {
                // 7 级卡不参与
                if ((showCard == null || showCard.getLevel() <= entity.getLevel()) && entity.getLevel() <= 6) {
                    showCard = entity;
                }
            }
        }
        if (showCard == null) {
            // 没有符合条件的卡时,在全部卡中取等级最高的(不超过 6 级)
            for (int i = 0; i < levels.size(); i++) {
                YSCardInfoV2 entity = levels.get(i);
                if ((showCard == null || showCard.getLevel() <= entity.getLevel()) && entity.getLevel() <= 6) {
                    showCard = entity;
                }
            }
        }
        return showCard;
    }

    /**
     * 返回达人案例选择数据
     */
    public static List<MyConnectionServicesRequest> getChooseData(List<?> dataList) {
        // Keeps only ListDTO items that are selected and have a non-empty tar type, copying uid,
        // id, tarId and type into a new request. Other object types are skipped rather than
        // rejected, and a null or empty input gives an empty list, never null.
        List<MyConnectionServicesRequest> list = new java.util.ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (Object obj : dataList) {
                if (!(obj instanceof MyMatchingInterpersonalSupplyDemandInfo.ListDTO)) {
                    continue;
                }
                final MyMatchingInterpersonalSupplyDemandInfo.ListDTO entity = ((MyMatchingInterpersonalSupplyDemandInfo.ListDTO) obj);
                String type = entity.getTarType();
                if (TextUtils.isNull(type)) {
                    continue;
                }
                if (entity.isSelect()) {
                    MyConnectionServicesRequest request = new MyConnectionServicesRequest();
                    request.setUid(entity.getUid());
                    request.setId(entity.getId());
                    request.setTarId(entity.getTarId());
                    request.setType(type);
                    list.add(request);
                }
            }
        }
        return list;
    }

    /**
     * 获取卡片所在的位置
     *
     * @param card  目标card
     * @param cards card列表
     * @return position
     */
    @Nullable
    public static int filterUserYSCardInfoV2Position(YSCardInfoV2 card, List<YSCardInfoV2> cards) {
        // Returns 0 both for a null card and when no id matches, so a result of 0 alone does not
        // show whether the card is first in the list.
        if (card == null) {
            return 0;
        }
        int targetPosition = 0;
        // 按id查找目标卡片位置
        for (int i = 0; i < cards.size(); i++) {
            // Ids are compared with equals, so every card in the list needs a non-null id.
            if (cards.get(i).getId().equals(card.getId())) {
                targetPosition = i;
                break;
            }
        }
        return targetPosition;
    }

    /**
     * 将card集合按照评级从低到高排序(只保留 7 级及以下)
     *
     * @param levels card集合
     * @return 排序后card集合
     */
    public static List<YSCardInfoV2> sortYSCardListByLevelLowToHeight(List<YSCardInfoV2> levels) {
        // Copies cards up to level 7 into a new list, leaving the input unchanged, then sorts by
        // ascending level. Collections.sort is stable, so equal levels keep their input order.
        // E.g. levels [7, 8, 2, 5] give [2, 5, 7].
        List<YSCardInfoV2> list = new java.util.ArrayList();
        for (int i = 0; i < levels.size(); i++) {
            if (levels.get(i).getLevel() <= 7) {
                list.add(levels.get(i));
            }
        }
        Collections.sort(list, (item1, item2) -> {
            return item1.getLevel() - item2.getLevel();
        });
        return list;
    }

    /**
     * @return 是否过期超过一个月
     */
    public static boolean isOutDateOverOneMonth(@Nullable YSCardInfoV2 v2) {
        if (v2 == null) {
            return false;
        }
        long cardEndTime = v2.getCardEndTimeMillis();
        long diff = cardEndTime - System.currentTimeMillis();
        // diff is end time minus now, so only a past end more than 30 days back gives true. E.g.
        // an end 31 days ago gives true, while an end 10 days ago or any future end gives false. A
        // null card counts as not expired.
        if (diff < 0 && Math.abs(diff) > 30 * 86400000L) {
            return true;
        } else {
            return false;
        }
    }

    public static String[] getIntroductionMenuTitles(YSCardIntroductionDetailInfo.Content content) {
        // A null content or null menu list gives an empty array; otherwise there is one title per
        // menu item, in list order.
        boolean empty = content == null || content.menuVOList == null;
        String[] titles = empty ? new String[0] : new String[content.menuVOList.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = content.menuVOList.get(i).menuName;
        }
        return titles;
    }

    /**
     * 如果小数部分为零，则将价格转换为整数形式
     *
     * @param price 价格
     * @return 转换后的价格字符串
     */
    public static String transPriceIntegerIfNoDecimals(Double price) {
        String priceStr = "";
        if (price == null) return priceStr;
        // Whole values within int range print without a decimal part, e.g. 12.0 becomes 12, while
        // non-whole values use Double.toString, e.g. 12.5 stays 12.5. A null price gives an empty
        // string.
        if (price == (int) price.doubleValue()) {
            int priceInt = (int) price.doubleValue();
            priceStr = String.valueOf(priceInt);
        } else {
            priceStr = String.valueOf(price);
            if (priceStr.endsWith("0")) {
                priceStr = priceStr.substring(0, priceStr.length() - 1);
            }
        }
        return priceStr;
    }

    /**
     * 将带有链接类型的对象转换为对应的金刚区跳转类型。
     *
     * @param info 包含了链接类型的对象
     * @return String 返回对应的金刚区跳转类型字符串
     */
    public static String transLinkTypeToKingKongSkipType(YSCardIntroductionDetailInfo.Dto info) {
        // linkType 1, 2 and 3 map to skip types 4, 2 and 3; a null info or any other link type
        // gives 0.
        if (info == null) return "0";
        if ("1".equals(info.linkType)) {
            return "4";//跳转以小程序web页面打开
        } else if ("2".equals(info.linkType)) {
            return "2";//跳转以微信小程序
        } else if ("3".equals(info.linkType)) {
            return "3";//跳转app原生界面
        }
        return "0";
    }

    /**
     * Companion to the skip-type mapping: only linkType 3 gives page type 7, while linkType 1, 2,
     * any other value and null all give 0.
     */
    public static String transLinkTypeToKingKongPageType(YSCardIntroductionDetailInfo.Dto info) {
        if (info == null) return "0";
        if ("1".equals(info.linkType)) {
            return "0";//跳转以小程序web页面打开
        } else if ("2".equals(info.linkType)) {
            return "0";//跳转以微信小程序
        } else if ("3".equals(info.linkType)) {
            return "7";//跳转app原生界面
        }
        return "0";
    }

    /**
     * 将Card V2转换为V1的COde
     */
    public static int transV2RenewStatusToV1(YSCardInfoV2 cardV2) {
        // The checks run in order. Null gives 0; a status other than 1, or a card not held, gives
        // 3; a held card needing renewal gives 1; and a held card with status 1 and no renewal due
        // gives 0.
        if (cardV2 == null) {
            return 0;
        }
        if (cardV2.getStatus() != 1) {
            return 3;
        }
        if (!cardV2.hadCard()) {
            return 3;
        }
        if (cardV2.isNeedRenew()) {
            return 1;
        }
        return 0;
    }

}
