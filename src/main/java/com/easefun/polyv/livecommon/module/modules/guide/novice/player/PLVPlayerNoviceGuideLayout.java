/*
 * Decides whether to show the brightness-and-volume guide from the stored first-time flag, and
 * records the flag once the user confirms. showBrightnessAndVolume reads PLVNoviceGuideMMKV and
 * sets both this layout and the child panel to visible or gone. The child's confirm, wired in
 * initEvent during construction, hides the panel, saves the key as seen and notifies the listener.
 * Both paths use the one guide key from PLVNoviceGuideOption, so the flag saved here is what later
 * calls read.
 */
package com.easefun.polyv.livecommon.module.modules.guide.novice.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.guide.novice.PLVNoviceGuideMMKV;
import com.easefun.polyv.livecommon.module.modules.guide.novice.model.config.PLVNoviceGuideOption;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVPlayerNoviceGuideLayout extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder holder = getHolder();

    private OnViewActionListener onViewActionListener;

    public PLVPlayerNoviceGuideLayout(Context context) {
        this(context, null);
    }

    public PLVPlayerNoviceGuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVPlayerNoviceGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plv_player_novice_guide_layout, this);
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
                .f(R.id.plv_player_brightness_volume_view, PLVPlayerBrightnessAndVolumeNoviceGuideView.class)
                .setOnViewActionListener(new PLVPlayerBrightnessAndVolumeNoviceGuideView.OnViewActionListener() {
                    @Override
                    public void onConfirm() {
                        //关闭界面
                        getHolder().$(R.id.plv_player_brightness_volume_view)
                                .visible(false);
                        //存储已使用
                        PLVNoviceGuideMMKV.saveConfirm(PLVNoviceGuideOption.Player.BrightnessAndVolume);
                        // The key is reported first and noFirst second, so a parent that hides
                        // itself on noFirst is also hidden after a confirm. This layout's own
                        // visibility is left as it is; only the panel is hidden.
                        if (onViewActionListener != null) {
                            onViewActionListener.onConfirm(PLVNoviceGuideOption.Player.BrightnessAndVolume);
                            onViewActionListener.noFirst();
                        }
                    }
                });
    }

    @Override
    public void initData() {

    }

    public void showBrightnessAndVolume() {
        if (onViewActionListener != null) {
            // onShow fires before the flag is read, so a listener that shows itself here is shown
            // even when the guide turns out to be already seen.
            onViewActionListener.onShow(PLVNoviceGuideOption.Player.BrightnessAndVolume);
        }
        // With nothing stored under the key, the default true applies and the first call shows
        // both views. Once a confirm has written false, a later call sets both views to gone and
        // calls noFirst.
        boolean isFirst = PLVNoviceGuideMMKV.isFirst(PLVNoviceGuideOption.Player.BrightnessAndVolume);
        setVisibility(isFirst ? VISIBLE : GONE);
        getHolder().$(R.id.plv_player_brightness_volume_view)
                .visible(isFirst);
        if (onViewActionListener != null && !isFirst) {
            onViewActionListener.noFirst();
        }
    }


    /**
     * Only one listener is kept; with null, visibility still updates but nothing is notified.
     */
    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener {
        void noFirst();

        void onShow(String key);

        void onConfirm(String key);
    }
}
