/*
 * Runs around intercepted calls and decides from the login state whether to catch them. around
 * reads the call's arguments, queries them with Game_Login, checks whether the call is marked to
 * be ignored, and passes all of this with UserInfoManager.isLogin() to intercept.
 */
package net.vellarex.club.commonysh.proxy;

import net.kd.baseutils.utils.DataUtils;
import net.kd.libraryaop.proxy.AopProxy;
import net.vellarex.club.commonuser.manager.UserInfoManager;

import org.aspectj.lang.ProceedingJoinPoint;

/**
 * 检测登录状态的AOP
 */

public class CheckLoginProxy extends AopProxy {

    public static final int Game_Login = 1; //Object参数  --- 根据IndexOfParam查询获取example: game,gameId

    @Override
    public int getSaveRangeOfProxy() {
        return 0;
    }

    @Override
    public boolean around(ProceedingJoinPoint point, Class proxy, int viewId, String methodName, int[] indexOfParam, String[] indexOfViewId, AopProxy impl) {
        Object[] param = point.getArgs();
        Object gameObj = DataUtils.query(Game_Login, param);
        boolean isIgnore = isIgnore(param, indexOfParam);//是否进行忽略
        return intercept(point, proxy, viewId, gameObj, UserInfoManager.isLogin(), isIgnore, methodName);
    }

    /**
     * True only when the user is logged out, the call is not ignored and getActivity finds an
     * activity; a logged-in user always gets false.
     */
    private boolean intercept(ProceedingJoinPoint point, Class view, int viewId, Object param, boolean isLogin, boolean isIgnore, String method) {
        if (!isLogin && !isIgnore) {
            return getActivity(point, param, view) != null;
        }
        return false;
    }
}
