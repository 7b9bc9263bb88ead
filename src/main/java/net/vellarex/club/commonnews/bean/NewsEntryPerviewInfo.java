/*
 * Groups an entry list, its amount as a String, and a name.
 */
package net.vellarex.club.commonnews.bean;

import java.util.List;

/**
 * 百科预览信息
 */
public class NewsEntryPerviewInfo {
    public List<NewsEncyclopediaEntryInfo> encyclopediaList;
    public String encyclopediaAmount;
    /**
     * 名称
     */
    public String name;
}
