// Stand-in for SecVerify (com.mob.secverify): customises the sign-in page; its views exist only once the page is
// built, which does not happen here.
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

public abstract class LoginAdapter {

    /**
     * No field is ever assigned here, so every getter below returns null, unlike the SDK, where
     * they give the sign-in page's views once that page is built.
     */
    private Activity activity;
    private ViewGroup containerView;
    private View bodyView;
    private View titlelayout;
    private Button loginBtn;
    private CheckBox agreementCheckbox;
    private TextView securityPhoneText;

    public void onCreate() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public View getBodyView() {
        return bodyView;
    }

    public View getTitlelayout() {
        return titlelayout;
    }

    public Button getLoginBtn() {
        return loginBtn;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }
}
