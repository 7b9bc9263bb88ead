/*
 * Callback that receives the clicked View when a switch is requested.
 */
package net.vellarex.club.home.listener;

import android.view.View;

public interface OnSwitchChamberListener {
    void onSwitchChamber(View view);
}
