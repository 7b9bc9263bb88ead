/*
 * Chooses which child views of a visitor-list row forward clicks to the shared adapter.
 */
package net.vellarex.club.card.adapter;

import androidx.annotation.NonNull;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;

/**
 * @desc:访客列表适配器
 */
public class CardVisitorAdapter extends CommonAdapter<CardVisitorAnalysisListInfo> {

    @Override
    public Object[] getChildClickViewIds(@NonNull CommonHolder holder, int viewType, int position, @NonNull CardVisitorAnalysisListInfo bean) {
        // Specified and ordinary visitor rows share one set: access records, header background and
        // chat.
        if (CardVisitorAnalysisListInfo.Specify_Type == viewType||CardVisitorAnalysisListInfo.Item_Type == viewType) {
            return new Object[]{R.id.tv_access_records,R.id.iv_header_bg,R.id.tv_chat};
        }
        // Any other view type gets the base adapter's default.
        return super.getChildClickViewIds(holder, viewType, position, bean);
    }
}
