/*
 * Applies the module's two skins, normal and black, to activity tab screens, list rows and item
 * views. Skin_Pattern_Map turns a pattern number into a theme style, and setSKinPattern applies
 * that style to an activity. The cover methods read colors, drawables and dimensions from the
 * normal style's attributes through ViewUtils.getAttr and push them into views through each
 * screen's holder. The setSkin methods for the tab and live-recommend fragments instead pick fixed
 * color resources by pattern, update the MagicNavigator title colors, refresh its adapter and
 * repaint the bars.
 */
package net.vellarex.club.activity.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ViewUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.fragment.ActivityLiveRecommendFragment;
import net.vellarex.club.activity.fragment.ActivityRecommendFragmentV2;
import net.vellarex.club.activity.fragment.ActivityTabFragment;
import net.vellarex.club.activity.fragment.ActivityTabHotFragment;
import net.vellarex.club.activity.fragment.ActivityTabMyFragment;
import net.vellarex.club.activity.widget.ActivityHotItemView;
import net.vellarex.club.activity.widget.ActivityLiveclassifyItemView;
import net.vellarex.club.commonwidget.ImageTwoTextView;

public class ActivitySkinUtils {

    /**
     * Maps a skin pattern to a theme style: 0 is the normal theme and 1 the black theme. Only
     * these two keys exist, so get returns null for any other pattern, and unboxing that null into
     * an int throws NullPointerException in every caller.
     */
    public static final Map<Integer, Integer> Skin_Pattern_Map = new HashMap<Integer, Integer>() {
        {
            put(0, R.style.ActivityNormalTheme);
            put(1, R.style.ActivityBlackTheme);
        }
    };

    /**
     * Sets the theme on the fragment's host activity, so getActivity must not be null, meaning the
     * fragment has to be attached. A theme set this way affects only views inflated after the
     * call.
     */
    public static void setSKinPattern(Fragment fragment, int currentSkinPattern) {
        fragment.getActivity().setTheme(Skin_Pattern_Map.get(currentSkinPattern));
    }

    public static void setSKinPattern(Activity activity, int currentSkinPattern) {
        activity.setTheme(Skin_Pattern_Map.get(currentSkinPattern));
    }

    /**
     * 切换模式
     */
    public static void setSkinActivityTabFragment(ActivityTabFragment fragment, MagicNavigator magicNavigator, int skinPattern) {
        CommonHolder baseFragmentContainerHolder = fragment.getHolder();
        // the tab at the skin pattern's index is selected, the other one deselected
        int trueTabIndex = skinPattern;
        int falseTabIndex = 1;
        if (skinPattern == 1) {
            falseTabIndex = 0;
        }

        // The color scheme follows the live-recommend fragment's own pattern only while tab 1 is
        // chosen; on tab 0 it stays normal. For example, skinPattern 1 with the live fragment in
        // pattern 1 gives isBlack true: white selected titles, black_EEEEEE default titles and a
        // black_1A1A1A background.
        int subTabIndex = 0;
        if (skinPattern == 1) {
            subTabIndex = fragment.liveRecommendFragment.getCurrentSkinPattern();
        }

        boolean isBlack = 1 == subTabIndex;
        int defaultColorResId = isBlack ? R.color.black_EEEEEE : R.color.black_333333;
        int selectedColorResId = isBlack ? R.color.white : R.color.theme_main;
        int bgColor = ResUtils.getColor(isBlack ? R.color.black_1A1A1A : R.color.white);

        MagicIndicatorInfo magicIndicatorInfo = magicNavigator.getMagicIndicatorInfo();
        // Title colors are changed on the shared indicator info and the adapter is notified so the
        // title views are rebuilt with them. After that, the explicit onSelected and onDeselected
        // calls repaint the two tabs in their selected and deselected states.
        magicIndicatorInfo.setTitleColor(defaultColorResId, selectedColorResId);
        magicNavigator.getAdapter().notifyDataSetChanged();
        magicNavigator.getPagerTitleView2(trueTabIndex).onSelected(trueTabIndex, 2);
        magicNavigator.getPagerTitleView2(falseTabIndex).onDeselected(falseTabIndex, 2);

        // The nav bar and the tab root get the same background color, so the whole header switches
        // together.
        baseFragmentContainerHolder.
                $(R.id.nbv_bar).bgColor(bgColor);
        baseFragmentContainerHolder.
                $(R.id.fl_tab_root).bgColor(bgColor);
    }

    public static void coverSkinActivityTabMyFragment(ActivityTabMyFragment fragment) {
        // The pattern is fixed at 0, so this always resolves values from ActivityNormalTheme,
        // whatever skin is chosen elsewhere.
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = fragment.getContext();
        CommonHolder baseFragmentContainerHolder = fragment.getHolder();

        //背景色 变量 mainBgColor
        int bgColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.mainBgColor).getColor();

        baseFragmentContainerHolder.
                $(R.id.ll_root).bgColor(bgColor);
        baseFragmentContainerHolder.
                $(R.id.mi_tab).bgColor(bgColor);
    }

    /**
     * 切换皮肤
     */
    public static void coverSkinActivityMyListAdapter(CommonHolder wholder) {
        // Pattern fixed at 0, as in the other cover methods.
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = wholder.getView().getContext();
        //背景色 变量 activity_column_bg
        int bgResId = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_column_bg).getResourceId();
        //文字颜色 变量 activity_title_text_color
        int titleColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_title_text_color).getColor();

        wholder.
                $(R.id.rl_root).bgRes(bgResId);
        wholder.
                $(R.id.tv_my_title).textColor(titleColor);
    }

    public static void setSkinActivityLiveRecommendFragment(ActivityLiveRecommendFragment fragment, MagicNavigator magicNavigator) {
        CommonHolder baseFragmentContainerHolder = fragment.getHolder();
        MagicIndicatorInfo magicIndicatorInfo = magicNavigator.getMagicIndicatorInfo();
        // Unlike the tab fragment, the scheme follows only this fragment's own pattern. Pattern 1
        // gives white selected titles on black_1A1A1A; any other value gives black_333333 selected
        // and black_666666 default titles on white.
        int skinPattern = fragment.getCurrentSkinPattern();
        boolean isBlack = 1 == skinPattern;
        int defaultColorResId = isBlack ? R.color.black_EEEEEE : R.color.black_666666;
        int selectedColorResId = isBlack ? R.color.white : R.color.black_333333;
        int bgColor = ResUtils.getColor(isBlack ? R.color.black_1A1A1A : R.color.white);

        magicIndicatorInfo.setTitleColor(defaultColorResId, selectedColorResId);
        // Notifying the adapter rebuilds the title views so they pick up the new colors; only the
        // mi_tab strip gets the new background here.
        magicNavigator.getAdapter().notifyDataSetChanged();

        baseFragmentContainerHolder.
                $(R.id.mi_tab).bgColor(bgColor);
    }

    public static void coverSkinActivityTabHotFragment(ActivityTabHotFragment fragment) {
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = fragment.getContext();
        CommonHolder baseFragmentContainerHolder = fragment.getHolder();

        //背景色 变量 mainBgColor
        int bgColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.mainBgColor).getColor();

        baseFragmentContainerHolder.
                $(R.id.ll_root).bgColor(bgColor);
    }

    public static void coverSkinActivityHotItemView(ActivityHotItemView view) {
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = view.getContext();
        WidgetHolder baseViewHolder = view.getHolder();

        //背景色 变量 activity_item_bg
        int bgResId = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_item_bg).getResourceId();
        //文字颜色 变量 activity_title_text_color
        int titleColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_title_text_color).getColor();
        //文字颜色 变量 activity_tag_text_color
        int tagColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_tag_text_color).getColor();
        // The sign-up view is an ImageTwoTextView, so its key and value colors are set through f,
        // which returns the typed view, rather than through the generic $ setters.
        int keyColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.ittv_key_color).getColor();
        int valueColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.ittv_value_color).getColor();
        int lineColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.main_line_color).getColor();
        baseViewHolder.
                $(R.id.ll_content).bgRes(bgResId);
        baseViewHolder.
                $(R.id.tv_title).textColor(titleColor);
        baseViewHolder.
                $(R.id.tv_tag).textColor(tagColor);
        baseViewHolder.f(R.id.imgtv_sign_up, ImageTwoTextView.class).setKeyTextColor(keyColor);
        baseViewHolder.f(R.id.imgtv_sign_up, ImageTwoTextView.class).setValueTextColor(valueColor);
        baseViewHolder.
                $(R.id.v_line_spilt).bgColor(lineColor);
    }

    public static void coverActivityRecommendFragmentV2(ActivityRecommendFragmentV2 fragment) {
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = fragment.getContext();
        CommonHolder baseFragmentContainerHolder = fragment.getHolder();

        //背景色 变量 mainBgColor
        int bgColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.mainBgColor).getColor();

        baseFragmentContainerHolder.
                $(R.id.ll_root).bgColor(bgColor);
        baseFragmentContainerHolder.
                $(R.id.mi_tab).bgColor(bgColor);
    }

    public static void coverActivityLiveclassifyItemView(ActivityLiveclassifyItemView itemView) {
        int currentSkinPattern = 0;
        int modulePatternResId = Skin_Pattern_Map.get(currentSkinPattern);
        Context context = itemView.getContext();
        WidgetHolder baseViewHolder = itemView.getHolder();

        //背景色 变量 activity_classify_item_bg
        int bgResId = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_classify_item_bg).getResourceId();
        //文字颜色 变量 activity_title_text_color
        int titleColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_title_text_color).getColor();
        // The title size is resolved in pixels and converted to dp for the textSize setter.
        float titleTextSize = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_title_text_size).getDimension(context);
        //文字颜色 变量 activity_tag_text_color
        int tagColor = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_tag_text_color).getColor();
        float liveStatusIconWidth = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_live_status_icon_width).getDimension(context);
        float liveStatusIconHeight = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_live_status_icon_height).getDimension(context);
        float liveStatusIconMarginEnd = ViewUtils.getAttr(context, modulePatternResId, R.attr.activity_live_status_icon_margin_end).getDimension(context);

        baseViewHolder.
                $(R.id.cl_root).bgRes(bgResId);
        baseViewHolder.
                $(R.id.tv_title).textColor(titleColor);
        baseViewHolder.
                $(R.id.tv_title).textSize(ResUtils.pxTodp(titleTextSize));
        baseViewHolder.
                $(R.id.tv_airtime).textColor(tagColor);
        baseViewHolder.
                $(R.id.iv_live_status).widthPx(liveStatusIconWidth);
        baseViewHolder.
                $(R.id.iv_live_status).heightPx(liveStatusIconHeight);
        // The margin is resolved in pixels and converted back to dp before it is passed to the dp
        // setter, unlike the width and height above, which use the px setters.
        baseViewHolder.
                $(R.id.iv_live_status).marginRightDp(ResUtils.pxTodp(liveStatusIconMarginEnd));
    }
}
