/*
 * Shows a contact-customer-service dialog in which the whole phone number text is one clickable,
 * underlined blue span. Tapping the span asks for call-phone permission and, once it is granted,
 * dials a second string resource rather than the displayed one. The layout step builds the span,
 * and the event step wires the close icon and the tip view, which both just dismiss. initData does
 * nothing.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.SystemUtils;
import net.kd.businesspermission.listener.SimpleOnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.appuser.R;

//联系客服
public class ContactCustomerServiceDialogDialog extends BaseDialog<CommonHolder> {

    public ContactCustomerServiceDialogDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_contact_customer_service_dialog;
    }

    @Override
    public void initLayout() {
        //初始化联系客服
        initContactCustomerServiceView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_close_dialog).listener(this);
        $(R.id.tv_i_know_tip).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // The close icon and tv_i_know_tip behave the same way, so both branches only dismiss.
        if(view.getId() == R.id.iv_close_dialog){
            dismiss();
        }else if(view.getId() == R.id.tv_i_know_tip){
            dismiss();
        }
    }

    /**
     * 初始化联系客服
     */
    private void initContactCustomerServiceView() {
        String tempString = ResUtils.getString(R.string.user_customer_service_phone_number);
        SpannableString spannableString = new SpannableString(tempString);
        // The listener is set on the permission proxy before checkCallPhone is called, so the
        // grant callback is in place when the result arrives. Only the granted case is overridden
        // here, so this code places no call on denial.
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                $(PermissionProxy.class).setOnPermissionStateListener(new SimpleOnPermissionStateListener() {
                    @Override
                    public void onPermissionsGranted(int requestCode, List<String> perms) {
                        //拨打电话
                        SystemUtils.callPhone(ContactCustomerServiceDialogDialog.this.getContext(), ResUtils.getString(R.string.user_customer_service_phone_number2));
                    }
                }).checkCallPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Set after super.updateDrawState so that this blue and the underline replace the
                // default link look.
                ds.setColor(ResUtils.getColor(R.color.blue_198CFE));
                ds.setUnderlineText(true);
            }
        };

        // The span runs from 0 to the string's length, so a tap on any character starts the call.
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either end outside the span.
        spannableString.setSpan(clickableSpan, 0, tempString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        $(R.id.tv_cs_phone_number).text(spannableString);
        //去掉点击后的背景
        TextView textView = f(R.id.tv_cs_phone_number, TextView.class);
        textView.setHighlightColor(Color.TRANSPARENT);
    }
}
