/*
 * Renders one recommended article row: its title, the name of its chamber and its first cover
 * image. NewsArticleDetailsRecommendView registers this class as the item layout of its adapter,
 * and bindView is called with each ListDTO. Binding writes through this view's own WidgetHolder
 * rather than through the CommonHolder argument.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.bean.NewsArticleDetailsRecommendInfo;
import net.vellarex.club.news.R;

public class NewsArticleDetailsRecommendItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<NewsArticleDetailsRecommendInfo.ListDTO, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public NewsArticleDetailsRecommendItemView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsRecommendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_recommend_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object viewAttr) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Each call sets the title, the name and the image, so a reused row shows nothing from its
     * previous article.
     */
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View layout, int type, NewsArticleDetailsRecommendInfo.ListDTO data) {
        getHolder().$(R.id.tv_title).text(data.getTitle());
        NewsArticleDetailsRecommendInfo.ChamberDTO chamberDTO = data.getChamber();
        // Passed on as null when the article has no chamber.
        String name = null;
        if (chamberDTO != null) {
            name = chamberDTO.getName();
        }
        getHolder().$(R.id.tv_name).text(name);

        List<NewsArticleDetailsRecommendInfo.ArticleCoverImgsDTO> articleCoverImgsList = data.getArticleCoverImgs();
        // Only the first cover counts; a null or empty cover list leaves cover null.
        String cover = null;
        if (articleCoverImgsList != null && !articleCoverImgsList.isEmpty()) {
            cover = articleCoverImgsList.get(0).getCoverImg();
        }

        // The image view is hidden whenever the cover is null or an empty string.
        getHolder().$(R.id.iv)
                .image(cover)
                .visible(!TextUtils.isEmpty(cover));
    }
}
