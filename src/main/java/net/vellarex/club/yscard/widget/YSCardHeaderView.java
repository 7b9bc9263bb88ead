/*
 * Header of the card page with three tap targets: become-associate, purchase records and share.
 * Construction runs init, which wires the click handlers and then sends two network requests
 * through YSCardPresenter. The venture-entrance response shows iv_become_associate only when it is
 * a YSCardVentureEntranceInfo whose isShowEntrance is true. The order-record response shows
 * tv_buy_records only when the record list is non-empty. Share reads the level from mYSCardInfo,
 * so setYSCardInfo must be called before a share tap, and the first two taps also send click logs.
 */
package net.vellarex.club.yscard.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonyscard.bean.YSCardInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfoV2;
import net.vellarex.club.commonyscard.bean.YSCardVentureEntranceInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonyscard.utils.YSCardRouteUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardShareUtils;
import net.vellarex.club.yscard.utils.YsCardLogUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class YSCardHeaderView extends FrameLayout implements IView<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();
    /**
     * Set only through setYSCardInfo; the share handler reads its level.
     */
    private YSCardInfoV2 mYSCardInfo;

    public YSCardHeaderView(Context context) {
        super(context);
        // Each constructor calls init itself rather than chaining, so the requests in initData
        // still fire once per instance, whichever constructor is used.
        init(null);
    }

    public YSCardHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_header, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        // Data comes last, so both requests start during construction after the listeners are
        // attached.
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_become_associate).listener((View.OnClickListener) v -> {
            ChamberRouteUtils.goChamberVentureIntroductionActivity(getContext());
            YsCardLogUtils.sendT238ClickLog();
        });
        //购买记录
        getHolder().$(R.id.tv_buy_records).listener((View.OnClickListener) v -> {
            YsCardLogUtils.sendT245ClickLog();
            YSCardRouteUtils.goYsCardBuyRecordActivityV2(getContext());
        });
        //卡片分享
        getHolder().$(R.id.tv_share_yscard).listener((View.OnClickListener) v -> {
            Activity activity = ActivityUtils.getActivity(getContext());
            // Sharing needs a BaseActivity host; in any other context the tap does nothing.
            if (!(activity instanceof BaseActivity)) return;
            BaseActivity baseActivity = (BaseActivity) activity;
            YSCardShareUtils.shareCardV2(baseActivity, mYSCardInfo.getLevel());
        });
    }

    @Override
    public void initData() {
        getVentureEntrance();
        getOrderRecordListV2();
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, YSCardHeaderView.this);
    }

    public void setYSCardInfo(YSCardInfoV2 mYSCardInfo) {
        this.mYSCardInfo = mYSCardInfo;
    }

    /**
     * 创业入口 -> 判断是否显示
     */
    public void getVentureEntrance() {
        getHolder().$(YSCardPresenter.class).getVentureEntrance(new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String type, Object object, Response<?> response) {
                // Any other result type, including null, counts as no entrance and hides the
                // image.
                YSCardVentureEntranceInfo info = object instanceof YSCardVentureEntranceInfo ? (YSCardVentureEntranceInfo) object : null;
                boolean isShowEntrance = info != null && info.isShowEntrance();
                getHolder().$(R.id.iv_become_associate).visible(isShowEntrance);
            }
        });
    }

    /**
     * 获取订单记录 -> 获取购买记录
     */
    public void getOrderRecordListV2() {
        getHolder().$(YSCardPresenter.class).getOrderRecordListV2(1, 10, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String type, Object object, Response<?> response) {
                YSCardOrderListInfoV2 orderListInfo = object instanceof YSCardOrderListInfoV2 ? (YSCardOrderListInfoV2) object : null;
                final List<?> dataList;
                // A missing or differently typed response counts as an empty list, which hides the
                // purchase-records button.
                if (orderListInfo == null) {
                    dataList = new ArrayList<>();
                } else {
                    dataList = orderListInfo.getList();
                }
                // Only emptiness matters: a single returned record is enough to show the button.
                getHolder().$(R.id.tv_buy_records).visible(!dataList.isEmpty());
            }
        });
    }
}
