package net.vellarex.club.appmessage.listener;

/**
 * 联系名片监听器
 */
public interface OnMessageContractCardListener {

    /**
     * 折叠
     */
    void onFold();
}
