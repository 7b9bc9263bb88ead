/*
 * Supplies the resource ids used as keys for View.setTag(int, Object). Adapter code uses them to
 * store and read the holder, position, item-view flag, item and view type on each item View.
 */
package net.kd.baseadapter;

import net.kd.baseutils.R;

/**
 * 适配器中条目View上保存信息的tag键(资源id)：holder、位置、是否条目View、数据、条目类型
 */
public class AdapterManager {

    public static int getHolderTag() {
        return R.id.base_adapter_holder_tag;
    }

    public static int getPositionTag() {
        return R.id.base_adapter_position_tag;
    }

    public static int getIsItemViewTag() {
        return R.id.base_adapter_is_item_view_tag;
    }

    public static int getItemTag() {
        return R.id.base_adapter_item_tag;
    }

    public static int getViewTypeTag() {
        return R.id.base_adapter_view_type_tag;
    }
}
