/*
 * Draws one interpersonal recommendation card: bindView stores the item in mRecommendFriendInfo
 * and fills avatar, name, post, company and a nested two-column label list. Tapping any of those
 * views opens the user's personal page. Tapping a single label opens that user's contacts page and
 * sends a click log with the label name and user id. A gesture detector on the label list forwards
 * single taps to the label area's click, so taps on the list also reach the personal-page handler.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendList;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonysh.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 沟通圈推荐好友列表子项控件
 */
public class CommonRecommendInterpersonalItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalRecommendList.InterpersonalRecommendInfo, CommonHolder>, View.OnClickListener, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Item from the latest bindView; both click handlers read its user id, so they depend on
     * bindView having run first.
     */
    private InterpersonalRecommendList.InterpersonalRecommendInfo mRecommendFriendInfo;

    public CommonRecommendInterpersonalItemView(Context context) {
        this(context, null);
    }

    public CommonRecommendInterpersonalItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecommendInterpersonalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_recommend_interpersonal_item, this);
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
        // Nested label list: a two-column grid whose items are drawn by
        // CommonContractLabelItemView.
        getHolder().$(R.id.rv_label)
                .gridManager(true, 2)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CommonContractLabelItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_author).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_post).listener(this);
        getHolder().$(R.id.tv_unit).listener(this);
        getHolder().$(R.id.fl_rv).listener(this);
        // Turns on item click handling for the label adapter, which this view answers in
        // onClickItemView.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().f(R.id.rv_label, RecyclerView.class).setOnTouchListener(mRvOnTouchListener);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // All five views lead to the same personal page for the bound user, including fl_rv, which
        // also receives forwarded single taps from the label list.
        if (R.id.iv_author == id || R.id.tv_name == id || R.id.tv_post == id || R.id.tv_unit == id || R.id.fl_rv == id) {
            //点击头像、姓名、职务、公司信息和标签区域进入个人中心
            MyRouteUtils.goMy(getContext(), mRecommendFriendInfo.getUserId());
            //发送日志事件
            EventManager.send(NewsEvent.Send_Log);
        }
    }

    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, InterpersonalRecommendList.InterpersonalRecommendInfo recommendFriendInfo) {
        mRecommendFriendInfo = recommendFriendInfo;
        //更新头像
        getHolder().$(R.id.iv_author).imageDefault(recommendFriendInfo.getUavatar(), R.drawable.common_ic_default_head);
        //更新姓名
        getHolder().$(R.id.tv_name).text(recommendFriendInfo.getUname());
        //更新职务信息
        getHolder().$(R.id.tv_post).text(recommendFriendInfo.getPostName());
        //更新公司信息
        getHolder().$(R.id.tv_unit).text(recommendFriendInfo.getChamberOrCompanyName());
        //如果标签为空则隐藏标签列表数据
        if (recommendFriendInfo.getLabelList() == null || recommendFriendInfo.getLabelList().isEmpty()) {
            //修改标签不展示
            getHolder().$(R.id.fl_rv).visible(false);
            // Without labels, the label area is hidden and the company line gets a 9dp bottom
            // margin over the bg2 background. With labels, it gets 18dp over the other background.
            getHolder().$(R.id.tv_unit).marginBottomDp(9);
            getHolder().$(R.id.cl_top).bgRes(R.drawable.common_ic_recommend_friend_bg2);
        } else {
            //设置并展示标签列表
            getHolder().$(R.id.fl_rv).visible(true);
            getHolder().$(R.id.tv_unit).marginBottomDp(18);
            getHolder().$(R.id.cl_top).bgRes(R.drawable.common_ic_recommend_friend_bg);
            // setItems runs only when labels exist, so a card bound without labels never replaces
            // the label adapter's items.
            getHolder().$(CommonAdapter.class).setItems(recommendFriendInfo.getLabelList());
        }
    }

    @Override
    public void onClickItemView(int position, Object bindBean, int viewType, View itemView, Object adapter, View listView) {
        // Only label beans are handled; the click opens the contacts page of the card's user, with
        // the label's name going only into the log.
        if (bindBean instanceof InterpersonalRecommendList.LabelInfo) {
            //点击标签进入该用户的人脉页面
            InterpersonalRouteUtil.goInterpersonalContractActivity(getContext(), mRecommendFriendInfo.getUserId());
            // A JSONException is swallowed here, and the log is sent with whatever fields were
            // added before it.
            JSONObject extra = new JSONObject();
            try {
                extra.put("label_name", ((InterpersonalRecommendList.LabelInfo) bindBean).getName());
                extra.put("id", mRecommendFriendInfo.getUserId());
            } catch (JSONException ignore) {
            }
            LogManager.INSTANCE.sendClickLog(ActivityUtils.getCurrent().getClass().getSimpleName(),
                    "T232", "", extra.toString());
        }
    }

    /**
     * Label child views get no separate handling.
     */
    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * 标签列表的单击交给标签区域处理
     */
    private OnTouchListener mRvOnTouchListener = new OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v instanceof RecyclerView) {
                // Only the label RecyclerView feeds the detector; any other view gets false.
                return gestureDetector.onTouchEvent(event);
            }
            return false;
        }
    };

    /**
     * Built during field initialization, after the superclass constructor has run, so getContext()
     * is available; mRvOnTouchListener reads this field only when a touch arrives.
     */
    final GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.OnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A single tap on the label list becomes a click on fl_rv, which onClick routes to the
            // personal page. Because this and onDown return false, the detector reports the events
            // as unhandled and the RecyclerView still processes them.
            getHolder().$(R.id.fl_rv).getView().performClick();
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    });
}
