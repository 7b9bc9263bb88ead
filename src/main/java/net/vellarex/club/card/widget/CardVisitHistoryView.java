/*
 * Renders one visit-history row. bindView fills a RoundImageTextView with the formatted visit
 * count and a second text view with the name of the visited card. The constructors chain to the
 * three-argument one, which calls init, and the views are reached through the WidgetHolder built
 * from card_widget_visit_history.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commonwidget.RoundImageTextView;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 类描述：我的名片 - 访问记录cell
 */
public class CardVisitHistoryView extends FrameLayout
        implements IView<WidgetHolder>, IBindView<CardVisitorAnalysisListInfo.CardList, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CardVisitHistoryView(Context context) {
        this(context, null);
    }

    public CardVisitHistoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardVisitHistoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_visit_history, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardVisitorAnalysisListInfo.CardList item) {
        // The count label gets a right text margin of 4 before its content is set, and the content
        // is the card_visits_count string formatted with getVisitsNum.
        getHolder().f(R.id.ritv, RoundImageTextView.class)
                .setTextMarginRight(4)
                .setContent(ResUtils.getString(R.string.card_visits_count, item.getVisitsNum()));
        String name = item.getCardName();
        // An empty string is written when the name counts as null for the project
        // TextUtils.isNull, so the view never keeps an earlier item's card name; otherwise
        // card_visits_card is formatted with the name.
        getHolder().$(R.id.tv_view_business_card)
                .text(!TextUtils.isNull(name) ?
                        ResUtils.getString(R.string.card_visits_card, item.getCardName()) : "");
    }
}
