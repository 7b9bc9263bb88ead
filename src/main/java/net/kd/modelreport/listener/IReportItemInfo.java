package net.kd.modelreport.listener;

import net.kd.basedata.ISelect;

/**
 * A report option that carries reason info and can be selected.
 */
public interface IReportItemInfo<R extends IReportReasonInfo> extends IReportReasonInfoData<R>, ISelect {
    /**
     * 获取 - 举报选项值
     */
    String getLabel();
    /**
     * 获取 - 附加说明的 Hint 信息
     */
    String getMoreDescribeHint();
    /**
     * 设置 - 举报选项值
     */
    IReportItemInfo<R> setLabel(String label);
    /**
     * 设置 - 附加说明的 Hint 信息
     */
    IReportItemInfo<R> setMoreDescribeHint(String hint);
}
