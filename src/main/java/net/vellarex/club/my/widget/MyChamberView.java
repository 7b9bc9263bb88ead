/*
 * Shows the user's chambers inside the MyBaseView frame, with a MyChamberItemView for each row.
 * Both the more action and a row tap go through LoginUtils.goLoginPage, and the chamber page is
 * opened from its callback, so navigation happens only when goLoginPage runs that callback.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.bean.ChamberOwnListInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class MyChamberView extends MyBaseView {
    public MyChamberView(Context context) {
        this(context, null);
    }

    public MyChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initAdapterLayout() {
        getHolder().$(CommonAdapter.class).layout(MyChamberItemView.class);
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    protected void onMore() {
        // The login callback opens the user's own chamber page.
        LoginUtils.goLoginPage(getContext(), result -> ChamberRouteUtils.goChamberMyChamber(getContext()));
    }

    @Override
    public void onClickItemView(int layout, Object data, int viewType, View childView, Object param, View listView) {
        if (data instanceof ChamberOwnListInfo) {
            // The cast row is captured by the callback, which passes that row's id, ckey, name and
            // logo to goChamberHome.
            ChamberOwnListInfo info = (ChamberOwnListInfo)data;
            LoginUtils.goLoginPage(getContext(),
                    result -> ChamberRouteUtils.goChamberHome(getContext(), info.getChamberId(), info.getCkey(),
                            info.getChamberName(), info.getSystemLogo()));
        }
    }

    /**** list ****/
    public MyChamberView setList(Object title, List<ChamberOwnListInfo> list, boolean showAll) {
        // One flag drives both the all control and the arrow, so here they are shown or hidden
        // together; the list then goes to the adapter through setList(list).
        setName(title).showAll(showAll).showArrow(showAll);
        setList(list);
        return this;
    }

    public MyChamberView setList(List<ChamberOwnListInfo> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
