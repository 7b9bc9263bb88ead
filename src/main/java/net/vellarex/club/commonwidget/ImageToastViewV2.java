/*
 * Toast body like ImageToastView, but inflated from widget_image_toast_v2, which carries a second
 * text line filled by setContent. The status text, the content text and the state image are each
 * set on their own. Every setter returns the view for chaining.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.ImageToastType;

import org.jetbrains.annotations.NotNull;

public class ImageToastViewV2 extends RelativeLayout implements IView<WidgetHolder> {

    /**
     * mHolder is still null while this initializer runs, so the first getHolder() call passes
     * null. The returned holder is kept for all later calls.
     */
    private final WidgetHolder mHolder = getHolder();

    public ImageToastViewV2(Context context) {
        this(context, null);
    }

    public ImageToastViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageToastViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The boxed defStyleAttr becomes init's data, which none of the init steps read.
        this.init(defStyleAttr);
    }


    @Override
    public Object initRootView(@NonNull @NotNull LayoutInflater layoutInflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_image_toast_v2, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public ImageToastViewV2 setText(String text) {
        getHolder().$(R.id.tv_states).text(text);
        return this;
    }

    /**
     * Writes to tv_content, while setText writes to tv_states, so the two lines are updated
     * separately.
     */
    public ImageToastViewV2 setContent(String text) {
        getHolder().$(R.id.tv_content).text(text);
        return this;
    }

    public ImageToastViewV2 setType(ImageToastType type) {
        // Only Loading uses the animated imageGif path; the other listed states set a still
        // drawable. A null type throws NullPointerException at the switch.
        switch (type) {
            case Loading:
                getHolder().$(R.id.iv).imageGif(R.drawable.common_ic_loading_gif);
                break;
            case Success:
                getHolder().$(R.id.iv).image(R.drawable.common_ic_toast_success);
                break;
            case Fail:
                getHolder().$(R.id.iv).image(R.drawable.common_ic_toast_fail);
                break;
            case Warn:
                getHolder().$(R.id.iv).image(R.drawable.common_ic_toast_warn);
                break;

        }
        return this;
    }

}
