/*
 * Draws one recommended guest as a list row. bindView copies the portrait, name and identities
 * from SDEPGuestInfo into the row's image and two text views. The layout is
 * sdep_widget_recommend_guest_item, passed to WidgetHolder.initRootView.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPGuestInfo;
import net.vellarex.club.sdep.R;

public class SDEPRecommendGuestItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<SDEPGuestInfo, CommonHolder>{
    /**
     * Assigned by the field initializer before the constructor body calls init. getHolder sees a
     * null mHolder here and the stored holder afterwards.
     */
    private final WidgetHolder mHolder = getHolder();

    public SDEPRecommendGuestItemView(Context context) {
        this(context, null);
    }

    public SDEPRecommendGuestItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SDEPRecommendGuestItemView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_recommend_guest_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * The order here is layout, event, data, unlike the layout, data, event order of the sibling
     * widgets. All three hooks are empty, so the order has no effect now, but it would matter if
     * any of them gained work.
     */
    @Override
    public void init(@Nullable @org.jetbrains.annotations.Nullable Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {}

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, SDEPGuestInfo item) {
        getHolder().$(R.id.iv_recommend_guest_item).image(item.getPortrait());
        getHolder().$(R.id.tv_recommend_guest_item).text(item.getName());
        getHolder().$(R.id.tv_recommend_guest_item_post).text(item.getIdentities());
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }
}
