/*
 * Request for resubmitting a rejected application, naming both the activity and the existing
 * application through applyId. It carries a single form object rather than a list, and that form's
 * problem answers each hold a list of answer entries. None of these classes implement
 * Serializable, unlike the apply request's classes, and no real-name participant list is included.
 */
package net.vellarex.club.commonactivity.request;

import java.util.List;

public class ActivitySubmitRejectApplyRequest {

    public String activityId;
    public String applyId;
    public FormDTODTO formDTO;

    public static class FormDTODTO {

        public List<PrombleAnswerListDTO> prombleAnswerList;

        public static class PrombleAnswerListDTO {

            public String problemId;
            public List<UserAnswersDTO> userAnswers;

            public static class UserAnswersDTO {
                /**
                 * value : 未报名前，是否提供用户抬头姓名？
                 * label : 2
                 * cover : string
                 * attachmentUrl : string
                 * attachmentType : IMAGE
                 * attachmentName : string
                 * sourceAddr : string
                 * provinceCode : string
                 * provinceName : string
                 * cityCode : string
                 * cityName : string
                 * areaCode : string
                 * areaName : string
                 */

                public String value;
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
                /**
                 * vid is an extra field that the apply request's answer entries lack and the
                 * sample comment above does not list.
                 */
                public String vid;
            }
        }
    }
}
