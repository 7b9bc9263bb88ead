/*
 * Binds a received supply-and-demand share message into a RelativeLayout inflated from
 * message_widget_receive_supply_demand. bindView sets the sender header and time. When msgObject
 * is present, it also sets the cover image, the title and an amount line. The amount arrives as a
 * numeric code, which getDemandMoneyText turns into one of the range labels held in mData.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 供需消息View
 */
public class MessageReceiveSupplyDemandView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Amount range labels indexed by the numeric demandMoney code, ascending from index 0 for the
     * lowest range to index 4 for the highest.
     */
    private final String[] mData = new String[]{
            "10万以下",
            "10-50万",
            "50-100万",
            "100-500万",
            "500万以上"
    };

    public MessageReceiveSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init receives defStyleAttr, and like the empty init steps it does not use it.
        init(defStyleAttr);
    }

    public MessageReceiveSupplyDemandView(Context context) {
        this(context, null);
    }

    public MessageReceiveSupplyDemandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_supply_demand, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.toUserAvatar);
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));
        PrivateLetterMessageInfo.MsgObjectInfo msgObjectInfo = data.msgObject;
        // Without msgObject the cover, title and amount views are not set.
        if (null != msgObjectInfo) {
            getHolder().$(R.id.iv_cover).image(msgObjectInfo.demandCoverUrl);
            // 供需标题
            String shareDemandContentJson = msgObjectInfo.demandTitle;
            // A null or empty title is shown as an empty string.
            getHolder().$(R.id.tv_title).text(TextUtils.isNull(shareDemandContentJson) ? "" : shareDemandContentJson);
            // 供需金额
            String demandMoney = msgObjectInfo.demandMoney;
            getHolder().$(R.id.tv_money).text(getDemandMoneyText(demandMoney));
        }
    }

    /**
     * Maps a demandMoney code to a formatted amount text. It returns an empty string for null or
     * empty input, for a non-numeric value, or for an index outside mData. For example, "2"
     * selects mData[2] and fills message_demand_cooperation_amount with it, while "5", "-1" or
     * "abc" each give "".
     */
    private String getDemandMoneyText(String demandMoney) {
        if (TextUtils.isNull(demandMoney)) {
            return "";
        }
        int index;
        try {
            index = Integer.parseInt(demandMoney);
        } catch (NumberFormatException e) {
            return "";
        }
        // The bounds check keeps any code outside 0 to 4 from indexing the array.
        if (index < 0 || index >= mData.length) {
            return "";
        }
        return ResUtils.getString(R.string.message_demand_cooperation_amount, mData[index]);
    }
}
