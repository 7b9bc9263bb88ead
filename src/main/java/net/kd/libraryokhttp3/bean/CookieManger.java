/*
 * OkHttp CookieJar that keeps cookies per host in a static map shared by every instance. Each
 * cookie is mirrored in SharedPreferences under the key host|name. The first instance created
 * while the map is empty reloads the stored strings. Responses add or replace cookies by name for
 * their host, and requests receive the matching unexpired cookies while expired ones are dropped
 * from both stores. Every map access locks on the static map.
 */
package net.kd.libraryokhttp3.bean;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * 按域名保存Cookie，持久化在SharedPreferences中，应用重启后仍然有效
 */
public class CookieManger implements CookieJar {
    private static final String Sp_Name = "library_okhttp3_cookies";
    private static final Map<String, Map<String, Cookie>> Cookies = new HashMap<>();
    private final SharedPreferences preferences;

    public CookieManger(Context context) {
        this.preferences = context.getSharedPreferences(Sp_Name, Context.MODE_PRIVATE);
        synchronized (Cookies) {
            // Loads only while the shared map is empty, so later instances reuse the cookies
            // already in memory.
            if (!Cookies.isEmpty()) return;
            for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
                // The host is the key text before '|'. A key without '|' gives index -1, which is
                // clamped to 0, so the host comes out empty.
                String host = entry.getKey().substring(0, Math.max(0, entry.getKey().indexOf('|')));
                Cookie cookie = decode(host, String.valueOf(entry.getValue()));
                if (cookie == null) continue;
                getHostCookies(host).put(cookie.name(), cookie);
            }
        }
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        synchronized (Cookies) {
            SharedPreferences.Editor editor = preferences.edit();
            for (Cookie cookie : cookies) {
                getHostCookies(url.host()).put(cookie.name(), cookie);
                // Cookie.toString() produces Set-Cookie style text, which decode() parses back on
                // the next load.
                editor.putString(url.host() + "|" + cookie.name(), cookie.toString());
            }
            editor.apply();
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        synchronized (Cookies) {
            Iterator<Cookie> iterator = getHostCookies(url.host()).values().iterator();
            while (iterator.hasNext()) {
                Cookie cookie = iterator.next();
                //过期的Cookie移除
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    // Removing through the iterator keeps the loop valid, and the stored copy is
                    // deleted as well.
                    iterator.remove();
                    preferences.edit().remove(url.host() + "|" + cookie.name()).apply();
                } else if (cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    private Map<String, Cookie> getHostCookies(String host) {
        Map<String, Cookie> map = Cookies.get(host);
        if (map == null) {
            map = new HashMap<>();
            Cookies.put(host, map);
        }
        return map;
    }

    private Cookie decode(String host, String value) {
        // The host is wrapped in an https URL only so that Cookie.parse has a URL to check
        // against. An unparsable host or cookie yields null, and the constructor then skips that
        // entry.
        HttpUrl url = HttpUrl.parse("https://" + host + "/");
        return url == null ? null : Cookie.parse(url, value);
    }
}
