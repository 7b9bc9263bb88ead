/*
 * Builds analytics payloads for click, page-enter and exposure events and passes each one to the
 * shared LogManager singleton. Click helpers name the page after the simple class name of
 * ActivityUtils.getCurrent(). They put optional fields into an org.json JSONObject and send its
 * string form, or an empty string when there is no payload. Several helpers can first clear
 * LogManager's tag array, and that reset always runs before getSpm is read in the same call.
 * Enter-page helpers take the source page from the previous activity and send nothing when it
 * cannot be found. saveLoginRegisterLog picks an extra code from the install channel before it
 * records a login/register request.
 */
package net.vellarex.club.my.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonpromotion.key.CommonPromotionKey;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.utils.FragmentUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日志工具
 */
public class MyLogUtils {

    public static void sendT153ClickLog() {

        // The page name comes from whichever activity is current at call time. Both trailing
        // arguments are blank, so no payload is attached.
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T153", "", "");
    }

    public static void sendT154ClickLog() {

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T154", "", "");
    }

    public static void sendT155ClickLog() {

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T155", "", "");
    }

    @Deprecated
    public static void sendT156ClickLog() {

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T156", "", "");
    }

    public static void sendT157ClickLog(String type) {

        // Sends only the type field: false leaves the tag array alone and -666 keeps spm out, so
        // "share" gives the payload {"type":"share"}.
        sendT157ClickLog(false, -666, type);
    }

    /**
     * index 为 -666 时不上报 spm
     */
    public static void sendT157ClickLog(boolean isReset, int index, String type) {

        // The reset has to come before the getSpm call below, because both act on LogManager state
        // within this one call.
        if (isReset) {
            LogManager.INSTANCE.resetTagArray();
        }

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            // A JSONException is only logged, and the event is still sent with whatever fields
            // were put before the failure.
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T157", "", data.toString());
    }

    /**
     * Follows the same steps as the three-argument sendT157ClickLog and differs only in the event
     * code.
     */
    public static void sendT159ClickLog(boolean isReset, int index, String type) {

        if (isReset) {
            LogManager.INSTANCE.resetTagArray();
        }

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T159", "", data.toString());
    }

    /**
     * The body is empty, so calling this sends nothing.
     */
    @Deprecated
    public static void sendT158ClickLog() {
    }

    public static void sendT160ClickLog() {

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T160", "", "");
    }

    /**
     * Unlike sendT159ClickLog there is no type field, so with index -666 the payload is the empty
     * object string {}.
     */
    public static void sendT161ClickLog(boolean isReset, int index) {

        if (isReset) {
            LogManager.INSTANCE.resetTagArray();
        }

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T161", "", data.toString());
    }

    public static void sendT162ClickLog(boolean isReset, int index) {

        if (isReset) {
            LogManager.INSTANCE.resetTagArray();
        }

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T162", "", data.toString());
    }

    /**
     * The body is empty, so calling this sends nothing.
     */
    @Deprecated
    public static void sendT163ClickLog() {
    }

    public static void sendT164ClickLog(String type) {

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T164", "", data.toString());
    }

    /**
     * Here type is written as a JSON number, unlike the string type in sendT164ClickLog, so 2
     * gives {"type":2}.
     */
    public static void sendT165ClickLog(int type) {

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T165", "", data.toString());
    }

    /**
     * The body is empty, so calling this sends nothing.
     */
    @Deprecated
    public static void sendT170ClickLog() {
    }

    @Deprecated
    public static void sendT171ClickLog() {
    }

    public static void sendT166ClickLog() {

        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T166", "", "");
    }

    /**
     * There is no reset option here, so the spm is read from the tag array in whatever state
     * earlier calls left it.
     */
    public static void sendT167ClickLog(int index) {

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T167", "", data.toString());
    }

    public static void sendT168ClickLog(int index) {

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T168", "", data.toString());
    }

    public static void sendT169ClickLog(int index) {

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T169", "", data.toString());
    }

    public static void sendT172ClickLog(boolean isReset, int index) {

        if (isReset) {
            LogManager.INSTANCE.resetTagArray();
        }

        JSONObject data = new JSONObject();
        try {
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T172", "", data.toString());
    }

    /**
     * type is always written, and spm only when index is not -666, so (-666, 3) gives {"type":3}.
     */
    public static void sendT173ClickLog(int index, int type) {

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T173", "", data.toString());
    }

    public static void sendT174ClickLog(int index, int type) {

        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            if (index != -666) {
                data.put("spm", LogManager.INSTANCE.getSpm(index));//spm
            }
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T174", "", data.toString());
    }

    /**
     * Both arguments are Gson JsonArray objects, put as plain values into the org.json payload.
     */
    public static void sendT175ClickLog(JsonArray demandId, JsonArray interpersonalId) {

        JSONObject data = new JSONObject();
        try {
            data.put("demandId", demandId);
            data.put("interpersonalId", interpersonalId);
        } catch (JSONException e) {
            LogUtils.e(MyLogUtils.class, e);
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T175", "", data.toString());
    }

    /**
     * The payload carries only the numeric type, so 1 gives {"type":1}. A JSONException here is
     * dropped without being logged.
     */
    public static void sendT203ClickLog(int type, String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
        } catch (JSONException ignore) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T203", "", data.toString());
    }

    /**
     * id is stored as a string, so "42" gives {"id":"42"}.
     */
    public static void sendT229ClickLog(String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", value);
        } catch (JSONException ignore) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T229", "", data.toString());
    }

    public static void sendT230ClickLog(String value) {
        JSONObject data = new JSONObject();
        try {
            data.put("id", value);
        } catch (JSONException ignore) {
        }
        LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T230", "", data.toString());
    }

    /************************************************曝光************************************************/

    public static void sendMyFragmentEnterPageLog(String channelKey) {
        // Needs no activity: the source page is blank and the target is fixed as MyFragment. The
        // channel key goes in the third argument and the fourth is left empty.
        JSONObject data = new JSONObject();
        try {
            data.put("ckey", channelKey);//渠道key
        } catch (Exception ignore) {
        }
        LogManager.INSTANCE.sendEnterPageLog("", "MyFragment", data.toString(), "");
    }

    public static void sendMyFeedbackAndComplaintsActivityEnterPageLog(Activity activity) {
        // Logging needs both a non-null activity and a previous activity that getLast can find,
        // otherwise nothing is sent. getLast is called twice, once for the check and once to read
        // the name.
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName()//fromPage
                    , ActivityUtils.getCurrent().getClass().getSimpleName()//toPage
                    , "");//object
        }
    }

    /**
     * The payload is built whether or not the check below passes, but it is sent only when a
     * previous activity exists.
     */
    public static void sendMyActivityEnterPageLog(Activity activity, String channelKey, String userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("ckey", channelKey);//渠道key
            data.put("user_id", userId);
        } catch (Exception ignore) {
        }
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName()//fromPage
                    , ActivityUtils.getCurrent().getClass().getSimpleName()//toPage
                    , data.toString());
        }
    }

    /**
     * The source comes from the previous activity, but the target is the fixed name passed here
     * rather than the current activity.
     */
    public static void sendMyFragmentV2EnterPageLog(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName()//fromPage
                    , "BaikeContactUsActivity"
                    , "");
        }
    }

    /**
     * Same as sendMyFragmentV2EnterPageLog, except for the fixed target name.
     */
    public static void sendMyFragmentV2EnterPageLog2(Activity activity) {
        if (activity != null && ActivityUtils.getLast(activity) != null) {
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(activity).getClass().getSimpleName()//fromPage
                    , "BaikeChamberEntryDetailsActivity"
                    , "");
        }
    }

    public static void sendMyFriendListActivityExposureLog(Activity activity, long dwellTime) {
        // The class name is read straight from activity with no null check, so the caller must
        // pass a non-null activity.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName(), dwellTime);
    }

    public static void sendMyFragmentExposureLog(Fragment fragment, long dwellTime) {
        // The fragment must be non-null for the same reason.
        LogManager.INSTANCE.sendExposureLog(fragment.getClass().getSimpleName(), dwellTime);
    }

    public static void sendMyActivityExposureLog(Activity activity, long dwellTime, String userId) {
        JSONObject data = new JSONObject();
        try {
            data.put("user_id", userId);
        } catch (Exception ignore) {
        }
        // This four-argument exposure form takes the page name, the user_id JSON, a blank object
        // id and then the dwell time.
        LogManager.INSTANCE.sendExposureLog(activity.getClass().getSimpleName()//toPage
                , data.toString()
                , ""//objectId
                , dwellTime);
    }

    public static void saveLoginRegisterLog(Activity activity) {
        // The channel is read from the installed package. arousalId stays empty for every channel
        // except the one matched below.
        String channelId = ChannelReaderUtil.getChannel(activity);
        String arousalId = "";
        //推广渠道包读取缓存的 ULink 邀请码信息
        if (!TextUtils.isEmpty(channelId)) {
            if ("ysh_business_promotion".equals(channelId)) {
                arousalId = MMKVManager.getString(CommonPromotionKey.ULink_I_Code_Info);
            }
        }
        // A null or empty cached value becomes an empty string, so the request never gets null.
        if (TextUtils.isEmpty(arousalId)) {
            arousalId = "";
        }
        // The request is recorded only when ActivityUtils.isMain accepts the activity. Its source
        // is the current fragment's name and its target is fixed as VerifyActivity.
        if (ActivityUtils.isMain(activity)) {
            LogManager.INSTANCE.saveLoginRegisterLogRequest(FragmentUtils.getCurrentFragmentName(), "VerifyActivity", "", arousalId, "");
        }
    }
}
