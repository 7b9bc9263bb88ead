/*
 * A popup window that shows one TipItemView from popup_window_single_chart. Callers set the tip's
 * color and label through setData. initLayout turns outside touches off and finds the tip view,
 * and setData depends on that lookup.
 */
package net.vellarex.club.commonysh.widget.charts.pup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.widget.charts.item.TipItemView;

public class SinglePopWindow extends BasePopUpWindow<CommonHolder> {
    private TipItemView mTipItemView;

    public SinglePopWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        // Returns a layout resource id rather than an inflated view.
        return R.layout.popup_window_single_chart;
    }

    @Override
    public void initLayout() {
        setOutsideTouchable(false);
        // setData calls through this reference, so initLayout must have run before setData is
        // called.
        mTipItemView = f(R.id.tiv, TipItemView.class);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    public void setData(int color, String text) {
        mTipItemView.setData(color, text);
    }
}
