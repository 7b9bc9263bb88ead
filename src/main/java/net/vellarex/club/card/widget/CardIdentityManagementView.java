/*
 * Draws one row of the identity management list. The view type marks each row as either a
 * displayed identity or a hidden one. Displayed rows get a divider, reorder arrows and, on the
 * first row only, a current-identity marker; hidden rows lose all three. Arrow colour and enabled
 * state come from the row position and the item's isLast flag, so the down arrow is disabled only
 * where the item reports itself as last.
 */
package net.vellarex.club.card.widget;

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
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;

/**
 * 身份管理
 */
public class CardIdentityManagementView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardIdentityDisplayListInfo, CommonHolder> {
    /**
     * Assigned during field initialization, before the constructor body calls init, so the holder
     * lookup in init and bindView has this value.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardIdentityManagementView(Context context) {
        this(context, null);
    }

    public CardIdentityManagementView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardIdentityManagementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity_management, this);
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

    /**
     * In this widget the second int is compared with Display_Type and the fourth is treated as the
     * row index; position 0 means the first row.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardIdentityDisplayListInfo parentItem) {
        getHolder().$(R.id.iv_current_identity).visible(CardIdentityDisplayListInfo.Display_Type == viewType && position == 0);
        // Displayed rows show the card_hide_display string, and every other row shows the
        // card_external_display string.
        getHolder().$(R.id.tv_hide_display).text(ResUtils.getString(CardIdentityDisplayListInfo.Display_Type == viewType ? R.string.card_hide_display : R.string.card_external_display));
        getHolder().$(R.id.tv_company).text(parentItem.getUnit());
        getHolder().$(R.id.tv_job).text(parentItem.getPost());
        getHolder().$(R.id.line).visible(CardIdentityDisplayListInfo.Display_Type == viewType);
        // Example with three displayed rows: row 0 gets a gray, disabled up arrow, while rows 1
        // and 2 get orange, enabled ones. Whichever item reports isLast gets a gray, disabled down
        // arrow, and the rest stay orange and enabled.
        getHolder().$(R.id.iv_ascending).setBackgroundResource(R.id.iv_ascending, position == 0 ? R.drawable.card_ic_arrow_top_gray : R.drawable.card_ic_arrow_top_orange);
        getHolder().$(R.id.iv_ascending).setEnabled(R.id.iv_ascending, position != 0);
        getHolder().$(R.id.iv_descending).setBackgroundResource(R.id.iv_descending, parentItem.isLast() ? R.drawable.card_ic_arrow_down_gray : R.drawable.card_ic_arrow_down_orange);
        getHolder().$(R.id.iv_descending).setEnabled(R.id.iv_descending, !parentItem.isLast());
        // Background and enabled state are set on every row, hidden ones included, but these two
        // calls then hide both arrows unless the row is a displayed one.
        getHolder().$(R.id.iv_ascending).visible(CardIdentityDisplayListInfo.Display_Type == viewType);
        getHolder().$(R.id.iv_descending).visible(CardIdentityDisplayListInfo.Display_Type == viewType);
    }
}
