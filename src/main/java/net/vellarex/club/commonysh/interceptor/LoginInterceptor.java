/*
 * ARouter interceptor that lets every route through for logged-in users. For guests it interrupts
 * only the activity details route, calling onInterrupt with null, and continues all other routes.
 */
package net.vellarex.club.commonysh.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

import net.vellarex.club.commonuser.manager.UserInfoManager;

/**
 * @Note 登录的拦截器
 */
public class LoginInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        if (UserInfoManager.isLogin()) {
            callback.onContinue(postcard);
        } else {
            // Each case listed here is a route that guests may not open; any other path falls
            // through to default and continues.
            switch (path) {
                case "/ysh_club_activity/activity/ActivityDetailsActivity":
                    callback.onInterrupt(null);
                    break;
                default:
                    callback.onContinue(postcard);
                    break;
            }
        }
    }

    @Override
    public void init(Context context) {

    }
}
