/*
 * Edits and saves a custom add-friend template made of a title and content. A shared text watcher
 * on both fields keeps the save button state current and clears a previous title error. onClick
 * checks the input, sets a sending flag and calls the presenter. onBind either closes the page
 * with RESULT_OK after a short delay, or resets the flag and writes the server's message into the
 * title label.
 */
package net.vellarex.club.interpersonal.activity;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleTextWatcher;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalAddFriendTemplateInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonwidget.bean.ImageToastType;
import net.vellarex.club.commonwidget.util.ImageToastManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：自定义模板
 */
public class InterpersonalCustomTemplateActivity extends BaseActivity<CommonHolder> {
    /**
     * The content length limits are inclusive: 8 to 300 characters are accepted.
     */
    private static final int MIN_LENGTH = 8;
    private static final int MAX_LENGTH = 300;
    /**
     * This flag blocks repeat submits while a save is pending. It is set when the request goes out
     * and cleared on failure or in the delayed success callback.
     */
    private boolean mIsSend;

    private SimpleTextWatcher mTextWatcher = new SimpleTextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // This fires for edits in either field, because the same watcher is attached to both.
            refreshSendButton();
        }
    };

    /**
     * This holds the title the server last rejected with a message, so the label error can be
     * cleared once the title changes.
     */
    private String mReduplicativeTitle;

    public InterpersonalCustomTemplateActivity() {
        mIsSend = false;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.interpersonal_activity_custom_template;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_save_template);
        final EditText contentEdit = f(R.id.et_content, EditText.class);
        contentEdit.addTextChangedListener(mTextWatcher);
        final EditText titleEdit = f(R.id.et_title, EditText.class);
        titleEdit.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void initData() {


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.tv_save_template) {
            final String title = $(R.id.et_title).text();
            final String content = $(R.id.et_content).text();
            // An empty field or a pending save makes the click do nothing, with no toast.
            if (TextUtils.isNull(title) || TextUtils.isNull(content) || mIsSend){
                return;
            }
            //校验内容长度
            if (content.length() <MIN_LENGTH){
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_min_tip);
                return;
            }
            if (content.length()>MAX_LENGTH){
                ToastUtils.showToast(R.string.interpersonal_add_friend_content_max_tip);
                return;
            }
            //保存模板
            mIsSend = true;
            $(InterpersonalPresenter.class).saveTemplate(new InterpersonalAddFriendTemplateInfo.TemplateInfo(title, content));
        }
    }

    @Override
    public boolean onBind(String api, Object param, NetWorkBindInfo<?> bindInfo, Object result, Object extra, boolean success) {
        if ("Save_Template".equals(api)) {
            LogUtils.d(this,"success->"+success);
            if (success){
                ImageToastManager.getInstance().show(this,ImageToastType.Success, R.string.common_save_success_tip);
                // The 1.5 s delay keeps the success toast visible before the page closes and
                // returns RESULT_OK to the caller.
                getHandler().postDelayed(() -> {
                    setResult(RESULT_OK);
                    finish();
                    mIsSend = false;
                }, 1500);
            }else {
                LogUtils.d(this,"TextUtils.isNull(info.getMsg())->"+TextUtils.isNull(bindInfo.getMsg()));
                //有错误信息时（如标题重复），在标题后展示错误提示并变颜色
                mIsSend = false;
                if (!TextUtils.isNull(bindInfo.getMsg())) {
                    String title = ResUtils.getString(R.string.interpersonal_template_title);
                    SpannableString errorString = new SpannableString(title + "  " + bindInfo.getMsg());
                    int startIndex = title.length();
                    // The label is the title, two spaces, then the message. For a 4-character
                    // title and a 9-character message, the span runs from 4 to 15, which is the
                    // whole string after the title.
                    int endIndex = title.length() + bindInfo.getMsg().length() + 2;
                    errorString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    errorString.setSpan(new AbsoluteSizeSpan((int) ResUtils.dpToPx(12)), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    $(R.id.tv_title).text(errorString);
                    // The rejected title is recorded so refreshSendButton can tell when the user
                    // has changed it.
                    mReduplicativeTitle = $(R.id.et_title).text();

                }
            }
        }
        return super.onBind(api, param, bindInfo, result, extra, success);
    }

    private void refreshSendButton() {
        final String title = $(R.id.et_title).text();
        final String content = $(R.id.et_content).text();
        //标题编辑框内容改变后，把标题的错误提示复原。
        if (mReduplicativeTitle != null && !mReduplicativeTitle.equals($(R.id.et_title).text())) {
            mReduplicativeTitle = null;
            $(R.id.tv_title).text(R.string.interpersonal_template_title);
        }
        // Only the title decides whether the button is enabled; the content rules are checked on
        // click.
        $(R.id.tv_save_template).isEnabled(!(TextUtils.isNull(title)));
    }
}
