/*
 * Lays out a panel with two CardItemView entries, one for contacts and one for addresses.
 * initLayout finds both entries and gives each its icon and title. initView counts both lists,
 * treating null or empty as 0, and gives each entry its own list, both counts, a flag saying
 * whether it is the contact entry, the hide flag and the click listener. The listener is handed to
 * the entries only inside initView, so it must be set before initView is called. onClick does
 * nothing.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardContactClickListener;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

public class CardContactView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Fetched once while the field is initialised; later getHolder calls pass this stored holder
     * back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();
    private CardItemView mContact;
    private CardItemView mAddress;
    private OnCardContactClickListener mOnCardContactClickListener;

    public CardContactView(Context context) {
        this(context, null);
    }

    public CardContactView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_contact, this);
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
        // initLayout runs from the constructor, so both entries exist before initView can be
        // called.
        mContact = getHolder().f(R.id.civ_contact, CardItemView.class);
        mAddress = getHolder().f(R.id.civ_address, CardItemView.class);
        mContact.setImage(R.drawable.common_ic_card_phone).setName(R.string.common_all_contact);
        mAddress.setImage(R.drawable.common_ic_card_address).setName(R.string.common_all_address);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void onClick(View v) {
        // 点击不做处理
        v.getId();
    }

    public void initView(List<String> contactList, List<CardDetailsInfo.CardAddresssDTO> addresssList, boolean isHideAll) {
        // A null or empty list counts as 0, so each entry receives a count even when its list is
        // null.
        int contactSize = 0;
        if (null != contactList && !contactList.isEmpty()) {
            contactSize = contactList.size();
        }
        int addressSize = 0;
        if (null != addresssList && !addresssList.isEmpty()) {
            addressSize = addresssList.size();
        }
        // Each entry receives both counts. The boolean is true for the contact entry and false for
        // the address entry.
        mContact.setValue(contactSize).setList(contactList, contactSize, addressSize, true, isHideAll).setOnCardContactClickListener(mOnCardContactClickListener);
        mAddress.setValue(addressSize).setList(addresssList, contactSize, addressSize, false, isHideAll).setOnCardContactClickListener(mOnCardContactClickListener);
    }

    /**
     * The listener is only stored here; it reaches the two entries on the next initView call.
     */
    public void setOnCardContactClickListener(OnCardContactClickListener listener) {
        mOnCardContactClickListener = listener;
    }
}
