/*
 * Two argument-free callbacks, one for each dynamic-section action.
 */
package net.vellarex.club.my.listener;

public interface OnMyDynamicClickListener {

    /**
     * 全部
     */
    void onAll();

    /**
     * 去动态
     */
    void onGo();

}
