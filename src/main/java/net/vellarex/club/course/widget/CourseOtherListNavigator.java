/*
 * Builds a MagicIndicator tab strip from a title list. Its adapter creates one title view per
 * title and forwards each tab click as an index to the registered OnItemChangeListener. A flag
 * chooses between two title-view styles. Colours, backgrounds and, for the classification style,
 * text sizes come from the HomeMagicIndicatorInfo passed in, and no indicator is drawn under the
 * tabs.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.view.View;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.commonhome.bean.HomeMagicIndicatorInfo;

/**
 * 描述：课程列表标签导航
 */
public class CourseOtherListNavigator extends CommonNavigator {
    /**
     * This flag is read inside getTitleView each time a tab view is created, so
     * setIsClassification affects only views built after it is called.
     */
    private boolean mIsClassification = false;

    /**
     * This constructor sets no adapter, so the navigator has no tabs until one is supplied.
     */
    public CourseOtherListNavigator(Context context) {
        super(context);
    }
    public CourseOtherListNavigator(Context context, List<String> titles, HomeMagicIndicatorInfo info) {
        super(context);
        setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs.
                return titles == null ? 0 : titles.size();
            }
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                if (mIsClassification) {
                    CourseClassificationTabTitleView tabTitleView = new CourseClassificationTabTitleView(context);
                    tabTitleView.setText(titles.get(index));
                    tabTitleView.setNormalColor(info.titleNormalColor);
                    tabTitleView.setSelectedColor(info.titleSelectedColor);
                    tabTitleView.setSelectedBg(info.selectedBg);
                    tabTitleView.setNormalBg(info.normalBg);
                    tabTitleView.setNormalSize(info.normalSize);
                    tabTitleView.setSelectedSize(info.selectSize);
                    // Outer edges get 16dp and inner gaps 10dp. With three titles, index 0 gets
                    // (16, 10), index 1 gets (10, 10) and index 2 gets (10, 16); a single title
                    // gets 16 on both sides.
                    tabTitleView.setMargin((int)ResUtils.dpToPx(index == 0 ? 16 : 10), (int)ResUtils.dpToPx(index == titles.size() - 1 ? 16 : 10));
                    tabTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener is read at click time, so it may be registered after
                            // the tabs exist. With none set, a click does nothing here.
                            if (mOnItemChangeListener != null) {
                                mOnItemChangeListener.onChange(index);
                            }
                        }
                    });
                    return tabTitleView;
                } else {
                    CourseOtherListTabTitleView tabTitleView = new CourseOtherListTabTitleView(context);
                    tabTitleView.setText(titles.get(index));
                    tabTitleView.setNormalColor(info.titleNormalColor);
                    tabTitleView.setSelectedColor(info.titleSelectedColor);
                    tabTitleView.setSelectedBg(info.selectedBg);
                    tabTitleView.setNormalBg(info.normalBg);
                    // The plain style uses 6dp for inner gaps and keeps the same 16dp outer edges.
                    tabTitleView.setMargin((int)ResUtils.dpToPx(index == 0 ? 16 : 6), (int)ResUtils.dpToPx(index == titles.size() - 1 ? 16 : 6));
                    tabTitleView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnItemChangeListener != null) {
                                mOnItemChangeListener.onChange(index);
                            }
                        }
                    });
                    return tabTitleView;
                }
            }
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null supplies no indicator, so selection shows only through the title
                // views' own colours and backgrounds.
                return null;
            }
        });
    }

    private OnItemChangeListener mOnItemChangeListener;
    public interface OnItemChangeListener {
        void onChange(int position);
    }
    public void setOnItemChangeListener(OnItemChangeListener listener) {
        mOnItemChangeListener = listener;
    }
    public void setIsClassification(boolean isClassification) {
        mIsClassification = isClassification;
    }
}
