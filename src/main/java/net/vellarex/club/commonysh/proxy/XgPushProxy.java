/*
 * Sends push-notification content from the entrusted activity's intents to MessageNetService.
 * handlePushURI starts the service with the URI as "PushURI" and Push_Event set to 102.
 * isPushIntent checks the activity's current intent. onNewIntent checks a later one. If this
 * activity is the task root, the URI goes to the activity through UpdateFromDataInterface.
 * Otherwise the service is started and the activity finishes.
 */
package net.vellarex.club.commonysh.proxy;

import android.content.Intent;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;
import net.kd.baseutils.utils.ServiceUtils;
import net.kd.constantintent.intent.CommonPushIntent;
import net.vellarex.club.commonysh.listener.UpdateFromDataInterface;
import net.vellarex.club.commonysh.service.MessageNetService;

public class XgPushProxy extends BaseProxy<BaseActivity<CommonHolder>> {

    /**
     * @description 跳转的核心代码
     */
    public void handlePushURI(String pushURI) {
        LogUtils.d("xg.test", "跳转目的页面");
        // The entrusted activity is used as the Context for both the intent and the service start.
        Intent intent = new Intent(getEntrust(), MessageNetService.class);
        intent.putExtra("PushURI", pushURI);
        intent.putExtra(CommonPushIntent.Push_Event, 102);
        ServiceUtils.start(getEntrust(), intent);
    }

    public boolean isPushIntent() {
        // A Push_Content extra counts as a push launch. A missing intent or a missing extra
        // returns false and leaves the activity running.
        if (getEntrust().getIntent() != null && getEntrust().getIntent().getStringExtra(CommonPushIntent.Push_Content) != null) {
            LogUtils.d("xg.test", "应用已存在跳转");
            // The handling runs through the proxy instance that the activity's $ lookup returns.
            XgPushProxy xgPushProxy = (XgPushProxy) ((BaseActivity) getEntrust()).$(XgPushProxy.class);
            xgPushProxy.handlePushURI(getEntrust().getIntent().getStringExtra(CommonPushIntent.Push_Content));
            // Finishes only after the service start has been requested. Returning true tells the
            // caller the activity is going away.
            getEntrust().finish();
            return true;
        } else {
            return false;
        }
    }

    public void onNewIntent(Intent intent) {
        LogUtils.d("xg.test", intent.getAction() + "---->" + intent.getStringExtra(CommonPushIntent.Push_Content));
        // Intents without Push_Content are ignored entirely.
        if (intent.getStringExtra(CommonPushIntent.Push_Content) != null) {
            // When this activity is the task root, the URI is delivered to the activity itself
            // instead of starting the service.
            if (getEntrust().isTaskRoot()) {
                String pushURI = intent.getStringExtra(CommonPushIntent.Push_Content);
                LogUtils.d("xg.test", "应用不存在,系统启动跳转");
                // If the activity does not implement UpdateFromDataInterface, the URI is dropped.
                if (getEntrust() instanceof UpdateFromDataInterface) {
                    ((UpdateFromDataInterface) getEntrust()).updateFromData("push", pushURI);
                }
            } else {
                LogUtils.d("xg.test", "应用已存在跳转");
                XgPushProxy xgPushProxy = (XgPushProxy) ((BaseActivity) getEntrust()).$(XgPushProxy.class);
                xgPushProxy.handlePushURI(intent.getStringExtra(CommonPushIntent.Push_Content));
                getEntrust().finish();
            }
        }
    }
}
