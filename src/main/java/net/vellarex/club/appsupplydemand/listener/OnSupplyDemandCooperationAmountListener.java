/*
 * Single callback that hands a chosen SupplyDemandCooperationAmountInfo to whoever implements it.
 */
package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCooperationAmountInfo;

public interface OnSupplyDemandCooperationAmountListener {
    void OnCooperationAmountListener(SupplyDemandCooperationAmountInfo cooperationAmountInfo);
}
