/*
 * A card for a single-image information article in a list of mixed item types. bindView acts only
 * when the bound item is a HomePopularRecommendationDataInfo.ArticlesDTO and ignores any other T.
 * setInformationData fills the title, source, display time, an optional column tag and an optional
 * thumbnail built from the first image URL.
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

public class HomeSingleImageInformationView<T> extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<T, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeSingleImageInformationView(Context context) {
        this(context, null);
    }

    public HomeSingleImageInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSingleImageInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_single_image_information, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, T rawData) {
        // Any other item type, including null, leaves the view as its previous bind set it.
        if (rawData instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
            setInformationData((HomePopularRecommendationDataInfo.ArticlesDTO) rawData);
        }
    }

    private void setInformationData(HomePopularRecommendationDataInfo.ArticlesDTO bean) {
        getHolder().$(R.id.tv_title)
                .text(bean.getTitle());
        String source = bean.getSource();
        getHolder().$(R.id.tv_source)
                .text(source);
        // The time's left gap is 12dp only when a source is present. With no source, the time
        // starts flush where the source would have been.
        getHolder().$(R.id.tv_time)
                .text(TimeUtils.getDisplayTime(bean.getPublishTs()))
                .marginLeftDp(TextUtils.isNull(source) ? 0 : 12);
        String tag = bean.getContentColumnName();
        // Example: a column name X is shown as "#X" and the tag is made visible. When
        // TextUtils.isNull reports the name as null, the tag is hidden instead, so a recycled card
        // never shows a stale tag.
        if (!TextUtils.isNull(tag)) {
            getHolder().$(R.id.tv_tag)
                    .text("#" + tag)
                    .visible(true);
        } else {
            getHolder().$(R.id.tv_tag)
                    .visible(false);
        }

        List<String> imgLst = bean.getImgLst();
        // Only the first image is used. With a null or empty list the image view is set to GONE,
        // so it takes no space in the layout.
        if (imgLst != null && imgLst.size() > 0) {
            getHolder().$(R.id.iv)
                    .visible(View.VISIBLE);
            // OSS resize suffix to load a scaled-down image
            getHolder().$(R.id.iv)
                    .image(imgLst.get(0) + "?x-oss-process=image/resize,p_70");
        } else {
            getHolder().$(R.id.iv)
                    .visible(View.GONE);
        }
    }
}
