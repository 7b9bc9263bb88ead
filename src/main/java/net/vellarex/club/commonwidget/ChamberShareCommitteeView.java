/*
 * Share label inflated from chamber_widget_share_committee with a single fluent setter that writes
 * its name into the layout's tv view through the WidgetHolder. Its init hooks are empty.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class ChamberShareCommitteeView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Assigned during field initialization, before init(attrs) runs in the constructor.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberShareCommitteeView(Context context) {
        this(context, null);
    }

    public ChamberShareCommitteeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberShareCommitteeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_share_committee, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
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

    public ChamberShareCommitteeView setName(Object text) {
        // The single text view tv receives the name; the object is forwarded unchanged.
        getHolder().$(R.id.tv).text(text);
        return this;
    }
}
