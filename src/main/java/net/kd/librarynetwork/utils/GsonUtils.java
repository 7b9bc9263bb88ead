/*
 * Static JSON helpers; each call builds its own Gson, so no configuration is shared between them.
 */
package net.kd.librarynetwork.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

/**
 * 网络模块的Json工具
 */
public class GsonUtils {

    public static <T> T creatObject(String str, Class cls) {
        return (T) new Gson().fromJson(str, cls);
    }

    public static String creatJsonString(Object object) {
        return new Gson().toJson(object);
    }

    /**
     * 将Json中的 \\uXXXX 转为对应的字符
     */
    public static String decodeUnicode(String str) {
        if (str == null || !str.contains("\\u")) {
            return str;
        }
        StringBuilder sb = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // Requires a backslash, a 'u' and four more characters; e.g. backslash-u-0041 at index
            // i becomes 'A' and i advances by 6.
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u') {
                try {
                    sb.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                    i += 6;
                    continue;
                } catch (NumberFormatException ignored) {
                }
            }
            sb.append(c);
            i++;
        }
        return sb.toString();
    }

    /**
     * 格式化Json字符串，非Json时原样返回
     */
    public static String formatJson(String json) {
        try {
            // The text is parsed and then re-serialized with HTML escaping off, so characters like
            // < and = stay readable. Any parse error returns the input unchanged.
            return new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(JsonParser.parseString(json));
        } catch (Exception e) {
            return json;
        }
    }
}
