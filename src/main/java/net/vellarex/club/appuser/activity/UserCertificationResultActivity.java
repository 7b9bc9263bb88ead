package net.vellarex.club.appuser.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonysh.event.CommonOperationEvent;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.widget.OperationResultView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description;认证结果
 */
public class UserCertificationResultActivity extends BaseActivity<CommonHolder> {
    /**
     * False by default, so a missing intent or extra shows the failure layout.
     */
    private boolean mAuthenticationStatus;
    private String authTip;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_activity_certification_result;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            //默认认证失败
            mAuthenticationStatus = intent.getBooleanExtra(UserIntents.Certification_State, false);
            authTip = intent.getStringExtra(UserIntents.Certification_State_Tips);
        }
        if (mAuthenticationStatus) {
            f(R.id.orv, OperationResultView.class)
                    .setOperationSuccess("")
                    .setMainOperate(ResUtils.getString(R.string.confirm), true)
                    .show();
        } else {
            // An empty tip falls back to the generic authentication-failure string.
            f(R.id.orv, OperationResultView.class)
                    .setOperationFail(TextUtils.isNull(authTip) ? ResUtils.getString(R.string.common_authenticatio_failure) : authTip)
                    .setMainOperate(ResUtils.getString(R.string.common_reauthentication), true)
                    .setOtherOperate(ResUtils.getString(R.string.common_i_see), true)
                    .show();
        }
    }

    @Override
    public void initEvent() {
    }

    @Subscribe
    @Override
    public void onEvent(IEvent data) {
        super.onEvent(data);
        if (data.isIt(CommonOperationEvent.Operate)) {
            // After a failure, the main (re-authenticate) button only closes this screen and sends
            // no event.
            if (mAuthenticationStatus) {
                EventManager.send(UserEvent.Authentication_Ok);
            }
            finish();
        } else if (data.isIt(CommonOperationEvent.Other_Operate)) {
            // The other button only exists in the failure layout; it still broadcasts
            // Authentication_Ok before closing.
            EventManager.send(UserEvent.Authentication_Ok);
            finish();
        }
    }

}
