/*
 * Picks which item positions expose a clickable iv_close, depending on the item's class. For
 * InvestmentFileSelectInfo that is positions 1 and 2; for FormFileSelectInfo it is positions 1, 2
 * and 4. For example, a FormFileSelectInfo at position 3 gets the base adapter's ids.
 */
package net.vellarex.club.commonysh.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commoninvestment.bean.InvestmentFileSelectInfo;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

public class FormFileSelectAdapter<T> extends CommonAdapter<T> {
    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int position, int itemViewType, T itemData) {
        if (itemData instanceof InvestmentFileSelectInfo) {
            if (1 == position
                    || 2 == position) {
                return new Object[]{R.id.iv_close};
            }
        } else if (itemData instanceof FormFileSelectInfo) {
            if (1 == position
                    || 2 == position
                    || 4 == position) {
                return new Object[]{R.id.iv_close};
            }
        }
        return super.getChildClickViewIds(holder, position, itemViewType, itemData);
    }
}
