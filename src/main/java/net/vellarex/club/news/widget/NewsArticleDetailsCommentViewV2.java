/*
 * Reuses the whole comment row and reply-list behaviour of NewsArticleDetailsCommentView
 * unchanged; only the root layout differs. The inherited constructor, click and bind code look up
 * the same view ids, so news_widget_article_details_comment_v2 is expected to provide them.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.vellarex.club.news.R;

/**
 * 类名：NewsArticleDetailsCommentViewV2
 * 功能：资讯详情评论View v2
 */
public class NewsArticleDetailsCommentViewV2 extends NewsArticleDetailsCommentView {

    /**
     * 构造函数
     *
     * @param context ctx
     */
    public NewsArticleDetailsCommentViewV2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context ctx
     * @param attrs   attrs
     */
    public NewsArticleDetailsCommentViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 构造函数
     *
     * @param context  ctx
     * @param attrs    attrs
     * @param defStyle defStyle
     */
    public NewsArticleDetailsCommentViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Supplies the v2 layout in place of the parent's news_widget_article_details_comment.
     */
    @Override
    public Object initRootView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root) {
        //创建根布局
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_comment_v2, this);
    }
}
