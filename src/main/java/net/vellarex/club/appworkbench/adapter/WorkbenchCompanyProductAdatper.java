/*
 * Lists company products and can shrink to its first two rows while keeping every item; mIsShowAll
 * starts true.
 */
package net.vellarex.club.appworkbench.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyProductInfo;

public class WorkbenchCompanyProductAdatper extends CommonAdapter<WorkbenchCompanyProductInfo.CompanyProductInfo> {
    private boolean mIsShowAll = true;

    @Override
    public int getItemCount() {
        if (mIsShowAll) {
            return getItems().size();
        } else {
            // Example: eight products show two when collapsed and all eight after
            // setIsShowAll(true), which redraws the whole list.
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
