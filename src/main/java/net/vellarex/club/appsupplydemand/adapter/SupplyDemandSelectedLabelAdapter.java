/*
 * Lists SupplyDemandLabel items with the inherited CommonAdapter behaviour, adding nothing.
 */
package net.vellarex.club.appsupplydemand.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandLabel;

public class SupplyDemandSelectedLabelAdapter extends CommonAdapter<SupplyDemandLabel> {

}
