/*
 * Renders one equity entry of a card as a single image in a FrameLayout, serving as the item view
 * an adapter binds through IBindView. The layout is inflated through WidgetHolder, and each bind
 * replaces the image with the one for the bound entry.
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
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.yscard.R;

/**
 * 权益数据
 */
public class YSCardRightItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<YSCardInfo.EquityDescDTOS, CommonHolder> {
    /**
     * Obtained once while fields initialize, which happens before the constructor body calls init,
     * so the lifecycle steps already see a cached holder. getHolder passes this field back to
     * WidgetHolder.getHolder on every call.
     */
    private final WidgetHolder mHolder = getHolder();

    public YSCardRightItemView(@NonNull Context context) {
        this(context, null);
    }

    public YSCardRightItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardRightItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup _this) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_right_item, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, YSCardInfo.EquityDescDTOS item) {
        // The entry's desc value is used as the image source, not as text, and it is applied
        // through this view's own holder rather than the CommonHolder passed in.
        getHolder().$(R.id.iv).image(item.desc);
    }
}
