/*
 * A dialog that shows a lecturer's avatar, name and HTML introduction under a single tab header
 * titled with the lecturer details text. initLayout builds the header navigator once. initView
 * fills the views from a CourseLecturerInfo, and setBgHeight sizes the background view in pixels.
 * Tapping the background view or the right icon dismisses the dialog. The public setup methods
 * return this so that calls can be chained.
 */
package net.vellarex.club.course.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.course.R;

public class CourseDetailsIntroduceLecturerDialog extends BaseDialog<CommonHolder> {
    public CourseDetailsIntroduceLecturerDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_dialog_details_introduce_lecturer;
    }

    @Override
    public void initLayout() {
        MagicIndicator mi = f(R.id.mi, MagicIndicator.class);
        // The navigator is created only when the indicator has none, so a repeated initLayout
        // keeps the existing header.
        if (mi.getNavigator() == null) {
            List<String> titleList = new ArrayList<>();
            titleList.add(ResUtils.getString(R.string.course_lecturer_details));
            CommonNavigator commonNavigator = new CommonNavigator(getContext());
            commonNavigator.setAdapter(new CommonNavigatorAdapter() {
                @Override
                public int getCount() {
                    // The title list holds one entry, so the header always shows a single tab.
                    return titleList.size();
                }

                @Override
                public IPagerTitleView getTitleView(Context context, final int index) {//标题
                    ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                    simplePagerTitleView.setText(titleList.get(index));
                    simplePagerTitleView.setTextSize(17);
                    simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.gray_999999));
                    simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.black_333333));
                    return simplePagerTitleView;
                }

                @Override
                public IPagerIndicator getIndicator(Context context) {//下标
                    LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                    // Mode 2 is the library's exact-width mode, which makes the indicator use the
                    // 30dp width set two lines below.
                    linePagerIndicator.setMode(2);
                    linePagerIndicator.setLineHeight(ResUtils.dpToPx(3.0));
                    linePagerIndicator.setLineWidth(ResUtils.dpToPx(30.0));
                    linePagerIndicator.setRoundRadius(ResUtils.dpToPx(6.0));
                    linePagerIndicator.setColors(ResUtils.getColor(R.color.theme_main));
                    return linePagerIndicator;
                }
            });
            mi.setNavigator(commonNavigator);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Both views route to onClick, which dismisses the dialog for either of them.
        $(R.id.v_bg).listener(this);
        $(R.id.iv_right).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.v_bg == id || R.id.iv_right == id) {
            dismiss();
        }
    }

    public CourseDetailsIntroduceLecturerDialog setBgHeight(float height) {
        // The height is applied in pixels to the background view only.
        $(R.id.v_bg).heightPx(height);
        return this;
    }

    /**
     * courseLecturerInfo must not be null, because its getters are called directly. The avatar and
     * name go to their views unchanged.
     */
    public CourseDetailsIntroduceLecturerDialog initView(CommonCourseInfo.CourseLecturerInfo courseLecturerInfo) {
        $(R.id.iv).image(courseLecturerInfo.getLecturerAvatar());
        $(R.id.tv_name).text(courseLecturerInfo.getLecturerName());
        // A null base URL and a null history URL are passed. The introduction is rendered as HTML
        // decoded as UTF-8.
        f(R.id.wv_introduce, WebView.class).loadDataWithBaseURL(null, courseLecturerInfo.getLecturerIntroduction(), "text/html; charset=utf-8", "UTF-8", null);
        return this;
    }
}
