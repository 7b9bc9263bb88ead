/*
 * Turns one speech-dictation result JSON into plain text by concatenating the first candidate word
 * of each segment in order.
 */
package net.vellarex.club.commonysh.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 语音听写结果的解析
 */
public class JsonParserUtils {

    /**
     * 听写结果json（{"ws":[{"cw":[{"w":"词"}]}]}）中每个词取第一个候选，按顺序拼成文本；解析失败时
     * 返回已拼好的部分
     */
    public static String parseIatResult(String json) {
        StringBuilder text = new StringBuilder();
        try {
            JSONObject result = new JSONObject(json);
            JSONArray words = result.optJSONArray("ws");
            // A result without a "ws" array yields "".
            if (words == null) {
                return text.toString();
            }
            for (int i = 0; i < words.length(); i++) {
                // A segment with a missing or empty "cw" array adds nothing, and a missing "w"
                // adds "" because optString defaults to an empty string.
                JSONArray candidates = words.getJSONObject(i).optJSONArray("cw");
                if (candidates != null && candidates.length() > 0) {
                    text.append(candidates.getJSONObject(0).optString("w"));
                }
            }
        } catch (Exception e) {
            // Malformed JSON or a non-object segment lands here with the text so far kept, so
            // {"ws":[{"cw":[{"w":"a"}]},1]} returns "a".
            e.printStackTrace();
        }
        return text.toString();
    }
}
