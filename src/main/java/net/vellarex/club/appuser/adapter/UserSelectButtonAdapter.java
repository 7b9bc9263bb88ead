package net.vellarex.club.appuser.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.appcommon.adapter.CommonAdapter;
import net.vellarex.club.commonwidget.bean.SelectViewButtonViewInfo;

/**
 * Interest buttons of the account information guide, laid out three to a row on a six-span grid;
 * the buttons of a last, shorter row share its width evenly (five buttons: three, then two).
 */
public class UserSelectButtonAdapter extends CommonAdapter<SelectViewButtonViewInfo> {
    private static final int Row_Count = 3;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return UserSelectButtonAdapter.this.getSpanSize(position, gridLayoutManager.getSpanCount());
                }
            });
        }
    }

    private int getSpanSize(int position, int spanCount) {
        int itemCount = getItemCount();
        int lastRowCount = itemCount % Row_Count;
        if (lastRowCount != 0 && position >= itemCount - lastRowCount) {
            return spanCount / lastRowCount;
        }
        return spanCount / Row_Count;
    }
}
