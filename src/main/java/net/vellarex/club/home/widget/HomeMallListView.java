/*
 * Shows a three-column grid of mall products and opens the chosen product in the WeChat mall mini
 * program. initLayout wires a CommonAdapter that creates a HomeMallItemView per row, and initList
 * hands it the items. initData asks UserPresenter for the user's info; onBind keeps the promote
 * info from a "Get_User_Info" result in mPromoteInfo. A click later puts that info into the
 * product path alongside the goods id. Each click goes through LoginUtils.goLoginPage first, and
 * the rest runs in its callback.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeMallInfo;
import net.vellarex.club.commonuser.bean.PersonInfo;
import net.vellarex.club.commonuser.bean.UserPromoteInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.presenter.UserPresenter;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;

/**
 * description：首页分销商城view
 */
public class HomeMallListView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, OnBindListener {

    private final WidgetHolder mHolder;
    /**
     * The column count is shared by the grid manager and the spacing decoration, so the two stay
     * in step.
     */
    private static final int Span_Count = 3;
    /**
     * Holds the promote info from the last matching onBind result; it is null until then and may
     * be set back to null by a later result.
     */
    private UserPromoteInfo mPromoteInfo;

    public HomeMallListView(Context context) {
        this(context, null);
    }

    public HomeMallListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMallListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.home_widget_mall_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv_mall)
                .gridManager(true, Span_Count)
                .adapter(getHolder().$(CommonAdapter.class));
        // The 28dp spacing is converted to pixels here, and the decoration gets the same column
        // count as the grid.
        getHolder().$(R.id.rv_mall).addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(28), false));
        // Each adapter row is a HomeMallItemView, whose bindView fills it from the HomeMallInfo.
        getHolder().$(CommonAdapter.class)
                .layout(HomeMallItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {
        // The user info is requested at construction; onBind picks up a "Get_User_Info" result
        // carrying PersonInfo and stores its promote info.
        getHolder().$(UserPresenter.class).getUserInfo(UserInfoManager.getId());
    }

    @Override
    public void onClickItemView(int position, Object item, int location, View view, Object adapter, View listView) {
        if (item instanceof HomeMallInfo) {
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                //刷新用户信息
                getHolder().$(UserPresenter.class).getUserInfo(UserInfoManager.getId());
                // A product without a goods id cannot form a detail path, so the click stops here
                // and no click log is sent.
                String mallId = ((HomeMallInfo) item).getGoodsId();
                if (TextUtils.isEmpty(mallId)) {
                    return;
                }
                // Without cached promote info, both ids go into the path as empty strings.
                String promoteId = "";
                String wxUserId = "";
                if (mPromoteInfo != null) {
                    promoteId = mPromoteInfo.getId();
                    wxUserId = mPromoteInfo.getWxUserId();
                }
                // The format fills in the goods id, the promote id and the WeChat user id, in that
                // order. mPromoteInfo is read as it stands when this runs, since only onBind
                // changes it.
                WeChatUtils.openMallMiniProgram(getContext(), String.format(AppGradles.Mall_Goods_Detail_Path, mallId, promoteId, wxUserId));
                HomeLogUtils.sendT129ClickLog(mallId);
            });
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int location, View view, Object adapter, View itemView) {

    }

    @Override
    public boolean onBind(String action, Object sender, BindInfo bindInfo, Object data, Object extra, boolean isSuccess) {
        // Other actions, or data that is not a PersonInfo, leave mPromoteInfo unchanged; a
        // PersonInfo with no promoteInfoVo sets it to null.
        if ("Get_User_Info".equals(action) && data instanceof PersonInfo) {
            UserPromoteInfo promoteInfo = ((PersonInfo) data).promoteInfoVo;
            mPromoteInfo = promoteInfo;
        }
        return false;
    }

    /**
     * Replaces the adapter's items with this list and returns the view for chaining; HomeMallView
     * passes at most three items per page.
     */
    public HomeMallListView initList(List<HomeMallInfo> list) {
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        return this;
    }

}
