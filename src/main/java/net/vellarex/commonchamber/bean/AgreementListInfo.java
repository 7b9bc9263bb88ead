/*
 * Data holder for one chamber agreement: eight public String fields, and a constructor that sets
 * only the title.
 */
package net.vellarex.commonchamber.bean;

/**
 * @Description:分会协议实体类
 */
public class AgreementListInfo {

    public String id;
    public String title;
    public String content;
    public String operatorId;
    public String updatedTs;
    public String createdTs;
    public String status;
    public String deletedTs;

    /**
     * Only title is set; every other field stays null.
     */
    public AgreementListInfo(String title) {
        this.title = title;
    }
}
