/*
 * Shows a "guess you like" list under an article. Articles are fetched in pages and shown in
 * batches, and tapping a row opens that article. setCurPageViewArticleId stores the current
 * article id and asks NewsPresenter for page mPage of size Page_Size; a successful response
 * replaces mLikeInfo, resets startPosition and redraws. Tapping change-a-batch moves startPosition
 * to the next batch through NewsDataUtils. When that position returns to zero, it loads the next
 * page, and it goes back to page 1 after the last. mArticleList holds the batch on screen, which
 * the item click indexes by position.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.widget.CustomItemDecoration;
import net.kd.basenetwork.bean.Response;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.bean.NewsGuessYouLikeInfo;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.news.R;
import net.vellarex.club.news.utils.NewsDataUtils;
import net.vellarex.club.news.utils.NewsLogUtils;

/**
 * 猜你喜欢
 */
public class NewsArticleGuessYouLikeView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * The field initializer runs before the constructor body calls init, so this field is assigned
     * before initLayout and initEvent use the holder.
     */
    private WidgetHolder mHolder = getHolder();

    public NewsArticleGuessYouLikeView(Context context) {
        super(context);
        init(null);
    }

    public NewsArticleGuessYouLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewsArticleGuessYouLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_guess_you_like, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // The adapter must exist before the list is configured, because initArticleListView
        // attaches mArticleListAdapter and initEvent later sets its click listener.
        initArticleListAdapter();
        initArticleListView();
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
        getHolder().$(R.id.tv_change_a_batch).listener((View.OnClickListener) v -> {
            // changeABatchData returns true in two cases: when a new page fetch was started, whose
            // success redraws the list, and when no data has loaded yet. The list is redrawn here
            // only when it moves to another batch within the loaded page.
            boolean hasChanged = changeABatchData();
            if (hasChanged) {
                return;
            }

            updateArticleListView();
        });
        mArticleListAdapter.setOnItemClickListener((view, position, item) -> {
            // Guards against taps that arrive before any batch has been computed.
            if (mArticleList == null || mArticleList.isEmpty()) {
                return;
            }
            // position indexes the batch on screen, which is the same list last passed to the
            // adapter.
            NewsGuessYouLikeInfo.Article article = mArticleList.get(position);
            String articleId = article.id;
            NewsLogUtils.sendT283ClickLog(articleId);
            NewsRouteUtil.goNewsArticleDetailsActivity(getContext(), articleId);
        });
    }

    /**
     * Articles requested per page; NewsDataUtils cuts the batches within a page.
     */
    private static final int Page_Size = 12;
    /**
     * Page number starting at 1; changeABatchData advances it and wraps it back to 1.
     */
    private int mPage = 1;
    private String curPageViewArticleId;
    /**
     * Starts as an empty info object, so it is non-null before any response arrives.
     */
    private NewsGuessYouLikeInfo mLikeInfo = new NewsGuessYouLikeInfo();
    public void setCurPageViewArticleId(String curPageViewArticleId) {
        this.curPageViewArticleId = curPageViewArticleId;
        // Each call fetches the current mPage, which is not necessarily page 1.
        getArticleListData();
    }

    private void getArticleListData() {
        getHolder().$(NewsPresenter.class)
                .getGuessYouLikeArticleList(mPage, Page_Size, curPageViewArticleId, new SimpleOnNetWorkCallback() {
                    @Override
                    public void onSuccess(String url, Object result, Response<?> response) {
                        super.onSuccess(url, result, response);
                        // A result of any other type becomes an empty info object, so mLikeInfo
                        // stays non-null after a response.
                        mLikeInfo = (result instanceof NewsGuessYouLikeInfo) ? ((NewsGuessYouLikeInfo) result) : new NewsGuessYouLikeInfo();
                        // A newly loaded page always starts from its first batch.
                        startPosition = 0;
                        updateArticleListView();
                    }
                });
    }

    // region 文章列表
    private CommonAdapter<NewsGuessYouLikeInfo.Article> mArticleListAdapter;
    private int startPosition;
    private List<NewsGuessYouLikeInfo.Article> mArticleList;

    private void initArticleListAdapter() {
        mArticleListAdapter = new CommonAdapter<NewsGuessYouLikeInfo.Article>() {
            @Override
            public void bindView(CommonHolder commonHolder, int viewType, View layout, int type, NewsGuessYouLikeInfo.Article data) {
                updateArticleItemView(commonHolder, data);
            }
        };
        mArticleListAdapter.layout(R.layout.news_recycle_item_article_details_guess_you_like);
    }

    private void initArticleListView() {
        CustomItemDecoration customItemDecoration = CustomItemDecoration.build();
        customItemDecoration.setBottomDp(12);
        getHolder().$(R.id.rv_article).linearManager(true);
        getHolder().$(R.id.rv_article).addItemDecoration(customItemDecoration);
        getHolder().$(R.id.rv_article).adapter(mArticleListAdapter);
    }

    private void updateArticleListView() {
        // Visibility follows the whole loaded page, not just the current batch.
        setVisibility(mLikeInfo.isEmptyList() ? GONE : VISIBLE);
        mArticleList = NewsDataUtils.getCurBatchGuessYouLikeArticleList(mLikeInfo, startPosition);
        mArticleListAdapter.putItems(true, mArticleList);
    }

    private void updateArticleItemView(CommonHolder holder, NewsGuessYouLikeInfo.Article article) {
        Object coverUrl = article.getFirstCoverImage();
        // Articles without a cover show the default drawable instead.
        Object cover = coverUrl == null ? R.drawable.business_bossincourse_ic_def : coverUrl;
        holder.$(R.id.rsiv_cover)
                .image(cover);

        holder.$(R.id.tv_title)
                .text(article.title);
        holder.$(R.id.tv_author)
                .text(article.contentColumnName);
    }
    // endregion

    private boolean changeABatchData() {
        // Before the first response mArticleList is null, so this returns true and the click
        // handler does nothing further.
        if (mLikeInfo == null || mArticleList == null) {
            return true;
        }
        startPosition = NewsDataUtils.getNextBatchGuessYouLikeArticlePosition(mLikeInfo, startPosition);
        // A next position of 0 is taken to mean the loaded page has no further batch.
        boolean hasChanged = (startPosition == 0);

        if (hasChanged) {
            // Example: with totalPages 3, page 2 becomes 3 and page 3 becomes 1.
            mPage = (mPage != mLikeInfo.totalPages) ? (mPage + 1) : 1;
            getArticleListData();
        }

        return hasChanged;
    }
}
