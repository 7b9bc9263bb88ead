/*
 * One row model serves both departments and members: department fields (ids, parent path, child
 * departments, people count) sit beside member fields, and layout_type decides which kind of row
 * it is. getViewType ignores position and returns layout_type, so an adapter picks the row layout
 * from this field alone. Display flags such as showPeopleCount, isSelect, isEdit and isInterval
 * ride on the same object as the data. Child departments have this same type, so one entry can
 * hold a whole subtree.
 */
package net.vellarex.club.commonorganization.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.kd.baseadapter.listener.IBindViewType;

public class OrganizationDepartmentAndMemberInfo implements IBindViewType, Serializable {
    /**
     * The four layout_type values; layout_type starts at 0, so an entry whose type is never set
     * renders as DEPARTMENT.
     */
    public static final int DEPARTMENT = 0;
    public static final int MEMBER = 1;
    public static final int DATA_EMPTY = 2;
    public static final int No_More = 3;

    public String allParentId;//部门id的 前缀id
    public String allParentName;//部门id的 前缀名称
    public String chamberId;
    public String ckey;
    public String departmentName;
    /**
     * Children are entries of this same type, so the tree nests to any depth through this field.
     */
    public ArrayList<OrganizationDepartmentAndMemberInfo> departmentRespList;//下面的子集部门列表
    public String id;
    public String parentId;
    public int peopleCount;

    public String companyLogo;
    public String companyName;
    public String contactName;
    public String contactPhone;
    public String followStatus;
    public MemberIdentityVO identityVO;
    public List<String> dutiesList;
    public String name;
    public String phone;
    public String portrait;
    public String post;
    public String postName;
    public String type;
    public String uavatar;
    public String uname;
    public String wxUserId;

    /**
     * Starts at -1 until a group type is assigned.
     */
    public int groupType = -1;

    public int layout_type;//对应 DEPARTMENT、MEMBER、DATA_EMPTY、No_More

    public boolean showPeopleCount = true;//是否显示人数
    public boolean isSelect = false;//是否被选中

    /**
     * Per-entry page counter starting at 1, separate from any paging fields in the response.
     */
    public int currentPage = 1;
    public boolean isEdit = true;//默认可以编辑
    public boolean isInterval = false;//是否有间隔

    @Override
    public int getViewType(int position) {
        return layout_type;
    }

    /**
     * Prints most fields but leaves out dutiesList, post, groupType and the display flags;
     * departmentRespList prints each child through its own toString, so a deep tree yields a long
     * string.
     */
    @Override
    public String toString() {
        return "OrganizationDepartmentAndMemberInfo{" +
                "layout_type=" + layout_type +
                ", allParentId='" + allParentId + '\'' +
                ", allParentName='" + allParentName + '\'' +
                ", chamberId='" + chamberId + '\'' +
                ", ckey='" + ckey + '\'' +
                ", departmentName='" + departmentName + '\'' +
                ", departmentRespList=" + departmentRespList +
                ", id='" + id + '\'' +
                ", parentId='" + parentId + '\'' +
                ", peopleCount=" + peopleCount +
                ", companyLogo='" + companyLogo + '\'' +
                ", companyName='" + companyName + '\'' +
                ", contactName='" + contactName + '\'' +
                ", contactPhone='" + contactPhone + '\'' +
                ", followStatus='" + followStatus + '\'' +
                ", identityVO=" + identityVO +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", portrait='" + portrait + '\'' +
                ", postName='" + postName + '\'' +
                ", type='" + type + '\'' +
                ", uavatar='" + uavatar + '\'' +
                ", uname='" + uname + '\'' +
                ", wxUserId='" + wxUserId + '\'' +
                '}';
    }

}
