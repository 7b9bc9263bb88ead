/*
 * Picks a view type per list item for a generic adapter: DynamicInfo.ListDTO items get type 2 when
 * contentType is "1" and 4 otherwise, and every other item gets type 3, while iv_image and
 * iv_cover taps are reported as child clicks.
 */
package net.vellarex.club.officialaccount.page.content.adapter

import net.kd.appcommon.adapter.CommonAdapter
import net.kd.appcommon.holder.CommonHolder
import net.kd.baselog.LogUtils
import net.vellarex.club.commonscommon.bean.DynamicInfo
import net.vellarex.club.officialaccount.R

class ContentDynamicPictureAdapter<T> : CommonAdapter<T>() {
    override fun getChildClickViewIds(
        holder: CommonHolder?,
        viewType: Int,
        position: Int,
        item: T
    ): Array<Any> {
        return arrayOf(R.id.iv_image, R.id.iv_cover)
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list defers to the base type rather than calling getItem.
        if (itemCount == 0) return super.getItemViewType(position)
        val item = getItem(position)
        val isDynamic = item is DynamicInfo.ListDTO
        LogUtils.d(this, "position->$position,是否是动态${isDynamic}")
        if (isDynamic) {
            item as DynamicInfo.ListDTO
            LogUtils.d(this, "position->${position}, ${"1" == item.contentType}")
            return if ("1" == item.contentType) 2 else 4
        } else {
            return 3
        }
    }
}
