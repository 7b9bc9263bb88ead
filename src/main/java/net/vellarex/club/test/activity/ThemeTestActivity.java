/*
 * Test screen that fills its tab bar from ThemeTestUtils and reapplies the current theme when a
 * theme-update event arrives or the change-theme text is clicked. Both paths call updateTheme with
 * ThemeManager.getTheme(). updateTheme looks up the test view and the tab bar by id and passes the
 * theme to each.
 */
package net.vellarex.club.test.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basetheme.listener.ITheme;
import net.kd.constantevent.event.CommonThemeEvent;
import net.kd.functiontheme.ThemeManager;
import net.kd.modeltheme.bean.ThemeInfo;
import net.vellarex.club.test.R;
import net.vellarex.club.test.utils.ThemeTestUtils;
import net.vellarex.club.test.widget.TabsView;
import net.vellarex.club.test.widget.ThemeTestView;

public class ThemeTestActivity extends BaseActivity<CommonHolder> implements ITheme<ThemeInfo> {
    /**
     * Returns a layout resource id rather than a View, leaving inflation to the base class.
     */
    @Override public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.test_activity_test;
    }
    @Override public void initLayout() {
        TabsView tabsView = f(R.id.tsv_test, TabsView.class);
        // setTabsInfo returns a view, so the re-layout request can be chained to apply the new tab
        // set.
        tabsView.setTabsInfo(ThemeTestUtils.createTabsInfo()).requestLayout();
    }
    @Override public void initData() {

    }
    @Override public void initEvent() {
        setOnClickListener(R.id.tv_change_theme);
    }
    @Override public void onEvent(IEvent event) {
        // The base handling runs first, so only theme updates add behaviour here.
        super.onEvent(event);
        if (event.isIt(CommonThemeEvent.Update)) {
            updateTheme(ThemeManager.getTheme());
        }
    }
    @Override public void onClick(View view) {
        // Calls the base first so its click handling still runs before the theme is reapplied.
        super.onClick(view);
        if (view.getId() == R.id.tv_change_theme) {
            updateTheme(ThemeManager.getTheme());
        }
    }
    @Override public ThemeTestActivity updateTheme(ThemeInfo theme) {
        f(R.id.ttv_test, ThemeTestView.class).updateTheme(theme);
        f(R.id.tsv_test, TabsView.class).updateTheme(theme);
        // Returns this, so calls can be chained as ITheme requires.
        return this;
    }

}
