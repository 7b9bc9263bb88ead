/*
 * A FrameLayout list item that shows one selectable choice with a name and a checkbox. Each
 * constructor chains to the three-argument one, which calls init; init runs the layout, event and
 * data hooks in that order, and all three are empty here. The layout comes from
 * WidgetHolder.initRootView, and bindView copies the bean's value and selected flag into the name
 * text and the checkbox.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.bean.MultipleChoiceInfo;
import net.vellarex.club.yscard.R;

/**
 * yscard支付--取消订单View
 */
public class YsCardPayCancelOrderView extends FrameLayout implements IView<WidgetHolder>, IBindView<MultipleChoiceInfo, CommonHolder> {

    /**
     * Field initializers run after the super constructor and before the constructor body, so
     * mHolder is still null when passed here; later getHolder calls pass the stored instance.
     */
    private final WidgetHolder mHolder = getHolder();

    public YsCardPayCancelOrderView(Context context) {
        this(context, null);
    }

    public YsCardPayCancelOrderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YsCardPayCancelOrderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Putting init in the three-argument constructor means every constructor path reaches it,
        // after the holder field is set.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_pay_cancel_order, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MultipleChoiceInfo bean) {
        getHolder().$(R.id.tv_name).text(bean.getValue());
        // The checkbox is made visible on every bind, whatever its state in the layout.
        getHolder().$(R.id.cb).visible(true);
        boolean selected = bean.isSelected();
        // The checked state is written on every bind, false included, so the box never keeps an
        // earlier bean's state when the view is bound again.
        getHolder().f(R.id.cb, CheckBox.class).setChecked(selected);

    }
}
