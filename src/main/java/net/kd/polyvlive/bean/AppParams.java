/*
 * Holds three live-platform values set by the constructor. The fields are also public, so a later
 * assignment changes what the getters return.
 */
package net.kd.polyvlive.bean;

import net.kd.polyvlivebase.listener.IAppParams;

/**
 * 保利威直播对接信息；值只通过构造方法设置
 */
public class AppParams implements IAppParams {
    public String userId;
    public String appId;
    public String appSecret;

    /**
     * No argument is checked; nulls pass straight through to the getters.
     */
    public AppParams(String userId, String appId, String appSecret) {
        this.userId = userId;
        this.appId = appId;
        this.appSecret = appSecret;
    }

    @Override
    public String getAppId() {
        return this.appId;
    }

    @Override
    public String getAppSecret() {
        return this.appSecret;
    }

    @Override
    public String getUserId() {
        return this.userId;
    }
}
