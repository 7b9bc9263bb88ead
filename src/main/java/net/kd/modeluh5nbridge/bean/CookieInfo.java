/*
 * Holds one cookie as a URL, a key and a value of any type, created through build since the
 * no-argument constructor is private.
 */
package net.kd.modeluh5nbridge.bean;

/**
 * Cookie信息
 */
public class CookieInfo {

    public String url;
    public String key;
    public Object value;

    /**
     * Stores the arguments as given, without checks.
     */
    public static CookieInfo build(String url,String key,Object value){
        CookieInfo cookieInfo = new CookieInfo();
        cookieInfo.url = url;
        cookieInfo.key = key;
        cookieInfo.value = value;
        return cookieInfo;
    }

    private CookieInfo() {
    }

    /**
     * 冗余公有构造函数，约束使用build方法创建
     * @param url
     * @param key
     * @param value
     */
    @Deprecated
    public CookieInfo(String url,String key, Object value) {
        this.url = url;
        this.key = key;
        this.value = value;
    }
}
