/*
 * Mutable holder of the parameters for fetching recommend tab data: paging state, id lists, target
 * fields, a page-shown list and nested config objects. Callers fill it through setters; nothing
 * here checks the fields or keeps them consistent with each other, so each getter returns exactly
 * what was last set, or the Java default (null, 0 or false) if it was never set. ExtendDTO holds
 * one config entry with its own list of InfoConfigDTOsDTO items, and the same ExtendDTO type
 * serves both the single extend field and the configDTOList list.
 */
package net.vellarex.club.commonhome.request;

import java.util.List;

import net.vellarex.club.commonhome.bean.HomeExceptListInfo;

/**
 * 获取推荐tab数据
 */
public class HomeRecommendRequest {
    /**
     * Cursor string; null until a caller sets it, and no format is checked here.
     */
    private String cursor;
    /**
     * A primitive boolean, so a new request holds false until setHasMore is called.
     */
    private boolean hasMore;
    /**
     * Kept next to cursor and page; nothing here ties the three paging fields together, so a
     * caller can set any mix of them.
     */
    private String nextId;
    /**
     * The setter stores the caller's list itself, not a copy, so later edits to that list show up
     * in this request; the same goes for every list field.
     */
    private List<String> notContentIds;
    private List<String> notVideoIds;
    /**
     * page and pageSize are ints with default 0; neither setter rejects zero or negative values.
     */
    private int page;
    private int pageSize;
    /**
     * tarId, tarType and type are free strings; no allowed set of values is enforced here.
     */
    private String tarId;
    private String tarType;
    private String type;
    /**
     * A list of the same ExtendDTO type as the single extend field below; both can be set at once
     * and are kept apart.
     */
    private List<ExtendDTO> configDTOList;
    /**
     * Held as a String, not a number, so no arithmetic or range check happens on it here.
     */
    private String curTotal;
    private List<HomeExceptListInfo> exceptList; // 上次首页分页已出现的数据
    /**
     * A single ExtendDTO, separate from every entry in configDTOList.
     */
    private ExtendDTO extend;

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public ExtendDTO getExtend() {
        return extend;
    }

    public void setExtend(ExtendDTO extend) {
        this.extend = extend;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public String getNextId() {
        return nextId;
    }

    public void setNextId(String nextId) {
        this.nextId = nextId;
    }

    public List<String> getNotContentIds() {
        return notContentIds;
    }

    public void setNotContentIds(List<String> notContentIds) {
        this.notContentIds = notContentIds;
    }

    public List<String> getNotVideoIds() {
        return notVideoIds;
    }

    public void setNotVideoIds(List<String> notVideoIds) {
        this.notVideoIds = notVideoIds;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public String getTarType() {
        return tarType;
    }

    public void setTarType(String tarType) {
        this.tarType = tarType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ExtendDTO> getConfigDTOList() {
        return configDTOList;
    }

    public void setConfigDTOList(List<ExtendDTO> configDTOList) {
        this.configDTOList = configDTOList;
    }

    public String getCurTotal() {
        return curTotal;
    }

    public void setCurTotal(String curTotal) {
        this.curTotal = curTotal;
    }

    /**
     * Returns the stored list reference, so a caller that edits the returned list changes this
     * request.
     */
    public List<HomeExceptListInfo> getExceptList() {
        return exceptList;
    }

    public void setExceptList(List<HomeExceptListInfo> exceptList) {
        this.exceptList = exceptList;
    }

    /**
     * One nested config entry. All of its scalar fields are Strings, including the ones named like
     * counts (numerator, denominator, maxNum, row), so nothing here parses them; a value such as
     * "3" stays the text "3", and a nonnumeric value is accepted just the same.
     */
    public static class ExtendDTO {
        private String bossSay;
        private String denominator;
        private String id;
        private String kdArticle;
        private String maxNum;
        private String numerator;
        private String row;
        private String stage;
        /**
         * Sub-items of this entry, each holding an id, a ratio and a source; null until set.
         */
        private List<InfoConfigDTOsDTO> infoConfigDTOs;

        public String getBossSay() {
            return bossSay;
        }

        public void setBossSay(String bossSay) {
            this.bossSay = bossSay;
        }

        public String getDenominator() {
            return denominator;
        }

        public void setDenominator(String denominator) {
            this.denominator = denominator;
        }

        public String getKdArticle() {
            return kdArticle;
        }

        public void setKdArticle(String kdArticle) {
            this.kdArticle = kdArticle;
        }

        public String getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(String maxNum) {
            this.maxNum = maxNum;
        }

        public String getNumerator() {
            return numerator;
        }

        public void setNumerator(String numerator) {
            this.numerator = numerator;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRow() {
            return row;
        }

        public void setRow(String row) {
            this.row = row;
        }

        public String getStage() {
            return stage;
        }

        public void setStage(String stage) {
            this.stage = stage;
        }

        public List<InfoConfigDTOsDTO> getInfoConfigDTOs() {
            return infoConfigDTOs;
        }

        public void setInfoConfigDTOs(List<InfoConfigDTOsDTO> infoConfigDTOs) {
            this.infoConfigDTOs = infoConfigDTOs;
        }

        /**
         * Leaf item with three String fields; ratio is kept as text, for example "0.5", and is
         * never parsed or range-checked.
         */
        public static class InfoConfigDTOsDTO {
            private String id;
            private String ratio;
            private String source;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }
    }
}
