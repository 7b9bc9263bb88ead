/*
 * Shows a dialog that pages through winning-result entries in a banner, with a title and an
 * indicator that follow the current page, and closes on the confirm button. Callers pass the
 * entries through setBannerInfo before the dialog initialises its data, because initData builds
 * one item view per entry and reads the first entry's introduction text straight away. The
 * page-change listener then keeps the title and indicator in step while the user swipes.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.widget.ActivityWinningTheLotteryBannerItemView;
import net.vellarex.club.commonactivity.bean.ActivityWinningPopUpInfo;
import net.vellarex.club.commonwidget.BannerIndicatorView;

public class ActivityWinningTheLotteryDialog extends BaseDialog<CommonHolder> {
    private final Context mContext;
    private String mActivityId;
    private BGABanner mBannerView;
    /**
     * Entries supplied by setBannerInfo; each becomes one banner page in list order, and page
     * positions index straight into this list.
     */
    private List<ActivityWinningPopUpInfo> mBannerInfo;
    private static final String Winning_The_Lottery_Url = "https://cdn.example/app/activity/common_ic_winning_the_lottery.png";

    public ActivityWinningTheLotteryDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_dialog_winning_the_lottery;
    }

    @Override
    public void initLayout() {
        mBannerView = f(R.id.banner,BGABanner.class);
        mBannerView.setIndicatorVisibility(true);
        // The adapter only pads each item view; the content is put on the views in initData before
        // they are handed to the banner.
        mBannerView.setAdapter(new BGABanner.Adapter<ActivityWinningTheLotteryBannerItemView,ActivityWinningPopUpInfo>(){
            @Override
            public void fillBannerItem(BGABanner banner, ActivityWinningTheLotteryBannerItemView itemView, ActivityWinningPopUpInfo model, int position) {
                itemView.setPadding(12, 0 , 12,0);
            }
        });

        //获奖弹窗底部封面图
        $(R.id.iv_service_bottom_second_bg).image(Winning_The_Lottery_Url);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_sure).listener(this);
        f(R.id.banner,BGABanner.class).setOnPageChangeListener(mViewPagerListener);
    }

    @Override
    public void initData() {
        List<View> listViews = new ArrayList<>();
        // Needs a non-null list with at least one entry: with zero entries the loop adds nothing
        // and get(0) below throws.
        for (int i = 0; i < mBannerInfo.size(); i++) {
            ActivityWinningTheLotteryBannerItemView winningTheLotteryBannerItemView = new ActivityWinningTheLotteryBannerItemView(getContext());
            winningTheLotteryBannerItemView.setData(mBannerInfo.get(i));
            listViews.add( winningTheLotteryBannerItemView);
        }

        mBannerView.setData(listViews);
        $(R.id.tv_title).text(mBannerInfo.get(0).getEncourageIntroduce());
        // A single page has nothing to indicate, so the indicator is hidden; with three entries,
        // for example, it is given a total length of 3.
        if (mBannerInfo.size() > 1) {
            f(R.id.biv,BannerIndicatorView.class).setTotalLength(mBannerInfo.size());
        } else {
            $(R.id.biv).visible(false);
        }
    }

    private final ViewPager.OnPageChangeListener mViewPagerListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Scroll callbacks can arrive before setBannerInfo has supplied the list, hence the
            // early return.
            if (mBannerInfo == null) {
                return;
            }
            
            // position is the page being scrolled from and positionOffset its fraction towards the
            // next, so the indicator can be drawn part-way between pages.
            $(R.id.tv_title).text(mBannerInfo.get(position).getEncourageIntroduce());
            f(R.id.biv,BannerIndicatorView.class).setCurrPosition(position,positionOffset);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_sure == id) {
            dismiss();
        }
    }

    public ActivityWinningTheLotteryDialog setActivityId(String activityId) {
        mActivityId = activityId;
        return this;
    }

    public ActivityWinningTheLotteryDialog setBannerInfo(List<ActivityWinningPopUpInfo> bannerInfo) {
        mBannerInfo = bannerInfo;
        return this;
    }
}
