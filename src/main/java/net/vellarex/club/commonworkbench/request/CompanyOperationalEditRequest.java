/*
 * Request for editing a company's operational record. Its four String values are set once in the
 * constructor, and the class has no getters or setters.
 */
package net.vellarex.club.commonworkbench.request;

public class CompanyOperationalEditRequest {


    /**
     * assistanceNeeded : 1、拓展海外公司2、甲方合作3、落户资源4、其他
     * difficultRequirements : 1、市场开拓困难2、竞品竞争激烈3、获知品牌影响力低4、潜在合作方寻找困难5、融资6、人力资源招募困难7、政策法规8、其他
     * handleStatus : 0
     * id : 909652871540985856
     */

    private String assistanceNeeded;
    private String difficultRequirements;
    /**
     * A String, so the handling status travels as text such as "0" rather than as a number.
     */
    private String handleStatus;
    private String id;

    public CompanyOperationalEditRequest(String assistanceNeeded, String difficultRequirements, String handleStatus, String id) {
        this.assistanceNeeded = assistanceNeeded;
        this.difficultRequirements = difficultRequirements;
        this.handleStatus = handleStatus;
        this.id = id;
    }
}
