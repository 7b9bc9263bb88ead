/*
 * Guide view for a live room with a 16:9 cover image, a description block, a teacher block, a
 * guest list and an enter button. initLayout runs from the constructor, looks up the three child
 * views and sizes the cover. updateViewWithData then loads the splash image, hides blocks whose
 * data is missing, pushes the data into each child and sets the button label. Taps on the enter
 * button go to the OnViewActionListener.
 */
package com.easefun.polyv.livecloudclass.modules.guide;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyv.livecloudclass.R;
import com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget.PLVLCLiveGuestsLayout;
import com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget.PLVLCLiveIntroView;
import com.easefun.polyv.livecloudclass.modules.pagemenu.desc.widget.PLVLCLiveTeacherView;
import com.easefun.polyv.livecommon.module.utils.imageloader.PLVImageLoader;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.polyvlivemodel.bean.CLLiveDetailInfo;

public class PLVLCGuideNormalLayout extends FrameLayout implements
        IView<WidgetHolder>,
        View.OnClickListener {
    /**
     * Field initializers run after super() and before init(attrs), so this assignment happens
     * before initLayout and initEvent call getHolder().
     */
    private WidgetHolder holder = getHolder();

    private PLVLCLiveTeacherView teacherView;
    private PLVLCLiveGuestsLayout guestsLayout;
    private PLVLCLiveIntroView introView;
    private OnViewActionListener onViewActionListener;


    public PLVLCGuideNormalLayout(Context context) {
        this(context, null);
    }

    public PLVLCGuideNormalLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVLCGuideNormalLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.plvlc_guide_normal_layout, this);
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
        // The child views are kept in fields so updateViewWithData can toggle their visibility and
        // pass them data; these lookups run during construction, before any update call.
        teacherView = findViewById(R.id.plvlc_teacher_view);
        guestsLayout = findViewById(R.id.plvlc_guests_layout);
        introView = findViewById(R.id.plvlc_live_intro_view);
        // The cover height is the screen width times 9/16, which gives a 16:9 box; on a screen
        // 1080 px wide that is 607.5 px.
        getHolder().$(R.id.iv_cover_bg).heightPx(ResUtils.getScreenWidth() * (9f / 16f));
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
        if(v.getId() == R.id.tv_enter){
            // A tap with no listener set is ignored.
            if(onViewActionListener != null) {
                onViewActionListener.onEnter();
            }
        }
    }

    public void updateViewWithData(CLLiveDetailInfo clLiveDetailInfo) {
        String cover = clLiveDetailInfo.getSplashImg();
        // The splash image is loaded without disk cache, and the same default cover drawable is
        // passed for both drawable slots.
        PLVImageLoader.getInstance().loadImageNoDiskCache(getContext(),
                cover,
                R.drawable.plv_default_video_cover,
                R.drawable.plv_default_video_cover,
                getHolder().f(R.id.iv_cover_bg, ImageView.class));
        // Each block is hidden when its data is absent. The description hides on null or empty
        // text, the teacher block on a null publisherInfo, and the guest block only on a null
        // list, so an empty list keeps the guest block visible.
        introView.setVisibility(TextUtils.isEmpty(clLiveDetailInfo.desc) ? View.GONE : View.VISIBLE);
        teacherView.setVisibility(clLiveDetailInfo.publisherInfo == null ? View.GONE : View.VISIBLE);
        guestsLayout.setVisibility(clLiveDetailInfo.guestList == null ? View.GONE : View.VISIBLE);
        // The children are updated even when hidden, so each receives whatever value was present,
        // including null.
        introView.updateViewWithData(clLiveDetailInfo.desc);
        teacherView.updateViewWithData(clLiveDetailInfo.publisherInfo);
        guestsLayout.updateViewWithData(clLiveDetailInfo.guestList);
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
