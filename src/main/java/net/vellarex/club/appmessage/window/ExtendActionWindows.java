/*
 * A pop-up window with a single report action. The caller sets a numeric id with setId before
 * showing it. Tapping the report entry opens the supply-demand report screen for that id and
 * closes the window.
 */
package net.vellarex.club.appmessage.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;

public class ExtendActionWindows
        extends BasePopUpWindow<CommonHolder>
        implements View.OnClickListener {

    /**
     * Stays -1 until setId is called, so a report opened without it sends "-1".
     */
    private int mId = -1;

    public ExtendActionWindows(Context context) {
        super(context);
    }

    @Override
    public void initData() {
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup layout) {
        return R.layout.message_dialog_extend_action;
    }

    @Override
    public void initEvent() {
        $(R.id.tv_report)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs first, and the report-only logic follows.
        super.onClick(v);
        if (v.getId() == R.id.tv_report) {
            // The id is passed as a decimal string together with the fixed arguments false and 6.
            SupplyDemandRouteUtil.goSupplyDemandReportActivity(getActivityData(), String.valueOf(mId), false,6);
            dismiss();
        }
    }

    public void setId(int id) {
        this.mId = id;
    }
}
