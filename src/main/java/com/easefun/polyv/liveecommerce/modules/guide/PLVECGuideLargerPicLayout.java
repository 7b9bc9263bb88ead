/*
 * Shows the large-cover guide: the channel's big splash image fills the background, and an enter
 * button sits on top of it. Each constructor chains into the three-argument one, which stores the
 * holder and then runs init: initLayout, initEvent, initData. A tap on tv_enter is passed to the
 * OnViewActionListener, and updateViewWithData fills the cover and then refreshes the button.
 */
package com.easefun.polyv.liveecommerce.modules.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.easefun.polyv.liveecommerce.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

public class PLVECGuideLargerPicLayout extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    //<editor-fold defaultstate="collapsed" desc="变量">
    private WidgetHolder holder;
    /**
     * Until a listener is set, enter taps are ignored.
     */
    private OnViewActionListener onViewActionListener;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造器">

    public PLVECGuideLargerPicLayout(@NonNull Context context) {
        this(context, null);
    }

    public PLVECGuideLargerPicLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECGuideLargerPicLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so that the getHolder calls in initEvent and later pass the cached
        // holder.
        this.holder = getHolder();
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IView">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plvec_guide_larger_pic_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        // Routes tv_enter clicks to onClick of this view.
        getHolder().$(R.id.tv_enter)
                .listener(this);
    }

    @Override
    public void initData() {

    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="点击事件">
    @Override
    public void onClick(View v) {
        int i = v.getId();
        // tv_enter is the only handled id; a tap does nothing while no listener is set.
        if (i == R.id.tv_enter) {
            if (onViewActionListener != null) {
                onViewActionListener.onEnter();
            }

        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="辅助方法">
    public void updateViewWithData(CLLiveDetailInfo cLLiveDetailInfo) {
        // The image is set through the holder first; Glide then loads the same URL into
        // iv_cover_bg and shows plv_default_larger_layout if the load fails.
        String bigSplashImg = cLLiveDetailInfo.getBigSplashImg();
        getHolder().$(R.id.iv_cover_bg)
                .image(bigSplashImg);
        Glide.with(getContext()).load(bigSplashImg)
                .error(R.drawable.plv_default_larger_layout)
                .into(getHolder().f(R.id.iv_cover_bg, ImageView.class));
        // After the cover is set, the enter button is refreshed as well.
        updateViewWithLiveStatus(cLLiveDetailInfo);
    }

    public void updateViewWithLiveStatus(CLLiveDetailInfo cLLiveDetailInfo) {
        // The detail argument is not read; the button always gets the enter text and is made
        // visible.
        getHolder().$(R.id.tv_enter).text(R.string.plvec_enter_liveroom).visible(true);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="监听事件">
    public interface OnViewActionListener {
        void onEnter();
    }

    public void setOnViewActionListener(OnViewActionListener l) {
        this.onViewActionListener = l;
    }
    //</editor-fold>
}
