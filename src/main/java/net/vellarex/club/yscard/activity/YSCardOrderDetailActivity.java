/*
 * Shows the detail of one card order. initData reads the platform order id from the launching
 * intent and asks YSCardPresenter for the order detail. onBind turns the "Get_Order_Detail" result
 * into the card image, the amount, the card name and four label/value rows for the shared
 * CommonAdapter. initLayout sizes the top bar to cover the status bar plus 44dp and places the
 * card image below it. The scroll listener set in initEvent fades that bar's background from
 * transparent to white over the same height.
 */
package net.vellarex.club.yscard.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonyscard.bean.YSCardOrderDetailInfo;
import net.vellarex.club.commonyscard.bean.YSCardOrderListInfo;
import net.vellarex.club.commonyscard.intent.YSCardIntent;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.widget.YSCardOrderInformationItemView;

public class YSCardOrderDetailActivity extends BaseActivity<CommonHolder> {
    /**
     * This is the same height initLayout gives rl_top, the status bar plus 44dp in pixels, and the
     * scroll fade runs across exactly this distance.
     */
    private static final float TOP_BAR_HEIGHT = ResUtils.getStatusBarHeight() + ResUtils.dpToPx(44);
    private int mScrollY = 0;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.yscard_activity_order_detail;
    }

    @Override
    public void initLayout() {
        $(R.id.rl_top)
                .paddingTopPx(ResUtils.getStatusBarHeight())
                .heightPx(ResUtils.getStatusBarHeight() + ResUtils.dpToPx(44));

        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(YSCardOrderInformationItemView.class);

        // The card image's top margin is set in code because the status bar height is only known
        // at runtime. Its 70dp plus the status bar puts it 26dp below the bottom edge of the 44dp
        // top bar.
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) $(R.id.iv_card).getView().getLayoutParams();
        lp.topMargin = (int) ResUtils.dpToPx(70) + ResUtils.getStatusBarHeight();

        $(R.id.iv_card).getView().setLayoutParams(lp);
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.iv_back);

        $(CommonAdapter.class).setOnItemListeners();
        f(R.id.nsv, NestedScrollView.class).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                mScrollY = scrollY;
                // Fade the top bar to white while the content scrolls under it
                if (scrollY < TOP_BAR_HEIGHT) {
                    // Alpha grows linearly with scroll. With TOP_BAR_HEIGHT at 200px, a scrollY of
                    // 100 gives 100*255/200 = 127.5, which truncates to 127, so the bar is about
                    // half opaque halfway up.
                    int alpha = (int) (scrollY * 255 / TOP_BAR_HEIGHT);
                    int color = Color.argb(alpha, 255, 255, 255);
                    f(R.id.rl_top,RelativeLayout.class).setBackgroundColor(color);
                } else if (scrollY >= TOP_BAR_HEIGHT && oldScrollY < TOP_BAR_HEIGHT) {
                    // Solid white is applied only on the scroll step that crosses the threshold,
                    // so further scrolling past it does not reset the background on every event.
                    $(R.id.rl_top).bg(R.color.white_FFFFFF);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The id arrives as a string extra and goes straight to the presenter, whose reply comes
        // back through onBind.
        String orderId = getIntent().getStringExtra(YSCardIntent.Platform_Order_Id);
        $(YSCardPresenter.class).getOrderDetail(orderId);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            onBackPressed();
        }
    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {

        // Both the tag and the payload type are checked, so other bound results and replies with
        // no detail object go straight to the base class.
        if ("Get_Order_Detail".equals(tag) && data instanceof YSCardOrderDetailInfo) {
            YSCardOrderDetailInfo orderDetailInfo = (YSCardOrderDetailInfo) data;
            // rankName is parsed as a number to pick the icon variant, and the same string is
            // shown as "LV" plus the rank in the card name and the goods row.
            $(R.id.iv_card).image(getCardIcon(Integer.valueOf(orderDetailInfo.rankName)));

            $(R.id.tv_money).text(ResUtils.getString(R.string.yscard_subtract_money, orderDetailInfo.actualPaymentAmount));
            $(R.id.tv_card_name).text("LV" + orderDetailInfo.rankName + " " + orderDetailInfo.cardRuleName);

            List<YSCardOrderListInfo> list = new ArrayList<>();
            // payTime is held as a string and parsed to a long before TimeUtils formats it, so it
            // must be numeric.
            list.add(new YSCardOrderListInfo(ResUtils.getString(R.string.yscard_pay_time), TimeUtils.getYSCardOrderYmdHms(Long.parseLong(orderDetailInfo.payTime)), false));
            // Only payType 0 has a label, and any other value leaves the payment-way row's value
            // empty.
            list.add(new YSCardOrderListInfo(ResUtils.getString(R.string.yscard_pay_way), orderDetailInfo.payType == 0 ? ResUtils.getString(R.string.common_wechat_pay) : "", false));
            // The goods row joins the duration text, "LV" with the rank, and the rule name with no
            // separators. For example, timeType 2 with rank "1" gives the half-year text followed
            // by "LV1" and the rule name.
            list.add(new YSCardOrderListInfo(ResUtils.getString(R.string.yscard_good_introduction), ResUtils.getString(getTimeTypeRes(orderDetailInfo.timeType)) + "LV" + orderDetailInfo.rankName + orderDetailInfo.cardRuleName, false));
            // Of the four rows, only the order-id row passes true as the last flag.
            list.add(new YSCardOrderListInfo(ResUtils.getString(R.string.yscard_platform_order_id), orderDetailInfo.platformOrderId, true));

            $(CommonAdapter.class).setItems(list);
        }

        return super.onBind(tag, sender, bindInfo, data, extra, success);
    }

    /**
     * Maps timeType to a duration string resource. Values 1 to 5 each have their own text, and any
     * other value falls back to the one-year text, the same as 1.
     */
    private int getTimeTypeRes(int type) {
        int res = R.string.yscard_one_year;
        switch (type) {
            case 1:
                res = R.string.yscard_one_year;
                break;
            case 2:
                res = R.string.yscard_half_year;
                break;
            case 3:
                res = R.string.yscard_quarter_year;
                break;
            case 4:
                res = R.string.yscard_month;
                break;
            case 5:
                res = R.string.yscard_forever;
                break;
            default:
                break;
        }

        return res;
    }

    /**
     * The rank number becomes the file suffix of the icon address, so a rank of 2 requests the v2
     * image.
     */
    private String getCardIcon(int position) {
        return "https://cdn.example/app/yscard/yscard_ic_pay_icon_v" + position + ".png";
    }
}
