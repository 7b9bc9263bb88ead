/*
 * Interest picker callbacks: onSave gets the chosen SupplyDemandLabel list, and onClose gets no
 * list.
 */
package net.vellarex.club.commonysh.listener;

import java.util.List;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;

public interface OnSelectInterestListener {

    /**
     * 确定
     * @param tagList
     */
    void onSave(List<SupplyDemandLabel> tagList);

    /**
     * 暂不
     */
    void onClose();
}
