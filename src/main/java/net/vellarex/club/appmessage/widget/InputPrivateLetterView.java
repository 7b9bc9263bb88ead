/*
 * An input bar for private letters. It is inflated from message_widget_private_letter through
 * WidgetHolder, hooks the send button to its own onClick, and keeps a reference to the text field.
 * On send, text that is empty after trimming is rejected with a toast; otherwise the trimmed text
 * goes to the registered OnSendLetterListener. Sending does not empty the field, and the owner
 * calls clearText to do that.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnSendLetterListener;

public class InputPrivateLetterView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private static final String TAG = "InputPrivateLetterView";
    /**
     * Assigned during field initialisation, which runs after the FrameLayout constructor and
     * before the constructor body calls init. This is why initEvent already finds it set.
     */
    private WidgetHolder mHolder = getHolder();
    private EditText mEtContent;
    private OnSendLetterListener onSendLetterListener;


    /**
     * This constructor is used when the view is created in code, and it wires the view up through
     * init like the others.
     */
    public InputPrivateLetterView(Context context) {
        super(context);
        init(null);
    }

    public InputPrivateLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public InputPrivateLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup boundView) {
        return WidgetHolder.initRootView(R.layout.message_widget_private_letter, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {


    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.bt_send).listener(this);
        // mEtContent stays null until this runs, and both onClick and clearText depend on it.
        mEtContent = (EditText) mHolder.$(R.id.et_content).getView();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        LogUtils.d(this,"onClick");
        if (v.getId() == R.id.bt_send) {
            // Trimming makes whitespace-only input count as empty: for example, "   " shows the
            // tip and sends nothing. Surrounding spaces are removed from the text the listener
            // receives.
            String trim = mEtContent.getText().toString().trim();
            if (trim.isEmpty()){
                ToastUtils.showToast(ResUtils.getString(R.string.common_empty_content_tip));
                return;
            }
            // When no listener is set, a non-empty message is dropped without notice.
            if (onSendLetterListener != null) {
                onSendLetterListener.sendLetter(trim);
            }
        }
    }

    public void setOnSendLetterListener(OnSendLetterListener onSendLetterListener) {
        this.onSendLetterListener = onSendLetterListener;
    }

    /**
     * Only empties the field; the listener is not notified.
     */
    public void clearText() {
        mEtContent.setText("");
    }
}
