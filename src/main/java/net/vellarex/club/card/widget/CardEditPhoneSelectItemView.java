/*
 * List item for the card editor that shows one phone number and passes its edit and default state
 * to the parent's setFreeze.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;

// 可编辑 联系电话
public class CardEditPhoneSelectItemView extends CardEditSelectItemView implements IBindView<PhoneNumberInfo, CommonHolder> {

    public CardEditPhoneSelectItemView(Context context) {
        super(context);
    }

    public CardEditPhoneSelectItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CardEditPhoneSelectItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PhoneNumberInfo info) {
        super.bindView(position, info);

        getHolder().$(R.id.tv_content).text(info.phone);
        // Any edit value other than "0" makes the row editable, and status "0" marks it as
        // default. For example, edit "0" with status "0" calls setFreeze(false, true).
        final boolean isEdit = !info.edit.equals("0");
        final boolean isDefault = "0".equals(info.getStatus());
        setFreeze(isEdit, isDefault);
    }

    @Override
    protected void setEdit(boolean isEdit, boolean isDefault) {

    }
}
