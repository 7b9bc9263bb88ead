/*
 * Keeps a horizontal tab strip of benefit menus in step with a separate vertical list of menu
 * contents. The owner must pass that list through setMenuItemRecyclerView before calling
 * setIntroductionContent, because updating the tabs registers a scroll listener on it. Setting the
 * content then fills the tab titles and hides the strip when there is no data. Tapping a tab
 * smooth-scrolls the list to the same position, notifies OnListener and logs the menu name, while
 * list scroll states show or hide a floating button through YSCardFloatingAnimateHelper.
 * updateMenuStyle switches between a transparent look and a white one.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.recycler.listener.OnTabRecyclerScrollListener;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.helper.YSCardFloatingAnimateHelper;
import net.vellarex.club.yscard.utils.YSCardDataUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 权益说明menu部分
 */
public class YSCardMenuPrivilegeTabLayoutView extends FrameLayout implements IView<WidgetHolder> {

    private WidgetHolder mHolder;
    private MagicIndicator mMenuIndicator;
    private YSCardIntroductionDetailInfo.Content mContent;
    private RecyclerView mMenuRecyclerView;
    private OnListener mListener;
    private OnTabRecyclerScrollListener mScrollListener;
    private YSCardFloatingAnimateHelper mFloatingAnimateHelper;
    /**
     * True from the first non-idle scroll state until the list is idle again, so the floating
     * button is hidden only once per scroll.
     */
    private boolean mLastRecycleViewScroll;//标记上次RecycleView滑动状态
    /**
     * Starts true to match the colors and indicator drawable set in initTabLayout, so a first call
     * to updateMenuStyle(true) changes nothing.
     */
    private boolean mLastTransparencyStyle = true;//上次是否是透明色样式

    public YSCardMenuPrivilegeTabLayoutView(@NonNull Context context) {
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public YSCardMenuPrivilegeTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public YSCardMenuPrivilegeTabLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_menu_privilege_tab_layout, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initLayout() {
        this.initTabLayout();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // The navigator cast here is the one created in initTabLayout, which is why initLayout
        // runs before initEvent.
        MagicNavigator navigator = ((MagicNavigator) mMenuIndicator.getNavigator());
        navigator.setOnMagicNavigatorListener((v, position) -> updateViewWhenClickTab(position));
    }

    /**
     * 初始化Tab菜单列表
     */
    public void initTabLayout() {
        this.mMenuIndicator = getHolder().f(R.id.mi_menu_privileged, MagicIndicator.class);
        MagicIndicatorInfo indicatorInfo = new MagicIndicatorInfo();
        indicatorInfo.setTitleColor(R.color.white_E6FFFFFF, R.color.white);
        indicatorInfo.setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD);
        indicatorInfo.setTitleTextSize(16, 16);
        indicatorInfo.setIndicatorSize(0, 33, 6);
        indicatorInfo.setIndicatorDrawableRes(R.drawable.yscard_ic_menu_privilege_tab_indicator);
        MagicNavigator navigator = new MagicNavigator(getContext());
        navigator.setMagicIndicatorInfo(indicatorInfo);
        navigator.setDefAdapter();
        navigator.setSmoothScrollRecyclerViewr(true);
        mMenuIndicator.setNavigator(navigator);
    }

    /**
     * 设置菜单对应的权益内容滑动列表
     *
     * @param menuRecyclerView 菜单内容滑动列表
     */
    public void setMenuItemRecyclerView(RecyclerView menuRecyclerView) {
        // The navigator is given the same list, so the strip and the scroll listener work on one
        // RecyclerView.
        this.mMenuRecyclerView = menuRecyclerView;
        ((MagicNavigator) mMenuIndicator.getNavigator()).setRecyclerView(mMenuRecyclerView);
    }

    public void setYSCardFloatingAnimateHelper(YSCardFloatingAnimateHelper floatingAnimateHelper) {
        this.mFloatingAnimateHelper = floatingAnimateHelper;
    }

    /**
     * 设置菜单数据
     *
     * @param content
     */
    public void setIntroductionContent(YSCardIntroductionDetailInfo.Content content) {
        this.mContent = content;
        this.updateView();
    }

    public void setOnListener(OnListener listener) {
        this.mListener = listener;
    }

    /**
     * 更新UI样式
     *
     * @param transparencyStyle 是否是透明色样式
     */
    public void updateMenuStyle(boolean transparencyStyle) {
       // Repeated calls with the same style return early and skip the navigator refresh.
       if (mLastTransparencyStyle == transparencyStyle) {
           return;
        }
        mLastTransparencyStyle = transparencyStyle;
        // The transparent style uses a transparent background, white_E6FFFFFF titles with white
        // for the selected title, and the default indicator. Otherwise it uses a white background,
        // brown_462F08 for both title states and the brown indicator.
        int rootViewBgColor = transparencyStyle ? R.color.transparent : R.color.white;
        int indicatorColor = transparencyStyle ? R.color.white_E6FFFFFF : R.color.brown_462F08;
        int indicatorSelectedColor = transparencyStyle ? R.color.white : R.color.brown_462F08;
        int indicatorDrawableRes = transparencyStyle ? R.drawable.yscard_ic_menu_privilege_tab_indicator
                : R.drawable.yscard_ic_menu_privilege_tab_indicator_brown;
        MagicNavigator navigator = ((MagicNavigator) mMenuIndicator.getNavigator());
        MagicIndicatorInfo indicatorInfo = navigator.getMagicIndicatorInfo();
        indicatorInfo.setTitleColor(indicatorColor, indicatorSelectedColor);
        indicatorInfo.setIndicatorDrawableRes(indicatorDrawableRes);
        setBackgroundColor(ResUtils.getColor(rootViewBgColor));
        // The indicator info is changed in place, so the title views and the indicator are redrawn
        // here to show the new style.
        navigator.updatePagerTitleViews();
        navigator.updatePagerIndicator();
    }

    /**
     * 更新UI
     */
    private void updateView() {
        boolean hasData = mContent != null && !mContent.isEmptyData();//是否有数据
        // A null content, or one reporting empty data, hides the whole strip; the tabs are still
        // rebuilt either way.
        setVisibility(hasData ? VISIBLE : GONE);
        this.updateTabLayout();
    }

    /**
     * 更新Tab菜单
     */
    private void updateTabLayout() {
        MagicNavigator navigator = (MagicNavigator) mMenuIndicator.getNavigator();
        // The old listener is removed and destroyed before a new one is built, so repeated content
        // updates leave exactly one listener on the list. mMenuRecyclerView is used without a null
        // check here, so the list must be set first.
        if (mScrollListener != null) {
            mMenuRecyclerView.removeOnScrollListener(mScrollListener);
            mScrollListener.onDestroy();
        }
        mScrollListener = buildOnTabRecyclerScrollListener(navigator);
        mMenuRecyclerView.addOnScrollListener(mScrollListener);
        navigator.setTitles(YSCardDataUtils.getIntroductionMenuTitles(mContent));
        navigator.notifyDataSetChanged();
    }

    /**
     * 点击Tab时滚动内容列表，并发送菜单点击日志
     *
     * @param position 点击的菜单选项位置
     * @return
     */
    private boolean updateViewWhenClickTab(int position){
        if (mMenuRecyclerView != null) {
            // The tab index is used directly as the list position, which assumes one list row per
            // menu in the same order.
            mMenuRecyclerView.smoothScrollToPosition(position);
        }
        if (mListener != null) {
            mListener.onMenuClick();
        }
        List<YSCardIntroductionDetailInfo.MenuVO> menus = mContent.menuVOList;
        // The size check skips logging for a tab index past the end of the menu list.
        // mContent.menuVOList is read directly, so content must be set before a tab can be tapped.
        if (menus.size() > position) {
            //发送权益说明页面菜单点击日志
            YsCardLogUtils.sendT243ClickLog(menus.get(position).menuName);
        }
        return false;
    }

    /**
     * 构建列表自动渲染Tab菜单滚动事件
     *
     * @param navigator
     */
    public OnTabRecyclerScrollListener buildOnTabRecyclerScrollListener(MagicNavigator navigator){
        return new OnTabRecyclerScrollListener(navigator) {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The base listener is called first, so its own handling with the navigator still
                // happens even when there is no floating helper.
                super.onScrollStateChanged(recyclerView, newState);
                if (mFloatingAnimateHelper == null) {
                    return;
                }
                // For example, dragging hides the button and sets the flag, a following settling
                // state is skipped because the flag is already set, and idle shows the button and
                // clears the flag.
                boolean scrollIdle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (scrollIdle) {
                    mLastRecycleViewScroll = false;
                    mFloatingAnimateHelper.showFloatingButton();
                    return;
                }
                if (!mLastRecycleViewScroll) {
                    mLastRecycleViewScroll = true;
                    mFloatingAnimateHelper.hideFloatingButton();
                }
            }
        };
    }

    /**
     * 菜单监听器
     */
    public interface OnListener {
        void onMenuClick();//菜单点击事件
    }

}
