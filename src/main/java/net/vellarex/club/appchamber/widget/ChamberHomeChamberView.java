/*
 * Draws the chamber header bar with logo, follow state, name with a switch arrow, and share, and
 * passes taps to an OnChamberHomeChamberListener. Setters return this so calls can be chained. The
 * colors and share icon are captured from the inflated layout after the first post.
 * switchToWhiteTheme and switchToOriTheme then flip between fixed white-theme resources and those
 * captured values, with isOriTheme preventing repeat switches. The layout info must be given
 * through setChamberHomeLayoutInfo before setSwitch or updateViewByChamberHomeLayoutInfo can use
 * it.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ColorUtils;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberHomeChamberListener;
import net.vellarex.club.appchamber.utils.ChamberSkinUtils;
import net.vellarex.commonchamber.bean.ChamberHomeLayoutInfo;

public class ChamberHomeChamberView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * This holds the name's original text color, restored by switchToOriTheme and replaced by the
     * head color from the layout info.
     */
    private int mTitleTextColor;
    /**
     * This holds the share text's original color, reused for both the share text and the split
     * line when the original theme is restored.
     */
    private int mOtherTextColor;
    /**
     * It stays null until the posted capture in initLayout runs, and switchToOriTheme does nothing
     * while it is null.
     */
    private Drawable mShareIconDrawable;
    private boolean isOriTheme = true;  //默认是原色主题
    private OnChamberHomeChamberListener mListener;
    private ChamberHomeLayoutInfo.ContentBean mLayoutContentInfo;

    public ChamberHomeChamberView(Context context) {
        this(context,null);
    }

    public ChamberHomeChamberView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ChamberHomeChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_chamber,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The read is posted so it runs later on the UI thread, after construction, and takes the
        // colors and drawable as the inflated views hold them.
        post(new Runnable() {
            @Override
            public void run() {
                mTitleTextColor = getHolder().f(R.id.tv_name, TextView.class).getCurrentTextColor();
                mOtherTextColor = getHolder().f(R.id.tv_share, TextView.class).getCurrentTextColor();
                mShareIconDrawable = getHolder().f(R.id.iv_share, ImageView.class).getDrawable();
            }
        });
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_logo).listener(this);
        getHolder().$(R.id.tv_follow).listener(this);
        getHolder().$(R.id.iv_follow).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.iv_switch).listener(this);
        getHolder().$(R.id.iv_share).listener(this);
        getHolder().$(R.id.tv_share).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Taps fall into three groups (logo or follow, name or arrow, share icon or text), each
        // sent to one listener method; with no listener set, taps are ignored.
        if (R.id.iv_logo == id ||
                R.id.tv_follow == id ||
                R.id.iv_follow == id) {
            if (mListener != null) mListener.onFollow();
        } else if (R.id.tv_name == id ||
                R.id.iv_switch == id) {
            if (mListener != null) mListener.onSwitch();
        } else if (R.id.iv_share == id ||
        R.id.tv_share == id) {
            if (mListener != null) mListener.onShare();
        }
    }

    public ChamberHomeChamberView setImage(Object u) {
        // A null image source falls back to the first default chamber head.
        if (u == null) u = R.drawable.common_ic_chamber_default_head_1;
        getHolder().$(R.id.iv_logo).image(u);
        return this;
    }

    /**
     * @param isFollow 是否关注
     */
    public ChamberHomeChamberView setFollow(boolean isFollow) {
        // Exactly one follow view is shown: the follow text when not followed, the followed icon
        // when followed.
        getHolder().$(R.id.tv_follow).visible(!isFollow);
        getHolder().$(R.id.iv_follow).visible(isFollow);
        return this;
    }

    public ChamberHomeChamberView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    /**
     * 设置是否显示上下箭头
     * @param visibility 是否显示
     * @return 调用链
     */
    public ChamberHomeChamberView showSwitch(boolean visibility) {
        getHolder().$(R.id.iv_switch).visible(visibility);
        return this;
    }

    public ChamberHomeChamberView setSwitch(boolean isSwitchUp) {
        // mLayoutContentInfo and its template must be set first, or this throws; the template key
        // picks the skin's up and down arrow resources.
        int templateUpArrowRes = ChamberSkinUtils.getChamberUpArrowRes(mLayoutContentInfo.getTemplate().getKey());
        int templateDownArrowRes = ChamberSkinUtils.getChamberDownArrowRes(mLayoutContentInfo.getTemplate().getKey());
        int res = isSwitchUp ? templateUpArrowRes : templateDownArrowRes;
        getHolder().$(R.id.iv_switch)
                .image(res);
        return this;
    }

    public void setListener(OnChamberHomeChamberListener listener) {
        mListener = listener;
    }

    public void setChamberHomeLayoutInfo(ChamberHomeLayoutInfo.ContentBean layoutContentInfo) {
        mLayoutContentInfo = layoutContentInfo;
    }

    /**
     * 通过ChamberHomeLayoutInfo更新当前视图
     */
    public void updateViewByChamberHomeLayoutInfo(){
        // Without layout info, or when headColor fails RegularUtils.isColor, the name keeps its
        // current color.
        if (mLayoutContentInfo == null) return;
        String headColorStr = mLayoutContentInfo.getHeadColor();
        boolean isColor = RegularUtils.isColor(headColorStr);
        if (!isColor) return;
        // The parsed head color also replaces the stored title color, so a later switchToOriTheme
        // restores the head color, not the layout's default.
        mTitleTextColor = ColorUtils.parseColor(headColorStr, mTitleTextColor);
        getHolder().$(R.id.tv_name)
                .textColor(mTitleTextColor);
    }

    /**
     * 主题切换-切换至白色主题
     */
    public void switchToWhiteTheme(){
        // isOriTheme makes repeat calls no-ops, so the white resources are applied once per
        // switch.
        if (!isOriTheme) return;
        isOriTheme = false;
        getHolder().$(R.id.tv_name)
                .textColorRes(R.color.text_1);
        getHolder().$(R.id.v_vertical_split_line)
                .bgColor(ResUtils.getColor(R.color.spilt_line));
        getHolder().$(R.id.tv_share)
                .textColorRes(R.color.text_1);
        getHolder().$(R.id.iv_share)
                .image(R.drawable.common_ic_share_circle);
    }

    /**
     * 主题切换-切换至原色
     */
    public void switchToOriTheme(){
        // Restoring needs the posted capture to have run; before that, or when already in the
        // original theme, nothing changes.
        if (mShareIconDrawable == null || isOriTheme) return;
        isOriTheme = true;
        getHolder().$(R.id.tv_name)
                .textColor(mTitleTextColor);
        // The split line takes the share text's captured color, not its own earlier background.
        getHolder().$(R.id.v_vertical_split_line)
                .bgColor(mOtherTextColor);
        getHolder().$(R.id.tv_share)
                .textColor(mOtherTextColor);
        getHolder().$(R.id.iv_share)
                .image(mShareIconDrawable);
    }
}
