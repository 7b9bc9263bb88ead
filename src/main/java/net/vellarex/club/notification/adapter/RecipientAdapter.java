/*
 * Adapter for the recipient chooser whose child-click ids depend on the row's layout type. The
 * layout type is compared against the ChooseRecipientInfo choose constants. No shown member uses
 * the type parameter T.
 */
package net.vellarex.club.notification.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonnotification.bean.ChooseRecipientInfo;
import net.vellarex.club.notification.R;

public class RecipientAdapter<T> extends CommonAdapter<Object> {

    @Override
    public Object[] getChildClickViewIds(CommonHolder holder, int layoutType, int position, Object item) {
        // Post and member rows get an empty id array, and department rows make only the
        // subordinate view clickable. Any other layout type falls back to the base adapter's ids.
        if (layoutType == ChooseRecipientInfo.Choose_Post) {// 岗位

            return new Object[]{};
        } else if (layoutType == ChooseRecipientInfo.Choose_Department) {
            // 部门
            return new Object[]{R.id.tv_subordinate};

        } else if (layoutType == ChooseRecipientInfo.Choose_Member) {
            // 成员
            return new Object[]{};
        }

        return super.getChildClickViewIds(holder, layoutType, position, item);
    }


}
