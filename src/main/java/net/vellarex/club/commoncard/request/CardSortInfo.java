package net.vellarex.club.commoncard.request;

import java.util.List;

/**
 * 名片信息的排序：ids 按新顺序排列，type 为排序的内容（1 地址，2 电话，3 身份，5 供需）
 */
public class CardSortInfo {
    private List<String> ids;
    private int type;

    public CardSortInfo(List<String> ids, int type) {
        this.ids = ids;
        this.type = type;
    }
}
