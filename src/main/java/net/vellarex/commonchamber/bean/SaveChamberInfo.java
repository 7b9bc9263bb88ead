/*
 * Result of saving a chamber: the saved chamber record and a code telling a new signing from a
 * renewal. The nested ChamberInfo is static and shares its simple name with the package's own
 * ChamberInfo; inside this file, the name means the nested one.
 */
package net.vellarex.commonchamber.bean;

public class SaveChamberInfo {
    /**
     * Every field is a public String, including the timestamps and the level, so any conversion is
     * left to the reader.
     */
    public static class ChamberInfo {
        public String address;
        public String auditStatus;
        public String auditedTs;
        public String auditorId;
        public String chamberCode;
        public String chamberUrl;
        public String ckey;
        public String createdTs;
        public String deletedTs;
        public String id;
        public String level;
        public String license;
        public String name;
        public String operatorId;
        public String phone;
        public String president;
        public String referrer;
        public String rejectRemark;
        public String status;//normal正常、expired过期;
        public String systemLogo;
        public String temporaryPass;
        public String updatedTs;
        public String userId;
    }

    public ChamberInfo chamber;
    /**
     * A string code, not a boolean, despite its name; read it by comparing with the two values.
     */
    public String isSettled;//New表示新签，Exists表示续签
}
