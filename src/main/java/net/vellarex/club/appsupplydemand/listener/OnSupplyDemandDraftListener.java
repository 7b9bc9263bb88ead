/*
 * Two argument-free callbacks, one for going back and one for saving a draft.
 */
package net.vellarex.club.appsupplydemand.listener;

/**
 * 草稿
 */
public interface OnSupplyDemandDraftListener {
    void onBackListener();

    void onSaveDraftListener();

}
