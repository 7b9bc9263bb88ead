/*
 * Shows a heat count as a short label. setHeat scales the number to one decimal with an E suffix
 * from 100000000 up, or a W suffix from 10000 up, and writes it into the tv_heat text together
 * with the plv_heat string resource. The init hooks are empty, so setHeat is the view's only
 * behaviour.
 */
package com.easefun.polyv.livecommon.module.modules.navbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.easefun.polyv.livecommon.R;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;

public class PLVHeatInfoView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Assigned after the RelativeLayout constructor returns, so holder is still null at the moment
     * it is passed to getHolder.
     */
    private WidgetHolder holder = getHolder();

    public PLVHeatInfoView(Context context) {
        this(context, null);
    }

    public PLVHeatInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PLVHeatInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //<editor-fold defaultstate="collapsed" desc="init">
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attachParent) {
        return WidgetHolder.initRootView(R.layout.plv_heat_info_view, PLVHeatInfoView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, PLVHeatInfoView.this);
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
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="operation">
    public void setHeat(long info) {
        String infoStr;
        // Thresholds are checked largest first, so 250000000 gives "2.5E" rather than a W value.
        // 123456 becomes 12.3456, shown as "12.3W", and 99999 rounds up to "10.0W". Anything under
        // 10000, negatives included, is printed unchanged.
        if (info >= 100000000) {
            infoStr = String.format("%.1f", (info / 100000000f)) + "E";
        } else if (info >= 10000) {
            infoStr = String.format("%.1f", (info / 10000f)) + "W";
        } else {
            infoStr = String.valueOf(info);
        }
        getHolder().$(R.id.tv_heat).text(ResUtils.getString(R.string.plv_heat, infoStr));
    }
    //</editor-fold>

    @Override
    public void initData() {
    }

}
