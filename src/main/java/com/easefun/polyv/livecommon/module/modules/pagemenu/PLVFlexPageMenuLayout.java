/*
 * Collapsible panel that shows pages in a pager with a tab strip, each page keyed by an integer
 * menu type. viewMap and tabTitleMap register every page ever put, while menuTypeList holds the
 * types currently shown, in order. The pager adapter is given the same map and list, and the
 * navigator builds one tab per list entry from the title map. putPage, removePage, recoverPage and
 * replacePage edit the list, push it to the adapter with setItems and refresh the navigator. The
 * flex button toggles the content area and notifies registered listeners. The constructor runs
 * initLayout, initEvent and initData in order, since each needs what the previous one sets up.
 */
package com.easefun.polyv.livecommon.module.modules.pagemenu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.modules.pagemenu.adapter.PLVPagerAdapter;
import com.easefun.polyv.livecommon.ui.widget.PLVSimpleViewPager;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVMagicIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.PLVViewPagerHelper;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.PLVCommonNavigator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerTitleView;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.PLVCommonNavigatorAdapter;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.indicators.PLVLinePagerIndicator;
import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.titles.PLVColorTransitionPagerTitleView;
import com.plv.thirdpart.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class PLVFlexPageMenuLayout extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private WidgetHolder holder = getHolder();

    //<editor-fold defaultstate="collapsed" desc="变量&初始化">
    private FrameLayout flexRootFl;
    private PLVMagicIndicator magicIndicator;
    private PLVSimpleViewPager simpleViewPager;
    private PLVPagerAdapter pagerAdapter;
    private ImageView flexIv;

    /**
     * Keeps each put view by type even after removePage, which is what lets recoverPage bring a
     * page back.
     */
    private Map<Integer, View> viewMap = new HashMap<>();
    /**
     * Displayed types in tab order; a type's position here is its pager and tab index. The same
     * list object is handed to the adapter in initData.
     */
    private List<Integer> menuTypeList = new ArrayList<>();
    private Map<Integer, String> tabTitleMap = new HashMap<>();
    /**
     * Filled with each tab title view as the navigator builds it.
     */
    private Map<Integer,View> tabTitleViewMap = new HashMap<>();

    /**
     * Starts true, so the first toggle collapses the panel.
     */
    private boolean isExpand = true;

    private List<OnViewActionListener> onViewActionListenerList;

    // 构造函数
    public PLVFlexPageMenuLayout(Context context) {
        this(context, null);
    }

    public PLVFlexPageMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public PLVFlexPageMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs reaches init as its unused data argument.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attachParent) {
        return WidgetHolder.initRootView(R.layout.plv_flex_page_menu_layout, PLVFlexPageMenuLayout.this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(holder, PLVFlexPageMenuLayout.this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        flexRootFl = (FrameLayout) getHolder().f(R.id.fl_flex_root);
        magicIndicator = (PLVMagicIndicator) getHolder().f(R.id.plvmi_indicator);
        simpleViewPager = (PLVSimpleViewPager) getHolder().f(R.id.plvsvp_pager);
        flexIv = (ImageView) getHolder().f(R.id.iv_flex);
    }

    @Override
    public void initEvent() {
        // Relies on flexIv having been found in initLayout.
        flexIv.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The listener list exists only once init has run, and addOnViewActionListener depends on
        // it.
        onViewActionListenerList = new ArrayList<>();

        pagerAdapter = new PLVPagerAdapter();
        pagerAdapter.setReplaceMode(true);
        simpleViewPager.setAdapter(pagerAdapter);
        // The adapter receives the same map and list objects that this class keeps editing.
        pagerAdapter.setViewMap(viewMap, menuTypeList);

        // Built last because its adapter reads pagerAdapter and its tab clicks use
        // simpleViewPager.
        initIndicator();
    }

    @Override
    public void onClick(View v) {
        if (v == flexIv) {
            toggleFlexLayout();
        }
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="生命周期">

    /**
     * 收缩去切换layout
     */
    public void toggleFlexLayout() {
        if (isExpand) {
            scaleLayout();
        } else {
            expandLayout();
        }
    }

    /**
     * 放大layout
     */
    public void expandLayout() {
        isExpand = true;
        flexIv.setImageResource(R.drawable.plv_scale_ic);
        getHolder().f(R.id.fl_flex_content).setVisibility(VISIBLE);
        // Listeners are called in the order they were added, and calling this while already
        // expanded still notifies them.
        if (onViewActionListenerList != null && onViewActionListenerList.size() > 0) {
            for (OnViewActionListener onViewActionListener : onViewActionListenerList) {
                onViewActionListener.onExpand();
            }
        }
    }

    /**
     * 收缩layout
     */
    public void scaleLayout() {
        // Mirrors expandLayout: listeners fire in the same order, and repeat calls notify them
        // again.
        isExpand = false;
        flexIv.setImageResource(R.drawable.plv_expand_ic);
        getHolder().f(R.id.fl_flex_content).setVisibility(GONE);
        if (onViewActionListenerList != null && onViewActionListenerList.size() > 0) {
            for (OnViewActionListener onViewActionListener : onViewActionListenerList) {
                onViewActionListener.onScale();
            }
        }
    }

    /**
     * 显示伸展按钮
     */
    public void showExpandButton() {
        flexIv.setVisibility(VISIBLE);
    }

    /**
     * 隐藏伸展按钮
     */
    public void hideExpandButton() {
        flexIv.setVisibility(GONE);
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外API">
    /**
     * 恢复视图到指定位置
     * 只有当前菜单中没有该视图时才生效
     *
     * @param index     恢复到视图的指定位置
     * @param menuType  视图类型
     */
    public void recoverPage(int index, int menuType) {
        // Integer entries are unboxed against the int argument, so this compares by value. A type
        // that is already shown makes the call a no-op.
        for (int i = 0; i < menuTypeList.size(); i++) {
            if (menuTypeList.get(i) == menuType) {
                return;
            }
        }
        // index must be from 0 to the list size, or ArrayList throws. For example, with [1, 3],
        // recoverPage(1, 2) gives [1, 2, 3]. Unlike putPage and removePage, this tells no
        // listener.
        menuTypeList.add(index, menuType);
        pagerAdapter.setItems(menuTypeList);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * 将视图放入菜单中
     * 只有当前菜单中没有该视图时才生效
     *
     * @param menuType      视图类型
     * @param childContent  view
     * @param title         title
     * @param needDisplay   是否需要把视图加入到显示队列中
     */
    public void putPage(int menuType, View childContent, String title, boolean needDisplay) {
        for (int i = 0; i < menuTypeList.size(); i++) {
            if (menuTypeList.get(i) == menuType) {
                return;
            }
        }
        // A type that was removed earlier is overwritten here, replacing its stored view and
        // title.
        viewMap.put(menuType, childContent);
        tabTitleMap.put(menuType, title);
        if (needDisplay && !menuTypeList.contains(menuType)) {
            menuTypeList.add(menuType);
            pagerAdapter.setItems(menuTypeList);
        }
        // The navigator is refreshed and listeners are told even when needDisplay is false and the
        // tabs are unchanged.
        magicIndicator.getNavigator().notifyDataSetChanged();

        if (onViewActionListenerList != null && onViewActionListenerList.size() > 0) {
            for (OnViewActionListener onViewActionListener : onViewActionListenerList) {
                onViewActionListener.onPutPage(menuType);
            }
        }
    }

    /**
     * 移除视图
     * 注意：
     * 1、仅移除视图，不会删除实体，随后可再恢复
     * {@see recoverPage(int index, int menuType)}
     * 2、只有当前菜单中有该视图时才生效
     *
     * @param menuType 视图类型
     */
    public void removePage(int menuType) {
        boolean containMenuType = false;
        for (int i = 0; i < menuTypeList.size(); i++) {
            // Only the first matching entry is removed. viewMap and tabTitleMap keep the page, so
            // recoverPage can restore it.
            if (menuTypeList.get(i) == menuType) {
                menuTypeList.remove(i);
                containMenuType = true;
                break;
            }
        }
        // An absent type returns here, before any refresh or listener call.
        if (!containMenuType) {
            return;
        }
        pagerAdapter.setItems(menuTypeList);
        magicIndicator.getNavigator().notifyDataSetChanged();

        if (onViewActionListenerList != null && onViewActionListenerList.size() > 0) {
            for (OnViewActionListener onViewActionListener : onViewActionListenerList) {
                onViewActionListener.onRemovePage(menuType);
            }
        }
    }

    /**
     * 替换视图
     * 注意：被替换的视图必须存在 putPage 状态下
     * {@see removePage(int menuType)}
     *
     * @param oldMenuType  被替换的视图类型
     * @param newMenuType  用于替换的视图类型
     */
    public void replacePage(int oldMenuType, int newMenuType) {
        if (!menuTypeList.contains(oldMenuType)) {
            return;
        }
        // The new type takes the old one's position, so replacing 3 in [1, 3, 5] with 7 gives [1,
        // 7, 5]. Its tab title is looked up in tabTitleMap, which only putPage fills. No listener
        // is told.
        menuTypeList.set(menuTypeList.indexOf(oldMenuType), newMenuType);
        pagerAdapter.setItems(menuTypeList);
        magicIndicator.getNavigator().notifyDataSetChanged();
    }

    /**
     * 更新视图
     */
    public void notifyDataSetChanged() {
        // Refreshes the tabs first, then the pager, without changing menuTypeList.
        magicIndicator.getNavigator().notifyDataSetChanged();
        pagerAdapter.notifyDataSetChanged();
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="操作View">

    private Integer getMenuTypeByViewIndex(int index) {
        // Returns -1 for an index past the end of the list, which getTitleView turns into no tab.
        if (menuTypeList.size() <= index) {
            return -1;
        }

        return menuTypeList.get(index);
    }

    private void initIndicator() {
        // 装载indicator
        PLVCommonNavigator navigator = new PLVCommonNavigator(getContext());
        navigator.setAdapter(new PLVCommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows the pager adapter, so the tabs and pages both track
                // menuTypeList.
                return pagerAdapter.getCount();
            }

            @Override
            public IPLVPagerTitleView getTitleView(Context context, final int index) {
                // Returns null when the index has no displayed type.
                if (menuTypeList.isEmpty() || menuTypeList.size() < index + 1) {
                    return null;
                }
                int menuType = getMenuTypeByViewIndex(index);
                if (menuType < 0) {
                    return null;
                }
                PLVColorTransitionPagerTitleView simplePagerTitleView = new PLVColorTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(ConvertUtils.dp2px(16),0,ConvertUtils.dp2px(16),0);
                // Unselected tabs use translucent white and the selected tab uses solid white.
                simplePagerTitleView.setNormalColor(Color.parseColor("#66FFFFFF"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FFFFFF"));
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(tabTitleMap.get(menuType));
                // index is captured when the title view is built, so a click selects the page at
                // that tab's position.
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        simpleViewPager.setCurrentItem(index);
                    }
                });
                // A rebuilt tab replaces the earlier view stored for its type.
                tabTitleViewMap.put(menuType,simplePagerTitleView);
                return simplePagerTitleView;
            }

            @Override
            public IPLVPagerIndicator getIndicator(Context context) {
                PLVLinePagerIndicator indicator = new PLVLinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setLineWidth(ConvertUtils.dp2px(21));
                indicator.setLineHeight(ConvertUtils.dp2px(2));
                indicator.setXOffset(0);
                indicator.setRoundRadius(ConvertUtils.dp2px(1.5f));
                indicator.setColors(Color.parseColor("#FFFFFF"));
                return indicator;
            }
        });
        // putPage, removePage and the other editors call getNavigator().notifyDataSetChanged(), so
        // they rely on this navigator being set during init.
        magicIndicator.setNavigator(navigator);
        PLVViewPagerHelper.bind(magicIndicator, simpleViewPager);
    }

    /**
     * 切换到指定页面
     * @param menuType 视图类型
     */
    public void switchToPage(int menuType) {
        // Unknown or removed types are ignored; the pager position is the type's index in
        // menuTypeList.
        if (menuTypeList.contains(menuType)) {
            simpleViewPager.setCurrentItem(menuTypeList.indexOf(menuType));
        }
    }

    /**
     * 是否包含指定页面
     * @param menuType 视图类型
     * @return true 包含
     */
    public boolean containsPage(int menuType) {
        // True only for displayed types, so a removed page still held in viewMap gives false.
        return menuTypeList.contains(menuType);
    }

    public boolean isExpand() {
        return isExpand;
    }

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="对外回调">
    public void addOnViewActionListener(OnViewActionListener onViewActionListener) {
        // Listeners are not checked for duplicates, so adding one twice makes it fire twice.
        this.onViewActionListenerList.add(onViewActionListener);
    }

    public interface OnViewActionListener {
        void onExpand();

        void onScale();

        void onPutPage(int menuType);

        void onRemovePage(int menuType);
    }

    //</editor-fold>
}
