/*
 * Shows one video news item in a list: title, source, a publish time formatted by
 * TimeUtils.getDisplayTime, and a cover loaded from the first image URL. The adapter calls
 * bindView, which forwards to the public setData, so the same filling can be done outside a list.
 * The layout is inflated through WidgetHolder, and the init hooks are empty.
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
import net.vellarex.club.commonscommon.bean.ContentListInfo;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * Video news item: title, the cover (first image) under a play mark, source and time.
 */
public class NormalVideoNewsView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ContentListInfo, CommonHolder> {
    public NormalVideoNewsView(Context context) {
        this(context, null);
    }

    public NormalVideoNewsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NormalVideoNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater vInflater, ViewGroup viewParent) {
        return WidgetHolder.initRootView(R.layout.home_view_normal_video_news, this);
    }

    /**
     * Although it is declared after the constructors, this is still initialized before the
     * constructor body calls init(attrs), because instance field initializers run right after
     * super().
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object initParams) {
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ContentListInfo data) {
        setData(data);
    }

    public void setData(ContentListInfo data) {
        getHolder().$(R.id.tv_title).text(data.getTitle());
        getHolder().$(R.id.tv_source).text(data.getSource());
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getPublishTs()));
        // The cover is set only when the image list is non-null and non-empty; otherwise iv keeps
        // whatever image it already shows. Only the first URL is used, with the resize query
        // appended, so ".../a.jpg" becomes ".../a.jpg?x-oss-process=image/resize,p_70".
        if (data.getImgLst() != null && data.getImgLst().size() > 0) {
            getHolder().$(R.id.iv).image(data.getImgLst().get(0) + "?x-oss-process=image/resize,p_70");
        }
    }
}
