/*
 * Hosts a make-money banner whose only changing part is the styled text passed to setData; its
 * initLayout, initData and initEvent hooks are empty.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberInviteMakeMoneyView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder = getHolder();

    public ChamberInviteMakeMoneyView(Context context) {
        this(context, null);
    }

    public ChamberInviteMakeMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteMakeMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors end here, so init runs once per instance however the view is
        // created.
        init(attrs);
    }

    @Override
    public void init(Object parameter) {
        initLayout();
        initData();
        initEvent();
    }


    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_make_money, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {

    }

    /**
     * Takes a SpannableString so whatever spans the caller attached reach tv_chamber_invite_bonus
     * unchanged; the caller builds all styling.
     */
    public void setData(SpannableString ss) {
        mHolder.$(R.id.tv_chamber_invite_bonus).text(ss);
    }
}
