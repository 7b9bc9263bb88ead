/*
 * Renders one phone number row: bindView shows the item's phone text and sets a checkbox from its
 * isSelect flag. The constructors lead to init with empty hooks, and initRootView inflates the row
 * layout through WidgetHolder.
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
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;

public class CardSelectPhoneNumberListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PhoneNumberInfo, CommonHolder> {
    /**
     * Assigned by its initializer before the constructor body calls init. While this initializer
     * runs, getHolder still passes the field's null value.
     */
    private WidgetHolder mHolder = getHolder();

    public CardSelectPhoneNumberListView(Context context) {
        this(context, null);
    }

    public CardSelectPhoneNumberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardSelectPhoneNumberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup self) {
        return WidgetHolder.initRootView(R.layout.card_widget_select_phone_number_list, this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PhoneNumberInfo item) {
        getHolder().$(R.id.tv_phone_number).text(item.getPhone());

        // Fetches the checkbox from the holder's raw view and casts it. If cb_select in the layout
        // is not a CheckBox, the cast throws ClassCastException.
        CheckBox cbox = (CheckBox) getHolder().$(R.id.cb_select).getView();

        // Disabled so that a tap on the box cannot toggle it by itself. Its state follows
        // isSelect, which CardSelectPhoneNumberView flips on row clicks before it refreshes the
        // adapter.
        cbox.setEnabled(false);
        cbox.setChecked(item.isSelect());
    }
}
