/*
 * Builds the home page "business school" section, which shows a swipeable pager of course pages
 * with a dot indicator under a title bar whose right-hand text and icon open the full business
 * school screen. The host calls initList with a course list. initList splits the list into pages
 * of at most two courses, makes a HomeBusinessSchoolListView for each page, and hands those views
 * to HomeBusinessSchoolAdapter on the ViewPager. The DotsIndicator is then bound to that
 * ViewPager.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.libraryaop.annotation.AopAround1;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonwidget.HomeTitleViewV2;
import net.vellarex.club.commonysh.proxy.CheckPrivacyPolicyProxy;
import net.vellarex.club.home.R;
import net.vellarex.club.home.adapter.HomeBusinessSchoolAdapter;
import net.vellarex.club.home.utils.HomeLogUtils;

public class HomeBusinessSchoolView extends HomeTitleViewV2 implements View.OnClickListener {
    public HomeBusinessSchoolView(Context context) {
        this(context, null);
    }

    public HomeBusinessSchoolView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBusinessSchoolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Inflates the section layout into this view itself, which is why there is no separate
        // parent.
        return WidgetHolder.initRootView(R.layout.home_widget_business_school, this);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setName(R.string.common_business_school);
        // Shows the right-hand title controls, and initEvent wires their clicks to this view.
        showRight(true);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        // The text and the icon share one handler, so tapping either one does the same thing in
        // onClick.
        getHolder().$(R.id.tv_right_title).listener(this);
        getHolder().$(R.id.iv_right_title).listener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (R.id.tv_right_title == id || R.id.iv_right_title == id) {
            goCourseBusinessSchool();
        }
    }

    /**
     * Routes the call through CheckPrivacyPolicyProxy via the annotation, then opens the business
     * school course screen and sends a click log with argument 4.
     */
    @AopAround1(proxy = CheckPrivacyPolicyProxy.class)
    private void goCourseBusinessSchool() {
        CourseRouteUtil.goCourseBusinessSchoolV2(getContext());
        HomeLogUtils.sendT127ClickLog(4);
    }

    //加载
    public HomeBusinessSchoolView initList(List<CommonCourseInfo> courseInfos) {
        // A null or empty list leaves the pager and the dots untouched, and the method still
        // returns this for chaining.
        if (null != courseInfos && !courseInfos.isEmpty()) {
            //添加到view中
            List<View> views = new ArrayList<>();
            //再每2个生成个vp执行添加
            List<CommonCourseInfo> infos = new ArrayList<>();
            // count tracks how many courses the current page holds. Five courses give the pages
            // [0,1], [2,3], [4]. Four courses give exactly two full pages, and the tail branch is
            // not reached.
            for (int i = 0, count = 0, size = courseInfos.size(); i < size; i++) {
                ++count;
                infos.add(courseInfos.get(i));
                if (2 == count) {
                    addView(views, infos);
                    infos.clear();
                    count = 0;
                } else if (i == size - 1) {
                    // Flushes a final page that holds a single course when the list length is odd.
                    addView(views, infos);
                }
            }
            final ViewPager viewPager = getHolder().f(R.id.vp_business_school, ViewPager.class);
            //配置适配器
            viewPager.setAdapter(new HomeBusinessSchoolAdapter(views));
            //配置dot
            DotsIndicator dotsIndicator = getHolder().f(R.id.di_business_school, DotsIndicator.class);
            // The indicator is bound after the adapter is set, so it reflects the number of pages
            // just built.
            dotsIndicator.setViewPager(viewPager);
        }
        return this;
    }

    private void addView(List<View> views, List<CommonCourseInfo> courseInfos) {
        HomeBusinessSchoolListView businessSchoolListView = new HomeBusinessSchoolListView(getContext());
        // The page gets a list parsed back from JSON instead of the shared infos buffer, which
        // initList clears right after this call.
        businessSchoolListView.initView(GsonUtils.creatArray(new Gson().toJson(courseInfos), CommonCourseInfo.class));
        views.add(businessSchoolListView);
    }
}
