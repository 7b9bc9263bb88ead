/*
 * Non-cancellable consent dialog shown at startup. initEvent builds the body text with two bold
 * clickable spans, for the user agreement and the privacy policy, and each span opens a web page
 * titled with its phrase. It also wires the agree and not-agree buttons. If no listener has been
 * set by then, it installs a default that stores agreement in MMKV under Is_Agree_Start. onClick
 * dismisses first and then calls the listener. Calling setOnStartListener before or after
 * initEvent replaces the default, so agreement is then not stored by this dialog.
 */
package net.vellarex.club.start.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantkey.key.CommonSystemKey;
import net.kd.librarymmkv.MMKVManager;
import net.kd.serviceweb.utils.WebRouteUtils;
import net.vellarex.club.start.R;

public class StartDialog extends BaseDialog<CommonHolder> {

    private OnStartListener mListener;

    public StartDialog(Context context) {
        super(context, R.style.DialogTheme);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.app_dialog_start;
    }

    @Override
    public void initLayout() {
        LogUtils.d(this, "StartDialog--initLayout");
        // Neither the back key nor an outside tap closes the dialog; the user must press one of
        // the two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        String userAgree = ResUtils.getString(R.string.main_start_user_agree);
        String privacyPolicy = ResUtils.getString(R.string.main_start_privacy_policy);
        String content = ResUtils.getString(R.string.main_start_content);
        // Both phrases must occur in content: indexOf gives -1 otherwise, and setSpan rejects a
        // negative start. For example, content "Read User Agreement and Privacy Policy" with "User
        // Agreement" gives span 5 to 19.
        int userAgreeIndex = content.indexOf(userAgree);
        int userAgreeIndexLast = userAgreeIndex + userAgree.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // ClickableSpan.updateDrawState only sets link color and underline, so fake bold
                // survives whether it is set before or after super, as the second span does.
                ds.setFakeBoldText(true);
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(View view) {
               WebRouteUtils.goWebViewActivity(getContext(), userAgree, "https://h.startapp.example/userAgreement.html");
            }
        }, userAgreeIndex, userAgreeIndexLast, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        int privacyPolicyIndex = content.indexOf(privacyPolicy);
        int privacyPolicyIndexLast = privacyPolicyIndex + privacyPolicy.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setFakeBoldText(true);
            }

            @Override
            public void onClick(View view) {
                WebRouteUtils.goWebViewActivity(getContext(), privacyPolicy, "https://h.startapp.example/privacyPolicy.html");
            }
        }, privacyPolicyIndex, privacyPolicyIndexLast, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        $(R.id.tv_content).text(spannableString);
        ((TextView)$(R.id.tv_content).getView()).setMovementMethod(LinkMovementMethod.getInstance());
        // Routes both button taps to this dialog's onClick.
        setOnClickListener(R.id.tv_agree,R.id.tv_no_agree);
        // The default only fills an empty slot; a listener set earlier is kept.
        if (mListener == null) {
            mListener = new OnStartListener() {
                @Override
                public void onAgree() {
                    MMKVManager.put(CommonSystemKey.Is_Agree_Start, true);
                }

                @Override
                public void onNotAgree() {

                }
            };
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_agree ) {
            // For both buttons the dialog is dismissed before the listener runs.
            dismiss();
            if(mListener != null){
                mListener.onAgree();
            }
        }else if (v.getId() == R.id.tv_no_agree) {
            dismiss();
            if(mListener != null){
                mListener.onNotAgree();
            }
        }
    }

    /**
     * Returns this for chaining; any listener set here replaces the default MMKV-writing one,
     * wherever it was installed.
     */
    public StartDialog setOnStartListener(OnStartListener listener){
        mListener = listener;
        return StartDialog.this;
    }

    public interface OnStartListener{
        void onAgree();
        void onNotAgree();
    }
}
