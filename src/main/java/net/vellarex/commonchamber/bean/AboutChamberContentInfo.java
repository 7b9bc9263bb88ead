/*
 * Plain data holder for one chamber article's details, wrapped in an outer object with a single
 * article field. Every ArticleInfo field is a public String, counts and timestamps included, so
 * callers parse them before use. Both classes build a toString that lists their fields.
 */
package net.vellarex.commonchamber.bean;

/**
 * @Description:内容详情
 */
public class AboutChamberContentInfo {
    /**
     * Null until assigned; toString then prints "article=null".
     */
    public ArticleInfo article;

    @Override
    public String toString() {
        // Nests the article's own toString output.
        return "AboutChamberContentInfo{" +
                "article=" + article +
                '}';
    }

    /**
     * Thirty public String fields, all null by default; no field is typed as a number or boolean.
     */
    public static class ArticleInfo {
        public String id;
        public String ckey;
        public String companyId;
        public String contentModuleId;
        public String contentColumnId;
        public String title;
        public String sourceId;
        public String coverType;
        public String publishType;
        /**
         * Read, like and comment counts are strings, so arithmetic needs a parse that can fail on
         * empty or non-numeric input.
         */
        public String readCount;
        public String likeNums;
        public String commentNums;
        public String sort;
        public String istop;
        /**
         * The top flags and top level are strings too, so a check must compare text values, not
         * booleans.
         */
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
        /**
         * The full HTML body is also printed by toString, so logged output can be long.
         */
        public String contentHtml;
        public String contentType;
        public String updateWxId;

        @Override
        public String toString() {
            // Each value is wrapped in single quotes, so a null field shows as 'null' and an empty
            // one as ''.
            return "ArticleInfo{" +
                    "id='" + id + '\'' +
                    ", ckey='" + ckey + '\'' +
                    ", companyId='" + companyId + '\'' +
                    ", contentModuleId='" + contentModuleId + '\'' +
                    ", contentColumnId='" + contentColumnId + '\'' +
                    ", title='" + title + '\'' +
                    ", sourceId='" + sourceId + '\'' +
                    ", coverType='" + coverType + '\'' +
                    ", publishType='" + publishType + '\'' +
                    ", readCount='" + readCount + '\'' +
                    ", likeNums='" + likeNums + '\'' +
                    ", commentNums='" + commentNums + '\'' +
                    ", sort='" + sort + '\'' +
                    ", istop='" + istop + '\'' +
                    ", isChamberTop='" + isChamberTop + '\'' +
                    ", topLevel='" + topLevel + '\'' +
                    ", topTs='" + topTs + '\'' +
                    ", publishTs='" + publishTs + '\'' +
                    ", operatorId='" + operatorId + '\'' +
                    ", updaterId='" + updaterId + '\'' +
                    ", auditStatus='" + auditStatus + '\'' +
                    ", auditRemark='" + auditRemark + '\'' +
                    ", status='" + status + '\'' +
                    ", wxUserId='" + wxUserId + '\'' +
                    ", createdTs='" + createdTs + '\'' +
                    ", updatedTs='" + updatedTs + '\'' +
                    ", deletedTs='" + deletedTs + '\'' +
                    ", contentHtml='" + contentHtml + '\'' +
                    ", contentType='" + contentType + '\'' +
                    ", updateWxId='" + updateWxId + '\'' +
                    '}';
        }
    }
}
