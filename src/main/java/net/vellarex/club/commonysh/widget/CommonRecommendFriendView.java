/*
 * Shows a grid of recommended friends in one of two modes, chosen by which setter is called.
 * setArticleActivityInformation asks CommonYshPresenter for a plain list shown three at a time.
 * setInterpersonalInformation asks InterpersonalPresenter for pages of PAGE_SIZE items. Responses
 * are handled in onBind by request key and fill the shared CommonAdapter. The change-batch button
 * then either reshuffles the plain list or fetches or cycles interpersonal pages through onClick,
 * onBind, mPage and mInterpersonalListOver. An exposure task started at construction times how
 * long the view is seen and, in interpersonal mode, reports that duration; onDestroy stops it.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryviewexpose.ViewExposeManager;
import net.kd.libraryviewexpose.bean.ViewExposeConfig;
import net.kd.libraryviewexpose.listener.OnViewExposeListener;
import net.kd.libraryviewexpose.task.ViewExposeTask;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendList;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonRecommendFriendInfo;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推荐好友控件
 * 1、可直接传入接口数据获取好友列表展示数据
 * 2、如果当前展示的好友数量少于1页，则切换按钮不展示
 * 3、当前如果已经展示到了最后一页，在点击切换时切换到第一页
 * 4、当前如果不是最后一页，在点击切换时切换到下一页
 * 5、沟通圈分页请求返回新数据时，拼接到已有列表中，并展示新返回的数据
 */
public class CommonRecommendFriendView extends RelativeLayout implements IView<WidgetHolder>, OnBindListener, View.OnClickListener, OnEventListener, OnDestroyListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Plain-mode data exactly as received in onBind; onClick shuffles this same list object in
     * place.
     */
    private List<CommonRecommendFriendInfo> mFriendInfoList;
    //是否沟通圈使用，沟通圈新接口需要单独使用，并且展示也不同
    private boolean mIsInterpersonal = false;
    /**
     * Interpersonal page size: the count requested per page, the count shown per batch, and the
     * span count given to the two-column grid decoration.
     */
    private static final int PAGE_SIZE = 2;
    /**
     * 1-based interpersonal page. A response while this is 1 overwrites mInterpersonalFriendList;
     * later responses are appended or wrap the display back to page 1.
     */
    private int mPage = 1;
    private String mId;
    private String mType;
    /**
     * Every interpersonal item received so far, in page order; once mInterpersonalListOver is set,
     * batches are sliced from here instead of requested.
     */
    private List<InterpersonalRecommendList.InterpersonalRecommendInfo> mInterpersonalFriendList;
    /**
     * Set when a response holds fewer than PAGE_SIZE items, meaning the server has no further
     * pages.
     */
    private boolean mInterpersonalListOver = false;
    /**
     * Start of the current exposure in milliseconds, or 0 when none is being timed.
     */
    private long mStartTime;

    public CommonRecommendFriendView(Context context) {
        this(context, null);
    }

    public CommonRecommendFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecommendFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers, including mPlayExposeConfig and mItemDecoration declared further
        // down, have already run at this point, so init can use them.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_recommend_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        ViewExposeManager.INSTANCE.register(this).setConfig(mPlayExposeConfig);
        ViewExposeManager.INSTANCE.get(this).setOnViewExposeListener(new OnViewExposeListener() {
            @Override
            public void onExpose(boolean isExposed, View viewExpose, ViewExposeTask viewExposeTask) {
                //沟通圈使用时，结束曝光则上报曝光时长；开始曝光时记录起始时间
                if (!isExposed && mIsInterpersonal && mStartTime != 0) {
                    sendExposureLog();
                } else if (isExposed && 0 == mStartTime) {
                    mStartTime = System.currentTimeMillis();
                }
            }
        });
        ViewExposeManager.INSTANCE.get(this).start();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_change_batch).listener(this);
    }

    @Override
    public boolean onBind(String key, Object sender, BindInfo bindInfo, final Object value, Object extra, boolean success) {
        if ("Get_Recommend_Friend_List".equals(key)) {
            //说明当前控件为推荐好友
            if (value instanceof List) {
                mFriendInfoList = (List<CommonRecommendFriendInfo>) value;
                //如果返回数据为空，则内容不展示，并且标题也不出现
                if (mFriendInfoList == null || mFriendInfoList.isEmpty()) {
                    getHolder().$(R.id.rl).visible(false);
                } else {
                    //如果列表数量大于展示个数，则切换展示
                    boolean visible = mFriendInfoList.size() > 3;
                    // More than three items shows the first three plus the button. For example, 5
                    // items shows items 0–2, while exactly 3 items shows all of them and hides the
                    // button.
                    getHolder().$(R.id.tv_change_batch).visible(visible);
                    //展示对应数据
                    getHolder().$(CommonAdapter.class).setItems(visible ?
                            mFriendInfoList.subList(0, 3) : mFriendInfoList);
                }
            } else {
                //当前不是列表，说明异常，则不展示此控件
                getHolder().$(R.id.rl).visible(false);
            }
        } else if ("Get_Interpersonal_Recommend_List".equals(key)) {
            //说明是沟通圈由接口获取的推荐好友列表
            if (value instanceof InterpersonalRecommendList) {
                // mPage tells whether this response is the first page or a follow-up that onClick
                // requested.
                InterpersonalRecommendList mRecommendList = (InterpersonalRecommendList) value;
                //如果当前是第一轮展示页
                if (mPage == 1) {
                    //获取推荐好友列表，记住为直接覆盖而非拼接
                    mInterpersonalFriendList = mRecommendList.getList();
                    //如果接口返回的总列表数大于单次展示数，则刷新按钮可见
                    getHolder().$(R.id.tv_change_batch).visible(mRecommendList.getTotalRows() > PAGE_SIZE);
                    //直接展示首次数据
                    getHolder().$(CommonAdapter.class).setItems(mRecommendList.getList());
                    //未记录时记录曝光起始时间
                    if (mStartTime == 0) {
                        mStartTime = System.currentTimeMillis();
                    }
                } else {
                    //当前展示的不是第一页
                    //如果当前接口返回数据为空，则表示已从总数上刷新到了最后一页，此时展示第一页
                    if (mRecommendList.getList() == null || mRecommendList.getList().isEmpty()) {
                        // An empty follow-up page means the server ran out, so the display wraps
                        // to the cached first PAGE_SIZE items.
                        mPage = 1;
                        //需要展示第一页的数据
                        getHolder().$(CommonAdapter.class).setItems(
                                mInterpersonalFriendList.subList((mPage - 1) * PAGE_SIZE, mPage * PAGE_SIZE));
                    } else {
                        //如果没有返回空，说明可以继续展示下一页的数据，将接口数据拼接到当前列表中
                        mInterpersonalFriendList.addAll(mRecommendList.getList());
                        // Only the new page is displayed, while the cache keeps every page for
                        // later local cycling.
                        getHolder().$(CommonAdapter.class).setItems(mRecommendList.getList());
                    }
                }
                //返回数据不足一页时，说明接口数据已拉取完毕
                if (mRecommendList.getList() == null || mRecommendList.getList().isEmpty() || mRecommendList.getList().size() < PAGE_SIZE) {
                    // Example: pages of 2, 2 and 1 items build a cache of 5; the third response
                    // sets the flag, so later clicks cycle locally without requests.
                    mInterpersonalListOver = true;
                }
            }
            // Runs for every interpersonal response, including a value of the wrong type, and
            // hides the whole widget when the adapter shows nothing.
            if (getHolder().$(CommonAdapter.class).getItemCount() == 0) {
                setVisibility(GONE);
            }
        }
        return false;
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        // Re-fetches after a successful login only in plain mode, and only once
        // setArticleActivityInformation has stored an id and type.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent) && !TextUtils.isNull(mId) && !TextUtils.isNull(mType)) {
            //登录成功后，非沟通圈使用时重新加载推荐好友列表信息
            if (!mIsInterpersonal) {
                getHolder().$(CommonYshPresenter.class).getRecommendFriendList(mId, mType);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_change_batch == id) {
            // Plain mode reshuffles the whole list on each click, so each batch is a random three
            // rather than the next three.
            if (!mIsInterpersonal) {
                //打乱列表后展示前3条数据
                Collections.shuffle(mFriendInfoList);
                // This shows three items, not PAGE_SIZE, to fill the three-column grid; it relies
                // on the button being visible only when the list has more than three items,
                // and subList throws with fewer than 3.
                getHolder().$(CommonAdapter.class).setItems(mFriendInfoList.subList(0, 3));
            } else {
                //沟通圈，如果接口数据已拉取完毕，则操作源数据，否则调用接口
                if (mInterpersonalListOver) {
                    // Once the server is exhausted, batches cycle over the cache. With 5 cached
                    // items and mPage 3, the check 3*2 < 5 fails, so mPage becomes 1 (items 0–1),
                    // then 2 (items 2–3), then 3 (item 4 only, since Math.min caps the end at 5).
                    // An empty cache returns early and skips the click log.
                    if (mInterpersonalFriendList == null || mInterpersonalFriendList.isEmpty()) {
                        return;
                    }
                    //通过总数与单次展示个数计算下一页，超出则回到第一页
                    mPage = mPage * PAGE_SIZE < mInterpersonalFriendList.size() ? mPage + 1 : 1;
                    //需要展示第N页的数据
                    getHolder().$(CommonAdapter.class).setItems(
                            mInterpersonalFriendList.subList((mPage - 1) * PAGE_SIZE, Math.min(mPage * PAGE_SIZE, mInterpersonalFriendList.size())));
                } else {
                    //沟通圈分页请求下一页数据
                    mPage += 1;
                    // mPage is advanced before the request so that onBind treats the response as a
                    // follow-up and appends it.
                    getHolder().$(InterpersonalPresenter.class).getInterpersonalRecommendList(mPage, PAGE_SIZE);
                }
                // The click log is sent only in interpersonal mode, after either the local or the
                // remote path.
                LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(), "T231", "", "");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops and unregisters the exposure task only when one is still registered for this view.
        ViewExposeTask viewExposeTask = ViewExposeManager.INSTANCE.get(this);
        if (null != viewExposeTask) {
            viewExposeTask.stop();
            ViewExposeManager.INSTANCE.unregister(this);
        }
    }

    /**
     * 设置非沟通圈使用时的信息，并请求推荐好友列表
     *
     * @param id   id
     * @param type 类型
     */
    public CommonRecommendFriendView setArticleActivityInformation(String id, String type) {
        LogUtils.d(this, "setArticleActivityInformation");
        // Three-column grid for plain mode, matching the three items shown per batch, with
        // mItemDecoration supplying the spacing.
        getHolder().$(R.id.rv)
                .gridManager(true, 3)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(mItemDecoration);
        getHolder().$(CommonAdapter.class).layout(CommonRecommendFriendItemView.class);
        //记录当前非沟通圈控件
        mIsInterpersonal = false;
        //保存id和类型，用于登录成功时重新获取数据
        mId = id;
        mType = type;
        //获取推荐好友列表
        getHolder().$(CommonYshPresenter.class).getRecommendFriendList(mId, mType);
        return this;
    }

    /**
     * 设置沟通圈相关信息
     */
    public CommonRecommendFriendView setInterpersonalInformation() {
        LogUtils.d(this, "setInterpersonalInformation");
        //记录当前控件为沟通圈使用
        mIsInterpersonal = true;
        //沟通圈使用两列网格展示
        getHolder().$(R.id.rv)
                .gridManager(true, 2)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new GridSpacingItemDecoration(PAGE_SIZE, (int) ResUtils.dpToPx(11), false));
        getHolder().$(CommonAdapter.class).layout(CommonRecommendInterpersonalItemView.class);
        // Resetting mPage to 1 before the request makes onBind overwrite the cache rather than
        // append to it.
        mPage = 1;
        getHolder().$(InterpersonalPresenter.class).getInterpersonalRecommendList(mPage, PAGE_SIZE);
        return this;
    }

    /**
     * 曝光统计配置
     */
    private ViewExposeConfig mPlayExposeConfig = ViewExposeConfig.build()
            .setAccumulatedInterval(100)
            .setTargetTime(500)
            .setTargetPercent(0.7f);

    /**
     * 列表子项间距
     */
    private final RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Offsets depend on adapter position. Position 0 gets 8dp on the left and position 1
            // gets 14dp on both sides. Every other position, including RecyclerView.NO_POSITION
            // (-1), gets 8dp on the right.
            int position = parent.getChildAdapterPosition(view);
            if (position == 0) {
                outRect.left = (int) ResUtils.dpToPx(8);
            } else if (position == 1) {
                outRect.left = (int) ResUtils.dpToPx(14);
                outRect.right = (int) ResUtils.dpToPx(14);
            } else {
                outRect.right = (int) ResUtils.dpToPx(8);
            }
        }
    };

    /**
     * 发送曝光埋点
     */
    private void sendExposureLog() {
        // The extra JSON carries only the type field; if put fails, the exception is logged and
        // the exposure log is still sent.
        JSONObject extra = new JSONObject();
        try {
            extra.put("type", "contacts_push");
        } catch (JSONException e) {
            LogUtils.e(this, e);
        }
        //曝光时长
        final long residenceTime = System.currentTimeMillis() - mStartTime;
        //发送曝光埋点
        LogManager.INSTANCE.sendExposureLog(getClass().getSimpleName(),
                extra.toString(),
                "", residenceTime);
        //重置启动时间，下次曝光时重新计时
        mStartTime = 0;
    }

    /**
     * 更新标题
     */
    public void updateTitle(String text) {
        // Only this method writes tv_interested; the widget itself never changes that text.
        getHolder().$(R.id.tv_interested).text(text);
    }
}
