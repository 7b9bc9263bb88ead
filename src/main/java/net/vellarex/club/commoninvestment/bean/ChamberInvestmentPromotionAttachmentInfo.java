/*
 * Serializable holder for one promotion attachment, with public ossUrl and attachment fields and a
 * private fileName read only through its getter.
 */
package net.vellarex.club.commoninvestment.bean;

import java.io.Serializable;

public class ChamberInvestmentPromotionAttachmentInfo implements Serializable {
    public String ossUrl;
    private String fileName;
    public String attachment;

    public String getOssUrl() {
        return ossUrl;
    }

    public String getFileName() {
        return fileName;
    }
}
