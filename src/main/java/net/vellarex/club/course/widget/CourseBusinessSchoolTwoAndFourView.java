/*
 * Business-school card that shows a title over a horizontal BGABanner whose pages are
 * CourseBusinessSchoolTwoAndFourPageView instances. setModuleInfo must be called first, because
 * scroll, click and bind callbacks all read mModuleInfo. For module type "2" it builds one page
 * per detail element, and each page fetches its own three items. For other types it fetches one
 * list of 3 or 60 items, and onBind cuts that list into pages of three. Page scrolling moves the
 * indicator on non-"2" cards, or swaps the title and its arrow on type "2" cards. A title click
 * hands the relevant element's jump type to skip for routing.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolContentModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolModuleListInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;

/**
 * “名企书院” 2 和 4 版块
 */
public class CourseBusinessSchoolTwoAndFourView extends FrameLayout implements IView<WidgetHolder>, OnBindListener,
        View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Banner holding the page views; it is looked up once in initLayout.
     */
    private BGABanner mBannerView;
    /**
     * Set by setModuleInfo; its type decides most branches in this class.
     */
    private CourseBusinessSchoolContentModuleInfo mModuleInfo;
    /**
     * Address of the card background image, loaded into iv_bg during layout.
     */
    private static String BG = "https://cdn.example/app/course/course_ic_home_card_bg.png";
    /**
     * Page index last reported by onPageScrolled. On type "2" cards it picks the detail element
     * for a title click.
     */
    private int mPosition;

    public CourseBusinessSchoolTwoAndFourView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CourseBusinessSchoolTwoAndFourView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolTwoAndFourView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_two_and_four, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.iv_bg).image(BG);
        getHolder().$(R.id.tv_title).listener(this);

        mBannerView = getHolder().f(R.id.banner, BGABanner.class);
        // The banner's own indicator is hidden; the separate biv view is used instead, and only on
        // non-"2" cards.
        mBannerView.setIndicatorVisibility(false);
        // The fill method does nothing; pages arrive as ready-made views through setData.
        mBannerView.setAdapter(new BGABanner.Adapter<CourseBusinessSchoolTwoAndFourPageView,String>() {
            @Override
            public void fillBannerItem(BGABanner banner, CourseBusinessSchoolTwoAndFourPageView itemView, String model, int position) {

            }
        });
    }

    @Override
    public void initEvent() {
         mBannerView.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A callback arriving before setModuleInfo would fail on the null mModuleInfo
                // below.
                mPosition = position;
                if (!"2".equals(mModuleInfo.getType())){
                    BannerIndicatorView biv = getHolder().f(R.id.biv, BannerIndicatorView.class);
                    biv.setCurrPosition(position, positionOffset);
                }else{
                    CommonHolder titleHolder = getHolder().$(R.id.tv_title);
                    // On type "2" cards, page i was built from detail element i in setModuleInfo,
                    // so the scroll position indexes detailList directly.
                    titleHolder.text(mModuleInfo.getDetailList().get(position).getTitle());
                    Drawable img = null;
                    // The arrow appears only when the element has a jump type. Otherwise null is
                    // set, which clears an arrow left from the previous page.
                    if (!TextUtils.isNull(mModuleInfo.getDetailList().get(position).getJumpType())) {
                        img = ResUtils.getDrawable(R.drawable.course_ic_black_right_arrow);
                        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
                    }
                    getHolder().f(R.id.tv_title, TextView.class).setCompoundDrawables(null, null, img, null);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (R.id.tv_title == viewId){
            // Non-"2" cards have one title, taken from the first element. Type "2" cards route
            // through the element of the current page.
            if (!"2".equals(mModuleInfo.getType())){
                CourseBusinessSchoolContentModuleInfo.DetailListElement e = mModuleInfo.getDetailList().get(0);
                skip(e.getJumpType(), e.getTitle(), e.getId(), e.getLogo());
            }else {
                CourseBusinessSchoolContentModuleInfo.DetailListElement e = mModuleInfo.getDetailList().get(mPosition);
                skip(e.getJumpType(), e.getTitle(), e.getId(), e.getLogo());
            }
        }
    }

    @Override
    public boolean onBind(@NonNull String apiTag, @NonNull Object apiObj, @NonNull BindInfo info, @NonNull Object data, @Nullable Object sourceData, boolean success) {
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(apiTag)
                &&(data instanceof CourseBusinessSchoolModuleListInfo)){
            CourseBusinessSchoolModuleListInfo listInfo = (CourseBusinessSchoolModuleListInfo) data;
            List<CourseBusinessSchoolModuleInfo> datas = listInfo.getList();
            // Stamps the card type on every item so the item views pick their layout.
            for (CourseBusinessSchoolModuleInfo e : datas){
                e.setModuleType(mModuleInfo.getType());
            }
            List<View> vList = new ArrayList<>();
            // 每页 3 条
            for (int page = 0; page < datas.size(); ){
                CourseBusinessSchoolTwoAndFourPageView page2View = new CourseBusinessSchoolTwoAndFourPageView(getContext());
                int to = page + 3;
                int size = datas.size();
                page2View.setListData(datas.subList(page,to > size? size :to), page/3);
                vList.add(page2View);
                page = to;
            }
            mBannerView.setData(vList);
            // Keeps up to two pages on each side of the current one alive in the ViewPager.
            mBannerView.getViewPager().setOffscreenPageLimit(2);
            // The indicator is shown only on non-"2" cards with more than one page. Its length is
            // set even when it is hidden.
            getHolder().$(R.id.biv).visible(!"2".equals(mModuleInfo.getType()) && vList.size() > 1);
            BannerIndicatorView biv = getHolder().f(R.id.biv, BannerIndicatorView.class);
            biv.setTotalLength(vList.size());
        }
        return false;
    }

    public void setModuleInfo(CourseBusinessSchoolContentModuleInfo module) {
        mModuleInfo = module;
        boolean isTwo = "2".equals(mModuleInfo.getType());
        CommonHolder titleHolder = getHolder().$(R.id.tv_title);
        // Shows the first element's title right away. An empty detail list throws here.
        titleHolder.text(mModuleInfo.getDetailList().get(0).getTitle());
        // The banner is 228dp tall for type "2" and 294dp for other types.
        getHolder().$(R.id.banner).heightDp(isTwo?228:294);
        if (isTwo){
            List<View> vList = new ArrayList<>();
            List<CourseBusinessSchoolContentModuleInfo.DetailListElement> datas = mModuleInfo.getDetailList();
            for (CourseBusinessSchoolContentModuleInfo.DetailListElement e : datas){
                CourseBusinessSchoolTwoAndFourPageView page2View = new CourseBusinessSchoolTwoAndFourPageView(getContext());
                page2View.setId(e.getId(), mModuleInfo.getType());
                vList.add(page2View);
                // setData runs on every loop pass with the growing list, so the banner holds all
                // pages after the last element.
                mBannerView.setData(vList);
                mBannerView.getViewPager().setOffscreenPageLimit(2);
                // isTwo is true in this branch, so the indicator stays hidden here.
                getHolder().$(R.id.biv).visible(!isTwo && vList.size() > 1);
                BannerIndicatorView biv = getHolder().f(R.id.biv, BannerIndicatorView.class);
                biv.setTotalLength(vList.size());
            }
        }else{
            Drawable img = null;
            if (TextUtils.isNull(mModuleInfo.getDetailList().get(0).getJumpType())) {
            }else {
                img = ResUtils.getDrawable(R.drawable.course_ic_black_right_arrow);
                img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
            }
            getHolder().f(R.id.tv_title, TextView.class).setCompoundDrawables(null, null, img, null);
            // Three rows fill exactly one page, while 60 rows can fill up to 20 pages in onBind.
            int size = "1".equals(mModuleInfo.getDetailList().get(0).getJumpType())? 3 :60;//如果是跳转top10，只查3条数据
            getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(
                    mModuleInfo.getDetailList().get(0).getId(),1, size);
        }
        // Type "2" cards get 14dp of right padding on the page container and show iv_two_bg; other
        // cards show iv_four_bg.
        getHolder().$(R.id.ll_page).paddingRightDp(isTwo?14:0);
        getHolder().$(R.id.iv_two_bg).visible(isTwo);
        getHolder().$(R.id.iv_four_bg).visible(!isTwo);
    }

    /**
     * Routes by jump type. "1" opens the top-10 list and "2" opens the other-list screen, both
     * after the login flow; "3" opens classification directly. Any other value does nothing beyond
     * the debug log.
     */
    private void skip(String skip, String title, String id, String logo){
        LogUtils.d(this,"type->"+mModuleInfo.getType()+", jumpType->"+skip);
        if ("1".equals(skip)){
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                CourseRouteUtil.goCourseTop10Activity(getContext(), title, id);
            });
        }else if ("3".equals(skip)){
            CourseRouteUtil.goCourseClassificationActivity(getContext());
        }else if ("2".equals(skip)){
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                CourseRouteUtil.goCourseOtherListActivity(getContext(), title, id, logo);
            });
        }
    }
}
