/*
 * Holds eight string values that only the constructor sets, since the class has no setters or
 * getters. Every parameter is a String, so callers must match the order exactly: swapping
 * headImage and emblemImage compiles and stores the two images reversed.
 */
package net.vellarex.club.commonuser.request;

/**
 * 身份证识别并实名
 */
public class OcrRequest {
    private String type;
    private String emblemImage;
    private String headImage;
    private String idNumber;
    private String side;
    private String name;
    private String source;
    private String userId;

    public OcrRequest(String type, String emblemImage, String headImage, String idNumber, String side,
                      String name, String source, String userId) {
        this.type = type;
        this.emblemImage = emblemImage;
        this.headImage = headImage;
        this.idNumber = idNumber;
        this.side = side;
        this.name = name;
        this.source = source;
        this.userId = userId;
    }
}
