/*
 * Mutable holder for one catalogue entry of a course. It has string fields for ids, titles, times,
 * links and free or lock markers, a nested course object, and boolean and int flags for selection,
 * playing, last entry and list position, all defaulting to false or 0. Each field has a plain
 * getter and setter with no checks.
 */
package net.vellarex.club.commoncourse.bean;

import net.vellarex.club.commonscommon.bean.CommonCourseInfo;

public class CourseCatalogueInfo {
    private String contentId;
    private String courseId;
    private String times;
    private String title;
    /**
     * The free-trial and lock markers here are kept as strings, not booleans; callers must parse
     * them and decide what their values mean, and each is null until set.
     */
    private String tryForFree;
    private String vid;
    private String detailFree;
    /**
     * A percentage held as text; a caller that turns it into a number must handle null and
     * non-numeric strings.
     */
    private String freeTimePercent;
    private String lock;
    private String fanshuVideoLink;
    private String sourceType;
    private String programThrid;
    private String coursewareId;
    /**
     * The full link, its time and its mp4 variant are three separate strings; setting one never
     * updates the others.
     */
    private String fullLink;
    private String fullLinkTime;
    private String fullLinkMp4;
    private String type;
    /**
     * Typed as a nested type of CommonCourseInfo; it is null unless set, so callers must check it
     * before reading from it.
     */
    private CommonCourseInfo.YshMyCourseVODTO yshMyCourseVO;

    /**
     * Defaults to 0, so an entry whose position was never assigned looks the same as one at the
     * first position.
     */
    private int customPosition;

    public int getCustomPosition() {
        return customPosition;
    }

    public void setCustomPosition(int customPosition) {
        this.customPosition = customPosition;
    }

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    /**
     * The accessors drop the "is" prefix (isLast, setLast), so the bean property name is "last".
     */
    private boolean isLast;

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTryForFree() {
        return tryForFree;
    }

    public void setTryForFree(String tryForFree) {
        this.tryForFree = tryForFree;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
    /**
     * The play, selection and config flags all start false; nothing here keeps them in step with
     * each other or with the string markers.
     */
    private boolean isPlay;

    public boolean isPlay() {
        return isPlay;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public String getDetailFree() {
        return detailFree;
    }

    public void setDetailFree(String detailFree) {
        this.detailFree = detailFree;
    }
    private boolean isConfigTry;

    public boolean isConfigTry() {
        return isConfigTry;
    }

    public void setConfigTry(boolean configTry) {
        isConfigTry = configTry;
    }

    public boolean isIncludesMemberLevel() {
        return isIncludesMemberLevel;
    }

    public void setIncludesMemberLevel(boolean includesMemberLevel) {
        isIncludesMemberLevel = includesMemberLevel;
    }

    /**
     * Defaults to false and changes only through setIncludesMemberLevel.
     */
    private boolean isIncludesMemberLevel;
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getLock() {
        return lock;
    }

    public void setLock(String lock) {
        this.lock = lock;
    }

    public String getFreeTimePercent() {
        return freeTimePercent;
    }

    public void setFreeTimePercent(String freeTimePercent) {
        this.freeTimePercent = freeTimePercent;
    }

    public CommonCourseInfo.YshMyCourseVODTO getYshMyCourseVO() {
        return yshMyCourseVO;
    }

    public void setYshMyCourseVO(CommonCourseInfo.YshMyCourseVODTO yshMyCourseVO) {
        this.yshMyCourseVO = yshMyCourseVO;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getFanshuVideoLink() {
        return fanshuVideoLink;
    }

    public void setFanshuVideoLink(String fanshuVideoLink) {
        this.fanshuVideoLink = fanshuVideoLink;
    }

    public String getCoursewareId() {
        return coursewareId;
    }

    public void setCoursewareId(String coursewareId) {
        this.coursewareId = coursewareId;
    }

    public String getProgramThrid() {
        return programThrid;
    }

    public void setProgramThrid(String programThrid) {
        this.programThrid = programThrid;
    }

    public String getFullLink() {
        return fullLink;
    }

    public void setFullLink(String fullLink) {
        this.fullLink = fullLink;
    }

    public String getFullLinkMp4() {
        return fullLinkMp4;
    }

    public void setFullLinkMp4(String fullLinkMp4) {
        this.fullLinkMp4 = fullLinkMp4;
    }

    public String getFullLinkTime() {
        return fullLinkTime;
    }

    public void setFullLinkTime(String fullLinkTime) {
        this.fullLinkTime = fullLinkTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
