/*
 * Container that inflates the live_widget_into layout and forwards start and stop calls to the bar
 * animation view with id liav. Both methods return this so that calls can be chained after
 * construction.
 */
package net.vellarex.club.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.live.R;

public class LiveIntoView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder;

    public LiveIntoView(Context context) {
        this(context,null);
    }


    public LiveIntoView(Context context,
                        AttributeSet attrs) {
        this(context,attrs,0);
    }

    public LiveIntoView(Context context,
                        AttributeSet attrs,
                        int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        mHolder = getHolder();

        init(attrs);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater,
                               ViewGroup container) {

        return WidgetHolder.initRootView(R.layout.live_widget_into,this);

    }


    @Override
    public void initData() {

    }

    @Override
    public void init(Object args) {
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

    public LiveIntoView startAnimation() {
        // The animation view is looked up by id and type on each call. The layout must therefore
        // contain a LiveIntoAnimationView with id liav.
        getHolder().f(R.id.liav,LiveIntoAnimationView.class).startAnimation();

        return this;
    }

    /**
     * This only cancels the pending redraws, so the bars stay frozen at their last positions.
     */
    public LiveIntoView stopAnimation() {
        getHolder().f(R.id.liav,LiveIntoAnimationView.class).stopAnimation();

        return this;
    }
}
