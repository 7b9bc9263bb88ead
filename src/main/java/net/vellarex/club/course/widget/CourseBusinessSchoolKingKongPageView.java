/*
 * One page of the entry area: a five-column grid of CourseBusinessSchoolKingKongItemViewV2 cells,
 * fed by setDataList, which also records the page index. A tap on a cell reaches onClickItemView,
 * which calls LoginUtils.goLoginPage. Inside that callback it routes by the item's type and sends
 * a T262 log whose location combines the page index and the cell position. Until setDataList runs,
 * the page index stays 0.
 */
package net.vellarex.club.course.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncourse.bean.CourseBusinessSchoolKingKongInfo;
import net.vellarex.club.commoncourse.utils.CourseRouteUtil;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.utils.CourseLogUtils;

/**
 * 商学院一页金刚区域
 */
public class CourseBusinessSchoolKingKongPageView
        extends FrameLayout
        implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Page index given to setDataList; it is used only for the T262 location value.
     */
    private int mPagePosition;

    public CourseBusinessSchoolKingKongPageView(@NonNull Context context) {
        this(context, null);
    }

    public CourseBusinessSchoolKingKongPageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CourseBusinessSchoolKingKongPageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.course_widget_business_school_king_kong_page, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object value) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Five columns per row, so adapter positions 0 to 4 form the first row.
        getHolder().$(R.id.rv_king_kong)
                .gridManager(true, 5)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Example: position 5 starts the second row and gets an 18dp top offset,
                        // while position 4 gets 0. A child without an adapter position (-1) also
                        // gets 0.
                        int position = parent.getChildAdapterPosition(view);
                        // 第二行起留出顶部间距
                        outRect.top = position > 4 ? (int) ResUtils.dpToPx(18) : 0;
                    }
                });
        // Each adapter item is built as a CourseBusinessSchoolKingKongItemViewV2, which binds
        // itself through bindView.
        getHolder().$(CommonAdapter.class)
                .layout(CourseBusinessSchoolKingKongItemViewV2.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object data, int type, View v, Object adapter, View listView) {
        LogUtils.d(this, "onClickItemView");
        // Items of any other type are ignored apart from the debug log.
        if(data instanceof CourseBusinessSchoolKingKongInfo){
            CourseBusinessSchoolKingKongInfo courseBusinessSchoolKingKongInfo = (CourseBusinessSchoolKingKongInfo) data;
            LogUtils.d(this, "info.getType()->" + courseBusinessSchoolKingKongInfo.getType() +
                    ", info.getName()->" + courseBusinessSchoolKingKongInfo.getName() +
                    ", info.getAppLink()->" + courseBusinessSchoolKingKongInfo.getAppLink() +
                    ", info.getTarId()->" + courseBusinessSchoolKingKongInfo.getTarId());
            //金刚位被点击的时候
            LoginUtils.goLoginPage(getContext(), isLoginSuccess -> {
                // Routing and logging run only inside the goLoginPage callback, and isLoginSuccess
                // is not checked, so both happen whenever that callback is invoked. The T262
                // location is pagePosition * 10 + position + 1, so page 1, cell 2 gives 13 and
                // page 0, cell 0 gives 1.
                bannerKingKongClick(
                        courseBusinessSchoolKingKongInfo.getType(),
                        courseBusinessSchoolKingKongInfo.getName(),
                        courseBusinessSchoolKingKongInfo.getTarId(),
                        courseBusinessSchoolKingKongInfo.getAppLink());
                //课程首页页面点击金刚区的时候
                CourseLogUtils.sendT262ClickLog(
                        courseBusinessSchoolKingKongInfo.getName(),
                        mPagePosition * 10 + (position + 1));
            });
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int type, View v, Object adapter, View listView) {

    }

    /**
     * Stores the page index before handing the list to the adapter, so later clicks on these items
     * report the matching page in their location.
     */
    public void setDataList(List<CourseBusinessSchoolKingKongInfo> dataList, int pagePosition) {
        mPagePosition = pagePosition;
        getHolder().$(CommonAdapter.class).setItems(dataList);
    }

    /**
     * banner轮播或者金刚区点击
     * @param type
     * @param title
     * @param tarId
     * @param appLink
     */
    private void bannerKingKongClick(String type, String title, String tarId, String appLink) {
        // The type string selects the destination: "1" opens the entry-area course list with title
        // and tarId, "2" opens course details for tarId, and "3" hands appLink to
        // USLinkRouteManager. Any other value does nothing.
        switch (type) {
            case "1":
                CourseRouteUtil.goCourseKingKongListActivity(getContext(), title, tarId);
                break;
            case "2":
                CourseRouteUtil.goCourseDetails(getContext(), tarId);
                break;
            case "3":
                USLinkRouteManager.start(appLink, getContext());
                break;
        }
    }
}
