/*
 * Turns a template key string from layout data into a skin pattern number, which then picks a
 * theme style or the up/down arrow drawables. getSkinPatternByTemplateKey is the shared step that
 * setSkinPattern and both arrow getters go through, and Skin_Pattern_Map turns its result into a
 * style. It also copies home-layout banner items into banner view objects.
 */
package net.vellarex.club.appchamber.utils;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;

public class ChamberSkinUtils {
    /**
     * Keyed by pattern number. Every value getSkinPatternByTemplateKey can return (0, 2, 4, 5, 6,
     * 7) has an entry, so lookups of its result find a style.
     */
    public static final Map<Integer, Integer> Skin_Pattern_Map = new HashMap<>();

    static {
        Skin_Pattern_Map.put(0, R.style.Chamber_Theme_Normal);
        Skin_Pattern_Map.put(2, R.style.Chamber_Theme_Landscape_Painting);
        Skin_Pattern_Map.put(4, R.style.Chamber_Theme_Blue);
        Skin_Pattern_Map.put(5, R.style.Chamber_Theme_Light_Brown);
        Skin_Pattern_Map.put(6, R.style.Chamber_Theme_Yellow);
        Skin_Pattern_Map.put(7, R.style.Chamber_Theme_Party_Building);
    }

    /**
     * Exact, case-sensitive matches on the same literals used in getSkinPatternByTemplateKey.
     */
    public static boolean isBlueSkin(String type) {
        return "blue".equals(type);
    }

    public static boolean isLightBrownSkin(String type) {
        return "lightBrown".equals(type);
    }

    public static boolean isYellowSkin(String type) {
        return "yellow".equals(type);
    }

    public static boolean isPartyBuildingSkin(String type) {
        return "partyBuild".equals(type);
    }

    /**
     * Sets the theme on the whole host activity, not just this fragment.
     */
    public static void setSkinPattern(Fragment fragment, String type) {
        int skinPattern = getSkinPatternByTemplateKey(type);
        fragment.getActivity().setTheme(Skin_Pattern_Map.get(skinPattern));
    }

    /**
     * Unknown or null keys fall through to 0, the same as "default": "landscape" gives 2, null
     * gives 0.
     */
    public static int getSkinPatternByTemplateKey(String type) {
        int skinPattern = 0;
        if ("blue".equals(type)) {
            skinPattern = 4;
        } else if ("lightBrown".equals(type)) {
            skinPattern = 5;
        } else if ("yellow".equals(type)) {
            skinPattern = 6;
        } else if ("partyBuild".equals(type)) {
            skinPattern = 7;
        } else if ("landscape".equals(type)) {
            // 风景照 类型
            skinPattern = 2;
        } else if ("default".equals(type)) {
            skinPattern = 0;
        }
        return skinPattern;
    }

    /**
     * Copies image, type, article id, URL and title for each item, keeping the order; an empty
     * list yields an empty result.
     */
    public static List<BaseBannerViewInfo> transferBannerList(ChamberHomeLayoutInfo.ComponentListBean bean) {
        List<ChamberHomeLayoutInfo.ComponentListBean.ListBean> listBeans = bean.getList();
        List<BaseBannerViewInfo> bannerViewInfos = new ArrayList<>();
        if (!listBeans.isEmpty()) {
            for (ChamberHomeLayoutInfo.ComponentListBean.ListBean listBean : listBeans) {
                BaseBannerViewInfo bannerViewInfo = new BaseBannerViewInfo();
                bannerViewInfo.setImage(listBean.getImg());
                bannerViewInfo.setType(listBean.getType());
                bannerViewInfo.setArticleId(listBean.getArticleId());
                bannerViewInfo.setUrl(listBean.getUrl());
                bannerViewInfo.setTitle(listBean.getTitle());
                bannerViewInfos.add(bannerViewInfo);
            }
        }
        return bannerViewInfos;
    }

    /**
     * Only yellow (6) and blue (4) have themed arrows; every other key, including unknown ones,
     * gets the common black arrow.
     */
    public static int getChamberUpArrowRes(String templateKey) {
        int skinType = getSkinPatternByTemplateKey(templateKey);
        if (6 == skinType) {
            return R.drawable.chamber_ic_theme_yellow_up_arrow;
        } else if (4 == skinType) {
            return R.drawable.chamber_ic_theme_blue_up_arrow;
        } else {
            return R.drawable.common_ic_up_arrow_black;
        }
    }

    public static int getChamberDownArrowRes(String templateKey) {
        int skinType = getSkinPatternByTemplateKey(templateKey);
        if (6 == skinType) {
            return R.drawable.chamber_ic_theme_yellow_down_arrow;
        } else if (4 == skinType) {
            return R.drawable.chamber_ic_theme_blue_down_arrow;
        } else {
            return R.drawable.common_ic_down_arrow_black;
        }
    }
}
