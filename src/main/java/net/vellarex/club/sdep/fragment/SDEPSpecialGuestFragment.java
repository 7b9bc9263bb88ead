/*
 * Builds a guest screen with one page per guest tab for a special, styled from a serialized detail
 * bean passed in the fragment arguments. initData reads that bean, colours the nav bar and
 * background from its style, and asks the presenter for the tab list. onBind receives that list
 * under the "Get_Special_Guest_Tab_List" tag and either shows the empty placeholder or calls
 * initNavigator. initNavigator builds a scrollable tab strip bound to the ViewPager, with one
 * SDEPSpecialGuestTabFragment per tab. It relies on the indicator, pager and adapter created in
 * initLayout, and keeps the selected tab both in mSelectIndex and in each SDEPTabInfo's selected
 * flag.
 */
package net.vellarex.club.sdep.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.vellarex.club.commonsdep.bean.SDEPSpecialDetailInfo;
import net.vellarex.club.commonsdep.bean.SDEPSpecialStyleInfo;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.commonsdep.intent.SDEPIntent;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.listener.OnScrollStateChangedListener;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.utils.SDEPSpecialUIUtils;
import net.vellarex.club.sdep.widget.SDEPSpecialGuestTabView;

public class SDEPSpecialGuestFragment extends BaseFragment<CommonHolder> {

    /**
     * Style key taken from the detail info; both initData and initNavigator look up
     * SDEPSpecialStyleInfo with it.
     */
    private String mStyle;
    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;
    private CommonFragmentStatePagerAdapter mHeadPageAdapter;
    /**
     * Kept after initData because createFragmentBySettingHeadTitle reads its id again for every
     * page it builds.
     */
    private SDEPSpecialDetailInfo mDetailInfo;


    /**
     * Index of the tab whose SDEPTabInfo currently carries the selected flag; initNavigator resets
     * it to 0, so tab clicks always have a valid previous index to clear.
     */
    private int mSelectIndex;
    private List<SDEPTabInfo> mTabList;
    private OnScrollStateChangedListener mStateChangedListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_fragment_special_guest;
    }

    @Override
    public void initLayout() {
        // The bar is 44dp plus the status bar tall, and padded by the status bar height so its
        // items sit below it; for example, at 3x density with a 72px status bar it is 132 + 72 =
        // 204px tall.
        $(R.id.nbv_bar)
                .heightPx(ResUtils.dpToPx(44) + ResUtils.getStatusBarHeight())
                .paddingTopPx(ResUtils.getStatusBarHeight());

        mMagicIndicator = f(R.id.mcId, MagicIndicator.class);

        mViewPager = f(R.id.vp, ViewPager.class);

        mHeadPageAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        mHeadPageAdapter.setDestoryItem(true);
        // Keeps one page on each side of the current one alive; pages further away are dropped.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mHeadPageAdapter);
    }

    @Override
    public void initEvent() {
    }


    @Override
    public void initData() {

        Bundle bundle = getArguments();

        if (null != bundle) {
            // When the arguments carry no detail info, no styling or tab request happens, but the
            // title below is still applied.
            mDetailInfo = (SDEPSpecialDetailInfo) bundle.getSerializable(SDEPIntent.Special_Detail);
            if (null != mDetailInfo) {
                this.mStyle = mDetailInfo.getSpecialStyle();

                $(R.id.iv_bg)
                        .image(mDetailInfo.getStyle().getSubBgUrl());

                // This style info supplies the title colour and back icon here, and the selected
                // tab colour in initNavigator.
                SDEPSpecialStyleInfo sdepSpecialStyleInfo = SDEPSpecialUIUtils.getStyleInfo(this.mStyle);

                NavBarItemView navBarItemView = f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();

                NavBarItemViewInfo navBarItemViewInfo = navBarItemView.getViewInfo();
                navBarItemViewInfo.textColor = sdepSpecialStyleInfo.getUnitedMeetingTitleColor();
                navBarItemView.setViewInfo(navBarItemViewInfo);

                NavBarItemView left1NavBarItemView = f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView();
                // The back icon is swapped only when the left item's first child is an ImageView;
                // otherwise the default icon stays.
                View firstChild = left1NavBarItemView.getHolder().getFirstChild();
                if (firstChild instanceof ImageView) {
                    ImageView imageView = (ImageView) firstChild;
                    imageView.setImageDrawable(ResUtils.getDrawable(sdepSpecialStyleInfo.getUnitedMeetingBackIcon()));
                }

                // The result comes back through onBind under the "Get_Special_Guest_Tab_List" tag.
                SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
                sdepPresenter.getSpecialGuestTabList(mDetailInfo.getId());


            }

            // The title is read from the arguments on its own, so it is set even without detail
            // info; an empty title leaves the bar text unchanged.
            String title = bundle.getString(SDEPIntent.Special_Detail_Title);

            if (!TextUtils.isNull(title)) {
                f(R.id.nbv_bar, NavBarView.class).setCenterText(title);
            }
        }
    }


    @Override
    public boolean onBind(String netWorkBindTag, Object inData, NetWorkBindInfo<?> netWorkBindInfo, Object resultData, Object onlyTag, boolean success) {

        // Only the tab-list result is handled here; a result that is not a List, such as a failed
        // request, shows the empty state just as an empty list does.
        if ("Get_Special_Guest_Tab_List".equals(netWorkBindTag)) {

            if (resultData instanceof List) {
                List<SDEPTabInfo> sdepTabInfoList = (List<SDEPTabInfo>) resultData;
                if (sdepTabInfoList.isEmpty()) {
                    setEmpty();
                } else {
                    initNavigator(sdepTabInfoList);
                }
            } else {
                setEmpty();
            }
        }

        return super.onBind(netWorkBindTag, inData, netWorkBindInfo, resultData, onlyTag, success);
    }


    /**
     * Switches the holder view to state 2 and restyles its image and tip; clearing bottomToTop
     * unpins both views from the views below them, so the 110dp top margin alone sets their
     * position.
     */
    private void setEmpty() {
        $(CommonHolderView.class).show(2);

        $(CommonHolderView.class).$(2, R.id.iv_load)
                .image(R.drawable.common_ic_list_empty)
                .marginTopDp(110);


        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.iv_load).getView().getLayoutParams()).bottomToTop = ConstraintLayout.LayoutParams.UNSET;
        ((ConstraintLayout.LayoutParams) $(CommonHolderView.class).$(2, R.id.tv_tip).getView().getLayoutParams()).bottomToTop = ConstraintLayout.LayoutParams.UNSET;

        $(CommonHolderView.class).$(2, R.id.tv_tip)
                .text(R.string.common_no_content_yet_2)
                .textColor(ResUtils.getColor(R.color.text_2))
                .textSize(15);
    }

    private void initNavigator(List<SDEPTabInfo> sdepTabInfoList) {

        // Stored in a field so the click listeners of the tab views can move the selected flag
        // between entries.
        mTabList = sdepTabInfoList;

        SDEPSpecialStyleInfo sdepSpecialStyleInfo = SDEPSpecialUIUtils.getStyleInfo(mStyle);

        List<String> titleList = new ArrayList<>();

        // Only the size of titleList is used later, to find the last tab when picking margins.
        for (int i = 0; i < sdepTabInfoList.size(); i++) {
            titleList.add(sdepTabInfoList.get(i).getLabelName());
        }

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return sdepTabInfoList == null ? 0 : sdepTabInfoList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SDEPSpecialGuestTabView sdepSpecialGuestTabView = new SDEPSpecialGuestTabView(context);


                // Falls back to an empty label when the entry at this index is null.
                String text = "";
                if (sdepTabInfoList != null && !sdepTabInfoList.isEmpty()) {
                    if (sdepTabInfoList.get(index) instanceof SDEPTabInfo) {
                        SDEPTabInfo sdepTabInfo = (SDEPTabInfo) sdepTabInfoList.get(index);
                        if (null != sdepTabInfo) {
                            text = sdepTabInfo.getLabelName();
                        }
                    }
                }

                sdepSpecialGuestTabView.setText(text);

                // Unselected tabs are grey at size 12; the selected tab uses the style's colour at
                // size 16.
                sdepSpecialGuestTabView.setNormalColor(ResUtils.getColor(R.color.gray_666666));
                sdepSpecialGuestTabView.setSelectedColor(ResUtils.getColor(sdepSpecialStyleInfo.getSelectGuestTabTextColor()));

                sdepSpecialGuestTabView.setNormalSize(12);
                sdepSpecialGuestTabView.setSelectedSize(16);


                // outer tabs get a wider margin on their outer side
                int left = (int)(ResUtils.dpToPx(index == 0 ? 16 : 9));
                // With three tabs the margins are 16/9, 9/9 and 9/16 dp; a single tab is both
                // first and last and gets 16dp on both sides.
                int right = (int)(ResUtils.dpToPx(index == titleList.size() - 1 ? 16 : 9));

                sdepSpecialGuestTabView.setMargin(left, right);


                // A click clears the old tab's flag, flags the tapped one, turns the pager to the
                // same index and records it.
                sdepSpecialGuestTabView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (mSelectIndex >= 0) {
                            mTabList.get(mSelectIndex).setSelected(false);
                        }

                        mTabList.get(index).setSelected(true);
                        mViewPager.setCurrentItem(index);
                        mSelectIndex = index;
                    }
                });

                return sdepSpecialGuestTabView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator line is drawn; the selected tab shows only through its colour and
                // size.
                return null;
            }
        });
        // With adjust mode off, tabs keep their own width and the strip scrolls instead of
        // stretching the tabs to fill it.
        commonNavigator.setAdjustMode(false);
        mMagicIndicator.setNavigator(commonNavigator);

        // Forwards pager scroll and page changes to the indicator, so swiping the pages also moves
        // the highlighted tab.
        ViewPagerHelper.bind(mMagicIndicator, mViewPager);


        // Pages are built in the same order as the tabs, so tab i always shows page i.
        mHeadPageAdapter.setItems(true, createFragmentBySettingHeadTitle(mTabList));


        // Selects the first tab at start; the list is known to be non-empty because onBind routes
        // empty lists to setEmpty.
        mSelectIndex = 0;
        mTabList.get(0).setSelected(true);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Each page gets this tab's label id and the special's id, which it needs before it requests
     * its guests.
     */
    private List<Fragment> createFragmentBySettingHeadTitle(List<SDEPTabInfo> sdepTabInfoList) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < sdepTabInfoList.size(); i++) {
            SDEPTabInfo sdepTabInfo = sdepTabInfoList.get(i);
            SDEPSpecialGuestTabFragment sdepSpecialGuestTabFragment = new SDEPSpecialGuestTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SDEPIntent.Special_Guest_Label_Id, sdepTabInfo.getLabelId());
            bundle.putString(SDEPIntent.Special_Id, mDetailInfo.getId());
            sdepSpecialGuestTabFragment.setArguments(bundle);

            fragmentList.add(sdepSpecialGuestTabFragment);
        }
        return fragmentList;
    }


    public void setOnScrollStateChangedListener(OnScrollStateChangedListener onScrollStateChangedListener) {
        this.mStateChangedListener = onScrollStateChangedListener;
    }

}
