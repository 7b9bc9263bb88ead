/*
 * Shows an article author's avatar, name, time and follow button from the
 * news_widget_article_details_author layout, and turns taps into app-wide events. Every
 * constructor ends in init, which wires the root and the follow button to this view's own click
 * handler. A tap on the follow button sends Chamber_Follow, and a tap on the root sends
 * Chamber_Go_Chamber_Home. The setters fill the views through the holder and return this for
 * chaining. setFollowView looks up the FollowView lazily and caches it.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.functionwidget.follow.widget.FollowView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.news.R;
import net.vellarex.commonchamber.event.ChamberEvent;

/**
 * 文章作者信息
 *
 */
public class NewsArticleDetailsAuthorView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * The field initializer runs before the constructor body, so this first getHolder call passes
     * a still-null mHolder to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    private FollowView mFollowView;
    public NewsArticleDetailsAuthorView(Context context) {
        this(context,null);
    }

    public NewsArticleDetailsAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    /**
     * All constructors end here; the attrs handed to init are ignored there.
     */
    public NewsArticleDetailsAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_author, NewsArticleDetailsAuthorView.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, NewsArticleDetailsAuthorView.this );
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Both views share one listener, and onClick tells them apart by id.
        getHolder().$(R.id.cl_root).listener(this);
        getHolder().$(R.id.fv).listener(this);
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (R.id.fv == vid) {
            EventManager.send(ChamberEvent.Chamber_Follow);
        }else if (R.id.cl_root == vid){
            EventManager.send(ChamberEvent.Chamber_Go_Chamber_Home);
        }
    }

    public NewsArticleDetailsAuthorView setAvatar(Object icon){
        getHolder().$(R.id.iv_avatar).image(icon);
        return NewsArticleDetailsAuthorView.this;
    }

    public NewsArticleDetailsAuthorView setName(Object desc){
        getHolder().$(R.id.tv_name).text(desc);
        return NewsArticleDetailsAuthorView.this;
    }

    public NewsArticleDetailsAuthorView setTime(Object time){
        getHolder().$(R.id.tv_time).text(time);
        return NewsArticleDetailsAuthorView.this;
    }

    /**
     * A null argument leaves the follow button unchanged; true maps to follow state 1 and false to
     * 0, always with a null first argument.
     */
    public NewsArticleDetailsAuthorView setFollowView(Boolean isFollow){
        if (isFollow != null) {
            if (mFollowView == null) {
                mFollowView = getHolder().f(R.id.fv, FollowView.class);
            }
            if (isFollow){
                mFollowView.setFollowData(null,1);
            }else {
                mFollowView.setFollowData(null,0);
            }
        }
        return NewsArticleDetailsAuthorView.this;
    }
}
