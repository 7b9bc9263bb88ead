/*
 * Implements INewsProvider, so that other modules can fire this module's click logs without
 * depending on it directly. Each method forwards its arguments unchanged to the static
 * NewsLogUtils method with the same name. init does nothing, and no state is kept.
 */
package net.vellarex.club.news.provider;

import android.content.Context;

import net.vellarex.club.commonnews.provider.INewsProvider;
import net.vellarex.club.news.utils.NewsLogUtils;

public class NewsProvider implements INewsProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void sendT001ClickLog(int publishType, String id) {
        NewsLogUtils.sendT001ClickLog(publishType, id);
    }

    @Override
    public void sendT002ClickLog(int publishType, String id) {
        NewsLogUtils.sendT002ClickLog(publishType, id);
    }

    @Override
    public void sendT003ClickLog(int publishType, String id) {
        NewsLogUtils.sendT003ClickLog(publishType, id);
    }

    @Override
    public void sendT003ClickLog(int publishType, int shareType) {
        NewsLogUtils.sendT003ClickLog(publishType, shareType);
    }

    @Override
    public void sendT003ClickLog(String id, int publishType, int shareType) {
        NewsLogUtils.sendT003ClickLog(id, publishType, shareType);
    }

    @Override
    public void sendT005ClickLog(int publishType, String id) {
        NewsLogUtils.sendT005ClickLog(publishType, id);
    }

    /**
     * The single int is forwarded as NewsLogUtils' spmType parameter. That method resolves an spm
     * string from it and always logs publish_type 12.
     */
    @Override
    public void sendT006ClickLog(int publishType) {
        NewsLogUtils.sendT006ClickLog(publishType);
    }

    @Override
    public void sendT006ClickLog(int publishType, int type) {
        NewsLogUtils.sendT006ClickLog(publishType, type);
    }

    @Override
    public void sendT006ClickLog(int publishType, String id) {
        NewsLogUtils.sendT006ClickLog(publishType, id);
    }
}
