/*
 * Author header for an article detail screen, showing avatar, name, time and a follow button.
 * Clicks are not passed to callbacks: they become ChamberEvent broadcasts through EventManager, so
 * any handling happens in subscribers to those events. The setters return this for chaining and
 * write straight into the holder's views.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonysh.R;
import net.vellarex.commonchamber.event.ChamberEvent;

public class NewsArticleDetailsAuthorView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder;
    private CommonFollowView mFollowView;

    public NewsArticleDetailsAuthorView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //持有holder对象
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_author, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The follow button has its own listener, so its clicks reach onClick with the cfv id and
        // not as a click on cl_root.
        getHolder().$(R.id.cl_root).listener(this);
        getHolder().$(R.id.cfv).listener(this);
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
    public void onClick(View v) {
        // The follow button sends Chamber_Follow; a click anywhere else on the root sends
        // Chamber_Go_Chamber_Home.
        if (R.id.cfv == v.getId()) {
            EventManager.send(ChamberEvent.Chamber_Follow);
        } else if (R.id.cl_root == v.getId()) {
            EventManager.send(ChamberEvent.Chamber_Go_Chamber_Home);
        }
    }

    //{"tv_avatar":"封面头像URL"}
    public NewsArticleDetailsAuthorView setAvatar(Object avatar) {
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    //{"tv_name":"验证企业名"}
    public NewsArticleDetailsAuthorView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    //{"tv_time":"发布时间"}
    public NewsArticleDetailsAuthorView setTime(Object time) {
        getHolder().$(R.id.tv_time).text(time);
        return this;
    }

    /**
     * 设置关注显示
     * @param followed 当前是否已经关注
     */
    public NewsArticleDetailsAuthorView setFollowView(Boolean followed) {
        // Looks up the follow view once and reuses it on later calls.
        if (null == mFollowView) {
            mFollowView = getHolder().f(R.id.cfv, CommonFollowView.class);
        }
        // Null counts as not followed: true passes "2" to setFollowData, while false or null
        // passes "1".
        if (null != followed && followed) {
            mFollowView.setFollowData(null, "2");
        } else {
            mFollowView.setFollowData(null,"1");
        }
        return this;
    }

    public NewsArticleDetailsAuthorView showFollowView(boolean isShow) {
        // Only toggles visibility; the follow state set by setFollowView is kept.
        getHolder().$(R.id.cfv).visible(isShow);
        return this;
    }
}
