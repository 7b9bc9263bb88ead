package net.vellarex.club.commoninvestment.bean;

public class ChamberInvestmentPromotionAttachmentInfo {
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
