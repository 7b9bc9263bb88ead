/*
 * Renders one classification entry in an adapter list, showing its logo image and name. The
 * constructor stores the holder and then calls init, whose three hooks are empty. bindView writes
 * through this view's own holder, not the holder the adapter passes in, so the data lands in this
 * view's inflated layout.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRecommendClassifyInfo;

public class ActivityClassifyItemView extends FrameLayout implements IView<WidgetHolder> , IBindView<ActivityRecommendClassifyInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public ActivityClassifyItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mHolder is null during this call, so the holder getHolder returns is the one kept for
        // later binds.
        mHolder=getHolder();
        init(attrs);
    }

    public ActivityClassifyItemView(Context context) {
        this(context, null);
    }

    public ActivityClassifyItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        // Names the layout that WidgetHolder inflates into this FrameLayout.
        return WidgetHolder.initRootView(R.layout.activity_widget_classify_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityRecommendClassifyInfo data) {
        // The logo URL is handed straight to the image loader on each bind, and the name is set
        // without an empty check.
        getHolder().$(R.id.iv_header_bg).image(data.getLogoUrl());
        getHolder().$(R.id.tv_title).text(data.getName());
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
}
