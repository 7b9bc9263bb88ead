/*
 * Lists tendering and bidding entries and can show only the first two; mIsShowAll, true by
 * default, picks between the full count and that preview.
 */
package net.vellarex.club.appworkbench.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyTenderingBiddingInfo;

public class WorkbenchTenderingBiddingAdatper extends CommonAdapter<WorkbenchCompanyTenderingBiddingInfo.TenderingBiddingListInfo> {
    private boolean mIsShowAll = true;

    @Override
    public int getItemCount() {
        if (mIsShowAll) {
            return getItems().size();
        } else {
            // Example: three entries report two when collapsed, and changing the flag through
            // setIsShowAll redraws every row.
            return getItems().size() < 2 ? getItems().size() : 2;
        }
    }

    public boolean isShowAll() {
        return mIsShowAll;
    }

    public void setIsShowAll(boolean mIsShowAll) {
        this.mIsShowAll = mIsShowAll;
        notifyDataSetChanged();
    }
}
