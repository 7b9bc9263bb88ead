/*
 * Row view that inflates home_view_top_news into itself. As an IBindView, it fills the title,
 * source and formatted publish time from a ContentListInfo through the holder the adapter passes
 * in. The two shorter constructors chain to the three-argument one, which alone calls init. The
 * init hooks are currently empty.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonhome.bean.ContentListInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

public class TopNewsView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ContentListInfo, CommonHolder> {

    private final WidgetHolder mHolder = getHolder();

    public TopNewsView(Context context) {
        this(context, null);
    }

    public TopNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_view_top_news, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View view, int position, ContentListInfo data) {
        // Writes through the supplied holder rather than mHolder, so the values land in whichever
        // view that holder wraps.
        holder.$(R.id.tv_title).text(data.getTitle());
        holder.$(R.id.tv_source).text(data.getSource());
        // The raw publish timestamp is turned into display text by TimeUtils.getDisplayTime before
        // it is shown.
        holder.$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getPublishTs()));
    }


}
