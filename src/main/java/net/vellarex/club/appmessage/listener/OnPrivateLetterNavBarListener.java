/*
 * Callbacks for a navigation bar's back, contact and more actions; the more action receives the
 * clicked View so the handler can use it.
 */
package net.vellarex.club.appmessage.listener;

import android.view.View;

public interface OnPrivateLetterNavBarListener {

    /**
     * 返回
     */
    void onBackListener();

    /**
     * 联系他
     */
    void onContractListener();

    /**
     * 更多
     */
    void onMoreListener(View view);
}
