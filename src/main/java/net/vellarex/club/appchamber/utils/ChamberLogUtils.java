/*
 * Builds analytics events for chamber screens and sends them through LogManager.INSTANCE; every
 * method is static and keeps no state. Most click methods put event fields into a JSONObject and
 * call sendClickLog with a fixed event code. Many name the page after the simple class name of
 * ActivityUtils.getCurrent(), which must then not be null. When put throws JSONException the error
 * is logged or ignored, and the event is still sent with whatever fields were added. Enter-page
 * methods report a source and a target page, and exposure methods report a fragment or view class
 * name with a time value.
 */
package net.vellarex.club.appchamber.utils;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.libraryarouter.RouteManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonad.bean.AdImageTextInfo;
import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ChamberLogUtils {

    /**
     * 【客户端】【商会】点击商会首页轮播图
     */
    public static void sendT007ClickLog(BaseBannerViewInfo bannerViewInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 2);
            jsonObject.put("id", bannerViewInfo.getId());
        } catch (JSONException e) {
            // Unlike the other methods, this logs under an empty tag instead of
            // ChamberLogUtils.class.
            LogUtils.e("", e.getMessage());
        }
        // The banner is serialized whole with Gson as the third argument, and the small id object
        // goes in the fourth.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T007", GsonUtils.creatJsonString(bannerViewInfo), jsonObject.toString());
    }

    /**
     * 【客户端】【商会】点击商会首页-金刚区
     */
    public static void sendT008ClickLog(KingKongViewInfo kingKongViewInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", 2);
            // The tab name is the display name that setKingKong assigns for positions 1 to 8.
            jsonObject.put("tab_name", kingKongViewInfo.getName());
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T008",
                GsonUtils.creatJsonString(kingKongViewInfo),
                jsonObject.toString());
    }


    /**
     * 申请加入商会-提交申请
     */
    public static void sendT012ClickLog(
            String address, String license, String name, String president,
            String referrer, String systemLogo
    ) {
        JSONObject jsonObject = new JSONObject();
        try {
            // If any put throws, the remaining puts in this try block are skipped, yet the event
            // is still sent with the fields added so far.
            jsonObject.put("address", address);
            jsonObject.put("license", license);
            jsonObject.put("name", name);
            // The phone number is read from UserInfoManager rather than passed in, and
            // settledSource is always the string 4.
            jsonObject.put("phone", UserInfoManager.getPhoneNumber());
            jsonObject.put("president", president);
            jsonObject.put("referrer", referrer);
            jsonObject.put("systemLogo", systemLogo);
            jsonObject.put("settledSource", "4");
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        // Here the form JSON is the third argument and the fourth is empty, the reverse of most
        // click methods in this class.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T012",
                jsonObject.toString(),
                "");
    }

    /**
     * 使用商会地位或用户权益
     * 【客户端】【商会】商会首页点击使用商会地位/使用用户权益
     */
    public static void sendT016ClickLog(String type) {
        // The type string is sent as-is in the third slot, with no JSON wrapping.
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T016",
                type,
                ""
        );
    }


    /**
     * 【客户端】【商会】点击首页对应商品状态按钮-申请加入
     */
    public static void sendT025ClickLog() {
        // The page name is the fixed string ChamberHomeFragment, so this event does not depend on
        // which activity is current.
        LogManager.INSTANCE.sendClickLog(
                "ChamberHomeFragment",
                "T025",
                "",
                ""
        );
    }

    /**
     * 【客户端】【商会】点击商会首页经营范围名称
     */
    public static void sendT028ClickLog() {
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T028",
                "",
                ""
        );
    }

    /**
     * 点击千人千面的数据
     * 【客户端】【系统】点击商会、云店铺首页猜你喜欢列表
     */
    public static void sendT031ClickLog(int position) {
        // The spm string that LogManager returns for the position is wrapped under the spm key; a
        // JSONException is swallowed, so the event would then carry an empty object.
        String jsonObject = LogManager.INSTANCE.getSpmV2(position);
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("spm", jsonObject);
        } catch (JSONException ignored) {
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T031",
                "",
                jsonObject1.toString()
        );
    }

    public static void sendT137ClickLog(String ckey, int position) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            // For example, position 1 is reported as 5 and position 3 as 7.
            jsonObject.put("position", position + 4);//首页 推荐组织固定排序 1-4坑位，列表从第5个开始
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T137",
                "",
                jsonObject.toString()
        );
    }

    /**
     * 点击常用图标
     * 【客户端】【商会】点击商会首页常用功能中的图标
     */
    public static void sendT191ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T191",
                "",
                jsonObject.toString()
        );
    }

    /**
     * 点击缺省图
     * 【客户端】【商会】商会首页常用功能为空时，点击缺省图
     */
    public static void sendT192ClickLog(String type_name) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type_name", type_name);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T192",
                "",
                jsonObject.toString()
        );
    }

    /**
     * 点击"静默签到"
     */
    public static void sendT209ClickLog() {
        // This one-argument overload sends only the event code; no page name or fields are built
        // here.
        LogManager.INSTANCE.sendClickLog("T209");
    }

    /**
     * 点击"门禁签到"
     */
    public static void sendT210ClickLog() {
        LogManager.INSTANCE.sendClickLog("T210");
    }

    /**
     * 点击"座位签到"
     */
    public static void sendT211ClickLog(String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        // This overload takes the JSONObject itself rather than its string form, and no page name.
        LogManager.INSTANCE.sendClickLog("T211", jsonObject);
    }

    /**
     * 点击"拍照签到"
     */
    public static void sendT212ClickLog(String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T212", jsonObject);
    }

    /**
     * 点击"蓝牙签到"
     */
    public static void sendT213ClickLog() {
        LogManager.INSTANCE.sendClickLog("T213");
    }

    /**
     * 点击"离场"
     */
    public static void sendT214ClickLog(String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T214", jsonObject);
    }

    /**
     * 点击"补签"
     */
    public static void sendT215ClickLog() {
        LogManager.INSTANCE.sendClickLog("T215");
    }

    /**
     * 点击"云上会"
     */
    public static void sendT216ClickLog() {
        LogManager.INSTANCE.sendClickLog("T216");
    }

    /**
     * 点击"直播"
     */
    public static void sendT217ClickLog() {
        LogManager.INSTANCE.sendClickLog("T217");
    }

    /**
     * 点击"回放"
     */
    public static void sendT218ClickLog() {
        LogManager.INSTANCE.sendClickLog("T218");
    }

    /**
     * 点击"参会指引"
     */
    public static void sendT219ClickLog() {
        LogManager.INSTANCE.sendClickLog("T219");
    }

    /**
     * Like T191, only an integer type goes in, but this one uses the JSONObject overload without a
     * page name.
     */
    public static void sendT220ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T220", jsonObject);
    }

    /**
     * 商会首页-头条广告
     */
    public static void sendT221ClickLog(AdImageTextInfo info) {
        JSONObject jsonObject = new JSONObject();
        try {
            // info must not be null; its id goes in the fields, and the whole object is serialized
            // with Gson alongside.
            jsonObject.put("id", info.getId());
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T221",
                GsonUtils.creatJsonString(info),
                jsonObject.toString()
        );
    }

    /**
     * 点击"直播入口"
     */
    public static void sendT228ClickLog() {
        LogManager.INSTANCE.sendClickLog("T228");
    }

    /**
     * 完成规定操作（升级成功）
     */
    public static void sendT239ClickLog(String levelName) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level_name", levelName);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T239", jsonObject);
    }

    /**
     * 完成规定操作（分享升级信息）
     */
    public static void sendT240ClickLog(int type, String levelName) {
        // Both values share one try block, so if the first put throws, level_name is not added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("level_name", levelName);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T240", jsonObject);
    }

    /**
     * 首次定位失败
     */
    public static void sendT259ClickLog() {
        JSONObject jsonObject = new JSONObject();
        // An empty object is sent, so the event carries the code only.
        LogManager.INSTANCE.sendClickLog("T259", jsonObject);
    }

    /**
     * 首次定位失败-工具类定位失败-区县商会弹窗点击
     */
    public static void sendT260ClickLog(int type) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog("T260", jsonObject);
        // A second event goes to the news module: the NewsProvider that RouteManager finds at that
        // path records T003 with 22 and the same type, so one tap yields two events.
        RouteManager.navigation("/ysh_club_news/provider/NewsProvider", INewsProvider.class).sendT003ClickLog(22, type);
    }

    /**
     * 切换到联系人
     */
    public static void sendT136ClickLog(String merchantCenter) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tab_name", merchantCenter);
            // position_tab is 1 whatever tab name is passed.
            jsonObject.put("position_tab", 1);//tab列表的index，1是第一个，以此类推
        } catch (JSONException e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(
                ActivityUtils.getCurrent().getClass().getSimpleName(),
                "T136",
                "",
                jsonObject.toString()
        );
    }

    /**
     * 【商会首页】进入页面日志
     */
    public static void sendChamberHomeActivityEnterPageLog(Activity preActivity, String ckey, int memberStatus) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
            // Only memberStatus 1 counts as a member; any other value, such as 0 or 2, logs
            // isMember 0.
            if (1 == memberStatus) {
                jsonObject.put("isMember", 1);
            } else {
                jsonObject.put("isMember", 0);
            }
        } catch (JSONException e) {
            // A JSONException here only prints its stack trace and does not stop the log call
            // below.
            e.printStackTrace();
        }
        // Nothing is sent unless preActivity is non-null and ActivityUtils.getLast finds an
        // activity for it. That activity's class name is the source page, and the current activity
        // is the target.
        if (preActivity != null && ActivityUtils.getLast(preActivity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(
                    ActivityUtils.getLast(preActivity).getClass().getSimpleName(),
                    ActivityUtils.getCurrent().getClass().getSimpleName(),
                    jsonObject.toString()
            );
        }
    }

    /**
     * Works like the home-page enter log, but sends an empty extra string instead of JSON fields.
     */
    public static void sendChamberHolidayPosterActivityEnterPageLog(Activity preActivity) {
        // Like the home-page log, nothing is sent without a previous activity.
        if (preActivity != null && ActivityUtils.getLast(preActivity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(
                    ActivityUtils.getLast(preActivity).getClass().getSimpleName(),
                    ActivityUtils.getCurrent().getClass().getSimpleName(),
                    ""
            );
        }
    }

    public static void sendChamberMemberSettleActivityEnterPageLog(Activity preActivity, ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO) {
        JSONObject jsonObject = new JSONObject();
        // With a null listDTO the object stays empty, and {} is sent as the extra fields.
        if (listDTO != null) {
            try {
                jsonObject.put("ckey", listDTO.getCkey());
            } catch (Exception e) {
                LogUtils.e(ChamberLogUtils.class, e);
            }
        }
        if (preActivity != null && ActivityUtils.getLast(preActivity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(
                    ActivityUtils.getLast(preActivity).getClass().getSimpleName(),
                    ActivityUtils.getCurrent().getClass().getSimpleName(),
                    jsonObject.toString()
            );

        }
    }

    /**
     * 【客户端】【商会】【商会首页】商会首页v3进入页面日志
     */
    public static void sendChamberHomeFragmentV3EnterPageLog(Fragment fragment, String ckey) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ckey", ckey);
        } catch (Exception e) {
            LogUtils.e(ChamberLogUtils.class, e);
        }
        // The source page is empty and the target is the fixed name ChamberHomeFragment, passed to
        // a four-argument overload whose last value is empty.
        LogManager.INSTANCE.sendEnterPageLog(
                "",
                "ChamberHomeFragment",
                jsonObject.toString(),
                ""
        );
    }

    public static void sendChamberHomeFragmentV3ExposureLog(Fragment fragment, long time) {
        // fragment must not be null, since its simple class name becomes the page name sent with
        // the time value.
        LogManager.INSTANCE.sendExposureLog(fragment.getClass().getSimpleName(), time);
    }

    /**
     * 商会地图详情页面曝光日志
     */
    public static void sendChamberMapOrganizationDetailViewExposureLog(View lastView, long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            //organizational_details_list组织详情
            //aggregation_list 聚合组织列表
            jsonObject.put("type", "organizational_details_list");
        } catch (JSONException e) {
        }
        // lastView must not be null; its class name is the page, the fixed type object supplies
        // the extra fields, and time is the exposure value.
        LogManager.INSTANCE.sendExposureLog(
                lastView.getClass().getSimpleName(),
                jsonObject.toString(),
                "",
                time
        );
    }

    /**
     * 商会地图聚合组织列表曝光日志
     */
    public static void sendChamberMapOrganizationListViewExposureLog(View lastView, long time) {
        JSONObject jsonObject = new JSONObject();
        try {
            //organizational_details_list组织详情
            //aggregation_list 聚合组织列表
            jsonObject.put("type", "aggregation_list");
        } catch (JSONException e) {
        }
        // Identical in shape to the detail-view log; only the type value differs, so the two
        // events can be told apart.
        LogManager.INSTANCE.sendExposureLog(
                lastView.getClass().getSimpleName(),
                jsonObject.toString(),
                "",
                time
        );
    }
}
