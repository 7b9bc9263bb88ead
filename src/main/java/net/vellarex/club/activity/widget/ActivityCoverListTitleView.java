/*
 * Renders a section header row in an adapter list, with a title, an optional subtitle and an
 * optional description. bindView always sets the title and hides the subtitle or description when
 * the commonysh TextUtils.isNull check reports it missing. Unlike the sibling widgets, init is
 * empty here, so the constructor only stores the holder.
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
import net.vellarex.club.commonactivity.bean.ActivityRecommendTitleInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityCoverListTitleView extends FrameLayout implements IView<WidgetHolder> , IBindView<ActivityRecommendTitleInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public ActivityCoverListTitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // mHolder is null during this call, so the holder returned becomes the stored one used in
        // bindView.
        mHolder=getHolder();
        init(attrs);
    }

    public ActivityCoverListTitleView(Context context) {
        this(context, null);
    }

    public ActivityCoverListTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.activity_widget_cover_list_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object object) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityRecommendTitleInfo data) {
        getHolder().$(R.id.tv_title).text(data.getTitle());
        // This TextUtils is the project's commonysh class, not Android's; its isNull result alone
        // decides whether the subtitle and description are shown.
        getHolder().$(R.id.tv_subtitle).text(data.getSubTitle()).visible(!TextUtils.isNull(data.getSubTitle()));
        getHolder().$(R.id.tv_des).text(data.getDes()).visible(!TextUtils.isNull(data.getDes()));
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
