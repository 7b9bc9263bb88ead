/*
 * Shows the home page's king-kong area as a horizontal list of entry items plus up to two function
 * images under it, and routes taps on either to a link. initList fills the list adapter and sizes
 * the page indicator, and initFunction picks the left and right images and stores each data object
 * as the view's tag. onClickItemView later reads that tag back. Taps on list items come back
 * through the OnAdapterListener callback and go to HomeKingKongUtils.go. As the list scrolls, the
 * scroll listener keeps the indicator on the last visible position.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeFunctionInfo;
import net.vellarex.club.commonhome.bean.HomeKingKongInfo;
import net.vellarex.club.commonwidget.BannerIndicatorView;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeKingKongUtils;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * 首页金刚区-功能Banner
 */
public class HomeKingKongFunctionView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener{
    /**
     * The holder is fetched in the field initializer, which runs after the FrameLayout constructor
     * returns and before init() is called, so every later getHolder() call has the stored instance
     * to pass back in.
     */
    private final WidgetHolder mHolder = getHolder();
    //Banner_Margin
    private int Space = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(327)) / 4;
    private int mPositionOffset = 0;
    private int mLastPosition = 0;
    /**
     * Moves the BannerIndicatorView to the last fully or partly visible adapter position on every
     * scroll step. It assumes the RecyclerView uses a LinearLayoutManager, which initLayout sets
     * up through linearManager.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // NO_POSITION comes back when no item is laid out, for example with an empty list. In
            // that case the indicator is left unchanged.
            if (lastPosition != RecyclerView.NO_POSITION)
                getHolder().f(R.id.biv, BannerIndicatorView.class).setCurrPosition(lastPosition, 0);
        }
    };

    public HomeKingKongFunctionView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public HomeKingKongFunctionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HomeKingKongFunctionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_function, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object config) {
        // Layout comes first because initEvent reaches the same CommonAdapter and RecyclerView
        // that initLayout sets up.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        LogUtils.d(this, "space->" + Space);
        getHolder().$(R.id.rv_king_kong).linearManager(false).adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 0.第一个item需要特殊处理需要添加微左边间距
                // 1.设置item左右间距
                int position = parent.getChildAdapterPosition(view);
                // 设置边距
                outRect.left = position == 0 ? (int)  ResUtils.dpToPx(16) : 0;
                // The last item gets a 16dp right margin to match the 16dp left margin of item 0.
                // Every other item gets Space, which is a quarter of the screen width left over
                // after 327dp; for example a 1080px screen at density 3 gives (1080 - 981) / 4 =
                // 24px. On screens narrower than 327dp, Space is negative and is clamped to 0.
                outRect.right = getHolder().$(CommonAdapter.class).getItemCount() - 1 == position ? (int) ResUtils.dpToPx(16) : Space >= 0 ? Space : 0;
            }
        });
        // Each list row is inflated as a HomeKingKongFunctionItemView.
        getHolder().$(CommonAdapter.class).layout(HomeKingKongFunctionItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.iv_function_left).listener(this);
        getHolder().$(R.id.iv_function_right).listener(this);
        // The scroll listener is added once, here, so repeated initList calls do not stack
        // listeners.
        getHolder().f(R.id.rv_king_kong, RecyclerView.class).addOnScrollListener(mScrollListener);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv_function_left == id)
            onClickItemView(view, 1);
        else if (R.id.iv_function_right == id)
            onClickItemView(view, 2);
    }

    /**
     * The index is 1 for the left image and 2 for the right, and it is sent to the click log.
     * Routing only happens when initFunction has tagged the view with a HomeFunctionInfo that has
     * a non-empty app link. The log is sent in every case.
     */
    private void onClickItemView(Object view, int index) {
        Object object = ((View) view).getTag();
        if (object  instanceof HomeFunctionInfo) {
            HomeFunctionInfo info = (HomeFunctionInfo) object;
            String appLink = info.getAppLink();
            if (!TextUtils.isEmpty(appLink))
                USLinkRouteManager.start(appLink, getContext());
        }
        HomeLogUtils.sendT234ClickLog(index);
    }

    @Override
    public void onClickItemChildView(int position, Object object, int action, View view, Object extras, View itemView) {

    }

    @Override
    public void onClickItemView(int position, Object object, int action, View view, Object extras, View listView) {
        // Receives item taps from the CommonAdapter. Only HomeKingKongInfo items are routed, using
        // their skip fields, and logged.
        if (object instanceof HomeKingKongInfo) {
            HomeKingKongInfo info = (HomeKingKongInfo) object;
            String skipType = info.getSkipType();
            String pageType = info.getPageType();
            String skipLink = info.getSkipLink();
            String skipAppLink = info.getSkipAppLink();
            HomeKingKongUtils.go(getContext(), skipType, pageType, skipLink, skipAppLink);
            HomeLogUtils.sendT008ClickLog(1, skipType, (HomeKingKongInfo)object);
        }
    }

    public HomeKingKongFunctionView initList(List<HomeKingKongInfo> list) {
        // A null list hides the function block. The adapter is still given null and the indicator
        // gets a length of 0.
        if (list == null) {
            if (getHolder().$(R.id.v_function).visible())
                (getHolder().$(R.id.v_function)).visible(false);
        }
        getHolder().$(CommonAdapter.class).setItems(list);
        int size = list == null ? 0 : list.size();
        // The indicator appears only when there are more than 5 items, for example 6 items show it
        // and 5 hide it.
        getHolder().$(R.id.biv).visible(size > 5);
        getHolder().f(R.id.biv, BannerIndicatorView.class).setTotalLength(size);
        return this;
    }

    /**
     * Only the first two cards are used. Card 0 becomes the left image and card 1 the right one,
     * so a right card never exists without a left card.
     */
    public HomeKingKongFunctionView initFunction(HomeFunctionInfo functionInfo) {
        HomeFunctionInfo infoLeft = null;
        HomeFunctionInfo infoRight = null;
        String leftUrl = "";
        String rightUrl = "";
        if (functionInfo != null) {
            List<HomeFunctionInfo> list = functionInfo.getCardInfoList();
            if (list != null && !list.isEmpty()) {
                int size = list.size();
                size = size > 2 ? 2 : size;
                for (int i = 0; i < size; i++) {
                    HomeFunctionInfo info = list.get(i);
                    String url = info.getImag();
                    if (i == 0) {
                        infoLeft = info;
                        leftUrl = url;
                    } else {
                        infoRight = info;
                        rightUrl = url;
                    }
                }
            }
        }

        boolean leftVisible = infoLeft != null;
        boolean rightVisible = infoRight != null;
        // Both present gives VISIBLE. Left only gives INVISIBLE, so the right slot keeps its
        // space. No cards gives GONE.
        int visible = leftVisible ? rightVisible ? View.VISIBLE : View.INVISIBLE : View.GONE;
        getHolder().$(R.id.iv_function_left).image(leftUrl).visible(leftVisible);
        getHolder().$(R.id.iv_function_right).image(rightUrl).visible(visible);
        getHolder().$(R.id.v_function).visible(leftVisible);
        // Tags are set only when a card exists. A view that had a tag from an earlier call keeps
        // it.
        if (leftVisible)
            (getHolder().$(R.id.iv_function_left)).tag(infoLeft);
        if (rightVisible)
            (getHolder().$(R.id.iv_function_right)).tag(infoRight);
        return this;
    }
}
