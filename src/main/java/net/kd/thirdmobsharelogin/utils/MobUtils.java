/*
 * Turns a ShareSDK Platform and a raw user-info map into PlatformInfo and PlatformUserInfo, and
 * maps platform and operator names to app labels and codes. Platforms are told apart by exact
 * name: Wechat, QQ and SinaWeibo are handled, WechatMoments only for share labels, and any other
 * name leaves fields empty. Per-field helpers pick the map key each platform uses and fall back to
 * defaults through getHashMapValue.
 */
package net.kd.thirdmobsharelogin.utils;

import cn.sharesdk.framework.Platform;

import java.util.HashMap;

import net.kd.baselog.LogUtils;
import net.kd.modelthirdplatform.bean.PlatformInfo;
import net.kd.modelthirdplatform.bean.PlatformUserInfo;
import net.kd.modelthirdplatform.listener.IPlatformInfo;
import net.kd.thirdmobsharelogin.data.QQSexes;
import net.kd.thirdmobsharelogin.data.SinaProvinces;
import net.kd.thirdmobsharelogin.data.SinaSexes;
import net.kd.thirdmobsharelogin.data.WeChatSexes;

public class MobUtils {

    private MobUtils() {
    }

    /**
     * platform must be non-null here, because getPlatformName and the user-id and token getters
     * call it directly; only the open-id and union-id getters guard against null. The map is kept
     * unchanged in oriHashMap.
     */
    public static IPlatformInfo getPlatformInfo(Platform platform, HashMap<String, Object> oriHashMap) {
        String platformName = getPlatformName(platform);
        // An unrecognised name, such as WechatMoments, gives an empty platform type.
        String platformType = platformNameToThirdPlatformType(platformName);
        PlatformInfo platformInfo = new PlatformInfo();
        platformInfo.platformType = platformType;
        platformInfo.userId = getUserId(platform);
        platformInfo.openId = getOpenId(platform, oriHashMap);
        platformInfo.unionId = getUnionId(platform);
        platformInfo.token = getToken(platform);
        platformInfo.platformUserInfo = getPlatformUserInfo(platformName, oriHashMap);
        platformInfo.oriHashMap = oriHashMap;
        return platformInfo;
    }

    /**
     * 获取平台名
     */
    public static String getPlatformName(Platform platform) {
        return platform.getName();
    }

    /**
     * 获取联合id
     */
    public static String getUnionId(Platform platform) {
        if (platform == null) return "";
        String unionId = "";
        String name = platform.getName();
        // WeChat and QQ read unionid from the platform's stored data, while Sina Weibo reuses the
        // stored user id.
        if (isWeChat(name)) {
            unionId = platform.getDb().get("unionid");
        } else if (isQQ(name)) {
            unionId = platform.getDb().get("unionid");
        } else if (isSinaWeiBo(name)) {
            unionId = platform.getDb().getUserId();
        }
        return unionId;
    }

    /**
     * 获取`用户唯一标致`
     */
    public static String getOpenId(Platform platform, HashMap<String, Object> hashMap) {
        if (platform == null) {
            return "";
        }

        if (hashMap == null) {
            return "";
        }

        String resultOpenId = "";
        String platformName = getPlatformName(platform);
        // All three platforms take openid from the same map key; a value that is not a String
        // throws ClassCastException at the casts below.
        Object hashMapData = hashMap.get("openid");

        if (isWeChat(platformName)) {
            resultOpenId = hashMapData == null ? resultOpenId : (String) hashMapData;
        } else if (isQQ(platformName)) {
            resultOpenId = hashMapData == null ? resultOpenId : (String) hashMapData;
        } else if (isSinaWeiBo(platformName)) {
            resultOpenId = hashMapData == null ? resultOpenId : (String) hashMapData;
        }
        return resultOpenId;
    }

    /**
     * 获取用户id
     */
    public static String getUserId(Platform platform) {
        String name = platform.getName();
        String userId = "";
        if (isWeChat(name)) {
            userId = platform.getDb().getUserId();
        } else if (isQQ(name)) {
            userId = platform.getDb().getUserId();
        } else if (isSinaWeiBo(name)) {
            userId = platform.getDb().getUserId();
        }
        return userId;
    }

    /**
     * 获取凭证
     */
    public static String getToken(Platform platform) {
        String name = platform.getName();
        String token = "";
        if (isWeChat(name)) {
            token = platform.getDb().getToken();
        } else if (isQQ(name)) {
            token = platform.getDb().getToken();
        } else if (isSinaWeiBo(name)) {
            token = platform.getDb().getToken();
        }
        return token;
    }

    /**
     * Unlike platformNameToThirdPlatformType, this also recognises WechatMoments, so that name
     * gets a share label here but an empty platform type there.
     */
    public static String platformNameToShareMediaType(String platformName) {
        String shareType = "";
        if (isWeChat(platformName)) {
            shareType = "微信";
        } else if (isQQ(platformName)) {
            shareType = "QQ";
        } else if (isWeChatMoment(platformName)) {
            shareType = "微信朋友圈";
        } else if (isSinaWeiBo(platformName)) {
            shareType = "新浪微博";
        }
        return shareType;
    }

    public static String platformNameToThirdPlatformType(String platformName) {
        String platformType = "";
        if (isWeChat(platformName)) {
            platformType = "微信";
        } else if (isQQ(platformName)) {
            platformType = "QQ";
        } else if (isSinaWeiBo(platformName)) {
            platformType = "新浪微博";
        }
        return platformType;
    }

    /**
     * 根据 operatorType 值返回对应的cmcc/cuc/ctcc
     *
     * @return 三大运营商常量
     */
    public static int operatorToMobileOperator(String operatorType) {
        // Example: CUCC returns 2 and CTCC returns 3; any other text returns -2, and a null
        // operatorType throws at equals.
        if (operatorType.equals("CMCC")) {
            return 1;
        } else if (operatorType.equals("CTCC")) {
            return 3;
        } else if (operatorType.equals("CUCC")) {
            return 2;
        } else {
            return -2;
        }
    }

    /**
     * Each field is looked up separately, so a map missing some keys still yields an object, with
     * those fields left at the helpers' defaults.
     */
    public static PlatformUserInfo getPlatformUserInfo(String platformName, HashMap<String, Object> hashMap) {
        PlatformUserInfo platformUserInfo = new PlatformUserInfo();
        platformUserInfo.setNickName(getNickName(platformName, hashMap));
        platformUserInfo.setAvatar(getHeadImgUrl(platformName, hashMap));
        platformUserInfo.setSex(getSex(platformName, hashMap));
        platformUserInfo.setBirthday(getBirthday(platformName, hashMap));
        platformUserInfo.setCity(getCity(platformName, hashMap));
        platformUserInfo.setProvince(getProvince(platformName, hashMap));
        return platformUserInfo;
    }


    private static String getNickName(String platformName, HashMap<String, Object> hashMap) {
        String nickName = "";
        if (isWeChat(platformName)) {
            nickName = getHashMapValue("nickname", hashMap, "");
        } else if (isQQ(platformName)) {
            nickName = getHashMapValue("nickname", hashMap, "");
        } else if (isSinaWeiBo(platformName)) {
            // Sina Weibo keeps the nickname under screen_name rather than nickname.
            nickName = getHashMapValue("screen_name", hashMap, "");
        }
        return nickName;
    }

    /**
     * Each platform names its avatar field differently: headimgurl, figureurl_qq or avatar_hd.
     */
    private static String getHeadImgUrl(String platformName, HashMap<String, Object> hashMap) {
        String headImgUrl = "";
        if (isWeChat(platformName)) {
            headImgUrl = getHashMapValue("headimgurl", hashMap, "");
        } else if (isQQ(platformName)) {
            headImgUrl = getHashMapValue("figureurl_qq", hashMap, "");
        } else if (isSinaWeiBo(platformName)) {
            headImgUrl = getHashMapValue("avatar_hd", hashMap, "");
        }
        return headImgUrl;
    }

    private static String getSex(String platformName, HashMap<String, Object> hashMap) {
        String sex = "";
        if (isWeChat(platformName)) {
            // WeChat's sex is read with a numeric default of -1, and QQ's sex and Sina's gender
            // with a text default; each value is then mapped to a label by that platform's own
            // table.
            sex = WeChatSexes.get(getHashMapValue("sex", hashMap, -1));
        } else if (isQQ(platformName)) {
            sex = QQSexes.get(getHashMapValue("sex", hashMap, ""));
        } else if (isSinaWeiBo(platformName)) {
            sex = SinaSexes.get(getHashMapValue("gender", hashMap, ""));
        }
        return sex;
    }

    /**
     * Only QQ supplies a value, read from the year key; the other platforms return the empty
     * default.
     */
    private static String getBirthday(String platformName, HashMap<String, Object> hashMap) {
        String headImgUrl = "";
        if (isWeChat(platformName)) {

        } else if (isQQ(platformName)) {
            headImgUrl = getHashMapValue("year", hashMap, "");
        } else if (isSinaWeiBo(platformName)) {
        }
        return headImgUrl;
    }

    private static String getCity(String platformName, HashMap<String, Object> hashMap) {
        String city = "";
        if (isWeChat(platformName)) {
            // This WeChat branch reads the map directly, so a missing key gives null instead of
            // the empty default, and a null map throws here.
            city = (String) hashMap.get("city");
        } else if (isQQ(platformName)) {
            city = getHashMapValue("city", hashMap, "");
        } else if (isSinaWeiBo(platformName)) {
            // Sina Weibo values go through SinaProvinces lookups rather than being used directly.
            city = SinaProvinces.findCity(getHashMapValue("city", hashMap, ""));
        }
        return city;
    }

    private static String getProvince(String platformName, HashMap<String, Object> hashMap) {
        String province = "";
        if (isWeChat(platformName)) {
            province = getHashMapValue("province", hashMap, "");
        } else if (isQQ(platformName)) {
            province = getHashMapValue("province", hashMap, "");
        } else if (isSinaWeiBo(platformName)) {
            province = SinaProvinces.findProvince(getHashMapValue("province", hashMap, ""));
        }
        return province;
    }


    /**
     * Matching is exact and case-sensitive, and calling equals on the literal makes a null name
     * return false rather than throw.
     */
    private static boolean isWeChat(String platformName) {
        return "Wechat".equals(platformName);
    }

    private static boolean isWeChatMoment(String platformName) {
        return "WechatMoments".equals(platformName);
    }

    private static boolean isQQ(String platformName) {
        return "QQ".equals(platformName);
    }

    private static boolean isSinaWeiBo(String platformName) {
        return "SinaWeibo".equals(platformName);
    }

    /**
     * Returns the default when the key is absent, but a key that is present and mapped to null
     * returns null. A null map throws NullPointerException inside the try; it is logged and
     * answered with the default.
     */
    private static <T> T getHashMapValue(String key, HashMap<String, Object> hashMap, T defaultValue) {
        T value = defaultValue;

        try {
            // The cast to T is unchecked, so a value of another type does not fail here but at the
            // caller that uses the result as T, outside this catch.
            value = hashMap.containsKey(key) ? (T) hashMap.get(key) : defaultValue;
        } catch (Exception e) {
            LogUtils.e("third-mobsharelogin", e);
        }

        return value;
    }
}
