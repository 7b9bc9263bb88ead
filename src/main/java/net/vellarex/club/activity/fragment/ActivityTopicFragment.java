/*
 * Builds a three-page pager of ActivityTopicListFragment pages and links it to a tab indicator.
 * The pages differ only by a Type argument of "0", "1" or "2". All setup happens in initData
 * through initViewPager; initLayout and initEvent do nothing. A page listener forwards scroll
 * events to the indicator and sends a click log with a one-based button index for each selected
 * page.
 */
package net.vellarex.club.activity.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.commonactivity.intent.ActivityIntents;

// 活动--话题
public class ActivityTopicFragment extends BaseFragment<CommonHolder> {

    /**
     * The three indices drive the fragment built for each page, its Type argument and the logged
     * button index.
     */
    private static final int Latest_Index = 0;//最新
    private static final int Hot_Index = Latest_Index + 1;//热门
    private static final int Coming_Index = Hot_Index + 1;//即将开始

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_fragment_topic;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        initViewPager();
    }

    @Override
    public void initEvent() {

    }

    //初始化ViewPager与顶部tab
    private void initViewPager() {
        List<Fragment> fragments = new ArrayList<>();
        // The loop count matches the three indices, so every pass sets a fragment and fragment is
        // never null at setArguments.
        for (int i = 0; i < 3; i++) {
            Bundle bundle = new Bundle();
            Fragment fragment = null;
            if (Latest_Index == i) {
                fragment = new ActivityTopicListFragment();
                bundle.putString(ActivityIntents.Type, "0");
            } else if (Hot_Index == i) {
                fragment = new ActivityTopicListFragment();
                bundle.putString(ActivityIntents.Type, "1");
            } else if (Coming_Index == i) {
                fragment = new ActivityTopicListFragment();
                bundle.putString(ActivityIntents.Type, "2");
            }
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        ViewPager vp = f(R.id.vp, ViewPager.class);
        MagicIndicator magicIndicator = f(R.id.mi, MagicIndicator.class);
        // A limit of 3 keeps every page alive while another is shown.
        vp.setOffscreenPageLimit(3);
        // The adapter and listener are created only once; a second call reuses the adapter, gives
        // it new fragments and adds no second listener.
        if (null == mCommonFragmentStatePagerAdapter) {
            mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
            mCommonFragmentStatePagerAdapter.setDestoryItem(true);
            vp.setAdapter(mCommonFragmentStatePagerAdapter);
            vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }

                @Override
                public void onPageSelected(int position) {
                    magicIndicator.onPageSelected(position);
                    // The button index is position plus one: the Hot page at position 1 logs 2. It
                    // stays null, with no log sent, for any other position.
                    Integer buttonIndex = null;
                    if (position == Latest_Index) {
                        buttonIndex = 1;
                    } else if (Hot_Index == position) {
                        buttonIndex = 2;
                    } else if (Coming_Index == position) {
                        buttonIndex = 3;
                    }

                    if (null != buttonIndex) {
                        ActivityLogUtils.sendT271ClickLog(buttonIndex);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    magicIndicator.onPageScrollStateChanged(state);
                }
            });
        }
        // The true flag is passed along with the list so the new set of fragments is loaded whole.
        mCommonFragmentStatePagerAdapter.setItems(true, fragments);

        vp.setCurrentItem(Latest_Index);

        // Titles come from a string array whose order should match the three page indices; the
        // navigator is set on the indicator only after its style, titles and pager are configured.
        $(MagicIndicatorInfo.class)
                .setTitleTypeFace(Typeface.DEFAULT, Typeface.DEFAULT_BOLD)
                .setTitlePadding(16.0F, 0, 16.0F, 0)
                .setTitle(  R.color.gray_666666, R.color.black_333333, 13.0F, 16.0F)
                .setIndicator(2, 3, 26, 3, R.color.orange_FF8D25, R.color.orange_FF5125);
        $(MagicNavigator.class)
                .setMagicIndicatorInfo($(MagicIndicatorInfo.class))
                .setTitles(ResUtils.getStringArray(R.array.activity_topic_tab_titles))
                .setViewPager(vp)
                .setSmoothScrollViewPager(true)
                .setDefAdapter();
        magicIndicator.setNavigator($(MagicNavigator.class));
    }
}
