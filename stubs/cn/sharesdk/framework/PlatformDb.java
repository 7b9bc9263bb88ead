// Stand-in for ShareSDK (cn.sharesdk): a platform's stored sign-in data (empty here: nobody signs in).
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private final Map<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public String getUserId() {
        return values.get("userID");
    }

    public String getToken() {
        return values.get("token");
    }

    void clear() {
        values.clear();
    }
}
