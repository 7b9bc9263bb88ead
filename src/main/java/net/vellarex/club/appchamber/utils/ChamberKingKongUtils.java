/*
 * Drives the shortcut grid on a chamber home page: which entries exist, how each is drawn and
 * where a tap leads. A fixed list of type keys is built from the constants below, and isShow
 * checks a key against such a list. go logs the tap through ChamberLogUtils and then dispatches on
 * the entry's key. Depending on the key it opens a screen or a mall mini program, or runs one of
 * two guarded flows: a login step before the activity list, or a network permission check before
 * the member list. setKingKong builds the display entry (icon, name and custom type) from a
 * position number 1 to 8.
 */
package net.vellarex.club.appchamber.utils;

import android.app.Activity;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonorganization.bean.OrganizationPreviewStatusInfo;
import net.vellarex.club.commonorganization.presenter.OrganizationPresenter;
import net.vellarex.club.commonorganization.utils.OrganizationRouteUtil;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class ChamberKingKongUtils {

    /**
     * Each key is matched with String.equals in the switch of go, so it must equal exactly what
     * KingKongViewInfo.getKey returns for that entry; the same constants also make up the fixed
     * list below.
     */
    private static final String
            Type_About_Us = "profile",                          // 关于我们
            Type_Chamber_Activity = "activities",               // 商会活动
            Type_Chamber_Shop = "shop",                         // 商会商城
            Type_Chamber_Honor = "honor",                       // 商会荣誉
            Type_Leadership_Style = "leadership",               // 领导风采
            Type_Organizational_Structure = "member",           // 组织架构
            Type_Supply_Demand_Match = "demand",                // 供需大集
            Type_Picture_Live_Streaming = "picture"             // 图片直播
            ;

    /**
     * Joins the keys without quotes and in a different order from the declarations, for example
     * shop comes last though it is declared third.
     */
    private static final String mKingKongList = "["
            + Type_About_Us + ","
            + Type_Chamber_Activity + ","
            + Type_Chamber_Honor + ","
            + Type_Leadership_Style + ","
            + Type_Organizational_Structure + ","
            + Type_Picture_Live_Streaming + ","
            + Type_Supply_Demand_Match + ","
            + Type_Chamber_Shop
            + "]";

    /**
     * Returns what GsonUtils.creatArray produces when it reads the fixed list string as an array
     * of String.
     */
    public static List<String> getKingKongList() {
        return GsonUtils.creatArray(mKingKongList, String.class);
    }

    /**
     * A null or empty list hides every entry; otherwise the result is an exact, case-sensitive
     * List.contains check, so for [profile, shop] the type shop gives true while Shop or honor
     * give false.
     */
    public static boolean isShow(List<String> kingKongList, String type) {
        if (kingKongList == null || kingKongList.isEmpty()) {
            return false;
        }
        return kingKongList.contains(type);
    }

    /**
     * info and its key must not be null, since a switch on a null String throws
     * NullPointerException. supplyDemandCKey reaches only the supply-demand route, cChineseName
     * only the activity and member-list flows, and menberStatus only the activity flow; every
     * other branch uses cKey.
     */
    public static void go(final BaseActivity<CommonHolder> holder, KingKongViewInfo info, String supplyDemandCKey, String cKey, String cChineseName, String menberStatus) {
        // The click is logged before the switch, so a tap on an entry with an unknown key is still
        // logged even though the default branch does nothing.
        ChamberLogUtils.sendT008ClickLog(info);
        switch (info.getKey()) {
            case Type_About_Us:
                ChamberRouteUtils.goToAboutChamberActivity(cKey, holder);
                break;
            case Type_Chamber_Activity:
                goActivityChamber(holder, cKey, cChineseName, menberStatus);
                break;
            case Type_Chamber_Shop:
                // String.format inserts cKey into the AppGradles.Mall_Chamber_Shop template to
                // form the value handed to the mini program opener.
                WeChatUtils.openMallMiniProgram(holder, String.format(AppGradles.Mall_Chamber_Shop, cKey));
                break;
            case Type_Supply_Demand_Match:
                SupplyDemandRouteUtil.goSupplyDemandPopularMatchActivity(holder, false, supplyDemandCKey);
                break;
            case Type_Leadership_Style:
                ChamberRouteUtils.goChamberLeadershipStyle(holder, cKey);
                break;
            case Type_Chamber_Honor:
                ChamberRouteUtils.goToChamberHonorActivity(cKey, holder);
                break;
            case Type_Organizational_Structure:
                goOrganization(holder, cKey, cChineseName);
                break;
            case Type_Picture_Live_Streaming:
                PictureLiveRouteUtil.goPictureLiveChamberListActivity(holder, cKey);
                break;
            default:
                break;
        }
    }

    /**
     * Routing happens inside the callback passed to LoginUtils.goLoginPage, so the activity list
     * opens only when that callback is invoked; memberCount here receives the menberStatus value
     * from go.
     */
    private static void goActivityChamber(Activity activity, String cKey, String cName, String memberCount) {
        LoginUtils.goLoginPage(activity, isLogin -> ActivityRouteUtil.goToActivityChamberActivity(activity, cKey, cName, memberCount));
    }

    private static void goOrganization(final BaseActivity<CommonHolder> activity, String cKey, String cName) {
        // Asks OrganizationPresenter, obtained through the activity's $ lookup, whether the user
        // may enter the member list for cKey; the answer is handled in the callback below.
        activity.$(OrganizationPresenter.class).entrancePassPurview(cKey, "1", new OnNetWorkCallback() {
            @Override
            public void onSuccess(String message, Object object, Response<?> response) {
                // A result of any other type, including null, is ignored, so nothing happens on
                // screen.
                if (object instanceof OrganizationPreviewStatusInfo) {
                    OrganizationPreviewStatusInfo info = (OrganizationPreviewStatusInfo) object;
                    //是否在此权限范围内 true 是 false否
                    if (info.getPass()) {
                        // When getPass is true the member list opens, and the return skips the
                        // status dialogs below.
                        OrganizationRouteUtil.goMemberListActivity(activity, cKey, cName);
                        return;
                    }


                    String status = info.getStatus();
                    // The constant-first equals calls are null-safe. Status 1, 2 or 4 shows the
                    // apply-to-join dialog with an all-right button, and 3 shows the
                    // frozen-account dialog. Any other value, or null, shows nothing.
                    if ("1".equals(status) || "2".equals(status) || "4".equals(status)) {
                        //用户状态  1--未选择组织或未加入组织  2--用户待审核  3--用户冻结 4.--用户审核不通过
                        DialogUtils.show(activity,
                                R.string.common_tips,
                                R.string.chamber_please_apply_to_join_tips_1,
                                null, null, null, R.string.common_all_right);
                    } else if ("3".equals(status)) {
                        DialogUtils.show(activity,
                                R.string.common_tips,
                                R.string.chamber_freeze_tips_1,
                                null, null, null, R.string.common_i_see);
                    }
                }
            }

            // Network failures, and token errors in the next method, leave the user on the current
            // screen with no message.
            @Override
            public void onFailed(String message, int code, String e, Response<?> response) {

            }

            @Override
            public void onTokenError(String message, String e, Response<?> response) {

            }
        });
    }

    /**
     * Every entry gets customType set to the position, even outside 1 to 8, where image and name
     * stay unset. Case order does not matter: position 6 yields the organizational-structure icon
     * with the member-list name, and 3 the chamber-shop icon and name.
     */
    public static KingKongViewInfo setKingKong(int position) {
        KingKongViewInfo kingKongViewInfo = new KingKongViewInfo();
        kingKongViewInfo.setCustomType(position);
        switch (position) {
            case 1:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_about_us);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_about_us));
                break;
            case 6:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_organizational_structure);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_member_list));
                break;
            case 7:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_supply_demand_match);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_supply_demand_match));
                break;
            case 8:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_picture_live);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_picture_live_streaming));
                break;
            case 2:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_chamber_activity);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_chamber_activity));
                break;
            case 4:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_chamber_honor);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_chamber_honor));
                break;
            case 3:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_chamber_shop);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_chamber_shop));
                break;
            case 5:
                kingKongViewInfo.setCustomImage(R.drawable.common_ic_leadership_style);
                kingKongViewInfo.setName(ResUtils.getString(R.string.common_leadership_style));
                break;
            default:
                break;
        }
        return kingKongViewInfo;
    }
}
