/*
 * Holds an article's title, content, first image and image list, poster and QR code addresses,
 * h5Url, cover type and a nested column record. Every field is read-only through a getter, and
 * dynamicNum and coverType arrive as Strings rather than numbers.
 */
package net.vellarex.club.commonshare.data;

import java.util.List;

public class ShareArticleInfo {
    private String qrCodeUrl;
    private String firstImgUrl;
    private String dynamicNum;
    private String title;
    private String posterUrl;
    /**
     * Null until assigned; the getter hands out this same list reference.
     */
    private List<String> imgUrls;
    private String h5Url;
    private String content;
    private ShareArticleInfo.ContentColumnVODTO contentColumnVO;
    private String coverType;

    public String getQrCodeUrl() {
        return qrCodeUrl;
    }

    public String getFirstImgUrl() {
        return firstImgUrl;
    }

    public String getDynamicNum() {
        return dynamicNum;
    }

    public String getTitle() {
        return title;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getContent() {
        return content;
    }

    public ShareArticleInfo.ContentColumnVODTO getContentColumnVO() {
        return contentColumnVO;
    }

    public String getCoverType() {
        return coverType;
    }

    /**
     * Static nested record holding only the column name.
     */
    public static class ContentColumnVODTO {
        private String columnName;

        public String getColumnName() {
            return columnName;
        }
    }
}
