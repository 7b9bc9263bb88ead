/*
 * Hosts the real-name authentication form and relays its results: the embedded view does the
 * submission and reports back through a callback. On success the screen sets RESULT_OK and closes,
 * which the privacy settings page picks up for its request code 2060; on failure the message is
 * shown as a toast. The ID-card scan button is hidden once the view reports stored real-name info
 * or a recognition result. Tapping that button opens the upload screen, whose returned images and
 * card details are handed back to the view.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.UserRealNameAuthenticationCallback;
import net.vellarex.club.appuser.utils.UserLogUtils;
import net.vellarex.club.appuser.widget.UserRealNameAuthenticationView;
import net.vellarex.club.commonuser.bean.AuditResultInfo;
import net.vellarex.club.commonuser.bean.IdCardInfo;
import net.vellarex.club.commonuser.bean.RealNameInfo;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.utils.UserRouteUtils;

/**
 * 实名认证界面
 */
public class UserRealNameAuthenticationActivity extends BaseActivity<CommonHolder> {

    private UserRealNameAuthenticationView mAuthenticationView; // 实名认证界面

    @Override
    public void initData() {}

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_real_name_authentication;
    }

    @Override
    public void initLayout() {
        // 实名认证界面
        mAuthenticationView = f(R.id.urna_real_name, UserRealNameAuthenticationView.class);
    }

    @Override
    public void initEvent() {
        // 提交认证
        $(R.id.tv_commit_authentication).listener(this);
        // 认证按钮
        $(R.id.iv_real_name).listener(this);

        // 实名认证界面回调
        mAuthenticationView.setUserRealNameAuthenticationCallback(new UserRealNameAuthenticationCallback() {
            @Override
            public void onUserRealNameAuthenticationListener(boolean success, String message) {
                // The result code is set before finish so the calling page receives it in its
                // onActivityResult.
                if (success) {
                    // 提交成功
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    // 提交失败
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void getUserRealNameInfo(RealNameInfo realNameInfo) {
                // The button is shown only while there is no stored real-name info, so an already
                // filled form can't be scanned again.
                $(R.id.iv_real_name).
                        visible(realNameInfo == null);
            }

            @Override
            public void onRecognizeIdCard(AuditResultInfo auditResultInfo, String message) {
                // Same rule for a recognition result: once one exists the scan button goes away.
                $(R.id.iv_real_name).
                        visible(auditResultInfo == null);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // 提交认证
        if (R.id.tv_commit_authentication == v.getId()) {
            // The view checks and submits the form; the outcome arrives later through
            // onUserRealNameAuthenticationListener, not here.
            mAuthenticationView.realNameAuthentication();
            UserLogUtils.sendT169ClickLog(14);
        // 认证按钮
        }else if(R.id.iv_real_name == v.getId()){
            // 进入身份证上传页面
            UserRouteUtils.goUserUploadIdCardAcitivity(this, 2075);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 身份证上传返回
        if (Activity.RESULT_OK == resultCode) {
            // 身份证信息
            IdCardInfo idCardInfo = (IdCardInfo) data.
                    getSerializableExtra(UserIntents.Id_Card_Info);
            // 身份证正面图片
            String idCardFont = data.getStringExtra(UserIntents.Id_Card_Head);
            // 身份证反面图片
            String idCardBack = data.getStringExtra(UserIntents.Id_Card_National_Emblem);
            mAuthenticationView.setIdCardImage(idCardFont,idCardBack);
            // 设置身份证信息
            mAuthenticationView.setIdCardInfo(idCardInfo);
        }
    }
}
