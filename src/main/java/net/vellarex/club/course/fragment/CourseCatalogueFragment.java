/*
 * Shows a course's chapter list in a vertical RecyclerView and keeps one row marked as playing.
 * The list is requested through CoursePresenter for the id given to setCourseId, so that id must
 * be set before initData sends the request; the reply arrives in onBind and replaces the adapter
 * rows. A row tap checks the row's access fields, hands the row to the registered
 * OnCourseVideoListener and moves the play mark with setSelectStatus, which then scrolls the list.
 * Scrolling either measures screen positions at once and fakes a touch drag, or waits for the next
 * layout pass, depending on mIsFixation.
 */
package net.vellarex.club.course.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.servicebossincourse.event.CourseEvent;
import net.vellarex.club.commoncourse.bean.CourseCatalogueInfo;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.course.R;
import net.vellarex.club.course.activity.CourseDetailActivity;
import net.vellarex.club.course.listener.OnCourseVideoListener;
import net.vellarex.club.course.widget.CourseCatalogueItemView;

import org.greenrobot.eventbus.Subscribe;

/**
 * Description: 课程目录
 */

public class CourseCatalogueFragment extends BaseFragment<CommonHolder> {
    private static final String TAG = "CourseCatalogueFragment";
    private String mCourseId;
    /**
     * Selects the branch taken in scrollToPosition; it starts false, so the posted path is used
     * unless setIsFixation(true) is called.
     */
    private boolean mIsFixation = false;
    /**
     * Receives the tapped row only after the access check in onClickItemView passes; when null,
     * taps still move the play mark.
     */
    private OnCourseVideoListener mVideoClickListener;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.course_fragment_catalogue;
    }

    @Override
    public void initLayout() {
        // Each row is a CourseCatalogueItemView over a CourseCatalogueInfo item, which the click
        // and position methods cast back.
        $(R.id.rv_catalogue).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(CourseCatalogueItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The reply comes back through onBind under Get_Course_Catalogue_Info; mCourseId is null
        // here if setCourseId was never called.
        $(CoursePresenter.class).getCourseCatalogueInfo(mCourseId);
    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        CourseCatalogueInfo item = (CourseCatalogueInfo) itemData;
        String detailFree = item.getDetailFree();
        boolean isMember = item.isIncludesMemberLevel();
        // A row is blocked only when detailFree is "3" and the row is not covered by the member
        // level. With a trial configured, tryForFree must equal "1" to pass; e.g. detailFree "3",
        // member false, configTry true, tryForFree "0" shows the VIP toast and stops.
        if (!TextUtils.isNull(detailFree) && "3".equals(detailFree) && !isMember && item.isConfigTry()) {
            String tryForFree = item.getTryForFree();
            boolean isTry = !TextUtils.isNull(tryForFree) && "1".equals(tryForFree);
            if (!isTry) {
                ToastUtils.showToast(ResUtils.getString(R.string.course_please_open_vip));
                return;
            }
        } else if (!TextUtils.isNull(detailFree) && "3".equals(detailFree) && !isMember) {
            ToastUtils.showToast(ResUtils.getString(R.string.course_please_open_vip));
            return;
        }
        if (null != mVideoClickListener) {
            mVideoClickListener.click(item);
        }

        // Runs after the listener, so a blocked row neither reaches the listener nor moves the
        // play mark.
        setSelectStatus(position);
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemChildView(position, itemData, viewType, itemView, adapter, listView);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent e) {
        super.onEvent(e);
        LogUtils.d(this, "event->" + e);
        if (e.isIt(CourseEvent.Course_Update_Catalogue_Locate)) {
            // Waits 500 ms so the list can settle before locating the playing row; with no row
            // playing, getCurrPlayPosition gives 0 and the first row is used.
            $(R.id.rv_catalogue).postDelayed(() ->
                    scrollToPosition(getCurrPlayPosition()), 500);
        }
    }

    @Override
    public boolean onBind(String event, Object source, NetWorkBindInfo<?> info, Object data, Object extra, boolean isSuccess) {
        if (CourseApis.Get_Course_Catalogue_Info.equals(event)) {
            // Only a List result replaces the rows; any other result leaves the current rows as
            // they are.
            if (data instanceof List<?>) {
                List<CourseCatalogueInfo> infoList = (List<CourseCatalogueInfo>) data;
                $(CommonAdapter.class).setItems(infoList);
            }

        }
        return super.onBind(event, source, info, data, extra, isSuccess);
    }

    /**
     * Writes the same access values onto every loaded row, so later taps in onClickItemView check
     * the new values; with no rows it only refreshes the adapter.
     */
    public void setFreeStatus(String detailFree, boolean isConfigTry, boolean includeLevel) {
        List<CourseCatalogueInfo> items = $(CommonAdapter.class).getItems();
        if (null != items && !items.isEmpty()) {
            for (CourseCatalogueInfo info : items) {
                info.setDetailFree(detailFree);
                info.setConfigTry(isConfigTry);
                info.setIncludesMemberLevel(includeLevel);
            }
        }
        $(CommonAdapter.class).notifyDataSetChanged();
    }

    /**
     * Returns the first row whose play flag is set, or 0 when none is, so "nothing playing" and
     * "first row playing" give the same result.
     */
    public int getCurrPlayPosition() {
        int index = 0;
        for (int i = 0; i < $(CommonAdapter.class).getItemCount(); i++) {
            CourseCatalogueInfo item = (CourseCatalogueInfo) $(CommonAdapter.class).getItem(i);
            if (item.isPlay()) {
                index = i;
                break;
            }
        }
        return index;
    }

    public CourseCatalogueFragment setCourseId(String id) {
        mCourseId = id;
        return this;
    }

    /**
     * 为 true 时目录直接定位，否则等待列表布局完成后再定位
     */
    public void setIsFixation(boolean isFixation) {
        mIsFixation = isFixation;
    }

    /*
     * describe：模拟用户手动滑动
     */
    public void analogUserScroll(float start, float end) {
        // Feeds a down, move and up sequence straight to the RecyclerView at the horizontal middle
        // of the screen, acting as a drag from y start to y end; an end above start scrolls toward
        // later rows.
        long downTime = System.currentTimeMillis();
        //手指按下
        MotionEvent me1 = MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_DOWN, ResUtils.getScreenWidth() / 2, start, 0);
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(me1);

        //手指移动
        MotionEvent me2 = MotionEvent.obtain(downTime + 100, downTime + 200, MotionEvent.ACTION_MOVE, ResUtils.getScreenWidth() / 2, end, 0);
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(me2);

        //手指离开
        MotionEvent me3 = MotionEvent.obtain(downTime + 250, downTime + 300, MotionEvent.ACTION_UP, ResUtils.getScreenWidth() / 2, end, 0);
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(me3);
    }

    /**
     * Positions at or past the item count are ignored. Otherwise the given row gets the play flag
     * and every other row loses it, and only rows whose flag changed are refreshed; e.g. moving
     * from row 2 to row 5 refreshes exactly rows 2 and 5.
     */
    public void setSelectStatus(int position) {
        if (position >= $(CommonAdapter.class).getItemCount()) {
            return;
        }

        for (int i = 0; i < $(CommonAdapter.class).getItemCount(); i++) {
            CourseCatalogueInfo item = (CourseCatalogueInfo) $(CommonAdapter.class).getItem(i);
            boolean playBefore = item.isPlay();
            boolean playAfter = i == position;
            boolean isChanger = playBefore != playAfter;
            item.setPlay(playAfter);
            if (isChanger) {
                $(CommonAdapter.class).notifyItemChanged(i);
            }
        }
        // Scrolls even when no flag changed, such as a tap on the row already playing.
        scrollToPosition(position);
    }

    /**
     * 当前播放目录出现在界面中，定位到目录
     */
    private void scrollToPosition(int position) {
        //跳转位置
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();

        // Holds the last fully visible row; a negative value means no row is fully laid out yet,
        // so locating is skipped.
        int firstVisit = linearLayoutManager.findLastCompletelyVisibleItemPosition();
        if (firstVisit < 0) {
            return;
        }

        if (mIsFixation) {
            LogUtils.d(this, "直接定位");

            // Screen position of the list itself, used below for showHeight.
            int[] location = new int[2];
            $(R.id.rv_catalogue).getView().getLocationOnScreen(location);
            int bottomNavHeight = ResUtils.getCurrentNavigationBarHeight();

            // Lowest screen y a row may reach: screen height minus 70 dp and the navigation bar
            // height.
            float bottomLimit = ResUtils.getScreenHeight() - ResUtils.dpToPx(70) - bottomNavHeight;

            //当前最后
            int bottomVisit1 = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // If the target row has a view and its bottom is above bottomLimit, it is already in
            // view and nothing is done.
            if (position <= bottomVisit1) {
                int[] location2 = new int[2];

                View targetView = linearLayoutManager.findViewByPosition(position);
                if (targetView != null) {
                    targetView.getLocationOnScreen(location2);
                    if ((location2[1] + targetView.getHeight()) < bottomLimit) {
                        return;
                    }
                }
            }

            // The list top's screen y minus 297 dp and the status bar height; the fake drag starts
            // 50 dp above bottomLimit and moves up by this amount.
            float showHeight = location[1] - ResUtils.dpToPx(297) - ResUtils.getStatusBarHeight();
            //目标越界了，定位用户看得顺眼
            analogUserScroll(bottomLimit - ResUtils.dpToPx(50), bottomLimit - ResUtils.dpToPx(50) - showHeight);

            LogUtils.d(this, "bottomVisit1->" + bottomVisit1 + ", position->" + position + ", position > bottomVisit ? bottomVisit : position->" + (position > bottomVisit1 ? bottomVisit1 : position));

            // Read again after the drag, since the drag can change which rows are fully visible.
            int bottomVisit2 = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            // Target bottom edge: bottomLimit minus a 16:9 area as wide as the screen, 87 dp and
            // the status bar. With a 1080 px wide screen the 16:9 part is 607 px, as the integer
            // division drops the half.
            float orangeShowHeight = bottomLimit - ((ResUtils.getScreenWidth() * 9 / 16) + ResUtils.dpToPx(87) + ResUtils.getStatusBarHeight());

            $(R.id.rv_catalogue).getView().getLocationOnScreen(location);
            LinearLayoutManager manager = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();
            if (manager != null) {
                // When the target lies past the last fully visible row it may have no view, so
                // that row's height is used instead; the offset then places the target so a row of
                // that height ends at orangeShowHeight.
                View targetView2 = linearLayoutManager.findViewByPosition(position > bottomVisit2 ? bottomVisit2 : position);
                if (targetView2 != null) {
                    manager.scrollToPositionWithOffset(position, (int) (orangeShowHeight - targetView2.getHeight()));
                }
            }
        } else {
            // Measuring is deferred to the list's message queue so it runs after the pending
            // layout and reads current positions.
            $(R.id.rv_catalogue).post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    $(R.id.rv_catalogue).getView().getLocationOnScreen(location);

                    int bottomNavHeight = ResUtils.getCurrentNavigationBarHeight();

                    float bottomLimit = ResUtils.getScreenHeight() - ResUtils.dpToPx(70) - bottomNavHeight;
                    float showHeight = bottomLimit - location[1];
                    //当前最后一个完全可见的位置
                    int bottomVisit1 = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                    LogUtils.d(this, "bottomVisit1->" + bottomVisit1);
                    // The target is below the last fully visible row. Inside CourseDetailActivity
                    // the app bar is expanded, then the list scrolls so the target ends at
                    // bottomLimit minus the status bar and 87 dp, using the last visible row's
                    // height as the target height; in any other host nothing moves.
                    if (position > bottomVisit1) {
                        if (getContext() instanceof CourseDetailActivity) {
                            ((CourseDetailActivity) getContext()).unFoldAppBar();

                            $(R.id.rv_catalogue).getView().getLocationOnScreen(location);
                            showHeight = bottomLimit - (ResUtils.getStatusBarHeight() + ResUtils.dpToPx(87));
                            LogUtils.d(this, "showHeight->" + showHeight);
                            LinearLayoutManager manager = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();
                            if (manager != null) {
                                View targetView2 = linearLayoutManager.findViewByPosition(bottomVisit1);
                                if (targetView2 != null) {
                                    manager.scrollToPositionWithOffset(position, (int) (showHeight - targetView2.getHeight()));
                                }
                            }
                        }
                    } else {
                        int[] location2 = new int[2];
                        // Here position is at or before the last fully visible row, but a row
                        // scrolled above the top has no view, so locating is skipped then.
                        View targetView = linearLayoutManager.findViewByPosition(position);
                        if (targetView == null) {
                            return;
                        }
                        targetView.getLocationOnScreen(location2);
                        LogUtils.d(this, "bottomLimit->" + bottomLimit + ", point[1]->" + location2[1]);
                        // Only a row whose bottom passes bottomLimit is moved, by a fake drag of
                        // exactly the overflow; e.g. a bottom at 1900 with bottomLimit 1800 drags
                        // 100 px up.
                        if ((location2[1] + linearLayoutManager.findViewByPosition(position).getHeight()) > bottomLimit) {
                            if (getContext() instanceof CourseDetailActivity) {
                                LogUtils.d(this, "showHeight->" + showHeight);

                                analogUserScroll(bottomLimit - ResUtils.dpToPx(50), bottomLimit - ResUtils.dpToPx(50) - ((location2[1] + linearLayoutManager.findViewByPosition(position).getHeight()) - bottomLimit));
                            }
                        }
                    }
                }
            });
        }
    }

    public int getNextVideo() {
        // The index after the playing row, or the same index when it is the last row. With no row
        // playing this gives 1 for two or more rows and 0 otherwise.
        return getCurrPlayPosition() < $(CommonAdapter.class).getItemCount() - 1 ? getCurrPlayPosition() + 1 : getCurrPlayPosition();
    }

    /**
     * Returns this fragment, so it can be chained with setCourseId.
     */
    public CourseCatalogueFragment setVideoChapterClickListener(OnCourseVideoListener listener) {
        mVideoClickListener = listener;
        return this;
    }
}
