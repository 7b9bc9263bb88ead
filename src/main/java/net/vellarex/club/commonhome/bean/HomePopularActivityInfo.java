/*
 * Holds one page of activity listings: paging values plus a list of ActivityInfo records, each a
 * flat set of fields describing one activity, its organiser, place, time windows and sign-up
 * counts. A caller reads the list and the paging values to decide whether to request another page;
 * the nested records are filled field by field through setters and read back through getters, with
 * no logic between them. Coded values such as type, status and audience are kept as digit Strings,
 * while the button type is an int and the fold flag a boolean, so each field must be compared in
 * its own type.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class HomePopularActivityInfo {

    public static final int Item = 98;
    public static final int Foot = -2;

    /**
     * totalRows and the page values are Strings while totalPages is an int, so comparing the
     * current page with totalPages means parsing page first, e.g. Integer.parseInt("3") < 5 shows
     * more pages remain.
     */
    private String totalRows;
    /**
     * Being a primitive int, totalPages reads 0 when never set, which a page-count check treats
     * the same as an empty result.
     */
    private int totalPages;
    /**
     * Null until setList is called, so loops over getList() need a null check.
     */
    private List<ActivityInfo> list;
    private String pageSize;
    private String page;

    public String getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Hands back the stored list itself, so changes made through it are seen by every holder of
     * this object.
     */
    public List<ActivityInfo> getList() {
        return list;
    }

    public void setList(List<ActivityInfo> list) {
        this.list = list;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Static nested, so it is built without an enclosing page object; with no explicit constructor
     * every String field starts null, activityButtonType at 0 and first at false.
     */
    public static class ActivityInfo {
        /**
         * Codes are digit Strings, so a check must use "1".equals(activityType) rather than a
         * numeric comparison; a null value matches none of the listed codes.
         */
        private String activityType;// 活动类型 商协会活动(0);企业活动(1);个人活动(2);IT(3)
        private String applyObject;// 活动适用人群（0所有人、1企业、2个人、3仅商协会会员）
        private String updatedTs;// 活动修改时间
        private String province;// 省份
        /**
         * Status codes are Strings too; equals against the digit text is needed rather than ==,
         * because two equal strings may be different objects.
         */
        private String status;// 活动状态 待审核(0);已发布(1);已拒绝(2);已下架(3);已删除(4)
        /**
         * Start and end times for the activity and for sign-up are four independent Strings;
         * nothing here checks their order or format.
         */
        private String activityStartTime;// 活动开始时间
        private String chamberId;// 商协会id
        private String applyStartTime;// 报名开始时间
        private String sort;// 排序
        private String ckey;// 城市编码
        /**
         * applyCount and appliedCount are separate Strings with no link in code; neither is
         * derived from the other.
         */
        private String applyCount;// 申请人数
        private String activityEndTime;// 活动结束时间
        private String applyEndTime;// 报名结束时间
        /**
         * id and tarId are separate Strings; nothing here ties one to the other, so code that
         * looks up a record must pick which key it matches on.
         */
        private String id;// 活动id
        private String listImage;// 列表展示图片
        private String activityName;// 活动标题
        private String city;// 市
        private String addressInfo;// 地址信息
        private String isPublish;// 是否可以发布
        private String chamberName;// 商协会名称
        private String area;// 县
        private String appliedCount;// 已报名人数
        private String createdTs;// 活动创建时间
        private String jumpToNewPage;// 是否新窗口打开
        private String introduce;// 活动介绍
        private String operatorId;// 操作人id
        private String systemLogo;// 系统LOGO图片地址
        private String inOverlapTime;// 时间是否重叠
        private String headImage;// 活动头图片地址
        private String hostName;// 主办方
        private String tarId;// 调用列表接口返回
        /**
         * Primitive int, so an unset record reads 0, the first code in the list beside it.
         */
        private int activityButtonType;// 按钮类型 0为报名 1为可以签到 2为判断是否用户发布的活动是否可以编辑 3编辑
        /**
         * Primitive boolean, so a record never set reads false and the fold is not shown.
         */
        private boolean first; // 是否显示折叠  true显示

        public String getActivityType() {
            return activityType;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public String getApplyObject() {
            return applyObject;
        }

        public void setApplyObject(String applyObject) {
            this.applyObject = applyObject;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getApplyStartTime() {
            return applyStartTime;
        }

        public void setApplyStartTime(String applyStartTime) {
            this.applyStartTime = applyStartTime;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(String applyCount) {
            this.applyCount = applyCount;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }

        public String getInOverlapTime() {
            return inOverlapTime;
        }

        public void setInOverlapTime(String inOverlapTime) {
            this.inOverlapTime = inOverlapTime;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(String operatorId) {
            this.operatorId = operatorId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getListImage() {
            return listImage;
        }

        public void setListImage(String listImage) {
            this.listImage = listImage;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public void setAddressInfo(String addressInfo) {
            this.addressInfo = addressInfo;
        }

        public String getIsPublish() {
            return isPublish;
        }

        public void setIsPublish(String isPublish) {
            this.isPublish = isPublish;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAppliedCount() {
            return appliedCount;
        }

        public void setAppliedCount(String appliedCount) {
            this.appliedCount = appliedCount;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getApplyEndTime() {
            return applyEndTime;
        }

        public void setApplyEndTime(String applyEndTime) {
            this.applyEndTime = applyEndTime;
        }

        public String getJumpToNewPage() {
            return jumpToNewPage;
        }

        public void setJumpToNewPage(String jumpToNewPage) {
            this.jumpToNewPage = jumpToNewPage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public String getHostName() {
            return hostName;
        }

        public void setHostName(String hostName) {
            this.hostName = hostName;
        }

        public String getTarId() {
            return tarId;
        }

        public void setTarId(String tarId) {
            this.tarId = tarId;
        }

        public int getActivityButtonType() {
            return activityButtonType;
        }

        public void setActivityButtonType(int activityButtonType) {
            this.activityButtonType = activityButtonType;
        }

        /**
         * The getter follows the isX form for booleans, so the bean property is named first.
         */
        public boolean isFirst() {
            return first;
        }

        public void setFirst(boolean first) {
            this.first = first;
        }
    }
}
