/*
 * Shows the home shortcut tools as HomeToolItemView items in a RecyclerView, fetched through
 * HomePresenter.getNineKingKong. onBind receives the list tagged Get_Nine_King_Kong_Tools, keeps
 * at most nine entries and appends a trailing "more" entry. It stores the result in mKingKongList,
 * which the item spacing uses, and hands it to the CommonAdapter. EventManager registration
 * happens in initLayout and is undone in onDestroy, and incoming events trigger refetches or
 * redraws. Clicking a tool opens its link, while clicking the last entry opens the app center with
 * the other entries.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.baseview.listener.OnDestroyListener;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commonhome.bean.KingKongToolsInfo;
import net.vellarex.club.commonhome.event.HomeEvent;
import net.vellarex.club.commonhome.intent.HomeIntent;
import net.vellarex.club.commonhome.presenter.HomePresenter;
import net.vellarex.club.commonysh.uslink.USLinkRouteManager;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

import org.greenrobot.eventbus.Subscribe;

public class HomeKingKongAreaView2 extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, OnAdapterListener, OnEventListener, OnDestroyListener {


    private final WidgetHolder mHolder = getHolder();

    public HomeKingKongAreaView2(Context context) {
        this(context, null);
    }

    public HomeKingKongAreaView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeKingKongAreaView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_king_kong_area_2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Paired with EventManager.unregister in onDestroy.
        EventManager.register(this);
        getHolder().$(R.id.rv_king_kong)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        // The first item gets 16 dp on its left. Every item except the last gets
                        // 24 dp on its right, and the last gets 16 dp. With 10 entries, positions
                        // 0 to 8 are 24 dp apart and position 9 ends 16 dp from the edge. This
                        // reads mKingKongList, which onBind sets before handing items to the
                        // adapter.
                        int itemPosition = parent.getChildAdapterPosition(view);
                        outRect.left = 0 == itemPosition ? (int) ResUtils.dpToPx(16) : 0;
                        outRect.right = (int) ResUtils.dpToPx(mKingKongList.size() - 1 != itemPosition ? 24 : 16);
                    }
                });

        getHolder().f(R.id.rv_king_kong, RecyclerView.class).setNestedScrollingEnabled(false);

        getHolder().$(CommonAdapter.class)
                .layout(HomeToolItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void onDestroy() {
        EventManager.unregister(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        // Update_King_Kong refetches at once, and a successful token event refetches after 500 ms.
        // Card_Has_Business_Card only redraws the current items after 500 ms, without a new
        // request.
        if (event.isIt(HomeEvent.Update_King_Kong)) {
            refresh();
        } else if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    refresh();
                }
            }, 500);
        } else if (event.isIt(CardEvent.Card_Has_Business_Card)) {
            postDelayed(() -> getHolder().$(CommonAdapter.class).notifyDataSetChanged(), 500);
        }
    }

    @Override
    public void onClickItemChildView(int position, Object itemData, int viewType, View child, Object itemChildData, View listView) {

    }

    @Override
    public void onClickItemView(int position, Object itemData, int viewType, View view, Object itemChildData, View childView) {
        if (itemData instanceof KingKongToolsInfo) {
            CommonAdapter commonAdapter = getHolder().$(CommonAdapter.class);
            int itemCount = commonAdapter.getItemCount();
            // the last item is the "more" entry appended in onBind
            if (position == itemCount - 1) {
                // Example: 9 tools plus the more entry give an itemCount of 10. Tapping position 9
                // passes the first 9 tools under HomeIntent.KingKongData, wrapped in a new
                // ArrayList rather than passed as the subList view.
                List kingKongToolsInfos = (List) commonAdapter.getItems();
                HashMap<String, Object> hashMap = new HashMap<>(1);
                hashMap.put(HomeIntent.KingKongData, new ArrayList(kingKongToolsInfos.subList(0, kingKongToolsInfos.size() - 1)));
                RouteManager.start("/net_vellarex_home/activity/HomeAppCenterActivity", hashMap, getContext());
            } else {
                KingKongToolsInfo kingKongToolsInfo = (KingKongToolsInfo) itemData;
                // Any other tool's content string goes to USLinkRouteManager for navigation, and
                // the tool is serialised to JSON for the click log.
                String content = kingKongToolsInfo.content;
                USLinkRouteManager.start(content, getContext());
                HomeLogUtils.sendT008ClickLog(1, GsonUtils.creatJsonString(kingKongToolsInfo));
            }
        }

    }

    /**
     * The bound list including the more entry; the item decoration reads its size to find the last
     * position.
     */
    List<KingKongToolsInfo> mKingKongList;

    private static final String More_Uri = "https://cdn.example/prod/activityApply/ic_king_kong_more.png";

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_Nine_King_Kong_Tools".equals(tag)) {
            if (data instanceof List) {
                List kingKongToolsInfos = (List) data;
                // An empty list hides the whole view and leaves the adapter's items unchanged.
                if (kingKongToolsInfos == null || kingKongToolsInfos.size() == 0) {
                    setVisibility(GONE);
                    return false;
                } else {
                    // Example: 12 tools are cut to the first 9, and the more entry then makes 10.
                    // 3 tools become 4.
                    if (kingKongToolsInfos.size() > 9) {
                        kingKongToolsInfos = kingKongToolsInfos.subList(0, 9);
                    }
                    kingKongToolsInfos.add(new KingKongToolsInfo(More_Uri, ResUtils.getString(R.string.common_more)));
                    mKingKongList = kingKongToolsInfos;
                    setVisibility(VISIBLE);
                }
                getHolder().$(CommonAdapter.class).setItems(kingKongToolsInfos);
            } else {
                // Data that is not a List also hides the view.
                setVisibility(GONE);
            }
        }
        return false;
    }


    public void refresh() {
        getHolder().$(HomePresenter.class)
                .getNineKingKong();
    }
}
