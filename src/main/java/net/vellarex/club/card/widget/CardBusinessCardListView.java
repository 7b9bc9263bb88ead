/*
 * List item view that reuses CardBusinessCardView inside an adapter bound with String items. Its
 * bindView has no body, so binding an item leaves the inherited card view as it was.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commonysh.widget.card.CardBusinessCardView;

public class CardBusinessCardListView extends CardBusinessCardView implements IBindView<String, CommonHolder> {
    public CardBusinessCardListView(Context context) {
        this(context, null);
    }

    public CardBusinessCardListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardBusinessCardListView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The one- and two-argument constructors funnel here, passing null attrs and a zero
        // default style to the parent view.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, String item) {

    }


}
