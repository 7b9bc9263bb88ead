/*
 * Filter bar with a region button and an industry button. Each button shows either its default
 * label or the chosen value, next to an arrow icon. A tap on either button goes to a
 * PolicySubsidiesHallFilterListener together with the cl_filter_content view, and the listener
 * decides what happens next; the view keeps no selection state of its own. Callers write the
 * chosen value back with setRegion or setIndustry and then call the matching arrow-status method.
 * That method reads the text the setter wrote to choose between grey and red arrows. The four
 * arrow drawables are loaded once per instance and reused by both arrow methods.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.listener.PolicySubsidiesHallFilterListener;

public class PolicySubsidiesHallFilterView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder;
    private PolicySubsidiesHallFilterListener mFilterListener;

    /**
     * Loaded while the instance fields initialize, before the constructor body runs init, and
     * reused on every arrow update rather than fetched again.
     */
    Drawable mRedDowndrawable = ResUtils.getDrawable(R.drawable.common_ic_red_down_arrow);
    Drawable mRedUpdrawable = ResUtils.getDrawable(R.drawable.common_ic_red_top_arrow);
    Drawable mGrayDowndrawable = ResUtils.getDrawable(R.drawable.common_ic_grey_down_arrow);
    Drawable mGrayUpdrawable = ResUtils.getDrawable(R.drawable.common_ic_grey_up_arrow);

    public PolicySubsidiesHallFilterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stored before init, so every later getHolder call passes this holder back into
        // WidgetHolder.getHolder.
        mHolder = getHolder();
        init(attrs);
    }

    public PolicySubsidiesHallFilterView(@NonNull Context context) {
        this(context, null);
    }

    public PolicySubsidiesHallFilterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The inflater and parent arguments are unused; the layout is attached to this view
        // through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_hall_filter, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object params) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_region).listener(this);
        getHolder().$(R.id.tv_industry).listener(this);
    }

    @Override
    public void initData() {

    }

    public void setFilterListener(PolicySubsidiesHallFilterListener filterListener) {
        this.mFilterListener = filterListener;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_region == id) {
            if (null != mFilterListener) {
                // Passes the cl_filter_content view and a fixed label string to the listener; if
                // no listener has been set, the tap is dropped.
                mFilterListener.onRegion(getHolder().f(R.id.cl_filter_content), "\u5730\u533a");
            }
        } else if (R.id.tv_industry == id) {
            if (null != mFilterListener) {
                mFilterListener.onIndustry(getHolder().f(R.id.cl_filter_content), "\u884c\u4e1a");
            }
        }
    }

    public void setRegion(String text) {
        // An empty value restores the default label in the dark colour. For example,
        // setRegion(null) shows the common_region string in black_222222, while any other text is
        // shown in orange.
        boolean textNull = TextUtils.isNull(text);
        getHolder().$(R.id.tv_region).text(textNull ? ResUtils.getString(R.string.common_region) : text).textColor(ResUtils.getColor(textNull ? R.color.black_222222 : R.color.orange_F93809));
    }

    public void setIndustry(String text) {
        boolean textNull = TextUtils.isNull(text);
        getHolder().$(R.id.tv_industry).text(textNull ? ResUtils.getString(R.string.common_industry_2) : text).textColor(ResUtils.getColor(textNull ? R.color.black_222222 : R.color.orange_F93809));
    }

    public void setIndustryArrowStatus(boolean up) {
        Drawable drawable = null;
        // Reads back the label written by setIndustry, so setIndustry must run first for the arrow
        // to match. The default label counts as no choice, the same as empty text.
        String textNull = String.valueOf(getHolder().f(R.id.tv_industry, TextView.class).getText());
        boolean isNullText = TextUtils.isNull(textNull) || textNull.equals(ResUtils.getString(R.string.common_industry_2));
        // Grey arrows while nothing is chosen, red once a value is set
        if (isNullText) {
            drawable = up ? mGrayUpdrawable : mGrayDowndrawable;
        } else {
            drawable = up ? mRedUpdrawable : mRedDowndrawable;
        }
        getHolder().$(R.id.iv_industry).image(drawable);
    }

    public void setRegionArrowStatus(boolean up) {
        Drawable drawable = null;
        String textNull = String.valueOf(getHolder().f(R.id.tv_region, TextView.class).getText());
        // Debug log of the region label about to be compared.
        LogUtils.d("setRegionArrowStatus", textNull);
        boolean isNullText = TextUtils.isNull(textNull) || textNull.equals(ResUtils.getString(R.string.common_region));
        // Grey arrows while nothing is chosen, red once a value is set
        if (isNullText) {
            drawable = up ? mGrayUpdrawable : mGrayDowndrawable;
        } else {
            drawable = up ? mRedUpdrawable : mRedDowndrawable;
        }
        getHolder().$(R.id.iv_region).image(drawable);
    }
}
