/*
 * Read-only record of one contract detail row. Every field, including itemType, num and the
 * createdTs timestamp with its timePrefix, is a String returned as stored, with no parsing or
 * formatting.
 */
package net.vellarex.club.commoninterpersonal.bean;

public class InterpersonalContractDetailInfo {
    private String itemType;
    private String name;
    private String title;
    private String chamberName;
    private String num;
    private String createdTs;
    private String timePrefix;

    public String getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getChamberName() {
        return chamberName;
    }

    public String getNum() {
        return num;
    }

    public String getCreatedTs() {
        return createdTs;
    }

    public String getTimePrefix() {
        return timePrefix;
    }
}
