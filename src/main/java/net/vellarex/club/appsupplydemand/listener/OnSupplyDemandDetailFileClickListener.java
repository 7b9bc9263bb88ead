/*
 * Callbacks for viewing or downloading one attachment, each receiving the
 * SupplyDemandDetailInfo.AttachmentListDTO entry that was acted on.
 */
package net.vellarex.club.appsupplydemand.listener;

import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;

public interface OnSupplyDemandDetailFileClickListener {
    void onView(SupplyDemandDetailInfo.AttachmentListDTO onView);

    void onDownload(SupplyDemandDetailInfo.AttachmentListDTO onDownload);
}
