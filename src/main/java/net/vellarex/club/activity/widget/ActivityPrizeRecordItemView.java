/*
 * Renders one prize record row: bindView copies the record's encourage name, introduction and
 * image into three views. The init steps do nothing.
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
import net.vellarex.club.commonactivity.bean.ActivityPrizeRecordInfo;

public class ActivityPrizeRecordItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivityPrizeRecordInfo, CommonHolder> {

    /**
     * Created by a field initializer, which runs before the constructor body calls init.
     */
    private WidgetHolder mHolder = getHolder();
    public ActivityPrizeRecordItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public ActivityPrizeRecordItemView(Context context) {
        this(context, null);
    }

    public ActivityPrizeRecordItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.activity_widget_priza_record_item, this);
    }

    @Override
    public void init(Object data) {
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

    /**
     * Each bind overwrites all three views, so a view shown again for another record shows only
     * that record's values.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityPrizeRecordInfo item) {
        getHolder().$(R.id.tv_level).text(item.getEncourageName());
        getHolder().$(R.id.tv_title).text(item.getEncourageIntroduce());
        getHolder().$(R.id.iv_cover).image(item.getEncourageImage());
    }
}
