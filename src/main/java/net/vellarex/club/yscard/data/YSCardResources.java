/*
 * Central table of lookup values for the card screens: a few page and share paths, one derived
 * pixel height, and a family of parallel arrays of drawable, string and colour resource ids, all
 * implicitly public static final. Every per-level array has seven entries read by the same level
 * index. Indices 0 and 1 carry identical experience-member values, and 2 to 6 run junior,
 * intermediate, senior, VIP and SVIP. A few single out-of-date values sit beside their arrays.
 * Adding a level means extending every one of these arrays together, or an index past a shorter
 * array throws ArrayIndexOutOfBoundsException.
 */
package net.vellarex.club.yscard.data;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.yscard.R;

public interface YSCardResources {

    /**
     * Agreement page address stored as a complete string with no parameters appended.
     */
    String YSCard_User_Agreement_Url = "https://h5.example/ysCardAgreement";
    /**
     * Two share paths: this older one carries no query, while the V2 path below adds level and
     * shareUid parameters.
     */
    String Share_Yun_Shang_Card_Path = "subpackage_chamber/pages/yscard/index";
    String Share_Yun_Shang_Card_V2_Path = "subpackage-yscard/pages/equity-v2/index?level=@1&shareUid=@2";
    /**
     * Not a compile-time constant, so it is computed once when the interface is first initialised
     * and is not recomputed later. It is the status bar height plus 44 dp in pixels, truncated to
     * int; for example, a 72 px status bar and 44 dp converting to 132 px give 204.
     */
    int Nav_Bar_Height = ((int) (ResUtils.getStatusBarHeight() + ResUtils.dpToPx(44)));

    /**
     * Remote image address for the renew dialog background, kept as a string rather than a
     * drawable id.
     */
    String Renew_Dialog_Bg = "https://cdn.example/app/yscard/yscard_ic_dialog_renew_bg_3.png";

    /**
     * Indexed by pay-way code. Slot 0 holds 0 instead of a string id, so only codes 1 to 4 have a
     * label, and a caller should treat 0 as no text rather than pass it to a string lookup.
     */
    int[] Pay_Way_Texts = {
            0,
            R.string.common_wechat_pay,
            R.string.yscard_zhi_fu_bao_pay,
            R.string.yscard_union_pay,
            R.string.yscard_other_pay
    };

    /**
     * Header background per level; the out-of-date header has no slot here and gets its own
     * constant below.
     */
    int[] Header_Bgs = {
            R.drawable.yscard_ic_header_member_experience_bg,
            R.drawable.yscard_ic_header_member_experience_bg,
            R.drawable.yscard_ic_header_member_junior_bg,
            R.drawable.yscard_ic_header_member_intermediate_bg,
            R.drawable.yscard_ic_header_member_senior_bg,
            R.drawable.yscard_ic_header_member_vip_bg,
            R.drawable.yscard_ic_header_member_svip_bg
    };

    int Header_Bg_Out_Date = R.drawable.yscard_ic_header_member_out_date;

    /**
     * Service card, title icon and bottom-second backgrounds follow the same seven-slot layout,
     * each followed by a separate out-of-date constant.
     */
    int[] Service_Card_Bgs = {
            R.drawable.yscard_shape_service_card_member_experience_bg,
            R.drawable.yscard_shape_service_card_member_experience_bg,
            R.drawable.yscard_shape_service_card_member_junior_bg,
            R.drawable.yscard_shape_service_card_member_intermediate_bg,
            R.drawable.yscard_shape_service_card_member_senior_bg,
            R.drawable.yscard_shape_service_card_member_vip_bg,
            R.drawable.yscard_shape_service_card_member_svip_bg
    };

    int Service_Card_Bg_Out_Date = R.drawable.yscard_shape_service_card_member_out_date_bg;

    int[] Service_Title_Icons = {
            R.drawable.yscard_ic_service_title_member_experience,
            R.drawable.yscard_ic_service_title_member_experience,
            R.drawable.yscard_ic_service_title_member_junior,
            R.drawable.yscard_ic_service_title_member_intermediate,
            R.drawable.yscard_ic_service_title_member_senior,
            R.drawable.yscard_ic_service_title_member_vip,
            R.drawable.yscard_ic_service_title_member_svip
    };

    int Service_Title_Icon_Out_Date = R.drawable.yscard_ic_service_title_member_out_date;

    int[] Service_Bottom_Second_Bgs = {
            R.drawable.yscard_ic_service_bottom_second_member_experience_bg,
            R.drawable.yscard_ic_service_bottom_second_member_experience_bg,
            R.drawable.yscard_ic_service_bottom_second_member_junior_bg,
            R.drawable.yscard_ic_service_bottom_second_member_intermediate_bg,
            R.drawable.yscard_ic_service_bottom_second_member_senior_bg,
            R.drawable.yscard_ic_service_bottom_second_member_vip_bg,
            R.drawable.yscard_ic_service_bottom_second_member_svip_bg
    };

    int Service_Bottom_Second_Bg_Out_Date = R.drawable.yscard_ic_service_bottom_second_member_out_date_bg;
    /**
     * Level display names; indices 0 and 1 both resolve to the experience member label, so the
     * name alone cannot tell those two slots apart.
     */
    int[] Member_Names = {
            R.string.yscard_experience_member,
            R.string.yscard_experience_member,
            R.string.yscard_junior_member,
            R.string.yscard_intermediate_member,
            R.string.yscard_senior_member,
            R.string.yscard_vip_member,
            R.string.yscard_svip_member
    };
    /**
     * Tab icon, name colour, divider colour, benefit-link colour and benefit arrow all switch from
     * dark to light variants between index 3 (intermediate) and index 4 (senior); keep these five
     * arrays on the same split.
     */
    int[] Level_Tab_Icons = {
            R.drawable.yscard_ic_header_level_black,
            R.drawable.yscard_ic_header_level_black,
            R.drawable.yscard_ic_header_level_black,
            R.drawable.yscard_ic_header_level_black,
            R.drawable.yscard_ic_header_level_white,
            R.drawable.yscard_ic_header_level_white,
            R.drawable.yscard_ic_header_level_white
    };
    int[] Level_Name_Colors = {
            R.color.black_2B2016,
            R.color.black_2B2016,
            R.color.black_2B2016,
            R.color.black_2B2016,
            R.color.white,
            R.color.white,
            R.color.white
    };
    int[] Interval_Lines_Colors = {
            R.color.black_662E241C,
            R.color.black_662E241C,
            R.color.black_662E241C,
            R.color.black_662E241C,
            R.color.white_66FFFFFF,
            R.color.white_66FFFFFF,
            R.color.white_66FFFFFF
    };
    int[] Look_Rights_Colors = {
            R.color.black_382C21,
            R.color.black_382C21,
            R.color.black_382C21,
            R.color.black_382C21,
            R.color.white,
            R.color.white,
            R.color.white
    };
    /**
     * Arrow drawable paired with Look_Rights_Colors; white arrows start at the same index, 4, as
     * white text.
     */
    int[] Look_Rights_Arrow_Icons = {
            R.drawable.yscard_ic_header_benefit_arrow_black,
            R.drawable.yscard_ic_header_benefit_arrow_black,
            R.drawable.yscard_ic_header_benefit_arrow_black,
            R.drawable.yscard_ic_header_benefit_arrow_black,
            R.drawable.yscard_ic_header_benefit_arrow_white,
            R.drawable.yscard_ic_header_benefit_arrow_white,
            R.drawable.yscard_ic_header_benefit_arrow_white
    };
    /**
     * Three colours per level read as [level][column]. In every row the second and third colours
     * are equal, and the second equals that level's entry in Nav_Bar_Colors; for example, row 2
     * and Nav_Bar_Colors[2] are both brown_9F7551.
     */
    int[][] Page_Bgs = {
            { R.color.brown_DCC172, R.color.brown_B68D3A, R.color.brown_B68D3A }, // 体验会员
            { R.color.brown_DCC172, R.color.brown_B68D3A, R.color.brown_B68D3A }, // 体验会员
            { R.color.brown_C59D76, R.color.brown_9F7551, R.color.brown_9F7551 }, // 初级会员
            { R.color.blue_657DA8, R.color.blue_3B4A65, R.color.blue_3B4A65 },    // 中级会员
            { R.color.purple_352A49, R.color.purple_1F1C25, R.color.purple_1F1C25 }, // 高级会员
            { R.color.brown_231808, R.color.brown_170F07, R.color.brown_170F07 }, // VIP会员
            { R.color.black_23211E, R.color.black_170F07, R.color.black_170F07 }  // SVIP会员
    };

    /**
     * Second background layer of the detail page, in the same level order as the Page_Bgs rows.
     */
    int[] Page_Second_Bgs = {
            R.drawable.yscard_ic_detail_page_second_member_experience_bg,
            R.drawable.yscard_ic_detail_page_second_member_experience_bg,
            R.drawable.yscard_ic_detail_page_second_member_junior_bg,
            R.drawable.yscard_ic_detail_page_second_member_intermediate_bg,
            R.drawable.yscard_ic_detail_page_second_member_senior_bg,
            R.drawable.yscard_ic_detail_page_second_member_vip_bg,
            R.drawable.yscard_ic_detail_page_second_member_svip_bg
    };

    /**
     * Equal, level by level, to column 1 of Page_Bgs, so edit both together to keep them matching.
     */
    int[] Nav_Bar_Colors = {
            R.color.brown_B68D3A, // 体验会员
            R.color.brown_B68D3A, // 体验会员
            R.color.brown_9F7551, // 初级会员
            R.color.blue_3B4A65, // 中级会员
            R.color.purple_1F1C25, // 高级会员
            R.color.brown_170F07, // VIP会员
            R.color.black_170F07  // SVIP会员
    };

    /**
     * Banner item background per level; the diamond arrays below hold real ids only from index 4
     * on.
     */
    int[] Member_Bgs = {
            R.drawable.yscard_ic_banner_item_member_experience_bg,
            R.drawable.yscard_ic_banner_item_member_experience_bg,
            R.drawable.yscard_ic_banner_item_member_junior_bg,
            R.drawable.yscard_ic_banner_item_member_intermediate_bg,
            R.drawable.yscard_ic_banner_item_member_senior_bg,
            R.drawable.yscard_ic_banner_item_member_vip_bg,
            R.drawable.yscard_ic_banner_item_member_svip_bg
    };

    //体验、初级、中级会员未设置钻石，都传0
    int[] Member_Diamonds= {
            0,
            0,
            0,
            0,
            R.drawable.yscard_ic_banner_item_member_senior_diamond,
            R.drawable.yscard_ic_banner_item_member_vip_diamond,
            R.drawable.yscard_ic_banner_item_member_svip_diamond
    };

    /**
     * Animated counterparts of Member_Diamonds with the same zero slots 0 to 3; a caller should
     * treat 0 as no image rather than a resource id.
     */
    int[] Member_Diamond_Gifs = {
            0,
            0,
            0,
            0,
            R.drawable.yscard_ic_banner_item_member_senior_diamond_gif,
            R.drawable.yscard_ic_banner_item_member_vip_diamond_gif,
            R.drawable.yscard_ic_banner_item_member_svip_diamond_gif
    };

    /**
     * Banner text colours switch one level earlier than the header arrays: dark for indices 0 to 2
     * and white from index 3 (intermediate) on.
     */
    int[] Banner_Level_Name_Colors = {
            R.color.black_2B2016,
            R.color.black_2B2016,
            R.color.black_372A12,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF,
            R.color.white_FFFFFF
    };

    /**
     * Banner divider colour with a three-way split unlike the name colours above: indices 0 and 1
     * share one value, index 2 uses a brown, and indices 3 to 6 share a white.
     */
    int[] Banner_Level_Interval_Line_Colors = {
            R.color.white_00FFFFFF,
            R.color.white_00FFFFFF,
            R.color.brown_AB9C87,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF
    };

    /**
     * Unlock badge background for each banner level, in the same seven-slot order.
     */
    int[] Banner_Benefits_Un_Lock_Bgs = {
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_experience_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_experience_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_junior_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_intermediate_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_senior_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_vip_bg,
            R.drawable.yscard_shape_banner_item_benefits_un_lock_member_svip_bg
    };

    /**
     * Date colour follows the banner split rather than the header one: dark for indices 0 to 2 and
     * light from index 3.
     */
    int[] Level_Date_Colors = {
            R.color.black_CC231E1B,
            R.color.black_CC231E1B,
            R.color.black_CC231E1B,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF,
            R.color.white_CCFFFFFF
    };

    /**
     * Left, right and price backgrounds of the buy button form one set per level, all three laid
     * out in the same level order.
     */
    int[] Confirm_Button_Left_Bgs = {
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_experience_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_experience_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_junior_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_intermediate_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_senior_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_vip_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_left_member_svip_bg
    };

    int[] Confirm_Button_Right_Bgs = {
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_experience_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_experience_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_junior_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_intermediate_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_senior_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_vip_bg,
            R.drawable.yscard_ic_buy_bottom_confirm_right_member_svip_bg
    };

    int[] Confirm_Button_Prices_Bgs = {
            R.drawable.yscard_shape_buy_bottom_confirm_member_experience_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_experience_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_junior_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_intermediate_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_senior_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_vip_bg,
            R.drawable.yscard_shape_buy_bottom_confirm_member_svip_bg
    };

    /**
     * Buy-button text colour per level; indices 5 and 6 share brown_0C0806, so VIP and SVIP are
     * identical here.
     */
    int[] Confirm_Button_Buy_At_Once_Colors = {
            R.color.brown_211911,
            R.color.brown_211911,
            R.color.brown_291F09,
            R.color.blue_192436,
            R.color.purple_050D3C,
            R.color.brown_0C0806,
            R.color.brown_0C0806
    };

    /**
     * Pay dialog member icon, one per level in the same order as the other arrays.
     */
    int[] Pay_Dialog_Member_Icons = {
            R.drawable.yscard_ic_pay_dialog_member_experience,
            R.drawable.yscard_ic_pay_dialog_member_experience,
            R.drawable.yscard_ic_pay_dialog_member_junior,
            R.drawable.yscard_ic_pay_dialog_member_intermediate,
            R.drawable.yscard_ic_pay_dialog_member_senior,
            R.drawable.yscard_ic_pay_dialog_member_vip,
            R.drawable.yscard_ic_pay_dialog_member_svip
    };

    /**
     * Star view ids grouped for the senior level: 27 ids, not a consecutive run. Stars 8, 9, 17 to
     * 19, 22, 29 and 35 are left out, and star 1 appears only in this set.
     */
    int[] Senior_StarView_Ids = {
            R.id.iv_star_1,  R.id.iv_star_2 , R.id.iv_star_3 , R.id.iv_star_4 , R.id.iv_star_5 , R.id.iv_star_6 ,
            R.id.iv_star_7,  R.id.iv_star_10, R.id.iv_star_11, R.id.iv_star_12, R.id.iv_star_13, R.id.iv_star_14,
            R.id.iv_star_15, R.id.iv_star_16, R.id.iv_star_20, R.id.iv_star_21, R.id.iv_star_23, R.id.iv_star_24,
            R.id.iv_star_25, R.id.iv_star_26, R.id.iv_star_27, R.id.iv_star_28, R.id.iv_star_30, R.id.iv_star_31,
            R.id.iv_star_32, R.id.iv_star_33, R.id.iv_star_34
    };

    /**
     * VIP set of 28 ids; compared with senior it adds 8, 9, 17 to 19 and 29, and drops 1, 3, 6, 10
     * and 27.
     */
    int[] VIP_StarView_Ids = {
            R.id.iv_star_2 , R.id.iv_star_4 , R.id.iv_star_5 , R.id.iv_star_7,
            R.id.iv_star_8 , R.id.iv_star_9 , R.id.iv_star_11, R.id.iv_star_12,
            R.id.iv_star_13, R.id.iv_star_14, R.id.iv_star_15, R.id.iv_star_16,
            R.id.iv_star_17, R.id.iv_star_18, R.id.iv_star_19, R.id.iv_star_20,
            R.id.iv_star_21, R.id.iv_star_23, R.id.iv_star_24, R.id.iv_star_25,
            R.id.iv_star_26, R.id.iv_star_28, R.id.iv_star_29, R.id.iv_star_30,
            R.id.iv_star_31, R.id.iv_star_32, R.id.iv_star_33, R.id.iv_star_34
    };

    /**
     * SVIP set of 32 ids: every star from 2 to 35 except 22 and 27. Star 22 appears in none of the
     * three sets.
     */
    int[] SVIP_StarView_Ids = {
            R.id.iv_star_2 , R.id.iv_star_3 , R.id.iv_star_4 , R.id.iv_star_5 , R.id.iv_star_6 , R.id.iv_star_7,
            R.id.iv_star_8 , R.id.iv_star_9 , R.id.iv_star_10, R.id.iv_star_11, R.id.iv_star_12, R.id.iv_star_13,
            R.id.iv_star_14, R.id.iv_star_15, R.id.iv_star_16, R.id.iv_star_17, R.id.iv_star_18, R.id.iv_star_19,
            R.id.iv_star_20, R.id.iv_star_21, R.id.iv_star_23, R.id.iv_star_24, R.id.iv_star_25, R.id.iv_star_26,
            R.id.iv_star_28, R.id.iv_star_29, R.id.iv_star_30, R.id.iv_star_31, R.id.iv_star_32, R.id.iv_star_33,
            R.id.iv_star_34, R.id.iv_star_35
    };

    /**
     * Introduction background per level, the last of the seven-slot arrays, again with index 1 a
     * copy of index 0.
     */
    int[] Introduction_Bgs = {
            R.drawable.yscard_ic_introduction_member_experience_bg2,
            R.drawable.yscard_ic_introduction_member_experience_bg2,
            R.drawable.yscard_ic_introduction_member_junior_bg2,
            R.drawable.yscard_ic_introduction_member_intermediate_bg2,
            R.drawable.yscard_ic_introduction_member_senior_bg2,
            R.drawable.yscard_ic_introduction_member_vip_bg2,
            R.drawable.yscard_ic_introduction_member_svip_bg2
    };

}
