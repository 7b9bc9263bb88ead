/*
 * Shows a number in the ScrollingNumbersView snv. Setup sets the animator duration and starts its
 * random animation; setContractValue later sets the target number and starts the number animation
 * after a short delay.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.my.R;

public class MyContractValueView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public MyContractValueView(Context context) {
        this(context, null);
    }

    public MyContractValueView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyContractValueView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_contract_value, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The duration is set first and the random animation started second; f looks up snv as a
        // ScrollingNumbersView on each call.
        getHolder().f(R.id.snv, ScrollingNumbersView.class)
                .setNumberAnimatorDuration(3000);
        getHolder().f(R.id.snv, ScrollingNumbersView.class)
                .randomAnimator();
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    public void setContractValue(int value) {
        LogUtils.d(this, "value->" + value);
        // The target value is set at once, but the number animation starts from a Runnable posted
        // 300 ms later on this view; each call posts its own Runnable, so quick repeated calls
        // start the animator more than once.
        getHolder().f(R.id.snv, ScrollingNumbersView.class)
                .setNumberAnimatorValues(value);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                getHolder().f(R.id.snv, ScrollingNumbersView.class)
                        .startNumberAnimator();
            }
        }, 300);
    }
}
