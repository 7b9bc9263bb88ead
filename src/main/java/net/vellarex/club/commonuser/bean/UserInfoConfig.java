/*
 * Holds two cache-key strings; build() creates an instance, and setters that return the same
 * instance fill it in one chain.
 */
package net.vellarex.club.commonuser.bean;

public class UserInfoConfig {
    public String loginLogRequestCacheKey;
    public String registerLogRequestCacheKey;

    /**
     * Every call returns a new config with both keys null.
     */
    public static UserInfoConfig build() {
        return new UserInfoConfig();
    }

    /**
     * Overwrites any earlier key; null is accepted.
     */
    public UserInfoConfig setLoginLogRequestCacheKey(String loginLogRequestCacheKey) {
        this.loginLogRequestCacheKey = loginLogRequestCacheKey;
        return this;
    }

    public UserInfoConfig setRegisterLogRequestCacheKey(String registerLogRequestCacheKey) {
        this.registerLogRequestCacheKey = registerLogRequestCacheKey;
        return this;
    }
}
