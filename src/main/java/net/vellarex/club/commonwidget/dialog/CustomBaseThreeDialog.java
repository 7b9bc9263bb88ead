/*
 * Adds a centre button to the two-button dialog by using a layout of its own, which still has to
 * provide the ids the parent binds. The parent's onClick goes on handling the left and right
 * buttons, and this class adds only the centre case. Centre clicks go to a
 * CustomBaseThreeDialogListener, stored in a field separate from the parent's private listener.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.R;
import net.vellarex.club.commonwidget.listener.CustomBaseThreeDialogListener;

public class CustomBaseThreeDialog extends CustomBaseDialog {

    private CustomBaseThreeDialogListener mListener;

    public CustomBaseThreeDialog(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_custom_three;
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The parent's initEvent binds the left and right buttons; this line binds only the centre
        // one.
        $(R.id.tv_center).listener(this);
    }

    @Override
    public void onClick(View v) {
        // For a centre click none of the parent's id branches match, so the parent only does its
        // base click handling here.
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_center == id) {
            if (mListener != null) {
                mListener.onCenter(v.getTag());
            }
            dismiss();
        }
    }

    //中间文字
    public CustomBaseThreeDialog setCenter(Object center) {
        boolean visible = false;
        if (center != null) {
            if (center instanceof CharSequence) {
                visible = !TextUtils.isEmpty((CharSequence) center);
            } else {
                visible = true;
            }
        }
        $(R.id.tv_center).text(center).visible(visible);
        // The centre divider is shown or hidden together with the centre button.
        $(R.id.v_vertical_split_line_center).visible(visible);
        return this;
    }

    //设置中间文字颜色
    public CustomBaseThreeDialog setCenterColor(int color){
        $(R.id.tv_center).textColor(ResUtils.getColor(color));
        return this;
    }

    public CustomBaseThreeDialog setListener(CustomBaseThreeDialogListener listener,Object tag) {
        mListener = listener;
        if (tag!=null){
            // Only the centre button receives the tag; the left and right tags are untouched.
            $(R.id.tv_center).tag(tag);
        }
        return this;
    }
}
