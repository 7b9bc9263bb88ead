/*
 * Reuses the account management page and its bridge for account cancellation, loading the cancel
 * address and closing itself once a Cancel_Account event arrives.
 */
package net.kd.businessnvwaaccount.activity;

import android.text.TextUtils;

import net.kd.baseevent.IEvent;
import net.kd.businessnvwaaccount.NvwaAccountManager;
import net.kd.constantevent.event.CommonAccountEvent;
import net.kd.constantintent.intent.CommonWebIntent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 注销账号页面（女娲账号网页），注销成功后关闭
 */
public class CancelAccountActivity extends AccountManagerActivity {

    @Override
    protected String getWebUrl() {
        // Reads the intent extra directly instead of calling super.getWebUrl, which would fall
        // back to the account management address instead of the cancel address.
        String url = getIntent().getStringExtra(CommonWebIntent.Url);
        return TextUtils.isEmpty(url) ? NvwaAccountManager.INSTANCE.getCancelAccountWapUrl() : url;
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        if (event.isIt(CommonAccountEvent.Cancel_Account)) {
            finish();
        }
    }
}
