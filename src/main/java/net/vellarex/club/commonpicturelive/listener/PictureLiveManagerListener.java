/*
 * Callback from the album manager view to its host, covering button states, page changes and
 * scroll position. Its last method has the same signature as the one in
 * OnScrollStateChangedListener.
 */
package net.vellarex.club.commonpicturelive.listener;

public interface PictureLiveManagerListener {
    void changeAllSelectedBtStatus(boolean status);

    /**
     * 批量操作按钮
     *
     * @param isClick 控制删除和移动按钮的enable
     */
    void batchOperationClickStatus(boolean isClick);

    /**
     * 按钮的状态
     *
     * @param isClick 批量拍摄
     */
    void onAddBtChangeStates(boolean isClick);

    void onPageChange(int status);

    void onScrollStateChangedListener(int firstIndex, int totalItemCount);

}
