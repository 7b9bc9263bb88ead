/*
 * Static tips block for the settings screen: the constructor inflates user_widget_setting_tips
 * through WidgetHolder. No data or events are bound, since init and all three init hooks are
 * empty.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;

/**
 * 描述：用户设置界面tips
 */
public class UserSettingTipsView extends FrameLayout implements IView<WidgetHolder> {

    /**
     * Holder stored from the constructor's getHolder() call, made while mHolder was still null;
     * later getHolder calls pass it back in.
     */
    private final WidgetHolder mHolder;

    public UserSettingTipsView(@NonNull Context context) {
        this(context, null);
    }

    public UserSettingTipsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSettingTipsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_setting_tips, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {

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
}
