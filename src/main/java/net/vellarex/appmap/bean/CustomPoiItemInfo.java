/*
 * Wraps a search or geocoding Poi with an int selection flag that the list adapter reads to style
 * rows.
 */
package net.vellarex.appmap.bean;

import com.tencent.lbssearch.httpresponse.Poi;

public class CustomPoiItemInfo {
    //当前item选中状态
    private int selectedState;
    private Poi poiItem;

    public CustomPoiItemInfo(int selectedState, Poi poiItem) {
        this.selectedState = selectedState;
        this.poiItem = poiItem;
    }

    /**
     * Only the value 1 counts as selected; 0 or any other int reads as not selected.
     */
    public boolean getSelectedState() {
        return selectedState == 1? true : false;
    }

    public void setSelectedState(int selectedState) {
        this.selectedState = selectedState;
    }

    public Poi getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(Poi poiItem) {
        this.poiItem = poiItem;
    }
}
