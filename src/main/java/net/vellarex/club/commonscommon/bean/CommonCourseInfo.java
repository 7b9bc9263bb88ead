/*
 * Serializable course record combining listing data (cover, names, prices, labels, lecturers) with
 * the user's own state: the purchase flag, progress, the chapter id in yshMyCourseVO and a
 * catalogue title. Every field has only a getter. Each of the four nested classes implements
 * Serializable. Java serialization needs this for every non-null object reachable from a
 * serialized course; a nested type without it would make writing the course fail with
 * NotSerializableException.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程
 */
public class CommonCourseInfo implements Serializable {
    private String coverUrl;
    private String courseKindName;
    private String courseName;
    private String lecturerIntroduction;
    private String courseId;
    /**
     * free is a String rather than a boolean, so compare its value instead of treating it as a
     * flag.
     */
    private String free;
    /**
     * Stays null unless filled, so check it before iterating.
     */
    private List<String> vipLevel;
    private String name;
    private String cardLevel;
    private YshMyCourseVODTO yshMyCourseVO;
    /**
     * Both prices are strings, so comparing or formatting them needs parsing.
     */
    private String discountedPrice;
    private String price;
    private String type;
    private String visitNum;
    private List<CourseLecturerInfo> lecturerList;
    /**
     * The only boolean in the course record, so a missing value reads as false.
     */
    private boolean hadBuy;
    private String hotFlag;
    private String introduction;
    private String vipGroupImag;
    private String noVipGroupImag;
    private String lecturerName;
    private List<CourseLabelInfo> labelList;
    private String pictureExpireTime;
    /**
     * Progress exists both here and inside yshMyCourseVO; the class does not reconcile the two.
     */
    private String progress;
    private CatalogueVODTO catalogueVO;
    private String totalCourseware;
    private String levelFlag;

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCourseKindName() {
        return courseKindName;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getLecturerIntroduction() {
        return lecturerIntroduction;
    }

    public String getCourseId() {
        return courseId;
    }

    public String getFree() {
        return free;
    }

    public List<String> getVipLevel() {
        return vipLevel;
    }

    public String getName() {
        return name;
    }

    public String getCardLevel() {
        return cardLevel;
    }

    public YshMyCourseVODTO getYshMyCourseVO() {
        return yshMyCourseVO;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public String getVisitNum() {
        return visitNum;
    }

    public List<CourseLecturerInfo> getLecturerList() {
        return lecturerList;
    }

    public boolean isHadBuy() {
        return hadBuy;
    }

    public String getHotFlag() {
        return hotFlag;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getVipGroupImag() {
        return vipGroupImag;
    }

    public String getNoVipGroupImag() {
        return noVipGroupImag;
    }

    public String getLecturerName() {
        return lecturerName;
    }

    public List<CourseLabelInfo> getLabelList() {
        return labelList;
    }

    public String getPictureExpireTime() {
        return pictureExpireTime;
    }

    public String getProgress() {
        return progress;
    }

    public CatalogueVODTO getCatalogueVO() {
        return catalogueVO;
    }

    public String getTotalCourseware() {
        return totalCourseware;
    }

    public String getLevelFlag() {
        return levelFlag;
    }

    public static class YshMyCourseVODTO implements Serializable {
        private String chapterId;
        private String progress;

        public String getChapterId() {
            return chapterId;
        }

        public String getProgress() {
            return progress;
        }
    }

    /**
     * One entry of lecturerList. Its name and introduction are independent of the course-level
     * lecturerName and lecturerIntroduction.
     */
    public static class CourseLecturerInfo implements Serializable {
        private String lecturerAvatar;
        private String lecturerName;
        private String lecturerIntroduction;

        public String getLecturerAvatar() {
            return lecturerAvatar;
        }

        public String getLecturerName() {
            return lecturerName;
        }

        public String getLecturerIntroduction() {
            return lecturerIntroduction;
        }
    }

    public static class CourseLabelInfo implements Serializable {
        private String labelId;
        private String labelName;
        /**
         * labelColor is the one int among the label fields, so a missing value reads as 0.
         */
        private int labelColor;

        public String getLabelId() {
            return labelId;
        }

        public String getLabelName() {
            return labelName;
        }

        public int getLabelColor() {
            return labelColor;
        }
    }

    public static class CatalogueVODTO implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
