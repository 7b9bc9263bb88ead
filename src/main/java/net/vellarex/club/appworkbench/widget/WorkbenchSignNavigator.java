/*
 * Builds a horizontal tab bar for workbench sign tabs on top of the MagicIndicator
 * CommonNavigator. The list-taking constructor installs an adapter that makes one
 * WorkbenchSignTabTitleView per entry in titles, styled from the supplied MagicIndicatorInfo, plus
 * one line indicator. Tapping a title passes its index to the listener stored by
 * setOnItemChangeListener, so that listener has to be set before the user can tap a tab.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.vellarex.club.commonworkbench.bean.WorkbenchSignTabInfo;

public class WorkbenchSignNavigator extends CommonNavigator {

    private OnItemChangeListener mOnItemChangeListener;

    /**
     * No adapter is set here, so nothing is shown until a caller supplies one.
     */
    public WorkbenchSignNavigator(Context context) {
        super(context);
    }

    public WorkbenchSignNavigator(Context context, List<WorkbenchSignTabInfo> titles, MagicIndicatorInfo info) {
        super(context);
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list makes the adapter report zero tabs, which is how the bar copes with
                // missing data.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                WorkbenchSignTabTitleView tabTitleView = new WorkbenchSignTabTitleView(context);
                WorkbenchSignTabInfo tabInfo = titles.get(index);
                tabTitleView.setText(tabInfo.getTitle());
                tabTitleView.setCount(tabInfo.getCount(), tabInfo.isShowCount());
                tabTitleView.setNormalColor(info.titleNormalColor);
                tabTitleView.setSelectedColor(info.titleSelectedColor);
                // Both horizontal margins are 16dp converted to pixels, because setMargin takes
                // pixel values.
                tabTitleView.setMargin((int) ResUtils.dpToPx(16),(int) ResUtils.dpToPx(16));
                tabTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the adapter position captured when this title was created, so
                        // the listener gets the tab's position.
                        mOnItemChangeListener.onChange(index);
                    }
                });
                return tabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Mode and colors come from info, while the line shape is fixed: 2dp high, 24dp
                // wide, with 1dp rounded corners.
                indicator.setMode(info.indicatorMode);
                indicator.setLineHeight(ResUtils.dpToPx(2.0));
                indicator.setLineWidth(ResUtils.dpToPx(24));
                indicator.setRoundRadius(ResUtils.dpToPx(1));
                indicator.setColors(info.indicatorColor);
                return indicator;
            }
        });
    }

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener){
        mOnItemChangeListener = onItemChangeListener;
    }

    public interface OnItemChangeListener {
        void onChange(int position);
    }
}
