/*
 * Serializable bundle of five selection lists: post labels, industry labels, cities, chambers and
 * user industry children. Each list has a plain getter and setter with no copying or checks.
 */
package net.vellarex.club.commonsupplydemand.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also needs every list implementation and element type to be serializable, or
 * writing this object throws NotSerializableException.
 */
public class SupplyDemand implements Serializable {

    private List<SupplyDemandLabel> labelList;
    private List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> industryLabelList;
    private List<SupplyDemandCity> cityList;
    private List<SupplyDemandChamber> chamberList;
    private List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList;

    public List<SupplyDemandLabel> getLabelList() {
        return labelList;
    }

    /**
     * Stores the caller's list itself. Later changes to that list show through getLabelList, and
     * the same holds for every setter here.
     */
    public void setLabelList(List<SupplyDemandLabel> labelList) {
        this.labelList = labelList;
    }

    public List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> getIndustryLabelList() {
        return industryLabelList;
    }

    public void setIndustryLabelList(List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> industryLabelList) {
        this.industryLabelList = industryLabelList;
    }

    public List<SupplyDemandCity> getCityList() {
        return cityList;
    }

    public void setCityList(List<SupplyDemandCity> cityList) {
        this.cityList = cityList;
    }

    public List<SupplyDemandChamber> getChamberList() {
        return chamberList;
    }

    public void setChamberList(List<SupplyDemandChamber> chamberList) {
        this.chamberList = chamberList;
    }

    public List<SupplyUserIndustryLabelInfo.ChildDTO> getChildDTOList() {
        return childDTOList;
    }

    public void setChildDTOList(List<SupplyUserIndustryLabelInfo.ChildDTO> childDTOList) {
        this.childDTOList = childDTOList;
    }
}
