/*
 * Binds one visitor-analysis row: avatar, name, post, company, visit count, a follow button and a
 * one-line interest tag. The tag is built from the numeric event total plus positive return-card
 * and collect-card counts. A change made with the follow button is sent to the rest of the app as
 * a Card_Follow event. The class is marked deprecated; CardVisitorInformationViewV2 binds the same
 * bean with a richer layout.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardEventInfo;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commonwidget.listener.OnFollowListener;
import net.vellarex.club.commonysh.widget.CommonFollowView;

@Deprecated
public class CardVisitorInformationView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardVisitorAnalysisListInfo, CommonHolder> {
    /**
     * Set once from getHolder() when the field is initialised. After that, getHolder passes this
     * field back to WidgetHolder.getHolder together with this view.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardVisitorInformationView(Context context) {
        this(context, null);
    }

    public CardVisitorInformationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end up here, so init runs exactly once, after RelativeLayout is
     * constructed.
     */
    public CardVisitorInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widger_visitor_information, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        // Runs the layout, data and event hooks in that order; all three are empty in this class.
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

    /**
     * Binds through this view's own holder rather than the CommonHolder passed in; the holder,
     * itemView and position arguments are not used.
     */
    @Override
    public void bindView(CommonHolder holder,int viewType, View itemView, int position, CardVisitorAnalysisListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.getAvatar());
        getHolder().$(R.id.tv_name).text(data.getUserName());
        String post = data.getPost();
        getHolder().$(R.id.tv_job).text(post);
        // Post and company are each hidden when null or empty, so a visitor with neither shows
        // only name and count.
        getHolder().$(R.id.tv_job).visible(!TextUtils.isEmpty(post));
        String unit = data.getUnit();
        getHolder().$(R.id.tv_company).text(unit);
        getHolder().$(R.id.tv_company).visible(!TextUtils.isEmpty(unit));
        getHolder().$(R.id.tv_visitor_count).text(ResUtils.getString(R.string.card_visits_count, data.getVisitsNum()));
        String flag = data.getFlag();
        // The follow view receives the visitor's id and current flag, and all rows share one
        // listener instance.
        getHolder().f(R.id.cfv, CommonFollowView.class).setFollowData(data.getUserId(), flag).setOnFollowListener(mOnFollowListener);
        String eventTotal = data.getEventTotal();
        if(!TextUtils.isEmpty(eventTotal)) {
            // The tag line appears only when eventTotal is present, and the string must be numeric
            // or parseDouble throws NumberFormatException. A total of 55 or more reads as very
            // interested, 25 up to 55 as highly interested, and anything lower as general
            // interest. For example, "30" gives 30.0, which is highly interested.
            double total = Double.parseDouble(eventTotal);
            StringBuilder val = new StringBuilder();
            if (total >= 55) {
                val.append(ResUtils.getString(R.string.card_very_interested));
            } else {
                if (total >= 25) {
                    val.append(ResUtils.getString(R.string.card_high_interested));
                } else {
                    val.append(ResUtils.getString(R.string.card_general_interest));
                }
            }
            String backCard = data.getBackCard();
            if (!TextUtils.isEmpty(backCard)) {
                // A positive back-card count adds a separator and the returning-card label after
                // the interest level; "0" adds nothing, and a non-integer string makes parseInt
                // throw.
                if (Integer.parseInt(backCard) > 0) {
                    val.append(ResUtils.getString(R.string.card_symbol));
                    val.append(ResUtils.getString(R.string.card_returning_business_card));
                }
            }
            String collectCard = data.getCollectCard();
            if (!TextUtils.isEmpty(collectCard)) {
                // Collect-card follows the same rule and is always appended after the return-card
                // label, so the order is interest, return, collect.
                if (Integer.parseInt(collectCard) > 0) {
                    val.append(ResUtils.getString(R.string.card_symbol));
                    val.append(ResUtils.getString(R.string.card_collect_business_card));
                }
            }
            String flagStr = val.toString();
            getHolder().$(R.id.tv_flag).text(flagStr);
            getHolder().$(R.id.tv_flag).visible(flagStr.length() > 0);
        }else{
            // Without an event total the whole tag line is hidden, even if the back-card or
            // collect-card counts are positive.
            getHolder().$(R.id.tv_flag).visible(false);
        }
    }

    /**
     * Packs the user id and new follow value into a CardEventInfo and broadcasts it as
     * CardEvent.Card_Follow through EventManager, so other screens can react.
     */
    private final OnFollowListener mOnFollowListener = new OnFollowListener() {
        @Override
        public void onFollowListener(String userId, String follow) {
            CardEventInfo info = new CardEventInfo();
            info.setFlag(follow);
            info.setUserId(userId);
            EventManager.send(CardEvent.Card_Follow, info);
        }
    };
}
