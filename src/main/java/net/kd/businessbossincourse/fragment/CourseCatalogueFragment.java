/*
 * Shows a course's chapter list, loaded through CoursePresenter with the id given to setCourseId,
 * and fills CourseChapterAdapter when the catalogue response reaches onBind. Tapping a row
 * requires login, hands the entry to the chapter click listener, then moves the isPlay flag to
 * that row and scrolls it into view. Scrolling takes one of two paths, chosen by mIsFixation: an
 * immediate offset scroll, or a posted check that unfolds the detail activity's app bar or fakes a
 * drag with analogUserScroll. The adapter's isPlay flags are the shared state read by
 * getCurrPlayPosition, getNextVideo and the locate event.
 */
package net.kd.businessbossincourse.fragment;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businessbossincourse.CourseManager;
import net.kd.businessbossincourse.R;
import net.kd.businessbossincourse.activity.CourseDetailActivity;
import net.kd.businessbossincourse.adapter.CourseChapterAdapter;
import net.kd.businessbossincourse.listener.OnChapterClickListener;
import net.kd.modelbossincourse.CourseCatalogueInfo;
import net.kd.servicebossincourse.data.CourseApis;
import net.kd.servicebossincourse.event.CourseEvent;
import net.kd.servicebossincourse.presenter.CoursePresenter;

import org.greenrobot.eventbus.Subscribe;

public class CourseCatalogueFragment extends BaseFragment<CommonHolder> {
    private static final String TAG = "CourseCatalogueFragment";
    /**
     * Receives each tapped entry once login is confirmed. While it is null, a tap only changes the
     * selection.
     */
    private OnChapterClickListener mVideoClickListener;
    /**
     * Read by initData, so setCourseId has to be called before data loading starts.
     */
    private long mCourseId;

    private boolean mIsFixation = false; //是否直接定位到CurrPlay项

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.business_bossincourse_fragment_catalogue;
    }

    @Override
    public void initLayout() {
        // The Context is set before the adapter is attached because bindView reads it for the
        // duration text.
        $(CourseChapterAdapter.class)
                .setAdapterContext(getContext());
        $(R.id.rv_catalogue)
                .linearManager(true)
                .adapter($(CourseChapterAdapter.class));
    }

    @Override
    public void initEvent() {
        $(CourseChapterAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {
        $(CoursePresenter.class)
                .getCourseCatalogue(mCourseId);
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (!CourseManager.getInstance().getProxy().isLogin()){
            // When not logged in, the tap only opens login. Neither the listener nor the selection
            // changes.
            CourseManager.getInstance().getProxy().goToLogin();
            return;
        }
        CourseCatalogueInfo courseCatalogueInfo = (CourseCatalogueInfo) item;
        if (null != mVideoClickListener) {
            mVideoClickListener.click(courseCatalogueInfo);
        }
        //设置选中状态
        setSelectStatus(position);
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        LogUtils.d(this, "event->" + event);
        // Scrolls to the playing row 500 ms later on the list view's queue. If no row is playing,
        // -1 is passed to scrollToPosition.
        if (event.isIt(CourseEvent.Course_Update_Catalogue_Locate)) {
            // 延迟定位
            $(R.id.rv_catalogue).postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollToPosition(getCurrPlayPosition());
                }
            }, 500);
        }
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        LogUtils.d(TAG, "type->" + tag + ", success->" + success + ", data是否为空->" + (null == data));
        // The catalogue list replaces the adapter's items. Every other tag goes only to the base
        // handling.
        if (tag.equals(CourseApis.Get_Course_Catalogue)) {
            LogUtils.d(TAG, "获取课程目录成功");
            List<CourseCatalogueInfo> list = (List<CourseCatalogueInfo>) data;
            $(CourseChapterAdapter.class)
                    .setItems(list);
        }
        return super.onBind(tag, bind, info, data, response, success);
    }

    public void updatePlayRecorder(int section, int position) {

    }


    /**
     * 获取当前播放课程
     */
    public int getCurrPlayPosition() {
        // Returns -1 when no row is playing.
        return $(CourseChapterAdapter.class).getCurrPlay();
    }

    /**
     * 根据内容ID获取定位位置
     */
    public int getLocatePosition(long contentId) {
        // Zero gives the first row. An id that matches no entry also gives 0.
        if (contentId == 0) {
            return 0;
        }
        for (CourseCatalogueInfo info : $(CourseChapterAdapter.class).getItems()) {
            if (info.contentId == contentId) {
                // The index comes from chapterItems, so a collection that is not a List still
                // gives a position in iteration order.
                return chapterItems().indexOf(info);
            }
        }
        return 0;
    }

    /**
     * 设置课程ID
     */
    public CourseCatalogueFragment setCourseId(long mId) {
        this.mCourseId = mId;
        return this;
    }

    /**
     * 是否直接定位，不瞬滑
     */
    public void setIsFixation(boolean mIsFixation) {
        this.mIsFixation = mIsFixation;
    }

    /**
     * 模拟用户滑动列表
     */
    public void analogUserScroll(float startY, float y) {
        long time = System.currentTimeMillis();
        // Sends three events at the horizontal centre of the screen: down at startY, then move to
        // y, then up at y, with rising times. RecyclerView takes the gap as a drag, so a y above
        // startY pulls later rows into view.
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_DOWN, ResUtils.getScreenWidth() / 2, startY, 0));
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(MotionEvent.obtain(time + 100, time + 200, MotionEvent.ACTION_MOVE, ResUtils.getScreenWidth() / 2, y, 0));
        f(R.id.rv_catalogue, RecyclerView.class).onTouchEvent(MotionEvent.obtain(time + 250, time + 300, MotionEvent.ACTION_UP, ResUtils.getScreenWidth() / 2, y, 0));
    }

    /**
     * 设置选中状态
     */
    public void setSelectStatus(int position) {
        // An index past the end leaves every flag unchanged. A negative index is not rejected: it
        // clears every flag and is still passed on to scrollToPosition.
        if (position >= $(CourseChapterAdapter.class).getItemCount()) {
            return;
        }
        for (int i = 0; i < $(CourseChapterAdapter.class).getItemCount(); i++) {
            // Only rows whose flag flips are redrawn. For example, moving from row 2 to row 5
            // notifies just those two rows.
            boolean needReset = $(CourseChapterAdapter.class).getItem(i).isPlay != (i == position);
            $(CourseChapterAdapter.class).getItem(i).isPlay = (i == position);
            if (needReset) {
                $(CourseChapterAdapter.class).notifyItemChanged(i);
            }
        }

        //定位播放位置
        scrollToPosition(position);
    }

    private void scrollToPosition(int position){
        LinearLayoutManager layoutManager = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();
        // The value is -1 when no row is fully visible, such as with an empty or unlaid list, and
        // then nothing scrolls.
        int topVisit = layoutManager.findLastCompletelyVisibleItemPosition();
        if (topVisit < 0) {
            return;
        }
        if (mIsFixation) {
            //无瞬滑定位
            LogUtils.d(this, "直接定位");
            int[] point = new int[2];
            $(R.id.rv_catalogue).getView().getLocationOnScreen(point);
            // bottomLimit is the screen height minus 70dp and the navigation bar height. It is the
            // lowest y a row may end at in both paths.
            float bottomLimit = ResUtils.getScreenHeight() - ResUtils.dpToPx(70) -
                    ResUtils.getCurrentNavigationBarHeight();
            int bottomVisit = layoutManager.findLastCompletelyVisibleItemPosition();
            if (position <= bottomVisit) {
                int[] childPoint = new int[2];
                View view = layoutManager.findViewByPosition(position);
                if (null != view) {
                    view.getLocationOnScreen(childPoint);
                    // The target row is fully visible and ends above bottomLimit, so no scroll is
                    // needed.
                    if (childPoint[1] + view.getHeight() < bottomLimit) {
                        //无需定位
                        return;
                    }
                }
            }
            // The fake drag starts 50dp above bottomLimit and moves up by the distance from the
            // list's top y down to the 297dp-plus-status-bar mark. It goes down if that distance
            // is negative.
            float screenBottomPoint = point[1] - (ResUtils.dpToPx(297) + ResUtils.getStatusBarHeight());
            analogUserScroll(bottomLimit - ResUtils.dpToPx(50),
                    bottomLimit - ResUtils.dpToPx(50) - screenBottomPoint);
            LogUtils.d(this, "bottomVisit1->" + bottomVisit + ", position->" + position + ", position > bottomVisit ? bottomVisit : position->" + (position <= bottomVisit ? position : bottomVisit));
            // Re-read after the drag because the visible range may have moved.
            bottomVisit = layoutManager.findLastCompletelyVisibleItemPosition();
            // For example, on a 1080 px wide screen the 16:9 term is 1080 * 9 / 16 = 607 px.
            // showHeight is then bottomLimit minus 607 px, 87dp and the status bar.
            float showHeight = bottomLimit - (ResUtils.getScreenWidth() * 9 / 16 + ResUtils.dpToPx(87) + ResUtils.getStatusBarHeight());
            $(R.id.rv_catalogue).getView().getLocationOnScreen(point);
            LinearLayoutManager l = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();
            // Uses the target row if it is within the last fully visible row, otherwise that last
            // row. Its height sets the offset so the target's top sits one row height above
            // showHeight.
            View anchorView = layoutManager.findViewByPosition(position <= bottomVisit ? position : bottomVisit);
            if (null == anchorView) {
                anchorView = layoutManager.findViewByPosition(bottomVisit);
            }
            // With no anchor view there is no height to offset by, so no scroll happens.
            if (null == anchorView) {
                return;
            }
            l.scrollToPositionWithOffset(position,
                    (int) (showHeight - anchorView.getHeight()));
        } else {
            // Positions are measured inside a Runnable posted to the list view, so they are read
            // later on its message queue rather than during this call.
            $(R.id.rv_catalogue).post(new Runnable() {
                @Override
                public void run() {
                    int[] point = new int[2];
                    $(R.id.rv_catalogue).getView().getLocationOnScreen(point);
                    float bottomLimit = ResUtils.getScreenHeight() - ResUtils.dpToPx(70) -
                            ResUtils.getCurrentNavigationBarHeight();
                    float showHeight = bottomLimit - point[1];
                    int bottomVisit = layoutManager.findLastCompletelyVisibleItemPosition();
                    LogUtils.d(this, "bottomVisit1->" + bottomVisit);
                    // The target lies below the last fully visible row. It is moved only when the
                    // Context is a CourseDetailActivity: the app bar is unfolded and the row is
                    // placed by offset. Otherwise nothing scrolls.
                    if (position > bottomVisit) {
                        if (getContext() instanceof CourseDetailActivity) {
                            ((CourseDetailActivity) getContext()).unFoldAppBar();
                            $(R.id.rv_catalogue).getView().getLocationOnScreen(point);
                            showHeight = bottomLimit - (ResUtils.getStatusBarHeight() + ResUtils.dpToPx(87));
                            LogUtils.d(this, "showHeight->" + showHeight);
                            LinearLayoutManager l = (LinearLayoutManager) f(R.id.rv_catalogue, RecyclerView.class).getLayoutManager();
                            l.scrollToPositionWithOffset(position,
                                    (int) (showHeight - layoutManager.findViewByPosition(bottomVisit).getHeight()));
                        }
                    } else {
                        int[] childPoint = new int[2];
                        View childView = layoutManager.findViewByPosition(position);
                        // A negative position or a row scrolled off the top has no view, so
                        // nothing is moved.
                        if (null == childView) {
                            return;
                        }
                        childView.getLocationOnScreen(childPoint);
                        LogUtils.d(this, "bottomLimit->" + bottomLimit + ", point[1]->" + childPoint[1]);
                        // The row's bottom is past bottomLimit, so a fake drag moves it up by
                        // exactly the overflow. For example, a bottom at 1900 with a limit of 1800
                        // drags 100 px upward, starting 50dp above the limit.
                        if (childPoint[1] + layoutManager.findViewByPosition(position).getHeight()
                                > bottomLimit) {
                            if (getContext() instanceof CourseDetailActivity) {
                                LogUtils.d(this, "showHeight->" + showHeight);
                                analogUserScroll(bottomLimit - ResUtils.dpToPx(50),
                                        bottomLimit - ResUtils.dpToPx(50) - (childPoint[1] +
                                                layoutManager.findViewByPosition(position).getHeight() - bottomLimit)
                                );
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 是否存在下一个，存在则返回下一个学习项，否则返回当前。
     */
    public int getNextVideo() {
        // With 5 rows and row 2 playing, the result is 3. With row 4 playing it stays 4. With
        // nothing playing (-1) it is 0. An empty list gives -1.
        boolean isNext = $(CourseChapterAdapter.class).getCurrPlay() < $(CourseChapterAdapter.class).getItemCount() - 1;
        return isNext ? $(CourseChapterAdapter.class).getCurrPlay() + 1 : $(CourseChapterAdapter.class).getCurrPlay();
    }

    /**
     * 更新列表
     */
    public void updateList() {
        $(CourseChapterAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置视频点击监听事件
     */
    public CourseCatalogueFragment setVideoChapterClickListener(OnChapterClickListener listener) {
        this.mVideoClickListener = listener;
        return this;
    }

    public List<CourseCatalogueInfo> getCatalogue() {
        // With no rows, a new empty list is returned instead of reading the adapter's items.
        if ($(CourseChapterAdapter.class).getItemCount() <= 0) {
            return new ArrayList<>();
        }
        return chapterItems();
    }

    /**
     * 章节适配器的数据：本身是列表时直接返回，否则按顺序复制成列表
     */
    private List<CourseCatalogueInfo> chapterItems() {
        Collection<CourseCatalogueInfo> items = $(CourseChapterAdapter.class).getItems();
        if (items == null) {
            return new ArrayList<>();
        }
        return items instanceof List ? (List<CourseCatalogueInfo>) items : new ArrayList<>(items);
    }
}
