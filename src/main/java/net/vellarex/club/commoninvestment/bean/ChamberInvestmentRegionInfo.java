/*
 * Region picker tree node: value, label and type default to empty strings, and children holds
 * nested regions.
 */
package net.vellarex.club.commoninvestment.bean;

import java.util.List;

/**
 * class 描述：地区选择实体
 */
public class ChamberInvestmentRegionInfo {
    public String value = "";

    public String label = "";

    public List<ChamberInvestmentRegionInfo> children;

    public boolean isSelect = false;

    public String type = "";
}
