/*
 * Renders one identity row for the identity picker, showing the unit and post text and a checkbox
 * that mirrors the item's isSelected flag. The constructors lead to init, whose layout, data and
 * event hooks are empty, and initRootView inflates the row layout through WidgetHolder.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;

public class CardSelectIdentityListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardIdentityDisplayListInfo, CommonHolder> {
    /**
     * Assigned before the constructor body calls init, because Java runs field initializers right
     * after the super constructor returns.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardSelectIdentityListView(Context context) {
        this(context, null);
    }

    public CardSelectIdentityListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectIdentityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity_list, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardIdentityDisplayListInfo data) {
        // Reads its views through this row's own WidgetHolder rather than the CommonHolder passed
        // in. The position and view type are not used.
        getHolder().$(R.id.tv_company).text(data.getUnit());
        getHolder().$(R.id.tv_post).text(data.getPost());
        // Set on every bind, to false as well as true, so the box always shows the current item's
        // flag. CardSelectIdentityView flips that flag on row clicks and then refreshes the
        // adapter.
        getHolder().f(R.id.cb_select, CheckBox.class).setChecked(data.isSelected());
    }
}
