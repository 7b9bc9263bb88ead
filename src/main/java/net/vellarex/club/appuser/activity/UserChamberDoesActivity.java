/*
 * An edit screen for a single piece of text. It loads the initial value from the launching
 * intent's Edit_Info extra and keeps the submit button enabled only while the field has text.
 * Submitting sends the text through UserPresenter. A successful "Post_User_Chamber_Does_Info"
 * response hands the field's text back as a RESULT_OK result under the same Edit_Info key, then
 * the screen closes. Leaving with text in the field, by the back key or the nav bar's first left
 * item, first asks for confirmation through a dialog.
 */
package net.vellarex.club.appuser.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.InputMethodUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.intent.UserIntents;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

/*** 商协会工作 编辑页***/
public class UserChamberDoesActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_activity_chamber_does;
    }

    @Override
    public void initEvent() {
        // The watcher re-evaluates the submit button's enabled state after every edit, so the
        // button follows the field's emptiness.
        this.<EditText>f(R.id.et,EditText.class).addTextChangedListener(mTextWatcher);
        this.<NavBarView>f(R.id.nbv_bar,NavBarView.class).setOnNavBarItemClickListener(onNavBarItemClickListener);
        // Registers this activity as the click target, so submit taps arrive in onClick below.
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if(null != intent){
            // A missing or empty extra puts an empty string in the field, which leaves submit
            // disabled through the watcher.
            String s = intent.getStringExtra(UserIntents.Edit_Info);
            $(R.id.et).text(TextUtils.isEmpty(s) ? "":s);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if(R.id.tv_submit == id){
            String s =  $(R.id.et).text();
            // Empty text sends no request, as a second guard besides the disabled button.
            if(!TextUtils.isEmpty(s)){
                //提交接口
                this.<UserPresenter>$(UserPresenter.class).postUserChamberDoesInfo(s);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if(!TextUtils.isEmpty($(R.id.et).text())){
            showExitDialog();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public boolean onBind( String tag,  Object bind,  NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean success) {
        // Only a successful response for this tag closes the screen; a failed one just falls
        // through to super, leaving the screen open with the text intact.
        if("Post_User_Chamber_Does_Info".equals(tag) && success){
            // The text is read again when the response arrives, so edits made while the request
            // was pending are what the caller receives.
            String s = $(R.id.et).text();
            Intent intent = new Intent();
            intent.putExtra(UserIntents.Edit_Info, s);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
        return super.onBind(tag, bind, bindInfo, data, response, success);
    }

    private void showExitDialog(){
        // The cancel button maps to onLeft, which does nothing, and the exit button maps to
        // onRight, which finishes the activity.
        DialogUtils.show(this,R.string.common_edit_back_tip,mCustomBaseDialogListener,null, R.string.cancel,R.string.common_exit);
        // Closes the soft keyboard for the edit field while the dialog is up.
        InputMethodUtils.close(this.<EditText>f(R.id.et,EditText.class));
    }

    @Override
    public void initLayout() { }

    private final TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field through $ rather than the Editable argument; submit is enabled
            // exactly when that text is non-empty.
            UserChamberDoesActivity.this.<Button>f(R.id.tv_submit,Button.class).setEnabled(!TextUtils.isEmpty($(R.id.et).text()));
        }
    };

    private final OnNavBarItemClickListener onNavBarItemClickListener = new OnNavBarItemClickListener() {

        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo info) {
            // With text present, the click is reported as consumed (true) after showing the
            // dialog; otherwise false leaves it unconsumed.
            if(!TextUtils.isEmpty($(R.id.et).text())){
                showExitDialog();
                return true;
            }
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo info) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo info) {
            return false;
        }
    };

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object extra) {
            // Finishing without calling setResult means the caller receives RESULT_CANCELED and no
            // edited text.
            finish();
        }

        @Override
        public void onLeft(Object extra) { }
    };

}
