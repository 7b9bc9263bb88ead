/*
 * Gives each row of a mixed contact-us list a view type: form-question entries by their
 * custom_type, plain strings as 12, attachment entries as 13, and -1 for anything else. The
 * adapter holds items of any type, so the item's class is checked before any field is read.
 */
package net.vellarex.club.officialaccount.page.contactus.adapter

import net.kd.appcommon.adapter.CommonAdapter
import net.kd.baselog.LogUtils
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo
import net.vellarex.commonchamber.bean.ChamberApplicationInfo

class ContactUsAdapter : CommonAdapter<Any>() {

    override fun getItemViewType(position: Int): Int {
        val info: Any? = getItem(position)
        // Example: custom_type 4 returns 4, while 1, 3, 6, 12, 13 or an unlisted number return -1.
        if (info is FormRegisterDTOInfo) {
            val customType: Int = info.custom_type
            LogUtils.d(
                this,
                "selectDataSource->${info.selectDataSource}, name->${info.title}, customType->$customType"
            )
            //自定义样式类型;1:短文本;2:长文本;3:电话;4:性别;5:日期(年/月/日);6:邮箱;7:单选;8:多选;9:下拉;10:图片上传;11:文件上传;12:日期(年/月);13:日期(年);14：文件列表;15:省市区联动
            return when (customType) {
                // Short text, phone and email questions all yield -1, the same as the fallback.
                1 -> {
                    -1
                }
                2 -> {
                    2
                }
                3 -> {
                    -1
                }
                4 -> {
                    4
                }
                5 -> {
                    5
                }
                6 -> {
                    -1
                }
                7 -> {
                    7
                }
                8 -> {
                    8
                }
                9 -> {
                    9
                }
                10 -> {
                    10
                }
                11 -> {
                    11
                }
                // Because form types 12 and 13 map to -1, view types 12 and 13 come only from
                // strings and attachment entries.
                12 -> {
                    -1
                }
                13 -> {
                    -1
                }
                14 -> {
                    14
                }
                15 -> {
                    15
                }
                else -> -1
            }
        } else if (info is String) {
            return 12
        } else if (info is ChamberApplicationInfo.AttachmentListInfo) {
            return 13
        }
        // A null item or any other class ends here.
        return -1
    }
}
