/*
 * Provides an input box with a send button for private letters. Construction inflates the layout
 * and, in initEvent, registers the click and keeps the EditText. A send click trims the text and
 * shows a toast if nothing is left; otherwise it hands the text to the registered
 * OnSendLetterListener. The field is not cleared on send; the caller calls clearText when it
 * chooses.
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

/**
 * 输入私信
 */
public class MessageInputPrivateLetterView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener{

    private static final String TAG = "InputPrivateLetterView";
    private EditText mEtContent;
    /**
     * Assigned during super(); every constructor calls init, so the send button and
     * mEtContent are wired for code-created views too.
     */
    private WidgetHolder mHolder = getHolder();

    public MessageInputPrivateLetterView(Context context) {
        super(context);
        init(null);
    }

    public MessageInputPrivateLetterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MessageInputPrivateLetterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.message_widget_private_letter, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        // initEvent runs before initData, so mEtContent is set before anything else in this view
        // reads it.
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Uses mHolder directly; it is set by the field initializer before any constructor reaches
        // init.
        mHolder.$(R.id.bt_send).listener(this);
        mEtContent = (EditText) mHolder.$(R.id.et_content).getView();
    }

    @Override
    public void onClick(View view) {
        LogUtils.d(this, "onClick");
        int id = view.getId();
        if (R.id.bt_send == id){
            // Surrounding whitespace is removed, so text made only of spaces counts as empty.
            String content = mEtContent.getText().toString().trim();
            if (content.isEmpty()){
                ToastUtils.showToast(ResUtils.getString(R.string.common_empty_content_tip));
                return;
            }
            // Without a listener a non-empty send is silently dropped.
            if (onSendLetterListener != null){
                onSendLetterListener.sendLetter(content);
            }
        }
    }

    private OnSendLetterListener onSendLetterListener;

    public void setOnSendLetterListener(OnSendLetterListener onSendLetterListener){
        this.onSendLetterListener = onSendLetterListener;
    }

    public void clearText(){
        // Relies on mEtContent having been assigned by initEvent during construction.
        mEtContent.setText("");
    }

}
