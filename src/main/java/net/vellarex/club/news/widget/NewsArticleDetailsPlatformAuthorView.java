/*
 * Shows an article author's name and time and, for an official account, colours the name and makes
 * it a link. setName, setTime and setOfficialAccount are chainable setters on the inflated layout.
 * setOfficialAccount also records the flag that onClick checks before sending the chamber-home
 * event through EventManager. The one- and two-argument constructors delegate to the
 * three-argument one, which calls init.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.news.R;
import net.vellarex.commonchamber.event.ChamberEvent;

public class NewsArticleDetailsPlatformAuthorView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public NewsArticleDetailsPlatformAuthorView(Context context) {
        this(context, null);
    }

    public NewsArticleDetailsPlatformAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsArticleDetailsPlatformAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.news_widget_article_details_platform_author, this);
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
        getHolder().$(net.vellarex.club.commonysh.R.id.tv_name)
                .listener(this);
    }

    public NewsArticleDetailsPlatformAuthorView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    /**
     * Defaults to false, so name taps send nothing until setOfficialAccount(true) is called.
     */
    private boolean mIsOfficialAccount;

    public NewsArticleDetailsPlatformAuthorView setOfficialAccount(boolean isOfficialAccount) {
        mIsOfficialAccount = isOfficialAccount;
        // Official accounts get the blue name colour and everyone else the near-black one; the
        // resource id is resolved to a colour value through ResUtils before it is applied.
        int colorResID = isOfficialAccount ? R.color.blue_319FFE : R.color.black_222222;
        getHolder().$(R.id.tv_name).textColor(ResUtils.getColor(colorResID));
        return this;
    }

    public NewsArticleDetailsPlatformAuthorView setTime(Object time) {
        getHolder().$(R.id.tv_time).text(time);
        return this;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Both the view id and the official flag must match, so taps on a non-official name are
        // swallowed.
        if (R.id.tv_name == viewId &&  mIsOfficialAccount) {
            EventManager.send(ChamberEvent.Chamber_Go_Chamber_Home);
        }
    }
}
