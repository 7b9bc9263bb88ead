/*
 * ARouter service that opens the target of a Kingkong entry from a Context; both overloads take a
 * link and a title.
 */
package net.vellarex.club.commonhome.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import net.kd.baseproxy.annotation.LifecycleNavigation;

/**
 * 首页
 */
@LifecycleNavigation
public interface IHomeProvider extends IProvider {
    /**
     * This overload also takes a tag and an image link.
     */
    void skipLinkOfKingkong(Context context, String tag, String link, String imageLink,String title);
    /**
     * This overload also takes an id, a link type and a source.
     */
    void skipLinkOfKingkong(Context context, String id,String linkType,String link,String source,String title);
}
