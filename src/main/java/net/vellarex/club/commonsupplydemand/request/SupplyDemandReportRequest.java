/*
 * Report body with private fields behind getters and setters: a reason config id, a free-text
 * reason, a target id and a numeric type.
 */
package net.vellarex.club.commonsupplydemand.request;

public class SupplyDemandReportRequest {
    // reasonId
    private String configId;
    private String reason;
    private String tarId;
    // 类型(0-TA，1-供给，2-需求，3-秀场，4-动态)
    private Integer type;
    public SupplyDemandReportRequest() {
        super();
    }
    public String getConfigId() {
        return configId;
    }
    public void setConfigId(String configId) {
        this.configId = configId;
    }
    public String getReason() {
        return reason;
    }
    public void setReason(String reason) {
        this.reason = reason;
    }
    public String getTarId() {
        return tarId;
    }
    public void setTarId(String tarId) {
        this.tarId = tarId;
    }
    /**
     * type is a boxed Integer, so it stays null until setType is called, unlike the primitive int
     * type fields on the other request classes.
     */
    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }


}
