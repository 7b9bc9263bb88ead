/*
 * Wraps an organization response: a list of chamber entries in data and one chamber entry in page,
 * both printed by toString.
 */
package net.vellarex.club.commonorganization.bean;

import java.util.List;

public class OrganizationDataInfo {
    public List<OrganizationChamberDataInfo> data;
    public OrganizationChamberDataInfo page;

    @Override
    public String toString() {
        return "OrganizationDataInfo{" +
                "data=" + data +
                ", page=" + page +
                '}';
    }
}
