/*
 * Forms a region tree in which each node's children list holds the next level down, so reaching a
 * deep level means walking one list per level.
 */
package net.vellarex.club.commonscommon.bean;

import java.util.List;

/**
 * 省市区及编码，children 为下一级
 */
public class AreaCodeInfo {
    private String name;
    private String code;
    private List<AreaCodeInfo> children;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<AreaCodeInfo> getChildren() {
        return children;
    }
}
