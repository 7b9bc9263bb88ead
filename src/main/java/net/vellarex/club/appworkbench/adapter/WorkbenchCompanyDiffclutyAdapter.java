/*
 * Lists company difficulty entries and can collapse to a two-item preview without dropping any
 * items; mIsShowAll, true by default, decides the count.
 */
package net.vellarex.club.appworkbench.adapter;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonworkbench.bean.WorkbenchCompanyDiffclutyInfo;

public class WorkbenchCompanyDiffclutyAdapter extends CommonAdapter<WorkbenchCompanyDiffclutyInfo.DiffclutyListInfo> {
    private boolean mIsShowAll = true;

    @Override
    public int getItemCount() {
        if (mIsShowAll) {
            return getItems().size();
        } else {
            // The collapsed count is min(size, 2): five items show two, one item shows one.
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
