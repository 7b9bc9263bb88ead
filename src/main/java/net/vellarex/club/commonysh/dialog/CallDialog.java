/*
 * Confirm dialog that shows a phone number as its title and, when the right button is tapped,
 * starts a call to that number and then dismisses.
 */
package net.vellarex.club.commonysh.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import net.vellarex.club.commonwidget.dialog.CustomBaseDialog;
import net.vellarex.club.commonysh.R;

/**
  * @desc: 拨打电话
*/
public class CallDialog extends CustomBaseDialog {

    private String mPhone;
    /**
     * Kept so the call intent is started from the context the dialog was built with.
     */
    private final Context mContext;

    public CallDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setLeft(R.string.cancel).setRight(R.string.common_call);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_right == id) {
            // If no number is set or it is empty, no intent is sent, but the dialog still
            // dismisses. ACTION_CALL dials at once and needs the CALL_PHONE permission.
            if(!TextUtils.isEmpty(mPhone)) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + mPhone));
                mContext.startActivity(intent);
            }
            dismiss();
        }
        super.onClick(v);
    }

    public CallDialog setContent(String phone){
        // Stores the number for the click handler and also shows it as the title text.
        mPhone = phone;
        setTitleText(phone);
        return this;
    }
}
