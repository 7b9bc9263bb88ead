/*
 * A list cell view that inflates the my-guest date layout into itself and, when the adapter binds
 * a String item, writes that string into its tv text view. Building the view always goes through
 * the three-argument constructor, which calls init and then the empty layout, data and event hooks
 * in that order.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.interpersonal.R;

public class InterpersonalMyGuestDateView extends RelativeLayout implements IView<WidgetHolder>, IBindView<String, CommonHolder> {
    /**
     * Java runs this initializer after the RelativeLayout constructor returns and before init is
     * called, so mHolder is still null at the moment it is passed into WidgetHolder.getHolder
     * here.
     */
    private final WidgetHolder mHolder = getHolder();
    public InterpersonalMyGuestDateView(Context context) {
        this(context, null);
    }

    public InterpersonalMyGuestDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalMyGuestDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_my_guest_date, this);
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

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, String item) {
        // The item is shown exactly as given; the holder, viewType, view and position arguments
        // are not used.
        getHolder().$(R.id.tv).text(item);
    }
}
