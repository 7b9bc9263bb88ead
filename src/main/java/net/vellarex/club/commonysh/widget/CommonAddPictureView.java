/*
 * Sizes the add-picture cell as a square so that three fit across the screen. The constructor runs
 * init, which calls initLayout, initData and initEvent in that order, and only initData has work
 * to do. It reads the screen width once, when the view is built, and sets the width and height of
 * the cell view R.id.cl through the widget holder.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

public class CommonAddPictureView extends RelativeLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder = getHolder();

    public CommonAddPictureView(@NonNull Context context) {
        this(context, null);
    }

    public CommonAddPictureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonAddPictureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, mHolder included, run after super returns and before this call, so
        // init already has the holder. The attrs value is passed in as init's data, but init never
        // reads it.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.common_widget_add_picture, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        // three square cells per row
        int size = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(16 + 16 + 20)) / 3;
        // The size is the screen width minus 52dp, split three ways with integer division. On a
        // 1080px-wide screen at density 3, 52dp is 156px, so (1080 - 156) / 3 = 308px for both
        // sides. A remainder is dropped, so 925 would also give 308.
        getHolder().$(R.id.cl)
                .widthPx(size)
                .heightPx(size);
    }

    @Override
    public void initEvent() {

    }
}
