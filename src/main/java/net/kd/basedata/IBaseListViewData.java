/*
 * Stores and returns a list view, typed as Object to fit either widget.
 */
package net.kd.basedata;

/**
 * 持有列表View(RecyclerView、ListView)
 */
public interface IBaseListViewData {

    void setListViewData(Object data);

    Object getListViewData();
}
