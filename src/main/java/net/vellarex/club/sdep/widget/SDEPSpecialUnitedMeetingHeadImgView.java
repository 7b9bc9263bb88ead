/*
 * Fills the header of a united-meeting special: title, subtitle, introduction and the main
 * background image, laid out differently for each color style. bindView records the style and
 * calls setUI. setUI reads the style colors, then picks one of five branches, "red", "green",
 * "orange", "blue" or any other value. Each branch sets the image aspect ratio, the title and
 * subtitle margins and sizes, and the activity badge image and size. It also pushes the
 * introduction down by a margin that scales with screen width.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;

public class SDEPSpecialUnitedMeetingHeadImgView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<SDEPSpecialDetailInfo, CommonHolder> {
    private WidgetHolder mHolder;
    /**
     * The bound special's color style, assigned in bindView before setUI reads it.
     */
    private String mStyle;

    public SDEPSpecialUnitedMeetingHeadImgView(@NonNull Context context) {
        this(context, null);
    }

    public SDEPSpecialUnitedMeetingHeadImgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPSpecialUnitedMeetingHeadImgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_special_united_meeting_head_img, this);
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

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, SDEPSpecialDetailInfo item) {
        // mStyle must be assigned before setUI, which reads it for both the style colors and the
        // branch choice.
        mStyle = item.getSpecialStyle();
        setUI(item);
    }

    private void setUI(SDEPSpecialDetailInfo item) {
        SDEPSpecialStyleInfo styleInfo = SDEPSpecialUIUtils.getStyleInfo(mStyle);
        getHolder().$(R.id.tv_special_title)
                .textColorRes(styleInfo.getUnitedMeetingNameColor())
                .text(item.getTitle());
        getHolder().$(R.id.tv_special_remark)
                .textColorRes(styleInfo.getUnitedMeetingRemarkColor())
                .text(item.getSubtitle());
        getHolder().$(R.id.tv_introduce)
                .text(item.getProjectIntroduction());
        // The image's ConstraintLayout params are fetched once and changed in place by whichever
        // branch runs, which sets the ratio as width:height.
        ConstraintLayout.LayoutParams ivParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_img).getLayoutParams();
        getHolder().$(R.id.iv_img)
                .image(item.getStyle().getMainBgUrl());
        // Multiplying before dividing keeps integer precision, e.g. a screen width of 1080 gives
        // 1080 * 350 / 375 = 1008.
        getHolder().$(R.id.v_introduce_bg)
                .widthDp((ResUtils.getScreenWidth() * 350)/375);
        // The red and green branches use a short badge (114 by 30dp) with no side margin and do
        // not touch the badge background view. The other branches use a tall 64 by 127dp badge
        // with a 13dp left margin and show a colored background behind it.
        if ("red".equals(mStyle)) {
            ivParams.dimensionRatio = "375:324";
            getHolder().$(R.id.tv_special_title).marginTopDp(125).textSize(32);
            getHolder().$(R.id.tv_special_remark).marginTopDp(3).paddingDp(0f).textSize(16);
            ConstraintLayout.LayoutParams ivActivityParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_activity).getLayoutParams();
            // 0 is ConstraintLayout's parent id, so the badge's end edge is constrained to the
            // parent's end.
            ivActivityParams.endToEnd = 0;
            getHolder().$(R.id.iv_activity)
                    .image(R.drawable.sdep_ic_special_activity_pink)
                    .heightDp(30)
                    .widthDp(114)
                    .marginTopDp(23)
                    .marginBottomDp(16)
                    .marginLeftDp(0);
            // The introduction's top margin scales with screen width and drops its fraction, e.g.
            // 1080 * 323 / 375 = 930.24, which becomes 930.
            getHolder().$(R.id.tv_introduce)
                    .marginTopDp((ResUtils.getScreenWidth() * 323)/375);
        } else if ("green".equals(mStyle)) {
            ivParams.dimensionRatio = "375:508";
            getHolder().$(R.id.tv_special_title).marginTopDp(126).textSize(32);
            getHolder().$(R.id.tv_special_remark).marginTopDp(0).paddingDp(0f).textSize(16);
            ConstraintLayout.LayoutParams ivActivityParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.iv_activity).getLayoutParams();
            ivActivityParams.endToEnd = 0;
            getHolder().$(R.id.iv_activity)
                    .image(R.drawable.sdep_ic_special_activity_green)
                    .heightDp(30)
                    .widthDp(114)
                    .marginTopDp(23)
                    .marginBottomDp(16)
                    .marginLeftDp(0);
            getHolder().$(R.id.tv_introduce)
                    .marginTopDp((ResUtils.getScreenWidth() * 362)/375);
        } else if ("orange".equals(mStyle)) {
            ivParams.dimensionRatio = "375:461";
            getHolder().$(R.id.tv_special_title).marginTopDp(100).textSize(32);
            // Only the orange style gives the subtitle padding (8 by 6) and a 12-sized text, while
            // the others clear its padding.
            getHolder().$(R.id.tv_special_remark).marginTopDp(5).paddingDp(8f, 6f).textSize(12);
            getHolder().$(R.id.iv_activity)
                    .image(R.drawable.sdep_ic_special_activity_orange)
                    .heightDp(127)
                    .widthDp(64)
                    .marginTopDp(12)
                    .marginBottomDp(0)
                    .marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg)
                    .bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_orange_bg)
                    .visible(true);
            getHolder().$(R.id.tv_introduce)
                    .marginTopDp((ResUtils.getScreenWidth() * 366)/375);
        } else if ("blue".equals(mStyle)) {
            // Blue has the tallest image ratio and the largest title (40). Both title and subtitle
            // get their end edges constrained to the parent.
            ivParams.dimensionRatio = "375:613";
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getHolder().f(R.id.tv_special_title).getLayoutParams();
            params.endToEnd = 0;
            ConstraintLayout.LayoutParams remarkParams = (ConstraintLayout.LayoutParams) getHolder().f(R.id.tv_special_remark).getLayoutParams();
            params.endToEnd = 0;
            remarkParams.endToEnd = 0;
            getHolder().$(R.id.tv_special_title).marginTopDp(122).textSize(40);
            getHolder().$(R.id.tv_special_remark).marginTopDp(15).paddingDp(0f).textSize(16);
            getHolder().$(R.id.iv_activity)
                    .image(R.drawable.sdep_ic_special_activity_blue)
                    .heightDp(127)
                    .widthDp(64)
                    .marginTopDp(12)
                    .marginBottomDp(0)
                    .marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg)
                    .bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_blue_bg)
                    .visible(true);
            getHolder().$(R.id.tv_introduce)
                    .marginTopDp((ResUtils.getScreenWidth() * 480)/375);
        } else {
            ivParams.dimensionRatio = "375:518";
            getHolder().$(R.id.tv_special_title).marginTopDp(113).textSize(30);
            getHolder().$(R.id.tv_special_remark).marginTopDp(1).paddingDp(0f).textSize(14);
            getHolder().$(R.id.iv_activity)
                    .image(R.drawable.sdep_ic_special_activity_default)
                    .heightDp(127)
                    .widthDp(64)
                    .marginTopDp(12)
                    .marginBottomDp(0)
                    .marginLeftDp(13);
            getHolder().$(R.id.v_activity_bg)
                    .bgRes(R.drawable.sdep_shape_special_united_meeting_activity_top_default_bg)
                    .visible(true);
            getHolder().$(R.id.tv_introduce)
                    .marginTopDp((ResUtils.getScreenWidth() * 326)/375);
        }
    }
}
