/*
 * Pairs a page of entries with a primitive totalPages that reads 0 when unset.
 */
package net.vellarex.club.commonhome.bean;

import net.vellarex.club.commonscommon.bean.DynamicInfo;

import java.util.List;

/**
 * 搜索页的热门动态分页列表；列表项按动态的字段转成 DynamicInfo.ListDTO 使用
 */
public class HomeDynamicInfo {
    private List<ListDTO> list;
    private int totalPages;

    public List<ListDTO> getList() {
        return list;
    }

    public int getTotalPages() {
        return totalPages;
    }

    /**
     * Adds no members, so it carries exactly the fields of DynamicInfo.ListDTO and can be passed
     * wherever that type is expected.
     */
    public static class ListDTO extends DynamicInfo.ListDTO {
    }
}
