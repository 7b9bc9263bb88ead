/*
 * Renders one address row in a list. The adapter calls bindView with a CardContactAddressInfo,
 * which joins the address parts into one line and picks the default-address icon from the item's
 * selected flag. The constructors chain into the three-argument one, which runs init, and the
 * layout comes from card_widget_user_address through the WidgetHolder.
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
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commonysh.utils.StringUtils;

/**
 * 类描述：用户地址cell
 */
public class CardUserAddressView extends RelativeLayout
        implements IView<WidgetHolder>, IBindView<CardContactAddressInfo, CommonHolder> {
    /**
     * Field initializers run after the RelativeLayout constructor returns but before init, so this
     * first getHolder() call sees the field still null; later calls hand the stored holder back to
     * WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardUserAddressView(Context context) {
        this(context, null);
    }

    public CardUserAddressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardUserAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_user_address, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardContactAddressInfo item) {
        // Province, city, area, street and detail are each passed through StringUtils.getContent
        // and concatenated with no separator, e.g. parts "A", "B", "C", "D", "12" give "ABCD12".
        String address = StringUtils.getContent(item.getProvince()) + StringUtils.getContent(item.getCity())
                + StringUtils.getContent(item.getArea()) + StringUtils.getContent(item.getStreet())
                + StringUtils.getContent(item.getAddress());
        // When the joined string is empty the address text view is not written, so it keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(address)) {
            getHolder().$(R.id.tv_address).text(address);
        }
        // Only a selected value equal to "1" shows the orange check; null or any other value shows
        // the gray one, because TextUtils.equals compares null values without throwing.
        getHolder().$(R.id.iv_default_address).setBackgroundResource(R.id.iv_default_address,
                TextUtils.equals(item.getSelected(), "1") ? R.drawable.card_ic_selected_orange : R.drawable.card_ic_unselected_gray);

    }
}
