/*
 * Adds a bottom gap of SPLIT_SPACE dp below each list item, except the first two adapter
 * positions.
 */
package net.vellarex.club.activity.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseutils.utils.ResUtils;

public class ActivityRegisterItemDecoration extends RecyclerView.ItemDecoration {

    //每个item之间的分割间距
    private static final int SPLIT_SPACE = 12;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取当前item的布局位置
        int index = parent.getChildAdapterPosition(view);

        //前两个位置的item不设置底部间距
        if (index == 0 || index == 1) {
            // For example, positions 0 and 1 get 0 px, while position 2 gets 12 dp converted by
            // ResUtils.dpToPx and cast to int.
            outRect.bottom = (int) ResUtils.dpToPx(0);
        } else {
            outRect.bottom = (int) ResUtils.dpToPx(SPLIT_SPACE);
        }
    }
}
