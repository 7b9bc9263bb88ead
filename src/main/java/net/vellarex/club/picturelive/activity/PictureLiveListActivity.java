/*
 * Shows a two-tab pager, choice and follow, with a tab indicator, plus search and liked-list
 * buttons. The start tab is restored from MMKV, and each page selection is saved back. Logged-out
 * users who reach the follow tab are sent to login and the pager is moved back to the first tab.
 * mCurTab keeps the visible tab for the search screen.
 */
package net.vellarex.club.picturelive.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.librarymmkv.MMKVManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonpicturelive.key.PictureLiveKey;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.fragment.PictureLiveChoiceFragment;
import net.vellarex.club.picturelive.fragment.PictureLiveFollowFragment;

/**
 * description ：图片直播列表
 */
@NoneSmartSwipe
public class PictureLiveListActivity extends BaseActivity<CommonHolder> {
    /**
     * Titles kept in the same order as the fragments, so index 0 is choice and index 1 is follow.
     */
    private List<String> titleList = new ArrayList<>();
    private PictureLiveChoiceFragment mPictureLiveStreamingChoiceFragment;
    private PictureLiveFollowFragment mPictureLiveStreamingFollowFragment;
    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    /**
     * Index of the shown tab, restored in initData, updated in onPageSelected and passed to the
     * search screen.
     */
    private int mCurTab = 0;

    @NonNull
    @Override
    public Object initRootView(@NonNull LayoutInflater inflater,
                               @NonNull ViewGroup container) {
        return R.layout.picturelive_activity_picture_list;
    }


    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_search)
                .listener(this);
        $(R.id.tv_like)
                .listener(this);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
        List<Object> mList = new ArrayList<>();
        // Cleared before refilling so that a repeated initData does not add duplicate titles.
        titleList.clear();
        mPictureLiveStreamingChoiceFragment = new PictureLiveChoiceFragment();
        mList.add(mPictureLiveStreamingChoiceFragment);
        titleList.add(ResUtils.getString(R.string.common_choice));

        mPictureLiveStreamingFollowFragment = new PictureLiveFollowFragment();
        mList.add(mPictureLiveStreamingFollowFragment);
        titleList.add(ResUtils.getString(R.string.common_follow));
        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        // Fragments and titles are added in the same order, which keeps tab labels matched to
        // pages.
        mCommonFragmentStatePagerAdapter.setItems(true, mList);

        // A limit of 2 covers every other page, so with two pages both fragments stay loaded.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);
        // Binds the indicator to the pager's scroll and selection so it follows swipes.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        AppCommonNavigator mAppCommonNavigator = new AppCommonNavigator(this,
                mViewPager,
                titleList,
                new MagicIndicatorInfo(ResUtils.getColor(R.color.text_2)
                        , ResUtils.getColor(R.color.theme_main)
                        , ResUtils.getColor(R.color.theme_main),
                        2,
                        1));
        mAppCommonNavigator.setAdjustMode(true);
        mMagicIndicator.setNavigator(mAppCommonNavigator);
        // Restores the tab last saved in onPageSelected.
        mCurTab = MMKVManager.getInt(PictureLiveKey.Picture_Live_List_Tab);
        mViewPager.setCurrentItem(mCurTab);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_search) {
            // The search screen gets the current tab index and an empty keyword.
            PictureLiveRouteUtil.goPictureLiveSearchActivity(this, true, mCurTab, "");
        } else if (id == R.id.tv_like) {
            // The liked page opens only from the login callback.
            LoginUtils.goLoginPage(this, success ->
                    PictureLiveRouteUtil.goPictureLiveMyLikeActivity(PictureLiveListActivity.this));
        }
    }

    /**
     * 切换页面监听
     */
    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // mCurTab is set before the login check; the bounce to 0 fires onPageSelected again
            // and resets it to 0.
            mCurTab = position;
            // Returning early means tab 1 is never saved for a logged-out user, so a later start
            // does not restore the follow tab.
            if (!UserInfoManager.isLogin() && position == 1) {//没登录在关注不允许滑动请登录
                LoginUtils
                        .goLoginPage(PictureLiveListActivity.this,
                                null);
                mViewPager.setCurrentItem(0);
                return;
            }
            // Saved on every allowed selection for initData to read on the next start.
            MMKVManager.put(PictureLiveKey.Picture_Live_List_Tab, position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public boolean onBind(@NonNull String type, @NonNull Object presenter, @NonNull NetWorkBindInfo<?> bindInfo, @Nullable Object data, @Nullable Object extraData, boolean success) {
        // No reply types are handled here; everything goes to the base class.
        return super.onBind(type, presenter, bindInfo, data, extraData, success);
    }


}
