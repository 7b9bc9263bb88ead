/*
 * Callbacks for asking to show more supply-demand results or more chamber results.
 */
package net.vellarex.club.appsearch.listeners;

public interface ShowMoreListeners {



    //显示更多的供需
    void showMoreSupplyDemand();


    //显示更多的商会
    void showMoreChamber();

}
