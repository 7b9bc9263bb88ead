/*
 * Shows and toggles a dislike mark for one article: initView stores the article id and a status
 * string and paints the icon and text colour, where "1" means disliked. A tap goes through the
 * login gate, shows a loading overlay, posts a request with the opposite status through
 * NewsPresenter and sends a click log. A successful response flips the stored status and repaints;
 * failure or a token error only closes the overlay. initView must run before any tap, since the
 * request reads the stored id.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.basenetwork.bean.Response;
import net.kd.basenetwork.listener.OnNetWorkCallback;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonnews.presenter.NewsPresenter;
import net.vellarex.club.commonnews.request.NewsDislikeRequest;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.utils.NewsLogUtils;

public class NewsArticleDetailsDislikeView  extends FrameLayout implements IView<WidgetHolder>  {
    private String mId;
    private String mStatus;
    /**
     * Resolved during field initialisation, which Java runs after the FrameLayout super
     * constructor returns and before the constructor body calls init.
     */
    private final WidgetHolder mHolder = getHolder();
    public NewsArticleDetailsDislikeView(@NonNull Context context) {super(context);init(null);}
    public NewsArticleDetailsDislikeView(@NonNull Context context, @Nullable AttributeSet attrs) {super(context, attrs);init(attrs);}
    public NewsArticleDetailsDislikeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {super(context, attrs, defStyleAttr);init(attrs);}
    @Override public Object initRootView(LayoutInflater inflater, ViewGroup root) {return WidgetHolder.initRootView(R.layout.news_widget_article_details_dislike ,this);}
    @Override public WidgetHolder getHolder() {return WidgetHolder.getHolder(mHolder, this);}
    @Override public void init(Object data) {initLayout();initData();initEvent();}
    @Override public void initLayout() {}
    @Override public void initEvent() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    getHolder().$(LoadingProxy.class).show(true);
                    NewsDislikeRequest request = new NewsDislikeRequest();
                    request.setArticleId(mId);
                    // Only "1" maps to "2"; every other value, null included, requests "1".
                    // Example: stored "1" sends "2", which the log below reports as cancelling the
                    // dislike.
                    String status = "1".equals(mStatus) ? "2" : "1";
                    request.setStatus(status);
                    getHolder().$(NewsPresenter.class).postDislike(request, new OnNetWorkCallback(){
                        @Override public void onSuccess(@Nullable String requestId, @Nullable Object result, @Nullable Response<?> response) {
                            getHolder().$(LoadingProxy.class).close();
                            // Flips from the stored value rather than copying the sent status;
                            // e.g. "1" becomes "2", which shows the cancel toast and repaints the
                            // gray icon.
                            mStatus = "1".equals(mStatus) ? "2" : "1";
                            if("2".equals(mStatus)) ToastUtils.showToast(R.string.news_cancel_dislike);
                            initView();
                        }
                        @Override public void onFailed(@Nullable String requestId, int code, @Nullable String message, @Nullable Response<?> response) {
                            getHolder().$(LoadingProxy.class).close();
                        }
                        @Override public void onTokenError(@Nullable String requestId, @Nullable String message, @Nullable Response<?> response) {
                            getHolder().$(LoadingProxy.class).close();
                        }
                    });
                    // Sent right after posting, without waiting for the response, and labelled
                    // from the requested status, so it is logged even when the request later
                    // fails.
                    NewsLogUtils.sendT281ClickLog(mId, ResUtils.getString("2".equals(status) ? R.string.news_cancel_dislike : R.string.news_dislike));
                });
            }
        });
    }
    @Override public void initData() {}

    /**
     * Chainable setter; id and status are kept for later taps, and the view is repainted
     * immediately.
     */
    public NewsArticleDetailsDislikeView initView(String id, String status) {
        mId = id;
        mStatus = status;
        initView();
        return this;
    }

    private void initView(){
        // Only the exact string "1" counts as disliked; null, "2" or anything else paints the gray
        // icon and gray text.
        boolean isHate = "1".equals(mStatus);
        getHolder().$(R.id.iv_dislike).image(isHate ? R.drawable.news_ic_dislike : R.drawable.news_ic_dislike2);
        getHolder().$(R.id.tv_dislike).textColor(ResUtils.getColor(isHate ? R.color.red_FC7E60 : R.color.gray_999999));
    }

}
