/*
 * Clickable text span that can recolour and underline its text and forwards clicks to a listener.
 * It can put a data object on the clicked view's tag first.
 */
package net.kd.appcommon.listener;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import net.kd.baseutils.utils.ResUtils;

/**
 * 点击Span
 * color[0]：文字颜色的资源id，为0时不改变颜色；color[1]：为0时显示下划线，不传或为其它值时不显示
 */
public class SimpleClickableSpan extends ClickableSpan {
    private final View.OnClickListener listener;
    private final Object data;
    private final int[] color;

    public SimpleClickableSpan(int... color) {
        this(null, null, color);
    }

    public SimpleClickableSpan(View.OnClickListener listener, Object data, int... color) {
        this.listener = listener;
        this.data = data;
        // A null varargs array becomes an empty one, so the length checks in updateDrawState never
        // touch null.
        this.color = color == null ? new int[0] : color;
    }

    /**
     * 点击时传入的数据
     */
    public Object getData() {
        return data;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener == null) return;
        // The data is put on the widget's tag before the listener runs, so the listener can read
        // it with getTag(); any tag the widget already had is overwritten.
        if (data != null) widget.setTag(data);
        listener.onClick(widget);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // A colour id of 0, or no values at all, leaves the paint colour as the text already has
        // it.
        if (color.length > 0 && color[0] != 0) {
            ds.setColor(ResUtils.getColor(color[0]));
        }
        // Underlined only when a second value exists and is exactly 0: (id) gives no underline,
        // (id, 0) gives one, and (0, 0) keeps the colour and adds the underline.
        ds.setUnderlineText(color.length > 1 && color[1] == 0);
    }
}
