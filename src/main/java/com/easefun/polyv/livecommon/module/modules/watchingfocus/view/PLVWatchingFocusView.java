/*
 * A single watching-focus tile with an image and a line of text, used as a child of the focus
 * list. updateViewWithData binds an entry and keeps it for getData. The two orientation methods
 * only resize the root, image and text, so callers apply data and sizing as separate calls.
 */
package com.easefun.polyv.livecommon.module.modules.watchingfocus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.watchingfocus.model.PLVWatchingFocusBean;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

/**
 * 包名: com.easefun.polyv.livecommon.module.modules.watchingfocus.view;
 */
public class PLVWatchingFocusView extends FrameLayout
        implements IView<WidgetHolder> {

    /**
     * Converted from 100 dp once, when the class is initialised.
     */
    public static final int Height = (int) ResUtils.dpToPx(100);

    private WidgetHolder holder = getHolder();
    private PLVWatchingFocusBean focusBean;

    private ImageView imageIv;
    private TextView textTv;

    public PLVWatchingFocusView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public PLVWatchingFocusView(Context context) {
        this(context, null);
    }

    public PLVWatchingFocusView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plv_watching_focus_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The portrait-named ids are the only image and text views looked up, and both orientation
        // methods resize these same views.
        imageIv = getHolder().f(R.id.iv_image_portrait, ImageView.class);
        textTv = getHolder().f(R.id.tv_text_portrait, TextView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public PLVWatchingFocusBean getData() {
        return focusBean;
    }

    public void updateViewWithData(PLVWatchingFocusBean focusBean) {
        this.focusBean = focusBean;
        // Throws if focusBean is null, since its fields are dereferenced after the assignment
        // above. The image loads asynchronously through Glide into imageIv.
        Glide.with(getContext()).load(focusBean.image).into(imageIv);
        textTv.setText(focusBean.text);
    }

    public void updateViewWithChangedPortrait() {
        // Portrait uses a 90 dp row, a 96 dp image and text size 14.
        getHolder().$(R.id.ll_root).heightDp(90);
        getHolder().$(R.id.iv_image_portrait)
                .widthDp(96);
        getHolder().$(R.id.tv_text_portrait).textSize(14);
    }

    public void updateViewWithChangedLandscape() {
        // Landscape shrinks the same views to a 78 dp row, a 74.67 dp image and text size 12.
        getHolder().$(R.id.ll_root).heightDp(78);
        getHolder().$(R.id.iv_image_portrait)
                .widthDp(74.67);
        getHolder().$(R.id.tv_text_portrait).textSize(12);
    }

}
