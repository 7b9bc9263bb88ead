/*
 * Guide view for a live room that shows a large splash image and an enter button. A caller passes
 * live detail data to updateViewWithData, which loads the big splash image and then sets the
 * button through updateViewWithLiveStatus. A tap on the button is forwarded to the
 * OnViewActionListener given to setOnViewActionListener.
 */
package com.easefun.polyv.livecloudclass.modules.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.easefun.polyv.livecloudclass.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

public class PLVLCGuideLargerPicLayout extends FrameLayout implements
        IView<WidgetHolder>,
        View.OnClickListener {
    /**
     * Field initializers run after super() and before the three-argument constructor calls
     * init(attrs), so this assignment happens before any init step calls getHolder().
     */
    private WidgetHolder holder = getHolder();
    private OnViewActionListener onViewActionListener;


    public PLVLCGuideLargerPicLayout(Context context) {
        this(context, null);
    }

    public PLVLCGuideLargerPicLayout(Context context, AttributeSet attrs) {
        // Both shorter constructors end in the three-argument one, which is the only place init
        // runs; -1 is passed as defStyleAttr.
        this(context, attrs, -1);
    }

    public PLVLCGuideLargerPicLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvlc_guide_larger_pic_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();

    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_enter).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Only the enter button is wired to this listener; with no OnViewActionListener set, the
        // tap does nothing.
        if(v.getId() == R.id.tv_enter){
            if(onViewActionListener != null) {
                onViewActionListener.onEnter();
            }
        }
    }

    public void updateViewWithData(CLLiveDetailInfo clLiveDetailInfo) {
        // clLiveDetailInfo must not be null. The big splash URL is used here, while the normal
        // guide layout uses the regular splash image.
        String cover = clLiveDetailInfo.getBigSplashImg();
        getHolder().$(R.id.iv_cover_bg).image(cover);
        // If loading the cover fails, Glide shows the default larger-layout drawable instead.
        Glide.with(getContext()).load(cover).error(R.drawable.plv_default_larger_layout).into(getHolder().f(R.id.iv_cover_bg, ImageView.class));
        updateViewWithLiveStatus(clLiveDetailInfo);
    }

    public void updateViewWithLiveStatus(CLLiveDetailInfo clLiveDetailInfo) {
        // The label is the enter-liveroom string whatever the argument holds, and the button is
        // made visible on each call.
        int resId = R.string.plvlc_enter_liveroom;
        getHolder().$(R.id.tv_enter).text(resId).visible(true);
    }

    public void setOnViewActionListener(OnViewActionListener onViewActionListener) {
        this.onViewActionListener = onViewActionListener;
    }

    public interface OnViewActionListener{
        void onEnter();
    }
}
