/*
 * Argument-free callbacks, one per function entry; only onWorkbench also receives a View, which
 * lets the handler work with the view involved.
 */
package net.vellarex.club.my.listener;

import android.view.View;

public interface OnMyFunctionClickListener {

    void onCard();

    void onSupplyDemand();

    void onPictureLiveManager();

    void onTopic();

    void onIdentity();

    void onWorkbench(View view);

    void onBaike();

    void onPromotion();

    void onJoinRecord();

}
