/*
 * Holds the state of a report overlay: a list of reason items with selection flags, and a report
 * object that receives the chosen reason. Each mutator ends by calling updateReportReasonInfo,
 * which copies the selected item's reason into reportInfo, so the two setters work in either
 * order. The query methods read the selection to decide whether a reason is missing, whether extra
 * description is needed or empty, and which hint to show.
 */
package net.kd.businessreport.bean;

import android.text.TextUtils;

import java.util.List;

import net.kd.baseview.bean.ViewInfo;
import net.kd.businessreport.R;
import net.kd.modelreport.listener.IReportInfo;
import net.kd.modelreport.listener.IReportItemInfo;
import net.kd.modelreport.listener.IReportReasonInfo;

/**
 * 举报浮层信息
 */
public class ReportViewInfo extends ViewInfo {
    public IReportInfo reportInfo;
    public List<IReportItemInfo<? extends IReportReasonInfo>> itemInfos;

    public ReportViewInfo setReportItemInfos(List<IReportItemInfo<? extends IReportReasonInfo>> itemInfos) {
        this.itemInfos = itemInfos;
        this.updateReportReasonInfo();
        return this;
    }

    public <R extends IReportReasonInfo, O> ReportViewInfo setReportInfo(IReportInfo<R, O> reportInfo) {
        this.reportInfo = reportInfo;
        this.updateReportReasonInfo();
        return this;
    }

    /**
     * Toggles the tapped item and clears every other one, so afterwards at most one item is
     * selected, and tapping a selected item leaves none. Example: with A selected and B not,
     * selectItem(1) turns A off and B on. A position at or beyond the list size is ignored.
     */
    public void selectItem(int position) {
        if (itemInfos == null || itemInfos.size() <= position) {
            return;
        }
        IReportItemInfo<? extends IReportReasonInfo> info = itemInfos.get(position);
        info.setSelect(!info.isSelect());
        for (int i = 0; i < itemInfos.size(); i++) {
            if (i != position) {
                itemInfos.get(i).setSelect(false);
            }
        }
        this.updateReportReasonInfo();
    }

    /**
     * Selects every item whose reason needs more description, stores the text on its reason, and
     * deselects all other items. Entering text therefore moves the selection onto those items.
     */
    public void setMoreDescribe(String moreDescribe) {
        if (itemInfos == null) {
            return;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            IReportReasonInfo reasonInfo = itemInfos.get(i).getReasonInfo();
            if (reasonInfo != null && reasonInfo.needMoreDescribe()) {
                itemInfos.get(i).setSelect(true);
                reasonInfo.setMoreDescribe(moreDescribe);
            } else {
                itemInfos.get(i).setSelect(false);
            }
        }
        this.updateReportReasonInfo();
    }

    public IReportItemInfo<? extends IReportReasonInfo> getSelectItem() {
        if (itemInfos == null) {
            return null;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).isSelect()) {
                return itemInfos.get(i);
            }
        }
        return null;
    }

    /**
     * 当前选择的展示是否需要更多描述
     */
    public boolean isSelectNeedMoreDescribe() {
        if (itemInfos == null) {
            return false;
        }
        // Only the first item whose reason needs more description is examined, and its selection
        // flag is the answer.
        for (int i = 0; i < itemInfos.size(); i++) {
            IReportReasonInfo reasonInfo = itemInfos.get(i).getReasonInfo();
            if (reasonInfo != null && reasonInfo.needMoreDescribe()) {
                return itemInfos.get(i).isSelect();
            }
        }
        return false;
    }

    /**
     * 是否未选择举报原因
     */
    public boolean isNoneSelectReason() {
        if (itemInfos == null) {
            return true;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).isSelect()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 选中了需要更多描述的原因，但描述为空
     */
    public boolean isNoneMoreDescribe() {
        if (itemInfos == null) {
            return false;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            IReportReasonInfo reasonInfo = itemInfos.get(i).getReasonInfo();
            if (reasonInfo != null && reasonInfo.needMoreDescribe()) {
                // Uses the same first-match rule, and is true only when that item is selected and
                // its description is null or empty.
                return isSelectNeedMoreDescribe() && TextUtils.isEmpty(reasonInfo.getMoreDescribe());
            }
        }
        return false;
    }

    /**
     * If several items are selected, the last one wins. With none selected, reportInfo keeps its
     * earlier reason rather than being cleared.
     */
    private void updateReportReasonInfo() {
        if (itemInfos == null || reportInfo == null) {
            return;
        }
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).isSelect()) {
                reportInfo.setReasonInfo(itemInfos.get(i).getReasonInfo());
            }
        }
    }

    /**
     * 没有查询到选中详情提示
     */
    public boolean isNoneSelectMoreDescribeHint() {
        if (itemInfos == null || reportInfo == null) {
            return true;
        }
        // The first selected item decides: a null or empty hint gives true. No selection, no list
        // or no report also gives true.
        for (int i = 0; i < itemInfos.size(); i++) {
            if (itemInfos.get(i).isSelect()) {
                return TextUtils.isEmpty(itemInfos.get(i).getMoreDescribeHint());
            }
        }
        return true;
    }

    /**
     * 查询被选中详情提示
     */
    public Object getSelectMoreDescribeHint() {
        // Returns either an Integer string resource for the default hint or the item's own hint
        // object, so callers must handle both types.
        if (isNoneSelectMoreDescribeHint()) {
            return R.string.business_other_report_reason_hint;
        }
        IReportItemInfo<? extends IReportReasonInfo> reasonInfo = getSelectItem();
        if (reasonInfo == null) {
            return R.string.business_other_report_reason_hint;
        }
        return reasonInfo.getMoreDescribeHint();
    }
}
