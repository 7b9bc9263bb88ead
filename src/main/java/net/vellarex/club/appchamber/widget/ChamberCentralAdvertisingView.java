/*
 * Shows a block with an image-and-text carousel and two recommended course tiles, filled from
 * requests made through AdPresenter. Loading starts in init only when the view is visible. The
 * banner-setting request and the course-list request start together, and a successful setting
 * response stores the interval and then requests the image-text list. onBind matches each response
 * by API name, refreshes that part, and hides the whole view once both lists have arrived empty.
 * Tapping a carousel item opens its link through the home provider, and tapping a course tile
 * opens the course details.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.RegularUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ViewUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonad.bean.AdImageTextInfo;
import net.vellarex.club.commonad.data.AdApis;
import net.vellarex.club.commonad.presenter.AdPresenter;
import net.vellarex.club.commoncourse.bean.AdCourseInfo;
import net.vellarex.club.commoncourse.provider.ICourseProvider;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonhome.provider.IHomeProvider;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonwidget.BaseBannerView;

public class ChamberCentralAdvertisingView extends LinearLayout implements IView<WidgetHolder> //
        , View.OnClickListener //
        , OnNetWorkBindListener //
{
    /**
     * Initialised through getHolder while the fields are set up, before any constructor's init
     * call uses it.
     */
    private WidgetHolder mHolder = getHolder();

    private BaseBannerView mImageTextBBV;//图文·轮播图
    /**
     * Stays null until the list response, or a failed setting response, arrives;
     * updateViewVisibility waits on it.
     */
    private List<AdImageTextInfo> mImageTextList;//图文·列表
    private List<AdCourseInfo> mCoursesList;//课程·集合
    /**
     * A non-numeric setting leaves this at 0, which disables autoplay.
     */
    private int mImageTextBannerInterval = 0;//图文·轮播图切换时间(秒)

    public ChamberCentralAdvertisingView(Context context) {
        super(context);
        init(null);
    }

    public ChamberCentralAdvertisingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChamberCentralAdvertisingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_central_advertising, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Order matters: initEvent attaches to the banner found in initLayout, and initData may
        // start requests whose responses use both.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        //轮播图
        mImageTextBBV = getHolder().f(R.id.bbv_imagetext, BaseBannerView.class);
        // The separate page-counter text view takes the place of the banner's built-in indicator.
        mImageTextBBV.setShowIndicator(false);
        mImageTextBBV.setPaddingHorizontal(0);
    }

    @Override
    public void initEvent() {
        //轮播图监听
        mImageTextBBV.setDelegate(new BaseBannerView.Delegate() {
            @Override
            public void onPageSelected(int position, int dataSize) {
                // Uses the same "n/total" format as updateImageTextView, so position 1 of 4 gives
                // "2/4".
                String location = (position + 1) + "/" + Math.max(dataSize, 1);
                getHolder().<CommonHolder>$(R.id.tv_page_location).text(location);
            }

            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, BaseBannerViewInfo model, int position) {
                // Ignores a click index beyond the list the banner was built from.
                if (position >= mImageTextList.size()) {
                    return;
                }
                //这里不用model是为了获取到类型属性
                AdImageTextInfo imageTextInfo = mImageTextList.get(position);
                // The skip type is passed as a string along with the page type and both links, and
                // a click log follows the navigation.
                RouteManager.navigation("/net_vellarex_home/provider/HomeProvider", IHomeProvider.class)
                        .skipLinkOfKingkong(getContext(), "" + imageTextInfo.getSkipType(),
                        imageTextInfo.getPageType(), imageTextInfo.getSkipLink(), imageTextInfo.getSkipAppLink());
                ChamberLogUtils.sendT221ClickLog(imageTextInfo);
            }
        });

        //课程点击事件
        getHolder().$(R.id.fl_course_1).listener(ChamberCentralAdvertisingView.this);
        getHolder().$(R.id.fl_course_2).listener(ChamberCentralAdvertisingView.this);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Each time the view becomes visible, the banner height is recomputed from the current
        // width.
        if (visibility == VISIBLE) {
            initImageTextView();
        }
    }

    @Override
    public void initData() {
        // An invisible view requests nothing, so both lists stay null and this path never decides
        // the view's visibility.
        if (getVisibility() != VISIBLE) {
            return;
        }
        // The image-text list is not requested here; its request is chained from the setting
        // response in onBind.
        getHolder().$(AdPresenter.class).getImageTextBannerSetting();
        getHolder().$(AdPresenter.class).getRecommendCourseList();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.fl_course_1 == id || R.id.fl_course_2 == id) {
            // fl_course_1 maps to index 0 and fl_course_2 to index 1; a tile with no loaded course
            // or an empty target id does nothing.
            int index = R.id.fl_course_1 == id ? 0 : 1;
            if (mCoursesList == null || index >= mCoursesList.size()) {
                return;
            }
            String courseId = mCoursesList.get(index).getTarId();
            if (TextUtils.isEmpty(courseId)) {
                return;
            }
            //跳转课程详情
            CourseRouteUtil.goCourseDetails(this.getContext(), courseId);
            //记录日志
            RouteManager.navigation("/ysh_club_course/activity/CourseProvider", ICourseProvider.class)
                    .sendT130ClickLog(courseId, "");
        }
    }

    @Override
    public boolean onBind(String apiName, Object sender, NetWorkBindInfo<?> bindInfo //
            , Object result, Object extra, boolean success) {

        if (AdApis.Get_Recommend_ImageText_List.equals(apiName)) {
            // Anything other than a List, including a failure result, counts as an empty list, so
            // visibility can still be decided.
            mImageTextList = (result instanceof List) ? (List) result : new ArrayList<>();
            updateImageTextView();
            updateViewVisibility();
        } else if (AdApis.Get_Recommend_Course_List.equals(apiName)) {
            mCoursesList = (result instanceof List) ? (List) result : new ArrayList<>();
            updateCourseView();
            updateViewVisibility();
        } else if (AdApis.Get_ImageText_Banner_Setting.equals(apiName)) {
            // A failed or non-string setting marks the image-text list empty without requesting
            // it, so visibility can then be decided from the courses alone.
            if (!(success && result instanceof String)) {
                mImageTextList = new ArrayList<>();
                updateViewVisibility();
                return false;
            }
            String rate = (String) result;
            // A rate of "3" gives a 3 second interval; a non-numeric value falls back to 0.
            mImageTextBannerInterval = RegularUtils.isNumber(rate) ? Integer.parseInt(rate) : 0;
            getHolder().$(AdPresenter.class).getRecommendImageTextList();
        }
        return false;
    }

    private void initImageTextView() {
        // Posted so that the width is read after layout; the height becomes about 0.6 of the
        // width, e.g. 1080 px wide gives 648 px, and the banner is sized to match.
        this.post(() -> {
            int width = ChamberCentralAdvertisingView.this.getWidth();
            ChamberCentralAdvertisingView.this.getLayoutParams().height = (int) (0.6005831f * width);
            mImageTextBBV.setBannerHeightPx(getLayoutParams().height);
        });
    }
    //更新图文轮播图

    private void updateImageTextView() {
        // Each ad becomes a banner model with its id as a string, cover image, skip link and
        // title; the models keep the ad order, which the click handler relies on when it indexes
        // mImageTextList.
        List<BaseBannerViewInfo> list = new ArrayList<>();
        for (int index = 0; index < mImageTextList.size(); index++) {
            AdImageTextInfo bean = mImageTextList.get(index);
            BaseBannerViewInfo model = new BaseBannerViewInfo();
            model.setId("" + bean.getId());
            model.setImage(bean.getCoverImg());
            model.setUrl(bean.getSkipLink());
            model.setTitle(bean.getTitle());
            list.add(model);
        }

        // Autoplay needs more than one item and a positive interval; the flag and the interval in
        // milliseconds are then also applied directly to the banner.
        boolean autoplay = list.size() > 1 && mImageTextBannerInterval > 0;
        mImageTextBBV.setData(list, true, autoplay, true);
        mImageTextBBV.getBanner().setAutoPlayAble(autoplay);
        mImageTextBBV.getBanner().setAutoPlayInterval(mImageTextBannerInterval * 1000);
        mImageTextBBV.getBanner().startAutoPlay();

        // The counter resets to the first page and is hidden for zero or one item.
        getHolder().<CommonHolder>$(R.id.tv_page_location).text("1/" + list.size());
        getHolder().<CommonHolder>$(R.id.tv_page_location).visible(list.size() > 1);
    }

    //更新课程视图
    private void updateCourseView() {
        updateCourseView(0, R.id.fl_course_1, R.id.tv_course_title_1, R.id.rsiv_course_cover_1);
        updateCourseView(1, R.id.fl_course_2, R.id.tv_course_title_2, R.id.rsiv_course_cover_2);
    }

    private void updateCourseView(int index, int containerId, int courseNameId, int coverId) {
        // A slot with no course makes its tile INVISIBLE, which keeps the tile's space so the
        // other tile does not shift.
        AdCourseInfo infoBean = mCoursesList.size() <= index ? null : mCoursesList.get(index);
        getHolder().<CommonHolder>$(containerId).visible(infoBean != null ? View.VISIBLE : View.INVISIBLE);
        if (infoBean == null) {
            return;
        }
        //优先读取替换名称
        String courseName = net.vellarex.club.commonysh.utils.TextUtils.isNull(infoBean.getReName()) ?
                infoBean.getName() : infoBean.getReName();
        //替换教材封面
        String coverUrl = net.vellarex.club.commonysh.utils.TextUtils.isNull(infoBean.getRecoverImg()) ?
                infoBean.getCoverImg() : infoBean.getRecoverImg();
        //生成课程名称
        String titleName = formatCourseTitle(courseNameId, courseName);
        // The title is shortened to fit before it is set; the cover falls back to a default
        // drawable.
        getHolder().<CommonHolder>$(courseNameId).text(titleName);
        getHolder().<CommonHolder>$(coverId).imageDefault(coverUrl, R.drawable.business_bossincourse_ic_def);
    }

    private void updateViewVisibility() {
        // Nothing is decided until both responses have produced a list; the view is then hidden
        // only when both lists are empty.
        if (mImageTextList == null || mCoursesList == null) {
            return;
        }
        boolean imageTextEmpty = mImageTextList.isEmpty();
        boolean courseEmpty = mCoursesList.isEmpty();
        this.setVisibility(imageTextEmpty && courseEmpty ? GONE : VISIBLE);
    }

    //生成课程名称

    private String formatCourseTitle(int courseNameId, String courseName) {
        // Measures by setting text on the real title view; the text is overwritten three times,
        // and the caller sets the final title afterwards.
        TextView view = getHolder().f(courseNameId, TextView.class);
        float paddingWidth = ResUtils.dpToPx(50);//左右padding
        float marginWidth = ResUtils.dpToPx(16);//中间margin
        //1、获取课程名称宽度
        view.setText(courseName);
        float courseNameWidth = ViewUtils.getTextViewWidth(view);
        //2、获取云字符宽度
        view.setText("云");
        float cloudCharWidth = ViewUtils.getTextViewWidth(view);
        //3、获取省略号宽度
        view.setText("...");
        float spotCharWidth = ViewUtils.getTextViewWidth(view);
        //4、计算最大允许宽度
        float maxWidth = view.getWidth() * 2 - paddingWidth - marginWidth - spotCharWidth;
        //5、根据最大宽度，判断课程名称是否需要裁剪
        if (courseNameWidth <= maxWidth || maxWidth <= 0) {
            // A non-positive budget, as when the view has no width yet, returns the full name.
            return courseName;
        }
        // Keeps as many characters as fit at the width of the sample character. On a 3x screen
        // with a 300 px view, a 30 px ellipsis and a 40 px sample: 600 - 150 - 48 - 30 = 372, so 9
        // characters plus "...".
        int count = (int) (maxWidth / cloudCharWidth);
        return courseName.substring(0, count) + "...";
    }
}
