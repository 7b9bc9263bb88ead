/*
 * Chamber list variant built on InterpersonalBaseListView, which supplies construction and the
 * holder. This class only adds bindView, which copies a JoinedChamberLstDTO's system logo into
 * iv_avatar and its name into tv.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalChamberListView extends InterpersonalBaseListView implements IBindView<InterpersonalInfo.JoinedChamberLstDTO, CommonHolder> {

    public InterpersonalChamberListView(Context context) {
        this(context, null);
    }

    public InterpersonalChamberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalChamberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The ids iv_avatar and tv are resolved through getHolder() of this list view, against the
     * layout its base class inflates, not against the holder passed in.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int itemViewType, InterpersonalInfo.JoinedChamberLstDTO item) {
        getHolder().$(R.id.iv_avatar)
                .image(item.getSystemLogo())
                .visible(true);
        getHolder().$(R.id.tv)
                .text(item.getName());
    }
}
