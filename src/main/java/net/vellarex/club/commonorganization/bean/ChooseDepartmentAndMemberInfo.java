/*
 * Holds the selection state of a department-and-member picker: a page counter, the entries chosen
 * so far, an all-selected flag and whether the current department can load more. The list starts
 * empty; addChooseList appends to it, while setChooseList swaps in the caller's list.
 */
package net.vellarex.club.commonorganization.bean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDepartmentAndMemberInfo {
    public int page = 0;
    /**
     * 已选中的部门和成员
     */
    public List<OrganizationDepartmentAndMemberInfo> chooseList = new ArrayList<>();
    public boolean allIn = false;

    public boolean currentDepartmentEnableLoadMore = true;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<OrganizationDepartmentAndMemberInfo> getChooseList() {
        return chooseList;
    }

    public void setChooseList(List<OrganizationDepartmentAndMemberInfo> chooseList) {
        this.chooseList = chooseList;
    }

    /**
     * Appends to whichever list is held now, so after setChooseList the caller's own list is
     * changed; a null argument makes addAll throw NullPointerException.
     */
    public void addChooseList(ArrayList<OrganizationDepartmentAndMemberInfo> chooseList) {
        this.chooseList.addAll(chooseList);
    }

    public boolean isAllIn() {
        return allIn;
    }

    public void setAllIn(boolean allIn) {
        this.allIn = allIn;
    }
}
