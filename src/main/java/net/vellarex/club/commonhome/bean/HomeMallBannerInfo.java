/*
 * Holds one mall banner record as plain strings: audit ids and timestamps, a start and end window,
 * an image, four relevancy fields, a title, a type and a weight. Every field has a getter, and
 * most fields have a matching setter. toString prints the stored fields for logging.
 */
package net.vellarex.club.commonhome.bean;

/**
 * 首页商城banner信息
 */
public class HomeMallBannerInfo {
    /**
     * createId :
     * createdTs :
     * endTime :
     * id :
     * peopleAllocation :
     * pic :
     * relevancy : 0
     * relevancyActivityType : 0
     * relevancyId : 1
     * relevancyStr : fsdfsdf
     * startTime :
     * statuesAllocation :
     * title : init
     * type : 商城banner
     * updateId :
     * updatedTs :
     * weight :
     */

    private String createId;
    /**
     * The audit timestamps and the start and end window are all text. The class imposes no format
     * and no ordering check between startTime and endTime.
     */
    private String createdTs;
    private String endTime;
    private String id;
    private String peopleAllocation;
    private String pic;
    /**
     * relevancy, relevancyActivityType, relevancyId and relevancyStr are stored independently. The
     * class keeps no rule that ties a relevancy value to which of the other three is filled.
     */
    private String relevancy;
    private String relevancyActivityType;
    /**
     * Read through getAppLink. This class declares no setter for it, so no accessor here can
     * change it, and it stays null unless assigned by other means.
     */
    private String appLink;
    private String relevancyId;
    private String relevancyStr;
    private String startTime;
    private String statuesAllocation;
    private String title;
    private String type;
    private String updateId;
    private String updatedTs;
    /**
     * Weight is text, so ordering banners by it needs a parse. Comparing the raw strings puts
     * "100" before "20".
     */
    private String weight;


    public String getCreateId() {
        return createId;
    }

    public void setCreateId(String createId) {
        this.createId = createId;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public void setCreatedTs(String createdTs) {
        this.createdTs = createdTs;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPeopleAllocation() {
        return peopleAllocation;
    }

    public void setPeopleAllocation(String peopleAllocation) {
        this.peopleAllocation = peopleAllocation;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRelevancy() {
        return relevancy;
    }

    public void setRelevancy(String relevancy) {
        this.relevancy = relevancy;
    }

    public String getRelevancyActivityType() {
        return relevancyActivityType;
    }

    public void setRelevancyActivityType(String relevancyActivityType) {
        this.relevancyActivityType = relevancyActivityType;
    }

    /**
     * Returns null unless the field was assigned outside the accessors, since nothing in this
     * class writes it.
     */
    public String getAppLink() {
        return appLink;
    }

    public String getRelevancyId() {
        return relevancyId;
    }

    public void setRelevancyId(String relevancyId) {
        this.relevancyId = relevancyId;
    }

    public String getRelevancyStr() {
        return relevancyStr;
    }

    public void setRelevancyStr(String relevancyStr) {
        this.relevancyStr = relevancyStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStatuesAllocation() {
        return statuesAllocation;
    }

    public void setStatuesAllocation(String statuesAllocation) {
        this.statuesAllocation = statuesAllocation;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public String getUpdatedTs() {
        return updatedTs;
    }

    public void setUpdatedTs(String updatedTs) {
        this.updatedTs = updatedTs;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    /**
     * Prints each field as name='value' in declaration order. appLink is not among the printed
     * fields.
     */
    @Override
    public String toString() {
        // String concatenation turns each null field into the text null, so a freshly created
        // banner prints createId='null' and likewise for every other field.
        return "HomeMallBannerInfo{" +
                "createId='" + createId + '\'' +
                ", createdTs='" + createdTs + '\'' +
                ", endTime='" + endTime + '\'' +
                ", id='" + id + '\'' +
                ", peopleAllocation='" + peopleAllocation + '\'' +
                ", pic='" + pic + '\'' +
                ", relevancy='" + relevancy + '\'' +
                ", relevancyActivityType='" + relevancyActivityType + '\'' +
                ", relevancyId='" + relevancyId + '\'' +
                ", relevancyStr='" + relevancyStr + '\'' +
                ", startTime='" + startTime + '\'' +
                ", statuesAllocation='" + statuesAllocation + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", updateId='" + updateId + '\'' +
                ", updatedTs='" + updatedTs + '\'' +
                ", weight='" + weight + '\'' +
                '}';
    }
}
