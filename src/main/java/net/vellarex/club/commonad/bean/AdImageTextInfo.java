/*
 * Holds one recommended image-text entry, the element type of the list that AdApiService returns
 * for recommended image-text. Each field has a plain getter and setter, and no method checks,
 * parses or converts a value.
 */
package net.vellarex.club.commonad.bean;

public class AdImageTextInfo {

    /**图片封面*/
    private String coverImg;
    /**结束时间*/
    private String effectEndTs;
    /**开始时间*/
    private String effectStartTs;
    /**	有效时间，1为没有有效时间*/
    private int effectiveTimeType;
    /**
     * This id has no note, and as an int it reads 0 until it is set.
     */
    private int id;
    /**封面跳转链接*/
    private String skipLink;
    /**	封面跳转类型，1为图文，2为课程*/
    private int skipType;
    /**	跳转前页面 0不跳转 1非用户协议隐私协议*/
    private String pageType;
    /**安卓跳转类型。1为直接进入详情，2为跳转进入webview*/
    private String skipAppLink;
    /**标题*/
    private String title;
    /**权重*/
    private int weight;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Returns the end time as the raw string; nothing here parses it or compares it with
     * effectStartTs.
     */
    public String getEffectEndTs() {
        return effectEndTs;
    }

    public void setEffectEndTs(String effectEndTs) {
        this.effectEndTs = effectEndTs;
    }

    public String getEffectStartTs() {
        return effectStartTs;
    }

    public void setEffectStartTs(String effectStartTs) {
        this.effectStartTs = effectStartTs;
    }

    /**
     * No check here holds this to the codes listed on the field.
     */
    public int getEffectiveTimeType() {
        return effectiveTimeType;
    }

    public void setEffectiveTimeType(int effectiveTimeType) {
        this.effectiveTimeType = effectiveTimeType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSkipLink() {
        return skipLink;
    }

    public void setsSkipLink(String skipLink) {
        this.skipLink = skipLink;
    }

    /**
     * Any int is accepted; nothing here maps the type codes to behaviour.
     */
    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    /**
     * pageType is a String even though its codes are numbers, so compare it as text, for example
     * "0" or "1".
     */
    public String getPageType() {
        return pageType;
    }

    public void setSkipAppLink(String skipAppLink) {
        this.skipAppLink = skipAppLink;
    }

    /**
     * This is also a String even though its note lists codes 1 and 2.
     */
    public String getSkipAppLink() {
        return skipAppLink;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The weight is stored as given; nothing in this class sorts entries by it.
     */
    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
