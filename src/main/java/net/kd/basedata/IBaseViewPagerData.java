/*
 * Stores and returns a pager, typed as Object to fit either pager kind.
 */
package net.kd.basedata;

/**
 * 持有ViewPager(ViewPager、ViewPager2)
 */
public interface IBaseViewPagerData {

    void setViewPagerData(Object data);

    Object getViewPagerData();
}
