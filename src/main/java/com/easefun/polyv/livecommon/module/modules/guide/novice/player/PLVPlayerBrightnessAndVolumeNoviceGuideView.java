/*
 * Displays the brightness-and-volume guide panel and reports a tap on its tv_i_know control to one
 * optional listener. The constructor chain runs init, whose initEvent registers this view as that
 * control's click handler; initLayout and initData do nothing. On confirm the view neither hides
 * itself nor records anything, and leaves both to whoever listens.
 */
package com.easefun.polyv.livecommon.module.modules.guide.novice.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVPlayerBrightnessAndVolumeNoviceGuideView extends FrameLayout implements IView<WidgetHolder>,
        View.OnClickListener {

    /**
     * Filled by getHolder during field initialization, before the constructor body runs init and
     * wires the click.
     */
    private WidgetHolder holder = getHolder();

    private OnViewActionListener onViewActionListener;

    public PLVPlayerBrightnessAndVolumeNoviceGuideView(Context context) {
        this(context, null);
    }

    public PLVPlayerBrightnessAndVolumeNoviceGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVPlayerBrightnessAndVolumeNoviceGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plv_player_brightness_and_volume_novice_guide_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder()
                .$(R.id.tv_i_know)
                .listener(this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void onClick(View v) {
        // The id check means any other view sharing this handler is ignored rather than counted as
        // a confirm.
        if (v.getId() == R.id.tv_i_know) {
            if (onViewActionListener != null) {
                onViewActionListener.onConfirm();
            }
        }
    }

    /**
     * A later call replaces the earlier listener; passing null stops confirm reports.
     */
    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener {
        void onConfirm();
    }
}
