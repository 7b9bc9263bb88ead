/*
 * A list-row title for follow entries. It inherits its look and text handling from
 * MyBaseListTitleView, and when an adapter binds a row through IBindView it shows that entry's
 * custom title. The one- and two-argument constructors chain to the three-argument one, passing
 * null attributes and then a default style of 0.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commonmy.bean.MyFollowInfo;

public class MyFollowTitleView extends MyBaseListTitleView
        implements IBindView<MyFollowInfo.ListDTO, CommonHolder> {
    public MyFollowTitleView(Context context) {
        this(context, null);
    }

    public MyFollowTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyFollowTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /******************************************* bindView start ***************************************/

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MyFollowInfo.ListDTO item) {
        // Shows the item's custom title as this row's heading text.
        setText(item.getCustomTitle());
    }

    /******************************************* bindView end *****************************************/
}
