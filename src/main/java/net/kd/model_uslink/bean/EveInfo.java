/*
 * Wraps the JSON object of a unified link's event parameters without parsing it further.
 */
package net.kd.model_uslink.bean;

import org.json.JSONObject;

/**
 * 统一链接的事件参数（如 {"value":"beforeLogin"}：打开前需要登录）
 */
public class EveInfo {
    public JSONObject jsonObject;

    public EveInfo(JSONObject jsonObject) {
        this.jsonObject = jsonObject;
    }
}
