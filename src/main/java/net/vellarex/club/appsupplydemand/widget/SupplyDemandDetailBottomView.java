/*
 * Bottom action bar of the detail screen, with share, favorite, like and a right-hand button.
 * Clicks on each icon or its label go through onClick, which forwards them to one listener, but
 * only after setDisables(false) has been called, because mIsDisable starts true. setFavorite,
 * setLike and setRight redraw each control from values passed in by the caller. The bar keeps no
 * favorite or like state of its own.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDetailBottomClickListener;

/**
 * 供需详情-底部
 */
public class SupplyDemandDetailBottomView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * May be null; every forwarding branch in onClick checks it, so clicks with no listener set do
     * nothing.
     */
    private OnSupplyDemandDetailBottomClickListener mListener;
    //是否禁止点击
    private boolean mIsDisable = true;

    public SupplyDemandDetailBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandDetailBottomView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_detail_bottom, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        // The icon and label of each action both point to this view, so tapping either one calls
        // the same listener method.
        getHolder().$(R.id.iv_bottom_share).listener(this);
        getHolder().$(R.id.tv_bottom_share).listener(this);
        getHolder().$(R.id.iv_bottom_favorite).listener(this);
        getHolder().$(R.id.tv_bottom_favorite).listener(this);
        getHolder().$(R.id.iv_bottom_like).listener(this);
        getHolder().$(R.id.tv_bottom_like).listener(this);
        getHolder().$(R.id.tv_bottom).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Checked before any branch, so while disabled (the initial state) no click reaches the
        // listener.
        if (mIsDisable) return;

        if (R.id.iv_bottom_share == id || R.id.tv_bottom_share == id) {
            if (null != mListener) mListener.onShare();
        } else if (R.id.iv_bottom_favorite == id || R.id.tv_bottom_favorite == id) {
            if (null != mListener) mListener.onFavorite();
        } else if (R.id.iv_bottom_like == id || R.id.tv_bottom_like == id) {
            if (null != mListener) mListener.onLike();
        } else if (R.id.tv_bottom == id) {
            if (null != mListener) mListener.onRight();
        }
    }

    /**
     * 设置是否收藏
     *
     * @param favorite 是否收藏
     */
    public SupplyDemandDetailBottomView setFavorite(boolean favorite) {
        // Icon and text both follow the one flag, so they always match.
        getHolder().$(R.id.iv_bottom_favorite).image(favorite ? R.drawable.common_ic_favorited2 : R.drawable.common_ic_favorite2);
        getHolder().$(R.id.tv_bottom_favorite).text(favorite ? R.string.common_favorited : R.string.common_favorite);
        return this;
    }

    /**
     * 设置是否点赞
     *
     * @param number 点赞量
     */
    public SupplyDemandDetailBottomView setLike(boolean isLike, int number) {
        getHolder().$(R.id.iv_bottom_like).image(isLike ? R.drawable.common_add_my_liked : R.drawable.common_add_my_like);
        // Starts from the plain like label in dark text; the cases below override it.
        int color = R.color.black_222222;
        Object string = R.string.common_add_my_like;
        // Examples: liked with 12 shows "12" in the theme color; not liked with 12 shows "12" in
        // dark text; not liked with 0 shows the like label; liked with 0 shows "0" in the theme
        // color.
        if (isLike) {
            color = R.color.theme_main;
            string = String.valueOf(number);
        } else if (number > 0) {
            string = String.valueOf(number);
        }

        getHolder().$(R.id.tv_bottom_like).text(string).textColor(ResUtils.getColor(color));
        return this;
    }

    /**
     * 设置右边按钮-意向按钮或状态按钮
     */
    public SupplyDemandDetailBottomView setRight(boolean buttonVisibility, int findStatus, int status) {
        //显示状态按钮时，或 findStatus 为 1 且 status 不为 2 时显示
        boolean visibility = buttonVisibility || (1 == findStatus && 2 != status);

        // buttonVisibility chooses between two styles. true gives the status text in the theme
        // color on an outlined white shape; false gives the intention-to-cooperate text in white
        // on a solid theme shape. For example, false with findStatus 1 and status 0 shows the
        // intention button, while findStatus 1 with status 2 hides it.
        int text = buttonVisibility ? R.string.common_supply_demand_status : R.string.common_intention_to_cooperate;
        int color = buttonVisibility ? R.color.theme_main : R.color.white_FFFFFF;
        int bg = buttonVisibility ? R.drawable.shape_20_stroke_main_solid_ffffff : R.drawable.shape_20_solid_main;

        getHolder().$(R.id.tv_bottom)
                .text(text).textColor(ResUtils.getColor(color))
                .bg(ResUtils.getDrawable(bg))
                .visible(visibility);
        return this;
    }

    /**
     * 设置是否显示右边按钮-由外部设置，仅显示，不设置其它
     */
    public SupplyDemandDetailBottomView showRight(boolean visibility) {
        // Changes only visibility and leaves the text and style set by setRight as they are.
        getHolder().$(R.id.tv_bottom).visible(visibility);
        return this;
    }

    /**
     * 设置 false-可点击；true-不可点击
     */
    public SupplyDemandDetailBottomView setDisables(boolean disable) {
        // Takes effect on the next click; nothing is redrawn.
        mIsDisable = disable;
        return this;
    }

    /**
     * 设置点击监听
     *
     * @param listener 参考 {@link OnSupplyDemandDetailBottomClickListener}
     */
    public void setListener(OnSupplyDemandDetailBottomClickListener listener) {
        // Replaces any earlier listener; passing null makes onClick forward nothing.
        mListener = listener;
    }
}
