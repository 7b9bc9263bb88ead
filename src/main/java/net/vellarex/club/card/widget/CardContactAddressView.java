/*
 * Shows one contact address as a list row: it joins province, city, area, street and detail
 * address into a single line and sets the move-up, move-down and display icons for the row's
 * position. Every constructor chains to the three-argument one, which calls init; init runs
 * initLayout, initData and initEvent, which are all empty here. The holder is fetched once while
 * the field is initialised, and each later getHolder call passes that stored holder back to
 * WidgetHolder.getHolder. All per-item work happens in bindView, which the list adapter calls for
 * each row.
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

public class CardContactAddressView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CardContactAddressInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();

    public CardContactAddressView(Context context) {
        this(context,null);
    }

    public CardContactAddressView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CardContactAddressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.card_widget_contact_address,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardContactAddressInfo item) {
        // 地址
        String address = StringUtils.getContent(item.getProvince()) + StringUtils.getContent(item.getCity())
                + StringUtils.getContent(item.getArea()) + StringUtils.getContent(item.getStreet())
                + StringUtils.getContent(item.getAddress());
        // When the joined address is empty the text view is not written, so it keeps whatever text
        // it already held.
        if (!TextUtils.isEmpty(address)) {
            getHolder().$(R.id.tv_address).text(address);
        }
        // 上移: 第一条不可上移
        getHolder().$(R.id.iv_ascending).setBackgroundResource(R.id.iv_ascending, position == 0 ? R.drawable.card_ic_arrow_top_light_pink : R.drawable.card_ic_arrow_top_orange);
        // The first row cannot move up. Position 0 gets the light pink up arrow and is disabled,
        // and every other position gets the orange arrow and stays enabled.
        getHolder().$(R.id.iv_ascending).setEnabled(R.id.iv_ascending, !(position == 0));
        // 下移: 最后一条不可下移
        getHolder().$(R.id.iv_descending).setBackgroundResource(R.id.iv_descending, item.isLast() ? R.drawable.card_ic_arrow_down_light_pink : R.drawable.card_ic_arrow_down_orange);
        // The last row is detected from the item's own isLast flag rather than by comparing
        // position with the list size, so the data must set that flag. The display icon below is
        // orange only when getShow() equals the string "1"; any other value, including null, shows
        // the gray icon.
        getHolder().$(R.id.iv_descending).setEnabled(R.id.iv_descending, !(item.isLast()));
        // 是否展示
        getHolder().$(R.id.iv_display).setBackgroundResource(R.id.iv_display, TextUtils.equals(item.getShow(), "1") ? R.drawable.card_ic_selected_orange : R.drawable.card_ic_unselected_gray);
    }
}
