/*
 * Tab picker callbacks; both select and close pass the int type involved.
 */
package net.vellarex.club.commonysh.listener;

public interface OnSupplyDemandSelectTabListener {
    /**
     * 选择
     */
    void onSelect(int type);

    /**
     * 关闭
     */
    void onClose(int type);
}
