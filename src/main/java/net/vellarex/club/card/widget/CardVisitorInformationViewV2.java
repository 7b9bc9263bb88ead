/*
 * Binds one visitor row in a newer layout. It shows the avatar and name, the post and company
 * joined by a separator, and a button labelled chat or add friend. A tag line joins an interest
 * level with relationship labels from boolean flags and counts. A nested horizontal-or-vertical
 * list of CardVisitHistoryView rows shows which cards were visited. The Specify_Type view type
 * builds a single list entry from the row's own card id and visit count, while other types show
 * the bean's own card list.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;

public class CardVisitorInformationViewV2 extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardVisitorAnalysisListInfo, CommonHolder> {
    /**
     * Set at field initialisation and later passed back to WidgetHolder.getHolder with this view,
     * as in the other row views.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardVisitorInformationViewV2(Context context) {
        this(context, null);
    }

    public CardVisitorInformationViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here, so the nested list is set up once, before any bindView call can
     * reach setItems.
     */
    public CardVisitorInformationViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootViewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widger_visitor_information_v2, this);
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
        // The adapter is fetched from the holder, attached to the list with linearManager(true),
        // and told to build rows with CardVisitHistoryView. bindView only supplies items to it.
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardVisitHistoryView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder,int viewType, View itemView, int position, CardVisitorAnalysisListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.getAvatar());
        getHolder().$(R.id.tv_name).text(data.getUserName());
        String post = data.getPost();
        String unit = data.getUnit();
        // The company view gets a " | " prefix only when the post is shown. Post "Manager" and
        // unit "Sales" give "Manager" and " | Sales". An empty unit hides the company view
        // whatever text it was given.
        boolean isVisible = !TextUtils.isEmpty(post);
        getHolder().$(R.id.tv_post).text(post).visible(isVisible);
        String company = unit;
        if(isVisible) {
            company = " | " + unit;
        }
        getHolder().$(R.id.tv_company).text(company).visible(!TextUtils.isEmpty(unit));
        // Any of friend, same chamber or same company counts as a member and makes the button read
        // chat; otherwise it reads add friend.
        boolean isMember = data.isBeFriend()||data.isBeSameChamber()||data.isBeSameCompany();
        getHolder().$(R.id.tv_chat).text(isMember?R.string.common_chat:R.string.common_add_friend);
        String eventTotal = data.getEventTotal();
        if(!TextUtils.isEmpty(eventTotal)) {
            // Uses the same scale as the older view: 55 or more is very interested, 25 up to 55 is
            // highly interested, and anything lower is general interest. A non-numeric total makes
            // parseDouble throw.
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
            String collectCard = data.getCollectCard();
            // The collect label is added at most once, either for a positive count or, failing
            // that, for the isBeCollect flag. The empty check short-circuits, so parseInt never
            // sees an empty string.
            if (!TextUtils.isEmpty(collectCard) && Integer.parseInt(collectCard) > 0) {
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_collect_business_card));
            }else if(data.isBeCollect()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_collect_business_card));
            }
            String backCard = data.getBackCard();
            // The isBeBackCard flag takes priority; the back-card count is parsed only when the
            // flag is false, and the label is still added only once.
            if(data.isBeBackCard()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_returning_business_card));
            }else if (!TextUtils.isEmpty(backCard)) {
                if (Integer.parseInt(backCard) > 0) {
                    val.append(ResUtils.getString(R.string.card_symbol));
                    val.append(ResUtils.getString(R.string.card_returning_business_card));
                }
            }
            // Each remaining flag adds a separator and its label in this fixed order: friend
            // request, already friends, same chamber, same company, has chatted.
            if(data.isBeFriendApply()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_send_friend_request));
            }
            if(data.isBeFriend()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_friends_with_you));
            }
            if(data.isBeSameChamber()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_member_same_business_association));
            }
            if(data.isBeSameCompany()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_with_colleague));
            }
            if(data.isBeChat()){
                val.append(ResUtils.getString(R.string.card_symbol));
                val.append(ResUtils.getString(R.string.card_have_chat));
            }
            String flagStr = val.toString();
            getHolder().$(R.id.tv_flag).text(flagStr);
            getHolder().$(R.id.tv_flag).visible(flagStr.length() > 0);
        }else{
            getHolder().$(R.id.tv_flag).visible(false);
        }

        // In the Specify_Type case the list shows only when visitsNum parses above zero;
        // isVisibleRv is true when the list is to be hidden. "3" shows one entry carrying this
        // card id and count. Empty or "0" hides the list and leaves the adapter's earlier items in
        // place.
        if(CardVisitorAnalysisListInfo.Specify_Type == viewType){
            String visitsNum = data.getVisitsNum();
            boolean isVisibleRv = TextUtils.isEmpty(visitsNum)||Integer.parseInt(visitsNum) <= 0;
            getHolder().$(R.id.rv).visible(!isVisibleRv);
            if(!isVisibleRv){
                CardVisitorAnalysisListInfo.CardList cardList = new CardVisitorAnalysisListInfo.CardList();
                cardList.setCardId(data.getCardId());
                cardList.setVisitsNum(data.getVisitsNum());
                getHolder().$(CommonAdapter.class).setItems(cardList);
            }
        }else{
            // Other view types show the bean's card list when it is non-empty; setItems is still
            // called with a null or empty list.
            List<CardVisitorAnalysisListInfo.CardList> list = data.getCardList();
            getHolder().$(R.id.rv).visible(list != null && !list.isEmpty());
            getHolder().$(CommonAdapter.class).setItems(list);
        }
    }
}
