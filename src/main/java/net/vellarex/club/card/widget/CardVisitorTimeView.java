/*
 * Shows a visitor's visit count, a history marker and a timeline of the ways that visitor reached
 * or used the card. Setup runs from the constructor: `initLayout` gives the `rv` list a
 * `CommonAdapter` with two row classes, and a view-type listener picks between them. `bindView` is
 * called with one visitor item. It sets the count text and the history views, then calls
 * `getVisitorData`. `getVisitorData` turns each non-zero source flag into a text entry, puts
 * separators between entries, and hands the list to the adapter. The card-passed entry carries a
 * clickable span that reads the stored item when tapped.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorTimeInfo;
import net.vellarex.club.commoncard.bean.CardVisitorUserInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 说明：
 * 访客时间线和访客信息
 */
public class CardVisitorTimeView
        extends RelativeLayout
        implements IView<WidgetHolder>,
        IBindView<CardVisitorUserInfo.CardVisitorUserInfoList, CommonHolder> {

    //--------------------------View注入区域开始--------------------------//
    private final WidgetHolder
            mHolder = getHolder();
    //--------------------------View注入区域结束--------------------------//

    //--------------------------变量区域开始--------------------------//
    private final String
            History_Data_Time = "1659542400000";
    /**
     * The current visitor item, set by `getVisitorData`. The clickable span reads its card ids on
     * tap, and that span is only attached after this field is set.
     */
    private CardVisitorUserInfo.CardVisitorUserInfoList
            mItem;
    //--------------------------变量区域结束--------------------------//

    //--------------------------构造方法区域开始--------------------------//
    public CardVisitorTimeView(Context context) {
        // All constructors chain to the three-argument form, so `init` runs exactly once per
        // instance.
        this(context, null);
    }

    public CardVisitorTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * By the time `init` runs, field initializers have already run, including the span and the
     * view-type listener declared further down, so `initLayout` can register them.
     */
    public CardVisitorTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        init(attrs);
    }
    //--------------------------构造方法区域结束--------------------------//

    //--------------------------初始化View区域开始--------------------------//
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Inflates `card_widget_visitor_time` through `WidgetHolder` with this view as the
        // container.
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_time, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Passes the current `mHolder` to `WidgetHolder.getHolder`. While the `mHolder` field
        // itself is being initialized, that value is still null.
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        //初始化Layout
        initLayout();
        //初始化数据
        initData();
        //初始化事件
        initEvent();
    }
    //--------------------------初始化View区域结束--------------------------//

    //--------------------------初始化Layout区域开始--------------------------//
    @Override
    public void initLayout() {
        ((CommonHolder) getHolder()
                .$(R.id.rv)
                .linearManager(true))
                .adapter(getHolder()
                        .$(CommonAdapter.class));
        // Registers `CardVisitorTimeLineItemView` for `Item_Type` and `CardVisitorTimeLineView`
        // for `Line_Type`. `mOnGetItemViewTypeListener` decides which type each row gets.
        getHolder()
                .$(CommonAdapter.class)
                .layout(CardVisitorTimeLineItemView.class, CardVisitorUserInfo.CardVisitorUserInfoList.Item_Type)
                .layout(CardVisitorTimeLineView.class, CardVisitorUserInfo.CardVisitorUserInfoList.Line_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    /**
     * Empty because data arrives per visitor through `bindView`, not at construction.
     */
    @Override
    public void initData() {

    }
    //--------------------------初始化Layout区域结束--------------------------//

    //--------------------------初始化方法区域开始--------------------------//
    /**
     * 初始化view数据
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardVisitorUserInfo.CardVisitorUserInfoList item) {
        //访客频次
        ((CommonHolder) getHolder()
                .$(R.id.tv_visitor))
                .text(ResUtils.getString(R.string.card_visits_count, item.getCurrVisitsNum()));

        //历史数据
        String createdTs = item.getCreatedTs();
        // With a null or empty `createdTs`, both history views keep whatever visibility they
        // already had.
        if (!TextUtils.isNull(createdTs)) {
            // `createdTs` is parsed as a long. A non-numeric value makes `Long.parseLong` throw
            // `NumberFormatException`. The fixed `History_Data_Time` string is parsed the same way
            // and compared with this value by `TimeUtils.compareDate`, and the result sets the
            // visibility of both history views.
            long lTime = Long.parseLong(createdTs);
            ((CommonHolder) getHolder()
                    .$(R.id.iv_history_data))
                    .visible(TimeUtils.compareDate(Long.parseLong(History_Data_Time), lTime));
            ((CommonHolder) getHolder()
                    .$(R.id.tv_history_data))
                    .visible(TimeUtils.compareDate(Long.parseLong(History_Data_Time), lTime));
        }

        //获取访客数据
        getVisitorData(item);
    }

    /**
     * 展示访客数据
     */
    public void getVisitorData(CardVisitorUserInfo.CardVisitorUserInfoList item) {
        // Stored first so the clickable span added below can find the card ids when tapped.
        this.mItem = item;
        // Holds both text entries and separator entries in display order, since the adapter shows
        // them as alternating rows.
        List<CardVisitorTimeInfo> listTime = new ArrayList<>();

        // Stays an empty string when `createdTs` is missing, so entries are still built, just
        // without a date prefix.
        String data = "";
        String createdTs = item.getCreatedTs();
        if (!TextUtils.isNull(createdTs)) {
            data = TimeUtils.getFormatMouthDay(Long.parseLong(createdTs));
        }

        //是否通过访客卡片详情页-转发
        int honorType = item.getForwardGetIntoCard();
        // Each source flag adds an entry only when it is greater than zero, and zero or negative
        // values are skipped. The five source entries all use the same format: the date followed
        // by the card name.
        if (honorType > 0) {
            listTime.add(new CardVisitorTimeInfo(String.format(ResUtils.getString(R.string.card_wechat_share_visit), data, item.getCardName())));
        }

        //是否通过访客卡片列表访问
        int visitCardList = item.getVisitCardList();
        // `addLine` runs before each later entry, so separators appear only between entries. For
        // example, if forward = 1, card list = 0 and talk = 2, the result is [entry, separator,
        // entry], three rows.
        if (visitCardList > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(String.format(ResUtils.getString(R.string.card_holder_visit), data, item.getCardName())));
        }

        //是否通过访客收藏路径访问
        int visitCollectCard = item.getVisitCollectCard();
        if (visitCollectCard > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(String.format(ResUtils.getString(R.string.card_favorites_visit), data, item.getCardName())));
        }

        //是否通过访客消息列表访问
        int visitTalk = item.getVisitTalk();
        if (visitTalk > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(String.format(ResUtils.getString(R.string.card_message_visit), data, item.getCardName())));
        }

        //是否通过访客详情页社交关系访问
        int visitSearch = item.getVisitHomeSearch();
        if (visitSearch > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(String.format(ResUtils.getString(R.string.card_interpersonal_visit), data, item.getCardName())));
        }
        StringBuilder stringBuilder = new StringBuilder();
        //收藏了你的名片
        String collectCard = item.getCollectCard();
        // These three flags arrive as strings. They are checked for null or empty first, and
        // `Integer.parseInt` then throws `NumberFormatException` on non-numeric text.
        if (!TextUtils.isNull(collectCard) && Integer.parseInt(collectCard) > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(data + ResUtils.getString(R.string.card_collect_you_business_card)));
        }

        //转递了你的名片
        String transimit = item.getBackCard();
        if (!TextUtils.isNull(transimit) && Integer.parseInt(transimit) > 0) {
            //末尾四个字符设为可点击
            String str = stringBuilder.append(data).append(ResUtils.getString(R.string.card_pass_business_card)).append(ResUtils.getString(R.string.card_go_check)).toString();
            SpannableString spannableString = new SpannableString(str);
            // The span covers only the final four characters of the combined text. For a
            // 20-character string it spans 16 to 20, so only the tail of the `card_go_check` text
            // is clickable. If the combined string were shorter than four characters, the start
            // would be negative and `setSpan` would throw.
            spannableString.setSpan(mClickableSpan, str.length() - 4, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(spannableString));
        }

        //跟你聊了天
        String chatYouCard = item.getTalkToYou();
        if (!TextUtils.isNull(chatYouCard) && Integer.parseInt(chatYouCard) > 0) {
            addLine(listTime);
            listTime.add(new CardVisitorTimeInfo(data + ResUtils.getString(R.string.card_have_chat)));
        }

        ((CommonHolder) getHolder()
                .$(R.id.rv))
                .visible(listTime.size() > 0);
        // The list is handed to the adapter. Just above, `rv` is hidden when no entry was added.
        getHolder()
                .$(CommonAdapter.class)
                .setItems(listTime);

    }

    //--------------------------初始化方法区域结束--------------------------//

    //--------------------------初始化事件区域开始--------------------------//
    @Override
    public void initEvent() {

    }
    //--------------------------初始化事件区域结束--------------------------//

    //--------------------------逻辑区域开始--------------------------//
    /**
     * 给定集合内容添加分割线
     *
     * @param listTime 被添加的集合
     */
    private void addLine(List<CardVisitorTimeInfo> listTime) {
        // The empty check stops a separator from being placed before the first entry. Separators
        // are built with the no-argument constructor, and the view-type listener maps them to
        // `Line_Type` when `getContent()` is null.
        if (!listTime.isEmpty()) {
            listTime.add(new CardVisitorTimeInfo());
        }
    }
    //--------------------------逻辑区域结束--------------------------//

    //--------------------------委托区域开始--------------------------//
    /**
     * 可点击文字的样式与点击跳转
     */
    private final ClickableSpan mClickableSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            // Draws the tappable text in the theme colour with no underline.
            ds.setColor(ResUtils.getColor(R.color.theme_main));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // The gate checks `getCardId`, but the navigation passes `getVisitsId` and
            // `getBackCardId`. When the card id is null or empty, a toast is shown instead of
            // opening the details screen.
            if (!TextUtils.isNull(mItem.getCardId())) {
                CardRouteUtil.goCardDetailsActivity(getContext(), mItem.getVisitsId(), mItem.getBackCardId());
            } else {
                ToastUtils.showToast(R.string.card_has_expired_tip);
            }
        }
    };

    private final OnGetItemViewTypeListener
            mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object t, CommonAdapter<T> commonAdapter) {
            // Rows with non-null content are `Item_Type`. Null content, and any object that is not
            // a `CardVisitorTimeInfo`, fall through to `Line_Type`.
            if (t instanceof CardVisitorTimeInfo) {
                //通过比对内容而定
                if (((CardVisitorTimeInfo) t).getContent() != null) {
                    return CardVisitorUserInfo.CardVisitorUserInfoList.Item_Type;
                } else {
                    return CardVisitorUserInfo.CardVisitorUserInfoList.Line_Type;
                }
            }
            return CardVisitorUserInfo.CardVisitorUserInfoList.Line_Type;
        }
    };
    //--------------------------委托区域结束--------------------------//

}
