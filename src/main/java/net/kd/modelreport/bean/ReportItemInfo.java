/*
 * One selectable option in a report list: a label, its reason R, a hint for the extra-description
 * input and a selected flag from ISelect. Setters return this for chaining, but setSelect returns
 * it typed as ISelect, so a chain continued after it sees only ISelect methods.
 */
package net.kd.modelreport.bean;

import net.kd.basedata.ISelect;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * 举报信息 - 举报选项
 * @param <R> 原因信息
 */
public class ReportItemInfo<R extends IReportReasonInfo> implements IReportItemInfo<R>{
    public String label;
    public R reasonInfo;
    public String moreDescribeHint;
    public boolean select;

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public R getReasonInfo() {
        return reasonInfo;
    }

    @Override
    public String getMoreDescribeHint() {
        return moreDescribeHint;
    }

    @Override
    public ReportItemInfo<R> setLabel(String label) {
        this.label = label;
        return this;
    }

    @Override
    public ReportItemInfo<R> setMoreDescribeHint(String moreDescribeHint) {
        this.moreDescribeHint = moreDescribeHint;
        return this;
    }

    @Override
    public ReportItemInfo<R> setReasonInfo(R reasonInfo) {
        this.reasonInfo = reasonInfo;
        return this;
    }

    /**
     * Returns a new instance with null fields and select false, unrelated to this one.
     */
    public ReportItemInfo<R> build(){
        return new ReportItemInfo<>();
    }

    @Override
    public boolean isSelect() {
        return select;
    }

    @Override
    public ISelect setSelect(boolean isSelect) {
        this.select = isSelect;
        return this;
    }
}
