/*
 * A generic list row that shows an article's title, channel tag, source and publish time. bindView
 * accepts any item type, but only ArticlesDTO items reach setInformationData. Any other type
 * leaves the row's views as they were.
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
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

public class HomeTextInformationView<T> extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeTextInformationView(Context context) {
        this(context, null);
    }

    public HomeTextInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTextInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both shorter constructors chain here, so init runs once for any constructor.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.home_widget_text_information, this);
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
    public void bindView(CommonHolder holder, int layoutId, View itemView, int position, T item) {
        if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
            setInformationData((HomePopularRecommendationDataInfo.ArticlesDTO) item);
        }
    }

    private void setInformationData(HomePopularRecommendationDataInfo.ArticlesDTO info) {
        getHolder().$(R.id.tv_title).text(info.getTitle());

        //频道
        String contentColumnName = info.getContentColumnName();
        // A channel name such as "Finance" is shown as the tag "#Finance"; when isNull reports no
        // name, the tag view is hidden.
        if (!TextUtils.isNull(contentColumnName)) {
            getHolder().$(R.id.tv_tag).text("#" + contentColumnName).visible(true);
        } else {
            getHolder().$(R.id.tv_tag).visible(false);
        }

        String source = info.getSource();
        getHolder().$(R.id.tv_source).text(source);
        // The time is formatted from publishTs by TimeUtils.getDisplayTime and sits 12dp after the
        // source. With no source the margin is 0, so the time starts flush with no gap before it.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(info.getPublishTs())).marginLeftDp(TextUtils.isNull(source) ? 0 : 12);
    }
}
