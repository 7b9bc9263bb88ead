/*
 * Maps a colour name to one of five prebuilt SDEPSpecialStyleInfo records, which hold drawable and
 * colour resource ids for the tabs, buttons, module backgrounds and back arrow of the current
 * theme. getStyleInfo compares the name against four fixed strings and falls back to the default
 * record for anything else. The records are created once as static fields, and the same instances
 * are returned on every call.
 */
package net.vellarex.club.sdep.utils;

import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.sdep.R;

//获取当前选中联合的UI配置
public class SDEPSpecialUIUtils {
    /**
     * Remote header background used only by the default style; the four coloured styles pass null
     * in that position.
     */
    public static final String Default_GUEST_TOP_BG = "https://cdn.example/app/" +
            "sdep/common_ic_sdep_header_bg.webp";
    /**
     * Arguments are positional, so their order must follow the SDEPSpecialStyleInfo constructor.
     * Pink, like green, passes 0 for the twentieth and twenty-first values, where the other three
     * styles pass a colour and a drawable.
     */
    public static SDEPSpecialStyleInfo pinkStyleInfo = new SDEPSpecialStyleInfo(
            R.drawable.sdep_ic_tab_united_meeting_one_select,
            R.drawable.sdep_ic_tab_guest_one_select,
            R.drawable.sdep_ic_tab_live_one_select,
            R.drawable.sdep_ic_tab_sdep_one_select,
            R.color.pink_FF5A5A,
            R.color.pink_FF5A5A,
            null,
            R.color.brown_3B2A0E,
            R.color.black_222222,
            R.color.black_222222,
            R.drawable.sdep_shape_sdep_pink_button_bg,
            R.color.pink_FF5454,
            R.color.pink_FFBBBB,
            R.drawable.sdep_shape_sdep_pink_module_bg,
            R.color.pink_FF5454,
            R.color.gray_F6F6F6,
            87,
            R.drawable.shape_16_stroke_fc8686_bg,
            R.color.pink_FF5454,
            0,
            0,
            R.color.brown_A44F36,
            R.drawable.shape_4_solid_feefe7_bg,
            R.drawable.common_ic_back
    );
    /**
     * Green uses white for the eighth to tenth values and the white left arrow as its last value,
     * as the default style does.
     */
    public static SDEPSpecialStyleInfo greenStyleInfo = new SDEPSpecialStyleInfo(
            R.drawable.sdep_ic_tab_united_meeting_two_select,
            R.drawable.sdep_ic_tab_guest_two_select,
            R.drawable.sdep_ic_tab_live_two_select,
            R.drawable.sdep_ic_tab_sdep_two_select,
            R.color.green_6DC104,
            R.color.green_6DC104,
            null,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.drawable.sdep_shape_sdep_green_button_bg,
            R.color.green_6DC104,
            R.color.green_C8F5A4,
            R.drawable.sdep_shape_sdep_green_module_bg,
            R.color.green_5DA701,
            R.color.green_A0D30E,
            87,
            R.drawable.shape_16_stroke_6dc104_bg,
            R.color.green_5DA701,
            0,
            0,
            R.color.green_5FA436,
            R.drawable.shape_4_solid_edfee7_bg,
            R.drawable.common_ic_arrow_left_white
    );
    /**
     * Orange and blue use two different colours for the fifth and sixth values, where pink, green
     * and default repeat one.
     */
    public static SDEPSpecialStyleInfo orangeStyleInfo = new SDEPSpecialStyleInfo(
            R.drawable.sdep_ic_tab_united_meeting_three_select,
            R.drawable.sdep_ic_tab_guest_three_select,
            R.drawable.sdep_ic_tab_live_three_select,
            R.drawable.sdep_ic_tab_sdep_three_select,
            R.color.orange_FE8229,
            R.color.green_FF852D,
            null,
            R.color.brown_3B2A0E,
            R.color.brown_48351A,
            R.color.black_222222,
            R.drawable.sdep_shape_sdep_orange_button_bg,
            R.color.green_FF852D,
            R.color.orange_FFDEBB,
            R.drawable.sdep_shape_sdep_orange_module_bg,
            R.color.orange_F5B009,
            R.color.orange_FFC19E,
            87,
            R.drawable.shape_16_stroke_fdc53d_bg,
            R.color.orange_F5B009,
            R.color.orange_FD9541,
            R.drawable.shape_12_bottom_solid_fd9541_bg,
            R.color.brown_A47C36,
            R.drawable.shape_4_solid_fef5e7_bg,
            R.drawable.common_ic_back
    );
    /**
     * Blue is the only style whose seventeenth value is 167 instead of 87.
     */
    public static SDEPSpecialStyleInfo blueStyleInfo = new SDEPSpecialStyleInfo(
            R.drawable.sdep_ic_tab_united_meeting_four_select,
            R.drawable.sdep_ic_tab_guest_four_select,
            R.drawable.sdep_ic_tab_live_four_select,
            R.drawable.sdep_ic_tab_sdep_four_select,
            R.color.blue_2F8FF9,
            R.color.blue_2986FE,
            null,
            R.color.blue_0C1E57,
            R.color.blue_0C1E57,
            R.color.black_222222,
            R.drawable.sdep_shape_sdep_blue_button_bg,
            R.color.blue_2986FE,
            R.color.blue_B7D7FF,
            R.drawable.sdep_shape_sdep_blue_module_bg,
            R.color.blue_2F6BF9,
            R.color.blue_9CCEFF,
            167,
            R.drawable.shape_16_stroke_2f6ef9_bg,
            R.color.blue_2F6BF9,
            R.color.blue_4F8BFB,
            R.drawable.shape_12_bottom_solid_4f8bfb_bg,
            R.color.blue_3676A4,
            R.drawable.shape_4_solid_e7f2fe_bg,
            R.drawable.common_ic_back
    );
    /**
     * Fallback style for any unmatched colour, and the only one that carries Default_GUEST_TOP_BG.
     */
    public static SDEPSpecialStyleInfo defaultStyleInfo = new SDEPSpecialStyleInfo(
            R.drawable.sdep_ic_tab_united_meeting_select,
            R.drawable.sdep_ic_tab_guest_select,
            R.drawable.sdep_ic_tab_live_select,
            R.drawable.sdep_ic_tab_sdep_select,
            R.color.purple_872FF9,
            R.color.purple_872FF9,
            Default_GUEST_TOP_BG,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.drawable.shape_22_solid_872ff9,
            R.color.purple_872FF9,
            R.color.purple_b9a0ff,
            R.drawable.shape_10_solid_f2f0ff_gradual_change,
            R.color.purple_872FF9,
            R.color.purple_D7D5FA,
            87,
            R.drawable.shape_16_stroke_872ff9,
            R.color.purple_872FF9,
            R.color.purple_6F46FC,
            R.drawable.sdep_shape_12_bottom_6f46fc,
            R.color.blue_3A36A4,
            R.drawable.shape_4_solid_e7e9fe_bg,
            R.drawable.common_ic_arrow_left_white
    );

    /**
     * Matching is exact and case-sensitive, with the literal as receiver, so a null colour returns
     * the default style; "red" selects the pink record. The fields are static and not final, so
     * reassigning one changes what this returns for every caller.
     */
    public static SDEPSpecialStyleInfo getStyleInfo(String color) {
        if ("red".equals(color)) return pinkStyleInfo;
        if ("green".equals(color)) return greenStyleInfo;
        if ("orange".equals(color)) return orangeStyleInfo;
        if ("blue".equals(color)) return blueStyleInfo;
        return defaultStyleInfo;
    }
}
