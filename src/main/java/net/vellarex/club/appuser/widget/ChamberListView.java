/*
 * List row built on TextListView's layout that also acts as an adapter binder for ChamberInfo
 * items. Binding writes the item's name into tv_name. Selection shows only through colour: the
 * theme main colour when isSelect is true, otherwise black_222222.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

public class ChamberListView extends TextListView implements IBindView<ChamberInfo, CommonHolder> {
    public ChamberListView(Context context) {
        this(context, null);
    }

    public ChamberListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberInfo item) {
        // Writes through this view's own holder from getHolder().
        getHolder()
                .$(R.id.tv_name).text(item.getName())
                .textColor(ResUtils.getColor(item.isSelect() ? R.color.theme_main : R.color.black_222222));

    }
}
