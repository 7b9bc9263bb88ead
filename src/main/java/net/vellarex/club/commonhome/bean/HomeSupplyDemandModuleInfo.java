/*
 * Describes a home-page supply-demand module or one entry in it. The list field holds this same
 * class, so a module's entries are read from getList, and every field is read-only.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

/**
 * 首页供需模块，list 为模块下的供需
 */
public class HomeSupplyDemandModuleInfo {
    private List<HomeSupplyDemandModuleInfo> list;
    private String id;
    /**
     * A primitive int, so it reads 0 when never assigned.
     */
    private int tarType;
    private String title;
    private String city;
    /**
     * The amount is kept as text and returned unparsed.
     */
    private String money;
    private String coverUrl;

    public List<HomeSupplyDemandModuleInfo> getList() {
        return list;
    }

    public String getId() {
        return id;
    }

    public int getTarType() {
        return tarType;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getMoney() {
        return money;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
