/*
 * Holds the imgs list, ckey and chamberName of one audit detail; all three fields are read-only
 * here.
 */
package net.vellarex.club.commonuser.bean;

import java.util.List;

/**
 * 认证审核的详情
 */
public class AuditDetailInfo {
    private List<String> imgs;
    private String ckey;
    private String chamberName;

    public List<String> getImgs() {
        return imgs;
    }

    public String getCkey() {
        return ckey;
    }

    public String getChamberName() {
        return chamberName;
    }
}
