/*
 * Reuses the AI assistant bottom bar with its own layout, hides the ritv_dynamic and ritv_poster
 * entries and replaces the background of the et field.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appmessage.R;

public class MessageAiDigitalHumanInputView extends MessageAiAssistantBottomView {
    public MessageAiDigitalHumanInputView(Context context) {
        this(context, null);
    }

    public MessageAiDigitalHumanInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageAiDigitalHumanInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_digital_human_input, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        getHolder().$(R.id.ritv_dynamic).visible(false);
        getHolder().$(R.id.ritv_poster).visible(false);
        getHolder().$(R.id.et).bg(ResUtils.getDrawable(R.drawable.shape_20_solid_ffffff_stroke_f0eded));
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // This removal must come after super.initEvent(), so the inherited mTextWatcher is no
        // longer attached to et once setup ends. Whatever that watcher does on typing then does
        // not happen in this view.
        getHolder().f(R.id.et, EditText.class).removeTextChangedListener(mTextWatcher);
    }
}
