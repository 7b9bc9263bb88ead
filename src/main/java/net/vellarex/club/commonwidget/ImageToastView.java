/*
 * Toast body that inflates widget_image_toast into itself and shows a status text next to an image
 * chosen by ImageToastType. The caller sets the text with setText and the image with setType, in
 * either order. Each setter returns the view for chaining.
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

public class ImageToastView extends RelativeLayout implements IView<WidgetHolder> {

    /**
     * mHolder is still null while this initializer runs, so the first getHolder() call passes
     * null. The holder returned then is reused by every later call.
     */
    private final WidgetHolder mHolder = getHolder();

    public ImageToastView(Context context) {
        this(context, null);
    }

    public ImageToastView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageToastView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The int defStyleAttr is boxed and passed as init's data, which init does not read.
        this.init(defStyleAttr);
    }


    @Override
    public Object initRootView(@NonNull @NotNull LayoutInflater layoutInflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_image_toast, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object data) {
        // All three init steps are empty here, so all content comes from setText and setType.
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

    public ImageToastView setText(String text) {
        getHolder().$(R.id.tv_states).text(text);
        return this;
    }

    public ImageToastView setType(ImageToastType type) {
        // Loading gets an animated image through imageGif, while Success, Fail and Warn get a
        // still drawable through image. A null type throws NullPointerException at the switch, and
        // any constant not listed leaves the current image unchanged.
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
