/*
 * Generic CommonAdapter subclass that adds no behaviour of its own.
 */
package net.vellarex.club.appsupplydemand.adapter;

import net.kd.appcommon.adapter.CommonAdapter;

public class SupplyDemandSelectedIndustryLabelAdapter<T> extends CommonAdapter<T> {

}
