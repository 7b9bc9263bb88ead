/*
 * Plain data holder that carries one record in two forms: a flat set of public String fields, and
 * a nested ArticleDTO plus ChamberVODTO reached through getters and setters. No method converts
 * between the two forms, so the flat fields and the nested article are filled independently and
 * can disagree. The nested classes give the same names other types (Integer, Boolean, String or
 * untyped Object), so any copy between the forms needs explicit conversion. Nothing here
 * validates, defaults or copies values; each accessor reads or writes its field directly.
 */
package net.vellarex.commonchamber.bean;

/**
 * 商会荣誉
 */
public class ChamberHonnerInfo {
    /**
     * These public fields have no accessors and every one is a String, including counts, flags and
     * timestamps. Callers must parse them before comparing or doing arithmetic, and must expect
     * null for any field that was never assigned.
     */
    public String id;
    public String ckey;
    public String companyId;
    public String title;
    public String coverType;
    public String contentType;
    public String contentColumnId;
    public String contentModuleId;
    public String contentHtml;
    public String publishType;
    /**
     * The nested article stores its counterpart as readCount, so code that pairs flat and nested
     * fields by name has to treat this one separately.
     */
    public String readC;
    public String likeNums;
    public String commentNums;
    public String sort;
    /**
     * Both flags are Strings here but Boolean in ArticleDTO, so moving a value between the two
     * forms needs a parse in one direction and a toString in the other.
     */
    public String istop;
    public String isChamberTop;
    public String topLevel;
    public String topTs;
    public String publishTs;
    public String operatorId;
    public String updaterId;
    public String auditStatus;
    public String auditRemark;
    public String status;
    public String wxUserId;
    public String createdTs;
    public String updatedTs;
    public String deletedTs;
    public String updateWxId;
    public String sourceId;
    /**
     * Null until setArticle is called. getArticle hands back the stored reference itself, so
     * changes made through it are visible from this object.
     */
    private ArticleDTO article;
    /**
     * Also null until set and returned by reference; the flat companyId field is not tied to it in
     * any way.
     */
    private ChamberVODTO chamberVO;

    public ArticleDTO getArticle() {
        return article;
    }

    public void setArticle(ArticleDTO article) {
        this.article = article;
    }

    public ChamberVODTO getChamberVO() {
        return chamberVO;
    }

    public void setChamberVO(ChamberVODTO chamberVO) {
        this.chamberVO = chamberVO;
    }

    /**
     * Typed view of the article. Numeric ids and counters are Integer and flags are Boolean, while
     * fields typed Object accept any value, so callers must test with instanceof or cast before
     * use, and a wrong cast throws ClassCastException.
     */
    public static class ArticleDTO {
        private Integer id;
        private String ckey;
        private Object companyId;
        private Integer contentModuleId;
        private Object contentColumnId;
        private Object title;
        private Object sourceId;
        private Integer coverType;
        private Integer publishType;
        /**
         * A wrapper Integer, so it is null when unset; auto-unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer readCount;
        private Object likeNums;
        private Object commentNums;
        private Integer sort;
        /**
         * Boolean rather than boolean, so it can be null; using it directly in a condition when it
         * is null throws NullPointerException on unboxing.
         */
        private Boolean istop;
        private Boolean isChamberTop;
        private Object topLevel;
        private Object topTs;
        private String publishTs;
        private Integer operatorId;
        private Object updaterId;
        private Integer auditStatus;
        private String auditRemark;
        private Integer status;
        private Object wxUserId;
        private String createdTs;
        private String updatedTs;
        private Object deletedTs;
        private String contentHtml;
        private Integer contentType;
        private Object updateWxId;
        /**
         * repostNum and repostPeopleNum exist only in the nested article and have no flat
         * counterpart in the outer class.
         */
        private Object repostNum;
        private Object repostPeopleNum;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public Object getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Object companyId) {
            this.companyId = companyId;
        }

        public Integer getContentModuleId() {
            return contentModuleId;
        }

        public void setContentModuleId(Integer contentModuleId) {
            this.contentModuleId = contentModuleId;
        }

        public Object getContentColumnId() {
            return contentColumnId;
        }

        public void setContentColumnId(Object contentColumnId) {
            this.contentColumnId = contentColumnId;
        }

        public Object getTitle() {
            return title;
        }

        public void setTitle(Object title) {
            this.title = title;
        }

        public Object getSourceId() {
            return sourceId;
        }

        public void setSourceId(Object sourceId) {
            this.sourceId = sourceId;
        }

        public Integer getCoverType() {
            return coverType;
        }

        public void setCoverType(Integer coverType) {
            this.coverType = coverType;
        }

        public Integer getPublishType() {
            return publishType;
        }

        public void setPublishType(Integer publishType) {
            this.publishType = publishType;
        }

        public Integer getReadCount() {
            return readCount;
        }

        public void setReadCount(Integer readCount) {
            this.readCount = readCount;
        }

        public Object getLikeNums() {
            return likeNums;
        }

        public void setLikeNums(Object likeNums) {
            this.likeNums = likeNums;
        }

        public Object getCommentNums() {
            return commentNums;
        }

        public void setCommentNums(Object commentNums) {
            this.commentNums = commentNums;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public Boolean getIstop() {
            return istop;
        }

        public void setIstop(Boolean istop) {
            this.istop = istop;
        }

        public Boolean getIsChamberTop() {
            return isChamberTop;
        }

        public void setIsChamberTop(Boolean isChamberTop) {
            this.isChamberTop = isChamberTop;
        }

        public Object getTopLevel() {
            return topLevel;
        }

        public void setTopLevel(Object topLevel) {
            this.topLevel = topLevel;
        }

        public Object getTopTs() {
            return topTs;
        }

        public void setTopTs(Object topTs) {
            this.topTs = topTs;
        }

        public String getPublishTs() {
            return publishTs;
        }

        public void setPublishTs(String publishTs) {
            this.publishTs = publishTs;
        }

        public Integer getOperatorId() {
            return operatorId;
        }

        public void setOperatorId(Integer operatorId) {
            this.operatorId = operatorId;
        }

        public Object getUpdaterId() {
            return updaterId;
        }

        public void setUpdaterId(Object updaterId) {
            this.updaterId = updaterId;
        }

        public Integer getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(Integer auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getAuditRemark() {
            return auditRemark;
        }

        public void setAuditRemark(String auditRemark) {
            this.auditRemark = auditRemark;
        }

        public Integer getStatus() {
            return status;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        public Object getWxUserId() {
            return wxUserId;
        }

        public void setWxUserId(Object wxUserId) {
            this.wxUserId = wxUserId;
        }

        public String getCreatedTs() {
            return createdTs;
        }

        public void setCreatedTs(String createdTs) {
            this.createdTs = createdTs;
        }

        public String getUpdatedTs() {
            return updatedTs;
        }

        public void setUpdatedTs(String updatedTs) {
            this.updatedTs = updatedTs;
        }

        public Object getDeletedTs() {
            return deletedTs;
        }

        public void setDeletedTs(Object deletedTs) {
            this.deletedTs = deletedTs;
        }

        public String getContentHtml() {
            return contentHtml;
        }

        public void setContentHtml(String contentHtml) {
            this.contentHtml = contentHtml;
        }

        public Integer getContentType() {
            return contentType;
        }

        public void setContentType(Integer contentType) {
            this.contentType = contentType;
        }

        public Object getUpdateWxId() {
            return updateWxId;
        }

        public void setUpdateWxId(Object updateWxId) {
            this.updateWxId = updateWxId;
        }

        public Object getRepostNum() {
            return repostNum;
        }

        public void setRepostNum(Object repostNum) {
            this.repostNum = repostNum;
        }

        public Object getRepostPeopleNum() {
            return repostPeopleNum;
        }

        public void setRepostPeopleNum(Object repostPeopleNum) {
            this.repostPeopleNum = repostPeopleNum;
        }
    }

    /**
     * Small nested record: id is an Integer and the other fields are Strings. All of them stay
     * null until set, and no setter checks its input.
     */
    public static class ChamberVODTO {
        private Integer id;
        private String ckey;
        private String name;
        private String systemLogo;
        private String honorLogo;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }

        public String getHonorLogo() {
            return honorLogo;
        }

        public void setHonorLogo(String honorLogo) {
            this.honorLogo = honorLogo;
        }
    }
}
