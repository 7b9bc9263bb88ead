/*
 * Holds the home tab setup: a list of tabs and a list of content columns, both as public fields
 * with no accessors, plus String constants to compare their codes against.
 */
package net.vellarex.club.commonhome.bean;

import java.util.List;

public class HomeTabInfo {
    /**
     * Normal and Selected share "1", Hide and UnSelected share "0", so the constant chosen only
     * documents intent; status is matched against the first set and type against the second.
     */
    public static final String Normal = "1";//正常
    public static final String Hide = "0";//隐藏
    public static final String Delete = "2";//删除
    public static final String Selected = "1";//选中
    public static final String UnSelected = "0";//未选中

    public List<TabVO> tabVOList;
    public List<ContentColumn> contentColumns;

    public static class TabVO {
        public String status;// 状态 (0隐藏1正常2删除)
        public String sort;
        public String operator;   // 操作人
        public String id;
        public String type;  // 类型(1选中0未选中)
        public String name;   // 名称
        public String columnId;   // 内容ID
        public String changeStatus;   // 是否更改栏目状态
        public String updatedTs;
        public String columnName;   // 内容名称

    }

    public static class ContentColumn {
        public String updatedTs;
        public String ckey;   // 城市
        public String contentModuleId;   // 模块id
        public String columnName;   // 模块名称
        public String id;  // 主键id
        public int level;  // 登录可见
        /**
         * Held as int, so the String constants above cannot be compared to it directly.
         */
        public int status;  // 状态（0：隐藏；1：展示；2：删除；）
        public int isSpecialCommittee;
        public String createdTs;
        public String operatorId;   // 操作人id
        public String deletedTs;
        public int typeUrl;   // 类型跳转

    }
}
