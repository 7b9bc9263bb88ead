/*
 * Lists SupplyDemandCity items with the inherited CommonAdapter behaviour unchanged.
 */
package net.vellarex.club.appsupplydemand.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandCity;

public class SupplyDemandCitySelectedAdapter extends CommonAdapter<SupplyDemandCity> {
}
