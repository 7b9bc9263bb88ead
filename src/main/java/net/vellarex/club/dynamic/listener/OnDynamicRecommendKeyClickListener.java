/*
 * Callback passing the recommend key string that was clicked.
 */
package net.vellarex.club.dynamic.listener;

public interface OnDynamicRecommendKeyClickListener {
    void onClickRecommendKey(String key);
}
