/*
 * Builds a tab strip from a list of titles and a style object. The adapter creates one
 * HomeTabTitleView per title, with colors and backgrounds taken from the style info, and adds one
 * rounded line indicator below the tabs. Tapping a tab passes its index to the listener set
 * through setOnItemChangeListener, so that listener needs to be set before the user can tap a tab.
 */
package net.vellarex.club.home.navigator;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;
import net.vellarex.club.home.widget.HomeTabTitleView;

public class HomeNavigator extends CommonNavigator {
    /**
     * Receives the zero-based index of the tapped tab.
     */
    public interface OnItemChangeListener{
        void onChange(int index);
    }
    /**
     * This constructor sets no adapter, so the caller has to set one before the navigator can show
     * any tabs.
     */
    public HomeNavigator(Context context) {
        super(context);
    }
    public HomeNavigator(Context context, List<String> titles, HomeMagicIndicatorInfo info){
        super(context);
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list gives zero tabs instead of throwing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                HomeTabTitleView homeTabTitleView = new HomeTabTitleView(context);
                homeTabTitleView.setText(titles.get(index));
                homeTabTitleView.setNormalColor(info.titleNormalColor);
                homeTabTitleView.setSelectedColor(info.titleSelectedColor);
                homeTabTitleView.setSelectedBg(info.selectedBg);
                homeTabTitleView.setNormalBg(info.normalBg);
                // The first argument is 16dp only for the first tab and the second argument is
                // 16dp only for the last tab; every other value is 12dp. With three titles, index
                // 0 gets (16, 12), index 1 gets (12, 12) and index 2 gets (12, 16).
                homeTabTitleView.setMargin((int) ResUtils.dpToPx(index == 0 ? 16 : 12),(int) ResUtils.dpToPx(index != titles.size() - 1 ? 12 : 16));
                homeTabTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mOnItemChangeListener.onChange(index);
                    }
                });
                return homeTabTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The indicator is a 16dp wide, 2dp high line with 1dp rounded corners, and its
                // mode and colors come from the style info.
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(info.indicatorMode);
                linePagerIndicator.setLineHeight(ResUtils.dpToPx(2.0));
                linePagerIndicator.setLineWidth(ResUtils.dpToPx(16));
                linePagerIndicator.setRoundRadius(ResUtils.dpToPx(1));
                linePagerIndicator.setColors(info.indicatorColor);
                return linePagerIndicator;
            }
        });
    }
    private OnItemChangeListener mOnItemChangeListener;

    public void setOnItemChangeListener(OnItemChangeListener onItemChangeListener) {
        mOnItemChangeListener = onItemChangeListener;
    }
}
