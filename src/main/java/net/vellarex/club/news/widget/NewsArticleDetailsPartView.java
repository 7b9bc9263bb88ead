/*
 * Shows the previous and next article links at the bottom of an article details screen and opens
 * the one tapped. initView takes the two neighbours, either of which may be null, switches each
 * side between a two-item layout and a single-item layout, and stores each neighbour's id as that
 * side's tag. A tap reads the tag back, sends the click log, routes to a new details screen for
 * that id and finishes the hosting details activity. The layout comes from initRootView through
 * the holder, and init wires the click listeners when the view is constructed.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonnews.utils.NewsRouteUtil;
import net.vellarex.club.news.R;
import net.vellarex.club.news.activity.NewsArticleDetailsActivity;
import net.vellarex.club.news.utils.NewsLogUtils;

public class NewsArticleDetailsPartView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned by a field initializer, which runs after the FrameLayout constructor returns and
     * before the constructor body calls init, so this field is set by the time initEvent registers
     * listeners.
     */
    private final WidgetHolder mHolder = getHolder();

    public NewsArticleDetailsPartView(Context context) {
        super(context);
        init(null);
    }

    public NewsArticleDetailsPartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewsArticleDetailsPartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_part, this);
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

    /**
     * Called from all three constructors; listeners are registered last, after the empty layout
     * and data steps.
     */
    @Override
    public void init(Object viewAttr) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.v_previous)
                .listener(this);

        getHolder().$(R.id.v_next)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both sides share one handler because the target id travels in each view's tag rather
        // than in the branch.
        if (R.id.v_previous == viewId) {
            goNewsArticleDetails(v);
        } else if (R.id.v_next == viewId) {
            goNewsArticleDetails(v);
        }
    }

    private void goNewsArticleDetails(View view) {
        Context context = getContext();
        // Only acts when this view's context is a NewsArticleDetailsActivity, since that screen
        // has to be finished; in any other context a tap does nothing.
        if (context instanceof NewsArticleDetailsActivity) {
            NewsArticleDetailsActivity activity = (NewsArticleDetailsActivity) context;
            Object tag = view.getTag();
            // Only String tags lead anywhere, as written by initView through getId; a missing side
            // gets an empty-string tag, but initView also hides that side.
            if (tag instanceof String) {
                String tagId = (String) tag;
                {
                    NewsLogUtils.sendT282ClickLog();
                    NewsRouteUtil.goNewsArticleDetailsActivity(context, tagId);
                    // Finishing after starting the new screen replaces the current article instead
                    // of stacking another details screen on top of it.
                    activity.finish();
                }
            }
        }
    }

    /**
     * Either argument may be null. Example: previous present and next null gives hasPrevious true
     * and isOnlyPrevious true, so v_previous is 122 dp tall and shows its arrow, label,
     * iv_previous2 and tv_previous_name2, while v_next is hidden. With both present, each side is
     * 178 dp and uses tv_previous_name and iv_previous instead. Returns this for chaining.
     */
    public NewsArticleDetailsPartView initView(NewsArticleDetails.PartDTO previousInfo, NewsArticleDetails.PartDTO nextInfo) {
        boolean hasPrevious = (previousInfo != null);
        boolean hasNext = (nextInfo != null);
        boolean isOnlyPrevious = (hasPrevious && !hasNext);
        boolean isOnlyNext = (!hasPrevious && hasNext);

        // The helpers return empty strings for a missing side, so a null neighbour is never
        // dereferenced.
        String previousName = getTitle(previousInfo);
        String previousImage = getImage(previousInfo);
        String nextName = getTitle(nextInfo);
        String nextImage = getImage(nextInfo);

        // region previous
        getHolder().$(R.id.v_previous)
                .heightDp(isOnlyPrevious ? 122 : 178)
                .visible(hasPrevious)
                .tag(getId(previousInfo));

        getHolder().$(R.id.iv_previous_arrow)
                .visible(hasPrevious);

        getHolder().$(R.id.tv_previous)
                .visible(hasPrevious);

        getHolder().$(R.id.tv_previous_name)
                .visible(!isOnlyPrevious)
                .text(previousName);

        getHolder().$(R.id.iv_previous)
                .visible(!isOnlyPrevious)
                .image(previousImage);

        getHolder().$(R.id.iv_previous2)
                .visible(isOnlyPrevious)
                .image(previousImage);

        getHolder().$(R.id.tv_previous_name2)
                .visible(isOnlyPrevious)
                .text(previousName);
        // endregion previous

        // region next
        getHolder().$(R.id.v_next)
                .heightDp(isOnlyNext ? 122 : 178)
                .visible(hasNext)
                .tag(getId(nextInfo));

        getHolder().$(R.id.iv_next_arrow)
                .visible(hasNext);

        getHolder().$(R.id.tv_next)
                .visible(hasNext);

        getHolder().$(R.id.tv_next_name)
                .visible(!isOnlyNext)
                .text(nextName);

        getHolder().$(R.id.iv_next)
                .visible(!isOnlyNext)
                .image(nextImage);

        getHolder().$(R.id.iv_next2)
                .visible(isOnlyNext)
                .image(nextImage);

        getHolder().$(R.id.tv_next_name2)
                .visible(isOnlyNext)
                .text(nextName);
        // endregion next

        return this;
    }

    /**
     * Yields the tag stored on a side; an absent side gets the empty string.
     */
    private String getId(NewsArticleDetails.PartDTO partDTO) {
        if (partDTO == null) {
            return "";
        }
        return partDTO.getId();
    }

    private String getTitle(NewsArticleDetails.PartDTO partDTO) {
        if (partDTO == null) {
            return "";
        }
        return partDTO.getTitle();
    }

    /**
     * Uses only the first cover URL; a null side, a null list or an empty list gives the empty
     * string.
     */
    private String getImage(NewsArticleDetails.PartDTO partDTO) {
        if (partDTO == null) {
            return "";
        }

        List<String> coverImgUrlList = partDTO.getCoverImgUrl();
        if (coverImgUrlList == null || coverImgUrlList.isEmpty()) {
            return "";
        }
        return coverImgUrlList.get(0);
    }
}
