/*
 * Configures the baike module from one place: init passes the release flag to BaiKeConfigs,
 * setPresenter hands one presenter class to four widget classes through their static setters, and
 * setProxy and getProxy keep a single IBaikeProxy for other code to read.
 */
package net.kd.businessbossinbaike;

import net.kd.businessbossinbaike.widget.BaiKeEntryDetailsPraiseView;
import net.kd.businessbossinbaike.widget.BaikeDetailHeadView;
import net.kd.businessbossinbaike.widget.BaikeEntryDetailsBottomView;
import net.kd.businessbossinbaike.widget.BaikeMentionOfHeadItemView;
import net.kd.servicebossinbaike.data.BaiKeConfigs;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;
import net.kd.servicebossinbaike.proxy.IBaikeProxy;

/**
 * Process-wide singleton holding the baike module's environment and its proxy; setters return the
 * same instance so calls can be chained.
 */
public class BaikeManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final BaikeManager mBaikeManager = new BaikeManager();
    /**
     * Stays null until setProxy is called, so getProxy returns null before then.
     */
    private IBaikeProxy mBaikeProxy;

    private BaikeManager() {
    }

    public static BaikeManager getInstance() {
        return mBaikeManager;
    }

    /**
     * Returns the singleton so setPresenter and setProxy can follow in one chain.
     */
    public BaikeManager init(boolean isRelease) {
        BaiKeConfigs.setIsRelease(isRelease);
        return mBaikeManager;
    }

    /**
     * 应用端的百科请求者，供好友关系、点赞列表、加入状态与详情底部使用
     */
    public BaikeManager setPresenter(Class<? extends BaikeYshPresenter> presenter) {
        BaikeMentionOfHeadItemView.setPresenter(presenter);
        BaiKeEntryDetailsPraiseView.setPresenter(presenter);
        BaikeDetailHeadView.setPresenter(presenter);
        BaikeEntryDetailsBottomView.setPresenter(presenter);
        return mBaikeManager;
    }

    public BaikeManager setProxy(IBaikeProxy proxy) {
        mBaikeProxy = proxy;
        return mBaikeManager;
    }

    public IBaikeProxy getProxy() {
        return mBaikeProxy;
    }
}
