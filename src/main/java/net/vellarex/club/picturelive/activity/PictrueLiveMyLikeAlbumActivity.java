/*
 * Shows the sub-albums of one album as tabs, each page backed by a PictureLiveMyLikeAlbumFragment.
 * initData reads the album id and name from the Intent and asks PictureLivePresenter for the
 * sub-albums. The reply arrives in onBind, which builds the fragments and wires a MagicIndicator
 * tab strip to the ViewPager. The isCell flag and mCurrentFragment are shared by the switch button
 * and the page listener, so the chosen layout mode is reapplied whenever a page becomes current.
 */
package net.vellarex.club.picturelive.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.fragment.PictureLiveMyLikeAlbumFragment;

public class PictrueLiveMyLikeAlbumActivity extends BaseActivity<CommonHolder> {
    private NavBarView mNbv;
    private MagicIndicator mMagicIndicator;
    private LockableViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mPageAdapter;
    /**
     * Layout mode shared by every page: it starts true, the switch button flips it, and it is
     * pushed to each page as that page is selected.
     */
    private boolean isCell = true;
    private String mId;
    private List<PictureLiveSubalbumInfo> subalbumInfos;
    /**
     * Fragments are kept in tab order, so a page index from the ViewPager is also an index into
     * this list.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private PictureLiveMyLikeAlbumFragment mCurrentFragment;
    private int mCurrentPosition = 0;

    @Override
    public Object initRootView(LayoutInflater pLayoutInflater, ViewGroup pViewGroup) {
        return R.layout.picturelive_activity_my_like_album;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, LockableViewPager.class);
        mNbv = f(R.id.nbv_bar, NavBarView.class);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an Intent nothing is requested, so no tabs are built and the title stays unset.
        if (intent != null) {
            mId = intent.getStringExtra(PictureLiveIntent.Album_Id);
            String albumName = intent.getStringExtra(PictureLiveIntent.Album_Name);
            mNbv.setCenterText(albumName);

            PictureLivePresenter presenter = $(PictureLivePresenter.class);
            // The result is handled in onBind under the key Get_Sub_Album_My_Like.
            presenter.getSubAlbumMyLike(mId);
        }

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_switch).listener(this);
        getHolder().$(R.id.include_more).listener(this);
        getHolder().$(R.id.iv_top).listener(this);
        mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.tv_switch == id) {
            // This flips the mode, relabels the button from the new value and applies it only to
            // the visible page; other pages receive it when onPageSelected fires for them.
            isCell = !isCell;
            $(R.id.tv_switch).text(isCell ? R.string.common_switch_cell : R.string.common_switch_waterfall);
            if (mCurrentFragment != null) {
                mCurrentFragment.switchLayoutType(isCell);
            }
        } else if (R.id.include_more == id) {
            PictureLiveRouteUtil.goPictureLiveAlbumDetailsActivity(this, mId);
        } else if (R.id.iv_top == id) {
            // The payload is the hash code of the fragment class, not of any particular fragment
            // instance.
            EventManager.send(HomeEvent.Scroll_To_Top, PictureLiveMyLikeAlbumFragment.class.hashCode());
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        if ("Get_Sub_Album_My_Like".equals(key)) {
            // Data of any other type is ignored; a later successful reply rebuilds all tabs from
            // scratch.
            if (data instanceof List) {
                subalbumInfos = (List<PictureLiveSubalbumInfo>) data;
                initTab();
            }
        }
        return super.onBind(key, sender, info, data, extra, success);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            // The cast holds because initTab fills mFragments only with
            // PictureLiveMyLikeAlbumFragment. The mode is pushed again because the switch button
            // only updated whichever page was current at the time.
            mCurrentFragment = (PictureLiveMyLikeAlbumFragment) mFragments.get(mCurrentPosition);
            mCurrentFragment.switchLayoutType(isCell);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initTab() {
        List<String> tabs = new ArrayList<>();
        // Clearing first keeps fragments from an earlier reply out of the list; tab names go into
        // a new local list on each call.
        mFragments.clear();
        for (PictureLiveSubalbumInfo info : subalbumInfos) {
            tabs.add(info.getSubAlbumName());
            PictureLiveMyLikeAlbumFragment likeAlbumFragment = new PictureLiveMyLikeAlbumFragment();
            Bundle bundle = new Bundle();
            // Each fragment gets the parent album id plus its own sub-album id.
            bundle.putString(PictureLiveIntent.Album_Id, mId);
            bundle.putString(PictureLiveIntent.Sub_Album_Id, info.getId());
            likeAlbumFragment.setBundle(bundle);
            mFragments.add(likeAlbumFragment);
        }
        // On an empty reply mCurrentFragment is left as it was, so the switch button keeps acting
        // on the earlier fragment, or on none.
        if (mFragments.size() > 0) {
            mCurrentFragment = (PictureLiveMyLikeAlbumFragment) mFragments.get(0);
        }
        // Setting the limit to the tab count keeps every page alive; for example, five sub-albums
        // keep all five fragments resident. ViewPager raises any limit below 1 to 1.
        mViewPager.setOffscreenPageLimit(tabs.size());
        mPageAdapter.setItems(true, mFragments);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The adapter captures this call's tabs list, so its count and labels match the fragments
        // just set on the pager.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabs == null ? 0 : tabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView pagerTitleView = new CommonPagerTitleView(context);
                View view = LayoutInflater.from(context).inflate(R.layout.picturelive_widget_album_tab, null);
                TextView tv_tab_name = (TextView) view.findViewById(R.id.tv_tab_name);
                tv_tab_name.setText(tabs.get(index));
                // Both callbacks keep the text at 12sp and only swap the colour and background
                // between the theme highlight and the plain white shape, so the tab size never
                // jumps on selection.
                pagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_tab_name.setTextSize(12);
                        tv_tab_name.setTextColor(ResUtils.getColor(R.color.theme_main));
                        tv_tab_name.setBackground(ResUtils.getDrawable(R.drawable.shape_14_stroke_f93809_solid_fff4eb));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_tab_name.setTextSize(12);
                        tv_tab_name.setTextColor(ResUtils.getColor(R.color.text_1));
                        tv_tab_name.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_ffffff));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                // Tapping a tab moves the pager to that index; ViewPagerHelper relays page changes
                // back to the strip.
                pagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                pagerTitleView.setContentView(view);
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null leaves the strip with no indicator line, so selection shows only
                // through the tab styling.
                return null;
            }
        });
        mMagicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        // Swiping between pages is switched on once the adapter and tab strip are ready.
        mViewPager.setScrollEnabled(true);
    }
}
