/*
 * Collects text in a LimitEditText and returns it through DialogManager. The right button trims
 * the input and, when setNeedCheck turned checking on, refuses empty input with a toast and keeps
 * the dialog open. Otherwise it stores the trimmed text as the clicked view's tag, clears the
 * field and sends Right_Button. The left button sends Left_Button without touching the field.
 * mLimitEditText is looked up in initLayout, and setText and setHintText look it up themselves if
 * they are called first.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.librarydialog.DialogManager;
import net.vellarex.club.commonwidget.LimitEditText;
import net.vellarex.club.commonwidget.R;

public class InputDialog extends BaseDialog<CommonHolder> {

    private LimitEditText mLimitEditText;
    /**
     * Defaults to false, so empty input is accepted unless setNeedCheck enables the check.
     */
    private boolean mNeed;
    private String mToast;

    public InputDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.dialog_input;
    }

    @Override
    public void initLayout() {
        mLimitEditText = f(R.id.let_content, LimitEditText.class);

    }

    @Override
    public void initEvent() {
        $(R.id.tv_left).listener(this);
        $(R.id.tv_right).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_left == id) {
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Left_Button, this, v);
            dismiss();
        } else if (R.id.tv_right == id) {
            EditText mEditText = mLimitEditText.getEditText();
            // Input of only whitespace counts as empty, because "   " trims to "".
            if (mNeed && TextUtils.isEmpty(mEditText.getText().toString().trim())) {
                ToastUtils.showToast(mToast);
                // Returning here skips the dismiss, so the user can correct the input.
                return;
            }
            // The text is saved into the tag before the field is cleared, so the listener still
            // receives it.
            v.setTag(mEditText.getText().toString().trim());
            mEditText.setText("");
            DialogManager.send(getOnDialogListener(), CommonTipEvent.Right_Button, this, v);
            dismiss();
        }
    }

    public InputDialog setNeedCheck(boolean needCheck, String toast) {
        mNeed = needCheck;
        mToast = toast;
        return this;
    }

    //设置最大输入字数及调节大小
    public InputDialog setLimitWord(int max,int height) {
        // max is handed to the field as its character limit, and height is applied in dp.
        f(R.id.let_content, LimitEditText.class).updataUIStyle("vertical", false, max);
        $(R.id.let_content).heightDp(height);
        return this;
    }

    public InputDialog setLeft(Object left) {
        $(R.id.tv_left).text(left);
        return this;
    }

    public InputDialog setLeftColor(Object color) {
        $(R.id.tv_left).textColor(color);
        return this;
    }

    public InputDialog setRight(Object right) {
        $(R.id.tv_right).text(right);
        return this;
    }

    public InputDialog setRightColor(Object color) {
        $(R.id.tv_right).textColor(color);
        return this;
    }

    public InputDialog setText(String Text) {
        if (mLimitEditText == null) {
            mLimitEditText = f(R.id.let_content, LimitEditText.class);
        }
        mLimitEditText.setContent(Text);
        return this;
    }

    public InputDialog setHintText(String hint) {
        if (mLimitEditText == null) {
            mLimitEditText = f(R.id.let_content, LimitEditText.class);
        }
        mLimitEditText.setHint(hint);
        return this;
    }
}
