/*
 * A grid cell for one tool entry, inflated from home_widget_tool_item and filled by an adapter
 * through bindView with a KingKongToolsInfo. All three constructors chain to the three-argument
 * one, so init runs once per instance, and its hooks are empty. bindView sets the icon and title
 * and decides from login state and the user's business-card count whether a free badge shows. It
 * also picks an add or remove status icon from the item type.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.KingKongToolsInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.activity.HomeAppCenterActivity;

/**
 * @desc: 首页工具项
 */
public class HomeToolItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<KingKongToolsInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public HomeToolItemView (@NonNull Context context) {
        this(context, null);
    }

    public HomeToolItemView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeToolItemView (
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rvRoot) {
        return WidgetHolder.initRootView(R.layout.home_widget_tool_item, this);
    }

    /**
     * Runs the layout, data and event hooks in that order; all three are empty, so init has no
     * visible effect.
     */
    @Override
    public void init (Object pager) {
        this.initLayout();
        this.initData();
        this.initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView (CommonHolder holder, int viewType, View view, int position, KingKongToolsInfo data) {
        this.getHolder().$(R.id.iv_icon).image(data.icon);

        String title = data.title;
        this.getHolder().$(R.id.tv_tool).<CommonHolder>text(data.title);

        // The free badge shows only when four conditions all hold: the user is logged in, the
        // title equals the business-card string resource, the user has zero or fewer business
        // cards, and the view is not hosted in HomeAppCenterActivity. A null title fails the
        // equals check and hides the badge.
        this.getHolder().$(R.id.iv_get_free).<CommonHolder>visible(
                UserInfoManager.isLogin() && (ResUtils.getString(R.string.common_ip_business_card).equals(title) && UserInfoManager.getBusinessCardNum() <= 0)
                        && !(this.getContext() instanceof HomeAppCenterActivity)
        );

        // A type of 0 hides the status icon and a type of 2 shows the add icon. Any other value,
        // for example 1, shows the remove icon.
        this.getHolder().$(R.id.iv_status).
            image(data.type == 2 ? R.drawable.home_ic_add_kingkong : R.drawable.home_ic_remove_kingkong).
            visible(data.type != 0);
    }


}
