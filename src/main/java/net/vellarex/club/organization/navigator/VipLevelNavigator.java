/*
 * Builds a horizontal tab bar with one tab per title string for a LockableViewPager. Each tab
 * inflates a small layout and styles its text. The tab swaps its text colour and background
 * whenever the navigator reports that it was selected or deselected. Tapping a tab moves the pager
 * to that tab's index, and no indicator line is drawn under the tabs.
 */
package net.vellarex.club.organization.navigator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.organization.R;

/**
 * @Description: VIP 等级 的导航栏
 */
public class VipLevelNavigator extends CommonNavigator {

    public VipLevelNavigator(Context context, List<String> titles, LockableViewPager viewPager) {
        super(context);
        setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // The titles list is captured by reference, not copied. A null list gives zero
                // tabs, so getTitleView is never asked for an index in that case.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView titleView = new CommonPagerTitleView(context);
                // The layout is inflated with a null parent, so the item view itself gets no
                // layout params here. Only the inner text view keeps params, the ones from its XML
                // parent.
                View itemView = LayoutInflater.from(context).inflate(R.layout.organization_widget_member_level, null);
                TextView textView = itemView.findViewById(R.id.tv_title);
                // The plain float overload of setTextSize is in scaled pixels, so the value is
                // 15sp.
                textView.setTextSize(15);
                // The dp values are converted to pixels and then truncated to int. For example, at
                // a density of 3, 8dp becomes 24px and 5dp becomes 15px, giving wider side padding
                // than top and bottom padding.
                int padding8 = (int) ResUtils.dpToPx(8);
                int padding5 = (int) ResUtils.dpToPx(5);
                textView.setPadding(padding8, padding5, padding8, padding5);
                textView.setText(titles.get(index));
                // The cast requires tv_title's parent in the layout to be a FrameLayout. Any other
                // parent type throws ClassCastException here.
                android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) textView.getLayoutParams();
                // The 16dp end margin is what separates neighbouring tabs, since the tabs
                // themselves carry no spacing.
                layoutParams.setMarginEnd((int) ResUtils.dpToPx(16));
                textView.setLayoutParams(layoutParams);
                titleView.setContentView(itemView);
                titleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected state uses white text on the solid rounded selected
                        // drawable.
                        textView.setTextColor(ResUtils.getColor(R.color.white));
                        textView.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_f93809));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        // The deselected state restores dark text on the plain white rounded
                        // drawable.
                        textView.setTextColor(ResUtils.getColor(R.color.black_222222));
                        textView.setBackground(ResUtils.getDrawable(R.drawable.shape_4_solid_ffffff));
                    }

                    // onLeave and onEnter are left empty, so colours do not blend while swiping.
                    // They switch only when selection is reported.
                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the captured getTitleView argument, so each tab always jumps to
                        // its own page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means the navigator draws no indicator; the selection is shown
                // only by the tab colours.
                return null;
            }
        });
    }
}
