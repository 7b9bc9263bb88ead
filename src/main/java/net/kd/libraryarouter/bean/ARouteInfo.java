/*
 * Carries a route's source info. The setters either take a prebuilt SourceInfo or build one
 * through SourceInfo.create, and each returns this so calls can chain.
 */
package net.kd.libraryarouter.bean;

import android.app.Activity;

import net.kd.basesource.bean.SourceInfo;

/**
 * 路由的来源信息
 */
public class ARouteInfo {
    private SourceInfo sourceInfo;

    public SourceInfo getSourceInfo() {
        return sourceInfo;
    }

    public ARouteInfo setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
        return this;
    }

    public ARouteInfo setSourceInfo(String tag, Object... sources) {
        this.sourceInfo = SourceInfo.create(tag, sources);
        return this;
    }

    /**
     * Each setter call replaces any earlier source info instead of merging with it.
     */
    public ARouteInfo setSourceInfo(Activity activity, String tag, Object... sources) {
        this.sourceInfo = SourceInfo.create(activity, tag, sources);
        return this;
    }
}
