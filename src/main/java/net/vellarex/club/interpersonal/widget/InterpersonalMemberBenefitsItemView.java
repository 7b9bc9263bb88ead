/*
 * Single page view for the member-benefits banner, inflated from
 * interpersonal_widget_member_benefits_item inside a RelativeLayout.
 * InterpersonalMemberBenefitsView creates one per shown card level and calls setData to load that
 * level's background image. The lifecycle hooks run empty, in order, during construction.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberBenefitsInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalMemberBenefitsItemView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Set by the field initializer before the constructor body runs init.
     */
    private final WidgetHolder mHolder = getHolder();


    public InterpersonalMemberBenefitsItemView(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalMemberBenefitsItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalMemberBenefitsItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_member_benefits_item, this);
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

    /**
     * Only the info's image is used here; price and level stay in the info object for the parent
     * banner. Returning this lets creation and binding be chained.
     */
    public InterpersonalMemberBenefitsItemView setData(InterpersonalMemberBenefitsInfo info) {
        getHolder().$(R.id.iv_benefits).image(info.getImage());
        return this;
    }
}
