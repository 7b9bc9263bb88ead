/*
 * Eagerly created singleton that holds the selected Bossin environment and passes setup on to
 * other modules. init stores the environment and tells BaikeManager and FFManager whether it is
 * production; initBaike and initCourse register a presenter class and proxies with BaikeManager
 * and CourseManager. Each method returns the same instance, so calls can be chained.
 */
package net.kd.systembossin;

import net.kd.businessbossinbaike.BaikeManager;
import net.kd.businessbossincourse.CourseManager;
import net.kd.servicebossinbaike.presenter.BaikeYshPresenter;
import net.kd.servicebossinbaike.proxy.IBaikeProxy;
import net.kd.servicebossincourse.proxy.ICourseProxy;
import net.kd.systembossin.bean.BossinEnvironmentInfo;
import net.kd.systembossin.data.BossinEnvironments;
import net.kd.systembossin.data.BossinPdns;

public class BossinManager {

    /**
     * Code 0 is BOSSIN_PROD, so until init runs the manager holds the production domains.
     */
    private BossinEnvironmentInfo mEnvironment = BossinEnvironmentInfo.build(0);

    private static final BossinManager mBossinManager = new BossinManager();

    private BossinManager() {
    }

    public static BossinManager getInstance() {
        return mBossinManager;
    }

    /**
     * 对Bossin初始化
     *
     * @param environment 环境
     * @return BossinManager 支持链式调用
     */
    public BossinManager init(BossinEnvironmentInfo environment) {
        this.mEnvironment = environment;

        // Production is detected by domain: an info built for BOSSIN_TEST carries the test domain,
        // so isRelease is false.
        boolean isRelease = mEnvironment.pdn.equals(BossinPdns.get(BossinEnvironments.BOSSIN_PROD));

        //---KD Baike
        BaikeManager.getInstance().init(isRelease);
        //---

        //---FF
        FFManager.setIsRelease(isRelease);
        //---
        return mBossinManager;
    }

    public BossinManager initBaike(Class<? extends BaikeYshPresenter> yshPresenterClazz , IBaikeProxy proxy){
        BaikeManager.getInstance()
                .setPresenter(yshPresenterClazz)
                .setProxy(proxy);

        return mBossinManager;
    }

    public BossinManager initCourse(ICourseProxy proxy){
        CourseManager.getInstance()
                .setProxy(proxy);

        return mBossinManager;
    }
}
