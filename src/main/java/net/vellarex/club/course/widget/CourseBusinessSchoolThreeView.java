/*
 * Shows one course module as a two-column grid of four items, with a change control that moves to
 * the next four. setModuleInfo clears the cache and requests page 1 of size 4. onBind tags each
 * returned item with the module type, appends it to mList and shows that page, padding a short
 * later page with items from the start of mList. While the server reports more pages, the change
 * click fetches the next one; after that it cycles through mList locally using mIndex and wraps to
 * the start. Title clicks route by jump type and item clicks open course details, mostly behind
 * the login page.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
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
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseBusinessSchoolThreeView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener,OnBindListener, OnAdapterListener {
    private static String BG = "https://cdn.example/app/course/course_ic_home_card_bg.png";
    private final WidgetHolder mHolder = getHolder();
    /**
     * Every item received so far across pages, in arrival order; replaced by setModuleInfo and
     * read by local cycling once the server has no more pages.
     */
    private List<CourseBusinessSchoolModuleInfo> mList = new ArrayList<>();
    private CourseBusinessSchoolContentModuleInfo.DetailListElement mModuleInfo;
    private int mPage = 1;
    /**
     * Four items per page, for both server requests and local cycling.
     */
    private int Page_Size = 4;
    private boolean mHasNextPage = true;
    /**
     * Start in mList of the next page shown from the cache; moved by onBind and by the change
     * click.
     */
    private int mIndex = 0;

    public CourseBusinessSchoolThreeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CourseBusinessSchoolThreeView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolThreeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_three, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        //初始化布局等-定
        initLayout();
        //初始化监听事件
        initEvent();
        //初始化数据
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).gridManager(true, 2).adapter(getHolder().$(CommonAdapter.class));
        // Adds 8dp spacing between the two grid columns.
        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(2, (int) ResUtils.dpToPx(Integer.valueOf(8)), false));
        // Each adapter item is drawn by CourseBusinessSchoolOneAndThreeItemView.
        getHolder().$(CommonAdapter.class).layout(CourseBusinessSchoolOneAndThreeItemView.class);
        getHolder().$(R.id.iv_bg).image(BG);
        getHolder().$(R.id.tv_title).maxLines(2);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        // Unlike the row variant, this view listens to tv_change and uses it to move to the next
        // four items.
        getHolder().$(R.id.tv_change).listener(this);
        getHolder().$(R.id.tv_title).listener(this);

        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_change == id) {
            // While the server has more pages, the click only requests the next one, and onBind
            // shows it when it arrives.
            if (mHasNextPage) {
                mPage++;
                getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(mModuleInfo.getId(), mPage, Page_Size);
            } else {
                int size = mList.size();
                // Local cycling: with 10 cached items and mIndex 8, end = min(12, 10) = 10, so
                // items 8 and 9 are taken, and because end equals size the page is then filled
                // from the start.
                int end = Math.min(mIndex + Page_Size, size);
                List<CourseBusinessSchoolModuleInfo> subList = mList.subList(mIndex, end);
                List<CourseBusinessSchoolModuleInfo> list = new ArrayList<>();
                // The subList view is copied into a separate list so items can be added to it
                // without touching mList.
                list.addAll(subList);
                if (end == size) {
                    mIndex = 0;
                    // wrap around: fill the page up with items from the start
                    if (list.size() < 4) {
                        // Fill count: with 2 items on the page and 10 cached, last = min(4 - 2, 10
                        // - 2) = 2, so items 0 and 1 are added and the next page starts at 2. With
                        // only 3 cached items from index 0, last = min(1, 0) = 0, so nothing
                        // repeats.
                        int last = Math.min(Page_Size - list.size(), size - list.size());
                        List<CourseBusinessSchoolModuleInfo> sub = mList.subList(mIndex, last);
                        list.addAll(sub);
                        mIndex = last;
                    }
                } else {
                    mIndex = end;
                }
                getHolder().$(CommonAdapter.class).setItems(list);
            }
            // Logged on every change click, whether it fetched a page or cycled the cache.
            CourseLogUtils.sendT269ClickLog();
        } else if (R.id.tv_title == id) {
            String jumpType = mModuleInfo.getJumpType();
            LogUtils.d(this, "type->"+mModuleInfo.getType() + ", jumpType->" + jumpType);
            if ("1".equals(jumpType)) {
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    CourseRouteUtil.goCourseTop10Activity(getContext(), mModuleInfo.getTitle(), mModuleInfo.getId());
                });
            } else if ("3".equals(jumpType)) {
                CourseRouteUtil.goCourseClassificationActivity(getContext());
            } else if ("2".equals(jumpType)) {
                LoginUtils.goLoginPage(getContext(), isLogin -> {
                    CourseRouteUtil.goCourseOtherListActivity(getContext(), mModuleInfo.getTitle(), mModuleInfo.getId(), mModuleInfo.getLogo());
                });
            }
        }
    }

    @Override
    public void onClickItemView(int index, Object item, int viewType, View v, Object adapter, View listView) {
        if (item instanceof CourseBusinessSchoolModuleInfo) {
            CourseBusinessSchoolModuleInfo info = (CourseBusinessSchoolModuleInfo) item;
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                CourseRouteUtil.goCourseDetails(getContext(), info.getId());
                // The click log gets the item's 1-based position in the grid.
                CourseLogUtils.sendT265ClickLog(info.getId(), index + 1);
            });
        }
    }

    @Override
    public void onClickItemChildView(int index, Object item, int viewType, View v, Object adapter, View listView) {

    }

    @Override
    public boolean onBind(String method, Object req, BindInfo bindInfo, Object data, Object extra, boolean isSuccess) {
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(method)) {
            if (data instanceof CourseBusinessSchoolModuleListInfo) {
                CourseBusinessSchoolModuleListInfo info = (CourseBusinessSchoolModuleListInfo) data;
                List<CourseBusinessSchoolModuleInfo> list = info.getList();
                mHasNextPage = info.isHasNextPage();
                if (list != null && !list.isEmpty()) {
                    for (CourseBusinessSchoolModuleInfo listInfo : list) {
                        listInfo.setModuleType(mModuleInfo.getType());
                    }
                    // Items are added to the cache before any padding, so mList holds each server
                    // item once.
                    mList.addAll(list);
                    // A short later page is padded from the start of the cache: page 2 with 1 item
                    // needs 3 more, so mList items 0 to 2 are appended and mIndex becomes 3. A
                    // short page 1 is shown as it is.
                    if (list.size() < Page_Size && mPage > 1) {
                        int minSize = Page_Size - list.size();
                        List<CourseBusinessSchoolModuleInfo> subList = mList.subList(0, minSize);
                        list.addAll(subList);
                        mIndex = minSize;
                    }
                    getHolder().$(CommonAdapter.class).setItems(list);
                } else {
                    // A null or empty page ends server paging and shows the next cached slice
                    // instead; with mIndex 4 and 10 cached items it shows items 4 to 7 and moves
                    // mIndex to 8.
                    mHasNextPage = false;
                    int size = mList.size();
                    int end = Math.min(mIndex + Page_Size, size);
                    List<CourseBusinessSchoolModuleInfo> subList = mList.subList(mIndex, end);
                    getHolder().$(CommonAdapter.class).setItems(mList.subList(mIndex, end));
                    mIndex = end;
                }
            } else {
                // Other data only stops server paging; the items on screen stay unchanged.
                mHasNextPage = false;
            }
        }
        return false;
    }

    /**
     * Binds a module, resets the cached paging state and requests page 1.
     */
    public void setModuleInfo(CourseBusinessSchoolContentModuleInfo.DetailListElement moduleInfo) {
        mModuleInfo = moduleInfo;

        getHolder().$(R.id.tv_title).text(mModuleInfo.getTitle());
        mPage = 1;
        // A fresh list, so items from a previously bound module are never cycled into this one.
        mList = new ArrayList<>();
        mIndex = 0;
        mHasNextPage = true;
        getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(moduleInfo.getId(), mPage, Page_Size);
    }
}
