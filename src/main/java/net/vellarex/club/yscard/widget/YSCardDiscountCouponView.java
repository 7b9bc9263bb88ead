/*
 * Shows up to two discount coupons for a card grade, plus a "look more" link when more exist.
 * setGrade hides the view, stores the card info, clears the adapter, styles the title and asks
 * YSCardPresenter for the coupon list. onBind handles the Get_Coupon_List action: it reveals the
 * view only for a non-empty list, gives the adapter at most the first two items, and shows
 * tv_look_more only when the list holds more than two. Tapping that link opens a dialog whose
 * right button builds a mall URL from the stored card code and level, so setGrade has to run
 * before it.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonyscard.bean.YSCardInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.WeChatUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YSCardResUtils;

public class YSCardDiscountCouponView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnBindListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Set by setGrade and read by the dialog's right-button handler to fill the mall URL.
     */
    private YSCardInfo mCardInfo;

    public YSCardDiscountCouponView(Context context) {
        this(context, null);
    }

    public YSCardDiscountCouponView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSCardDiscountCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors chain here through this(...), so init runs
        // exactly once per instance.
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_discount_coupon, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        // initLayout attaches the adapter to the list before onBind or setGrade touch its items.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        WidgetHolder holder = getHolder();
        CommonHolder commonHolder = holder.$(R.id.rv);
        commonHolder.linearManager(true);
        commonHolder.adapter(holder.$(CommonAdapter.class));
        // Each row is a YSCardDiscountCouponItemView; the same CommonAdapter fetched by class is
        // later filled by onBind and cleared by setGrade.
        holder.$(CommonAdapter.class).layout(YSCardDiscountCouponItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_look_more).listener(this);
    }

    @Override
    public void onClickItemView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object any, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv_look_more == id) {
            // The dialog gets cancel and go-now labels; only the right-button callback of
            // mCustomBaseDialogListener does anything.
            DialogUtils.show(getContext(), R.string.yscard_go_to_mall_tip, mCustomBaseDialogListener,
                    null, R.string.cancel, R.string.common_go_now);
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onRight(Object data) {
            // The card code and the level, turned into a String with + "", fill the
            // Mall_Card_Coupon_List format; for example, level 2 is passed as "2".
            String url = String.format(AppGradles.Mall_Card_Coupon_List, mCardInfo.cardCode, mCardInfo.level + "");
            WeChatUtils.openMallMiniProgram(getContext(), url);
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    @Override
    public boolean onBind(String action, Object holder, BindInfo bindInfo, Object data, Object extra, boolean success) {
        // Other actions and non-list data are ignored, and an empty list leaves the view hidden as
        // setGrade left it.
        if ("Get_Coupon_List".equals(action) && data instanceof List) {
            List list = (List) data;
            if (list.size() > 0) {
                setVisibility(VISIBLE);
                // With three coupons, subList(0, 2) shows the first two and the more link appears;
                // with two, both are shown and the link stays hidden.
                getHolder().$(CommonAdapter.class).setItems(list.size() > 2 ? list.subList(0, 2) : list);
                CommonHolder moreHolder = getHolder().$(R.id.tv_look_more);
                moreHolder.visible(list.size() > 2);
            }
        }
        return false;
    }

    public void setGrade(YSCardInfo cardInfo, int grade) {
        // The view stays hidden until onBind gets a non-empty list, and clearing drops the
        // previous grade's coupons so they are not shown while the new list is awaited.
        setVisibility(GONE);
        this.mCardInfo = cardInfo;
        getHolder().$(CommonAdapter.class).clear();
        getHolder().$(R.id.tv_coupon)
                .text(ResUtils.getString(R.string.yscard_discount_coupon, cardInfo.gradeName))
                .textColor(ResUtils.getColor(YSCardResUtils.getExclusiveTitleColorRes(cardInfo.level)));
        getHolder().$(YSCardPresenter.class).getCouponList(cardInfo.cardCode, 1, 3);
    }
}
