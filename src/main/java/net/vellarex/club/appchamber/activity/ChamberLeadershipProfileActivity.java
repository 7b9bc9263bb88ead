/*
 * Shows a leader's profile page, loaded by the id passed in the intent, and fades the navigation
 * bar in as the page scrolls. initData reads the id, loads a remote background through Glide and
 * asks ChamberPresenter for the profile. onBind fills the head view with avatar, name and
 * identities, and shows the introduction and article views only when they have content. The scroll
 * listener turns the nav bar from transparent to opaque white across the first mNavBarViewBottom
 * pixels of scroll, using divide for the ratio.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.math.BigDecimal;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.widget.ChamberLeadershipProfileHeadView;
import net.vellarex.club.appchamber.widget.ChamberLeadershipProfileIntroductionView;
import net.vellarex.club.appchamber.widget.ChamberLeadershipProfileNewView;
import net.vellarex.commonchamber.bean.ChamberLeadershipProfileInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

public class ChamberLeadershipProfileActivity extends BaseActivity<CommonHolder> {

    private static final String Background_Url = "https://cdn.example/app/chamber/common_ic_leadership_style_bg.png";
    private String mId;
    /**
     * Scroll distance over which the nav bar fades in; it stays null until the first scroll event,
     * when it is measured once and cached.
     */
    private Integer mNavBarViewBottom;
    private final NestedScrollView.OnScrollChangeListener mOnScrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            if (mNavBarViewBottom == null) {
                // Measured on the first scroll, after layout, as the bar's bottom edge minus the
                // status bar height.
                mNavBarViewBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }
            if (scrollY <= 0) {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(0, 255, 255, 255));
            } else if (scrollY <= mNavBarViewBottom) {
                // Alpha grows linearly with scroll: with mNavBarViewBottom at 200 and scrollY at
                // 50, 50 / 200 = 0.25 and 0.25 × 255 = 63.75, which truncates to 63. This branch
                // needs 0 < scrollY ≤ mNavBarViewBottom, so the divisor here is positive.
                int scale = (int) (divide(scrollY, mNavBarViewBottom).doubleValue() * 255);
                int color = Color.argb(scale, 255, 255, 255);
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(color);
            } else {
                f(R.id.nbv_bar, NavBarView.class).setBackgroundColor(Color.argb(255, 255, 255, 255));
            }
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_leadership_profile;
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(mOnScrollChangeListener);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if (intent != null) {
            mId = intent.getStringExtra(ChamberIntents.Id);
        }
        // The background view is set and made visible only when Glide delivers the drawable;
        // clearing the target leaves the view as it is.
        Glide.with(this).asDrawable().load(Background_Url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                $(R.id.iv).image(resource).visible(true);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
        getLeadershipProfile();
    }

    private void getLeadershipProfile() {
        // Android's TextUtils.isEmpty treats both null and empty as missing, so no request goes
        // out without an id.
        if (TextUtils.isEmpty(mId)) {
            return;
        }
        $(ChamberPresenter.class).getLeadershipProfile(mId);
    }

    @Override
    public boolean onBind(String apiName, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object data, boolean success) {
        if ("Get_Leadership_Profile".equals(apiName) && info instanceof ChamberLeadershipProfileInfo) {
            ChamberLeadershipProfileInfo result = (ChamberLeadershipProfileInfo) info;
            f(R.id.lphv, ChamberLeadershipProfileHeadView.class).setAvatar(result.getLeaderImg()).setName(result.getLeaderName()).setIdentity(result.getOtherIdentities());
            String introduction = result.getLeaderIntroduce();
            // The introduction section is hidden when its text is null or empty, and the article
            // section below is hidden when its list is null or empty.
            f(R.id.lpiv, ChamberLeadershipProfileIntroductionView.class).setContent(introduction).setVisibility(TextUtils.isEmpty(introduction) ? View.GONE : View.VISIBLE);
            List<ChamberLeadershipProfileInfo.ArticleDTO> newList = result.getArticleList();
            f(R.id.lpnv, ChamberLeadershipProfileNewView.class).setList(newList).setVisibility((newList == null || newList.isEmpty()) ? View.GONE : View.VISIBLE);
        }
        return super.onBind(apiName, requestData, bindInfo, info, data, success);
    }

    /**
     * 提供（相对）精确的除法运算。结果保留20位小数，以后的数字四舍五入。
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 两个参数的商
     */
    public static BigDecimal divide(int dividend, int divisor) {
        // new BigDecimal(int) is exact, so rounding happens only in the division; a zero divisor
        // makes divide throw ArithmeticException.
        BigDecimal b1 = new BigDecimal(dividend);
        BigDecimal b2 = new BigDecimal(divisor);
        // 舍入模式：ROUND_HALF_UP，四舍五入
        return b1.divide(b2, 20, BigDecimal.ROUND_HALF_UP);
    }

}
