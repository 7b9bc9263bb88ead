/*
 * Builds the toast's view as a single centred TextView with white 14dp text, 15dp horizontal and
 * 8dp vertical padding, and a drawable background. createView reads each of these values from a
 * protected getter, so a subclass can change one of them by overriding only that getter.
 */
package net.vellarex.club.commonwidget.toaststyle;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hjq.toast.config.IToastStyle;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonwidget.R;

/**
 *    desc   : 自定义吐司样式
 */
public class NewYshToastStyle implements IToastStyle<View> {

    @Override
    public View createView(Context context) {
        TextView textView = new TextView(context);
        // Uses the platform message id so that code looking up the text view by
        // android.R.id.message finds this one.
        textView.setId(android.R.id.message);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getTextColor());
        // The unit is pixels because getTextSize already converts dp to px, and passing the value
        // as sp would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize());

        int horizontalPadding = getHorizontalPadding();
        int verticalPadding = getVerticalPadding();
        // setPaddingRelative exists only from API 17 and swaps start and end padding in
        // right-to-left layouts. Older devices fall back to absolute left and right padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            textView.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        } else {
            textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        }

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(params);
        textView.setBackgroundResource(getBackgroundRes());
        return textView;
    }

    /**
     * 提示内容文本颜色
     */
    protected int  getTextColor() {
        return ResUtils.getColor(R.color.white_FFFFFF);
    }

    /**
     * 提示内容文本大小
     */
    protected float getTextSize() {
        return ResUtils.dpToPx(14);
    }

    /**
     * 提示内容水平内间距
     */
    protected int  getHorizontalPadding() {
        // The cast truncates fractional pixels, so 15dp at a density of 2.75 gives 41.25, which
        // becomes 41.
        return (int) ResUtils.dpToPx(15);
    }

    /**
     * 提示内容垂直内间距
     */
    protected int  getVerticalPadding() {
        return (int) ResUtils.dpToPx(8);
    }

    /**
     * 提示内容重心
     */
    @Override public  int  getGravity() {
        return Gravity.CENTER;
    }
    /**
     * Toast 背景资源
     */
    protected int  getBackgroundRes() {
        return R.drawable.shape_toast_bg;
    }
}
