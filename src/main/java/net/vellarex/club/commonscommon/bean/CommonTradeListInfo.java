/*
 * Read-only holder of one industry name in tradeName.
 */
package net.vellarex.club.commonscommon.bean;

/**
 * 行业
 */
public class CommonTradeListInfo {
    private String tradeName;

    public String getTradeName() {
        return tradeName;
    }
}
