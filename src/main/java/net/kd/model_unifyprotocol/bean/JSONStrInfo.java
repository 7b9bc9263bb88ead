/*
 * Keeps JSON text and its parsed JSONObject together and reads values by key. Only the text is
 * parceled, and the object is rebuilt by the constructor when it is read back, so both always stay
 * in step.
 */
package net.kd.model_unifyprotocol.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON文本及其解析结果，按键取值
 */
public class JSONStrInfo implements Parcelable {
    /**
     * 原始JSON文本
     */
    public String json;
    /**
     * 解析后的对象，文本不是JSON对象时为null
     */
    private JSONObject jsonObject;

    public JSONStrInfo(String json) {
        this.json = json;
        // Parsing happens once here; get reads the cached object afterwards.
        this.jsonObject = parse(json);
    }

    /**
     * Goes through the public constructor so the object is reparsed from the parceled text.
     */
    protected JSONStrInfo(Parcel in) {
        this(in.readString());
    }

    private static JSONObject parse(String json) {
        // Null text or text that is not a JSON object gives null, and every get then returns its
        // default.
        if (json == null) return null;
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * 按键取值，键不存在时返回第一个默认值（未给默认值时为null）
     */
    public Object get(String key, Object... defValue) {
        // Only the first default is used. get("b") with no default gives null.
        Object def = defValue != null && defValue.length > 0 ? defValue[0] : null;
        if (jsonObject == null || key == null || !jsonObject.has(key)) return def;
        // With json {"a":1}, get("a") returns 1 and get("b", 0) returns 0. A JSON null comes back
        // as JSONObject.NULL, not null.
        return jsonObject.opt(key);
    }

    public static final Creator<JSONStrInfo> CREATOR = new Creator<JSONStrInfo>() {
        @Override
        public JSONStrInfo createFromParcel(Parcel in) {
            return new JSONStrInfo(in);
        }

        @Override
        public JSONStrInfo[] newArray(int size) {
            return new JSONStrInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(json);
    }

    @Override
    public String toString() {
        // Shows the raw text only, not the parsed object.
        return "JSONStrInfo{" +
                "json='" + json + '\'' +
                '}';
    }
}
