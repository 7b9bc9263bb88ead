/*
 * Two callbacks, left and right, each receiving the clicked View.
 */
package net.vellarex.club.commonwidget.listener;

import android.view.View;

public interface OnClickTwoButtonListener {
    void clickLeft(View view);

    void clickRight(View view);
}
