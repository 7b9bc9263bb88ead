/*
 * A search-bar widget that inflates its own layout through a WidgetHolder and opens the search
 * screen through SDEPRouteUtil when the bar is tapped. Both shorter constructors chain into the
 * three-argument one, so init runs once per instance.
 */
package net.vellarex.club.sdep.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.utils.SDEPRouteUtil;
import net.vellarex.club.sdep.R;

public class SDEPGuestSearchView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    /**
     * Java runs field initializers right after super() returns and before init(attrs), so this
     * field is already assigned when the init steps call getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    public SDEPGuestSearchView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The attrs are passed as init's data argument, but init ignores it and runs layout, event
        // and data setup in that order.
        init(attrs);
    }

    public SDEPGuestSearchView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPGuestSearchView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_search, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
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
        getHolder().$(R.id.cl_guest_search)
                .listener(this);
    }

    @Override
    public void initData() {
        
    }
    

    @Override
    public void onClick(View v) {
        // Only the search container is wired to this listener, so any other id does nothing.
        int resId = v.getId();
        if (R.id.cl_guest_search == resId) {
            SDEPRouteUtil.SDEPSearchActivity(getContext());
        }
    }
}
