/*
 * Plain mutable holder for an advertised course entry, with eleven private fields, each read and
 * written through a getter and setter with no validation or conversion.
 */
package net.vellarex.club.commoncourse.bean;

public class AdCourseInfo {
    private String coverImg;
    /**
     * Both ends of the effect window are stored as raw strings; nothing here parses them or checks
     * that the end comes after the start.
     */
    private String effectEndTs;
    private String effectStartTs;
    /**
     * Like the other int fields, this defaults to 0 when never set, so 0 cannot be told apart from
     * a missing value.
     */
    private int effectiveTimeType;
    private int id;
    private String name;
    private String reName;
    private String recoverImg;
    /**
     * Held as a String, while id is an int; no code in this class links the two.
     */
    private String tarId;
    private int tarType;
    /**
     * Stored as given with no range check, so negative or zero values pass through.
     */
    private int weight;

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReName() {
        return reName;
    }

    public void setReName(String reName) {
        this.reName = reName;
    }

    public String getRecoverImg() {
        return recoverImg;
    }

    public void setRecoverImg(String recoverImg) {
        this.recoverImg = recoverImg;
    }

    public String getTarId() {
        return tarId;
    }

    public void setTarId(String tarId) {
        this.tarId = tarId;
    }

    public int getTarType() {
        return tarType;
    }

    public void setTarType(int tarType) {
        this.tarType = tarType;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
