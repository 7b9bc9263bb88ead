/*
 * Wraps a list of label ids, set once in the constructor, with no getter.
 */
package net.vellarex.club.commonuser.bean;

import java.util.List;

/**
 * 保存用户标签
 */

public class SaveUserLabelInfo {
    private List<String> labelIds;
    public SaveUserLabelInfo(List<String> labelIds) {
        this.labelIds = labelIds;
    }
}
