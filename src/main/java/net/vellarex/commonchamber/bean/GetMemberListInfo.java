/*
 * Request body for fetching one page of chamber members, filtered by departments, posts, member
 * ids or a keyword. The fields are private with no getters, so only a serializer that reads fields
 * directly sees them, and they never change after the constructor runs.
 */
package net.vellarex.commonchamber.bean;

import java.util.List;

import net.kd.basenetwork.bean.Request;

public class GetMemberListInfo extends Request {
    private String ckey;
    private List<String> departmentIds; // 部门id
    private String keyword; // 员工关键字,用于搜索
    private List<String> memberIds; // 员工id表
    private int page;
    private int pageSize;
    private List<String> postIds;//职位

    /**
     * Page and pageSize are not checked, and any list argument may be passed as null.
     */
    public GetMemberListInfo(String ckey, List<String> departmentIds, String keyword, List<String> memberIds, int page, int pageSize, List<String> postIds) {
        this.ckey = ckey;
        this.departmentIds = departmentIds;
        this.keyword = keyword;
        this.memberIds = memberIds;
        this.page = page;
        this.pageSize = pageSize;
        this.postIds = postIds;
    }
}
