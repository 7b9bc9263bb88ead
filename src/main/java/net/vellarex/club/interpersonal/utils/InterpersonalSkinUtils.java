/*
 * Applies one of two skin themes to interpersonal screens. A skin pattern, read from the
 * "Skin_Pattern" fragment argument or intent extra and 0 when absent, maps through
 * Skin_Pattern_Map to a style: 0 normal, 1 black. Callers either set that style on an activity,
 * inflate a fragment layout with a themed inflater, or read colours and drawables from the style's
 * attributes to recolour views that already exist.
 */
package net.vellarex.club.interpersonal.utils;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ViewUtils;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.fragment.InterpersonalBaseFragment;
import net.vellarex.club.interpersonal.widget.InterpersonalItemViewV2;

public class InterpersonalSkinUtils {

    /**
     * Only keys 0 and 1 exist; any other pattern makes get return null, and each caller that
     * unboxes it into an int then throws NullPointerException.
     */
    public static final Map<Integer, Integer> Skin_Pattern_Map = new HashMap<>();

    static {
        Skin_Pattern_Map.put(0, R.style.InterpersonalNormalTheme);
        Skin_Pattern_Map.put(1, R.style.InterpersonalBlackTheme);
    }

    public static int getSkinPattern(Fragment fragment) {
        // Bundle.getInt gives 0 for a missing key, so skin is null only when there are no
        // arguments at all, and both cases yield 0.
        Integer skin = fragment.getArguments() == null ? null : fragment.getArguments().getInt("Skin_Pattern");
        int Pattern = 0;
        if (skin == null) {
            Pattern = 0;
        } else {
            Pattern = skin;
        }
        return Pattern;
    }

    public static int getSkinPattern(Activity activity) {
        // A missing extra also yields 0, the normal theme.
        return activity.getIntent().getIntExtra("Skin_Pattern", 0);
    }

    @Nullable
    public static View createFragmentRootView(Fragment fragment, LayoutInflater inflater,
                                              ViewGroup container, int resource) {
        int Pattern = getSkinPattern(fragment);
        // A cloned inflater with a ContextThemeWrapper themes only this layout, leaving the
        // activity theme alone; container only supplies layout params, since the view is not
        // attached.
        LayoutInflater themeInflater = inflater.cloneInContext(
                new ContextThemeWrapper(fragment.getActivity(), Skin_Pattern_Map.get(Pattern)));
        return themeInflater.inflate(resource, container, false);
    }

    public static boolean isNormalSkin(Fragment fragment) {
        return getSkinPattern(fragment) == 0;
    }

    public static void setSKinPattern(Fragment fragment) {
        int Pattern = getSkinPattern(fragment);
        // Changes the host activity's theme, so it needs an attached fragment and should run
        // before views are inflated.
        fragment.getActivity().setTheme(Skin_Pattern_Map.get(Pattern));
    }

    public static void setSKinPattern(Activity activity) {
        int Pattern = getSkinPattern(activity);
        activity.setTheme(Skin_Pattern_Map.get(Pattern));
    }

    public static void setPageTitleSkinPattern(ColorTransitionPagerTitleView tv, Fragment fragment) {
        // Both colours depend only on whether the pattern is 0, with no map lookup, so any
        // non-zero pattern gets the black-skin colours.
        boolean isNormalSkin = getSkinPattern(fragment) == 0;
        tv.setNormalColor(ResUtils.getColor(isNormalSkin ? R.color.black_666666 : R.color.black_EEEEEE));
        tv.setSelectedColor(ResUtils.getColor(isNormalSkin ? R.color.black_333333 : R.color.white));
    }

    public static void setPagerIndicatorSkinPattern(LinePagerIndicator indicator, Fragment fragment) {
        boolean isNormalSkin = getSkinPattern(fragment) == 0;
        if (isNormalSkin) {
            indicator.setColors(ResUtils.getColor(R.color.theme_main));
        } else {
            // Any non-zero pattern takes this branch, which passes two colours instead of one.
            indicator.setColors(ResUtils.getColor(R.color.orange_FF8D25), ResUtils.getColor(R.color.orange_FF5125));
        }
    }

    public static void coverSkinInterpersonalBaseFragment(InterpersonalBaseFragment f) {
        int Pattern = getSkinPattern(f);
        // index is the style resource id that ViewUtils.getAttr resolves each interpersonal_*
        // attribute against.
        int index = Skin_Pattern_Map.get(Pattern);
        CommonHolderView commonHolderView = f.$(CommonHolderView.class);
        Context context = f.getContext();
        int bg_color = ViewUtils.getAttr(context, index, R.attr.interpersonal_mi_bg_color).getColor();
        int load_empty_icon = ViewUtils.getAttr(context, index, R.attr.interpersonal_holder_empty_icon).getResourceId();
        int load_empty_tip_text_color = ViewUtils.getAttr(context, index, R.attr.interpersonal_holder_empty_tip_text_color).getColor();
        // The background, icon and tip colour go onto cl_empty, iv_load and tv_tip found under
        // holder key 2.
        commonHolderView.$(2, R.id.cl_empty).bgColor(bg_color);
        commonHolderView.$(2, R.id.iv_load).image(load_empty_icon);
        commonHolderView.$(2, R.id.tv_tip).textColor(load_empty_tip_text_color);
    }

    /**
     * Takes the pattern as an argument instead of reading it from fragment arguments or an intent.
     */
    public static void coverSkinInterpersonalItemViewV2(InterpersonalItemViewV2 v, int SkinPattern) {
        int index = Skin_Pattern_Map.get(SkinPattern);
        Context context = v.getContext();
        WidgetHolder holder = v.getHolder();
        int bg_color = ViewUtils.getAttr(context, index, R.attr.interpersonal_mi_bg_color).getColor();
        int user_name_text_color = ViewUtils.getAttr(context, index, R.attr.interpersonal_user_name_text_color).getColor();
        int post_company_text_color = ViewUtils.getAttr(context, index, R.attr.interpersonal_post_company_text_color).getColor();
        int label_bg = ViewUtils.getAttr(context, index, R.attr.interpersonal_label_bg).getResourceId();
        holder.$(R.id.cl_rool).bgColor(bg_color);
        holder.$(R.id.tv_name).textColor(user_name_text_color);
        // The post/company colour is reused for tv_post, tv_company, tv_address, tv and
        // tv_educational_attainment, and the last three also get label_bg as background.
        holder.$(R.id.tv_post).textColor(post_company_text_color);
        holder.$(R.id.tv_company).textColor(post_company_text_color);
        holder.$(R.id.tv_address).bgRes(label_bg);
        holder.$(R.id.tv_address).textColor(post_company_text_color);
        holder.$(R.id.tv).textColor(post_company_text_color);
        holder.$(R.id.tv).bgRes(label_bg);
        holder.$(R.id.tv_educational_attainment).textColor(post_company_text_color);
        holder.$(R.id.tv_educational_attainment).bgRes(label_bg);

    }
}
