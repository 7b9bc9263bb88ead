/*
 * A FrameLayout that inflates common_widget_text_dymainc_share and lets callers fill in a
 * background, an avatar and a user name. Each setter writes to one child view through the
 * WidgetHolder and returns this, so calls chain, as in view.setBg(d).setAvatar(a).setName(n). The
 * constructors all lead to init, which runs initLayout, initEvent and initData in that order. All
 * three are empty.
 */
package net.vellarex.club.commonysh.widget.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * 普通文本动态分享的布局
 */
public class CommonTextDynamicShareView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * This initializer runs before the constructor body, so getHolder passes a still-null field to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CommonTextDynamicShareView(Context context) {
        this(context, null);
    }

    public CommonTextDynamicShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTextDynamicShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_text_dymainc_share, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object info) {
        initLayout();
        initEvent();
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
    }

    //设置背景
    public CommonTextDynamicShareView setBg(Drawable drawable) {
        // The drawable goes on the cl child, not on this frame itself.
        getHolder().$(R.id.cl).bg(drawable);
        return this;
    }

    //设置头像
    public CommonTextDynamicShareView setAvatar(Object avatar) {
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    //用户名字
    public CommonTextDynamicShareView setName(Object name) {
        // The name is shown as given, with no shortening, unlike CommonVideoDynamicShareView.
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

}
