/*
 * Renders one benefit entry as an icon, a title and a subtitle, serving as an adapter item view
 * bound through IBindView with YSCardBenefitItemVO data. The layout is inflated through
 * WidgetHolder at construction. bindView rewrites all three fields on every bind, so a reused view
 * keeps nothing from its previous entry.
 */
package net.vellarex.club.yscard.widget;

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
import net.vellarex.club.commonyscard.bean.YSCardBenefitItemVO;
import net.vellarex.club.yscard.R;

public class YSCardServiceItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardBenefitItemVO, CommonHolder> {
    /**
     * Cached during field initialization, which runs before the constructor body calls init, so
     * later getHolder calls reuse this holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public YSCardServiceItemView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardServiceItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_service_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /*******************************************************************************
     * 接口方法
     ******************************************************************************/
    /*** IBindView ***/
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardBenefitItemVO item) {
        // A benefitStatus of exactly 1 selects iconUrl. Any other value, such as 0 or 2, selects
        // iconUrlDisable, so the icon reflects whether the benefit is active.
        getHolder().$(R.id.iv)
                .image(1 == item.benefitStatus ? item.iconUrl : item.iconUrlDisable)
        ;
        getHolder().$(R.id.tv_service_title)
                .text(item.benefitName)
        ;

        // The subtitle fills tv_service_detail, and the benefit name above fills tv_service_title.
        getHolder().$(R.id.tv_service_detail)
                .text(item.benefitSubTitle)
        ;
    }
}
