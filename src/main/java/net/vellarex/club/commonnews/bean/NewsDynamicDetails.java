/*
 * Details of one published item: title, source, publish time, HTML body and an Integer
 * publishType, plus two lists of nested records. ContentColumnVOListDTO ties a content column to a
 * chamber by id and name, along with a ckey and a logo. ChamberListDTO pairs a chamberName with a
 * labelText that has a setter, so display labels can be filled in after loading. The outer fields
 * are read-only, while both nested types can be changed.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

public class NewsDynamicDetails {
    private String title;
    /**
     * An Integer that can be null; comparing it with == against an int literal unboxes it and
     * throws NullPointerException when it is null.
     */
    private Integer publishType;
    private String source;
    /**
     * publishTs is a String and is not parsed as a date here.
     */
    private String publishTs;
    /**
     * The body is held as raw HTML text, and rendering is left to the caller.
     */
    private String contentHtml;
    private List<NewsDynamicDetails.ContentColumnVOListDTO> contentColumnVOList;
    private List<NewsDynamicDetails.ChamberListDTO> chamberList;

    public String getTitle() {
        return title;
    }

    public Integer getPublishType() {
        return publishType;
    }

    public String getSource() {
        return source;
    }

    public String getPublishTs() {
        return publishTs;
    }

    public String getContentHtml() {
        return contentHtml;
    }

    public List<NewsDynamicDetails.ContentColumnVOListDTO> getContentColumnVOList() {
        return contentColumnVOList;
    }

    public List<NewsDynamicDetails.ChamberListDTO> getChamberList() {
        return chamberList;
    }

    /**
     * Only labelText can change; chamberName is read-only.
     */
    public static class ChamberListDTO {
        private String chamberName;
        private String labelText;

        public String getChamberName() {
            return chamberName;
        }

        public String getLabelText() {
            return labelText;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }
    }

    /**
     * Every field has a getter and a setter, so the record can be built in code as well as read.
     */
    public static class ContentColumnVOListDTO {
        private String contentColumnId;
        private String contentColumnName;
        private String chamberId;
        private String ckey;
        private String chamberName;
        private String systemLogo;

        public String getContentColumnId() {
            return contentColumnId;
        }

        public void setContentColumnId(String contentColumnId) {
            this.contentColumnId = contentColumnId;
        }

        public String getContentColumnName() {
            return contentColumnName;
        }

        public void setContentColumnName(String contentColumnName) {
            this.contentColumnName = contentColumnName;
        }

        public String getChamberId() {
            return chamberId;
        }

        public void setChamberId(String chamberId) {
            this.chamberId = chamberId;
        }

        public String getCkey() {
            return ckey;
        }

        public void setCkey(String ckey) {
            this.ckey = ckey;
        }

        public String getChamberName() {
            return chamberName;
        }

        public void setChamberName(String chamberName) {
            this.chamberName = chamberName;
        }

        public String getSystemLogo() {
            return systemLogo;
        }

        public void setSystemLogo(String systemLogo) {
            this.systemLogo = systemLogo;
        }
    }
}
