/*
 * Shows one map-searched chamber's name and address, loads and lists its presidents, and routes
 * taps to the chamber home, a personal page or an encyclopedia entry. setChamberData must be
 * called first: it stores the chamber, fills the text views and asks the presenter for the
 * president list by ckey. The result comes back through onBind, which fills the adapter and then
 * reports rl_root's height to the OnChamberMapOrganizationDetailListener. Separately, onStart,
 * onStop and setVisibility share mStartTime to time how long the view stays visible, and
 * exposureLog sends that duration.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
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
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberMapOrganizationDetailListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;
import net.vellarex.commonchamber.bean.ChamberPresidentInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 地图商协搜索商协信息显示控件
 */
public class ChamberMapOrganizationDetailView extends FrameLayout implements IView<WidgetHolder>,
        OnBindListener, OnAdapterListener, View.OnClickListener {

    private WidgetHolder mHolder = getHolder();
    private ChamberOrganizationMapInfo mChamberData;
    /**
     * Start of the current visible stretch in epoch milliseconds; 0 means nothing is being timed,
     * which is the state exposureLog leaves behind.
     */
    private long mStartTime;

    /**
     * Last president row tapped; the personal-page route reads the user id from it.
     */
    private ChamberPresidentInfo mClickChamberPresidentInfo;

    public ChamberMapOrganizationDetailView(Context context) {
        this(context, null);
    }

    public ChamberMapOrganizationDetailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMapOrganizationDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_map_organizaiton_detail, this);
    }

    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // initLayout must come before initEvent, since both look up the same CommonAdapter and
        // initEvent expects it already attached to rv.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(ChamberMapOrganizationPresidentItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_enter_chamber_home)
                .listener(this);
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // The route and the click log both read mChamberData, so setChamberData must have run
        // before this button can be tapped.
        if (R.id.tv_enter_chamber_home == id) {
            //去商协主页
            ChamberRouteUtils.goChamberHome(getContext(), mChamberData.getChamberId(), mChamberData.getCkey(), mChamberData.getChamberName(), "");
            ChamberLogUtils.sendT212ClickLog(mChamberData.getCkey());
        }
    }

    @Override
    public void initData() {
    }

    public void onStart() {
        //记录开始时间
        if (this.getVisibility() == View.VISIBLE) {
            // Only a view that is visible at start is timed here; a hidden view gets its start
            // time from setVisibility when it is shown.
            mStartTime = System.currentTimeMillis();
        }
    }

    public void onStop() {
        //记录埋点
        if (this.getVisibility() == View.VISIBLE) {
            // Only logs while visible; a stretch that ended by hiding the view was already logged
            // in setVisibility.
            exposureLog();
        }
    }

    /**
     * 监听控件显示和隐藏，用来记录控件的显示和隐藏
     */
    @Override
    public void setVisibility(int visibility) {
        //记录当前的启动时间
        int oldVisibility = this.getVisibility();
        // The old state is read before super.setVisibility runs at the end, so only real
        // transitions count: hidden to VISIBLE starts the timer and VISIBLE to GONE or INVISIBLE
        // logs, while GONE to INVISIBLE or repeating the same value does nothing.
        if (visibility == View.VISIBLE && oldVisibility != visibility) {
            //开始时间
            mStartTime = System.currentTimeMillis();
        } else if ((View.GONE == visibility || View.INVISIBLE == visibility) && oldVisibility != View.INVISIBLE && oldVisibility != View.GONE) {
            // 执行记录埋点
            if (mStartTime != 0) {
                //当前记录已经显示过，需要记录
                exposureLog();
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Example: shown at 10,000 ms and hidden at 13,500 ms gives dTime 3,500; resetting mStartTime
     * to 0 afterwards makes setVisibility skip any further log until the view is shown again.
     */
    private void exposureLog() {
        //记录埋点时使用当前的时间戳减去控件开始展示的时间戳，获取到总时间
        long dTime = System.currentTimeMillis() - mStartTime;
        ChamberLogUtils.sendChamberMapOrganizationDetailViewExposureLog(ChamberMapOrganizationDetailView.this, dTime);
        //置空记录的时间戳
        mStartTime = 0;
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object adapter, View listView) {
        if (data instanceof ChamberPresidentInfo) {
            ChamberPresidentInfo result = (ChamberPresidentInfo) data;
            mClickChamberPresidentInfo = result;
            // An empty user id ignores the tap; a user id with no code opens the personal page and
            // returns; a user id with a code opens the encyclopedia detail for that code instead.
            if (TextUtils.isNull(result.getUserId())) {
                //id为空，不跳转

            } else {
                //id不为空的时候去个人主页
                //编码等于空，则没有百科，去我的个人主页
                if (TextUtils.isNull(result.getCode())) {
                    //没有百科，直接去个人主页
                    MyRouteUtils.goMy(getContext(), mClickChamberPresidentInfo.getUserId());
                    return;
                }
                //编号不为空，去百科详情页
                BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), result.getCode());
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object adapter, View listView) {

    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo info, Object data, Object extra, boolean success) {
        // Only the president-list response is handled; any other tag, or a payload that is not a
        // List, leaves the list unchanged.
        if (ChamberApis.Get_Chamber_President_List.equals(tag)) {
            if (data instanceof List) {
                //设置数据
                getHolder().$(CommonAdapter.class)
                        .setItems((List) data);
                // Posted so the heights are read later on the UI thread, after setItems has
                // returned and the new rows can be laid out, rather than inside this call.
                getHolder().$(R.id.rv)
                        .post(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.d(this, getHolder().$(R.id.rv).height() + ", " + getHolder().$(R.id.rl_root).height());
                                // Without a listener the heights are only written to the log.
                                if (mListener != null) {
                                    mListener.changeHeight(getHolder().$(R.id.rl_root).height());
                                }
                            }
                        });

            }
        }
        // Returns false for every tag, whether or not the data was used.
        return false;
    }

    /**
     * Returns this for chaining with setMapOranizationDetailListener; the president rows do not
     * appear in this call but later, when the presenter's result reaches onBind.
     */
    public ChamberMapOrganizationDetailView setChamberData(ChamberOrganizationMapInfo mChamberData) {
        this.mChamberData = mChamberData;
        getHolder().$(R.id.tv_chamber_name)
                .text(this.mChamberData.getChamberName());
        getHolder().$(R.id.tv_address)
                .text(this.mChamberData.getAddress());
        //去查询商协的会长信息
        getHolder().$(ChamberSocialOrganizationDirectoryPresenter.class)
                .getChamberPresidentList(mChamberData.getCkey());
        return this;
    }

    /**
     * Receives the rl_root height from the task posted in onBind; stays null until
     * setMapOranizationDetailListener is called.
     */
    private OnChamberMapOrganizationDetailListener mListener;

    public ChamberMapOrganizationDetailView setMapOranizationDetailListener(OnChamberMapOrganizationDetailListener listener) {
        this.mListener = listener;
        return this;
    }
}
