/*
 * Holds view helpers for the card screens: letting an app bar be dragged, turning the tail of an
 * agreement text into a link, fading the nav bar in with scroll, and sizing menu pictures from the
 * screen width. The helpers share no state. Each works on the views or activity passed in and
 * reads sizes and colours through ResUtils.
 */
package net.vellarex.club.yscard.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.functionwidget.nav.widget.NavBarItemView;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonyscard.bean.YSCardIntroductionDetailInfo;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.data.YSCardResources;

/**
 * 视图工具类
 */
public class YSCardViewUtils {

    public static void fixAppBarLayout(AppBarLayout appBarLayout) {
        // Deferred with post so the lookup runs after the current layout pass; the layout params
        // must be CoordinatorLayout's and the behavior an AppBarLayout.Behavior, or the casts
        // fail.
        appBarLayout.post(new Runnable() {
            @Override
            public void run() {
                CoordinatorLayout.LayoutParams coordinatorLayoutParams = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams());
                AppBarLayout.Behavior behavior = ((AppBarLayout.Behavior) coordinatorLayoutParams.getBehavior());
                // Returning true from canDrag lets the app bar be dragged directly by touch,
                // whatever the behavior's default check would decide.
                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                    @Override
                    public boolean canDrag(AppBarLayout appBarLayout) {
                        return true;
                    }
                });
            }
        });
    }

    public static void formatAgreementSpannableString(WidgetHolder holder, int allTextStringId, int targetTextStringId, String linkUrl) {
        String allText = ResUtils.getString(allTextStringId);
        String targetText = ResUtils.getString(targetTextStringId);
        SpannableString spannableString = new SpannableString(allText);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Context context = holder.getView().getContext();
                WebRouteUtil.goWebActivity(context, targetText, linkUrl, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ResUtils.getColor(R.color.black_222222));
                // Draws the link in the fixed dark colour and removes the default underline.
                ds.setUnderlineText(false);
            }
        };
        // The span runs from the first occurrence of targetText to the end of allText, so the link
        // text is expected to end the sentence; if targetText is absent, indexOf returns -1 and
        // setSpan throws.
        spannableString.setSpan(clickableSpan, allText.indexOf(targetText), allText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Always writes to tv_buy_agreement in the holder, whatever string ids are passed.
        holder.$(R.id.tv_buy_agreement)
                .text(spannableString);
        TextView tvBuyAgreement = holder.f(R.id.tv_buy_agreement, TextView.class);
        // A transparent highlight hides the background a clickable span would otherwise draw when
        // tapped.
        tvBuyAgreement.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * 根据滚动距离刷新导航栏背景颜色，滚动距离达到导航栏高度时为白色
     *
     * @param scroll 滚动变化值
     */
    public static void updateNavBarWhenScrollChange(BaseActivity<CommonHolder> activity, int scroll, int titleSelectedStringId, int titleDefaultStringId) {
        // Reuses one title for both states and passes titleDefaultStringId as both text colours,
        // so the colours are equal and the status-bar font is never switched.
        updateNavBarWhenScrollChange(activity, scroll, titleSelectedStringId, titleSelectedStringId, titleDefaultStringId, titleDefaultStringId);
    }

    public static void updateNavBarWhenScrollChange(BaseActivity<CommonHolder> activity, int scroll, int titleSelectedStringId, int titleScrollStringId, int textDefaultColor, int textScrollColor) {
        boolean isShowWhite = false;
        int alpha = 0;//透明度
        // Direction is ignored; only the distance counts.
        scroll = Math.abs(scroll);
        if (scroll >= YSCardResources.Nav_Bar_Height) {
            isShowWhite = true;
            alpha = 255;
        } else {
            // Alpha grows linearly with distance: if Nav_Bar_Height were 200, a scroll of 50 gives
            // 255 * 50 / 200 = 63.75, truncated to 63.
            float percent = 255 * scroll / (float) YSCardResources.Nav_Bar_Height;
            alpha = (int) percent;
        }
        int gallowsColor = Color.argb(alpha, 255, 255, 255);
        NavBarItemView subBarItemView0 = activity.f(R.id.nbv_bar, NavBarView.class).getLeft1NavBarItemView();
        NavBarItemView subBarItemView1 = activity.f(R.id.nbv_bar, NavBarView.class).getCenterNavBarItemView();
        activity.$(R.id.nbv_bar)
                .bgColor(isShowWhite ? ResUtils.getColor(R.color.white) : gallowsColor);
        // The left item's content resource and the centre item's text colour switch once the bar
        // turns solid.
        subBarItemView0.getViewInfo().contentRes = isShowWhite ? titleScrollStringId : titleSelectedStringId;
        subBarItemView1.getViewInfo().textColor = isShowWhite ? textScrollColor : textDefaultColor;
        // updateView is called so the edited view info is shown.
        subBarItemView0.updateView();
        subBarItemView1.updateView();
        if (textDefaultColor == textScrollColor) {
            return;
        }
        // Dark status-bar icons on the solid white bar, light ones while it is still see-through.
        ScreenUtils.setStatusBarFontIconDark(activity, isShowWhite);
    }

    public static int countMenuPrivilegeItemPicHeight(YSCardIntroductionDetailInfo.MenuVO menuVO, RecyclerView recyclerView, int spaceDp) {
        // Available width is the screen minus 32dp; on a 1080px screen at 3x density that is
        // 984px.
        int layoutWidth = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(32));
        int spacePx = (int) ResUtils.dpToPx(spaceDp);
        if (menuVO.isFourSizeType()) {
            // Four columns share three gaps at a height-to-width ratio of 202:152: with 4dp gaps
            // (12px), (984 - 36) * 202 / 152 / 4 gives about 314.
            return (int) (((float) (layoutWidth - spacePx * 3) * 202f / 152f) / 4f);
        } else if (menuVO.isTwoSizeType()) {
            // Two columns share one gap at 240:332: (984 - 12) * 240 / 332 / 2 gives about 351.
            return (int) (((float) (layoutWidth - spacePx) * 240f / 332f) / 2f);
        } else if (menuVO.isOne240SizeType()) {
            // Full-width items scale by 240/686 here and by 648/686 below, giving 344 and 929 for
            // a width of 984.
            return (int) (((float) layoutWidth * 240f) / 686f);
        } else if (menuVO.isOne648SizeType()) {
            return (int) (((float) layoutWidth * 648f) / 686f);
        }
        // Any other type leaves the height to wrap its content.
        return RecyclerView.LayoutParams.WRAP_CONTENT;
    }

}
