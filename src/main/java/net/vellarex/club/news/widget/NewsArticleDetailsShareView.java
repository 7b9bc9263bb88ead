/*
 * Offers two share buttons, one for friends and one for moments, and forwards each tap to an
 * OnNewsArticleDetailsShareClickListener. init registers both click handlers at construction,
 * while the listener itself arrives later through setListener.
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
import net.vellarex.club.news.R;
import net.vellarex.club.news.listener.OnNewsArticleDetailsShareClickListener;

public class NewsArticleDetailsShareView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public NewsArticleDetailsShareView(Context context) {
        super(context);
        init(null);
    }

    public NewsArticleDetailsShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public NewsArticleDetailsShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_share, this);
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
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.v_share_friend).listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a tap before setListener, or after it is given
                // null, does nothing, and a later call replaces the target for both buttons.
                if (mListener != null){
                    mListener.onShareFriend();
                }
            }
        });

        getHolder().$(R.id.v_share_moment).listener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null){
                    mListener.onShareMoment();
                }
            }
        });
    }

    /**
     * Starts null and is shared by both button handlers.
     */
    private OnNewsArticleDetailsShareClickListener mListener;

    public void setListener(OnNewsArticleDetailsShareClickListener listener) {
        this.mListener = listener;
    }
}
