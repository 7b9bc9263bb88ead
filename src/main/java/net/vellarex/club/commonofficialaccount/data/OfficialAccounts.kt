/*
 * Groups the module's Int codes into three named sets, each a nested interface whose companion
 * holds compile-time constants, so callers compare plain Ints rather than enum instances.
 */
package net.vellarex.club.commonofficialaccount.data

/**
 * 公众号的一些配置
 */
class OfficialAccounts {
    /**
     * 问卷调查内容的类型
     */
    interface FormShowType {
        /**
         * Codes 1 to 4 do not overlap the 5 to 7 in LoginAuthorized, so a single Int shows which
         * of these two sets it came from.
         */
        companion object {
            /**
             * 图片
             */
            const val Image = 1
            /**
             * 视频
             */
            const val Video = 2
            /**
             * 文件
             */
            const val File = 3
            /**
             * 文字
             */
            const val Text = 4
        }
    }

    /**
     * 需要登录授权的操作
     */
    interface LoginAuthorized {
        companion object {
            /**
             * 关注
             */
            const val Follow = 5
            /**
             * 点赞
             */
            const val Like = 6
            /**
             * 联系
             */
            const val Contact = 7
        }
    }

    /**
     * 问卷状态
     */
    interface QuestionnaireState {
        /**
         * This set starts at 0, unlike the other two, so an Int left at its default of 0 reads as
         * Unpublished.
         */
        companion object {
            /**
             * 未发布
             */
            const val Unpublished = 0
            /**
             * 已发布
             */
            const val Published = 1
            /**
             * 已冻结
             */
            const val Frozen = 2
            /**
             * 已终止
             */
            const val Stopped = 3
        }
    }
}
