/*
 * Answers the course module's login questions from UserInfoManager and opens the login page when
 * asked.
 */
package net.vellarex.club.external.proxy;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.servicebossincourse.proxy.ICourseProxy;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;

public class CourseProxy extends BaseProxy<BaseActivity<CommonHolder>> implements ICourseProxy {
    @Override
    public boolean isLogin() {
        return UserInfoManager.isLogin();
    }

    /**
     * The interface passes no context, so the login page is started from the current foreground
     * activity.
     */
    @Override
    public void goToLogin() {
        LoginUtils.goLoginPage(ActivityUtils.getCurrentActivity(), null);
    }
}
