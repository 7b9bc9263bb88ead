/*
 * Serializable application request holding the activity id, a list of forms and a list of
 * real-name participants. Each form holds problem answers, and each answer pairs a problemId with
 * a list of answer entries. Every nested class also implements Serializable, so the whole object
 * graph can be serialized together with the outer request.
 */
package net.vellarex.club.commonactivity.request;

import java.io.Serializable;
import java.util.List;

import net.vellarex.club.commonactivity.bean.ActivityRealNameParticipantInfo;

public class ActivitySubmitApplyRequest implements Serializable {

    public String activityId;
    public List<FormDTOSBean> formDTOS;
    public List<ActivityRealNameParticipantInfo> realNameParticipantsDTOS;

    public static class FormDTOSBean implements Serializable{
        public List<PrombleAnswerListBean> prombleAnswerList;

        public static class PrombleAnswerListBean implements Serializable {
            /**
             * problemId : string
             * userAnswers : [{"value":"string"}]
             */

            public String problemId;
            public List<UserAnswersBean> userAnswers;

            public static class UserAnswersBean implements Serializable {
                /**
                 * value : string
                 */

                public String value;
                /**
                 * Besides value, an answer entry can carry a label, a cover, attachment url, type
                 * and name, a source address, and province, city and area code-name pairs; fields
                 * an answer does not use stay null.
                 */
                public String label;
                public String cover;
                public String attachmentUrl;
                public String attachmentType;
                public String attachmentName;
                public String sourceAddr;
                public String provinceCode;
                public String provinceName;
                public String cityCode;
                public String cityName;
                public String areaCode;
                public String areaName;
            }
        }
    }
}
