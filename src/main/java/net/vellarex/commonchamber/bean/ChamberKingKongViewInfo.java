/*
 * One page of the king-kong area, built from a list of entries. The constructor never sets mode
 * and no setter exists, so an instance built here keeps a null mode.
 */
package net.vellarex.commonchamber.bean;

import net.vellarex.club.commonscommon.bean.KingKongViewInfo;

import java.util.List;

/**
 * 商会首页金刚区的一页
 */
public class ChamberKingKongViewInfo {
    /** "single" 为单行 */
    private String mode;
    private List<KingKongViewInfo> list;

    public ChamberKingKongViewInfo(List<KingKongViewInfo> list) {
        this.list = list;
    }

    public String getMode() {
        return mode;
    }

    public List<KingKongViewInfo> getList() {
        return list;
    }
}
