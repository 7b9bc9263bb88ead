/*
 * Binds a sent supply-and-demand message: the sender avatar and time always, then the cover, title
 * and cooperation amount from msgObject when present. The amount arrives as an index string that
 * getMoneyRange maps to one of five fixed range labels in mData. An unusable index blanks the
 * amount line.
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
 * 私信-发送消息-供需展示
 */
public class MessageSendSupplyDemandView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    /**
     * Assigned during field initialisation; every lookup goes through getHolder(), which passes
     * this field to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * Indexed by the numeric demandMoney value: "0" selects the first label and "4" the last.
     */
    private final String[] mData = {"10万以下", "10-50万", "50-100万", "100-500万", "500万以上"};

    public MessageSendSupplyDemandView(Context context) {
        this(context, null);
    }

    public MessageSendSupplyDemandView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSendSupplyDemandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater tempInflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_supply_demand, this);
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

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo) {
        getHolder().$(R.id.iv_header_bg).image(messageListInfo.fromUserAvatar);
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(messageListInfo.createdTs));
        PrivateLetterMessageInfo.MsgObjectInfo info = messageListInfo.msgObject;
        if (info != null) {
            getHolder().$(R.id.iv_cover).image(info.demandCoverUrl);
            String title = info.demandTitle;
            // A null or empty title is written as an empty string, so a recycled view does not
            // keep the old title.
            getHolder().$(R.id.tv_title).text(TextUtils.isNull(title) ? "" : title);
            String price = info.demandMoney;
            // Example: demandMoney "2" yields mData[2], which is formatted into the amount
            // template. "7", "-1" or "abc" yield null, and tv_money is set to an empty string.
            String moneyRange = TextUtils.isNull(price) ? null : getMoneyRange(price);
            getHolder().$(R.id.tv_money).text(moneyRange == null ? "" : ResUtils.getString(R.string.message_demand_cooperation_amount, moneyRange));
        }
    }

    private String getMoneyRange(String price) {
        int index;
        try {
            // A parse failure returns null instead of throwing, so a non-numeric amount only
            // blanks tv_money.
            index = Integer.parseInt(price);
        } catch (NumberFormatException e) {
            return null;
        }
        // Bounds are checked against the array length, so any index outside 0 to 4 also gives
        // null.
        return index >= 0 && index < mData.length ? mData[index] : null;
    }
}
