/*
 * Adds a bottom gap to every RecyclerView item and a right gap chosen by column, for a grid of
 * lineCount columns. The interval is converted once in the constructor and reused for every item.
 */
package net.kd.businessreport.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseutils.utils.ResUtils;

/**
 * RecyclerView 网格间隔装饰
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int intervalPx;
    private final int lineCount;

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        //设置间隔
        outRect.top = 0;
        outRect.bottom = intervalPx;
        // The column is the adapter position modulo lineCount: columns 0 and 1 get a right gap and
        // column 2 gets none. Example: with lineCount 3, position 5 gives 5 % 3 = 2, so there is
        // no right gap. Remainders above 2 keep the left and right offsets set by super.
        if (parent.getChildAdapterPosition(view) % lineCount == 0) {
            //设置左间隔
            outRect.right = intervalPx;
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % lineCount == 1) {
            //设置中间隔
            outRect.right = intervalPx;
            outRect.left = 0;
        } else if (parent.getChildAdapterPosition(view) % lineCount == 2) {
            //设置右间隔
            outRect.right = 0;
            outRect.left = 0;
        }
    }

    public SpaceItemDecoration(int interval, int lineCount) {
        // interval is treated as dp, converted with ResUtils.dpToPx, and truncated to an int.
        this.intervalPx = (int) ResUtils.dpToPx(interval);
        this.lineCount = lineCount;
    }
}
