/*
 * Renders the footer row of a contact list. It shows a contact's name and hides the row's
 * container when the name is empty or the contact is flagged hidden. The layout and holder come
 * from CardBaseListBottomView.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardContactInfo;

/**
 * @Description: 联系人列表底部
 */
public class CardContactListBottomView extends CardBaseListBottomView implements IBindView<CardContactInfo, CommonHolder> {

    public CardContactListBottomView(Context context) {
        this(context, null);
    }

    public CardContactListBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardContactListBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CardContactInfo item) {
        String name = item.getName();
        getHolder().$(R.id.tv).text(name);
        // The name is written before the visibility check, so a hidden contact's text is still
        // set; only the container is hidden.
        getHolder().$(R.id.ll).visible(!TextUtils.isEmpty(name) && !item.isHide());
    }
}
