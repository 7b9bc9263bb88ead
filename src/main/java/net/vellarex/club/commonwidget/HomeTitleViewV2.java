/*
 * Title bar widget that inflates home_widget_title_v2 into itself and fills in a name, a content
 * line and a right-hand text. A tap on the right-hand text or icon becomes a call to onMore.
 * Construction runs the field initializer for the holder and then init, which wires the click
 * listeners. Every setter returns the view, so calls can be chained.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

import org.jetbrains.annotations.NotNull;

public class HomeTitleViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * While this initializer runs, mHolder is still null, so getHolder() passes null to
     * WidgetHolder.getHolder. The result is kept here and passed back on every later call.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeTitleViewV2(@NonNull @NotNull Context context) {
        this(context, null);
    }

    public HomeTitleViewV2(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTitleViewV2(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after the field initializers, so mHolder is already assigned when initEvent
        // registers the click listeners.
        this.init(attrs);
    }


    @Nullable
    @Override
    public Object initRootView(@NonNull @NotNull LayoutInflater layoutInflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_title_v2, this);
    }

    @NonNull
    @NotNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Both right-hand views get this view as their listener, and onClick tells them apart by
        // id.
        getHolder().$(R.id.tv_right_title).listener(this);
        getHolder().$(R.id.iv_right_title).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The text and the icon lead to the same action, so a tap on either one calls onMore.
        // Clicks on any other view are ignored.
        if (R.id.tv_right_title == vId || R.id.iv_right_title == vId) {
            onMore();
        }
    }

    public HomeTitleViewV2 setName(Object text) {
        // Besides setting the text, this makes the name view visible, so calling setName is what
        // shows it.
        getHolder().$(R.id.tv_name_title).text(text).visible(true);
        return this;
    }

    public HomeTitleViewV2 setContent(Object text) {
        getHolder().$(R.id.tv_content_title).text(text).visible(true);
        return this;
    }

    public HomeTitleViewV2 showRight(boolean visible) {
        // Toggles the text and the icon together. setRight changes only the text and leaves
        // visibility as it is.
        getHolder().$(R.id.tv_right_title).visible(visible);
        getHolder().$(R.id.iv_right_title).visible(visible);
        return this;
    }

    public HomeTitleViewV2 setRight(Object text) {
        getHolder().$(R.id.tv_right_title).text(text);
        return this;
    }

    /**
     * Empty hook for the right-hand tap, which a subclass overrides to react.
     */
    protected void onMore() {

    }

}
