/*
 * Shows the normal guide: a 16:9 cover image, an intro section, the host, the guest list and an
 * enter button. Each constructor chains into the three-argument one, which stores the holder and
 * runs init, so initLayout finds the child widgets and sizes the cover before initEvent wires the
 * button. updateViewWithData shows or hides each section based on the detail, passes it its data
 * and then refreshes the button; a tap on tv_enter goes to the OnViewActionListener.
 */
package com.easefun.polyv.liveecommerce.modules.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;
import com.easefun.polyv.liveecommerce.R;
import com.easefun.polyv.liveecommerce.modules.guide.widget.PLVECLiveGuestsLayout;
import com.easefun.polyv.liveecommerce.modules.guide.widget.PLVECLiveIntroView;
import com.easefun.polyv.liveecommerce.modules.guide.widget.PLVECLiveTeacherView;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

public class PLVECGuideNormalLayout extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    //<editor-fold defaultstate="collapsed" desc="变量">
    private WidgetHolder holder;
    /**
     * Until a listener is set, enter taps are ignored.
     */
    private OnViewActionListener onViewActionListener;
    /**
     * The three child widgets are looked up in initLayout, so they are ready once the constructor
     * returns.
     */
    private PLVECLiveTeacherView teacherView;
    private PLVECLiveGuestsLayout guestsLayout;
    private PLVECLiveIntroView introView;
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="构造器">
    public PLVECGuideNormalLayout(@NonNull Context context) {
        this(context, null);
    }

    public PLVECGuideNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVECGuideNormalLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init so that the getHolder calls in initLayout and initEvent pass the
        // cached holder.
        this.holder = getHolder();
        init(attrs);
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="IView">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.plvec_guide_normal_layout, this);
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
        teacherView = findViewById(R.id.plvec_teacher_view);
        guestsLayout = findViewById(R.id.plvec_guests_layout);
        introView = findViewById(R.id.plvec_live_intro_view);
        // The cover keeps a 16:9 ratio to the screen width: for a 1080px wide screen the height is
        // 1080 × 9 / 16 = 607.5px.
        getHolder().$(R.id.iv_cover_bg).heightPx(ResUtils.getScreenWidth() * 9f / 16f);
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
        String splashImg = cLLiveDetailInfo.getSplashImg();
        // The splash image is loaded without disk caching, and plv_default_video_cover is used
        // both as the placeholder and as the error image.
        PLVImageLoader.getInstance().loadImageNoDiskCache(getContext(), splashImg,
                R.drawable.plv_default_video_cover, R.drawable.plv_default_video_cover,
                getHolder().f(R.id.iv_cover_bg, ImageView.class));
        // TextUtils.isEmpty hides the intro for both a null and an empty description.
        introView.setVisibility(TextUtils.isEmpty(cLLiveDetailInfo.desc) ? View.GONE : VISIBLE);
        // The host and guest sections are shown only when their data is non-null; an empty guest
        // list still counts as present.
        teacherView.setVisibility(cLLiveDetailInfo.publisherInfo != null ? View.VISIBLE : View.GONE);
        guestsLayout.setVisibility(cLLiveDetailInfo.guestList != null ? View.VISIBLE : View.GONE);
        // Each child is updated even when hidden, so it can be passed a null description, host or
        // guest list.
        introView.updateViewWithData(cLLiveDetailInfo.desc);
        teacherView.updateViewWithData(cLLiveDetailInfo.publisherInfo);
        guestsLayout.updateViewWithData(cLLiveDetailInfo.guestList);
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
