/*
 * Hosts the player guide child, mirrors its state in this layout's own visibility and passes
 * confirmed keys up to an optional outer listener. The wiring happens in initLayout during
 * construction: the child's onShow makes this layout visible, and its noFirst hides it. The child
 * calls onShow before checking whether the guide was already seen. On a repeat visit this layout
 * is therefore shown and then hidden again through noFirst.
 */
package com.easefun.polyv.livecommon.module.modules.guide.novice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.guide.novice.player.PLVPlayerNoviceGuideLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVNoviceGuideLayout extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder holder = getHolder();
    private OnViewActionListener onViewActionListener;

    public PLVNoviceGuideLayout(Context context) {
        this(context, null);
    }

    public PLVNoviceGuideLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVNoviceGuideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plv_novice_guide_layout, this);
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
    public void initEvent() {

    }

    @Override
    public void initLayout() {
        // The child keeps only one listener, so another setOnViewActionListener call on
        // getPlayer() would replace this bridge and stop the visibility syncing.
        getPlayer()
                .setOnViewActionListener(new PLVPlayerNoviceGuideLayout.OnViewActionListener() {
                    @Override
                    public void onShow(String key) {
                        setVisibility(VISIBLE);
                    }

                    @Override
                    public void onConfirm(String key) {
                        // The outer listener is optional; with none set, a confirm only reaches
                        // the child's own saving and hiding.
                        if (onViewActionListener != null) {
                            onViewActionListener.onConfirm(key);
                        }
                    }

                    @Override
                    public void noFirst() {
                        setVisibility(GONE);
                    }
                });
    }

    @Override
    public void initData() {

    }

    /**
     * Resolves the child through the holder by id on every call rather than caching it in a field.
     */
    public PLVPlayerNoviceGuideLayout getPlayer() {
        return getHolder().f(R.id.plv_player_layout, PLVPlayerNoviceGuideLayout.class);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    /**
     * Receives the key of each guide the user confirms.
     */
    public interface OnViewActionListener {
        void onConfirm(String key);
    }
}
