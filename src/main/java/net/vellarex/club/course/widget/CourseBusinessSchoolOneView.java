/*
 * Shows one course module as a horizontal row that keeps loading more items as the user scrolls.
 * setModuleInfo sets the title and optional arrow, resets paging and asks CoursePresenter for page
 * 1 of 10. onBind takes each list-detail response, tags every item with the module type and hands
 * the page to the adapter, with a flag that is true only for page 1. A scroll listener asks for
 * the next page near the end of the row, and mHasNextPage and mIsLoading keep it from requesting
 * while a page is pending or after the last one. setModuleInfo has to run before scrolling or
 * clicking, since those paths read mModuleInfo.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;

public class CourseBusinessSchoolOneView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener,OnBindListener, OnAdapterListener {
    /**
     * Built during field initialization by getHolder, which at that moment passes the still-unset
     * mHolder; later getHolder calls pass the stored holder.
     */
    private final WidgetHolder mHolder = getHolder();
    private List<CourseBusinessSchoolModuleInfo> mList = new ArrayList<>();
    private CourseBusinessSchoolContentModuleInfo.DetailListElement mModuleInfo;
    /**
     * Last page requested: set to 1 by setModuleInfo and raised by one for each scroll-triggered
     * request, so onBind can tell a first page from an appended one.
     */
    private int mPage = 1;
    private int Page_Size = 10;
    /**
     * Becomes false when a response says there is no next page, brings a null or empty list, or
     * carries data of another type; once false, scrolling requests nothing more.
     */
    private boolean mHasNextPage = true;
    /**
     * Set true just before every request and cleared in onBind for the list-detail API whatever
     * the result, so only one page request is pending at a time.
     */
    private boolean mIsLoading = false;

    /**
     * The one- and two-argument constructors both end here, so layout and listeners are set up as
     * soon as the view is built.
     */
    public CourseBusinessSchoolOneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public CourseBusinessSchoolOneView(Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolOneView(Context context, AttributeSet attrs) {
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
        // The layout is shared with the grid variant, whose tv_change control pages locally; this
        // row pages only by scrolling, so the control is hidden.
        getHolder().$(R.id.tv_change).visible(false);
        getHolder().$(R.id.rv).linearManager(false).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(R.id.rv).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Spacing is 8dp after each card and 12dp after the last one; for example, with 5
                // items, position 4 gets 12dp on its right.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == getHolder().$(CommonAdapter.class).getItemCount() - 1) {
                    outRect.right = (int) ResUtils.dpToPx(12);
                } else {
                    outRect.right = (int) ResUtils.dpToPx(8);
                }

            }
        });
        // Each adapter item is drawn by CourseBusinessSchoolOneItemView.
        getHolder().$(CommonAdapter.class).layout(CourseBusinessSchoolOneItemView.class);
        getHolder().$(R.id.iv_bg).image("https://cdn.example/app/course/course_ic_home_card_bg.png");
        getHolder().$(R.id.tv_title).maxLines(1);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {

        getHolder().$(R.id.tv_title).listener(this);
        getHolder().$(CommonAdapter.class).setOnItemListeners();

        getHolder().f(R.id.rv, RecyclerView.class).addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Both guards must pass, so the many scroll events fired near the end do not
                // request the same page twice.
                if (mHasNextPage && !mIsLoading) {
                    LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    // Prefetches before the end: with 10 items loaded, a last visible position of
                    // 8 gives 8 + 2 >= 10 and requests page 2.
                    if (lastVisibleItemPosition + 2 >= getHolder().$(CommonAdapter.class).getItemCount()) {
                        // The page is raised before the request so that onBind, reading mPage,
                        // knows which page the response belongs to.
                        mPage++;
                        mIsLoading = true;
                        getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(mModuleInfo.getId(), mPage, Page_Size);
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_title == id) {
            String jumpType = mModuleInfo.getJumpType();
            LogUtils.d(this, "type->" + mModuleInfo.getType() + ", jumpType->" + jumpType);
            // Jump types "1" and "2" open the Top10 or other-list screen inside the
            // LoginUtils.goLoginPage callback, "3" opens classification at once, and any other
            // value, null included, does nothing.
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
        // Only course module items react; the detail route and the click log both run inside the
        // login callback.
        if (item instanceof CourseBusinessSchoolModuleInfo) {
            CourseBusinessSchoolModuleInfo info = (CourseBusinessSchoolModuleInfo) item;
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                CourseRouteUtil.goCourseDetails(getContext(), info.getId());
                CourseLogUtils.sendT265ClickLog(info.getId());
            });
        }
    }

    @Override
    public void onClickItemChildView(int index, Object item, int viewType, View v, Object adapter, View listView) {

    }

    @Override
    public boolean onBind(String method, Object req, BindInfo bindInfo, Object data, Object extra, boolean isSuccess) {
        // Only the module-list-detail response is handled here; for every method the return value
        // is false.
        if (CourseApis.Get_Business_School_Module_List_Detail.equals(method)) {
            if (data instanceof CourseBusinessSchoolModuleListInfo) {
                CourseBusinessSchoolModuleListInfo info = (CourseBusinessSchoolModuleListInfo) data;
                List<CourseBusinessSchoolModuleInfo> list = info.getList();
                // Taken from the response first, then forced to false below if the page is null or
                // empty, so an empty page also ends scroll paging.
                mHasNextPage = info.isHasNextPage();
                if (list != null && !list.isEmpty()) {
                    for (CourseBusinessSchoolModuleInfo listInfo : list) {
                        // Each item gets the parent module's type before it reaches the adapter,
                        // so the item views bound from it carry that type.
                        listInfo.setModuleType(mModuleInfo.getType());
                    }
                    // The first argument is true only when this response is for page 1.
                    getHolder().$(CommonAdapter.class).putItems(mPage == 1, list);
                } else {
                    mHasNextPage = false;
                }
            } else {
                mHasNextPage = false;
            }
            mIsLoading = false;
        }
        return false;
    }

    public void setModuleInfo(CourseBusinessSchoolContentModuleInfo.DetailListElement moduleInfo) {
        mModuleInfo = moduleInfo;

        getHolder().$(R.id.tv_title).text(mModuleInfo.getTitle());
        Drawable drawable = null;
        // The right arrow is shown only when TextUtils.isNull rejects the jump type; otherwise
        // null is passed, which also clears an arrow left from an earlier module.
        if (!TextUtils.isNull(mModuleInfo.getJumpType())) {
            drawable = ResUtils.getDrawable(R.drawable.course_ic_black_right_arrow);
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first; without bounds the arrow would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        getHolder().f(R.id.tv_title, TextView.class).setCompoundDrawables(null, null, drawable, null);
        mPage = 1;
        // Marked as loading before page 1 is requested, so scroll events during the first load do
        // not ask for page 2.
        mIsLoading = true;
        getHolder().$(CoursePresenter.class).getBusinessSchoolModuleListDetail(moduleInfo.getId(), mPage, Page_Size);
    }
}
