/*
 * Builds a questionnaire submission body. The questionnaire id sits beside an answer DTO, which
 * holds one entry per problem. Each entry pairs a problem id with the user's answers, reusing
 * FormRegisterDTOInfo.UserAnswersBean.
 */
package net.vellarex.club.commonofficialaccount.header

import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo

data class OfficialAccountFormRequest(
        /**
         * 问卷id
         */
        val questionnaireId: String,
        val wechatSaveUserAnswersDTO: WechatSaveUserAnswersDTO

) {
    data class WechatSaveUserAnswersDTO(
            /**
             * 问题答案列表
             */
            var prombleAnswerList: List<OfficialAccountProblemAnswerInfo>
    )

    data class OfficialAccountProblemAnswerInfo (
            /**
             * 问题id
             */
            var problemId: String,
            /**
             * 用户答案
             */
            var userAnswers: List<FormRegisterDTOInfo.UserAnswersBean>

    )
}
