/*
 * Renders one address row for the address picker. bindView joins the province, city, area, street
 * and detail fields into one line and mirrors the item's cardSelected flag in a checkbox. The
 * constructors all lead to init, whose layout, data and event hooks are empty, and initRootView
 * inflates the row layout through WidgetHolder.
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
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardSelectAddressListView extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<CardUserAddressInfo, CommonHolder> {
    /**
     * Java runs field initializers after the super constructor returns and before the constructor
     * body calls init, so the hooks see this field set. While this initializer runs, getHolder
     * still passes the field's null value.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardSelectAddressListView(Context context) {
        this(context, null);
    }

    public CardSelectAddressListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectAddressListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_address_list, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardUserAddressInfo item) {
        // Each part goes through getNotNullStr, and the parts are joined in province, city, area,
        // street, address order with no separator. For example, parts "A", "B", "C", "D", "E" show
        // as "ABCDE".
        String address = TextUtils.getNotNullStr(item.getProvince()) + TextUtils.getNotNullStr(item.getCity())
                + TextUtils.getNotNullStr(item.getArea()) + TextUtils.getNotNullStr(item.getStreet())
                + TextUtils.getNotNullStr(item.getAddress());
        getHolder().$(R.id.tv_address).text(address);

        CheckBox cbSelect = getHolder().f(R.id.cb_select, CheckBox.class);
        // Disabled so that a tap on the box cannot toggle it by itself. Its state only follows
        // isCardSelected, which CardSelectAddressView flips on row clicks before it refreshes the
        // adapter.
        cbSelect.setEnabled(false);
        cbSelect.setChecked(item.isCardSelected());
    }
}
