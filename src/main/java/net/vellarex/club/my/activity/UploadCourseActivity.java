/*
 * Intro screen for uploading a course. It shows a manually swiped banner of cover images with a
 * position indicator, plus a button that hands off to a WeChat mini program. initLayout builds one
 * banner page per entry in MyResources.Wechat_Mini_Program_Covers and sizes the indicator to
 * match. initEvent then links banner scrolling to the indicator and sets the button's action.
 */
package net.vellarex.club.my.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarybgabanner.widget.BGABanner2;
import net.vellarex.club.commonmy.utils.MyCacheUtils;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.data.MyResources;
import net.vellarex.club.my.widget.UploadCourseItemView;

/**
 * 上传课程介绍页
 */
public class UploadCourseActivity extends BaseActivity<CommonHolder> {

    /**
     * Both fields are assigned in initCourseBannerView. initEvent uses them, so that method must
     * run first.
     */
    private BGABanner2             mCourseBanner;
    private BannerIndicatorView    mCourseIndicator;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.my_activity_upload_course;
    }

    @Override
    public void initLayout() {
        initCourseBannerView();
    }

    @Override
    public void initEvent() {
        mCourseBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the position with its fractional offset lets the indicator slide between
                // pages; halfway from page 1 to page 2 arrives as (1, 0.5).
                mCourseIndicator.setCurrPosition(position, positionOffset);
            }
        });

        $(R.id.tv_upload_at_once).listener((View.OnClickListener) v -> {
            // The skip flag is saved before leaving. finish() only asks for the activity to close,
            // so the activity can still serve as the context for openMiniProgram.
            MyCacheUtils.setSkipWechatMiniProgramUploadFile(true);
            finish();
            WeChatUtils.openMiniProgram(UploadCourseActivity.this, MyResources.getYshMiniProgramUploadFilePath());
        });
    }

    public void initCourseBannerView() {
        mCourseBanner = f(R.id.bgab_course, BGABanner2.class);
        mCourseIndicator = f(R.id.biv_course, BannerIndicatorView.class);

        List<View> viewList = new ArrayList<>();

        int height = (int) ResUtils.dpToPx(325);
        int viewCount = MyResources.Wechat_Mini_Program_Covers.length;

        // Every page shares one LayoutParams instance: full width, 325dp tall.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);

        for (int i = 0; i < viewCount; i++) {
            UploadCourseItemView upcv = new UploadCourseItemView(this);
            upcv.setLayoutParams(layoutParams);
            upcv.setCourseCover(MyResources.Wechat_Mini_Program_Covers[i]);
            viewList.add(upcv);
        }

        mCourseBanner.setData(viewList);
        // Auto-play is off and page 0 is shown first, so the indicator starts in step with the
        // banner.
        mCourseBanner.setAutoPlayAble(false);
        mCourseBanner.getViewPager().setCurrentItem(0);

        // Indicator length equals the page count; with an empty covers array, both the banner and
        // the indicator have zero entries.
        mCourseIndicator.setTotalLength(viewCount);
    }

    @Override
    public void initData() {

    }
}
