/*
 * Shows the user's own activities, filtered by one of five status tabs. Each tab position maps to
 * a title and to a status code. Tapping a tab stores the code in mCurrentActivityStatus and sends
 * a refresh. initRefreshLayout ties the "Get_Activity_My" request to the refresh layout, the
 * holder view and the ActivityMyListAdapter class. This class never adds rows itself; onBind only
 * switches the holder state and load state, using mReload, which the refresh listener sets before
 * each request. A token-success or account-change event triggers a delayed refresh.
 */
package net.vellarex.club.activity.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleRefreshListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.listener.OnMagicNavigatorListener;
import net.kd.functionwidget.tab.widget.MagicNavigator;
import net.kd.serviceaccount.AccountManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.adapter.ActivityMyListAdapter;
import net.vellarex.club.activity.utils.ActivitySkinUtils;
import net.vellarex.club.commonactivity.bean.ActivityMyInfo;
import net.vellarex.club.commonactivity.bean.ActivityPageDataInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonysh.utils.ActivityRouteUtil;
import net.vellarex.club.commonysh.utils.ChamberActivityUtils;

import org.greenrobot.eventbus.Subscribe;

// 活动--我的 活动tab的我的
public class ActivityTabMyFragment extends BaseFragment<CommonHolder> {

    /**
     * Both maps are keyed by tab position 0 to 4 and filled in initTabLayoutData. The first holds
     * tab titles; the second holds the status code sent with the request.
     */
    private Map<Integer, String> mMyActivityStatusTexts = new HashMap<>();
    private Map<Integer, Integer> mMyActivityStatusTypes = new HashMap<>();
    private boolean mReload;//是否刷新
    /**
     * The start value 1 is the code mapped to tab 0, so the first load matches the first tab.
     */
    private int mCurrentActivityStatus = 1;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        ActivitySkinUtils.setSKinPattern(this, 0);
        return R.layout.activity_fragment_tab_my;
    }

    @Override
    public void initLayout() {
        // Order matters: the tabs need their data first, and the refresh setup binds the presenter
        // to the holder before the holder layout is set.
        initTabLayout();
        initRefreshLayout();
        initHolderLayout();
        ActivitySkinUtils.coverSkinActivityTabMyFragment(this);
    }

    @Override
    public void initData() {
        // The first load goes through the same listener as pull-down refresh, so mReload is true
        // for the first reply.
        mRefreshListener.refresh(true);
    }

    @Override
    public void initEvent() {
        $(ActivityMyListAdapter.class).setOnItemListeners();
        $(R.id.arl_content).listener(mRefreshListener);
        $(R.id.rv_content).listener(this);
        // 点击tab监听
        $(MagicNavigator.class).setOnMagicNavigatorListener(mMagicNavigatorListener);
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // The refresh runs 500 ms later through the fragment's handler rather than inline.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(event) || event.isIt(MyEvent.Change_Account)) {
            // 延时刷新
            getHandler().postDelayed(() -> mRefreshListener.refresh(true), 500);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        // Items are expected to be ActivityMyInfo; any other type would throw ClassCastException.
        // The route uses getActivityId, not getId.
        ActivityMyInfo info = (ActivityMyInfo) item;
        boolean isNewActivity = ChamberActivityUtils.isNewActivity(info.getActivityType());
        ActivityRouteUtil.goActivityDetailsActivity(getActivity(), info.getActivityId(), isNewActivity);
    }

    @Override
    public boolean onBind(String urlKey, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        if (urlKey.equals("Get_Activity_My")) {
            if (success) {
                updateViewAfterGetActivityMy(data);
            }
        }
        return super.onBind(urlKey, bind, netWorkBindInfo, data, extra, success);
    }

    // 初始化顶部Tab
    private void initTabLayout() {
        initTabLayoutData();
        // initTabLayoutData must run first, because the navigator titles below are taken from
        // mMyActivityStatusTexts.
        $(MagicIndicatorInfo.class)// 设置标题样式
                .setTitle(R.color.black_222222, R.color.theme_main, 12, 12);
        $(MagicIndicatorInfo.class)//设置标题的padding
                .setTitlePadding(16.0F, 0, 16.0F, 0);
        $(MagicIndicatorInfo.class)//设置标题的margin
                .setTitleMargin(16.0F, 0, 0, 0);
        $(MagicIndicatorInfo.class)//设置标题的背景
                .setTitleBgRes(R.drawable.activity_shape_normal_my_activity_tab_bg, R.drawable.activity_shape_selected_my_activity_tab_bg);
        $(MagicIndicatorInfo.class)//设置是否存在指示器
                .setIndicatorVisibility(View.GONE);
        $(MagicIndicatorInfo.class)//设置颜色是否渐变
                .setNoColorTransition(true);
        // 绑定数据源与设置适配器
        $(MagicNavigator.class)
                .setTitles(new ArrayList<>(mMyActivityStatusTexts.values()));

        // The style info must be set on the navigator before setDefAdapter, and the navigator is
        // attached to the indicator last.
        $(MagicNavigator.class)
                .setMagicIndicatorInfo($(MagicIndicatorInfo.class));
        $(MagicNavigator.class)   //设置默认适配器
                .setDefAdapter();
        // 设置导航器
        f(R.id.mi_tab, MagicIndicator.class)
                .setNavigator($(MagicNavigator.class));
    }

    // 初始化tab的数据集合
    private void initTabLayoutData() {
        mMyActivityStatusTexts.put(0, ResUtils.getString(R.string.common_all));
        mMyActivityStatusTexts.put(1, ResUtils.getString(R.string.activity_my_verify_status_in_progress));
        mMyActivityStatusTexts.put(2, ResUtils.getString(R.string.activity_my_verify_status_rejected));
        mMyActivityStatusTexts.put(3, ResUtils.getString(R.string.activity_my_verify_status_success));
        mMyActivityStatusTexts.put(4, ResUtils.getString(R.string.activity_my_verify_status_end));

        // tab位置 -> 请求的活动状态
        mMyActivityStatusTypes.put(0, 1);
        mMyActivityStatusTypes.put(1, 2);
        mMyActivityStatusTypes.put(2, 3);
        mMyActivityStatusTypes.put(3, 4);
        mMyActivityStatusTypes.put(4, 5);
    }

    // 初始化下拉刷新
    private void initRefreshLayout() {
        // All following presenter calls configure the same "Get_Activity_My" entry: refresh
        // layout, retry, holder view and bound adapter class.
        $(R.id.arl_content).enableRefresh(true)   // 允许下拉
                .enableLoadMore(true)     // 允许上拉
                .loadState(true);	      // 需要根据数据结果更新状态
        // 结合presenter处理绑定
        $(ActivityPresenter.class).get("Get_Activity_My")
                .refresh(R.id.arl_content);
        // 需要重试
        $(ActivityPresenter.class).get("Get_Activity_My")
                .setNeedRetry(true);
        // 设置遮罩view
        $(ActivityPresenter.class).get("Get_Activity_My")
                .holder(CommonHolderView.class);
        // 绑定adapter
        $(ActivityPresenter.class).get("Get_Activity_My")
                .bind(new Object[]{ActivityMyListAdapter.class});
        // 设置布局管理器, 这里使用listview的布局样式
        $(R.id.rv_content).linearManager(true)
                .adapter($(ActivityMyListAdapter.class));
    }

    // 初始化ViewLayout
    private void initHolderLayout() {
        // Holder state 2 gets the empty layout that the reply handler shows for an empty refresh;
        // state 1 is shown until then.
        $(CommonHolderView.class)
                .setLayout(2, R.layout.activity_layout_holder_empty);
        $(CommonHolderView.class)
                .show(1);
    }

    // 刷新事件
    private SimpleRefreshListener mRefreshListener = new SimpleRefreshListener() {
        @Override
        public void refresh(boolean refresh) {
            mReload = refresh;
            // mReload must be stored before the request, since the reply handler reads it. The
            // status is sent as text: tab 2 maps to code 3, sent as "3".
            $(ActivityPresenter.class)
                    .getMyActivityInfo(refresh, String.valueOf(mCurrentActivityStatus));
        }
    };

    // 更新获取列表后视图
    private void updateViewAfterGetActivityMy(final Object data) {
        ActivityPageDataInfo tempData = null;
        if (data instanceof ActivityPageDataInfo) {
            tempData = (ActivityPageDataInfo) data;
        }
        // A missing or non-page reply, or a null record list, is treated as empty.
        List<ActivityMyInfo> lists = null != tempData ? tempData.getRecords() : null;
        // 判断数据, 根据不同的数据进行不同的布局显示
        boolean empty = null == lists || lists.isEmpty();
        boolean dataError = empty && mReload;

        // Empty on a refresh shows the empty layout; empty on a load more, or any data, shows
        // state 3. loadState gets true only for an empty load more; a refresh with 0 records
        // passes false.
        if (dataError)
            $(CommonHolderView.class).show(2);
        else {
            $(CommonHolderView.class).show(3);
        }
        // 判断是否可以上拉加载
        $(R.id.arl_content).loadState(empty && !mReload);
    }

    // 点击tab切换事件
    private OnMagicNavigatorListener mMagicNavigatorListener = new OnMagicNavigatorListener() {
        @Override
        public boolean onClickTitle(View view, int pos) {
            // A position outside 0 to 4 gives null and throws on unboxing. Position 3, for
            // example, selects code 4. The tab highlight is moved by hand here.
            mCurrentActivityStatus = mMyActivityStatusTypes.get(pos);
            $(MagicNavigator.class).onPageSelected(pos);
            mRefreshListener.refresh(true);
            return false;
        }
    };
}
