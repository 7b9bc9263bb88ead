/*
 * Restyles child views, found by id through a WidgetHolder, from a ThemeInfo: the author row,
 * follow button, moment title and description, label, and the share, comment and praise row.
 * updateTheme multiplies fixed dp margins, sizes and text sizes by one of three scale factors,
 * applies theme colors and icons, re-anchors one text view depending on visibility, and finally
 * requests a layout pass. Construction runs init, whose three hooks are empty.
 */
package net.vellarex.club.test.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.basetheme.listener.ITheme;
import net.kd.baseview.IView;
import net.kd.modeltheme.bean.ThemeInfo;
import net.vellarex.club.test.R;

public class ThemeTestView extends FrameLayout implements IView<WidgetHolder>, ITheme<ThemeInfo> {

    /**
     * Initialized after the FrameLayout constructor returns, while mHolder itself is still null,
     * so this first getHolder call passes null to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public ThemeTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ThemeTestView(Context context) {
        this(context, null);
    }

    public ThemeTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.test_widget_theme, this);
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
    public ThemeTestView updateTheme(ThemeInfo info) {
        LogUtils.d(this, "name="+info.name);
        LogUtils.d(this, "scale1="+info.scale1);
        LogUtils.d(this, "scale2="+info.scale2);
        LogUtils.d(this, "scale3="+info.scale3);
        // scale1 drives the author text sizes, scale2 most button, text and icon sizes, and scale3
        // only the author row's top margin.
        double autoScale = info.scale1;
        double manualScale = info.scale2;
        double drawableScale = info.scale3;
        /*作者信息*/
        getHolder().$(R.id.rl_author_info).marginTopDp(16.0 * drawableScale);
        getHolder().$(R.id.tv_author_nickname).textSize(15.0 * autoScale);
        getHolder().$(R.id.tv_author_desc).textSize(12.0 * autoScale);

        /*关注按钮*/
        getHolder().$(R.id.ll_follow).sizeDp((float) (53.0 * manualScale), 24.0 * manualScale);

        getHolder().$(R.id.rsiv_follow_add).sizeDp(9.0 * manualScale, 9.0 * manualScale);
        getHolder().$(R.id.rsiv_follow_add).image(info.icon2);

        getHolder().$(R.id.tv_follow).textSize(13.0 * manualScale);
        getHolder().$(R.id.tv_follow).textColor(info.color1);
        // The follow text and its 0.5dp outline both use color1, so they change together.
        getHolder().$(R.id.ll_follow).shapeStrokeDp(0.5, info.color1);

        /*动态标题*/
        getHolder().$(R.id.tv_moment_title).textSize(17 * manualScale);
        getHolder().$(R.id.tv_moment_title).maxLines(info.maxLines1);
        /*动态描述*/
        getHolder().$(R.id.tv_moment_desc).textSize(15 * manualScale);
        getHolder().$(R.id.tv_moment_desc).visible(info.visible1);
        getHolder().$(R.id.tv_moment_total_content).textSize(15 * manualScale);
        getHolder().$(R.id.tv_moment_total_content).textColor(info.color1);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getHolder().$(R.id.tv_moment_total_content).params(RelativeLayout.LayoutParams.class);
        // When the description is hidden, the total-content view aligns its bottom with the title
        // instead, so it is never anchored to a hidden view.
        int resId = info.visible1 ? R.id.tv_moment_desc : R.id.tv_moment_title;
        params.addRule(RelativeLayout.ALIGN_BOTTOM, resId);

        getHolder().$(R.id.tv_lable).sizeDp(68.0 * manualScale, 24.0 * manualScale);
        getHolder().$(R.id.tv_lable).textSize(12.0 * manualScale);
        getHolder().$(R.id.tv_lable).textColorRes(info.color1);
        getHolder().$(R.id.tv_lable).shapeSolid(info.color2);

        getHolder().$(R.id.tv_moment_time).textSize(12.0 * manualScale);
        getHolder().$(R.id.tv_share).textSize(12.0 * manualScale);
        getHolder().$(R.id.tv_comment).textSize(12.0 * manualScale);
        getHolder().$(R.id.tv_praise).textSize(12.0 * manualScale);

        getHolder().$(R.id.iv_share).sizeDp(18.0 * manualScale, 18.0 * manualScale);
        getHolder().$(R.id.iv_comment).sizeDp(18.0 * manualScale, 18.0 * manualScale);
        getHolder().$(R.id.rsiv_praise).sizeDp(18.0 * manualScale, 18.0 * manualScale);
        getHolder().$(R.id.rsiv_praise).image(info.doneIcon1);

        // Needed so the changed sizes, margins and the alignment rule added to the existing layout
        // params take effect.
        requestLayout();
        return this;
    }
}
