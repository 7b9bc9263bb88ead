/*
 * Shows one gallery's sub-albums as swipeable pages, one child album fragment per sub-album, with
 * a tab strip on a MagicIndicator that the host supplies. The host must call setMagicIndicator
 * before setSubalbumInfos, because initTab binds the tab strip to the pager. Host commands (like,
 * save, select all, scroll to top, batch mode, layout type) go only to the page tracked in
 * mCurrentFragment, which the page-change listener keeps up to date. Callbacks from child pages
 * (like-button state, all-selected state, scroll state) are passed up through
 * PictureLiveManagerListener. The layout type and batch mode are kept here and applied again to
 * each page as it becomes current.
 */
package net.vellarex.club.picturelive.fragment;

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

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.lockable.LockableViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;
import net.vellarex.club.commonpicturelive.bean.PictureLiveSubalbumInfo;
import net.vellarex.club.commonpicturelive.intent.PictureLiveIntent;
import net.vellarex.club.commonpicturelive.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonpicturelive.listener.PictureLiveAlbumSelectedListener;
import net.vellarex.club.commonpicturelive.listener.PictureLiveManagerListener;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.picturelive.R;

import org.greenrobot.eventbus.Subscribe;

/**
 * 画廊管理fragment
 */
public class PictureLiveAlbumManagerFragment extends BaseFragment<CommonHolder> {

    private LockableViewPager mViewPager;
    private List<Fragment> mFragments = new ArrayList<>();
    private CommonFragmentStatePagerAdapter mPageAdapter;
    private MagicIndicator mMagicIndicator;
    private PictureLiveManagerListener mOnManagerListener;
    /**
     * Layout mode passed to the current page's switchLayoutType; onSwitchSortType stores the
     * opposite of its argument, so a simple type gives false.
     */
    private boolean isCell = true;
    private String mId;//画廊id
    private List<PictureLiveSubalbumInfo> subalbumInfos;//tab数据
    /**
     * Kept here so that a page selected later gets the same batch state through onPageSelected or
     * initTab.
     */
    private boolean mIdsOperationMode = false;//是否为批量操作状态
    /**
     * Null until initTab builds at least one page. Every forwarding method checks it first, so
     * commands sent before the tabs exist do nothing.
     */
    private PictureLiveAlbumFragment mCurrentFragment;
    private int mCurrentPosition = 0;
    private boolean mIsOfficialPicture = false;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.picturelive_fragment_album_manager;
    }

    @Override
    public void initLayout() {
        mViewPager = f(R.id.vp_album, LockableViewPager.class);
        mPageAdapter = new CommonFragmentStatePagerAdapter(this);
        mPageAdapter.setDestoryItem(false);
        mViewPager.setAdapter(mPageAdapter);

    }

    @Override
    public void initData() {
        // Reads the gallery id, the official flag and the tab list from the arguments, then asks
        // the presenter for the sub-albums. Tabs are only built when setSubalbumInfos is called,
        // not here.
        Bundle bundle = getBundle();
        if (bundle != null) {
            mId = bundle.getString(PictureLiveIntent.Album_Id);
            mIsOfficialPicture = bundle.getBoolean(PictureLiveIntent.Is_Official_Picture, false);
            // Unchecked cast: a value of another serializable type under this key would throw
            // ClassCastException here.
            subalbumInfos = (List<PictureLiveSubalbumInfo>) bundle.getSerializable(PictureLiveIntent.Album_Tab);
            $(PictureLivePresenter.class).getSubAlbum(mId);
        }
        // The official flag only changes the background colour here; it is also passed to every
        // child page in initTab.
        if (mIsOfficialPicture) {
            $(R.id.cl_content).bgColor(ResUtils.getColor(R.color.black_F6F6F6));
        }
        // Runs whether or not arguments were supplied, so mId may still be null at this point.
        $(PictureLivePresenter.class).actionPost("2", mId, "0");
    }

    @Override
    public void initEvent() {
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);

    }

    ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            mCurrentPosition = position;
            // The cast holds because initTab only puts PictureLiveAlbumFragment instances into
            // mFragments, in the same order as the tabs.
            mCurrentFragment = (PictureLiveAlbumFragment) mFragments.get(mCurrentPosition);
            // The layout and batch setters only touch the current page, so a page reached by
            // swiping could otherwise keep an older layout or batch state.
            setFragmentLayoutType();
            setFragmentBatchOperation(mIdsOperationMode);
            // Clears any image selection on the newly shown page each time it becomes current.
            mCurrentFragment.setImageSelectStatus(false);
            if (mOnManagerListener != null) {
                mOnManagerListener.onPageChange(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
    
    private void setEmptyUi() {
        if (mOnManagerListener != null) {
            // Tells the host to disable its batch-operation control, since there are no images to
            // act on.
            mOnManagerListener.batchOperationClickStatus(false);
        }
        // Holder state 2 is the empty view, filled here with the empty-image icon and tip text;
        // setSubalbumInfos shows state 3 instead when tabs exist.
        $(CommonHolderView.class).show(2);
        $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_image);
        $(CommonHolderView.class).$(2, R.id.tv_tip).text(R.string.common_no_image_yet);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes trigger the same reload of the sub-album list from the presenter.
        if (requestCode == 2088) {
            $(PictureLivePresenter.class).getSubAlbum(mId);
        }
        if (requestCode == 2084) {
            $(PictureLivePresenter.class).getSubAlbum(mId);
        }
    }

    /**
     * tab信息初始化
     */
    private void initTab() {
        ArrayList<String> titles = new ArrayList<>();
        // Clears the old pages so that repeated calls, for example after refreshData, rebuild the
        // list instead of appending. titles and mFragments stay parallel and are indexed by tab
        // position.
        mFragments.clear();
        for (PictureLiveSubalbumInfo info : subalbumInfos) {
            titles.add(info.getSubAlbumName());
            PictureLiveAlbumFragment fragment = new PictureLiveAlbumFragment();
            fragment.setOnScrollStateChangedListener(onScrollStateChangedListener);
            fragment.setAlbumSelectedListener(mAlbumSelectedListener);
            // Each page gets the gallery id, its own sub-album id and the official flag through
            // its own bundle.
            Bundle bundle = new Bundle();
            bundle.putBoolean(PictureLiveIntent.Is_Official_Picture, mIsOfficialPicture);
            bundle.putString(PictureLiveIntent.Album_Id, mId);
            bundle.putString(PictureLiveIntent.Sub_Album_Id, info.getId());
            fragment.setBundle(bundle);
            mFragments.add(fragment);
        }
        if (mFragments.size() > 0) {
            mCurrentFragment = (PictureLiveAlbumFragment) mFragments.get(0);
        }
        // With a limit equal to the tab count, every page stays within range of any other page.
        // Example: with three sub-albums the limit is 3, so pages 0 to 2 all stay attached once
        // created.
        mViewPager.setOffscreenPageLimit(titles.size());
        mPageAdapter.setItems(false, new Object[]{mFragments});
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).inflate(R.layout.picturelive_widget_album_tab, null);
                final TextView tvTitle = customLayout.findViewById(R.id.tv_tab_name);
                tvTitle.setText(titles.get(position));
                // The selected tab gets the theme colour and an outlined background, and the
                // others get the dark text and a plain background. The text size stays 12 in both
                // states.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        tvTitle.setTextSize(12);
                        tvTitle.setTextColor(ResUtils.getColor(R.color.theme_main));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_14_stroke_f93809_solid_fff4eb));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tvTitle.setTextSize(12);
                        tvTitle.setTextColor(ResUtils.getColor(R.color.black_222222));
                        tvTitle.setBackground(ResUtils.getDrawable(R.drawable.shape_14_solid_ffffff));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                // A tab tap only moves the pager; the page-change listener then updates the
                // current page and notifies the host.
                commonPagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(position));
                commonPagerTitleView.setContentView(customLayout);
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the title styling above is the only sign of which
                // tab is selected.
                return null;
            }
        });
        // Throws NullPointerException if setMagicIndicator was not called before the tabs are
        // built.
        mMagicIndicator.setNavigator(navigator);
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);
        mViewPager.setScrollEnabled(true);
        // The explicit calls below apply the stored layout and batch state to page 0 without
        // relying on a page-change callback.
        mViewPager.setCurrentItem(0);
        setFragmentLayoutType();
        setFragmentBatchOperation(mIdsOperationMode);
    }

    /**
     * 设置多选状态
     *
     * @param isIdsOperationMode
     */
    public void setBatchOperation(boolean isIdsOperationMode) {
        // Stores the mode for pages selected later, then applies it to the current page at once.
        mIdsOperationMode = isIdsOperationMode;
        setFragmentBatchOperation(isIdsOperationMode);
    }

    /**
     * 设置内部fragment的布局方式
     */
    private void setFragmentLayoutType() {
        if (mCurrentFragment != null) {
            mCurrentFragment.switchLayoutType(isCell);
        }
    }

    /**
     * 切换正常、多选状态
     */
    private void setFragmentBatchOperation(boolean isOpenBatchOperation) {
        if (mCurrentFragment != null) {
            mCurrentFragment.setFragmentBatchOperation(isOpenBatchOperation);
        }
    }

    public void setOnManagerListener(PictureLiveManagerListener onManagerListener) {
        mOnManagerListener = onManagerListener;
    }

    /**
     * 添加到喜欢
     */
    public void addMyLike() {
        if (mCurrentFragment != null) {
            mCurrentFragment.addMyLike();
        }
    }

    /**
     * 批量保存
     */
    public void saveAlbum() {
        if (mCurrentFragment != null) {
            mCurrentFragment.saveAlbum();
        }
    }

    /**
     * 全选
     */
    public void selectAll(boolean isSelect) {
        if (mCurrentFragment != null) {
            mCurrentFragment.selectAll(isSelect);
        }
    }

    /**
     * 当前tab滚动到顶部
     */
    public void scrollTop() {
        if (mCurrentFragment != null) {
            mCurrentFragment.scrollTop();
        }
    }

    /**
     * 重新获取子画廊数据
     */
    public void refreshData() {
        // Only sends the request; the tabs are rebuilt when setSubalbumInfos receives the new
        // list.
        $(PictureLivePresenter.class).getSubAlbum(mId);

    }

    public void setMagicIndicator(MagicIndicator magicIndicator) {
        mMagicIndicator = magicIndicator;
    }

    /**
     * Shared by all child pages; it passes their like-button and all-selected states straight up
     * to the host listener, if one is set.
     */
    private PictureLiveAlbumSelectedListener mAlbumSelectedListener = new PictureLiveAlbumSelectedListener() {
        @Override
        public void changeAddLikeBtStatus(boolean isOpenAddLikeBt) {
            LogUtils.d("changeAddLikeBtStatus", " " + isOpenAddLikeBt);
            if (mOnManagerListener != null) {
                mOnManagerListener.onAddBtChangeStates(isOpenAddLikeBt);
            }
        }

        @Override
        public void changeAllSelectedBtStatus(boolean isAllSelectedStatus) {
            if (mOnManagerListener != null) {
                mOnManagerListener.changeAllSelectedBtStatus(isAllSelectedStatus);
            }

        }
    };

    public void setSubalbumInfos(List<PictureLiveSubalbumInfo> subalbumInfos) {
        this.subalbumInfos = subalbumInfos;
        // A null or empty list shows the empty view and leaves any earlier pages in the pager.
        // Otherwise the content state is shown and all tabs are rebuilt.
        if (subalbumInfos == null || subalbumInfos.size() == 0) {
            setEmptyUi();
        } else {
            $(CommonHolderView.class).show(3);
            initTab();
        }
    }

    public void onSwitchSortType(boolean isSimpleType) {
        // Example: onSwitchSortType(true) sets isCell to false, and the current page gets
        // switchLayoutType(false). Other pages get the new value when they are selected.
        isCell = !isSimpleType;
        setFragmentLayoutType();
    }

    /**
     * Passes each page's scroll type and first visible item position to the host unchanged.
     */
    private OnScrollStateChangedListener onScrollStateChangedListener = new OnScrollStateChangedListener() {
        @Override
        public void onScrollStateChangedListener(int scrollType, int firstVisibleItem) {
            if (mOnManagerListener != null) {
                mOnManagerListener.onScrollStateChangedListener(scrollType, firstVisibleItem);
            }
        }
    };
}
