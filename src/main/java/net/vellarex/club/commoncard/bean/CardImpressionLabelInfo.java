/*
 * Wraps a card's impression labels in one list, read through its only getter.
 */
package net.vellarex.club.commoncard.bean;

import java.util.List;

/**
 * 名片印象标签列表
 */
public class CardImpressionLabelInfo {
    private List<CardImpressionLabelListInfo> list;

    public List<CardImpressionLabelListInfo> getList() {
        return list;
    }
}
