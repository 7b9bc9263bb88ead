/*
 * Maps a card level to the Android resource ids that theme each level's card screen: text colors,
 * circle and label backgrounds, rights-area art, button art and the card backdrop. It also builds
 * a remote backdrop image address and computes two pay log type codes. Each resource method covers
 * levels 1 to 7 with an if-else chain and returns a fallback for any other level. For most methods
 * that fallback is the level 1 resource; for the top bar and left button text colors it is
 * black_000000. The methods return resource ids, not resolved colors or drawables.
 */
package net.vellarex.club.yscard.utils;

import net.vellarex.club.yscard.R;

public class YSCardResUtils {

    /**
     * 获取权益区标题文字颜色
     */
    public static int getExclusiveTitleColorRes(int cardLevel) {
        if (cardLevel == 1) {
            return R.color.black_4C4F5B;
        } else if (cardLevel == 2) {
            return R.color.brown_9F6F39;
        } else if (cardLevel == 3) {
            return R.color.purple_694BC0;
        } else if (cardLevel == 4) {
            return R.color.brown_9D553B;
        } else if (cardLevel == 5) {
            return R.color.green_4EC8D7;
        } else if (cardLevel == 6) {
            return R.color.blue_4293D5;
        } else if (cardLevel == 7) {
            return R.color.black_2A2229;
        }
        // Level 0, 8 or a negative level gets the level 1 title color, so an out-of-range level is
        // shown as level 1.
        return R.color.black_4C4F5B;
    }

    /**
     * 获取顶部提示文案的颜色
     */
    public static int getCardTopBarTextColor(int cardLevel) {
        if (cardLevel == 1) {
            return R.color.gray_CBCDE1;
        } else if (cardLevel == 2) {
            return R.color.yellow_FED38A;
        } else if (cardLevel == 3) {
            return R.color.purple_996EFF;
        } else if (cardLevel == 4) {
            return R.color.brown_E3977B;
        } else if (cardLevel == 5) {
            return R.color.green_7BE3DF;
        } else if (cardLevel == 6) {
            return R.color.blue_4590FE;
        } else if (cardLevel == 7) {
            return R.color.brown_B86D53;
        }
        // Unlike the title color, an unknown level gets plain black_000000 here rather than the
        // level 1 gray.
        return R.color.black_000000;
    }

    /**
     * 获取卡等级bg
     */
    public static int getGradeCircleBg(int cardLevel) {
        if (cardLevel == 1) {
            return R.drawable.yscard_shape_grade_circle_v1;
        } else if (cardLevel == 2) {
            return R.drawable.yscard_shape_grade_circle_v2;
        } else if (cardLevel == 3) {
            return R.drawable.yscard_shape_grade_circle_v3;
        } else if (cardLevel == 4) {
            return R.drawable.yscard_shape_grade_circle_v4;
        } else if (cardLevel == 5) {
            return R.drawable.yscard_shape_grade_circle_v5;
        } else if (cardLevel == 6) {
            return R.drawable.yscard_shape_grade_circle_v6;
        } else if (cardLevel == 7) {
            return R.drawable.yscard_shape_grade_circle_v7;
        }
        // Circle backgrounds run from v1 to v7 in step with the level; any other level reuses v1.
        return R.drawable.yscard_shape_grade_circle_v1;
    }

    /**
     * 获取卡等级text颜色
     */
    public static int getGradeTextColor(int cardLevel) {
        if (cardLevel == 1) {
            return R.color.black_464A58;
        } else if (cardLevel == 2) {
            return R.color.brown_724717;
        } else if (cardLevel == 3) {
            return R.color.purple_C6A1FF;
        } else if (cardLevel == 4) {
            return R.color.brown_94492C;
        } else if (cardLevel == 5) {
            return R.color.green_046D77;
        } else if (cardLevel == 6) {
            return R.color.blue_064B85;
        } else if (cardLevel == 7) {
            return R.color.pink_FEE1D1;
        }
        // Unknown levels fall back to black_464A58, the same color returned for level 1.
        return R.color.black_464A58;
    }

    /**
     * 获取卡等级Text bg
     */
    public static int getGradeTextBg(int cardLevel) {
        if (cardLevel == 1) {
            return R.drawable.yscard_shape_grade_tv_v1;
        } else if (cardLevel == 2) {
            return R.drawable.yscard_shape_grade_tv_v2;
        } else if (cardLevel == 3) {
            return R.drawable.yscard_shape_grade_tv_v3;
        } else if (cardLevel == 4) {
            return R.drawable.yscard_shape_grade_tv_v4;
        } else if (cardLevel == 5) {
            return R.drawable.yscard_shape_grade_tv_v5;
        } else if (cardLevel == 6) {
            return R.drawable.yscard_shape_grade_tv_v6;
        } else if (cardLevel == 7) {
            return R.drawable.yscard_shape_grade_tv_v7;
        }
        // Label backgrounds follow the same v1 to v7 naming as the circle backgrounds, with v1 as
        // the fallback.
        return R.drawable.yscard_shape_grade_tv_v1;
    }

    /**
     * 获取权益区背景
     */
    public static int getExclusiveRightBg(int cardLevel) {
        if (cardLevel == 1) {
            return R.drawable.yscard_ic_exclusive_right_v1;
        } else if (cardLevel == 2) {
            return R.drawable.yscard_ic_exclusive_right_v2;
        } else if (cardLevel == 3) {
            return R.drawable.yscard_ic_exclusive_right_v3;
        } else if (cardLevel == 4) {
            return R.drawable.yscard_ic_exclusive_right_v4;
        } else if (cardLevel == 5) {
            return R.drawable.yscard_ic_exclusive_right_v5;
        } else if (cardLevel == 6) {
            return R.drawable.yscard_ic_exclusive_right_v6;
        } else if (cardLevel == 7) {
            return R.drawable.yscard_ic_exclusive_right_v7;
        }
        // Any level outside 1 to 7 reuses the level 1 rights-area background.
        return R.drawable.yscard_ic_exclusive_right_v1;

    }

    /**
     * 获取左侧按钮文字颜色
     */
    public static int getLeftBtTextColor(int cardLevel) {
        if (cardLevel == 1) {
            return R.color.gray_595C84;
        } else if (cardLevel == 2) {
            return R.color.yellow_F9A920;
        } else if (cardLevel == 3) {
            return R.color.purple_2C116A;
        } else if (cardLevel == 4) {
            return R.color.brown_EB6937;
        } else if (cardLevel == 5) {
            return R.color.green_2BBCC9;
        } else if (cardLevel == 6) {
            return R.color.blue_2C74CE;
        } else if (cardLevel == 7) {
            return R.color.brown_412E3B;
        }
        // Like the top bar text color, an unknown level gets black_000000 rather than a level 1
        // color.
        return R.color.black_000000;
    }

    /**
     * 获取左侧按钮背景
     */
    public static int getLeftBtBg(int cardLevel) {
        if (cardLevel == 1) {
            return R.drawable.yscard_ic_short_common_button_v1;
        } else if (cardLevel == 2) {
            return R.drawable.yscard_ic_short_common_button_v2;
        } else if (cardLevel == 3) {
            return R.drawable.yscard_ic_short_common_button_v3;
        } else if (cardLevel == 4) {
            return R.drawable.yscard_ic_short_common_button_v4;
        } else if (cardLevel == 5) {
            return R.drawable.yscard_ic_short_common_button_v5;
        } else if (cardLevel == 6) {
            return R.drawable.yscard_ic_short_common_button_v6;
        } else if (cardLevel == 7) {
            return R.drawable.yscard_ic_short_common_button_v7;
        }
        // Short common button art follows the level from v1 to v7, with v1 for any other level.
        return R.drawable.yscard_ic_short_common_button_v1;
    }


    /**
     * 获取卡按钮背景
     */
    public static int getRightBtBg(int cardLevel, boolean isShortBtn) {
        // isShortBtn picks between the short and long button art of the same level. E.g. level 3
        // with true gives yscard_ic_short_button_v3, and level 9 with false gives
        // yscard_ic_long_button_v1.
        if (cardLevel == 1) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v1 : R.drawable.yscard_ic_long_button_v1;
        } else if (cardLevel == 2) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v2 : R.drawable.yscard_ic_long_button_v2;
        } else if (cardLevel == 3) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v3 : R.drawable.yscard_ic_long_button_v3;
        } else if (cardLevel == 4) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v4 : R.drawable.yscard_ic_long_button_v4;
        } else if (cardLevel == 5) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v5 : R.drawable.yscard_ic_long_button_v5;
        } else if (cardLevel == 6) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v6 : R.drawable.yscard_ic_long_button_v6;
        } else if (cardLevel == 7) {
            return isShortBtn ? R.drawable.yscard_ic_short_button_v7 : R.drawable.yscard_ic_long_button_v7;
        }
        return isShortBtn ? R.drawable.yscard_ic_short_button_v1 : R.drawable.yscard_ic_long_button_v1;
    }

    public static int getCardBg(int cardLevel) {
        if (cardLevel == 1) {
            return R.drawable.yscard_shape_detail_v1_bg;
        } else if (cardLevel == 2) {
            return R.drawable.yscard_shape_detail_v2_bg;
        } else if (cardLevel == 3) {
            return R.drawable.yscard_shape_detail_v3_bg;
        } else if (cardLevel == 4) {
            return R.drawable.yscard_shape_detail_v4_bg;
        } else if (cardLevel == 5) {
            return R.drawable.yscard_shape_detail_v5_bg;
        } else if (cardLevel == 6) {
            return R.drawable.yscard_shape_detail_v6_bg;
        } else if (cardLevel == 7) {
            return R.drawable.yscard_shape_detail_v7_bg;
        }
        // Any level outside 1 to 7 gets the level 1 detail background.
        return R.drawable.yscard_shape_detail_v1_bg;
    }

    public static String getCardBgImg(int v) {
        // The level is inserted into the file name as is, with no range check. E.g. v = 5 gives a
        // name ending yscard_bg_v5.png, and 0 or a negative value is inserted unchanged.
        return "https://cdn.appcloud.example/app/yscard/yscard_bg_v" + v + ".png";
    }

    /**
     * 获取pay log 类型
     *
     * @param level 卡等级
     * @return pay log 类型
     */
    public static int getPayLogType(int level) {
        // Identity mapping for levels 1 to 7; every other level, including 0, gives type 1. E.g. 4
        // gives 4, and 9 gives 1.
        int type = 1;
        if (level == 1) {
            type = 1;
        } else if (level == 2) {
            type = 2;
        } else if (level == 3) {
            type = 3;
        } else if (level == 4) {
            type = 4;
        } else if (level == 5) {
            type = 5;
        } else if (level == 6) {
            type = 6;
        } else if (level == 7) {
            type = 7;
        }
        return type;
    }

    public static int getToPayLogType(int level, boolean firstOpen) {
        int type = 1;
        // firstOpen overrides the level and gives 1. Otherwise the type is the level plus one for
        // levels 1 to 7, so 1 gives 2 and 7 gives 8.
        if (firstOpen) {
            type = 1;
        } else {
            if (level == 1) {
                type = 2;
            } else if (level == 2) {
                type = 3;
            } else if (level == 3) {
                type = 4;
            } else if (level == 4) {
                type = 5;
            } else if (level == 5) {
                type = 6;
            } else if (level == 6) {
                type = 7;
            } else if (level == 7) {
                type = 8;
            } else {
                // Any level outside 1 to 7 gives 2, the same type as level 1.
                type = 2;
            }
        }
        return type;
    }


}
