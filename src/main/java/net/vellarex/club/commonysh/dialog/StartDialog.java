/*
 * Startup consent dialog that the back key and outside touches cannot close. Its content text
 * carries two bold clickable phrases, the user agreement and the privacy policy, and each opens a
 * web page. Agree and disagree both dismiss and then call the OnStartListener. If no listener is
 * set by the time initEvent runs, a default one records agreement through MMKVManager and does
 * nothing on disagree.
 */
package net.vellarex.club.commonysh.dialog;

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
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.R;

public class StartDialog extends BaseDialog<CommonHolder> {
    /**
     * May be set by the caller or replaced by the default created in initEvent.
     */
    private OnStartListener mListener;

    public StartDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.app_dialog_start;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        LogUtils.d(this, "StartDialog--initLayout");
        // Both flags together leave the two buttons as the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initEvent() {
        //设置不同的点击事件
        String userAgree = ResUtils.getString(R.string.main_start_user_agree);
        String privacyPolicy = ResUtils.getString(R.string.main_start_privacy_policy);
        String content = ResUtils.getString(R.string.main_start_content);
        // The content string must contain both phrases. indexOf returns -1 for a missing one, and
        // setSpan then throws IndexOutOfBoundsException.
        int startUserAgree = content.indexOf(userAgree);
        // End is exclusive. For example, a 4-character phrase found at index 10 spans indices 10
        // to 13.
        int endUserAgree = startUserAgree + userAgree.length();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Bold is set before the base span styling here and after it in the second span.
                // The base styling here changes colour and underline, so both phrases end up bold.
                ds.setFakeBoldText(true);
                super.updateDrawState(ds);
            }

            @Override
            public void onClick(View widget) {
                // Opens an in-app web page titled with the tapped phrase.
                WebRouteUtil.goWebActivity(getContext(), userAgree, "https://h.sample-portal.example/userAgreement.html", false);
            }
        }, startUserAgree, endUserAgree, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        int startPrivacyPolicy = content.indexOf(privacyPolicy);
        int endPrivacyPolicy = startPrivacyPolicy + privacyPolicy.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setFakeBoldText(true);
            }

            @Override
            public void onClick(View widget) {
                WebRouteUtil.goWebActivity(getContext(), privacyPolicy, "https://h.sample-portal.example/privacyPolicy.html", false);
            }
        }, startPrivacyPolicy, endPrivacyPolicy, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // 显示文字
        $(R.id.tv_content).text(spannableString);
        // 设置显示点击事件
        ((TextView) $(R.id.tv_content).getView()).setMovementMethod(LinkMovementMethod.getInstance());
        setOnClickListener(R.id.tv_agree, R.id.tv_no_agree);
        // The default is installed only when no listener exists at this point. A listener set
        // later through setOnStartListener replaces it.
        if(null == mListener){
            mListener = new OnStartListener() {
                @Override
                public void onAgree() {
                    // Stores true under Is_Agree_Start, which is the only lasting effect of
                    // agreeing with the default listener.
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
        if (v.getId() == R.id.tv_agree) {
            // Dismiss comes before the callback in both branches, so the callback runs after the
            // dialog is closed.
            dismiss();
            if(null != mListener){
                mListener.onAgree();
            }
        } else if (v.getId() == R.id.tv_no_agree) {
            dismiss();
            if(null != mListener){
                mListener.onNotAgree();
            }
        }
    }



    public StartDialog setOnStartListener(OnStartListener l){
        mListener = l;
        return this;
    }

    /**
     * Callback for the two buttons, called once per tap after dismiss.
     */
    public interface OnStartListener{
        void onAgree();
        void onNotAgree();
    }
}
