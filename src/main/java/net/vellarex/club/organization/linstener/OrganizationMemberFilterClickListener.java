package net.vellarex.club.organization.linstener;

/**
 * @Description:  排序 的监听
 */
public interface OrganizationMemberFilterClickListener {

    /**
     * 改变排序
     */
    void changeSortord(boolean increase);
}
