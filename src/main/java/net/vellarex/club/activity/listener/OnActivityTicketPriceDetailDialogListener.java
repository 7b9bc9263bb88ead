package net.vellarex.club.activity.listener;

/**
 * activity ticketPrice dialog 点击提交按钮事件监听
 */
public interface OnActivityTicketPriceDetailDialogListener {

    /**
     * 点击提交按钮
     */
    void onSubmit();
}
