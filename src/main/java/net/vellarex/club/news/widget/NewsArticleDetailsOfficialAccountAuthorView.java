/*
 * Shows the official account author of an article and opens that account's home on tap. initView
 * stores the account item and fills the formatted name and avatar; the click listener set up in
 * init reads that stored item later, so initView must run before a tap has any effect. A tap goes
 * through the official account provider looked up by its route path, then sends a click log with
 * the account's user id.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.bean.NewsArticleDetails;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.news.R;
import net.vellarex.club.news.utils.NewsLogUtils;

// 账号主体为公众号
public class NewsArticleDetailsOfficialAccountAuthorView extends FrameLayout implements IView<WidgetHolder>{
    private final WidgetHolder mHolder = getHolder();
    public NewsArticleDetailsOfficialAccountAuthorView(@NonNull Context context) {super(context);init(null);}
    public NewsArticleDetailsOfficialAccountAuthorView(@NonNull Context context, @Nullable AttributeSet attrs) {super(context, attrs);init(attrs);}
    public NewsArticleDetailsOfficialAccountAuthorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(attrs);}
    @Override public Object initRootView(LayoutInflater inflater, ViewGroup root) {return WidgetHolder.initRootView(R.layout.news_widget_article_details_official_account_author ,this);}
    @Override public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}
    @Override public void init(Object data) {initLayout();initData();initEvent();}
    @Override public void initLayout() {}
    @Override public void initEvent() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before initView, or on an item without a wxUserId, do nothing.
                if(null == mItem)return;
                String wxUserId = mItem.getWxUserId();
                if(TextUtils.isEmpty(wxUserId))return;
                IOfficialAccountProvider provider = getHolder().$(IOfficialAccountProvider.class, new Object[]{"/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider"});
                // Stops when the provider cannot be resolved, so neither navigation nor logging
                // happens.
                if(null == provider)return;
                provider.getRoute().goHomeActivity(ActivityUtils.getCurrent(), wxUserId);
                // Logged only after navigation is requested, so skipped taps leave no log.
                NewsLogUtils.sendT280ClickLog(wxUserId);
            }
        });
    }
    @Override public void initData() {}
    private NewsArticleDetails.OfficialAccountDTO mItem;

    /**
     * item must be non-null, since its name is read directly; the name is inserted into a format
     * string resource, and the method returns this for chaining.
     */
    public NewsArticleDetailsOfficialAccountAuthorView initView(NewsArticleDetails.OfficialAccountDTO item) {
        this.mItem = item;
        getHolder().$(R.id.tv_name_author).text(ResUtils.getString(R.string.news_official_account_author_format, item.getUname()));
        getHolder().$(R.id.iv_avatar_author).image(item.getUavatar());
        return this;
    }
}
