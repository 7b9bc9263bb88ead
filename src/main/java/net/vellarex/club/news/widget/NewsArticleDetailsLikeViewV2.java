/*
 * Reuses every binding and click rule of NewsArticleDetailsLikeView and only swaps the layout
 * resource for the v2 variant. Because the parent binds views by id, the v2 layout has to provide
 * iv_avatar, tv_name, iv_service_account, tv_content and tv_time.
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

public class NewsArticleDetailsLikeViewV2  extends NewsArticleDetailsLikeView {
    public NewsArticleDetailsLikeViewV2(@NonNull Context context) {this(context, null);}
    public NewsArticleDetailsLikeViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {this(context, attrs, 0);}
    public NewsArticleDetailsLikeViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);}

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_like_v2 ,this);
    }
}
