/*
 * List item that shows one company name from a sign-in list. The adapter calls bindView with a
 * CompanyInfo, and the view writes its unit value into the company text. The holder passed in is
 * not used; the view's own WidgetHolder is. The init steps called from the constructor are all
 * empty, so nothing is shown until the first bind.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivitySignListInfo;

public class ActivitySignCompanyView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<ActivitySignListInfo.CompanyInfo, CommonHolder> {

    /**
     * Set after the superclass constructor and before init runs from the constructor body.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivitySignCompanyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivitySignCompanyView(Context context) {
        this(context, null);
    }

    public ActivitySignCompanyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup v) {
        return WidgetHolder.initRootView(R.layout.activity_widget_sign_company, this);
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

    /*****************************************************************
     ************************下面是IBindView****************************
     *****************************************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivitySignListInfo.CompanyInfo item) {
        // Only the company text is written, so each bind replaces the previous unit name.
        getHolder().$(R.id.tv_company).text(item.getUnit());
    }

}
