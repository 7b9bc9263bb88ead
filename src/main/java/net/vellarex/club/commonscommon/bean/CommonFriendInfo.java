/*
 * Describes a contact that can be mentioned and, once inserted into text, the span it occupies
 * from start to end. The span tests report how a cursor or selection relates to that span.
 * getAnchorPosition picks the edge to snap to, and setOffset moves the span by a signed amount.
 * The class is Serializable along with its user, identity and department fields.
 */
package net.vellarex.club.commonscommon.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可@的好友；start、end 为@文字（aitContent）在输入框中的位置
 */
public class CommonFriendInfo implements Serializable {
    /**
     * select and the span fields are the mutable state; wxUserVO, identityVO and uavatar have only
     * getters.
     */
    private boolean select;
    private List<CommonDepartmentListInfo> departmentList;
    private CommonUserInfo wxUserVO;
    private String wxUserId;
    private String id;
    private String uavatar;
    private int start;
    private int end;
    private String type;
    private String aitContent;
    private String name;
    private CommonIdentityInfo identityVO;

    /**
     * 选区在@文字内（不含开头）
     */
    public boolean contains(int selectionStart, int selectionEnd) {
        // For span 3..8: (5,5) gives true; (3,3) gives false because start must be strictly less;
        // (8,8) gives true, so a cursor just after the span also counts.
        return (start < selectionStart && end >= selectionEnd);
    }

    /**
     * @文字整个落在选区内
     */
    public boolean isWrapped(int selectionStart, int selectionEnd) {
        // For span 3..8: (3,8) and (2,9) give true, while (4,9) gives false because start 3 lies
        // before selectionStart.
        return (start >= selectionStart && end <= selectionEnd);
    }

    /**
     * 选区的任一端落在@文字内部（不含两端）
     */
    public boolean isWrappedBy(int selectionStart, int selectionEnd) {
        // Both ends are tested strictly. For span 3..8, (5,10) gives true, while (3,8) and (8,8)
        // give false because ends on a boundary are not inside.
        return (selectionStart > start && selectionStart < end) || (selectionEnd > start && selectionEnd < end);
    }

    /**
     * 光标落在@文字内部时应移到的位置：离哪端近移到哪端，一样近时移到末尾
     */
    public int getAnchorPosition(int selectionStart) {
        // Compares the distance to start with the distance to end. For span 3..8, cursor 5 gives 2
        // - 3 = -1, so it returns 3; cursor 6 gives 3 - 2 = 1, so it returns 8.
        if (selectionStart - start - (end - selectionStart) >= 0) {
            return end;
        } else {
            return start;
        }
    }

    /**
     * 前面的文字增删后平移位置，负数左移
     */
    public void setOffset(int offset) {
        // Both ends move together, so the span length end - start stays the same.
        start += offset;
        end += offset;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<CommonDepartmentListInfo> getDepartmentList() {
        return departmentList;
    }

    public void setDepartmentList(List<CommonDepartmentListInfo> departmentList) {
        this.departmentList = departmentList;
    }

    public CommonUserInfo getWxUserVO() {
        return wxUserVO;
    }

    public String getWxUserId() {
        return wxUserId;
    }

    public void setWxUserId(String wxUserId) {
        this.wxUserId = wxUserId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUavatar() {
        return uavatar;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAitContent() {
        return aitContent;
    }

    public void setAitContent(String aitContent) {
        this.aitContent = aitContent;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CommonIdentityInfo getIdentityVO() {
        return identityVO;
    }
}
