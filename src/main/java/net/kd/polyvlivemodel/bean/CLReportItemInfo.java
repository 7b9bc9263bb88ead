/*
 * Holds one selectable report option for a report list, pairing a display label, a hint for extra
 * description and a selected flag with the underlying CLReportReasonInfo. Every setter returns
 * this, so calls can be chained. getLabel falls back to the reason's dictLabel when no label of
 * its own was set.
 */
package net.kd.polyvlivemodel.bean;

import android.text.TextUtils;

import net.kd.modelreport.listener.IReportItemInfo;

public class CLReportItemInfo implements IReportItemInfo<CLReportReasonInfo> {

    public String label;
    public String moreDescribeHint;
    public boolean select;
    public CLReportReasonInfo reasonInfo;

    @Override
    public CLReportItemInfo setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public String getLabel() {
        // A null or empty label falls back to reasonInfo.dictLabel. If reasonInfo is also null,
        // the original null or empty label is returned unchanged.
        if (TextUtils.isEmpty(label)) {
            if (reasonInfo != null) {
                return reasonInfo.dictLabel;
            }
        }
        return label;
    }

    @Override
    public CLReportItemInfo setMoreDescribeHint(String moreDescribeHint) {
        this.moreDescribeHint = moreDescribeHint;
        return this;
    }

    @Override
    public String getMoreDescribeHint() {
        return moreDescribeHint;
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public CLReportItemInfo setSelect(boolean select) {
        this.select = select;
        return this;
    }

    @Override
    public CLReportReasonInfo getReasonInfo() {
        return reasonInfo;
    }

    @Override
    public CLReportItemInfo setReasonInfo(CLReportReasonInfo reasonInfo) {
        this.reasonInfo = reasonInfo;
        return this;
    }
}
