/*
 * Holds two cache key names and a release-environment flag. build() gives an empty instance and
 * each setter returns this, so settings chain in one expression. Keys that are never set stay
 * null, and isReleaseEnv stays false.
 */
package net.vellarex.club.commonsls.bean;

public class LogConfig {
    public String userIdCacheKey;
    public String ulinkApdIdCacheKey;
    public boolean isReleaseEnv;

    public static LogConfig build() {
        return new LogConfig();
    }

    public LogConfig() {
    }

    public LogConfig setUserIdCacheKey(String userIdCacheKey) {
        this.userIdCacheKey = userIdCacheKey;
        return this;
    }

    public LogConfig setULinkApdIdCacheKey(String ulinkApdIdCacheKey) {
        this.ulinkApdIdCacheKey = ulinkApdIdCacheKey;
        return this;
    }

    public LogConfig setReleaseEnv(boolean releaseEnv) {
        isReleaseEnv = releaseEnv;
        return this;
    }
}
