/*
 * Lists policy entries and can cap its visible count at two while keeping all items; mIsShowAll
 * starts true, showing everything.
 */
package net.vellarex.club.appworkbench.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonworkbench.bean.WorkbenchSrdPolicyInfo;

public class WorkbenchPolicyAdapter extends CommonAdapter<WorkbenchSrdPolicyInfo.PolicyListInfo> {
    private boolean mIsShowAll = true;

    @Override
    public int getItemCount() {
        if (mIsShowAll) {
            return getItems().size();
        } else {
            // Example: with mIsShowAll false, four policies report two and an empty list reports
            // zero.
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
