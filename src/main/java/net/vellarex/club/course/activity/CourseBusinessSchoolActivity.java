/*
 * Builds the business-school screen: a banner, a row of four "king-kong" shortcut entries, and a
 * two-column course grid grouped under full-width category titles. initData sends three presenter
 * requests, and each reply arrives in onBind, matched by URL, to fill the banner, the shortcut row
 * or the grid. Grid items carry customType (1 for a title, 2 for a course) and customPosition,
 * which the span lookup, the view-type listener, the item decoration and the click handlers all
 * read. Banner taps and shortcut taps share bannerKingKongClick, which routes by a type string.
 * Scrolling the app bar fades in the navigation bar's white background.
 */
package net.vellarex.club.course.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolBannerInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolInfo;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonscommon.bean.BaseBannerViewInfo;
import net.vellarex.club.commonwidget.BaseBannerView;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.course.R;
import net.vellarex.club.course.listener.OnCourseBusinessSchoolKingKongClickListener;
import net.vellarex.club.course.utils.CourseLogUtils;
import net.vellarex.club.course.widget.CourseBusinessSchoolItemView;
import net.vellarex.club.course.widget.CourseBusinessSchoolKingKongView;
import net.vellarex.club.course.widget.CourseBusinessSchoolTitleView;

/**
 * @Description 商学院
 **/
public class CourseBusinessSchoolActivity extends BaseActivity<CommonHolder> {
    /**
     * Column count of the grid.
     */
    private static final int Span_Count = 2;
    /**
     * Used both as the view type of category titles and as the amount taken off customPosition in
     * getItemOffsetsBySpanCount. Its value matches customType 1.
     */
    private static final int Span_Count_Title = 1;
    /**
     * Used both as the view type of course items and as the column count for offsets. Its value
     * matches customType 2.
     */
    private static final int Span_Count_Item = 2;
    private static final String Background_Url = "https://cdn.example/app/course/course_ic_business_school_bg.png";

    /**
     * Stays -1 until initLayout converts 16dp to pixels. The item decoration needs that value, so
     * it must run after initLayout.
     */
    private int mDp16 = -1;
    //----------自定义属性--------------------
    private List<CourseBusinessSchoolKingKongInfo> mKingKongList;
    /**
     * Worked out once, on the first app-bar offset change, because the bar's layout position is
     * only known after layout.
     */
    private Integer mBarBottom;//设置了状态栏高度，所以这里为Top，否则，为Bottom
    /**
     * Last absolute app-bar offset that was applied. It lets the listener skip repeated values.
     */
    private int mBarVerticalOffset;
    private int mBarColor;
    //----------监听--------------------

    private final BGABanner.Delegate<ImageView, BaseBannerViewInfo> mDelegate = (banner, itemView, model, position) -> {
        if (model == null) return;

        bannerKingKongClick(model.getTypeString(), model.getId(), model.getName(), model.getUrl());

        CourseLogUtils.sendT195ClickLog();
    };

    private final GridLayoutManager.SpanSizeLookup mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // Casts without a check. Only CourseBusinessSchoolInfo items are added in onBind, so
            // every position holds one.
            CourseBusinessSchoolInfo data = (CourseBusinessSchoolInfo) $(CommonAdapter.class).getItem(position);

            Integer customType = data.getCustomType();

            // 分类标题占满一行
            if (customType != null && Integer.valueOf(1).equals(customType)) {
                // A category title (customType 1) takes both columns. A course takes one.
                return 2;
            }
            return 1;
        }
    };

    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);

            //分割线
            CourseBusinessSchoolInfo data = (CourseBusinessSchoolInfo) $(CommonAdapter.class).getItem(position);

            //分类不设置间距
            Integer customType = data.getCustomType();
            // Titles get no offsets. Only course cells are spaced.
            if (customType != null && Integer.valueOf(1).equals(customType)) {
                return;
            }

            // customPosition restarts at 1 under each title, so column counting restarts per
            // category, which fits because each title fills a whole row.
            getItemOffsetsBySpanCount(outRect, data.getCustomPosition(), Span_Count_Item);
        }
    };

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            // Non-matching data falls back to the course item view.
            if (!(data instanceof CourseBusinessSchoolInfo)) {
                return CourseBusinessSchoolActivity.Span_Count_Item;
            }

            // Maps customType 1 to the title view and anything else to the course view.
            if (1 == ((CourseBusinessSchoolInfo) data).getCustomType()) {
                return CourseBusinessSchoolActivity.Span_Count_Title;
            } else {
                return CourseBusinessSchoolActivity.Span_Count_Item;
            }
        }
    };

    private final AppBarLayout.BaseOnOffsetChangedListener mOnOffsetChangedListener = new AppBarLayout.BaseOnOffsetChangedListener() {

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // The status-bar height is subtracted because the bar is padded by it.
            if (mBarBottom == null) {
                //设置了状态栏高度，所以这里为Top，否则，为Bottom
                mBarBottom = f(R.id.nbv_bar, NavBarView.class).getBottom() - ResUtils.getStatusBarHeight();
            }

            verticalOffset = Math.abs(verticalOffset);

            if (mBarVerticalOffset == verticalOffset) {
                return;
            }

            // Skips the update only when both the new and the previous offset are beyond
            // mBarBottom, because the bar is already fully opaque. A jump from inside to beyond
            // still writes 255 once.
            if (!((verticalOffset > mBarBottom) && (mBarVerticalOffset > mBarBottom))) {
                mBarVerticalOffset = verticalOffset;

                float alpha;
                if (verticalOffset <= mBarBottom) {
                    // Alpha grows linearly with scroll. Example: mBarBottom 200 and offset -50
                    // give |50|, so alpha is 255*50/200 = 63.75, cast to 63.
                    alpha = 255f * verticalOffset / mBarBottom;
                } else {
                    alpha = 255f;
                }

                // Only the alpha changes; the color stays white.
                mBarColor = Color.argb((int) alpha, 0xFF, 0xFF, 0xFF);
                $(R.id.nbv_bar).bgColor(mBarColor);
            }
        }
    };

    private final OnCourseBusinessSchoolKingKongClickListener mOnCourseBusinessSchoolKingKongClickListener = new OnCourseBusinessSchoolKingKongClickListener() {
        @Override
        public void onOne() {
            // Slots one to three follow the king-kong list order; a missing entry makes getParam
            // return null, and the tap then does nothing.
            if (getParam(0) == null) return;
            goCourseLabelDirectoryActivity(getParam(0));
            CourseLogUtils.sendT196ClickLog(getParam(0).getName());
        }

        @Override
        public void onTwo() {
            if (getParam(1) == null) return;
            goCourseLabelDirectoryActivity(getParam(1));

            CourseLogUtils.sendT196ClickLog(getParam(1).getName());
        }

        @Override
        public void onThree() {
            if (getParam(2) == null) return;
            goCourseLabelDirectoryActivity(getParam(2));

            CourseLogUtils.sendT196ClickLog(getParam(2).getName());
        }

        @Override
        public void onFour() {
            // The fourth slot does not use the king-kong list. A null id opens the course list
            // with no category.
            goCourseListActivity(null);
            CourseLogUtils.sendT196ClickLog(ResUtils.getString(R.string.common_all_categories));
        }
    };

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.course_activity_business_school;
    }

    @Override
    public void initLayout() {
        mDp16 = (int) ResUtils.dpToPx(16);

        $(R.id.iv_service_bottom_second_bg).image(Background_Url);

        // Pushes the banner below the status bar plus 60dp, which leaves room for the overlaid
        // navigation bar.
        $(R.id.bbv).paddingTopPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(60));

        f(R.id.bbv, BaseBannerView.class).setBannerHeightDp(150);

        // Pull-to-refresh and load-more are both off, so the data loads only once, in initData.
        f(R.id.arl_root, AppRefreshLayout.class).setEnableRefresh(false).setEnableLoadMore(false);

        // The two-column grid uses mSpanSizeLookup for full-width titles and mItemDecoration for
        // spacing.
        $(R.id.rv).gridManager(true, Span_Count, mSpanSizeLookup).adapter($(CommonAdapter.class)).addItemDecoration(mItemDecoration);

        // Registers the title view under view type 1 and the course view under view type 2.
        // mOnGetItemViewTypeListener returns these values.
        $(CommonAdapter.class).layout(CourseBusinessSchoolTitleView.class, Span_Count_Title).layout(CourseBusinessSchoolItemView.class, Span_Count_Item).setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
        f(R.id.abl, AppBarLayout.class).addOnOffsetChangedListener(mOnOffsetChangedListener);

        f(R.id.bbv, BaseBannerView.class).setDelegate(mDelegate);

        $(CommonAdapter.class).setOnItemListeners();

        // The "more" text and icon report through onClickItemChildView instead of as a whole-item
        // click.
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_more, R.id.iv_more);

        f(R.id.kkv, CourseBusinessSchoolKingKongView.class).setListener(mOnCourseBusinessSchoolKingKongClickListener);
    }

    @Override
    public void initData() {
        // The three requests are independent, and onBind handles each reply by URL, whatever order
        // they arrive in.
        $(CoursePresenter.class).getBusinessSchoolBanner();

        $(CoursePresenter.class).getBusinessSchoolKingKong();

        $(CoursePresenter.class).getBusinessSchoolList();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (!(data instanceof CourseBusinessSchoolInfo)) {
            return;
        }

        CourseBusinessSchoolInfo model = (CourseBusinessSchoolInfo) data;
        Integer customType = model.getCustomType();

        // Only course rows (customType 2) open details. Tapping a title does nothing here.
        if (2 == customType) {
            String courseId = model.getCourseId();

            goCourseDetails(courseId);

            // Logs the course id together with the whole model as JSON.
            CourseLogUtils.sendT130ClickLog(courseId, GsonUtils.creatJsonString(model));
        }
    }

    /**
     * 跳转课程详情
     */
    private void goCourseDetails(String courseId) {
        // An empty or null course id is ignored.
        if (TextUtils.isEmpty(courseId)) {
            return;
        }
        CourseRouteUtil.goCourseDetails(this, courseId);
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        int id = itemView.getId();

        if (R.id.tv_more == id || R.id.iv_more == id) {
            if (data instanceof CourseBusinessSchoolInfo) {
                // Opens the course list filtered by the category's kind id. An empty id falls back
                // to the full list in goCourseListActivity.
                goCourseListActivity(((CourseBusinessSchoolInfo) data).getCourseKindId());

                CourseLogUtils.sendT197ClickLog();
            }
        }
    }

    /**
     * 跳转系列课课程列表
     */
    private void goCourseListActivity(String id) {
        if (TextUtils.isEmpty(id)) {
            CourseRouteUtil.goCourseListActivity(this);
        } else {
            CourseRouteUtil.goCourseListActivity(this, id);
        }
    }

    @Override
    public boolean onBind(String url, Object baseParamInfo, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if (CourseApis.Get_Business_School_Banner.equals(url)) {
            if (data instanceof List) {
                List<CourseBusinessSchoolBannerInfo> resultList = (List<CourseBusinessSchoolBannerInfo>) data;

                List<BaseBannerViewInfo> bannerViewInfoList = new ArrayList<>();

                // Copies each banner reply into a BaseBannerViewInfo. The type, target id, name
                // and app link are kept so that a tap can be routed through mDelegate.
                for (CourseBusinessSchoolBannerInfo item : resultList) {
                    BaseBannerViewInfo model = new BaseBannerViewInfo();

                    bannerViewInfoList.add(model);

                    model.setImage(item.getImg());
                    model.setTypeString(item.getType());
                    model.setId(item.getTarId());
                    model.setName(item.getName());
                    model.setUrl(item.getAppLink());
                }

                f(R.id.bbv, BaseBannerView.class).setData(bannerViewInfoList);
            }
        } else if (CourseApis.Get_Business_School_King_Kong.equals(url)) {
            if (data instanceof List) {
                // Kept for getParam, which the shortcut slots read by index.
                mKingKongList = (List<CourseBusinessSchoolKingKongInfo>) data;

                f(R.id.kkv, CourseBusinessSchoolKingKongView.class).initView(mKingKongList);

                // The shortcut row is hidden when the reply list is empty.
                $(R.id.kkv).visible(mKingKongList.size() > 0);

            }
        } else if (CourseApis.Get_Business_School_List.equals(url)) {
            if (data instanceof List) {
                List<CourseBusinessSchoolInfo> resultList = (List<CourseBusinessSchoolInfo>) data;

                // Flattens categories into one list. Example: a category with three courses adds
                // the title (type 1, position 0), then the courses (type 2, positions 1, 2, 3).
                for (CourseBusinessSchoolInfo item : resultList) {
                    item.setCustomType(1);
                    item.setCustomPosition(0);

                    List<CourseBusinessSchoolInfo> childList = item.getCourseBaseInfoList();
                    // A category with no courses is skipped, so neither its title nor any row is
                    // added.
                    if (childList == null || childList.isEmpty()) {
                        continue;
                    }

                    // Items are appended, so each reply adds to what the adapter already holds.
                    $(CommonAdapter.class).addItem(item);

                    int i = 1;
                    for (CourseBusinessSchoolInfo child : childList) {
                        child.setCustomType(2);
                        child.setCustomPosition(i);

                        $(CommonAdapter.class).addItem(child);

                        i++;
                    }
                }
            }
        }
        // Every reply, handled or not, is passed on to the base class.
        return super.onBind(url, baseParamInfo, bindInfo, data, extra, success);
    }

    /**
     * banner/金刚位点击
     *
     * @param type 类型 :1=>系列课标签, 2=>课程, 3=>h5
     */
    private void bannerKingKongClick(String type, String id, String name, String url) {
        // Type strings: "1" opens a course-label directory, "2" opens course details, "3" opens
        // the link through USLinkRouteManager, and any other value does nothing.
        switch (type) {
            case "1":
                goCourseLabelDirectoryActivity(id, name);
                break;
            case "2":
                goCourseDetails(id);
                break;
            case "3":
                //H5
                USLinkRouteManager.start(url, this);
                break;
            default:
                break;
        }
    }

    /**
     * 设置分割线缩进
     */
    private void getItemOffsetsBySpanCount(Rect rect, Integer customPosition, int spanCount) {

        if (customPosition == null) {
            return;
        }

        // Example with mDp16 = 48: position 1 gives adj 0 and column 0, so left = 48 and right =
        // 24. Position 2 gives adj 1 and column 1, so left = 24 and right = 48. The outer edges
        // get a full 16dp and the gap between columns totals 16dp.
        int adjPosition = customPosition - Span_Count_Title;

        // 计算这个child 处于第几个列
        int column = adjPosition % spanCount;

        rect.left = mDp16 - column * mDp16 / spanCount;
        rect.right = (column + 1) * mDp16 / spanCount;

        // Only the first row under a title gets top spacing. Every cell gets bottom spacing.
        if (adjPosition < spanCount) {
            rect.top = mDp16;
        }
        rect.bottom = mDp16;
    }

    private CourseBusinessSchoolKingKongInfo getParam(int index) {
        if (mKingKongList == null || mKingKongList.isEmpty()) {
            return null;
        }

        // Returns null for a missing list or an index past the end, which lets the shortcut slots
        // ignore taps that have no entry.
        if (index > mKingKongList.size() - 1) {
            return null;
        }

        return mKingKongList.get(index);
    }

    private void goCourseLabelDirectoryActivity(CourseBusinessSchoolKingKongInfo model) {
        if (model == null) {
            return;
        }

        // Routes a king-kong entry through the same type switch that banners use.
        bannerKingKongClick(model.getType(), model.getTarId(), model.getName(), model.getAppLink());
    }

    private void goCourseLabelDirectoryActivity(String id, String labelName) {
        // An empty id is ignored, so type "1" entries without a target do nothing.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        CourseRouteUtil.goCourseLabelDirectoryActivity(this, id, "", labelName);
    }
}
