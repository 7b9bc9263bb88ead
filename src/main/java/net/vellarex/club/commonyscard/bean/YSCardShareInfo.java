/*
 * Share data: a venture name, a QR code string, a nested card record with id, status and name, and
 * two short links, one of them named for H5.
 */
package net.vellarex.club.commonyscard.bean;

public class YSCardShareInfo {
    private String ventureName;
    private String qrCode;
    private YSCardShareInfo.YshCardVO yshCardVO;
    /**
     * h5ShortUrl and shortUrl are separate strings, and neither falls back to the other here.
     */
    private String h5ShortUrl;
    private String shortUrl;

    public String getVentureName() {
        return ventureName;
    }

    public String getQrCode() {
        return qrCode;
    }

    /**
     * Null when absent, so check it before reading the nested id, status or name.
     */
    public YSCardShareInfo.YshCardVO getYshCardVO() {
        return yshCardVO;
    }

    public String getH5ShortUrl() {
        return h5ShortUrl;
    }

    public String getShortUrl() {
        return shortUrl;
    }

    public static class YshCardVO {
        private String id;
        private String status;
        private String name;

        public String getId() {
            return id;
        }

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }
    }
}
