/*
 * Renders the "load more" footer row in an adapter list. bindView shows or hides the more text and
 * its arrow icon together, based on the bound item's isShowState flag. The constructor stores the
 * holder before init, and init calls three empty hooks; this view registers no click handling.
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
import net.vellarex.club.commonactivity.bean.ActivityRecommendListLoadMoreInfo;

public class ActivityCoverListLoadMoreView extends FrameLayout implements IView<WidgetHolder> , IBindView<ActivityRecommendListLoadMoreInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public ActivityCoverListLoadMoreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mHolder is null during this call, so the returned holder becomes the stored one used by
        // bindView.
        mHolder=getHolder();
        init(attrs);
    }

    public ActivityCoverListLoadMoreView(Context context) {
        this(context, null);
    }

    public ActivityCoverListLoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_cover_list_load_more, this);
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityRecommendListLoadMoreInfo data) {
        // Both views take the same flag, so the text and the arrow are always shown or hidden
        // together.
        getHolder().$(R.id.tv_more).visible(data.isShowState());
        getHolder().$(R.id.iv_more).visible(data.isShowState());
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
