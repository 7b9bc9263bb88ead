/*
 * Pages through a fixed set of guide texts. When the enter button is tapped, it marks the guide as
 * shown, opens the main page and closes itself. The ViewPager adapter inflates one TextView per
 * position from Guide_Pages, removes it again when it is paged out, and uses the view itself as
 * the page's key object. StartActivity reads the stored flag to skip the guide on later launches.
 */
package net.vellarex.club.start.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.librarymmkv.MMKVManager;
import net.vellarex.club.commonstart.key.StartKey;
import net.vellarex.club.start.R;
import net.vellarex.commonmain.utils.MainRouteUtils;

/**
 * 引导页：首次启动时展示，最后一页进入主页
 */
public class GuideActivity extends BaseActivity<CommonHolder> {
    /**
     * String resources shown in order, one per page. The page count is this array's length, so
     * adding an entry adds a page.
     */
    private static final int[] Guide_Pages = {R.string.start_guide_page_1, R.string.start_guide_page_2, R.string.start_guide_page_3};

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.start_activity_guide;
    }

    @Override
    public void initLayout() {
        ViewPager viewPager = f(R.id.vp_guide, ViewPager.class);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return Guide_Pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself, so a view matches its key object
                // only by identity.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The page is inflated without being attached because the next lines set its text
                // and add it to the container explicitly.
                TextView page = (TextView) LayoutInflater.from(container.getContext()).inflate(R.layout.start_item_guide, container, false);
                page.setText(Guide_Pages[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // The key object is the page view, so it can be removed from the container
                // directly.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.tv_enter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_enter) {
            // The flag is stored before leaving so the next launch goes straight to the main page,
            // and finish keeps back navigation from returning to the guide.
            MMKVManager.put(StartKey.Is_Guide_Shown, true);
            MainRouteUtils.goMainActivity(this);
            finish();
        }
    }
}
