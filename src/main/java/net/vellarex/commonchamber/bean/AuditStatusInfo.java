/*
 * Mutable filter option for the application list: a status value, its display name and whether it
 * is selected, all set by the caller.
 */
package net.vellarex.commonchamber.bean;

/**
 * 入会申请记录的状态筛选项；status -1 全部
 */
public class AuditStatusInfo {
    /**
     * Each option holds its own selected flag; setting one does not clear the others.
     */
    private boolean select;
    private int status;
    private String name;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
