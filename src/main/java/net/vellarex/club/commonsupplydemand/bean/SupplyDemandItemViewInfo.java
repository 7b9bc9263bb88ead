/*
 * Carries a single name string that can be read but has no setter.
 */
package net.vellarex.club.commonsupplydemand.bean;

public class SupplyDemandItemViewInfo {
    private String name;

    public String getName() {
        return name;
    }
}
