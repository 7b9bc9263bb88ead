/*
 * Shows a video article's title, source, publish time, column tag and first image in a list row.
 * The class is generic so it can be placed in lists of any item type, but bindView fills the views
 * only when the item is a HomePopularRecommendationDataInfo.ArticlesDTO and leaves them unchanged
 * otherwise.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomePopularRecommendationDataInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.home.R;

/**
 * 视频 - 信息分项
 */
public class HomeVideoInformationView<T> extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<T, CommonHolder>  {

    private final WidgetHolder mHolder = getHolder();

    public HomeVideoInformationView(Context context) {
        this(context, null);
    }

    public HomeVideoInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeVideoInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init does not use the attrs passed to it as data.
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_video_information, this);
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
    }

    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int itemType, T item) {
        if (item instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
            setInformationData((HomePopularRecommendationDataInfo.ArticlesDTO) item);
        }
    }

    private void setInformationData(HomePopularRecommendationDataInfo.ArticlesDTO item) {
        getHolder().<CommonHolder>$(R.id.tv_title).text(item.getTitle());
        String source = item.getSource();
        getHolder().<CommonHolder>$(R.id.tv_source).text(source);
        // The time gets a 12dp left margin only when a source sits before it; with no source it
        // starts flush at 0.
        getHolder().<CommonHolder>$(R.id.tv_time).<CommonHolder>text(TimeUtils.getDisplayTime(item.getPublishTs())).marginLeftDp(TextUtils.isNull(source) ? 0 : 12);
        String contentColumnName = item.getContentColumnName();
        // A non-empty column name shows as a hashtag, e.g. "Sports" -> "#Sports"; otherwise the
        // tag view is hidden.
        if (!TextUtils.isNull(contentColumnName)) {
            getHolder().<CommonHolder>$(R.id.tv_tag).<CommonHolder>text("#" + contentColumnName).visible(true);
        } else {
            getHolder().<CommonHolder>$(R.id.tv_tag).visible(false);
        }
        List<String> imgList = item.getImgLst();
        // Only the first image is used; with a null or empty list the image view is not touched
        // and keeps whatever it showed before.
        if (imgList != null && !imgList.isEmpty()) {
            String img = imgList.get(0);
            getHolder().$(R.id.iv).image(img);
        }
    }

    @Override
    public void initData() {

    }

}
