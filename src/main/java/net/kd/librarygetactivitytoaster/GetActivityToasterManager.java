/*
 * Implements the toast manager over the platform Toast. show resolves the text, cancels the toast
 * still held, builds a view from a combined style, then creates, positions and shows a new Toast
 * and keeps it so it can be cancelled later. Only one toast is held at a time.
 */
package net.kd.librarygetactivitytoaster;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;

import net.kd.basetoast.listener.IToastManager;
import net.kd.basetoast.listener.IToastStyle2;
import net.kd.librarygetactivitytoaster.style.GetActivityToasterStyle2;

/**
 * Shows the toasts of ToastUtils: the view comes from the toast's own style, else from the global
 * style, and its android.R.id.message text gets the content; position and margins come from the
 * global style.
 */
public class GetActivityToasterManager implements IToastManager {
    private final Application application;
    private final IToastStyle<View> globalStyle;
    private Toast toast;

    public GetActivityToasterManager(Application application, IToastStyle<View> globalStyle) {
        this.application = application;
        this.globalStyle = globalStyle;
    }

    @Override
    public IToastManager show(Object content) {
        return show(content, null);
    }

    @Override
    public IToastManager show(Object content, IToastStyle2 style2) {
        // An Integer is read as a string resource, and any other non-null value uses toString.
        // Example: show("Saved") shows Saved, while show(null) gives null text and returns early.
        CharSequence text = content instanceof Integer ? application.getText((Integer) content) : content != null ? content.toString() : null;
        if (TextUtils.isEmpty(text)) return this;
        // Cancelling first drops the previous toast before the new one is made.
        cancel();
        IToastStyle<View> style = new GetActivityToasterStyle2(globalStyle, style2);
        View view = style.createView(application);
        TextView message = view.findViewById(android.R.id.message);
        if (message != null) message.setText(text);
        // A duration over 2000 ms picks LENGTH_LONG; a null style, or 2000 ms or less, picks
        // LENGTH_SHORT.
        toast = Toast.makeText(application, text, style2 != null && style2.getDuration() > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.setGravity(style.getGravity(), style.getXOffset(), style.getYOffset());
        toast.setMargin(style.getHorizontalMargin(), style.getVerticalMargin());
        toast.show();
        return this;
    }

    @Override
    public IToastManager cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        return this;
    }

    /** The view comes from the styles. */
    @Override
    public IToastManager setView(Object view) {
        // Ignored: the view is not stored, and this is returned.
        return this;
    }
}
