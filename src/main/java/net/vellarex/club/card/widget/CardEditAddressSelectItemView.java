/*
 * List item for the card editor that shows one shipping address as a single line. bindView first
 * lets CardEditSelectItemView bind the position and info, then writes the address text into
 * tv_content.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

// 收货地址
public class CardEditAddressSelectItemView extends CardEditSelectItemView implements IBindView<CardUserAddressInfo, CommonHolder> {

    public CardEditAddressSelectItemView(Context context) {
        super(context);
    }

    public CardEditAddressSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardEditAddressSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardUserAddressInfo info) {
        super.bindView(position, info);
        // Province, city, area, street and detail address each go through getNotNullStr and are
        // joined with no separator.
        final String address = TextUtils.getNotNullStr(info.getProvince()) + TextUtils.getNotNullStr(info.getCity())
                + TextUtils.getNotNullStr(info.getArea()) + TextUtils.getNotNullStr(info.getStreet()) + TextUtils.getNotNullStr(info.getAddress());
        getHolder().$(R.id.tv_content).text(address);
    }

    @Override
    protected boolean showEdit() {
        return true;
    }
}
