/*
 * Placeholder panel for a user with no bound enterprise, showing two remote background images and
 * an add-enterprise button. Construction inflates the layout, loads both images in initLayout and
 * registers the button click in initEvent. Tapping the button opens the new corporate identity
 * screen and then sends a click log.
 */
package net.vellarex.club.policysubsidies.widget;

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
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.utils.PolicySubsidiesLogUtils;

public class PolicySubsidiesNotBoundEnterpriseView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder mHolder;
    /**
     * Remote image addresses for iv_service_bottom_second_bg and riv; they are fixed per instance
     * and never changed after construction.
     */
    private final String mBg1 = "https://cdn.example/app/policy/policysubsidies_not_bound_bg_1.png";
    private final String mBg2 = "https://cdn.example/app/policy/policysubsidies_not_bound_bg_2.png";

    public PolicySubsidiesNotBoundEnterpriseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public PolicySubsidiesNotBoundEnterpriseView(@NonNull Context context) {
        this(context, null);
    }

    public PolicySubsidiesNotBoundEnterpriseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.policysubsidies_widget_not_bound_enterprise, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Runs from the constructor, so both image requests start as soon as the view is created.
        getHolder().$(R.id.iv_service_bottom_second_bg).image(mBg1);
        getHolder().$(R.id.riv).image(mBg2);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ll_add_enterprise).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_add_enterprise == id) {
            // Navigation starts first and the T027 click log is sent after it; clicks with any
            // other id do nothing.
            UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), 0);
            PolicySubsidiesLogUtils.sendT027ClickLog();
        }
    }
}
