/*
 * A row of search-type buttons, each of which opens the specified-search screen for one category.
 * initEvent registers this view as the click listener of five text views. onClick maps the clicked
 * view's id to a fixed type code string and passes it, with the view's Context, to
 * HomeRouteUtils.goHomeSpecifySearchActivity. showSearchFriendStatus lets the host hide the friend
 * button.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.utils.HomeRouteUtils;
import net.vellarex.club.home.R;

/**
 * Description 搜索方式选择
 */
public class HomeSearchTypeView extends RelativeLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    public HomeSearchTypeView(Context context) {
        this(context, null);
    }

    public HomeSearchTypeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSearchTypeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_search_type, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // initEvent runs from the constructor after the holder is created, so the listeners are
        // attached as soon as the view is built. A button not registered here never reaches
        // onClick.
        getHolder().$(R.id.tv_chamber)
                .listener(this);
        getHolder().$(R.id.tv_activity)
                .listener(this);
        getHolder().$(R.id.tv_business_card)
                .listener(this);
        getHolder().$(R.id.tv_supply)
                .listener(this);
        getHolder().$(R.id.tv_friend)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids are compared in an if-else chain. A click from any other view falls through every
        // branch and does nothing.
        int viewId = v.getId();
        if (R.id.tv_chamber == viewId) {
            //商会
            HomeRouteUtils.goHomeSpecifySearchActivity(getContext(), "1");
        } else if (R.id.tv_activity == viewId) {
            //活动
            HomeRouteUtils.goHomeSpecifySearchActivity(getContext(), "4");
        } else if (R.id.tv_business_card == viewId) {
            //名片
            HomeRouteUtils.goHomeSpecifySearchActivity(getContext(), "2");
        } else if (R.id.tv_supply == viewId) {
            //供应
            HomeRouteUtils.goHomeSpecifySearchActivity(getContext(), "5");
        } else if (R.id.tv_friend == viewId) {
            //商会好友
            HomeRouteUtils.goHomeSpecifySearchActivity(getContext(), "3");
        }
    }

    /**
     * Toggles only the friend button's visibility and returns this for chaining. A hidden button
     * cannot be clicked, so its search route is unreachable until it is shown again.
     */
    public HomeSearchTypeView showSearchFriendStatus(boolean flag) {
        getHolder().$(R.id.tv_friend)
                .visible(flag);
        return this;
    }
}
