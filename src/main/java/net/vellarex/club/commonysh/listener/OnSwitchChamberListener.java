package net.vellarex.club.commonysh.listener;

import android.view.View;

public interface OnSwitchChamberListener {
    /**
     * @Note 监听扫描
     */
    void onQrCodeScan();

    /**
     * @Note 监听工作台
     */
    void onWorkbench(View view);

    /**
     * @Note 监听切换商会
     */
    void onSwitchChamber(View view);
}
