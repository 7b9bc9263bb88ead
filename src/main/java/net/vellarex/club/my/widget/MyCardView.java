/*
 * Lists business cards inside the MyBaseView frame, using MyBusinessCardItemView for each row and
 * opening card details when a row is tapped. Callers fill it with setList, which writes straight
 * into the CommonAdapter held by the view's holder.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;

public class MyCardView extends MyBaseView {
    public MyCardView(Context context) {
        this(context, null);
    }

    public MyCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        super.initLayout();
    }

    @Override
    public void initAdapterLayout() {
        // Registers the row view class with the adapter; MyCardViewV2 overrides this to use the V2
        // row.
        getHolder().$(CommonAdapter.class).layout(MyBusinessCardItemView.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemView(int layout, Object data, int viewType, View childView, Object param, View listView) {
        // Only CardDetailsInfo rows navigate, passing that card's user id and card id; taps on any
        // other data are ignored.
        if (data instanceof CardDetailsInfo) {
            CardDetailsInfo info = (CardDetailsInfo) data;
            CardRouteUtil.goCardDetailsActivity(getContext(), info.getUserId(), info.getCardId());
        }
    }

    /**** list ****/
    public MyCardView setList(Object title, List<CardDetailsInfo> list) {
        // Hides the all and arrow controls, then delegates to the one-argument setList, which a
        // subclass can override; MyCardViewV2's override sets both controls again from the list
        // size.
        setName(title).showAll(false).showArrow(false);
        setList(list);
        return this;
    }

    public MyCardView setList(List<CardDetailsInfo> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }
}
