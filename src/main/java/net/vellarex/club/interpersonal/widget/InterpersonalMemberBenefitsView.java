/*
 * Horizontal banner of membership card pages built with BGABanner from a list of YSCardInfo.
 * initBanner turns each card of level 3 to 6 into an InterpersonalMemberBenefitsItemView and
 * records its info in mMemberBenefitsList in page order, so a page index is also a list index.
 * Swiping reports the selected page's level to OnInterpersonalYsCardListener, while
 * changeMemberBenefits moves to a level without firing that callback. initLayout finds the banner
 * before initEvent attaches the page listener, so that call order matters.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGAViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.common.transformer.ScaleInTransformer;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberBenefitsInfo;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.listener.OnInterpersonalYsCardListener;

public class InterpersonalMemberBenefitsView extends FrameLayout implements IView<WidgetHolder> {
    private OnInterpersonalYsCardListener mOnInterpersonalYsCardListener;
    //v3,v4,v5,v6
    private static final String[] mCardLevelBg = new String[]{
            "https://cdn.example/app/interpersonal/interpersonal_ic_yscard_member_benefits_v3.png",
            "https://cdn.example/app/interpersonal/interpersonal_ic_yscard_member_benefits_v4.png",
            "https://cdn.example/app/interpersonal/interpersonal_ic_yscard_member_benefits_v5.png",
            "https://cdn.example/app/interpersonal/interpersonal_ic_yscard_member_benefits_v6.png",
    };
    private static final String[] mPrice = new String[]{
            "1999",
            "3999",
            "8800",
            "50000",
    };
    private BGABanner mBGABanner;
    private final WidgetHolder mHolder = getHolder();
    /**
     * Infos of the pages actually shown, one per page and in page order; null until initBanner
     * runs.
     */
    private List<InterpersonalMemberBenefitsInfo> mMemberBenefitsList;

    public InterpersonalMemberBenefitsView(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalMemberBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalMemberBenefitsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_member_benefits, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        mBGABanner = getHolder().f(R.id.banner, BGABanner.class);
    }

    @Override
    public void initEvent() {
        mBGABanner.setOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {

    }

    /**
     * Each call rebuilds the pages and mMemberBenefitsList from scratch. The adapter's fill
     * callback is empty because every page view is already filled by setData before the banner
     * gets it.
     */
    public InterpersonalMemberBenefitsView initBanner(List<YSCardInfo> ysCardList) {
        //banner
        mBGABanner.setAdapter((BGABanner.Adapter<InterpersonalMemberBenefitsItemView, InterpersonalMemberBenefitsInfo>) (banner, itemView, info, position) -> {
        });

        List<View> viewList = new ArrayList<>();
        mMemberBenefitsList = new ArrayList<>();
        for (YSCardInfo info : ysCardList) {
            InterpersonalMemberBenefitsInfo infoN = new InterpersonalMemberBenefitsInfo();
            int level = info.level;
            // Only levels 3 through 6 have a background, so other levels are skipped and produce
            // no page; cards with levels 2, 5 and 7 give one page, for level 5.
            if (level > 2 && level < 7){
                // The index is level - 3, so level 3 takes the first URL and level 6 the fourth.
                infoN.setImage(mCardLevelBg[level - 3]);
                String cardPrice = String.valueOf(info.cardPrice);
                infoN.setPrice(cardPrice);
                infoN.setLevel(level);

                // Added together with its view below, so list positions and page positions stay
                // aligned.
                mMemberBenefitsList.add(infoN);
                InterpersonalMemberBenefitsItemView itemView = new InterpersonalMemberBenefitsItemView(getContext());
                itemView.setData(infoN);

                viewList.add(itemView);
            }
        }

        mBGABanner.setData(viewList);

        // Turning off clipping and adding the 16dp page gap and 30dp side margins lets the
        // neighbouring pages show at the edges beside the current card.
        mBGABanner.setClipChildren(false);
        BGAViewPager viewPager = mBGABanner.getViewPager();
        viewPager.setPageMargin((int) ResUtils.dpToPx(16));
        // Up to four pages on each side stay attached, which covers the four possible levels.
        viewPager.setOffscreenPageLimit(4);
        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // The cast requires the pager's layout params to be RelativeLayout.LayoutParams; a pager
        // under any other parent type would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) layoutParams;
        layoutParams1.leftMargin = (int) ResUtils.dpToPx(30);
        layoutParams1.rightMargin = (int) ResUtils.dpToPx(30);
        viewPager.setLayoutParams(layoutParams1);
        viewPager.setPageTransformer(true,new ScaleInTransformer());
        return this;
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // This needs both a listener and a built list. position indexes mMemberBenefitsList
            // directly because pages were added in the same order.
            if (mOnInterpersonalYsCardListener != null) {
                if (mMemberBenefitsList != null && !mMemberBenefitsList.isEmpty()) {
                    mOnInterpersonalYsCardListener.onChangeYsCardListener(mMemberBenefitsList.get(position).getLevel());
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Selects the first page whose level matches; if no page has that level, or initBanner has not
     * run, nothing changes.
     */
    public InterpersonalMemberBenefitsView changeMemberBenefits(int level) {
        if (mMemberBenefitsList != null && !mMemberBenefitsList.isEmpty()) {
            for (int index = 0; index < mMemberBenefitsList.size(); index++) {
                if (mMemberBenefitsList.get(index).getLevel() == level) {
                    //切换时不回调监听
                    mBGABanner.setOnPageChangeListener(null);
                    mBGABanner.setCurrentItem(index);
                    mBGABanner.setOnPageChangeListener(mOnPageChangeListener);
                    break;
                }
            }
        }
        return this;
    }

    public InterpersonalMemberBenefitsView setOnInterpersonalYsCardListener(OnInterpersonalYsCardListener onInterpersonalYsCardListener) {
        this.mOnInterpersonalYsCardListener = onInterpersonalYsCardListener;
        return this;
    }
}
