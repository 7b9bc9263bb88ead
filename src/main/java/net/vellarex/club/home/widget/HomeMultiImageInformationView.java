/*
 * Binds one article row of the home recommendation list, showing title, source, publish time, an
 * optional column tag and three images. bindView handles only
 * HomePopularRecommendationDataInfo.ArticlesDTO items and passes them to setInformationData; items
 * of any other type are ignored. The setup hooks called from the constructor are empty.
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
 * 首页_多图资讯
 * 有标签/无标签
 */
public class HomeMultiImageInformationView<T> extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<T, CommonHolder> {

    /**
     * Holder captured once in the constructor; getHolder passes it, together with this view, to
     * WidgetHolder.getHolder on every lookup.
     */
    private final WidgetHolder mHolder;

    public HomeMultiImageInformationView(Context context) {
        this(context, null);
    }

    public HomeMultiImageInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMultiImageInformationView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_multi_image_information, this);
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
    public void initLayout() {}

    @Override
    public void initEvent() {}

    @Override
    public void initData() {}

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,
                         int position, T info) {
        if (info instanceof HomePopularRecommendationDataInfo.ArticlesDTO) {
            setInformationData(((HomePopularRecommendationDataInfo.ArticlesDTO) info));
        }
    }

    /**
     * 设置资讯数据
     *
     * @param articlesDTO 条目数据
     */
    private void setInformationData(HomePopularRecommendationDataInfo.ArticlesDTO articlesDTO) {
        //标题
        getHolder().$(R.id.tv_title).text(articlesDTO.getTitle());
        //名称
        String name = articlesDTO.getSource();
        getHolder().$(R.id.tv_source).text(name);
        //时间
        Long publishTs = articlesDTO.getPublishTs();
        // The time sits 12dp to the right of the source. When isNull reports no source, the margin
        // drops to 0 so the time starts where the source would be.
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(publishTs.longValue()))
                .marginLeftDp(TextUtils.isNull(name) ? 0 : 12);
        //标签
        String tag = articlesDTO.getContentColumnName();
        // The column name is shown as a hashtag, so "Policy" becomes "#Policy"; with no column
        // name the tag view is hidden.
        if (!TextUtils.isNull(tag)) {
            getHolder().$(R.id.tv_tag).text("#" + tag)
                    .visible(true);
        } else {
            getHolder().$(R.id.tv_tag).visible(false);
        }
        //可能有图片
        List<String> imgLongList = articlesDTO.getImgLst();
        // When the list has entries, the first three URLs fill iv1, iv2 and iv3 in order, each
        // with the same resize query appended.
        if ((imgLongList != null) && (!imgLongList.isEmpty())) {
            getHolder().$(R.id.iv1).image(imgLongList.get(0) + "?x-oss-process=image/resize,p_50");
            getHolder().$(R.id.iv2).image(imgLongList.get(1) + "?x-oss-process=image/resize,p_50");
            getHolder().$(R.id.iv3).image(imgLongList.get(2) + "?x-oss-process=image/resize,p_50");
        }
    }
}
