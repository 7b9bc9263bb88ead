/*
 * Shows an editable name field in a dialog and passes the entered text to an
 * OnUserNameChangeListener when the confirm control is tapped. Once shown, the dialog focuses the
 * field and raises the soft keyboard. Keyboard show and hide callbacks move a container's bottom
 * margin so it sits above the keyboard. A text watcher keeps the confirm control and the clear
 * icon matched to whether the trimmed text is empty. Every closing path hides the keyboard before
 * dismissing.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnKeyBoardListener;
import net.kd.appcommon.proxy.KeyboardProxy;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.OnUserNameChangeListener;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserNameDialog extends BaseDialog<CommonHolder>
        implements OnKeyBoardListener,
        DialogInterface.OnShowListener {

    /**
     * Set in initLayout; hideKeyBoard depends on it, so hideKeyBoard cannot run before initLayout.
     */
    private InputMethodManager mInputManager;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.user_dialog_name;
    }

    private EditText mEtContent;
    private OnUserNameChangeListener mOnUserNameChangeListener;

    public UserNameDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    // ----->init start

    @Override
    public void initLayout() {
        mInputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mEtContent = f(R.id.et_content, EditText.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Registers this dialog for keyboard show and hide callbacks, which drive the
        // bottom-margin changes below.
        $(KeyboardProxy.class).setListener(this);
        $(R.id.view).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.cb).listener(this);
        $(R.id.iv_clear).listener(this);
        setOnShowListener(this);
        // From here on every text change reruns the enable and visibility checks, including those
        // made by setUserName and the clear icon.
        mEtContent.addTextChangedListener(mTextWatcher);
    }

    // -----> init end

    // -----> Click start

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // The outer view and cancel both close without notifying the listener.
        if (R.id.view == id || R.id.tv_cancel == id) {
            hideKeyBoard();
            dismiss();
        } else if (R.id.cb == id) {
            if (mOnUserNameChangeListener != null) {
                // Passes the raw field text, untrimmed, so leading or trailing spaces reach the
                // listener.
                mOnUserNameChangeListener.changeNameListener($(R.id.et_content).text());
            }
            hideKeyBoard();
            dismiss();
        } else if (R.id.iv_clear == id) {
            EditText view = f(R.id.et_content, EditText.class);
            // Emptying the field fires the watcher, which disables confirm and hides this clear
            // icon.
            view.setText("");
        }
    }

    // -----> Click end

    // -----> Keyboard start

    @Override
    public void onKeyBoardShow() {
        // Uses the measured keyboard height when it is above zero; otherwise uses 302 dp converted
        // to pixels, e.g. 906 px at density 3.
        $(R.id.cl).marginBottomPx(
                (int) (ResUtils.getKeyBordHeight() > 0 ? ResUtils.getKeyBordHeight() : ResUtils.dpToPx(302)));
    }

    @Override
    public void onKeyBoardHide() {
        $(R.id.cl).marginBottomPx(0);
    }

    // -----> Keyboard end

    // -----> DialogInterface start

    @Override
    public void onShow(DialogInterface dialog) {
        // Focus and the keyboard are requested only once the dialog is on screen.
        requestFocus();
    }

    // -----> DialogInterface end

    // -----> method start

    private void hideKeyBoard() {
        // Needs the EditText's window token, which is why each closing path calls this before
        // dismiss.
        mInputManager.hideSoftInputFromWindow(f(R.id.et_content, EditText.class).getWindowToken(), 0);
    }

    public UserNameDialog setUserName(String userName) {
        $(R.id.et_content).text(userName);
        $(R.id.cb).isEnabled(!TextUtils.isNull(userName));
        EditText tv = f(R.id.et_content, EditText.class);
        // Puts the cursor after the last character, e.g. "Alex" gives index 4.
        tv.setSelection(userName.length());
        return this;
    }

    public UserNameDialog requestFocus() {
        mEtContent.setFocusable(true);
        mEtContent.setFocusableInTouchMode(true);
        mEtContent.requestFocus();
        // The keyboard is asked for 100 ms later through the field's message queue, not in the
        // same pass as the focus request.
        mEtContent.postDelayed(
                () -> InputMethodUtils.show(mEtContent)
                , 100);
        return this;
    }

    // -----> method end

    // -----> set start

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Trimming treats text made only of spaces as empty: "  " disables confirm and hides
            // the clear icon.
            $(R.id.cb).isEnabled(!TextUtils.isNull(s.toString().trim()));
            $(R.id.iv_clear).visible(!TextUtils.isNull(s.toString().trim()));
        }
    };

    public UserNameDialog setOnUserNameChangeListener(OnUserNameChangeListener onUserNameChangeListener) {
        this.mOnUserNameChangeListener = onUserNameChangeListener;
        return this;
    }

    // -----> set end
}
