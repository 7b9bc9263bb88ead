/*
 * Header image block for the grouped meeting page: after inflating its layout, it loads four
 * images from fixed remote addresses into the background, second background, introduction and
 * activity image views. All image work happens once, in initLayout during construction; bindView
 * ignores its arguments, so rebinding with a different string never changes the images. The
 * address constants at the bottom are the only data source.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.sdep.R;

/**
 * Description: 一组一会头图
 */
public class SDEPUnitedMeetingHeadImgView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<String, CommonHolder> {
    /**
     * Assigned in the constructor from getHolder() and passed back to the holder helper on each
     * later call.
     */
    private WidgetHolder mHolder;

    public SDEPUnitedMeetingHeadImgView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPUnitedMeetingHeadImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPUnitedMeetingHeadImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_united_meeting_head_img, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Each image view gets its own constant; the image load is started here during
        // construction, before the view is attached to any list.
        getHolder().$(R.id.iv_img).image(Bg);
        getHolder().$(R.id.iv_img_2).image(Bg2);
        getHolder().$(R.id.iv_introduction).image(Project_Introduction);
        getHolder().$(R.id.iv_activity).image(Activity);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * Left empty; the bound string, position and holder are not read.
     */
    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View rootView, int position, String itemData) {

    }

    /**
     * Fixed addresses read only by initLayout; a change here affects every instance, since none
     * depends on bound data.
     */
    private static final String Bg = "https://cdn.example/app/sdep/sdep_one_group_one_meet_bg_1.png";
    private static final String Bg2 = "https://cdn.example/app/sdep/sdep_one_group_one_meet_bg_2.png";
    private static final String Activity = "https://cdn.example/app/sdep/official_account_ic_excellent_activity.png";
    private static final String Project_Introduction = "https://cdn.example/test/sedp/2024/03/29/e858d88b152c4c85b456c4d5fd8f9ab1.png";
}
