/*
 * Request body for applying to a chamber: ckey, type and yshMemberFormId sit beside a form DTO
 * whose list pairs each problem id with the user's answers, typed from FormRegisterDTOInfo.
 */
package net.vellarex.commonchamber.request;

import java.util.List;

import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ApplyChamberRequest {
    public String ckey;
    public ApplyFormDTO formDTO;
    public int type;
    public int yshMemberFormId;

    public ApplyChamberRequest(String ckey, ApplyFormDTO formDTO, int type, int yshMemberFormId) {
        this.ckey = ckey;
        this.formDTO = formDTO;
        this.type = type;
        this.yshMemberFormId = yshMemberFormId;
    }

    /**
     * Wraps the answer list so that it sits under formDTO rather than at the top level.
     */
    public static class ApplyFormDTO {
        public List<ProblemAnswerInfo> prombleAnswerList;

        public ApplyFormDTO(List<ProblemAnswerInfo> prombleAnswerList) {
            this.prombleAnswerList = prombleAnswerList;
        }
    }

    /**
     * Pairs one problem id with its list of user answers.
     */
    public static class ProblemAnswerInfo {
        public String problemId;
        public List<FormRegisterDTOInfo.UserAnswersBean> userAnswers;

        public ProblemAnswerInfo(String problemId, List<FormRegisterDTOInfo.UserAnswersBean> userAnswers) {
            this.problemId = problemId;
            this.userAnswers = userAnswers;
        }
    }
}
