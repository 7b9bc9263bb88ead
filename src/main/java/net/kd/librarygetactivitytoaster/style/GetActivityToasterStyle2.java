/*
 * Builds a toast style from two sources: the toast view comes from the custom style when it is
 * present, otherwise from the global style, while gravity, offsets and margins always come from
 * the global style. Both are fixed in the constructor and never replaced.
 */
package net.kd.librarygetactivitytoaster.style;

import android.content.Context;
import android.view.View;

import com.hjq.toast.config.IToastStyle;

import net.kd.basetoast.listener.IToastStyle2;

public class GetActivityToasterStyle2 implements IToastStyle<View> {
    private IToastStyle<View> globalStyle;
    private IToastStyle2 style2;

    /**
     * globalStyle must be non-null: every getter reads it unconditionally and createView falls
     * back to it when style2 is null.
     */
    public GetActivityToasterStyle2(IToastStyle<View> globalStyle, IToastStyle2 style2) {
        this.globalStyle = globalStyle;
        this.style2 = style2;
    }

    @Override
    public View createView(Context context) {
        // 优先使用自定义样式创建 View，否则使用主题样式
        return style2 != null ? style2.createView(context) : globalStyle.createView(context);
    }

    @Override
    public int getGravity() {
        // 继承主题样式的显示位置
        return globalStyle.getGravity();
    }

    @Override
    public int getXOffset() {
        // 继承主题样式的 XY 轴位移
        return globalStyle.getXOffset();
    }

    @Override
    public int getYOffset() {
        // 继承主题样式的 XY 轴位移
        return globalStyle.getYOffset();
    }

    @Override
    public float getHorizontalMargin() {
        // 继承主题样式的水平边距
        return globalStyle.getHorizontalMargin();
    }

    @Override
    public float getVerticalMargin() {
        // 继承主题样式的垂直边距
        return globalStyle.getVerticalMargin();
    }
}
