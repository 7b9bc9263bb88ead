/*
 * Maps the province codes in Sina Weibo profiles to names through a fixed table. Unknown codes and
 * all city codes are passed through unchanged.
 */
package net.kd.thirdmobsharelogin.data;

import java.util.HashMap;

/**
 * 新浪微博资料中的省份代码（如 11 北京、44 广东）
 */
public class SinaProvinces {
    /**
     * Filled once in the static block and never changed afterwards.
     */
    private static final HashMap<String, String> Provinces = new HashMap<>();

    static {
        // Keys are strings, so a lookup such as "011" or " 11" misses even though it reads as 11.
        Provinces.put("11", "\u5317\u4eac");
        Provinces.put("12", "\u5929\u6d25");
        Provinces.put("13", "\u6cb3\u5317");
        Provinces.put("14", "\u5c71\u897f");
        Provinces.put("15", "\u5185\u8499\u53e4");
        Provinces.put("21", "\u8fbd\u5b81");
        Provinces.put("22", "\u5409\u6797");
        Provinces.put("23", "\u9ed1\u9f99\u6c5f");
        Provinces.put("31", "\u4e0a\u6d77");
        Provinces.put("32", "\u6c5f\u82cf");
        Provinces.put("33", "\u6d59\u6c5f");
        Provinces.put("34", "\u5b89\u5fbd");
        Provinces.put("35", "\u798f\u5efa");
        Provinces.put("36", "\u6c5f\u897f");
        Provinces.put("37", "\u5c71\u4e1c");
        Provinces.put("41", "\u6cb3\u5357");
        Provinces.put("42", "\u6e56\u5317");
        Provinces.put("43", "\u6e56\u5357");
        Provinces.put("44", "\u5e7f\u4e1c");
        Provinces.put("45", "\u5e7f\u897f");
        Provinces.put("46", "\u6d77\u5357");
        Provinces.put("50", "\u91cd\u5e86");
        Provinces.put("51", "\u56db\u5ddd");
        Provinces.put("52", "\u8d35\u5dde");
        Provinces.put("53", "\u4e91\u5357");
        Provinces.put("54", "\u897f\u85cf");
        Provinces.put("61", "\u9655\u897f");
        Provinces.put("62", "\u7518\u8083");
        Provinces.put("63", "\u9752\u6d77");
        Provinces.put("64", "\u5b81\u590f");
        Provinces.put("65", "\u65b0\u7586");
        Provinces.put("71", "\u53f0\u6e7e");
        Provinces.put("81", "\u9999\u6e2f");
        Provinces.put("82", "\u6fb3\u95e8");
        // The only three-digit codes in the table.
        Provinces.put("100", "\u5176\u4ed6");
        Provinces.put("400", "\u6d77\u5916");
    }

    /**
     * 省份代码对应的名称，未知代码原样返回
     */
    public static String findProvince(String code) {
        // For an unknown code such as "99" this returns "99"; a null code returns null.
        String name = Provinces.get(code);
        return name == null ? code : name;
    }

    /**
     * 城市代码只在所属省份内有意义，资料中单独给出的城市代码无法确定名称，原样返回
     */
    public static String findCity(String code) {
        // Returns every city code unchanged, as its comment explains.
        return code;
    }
}
