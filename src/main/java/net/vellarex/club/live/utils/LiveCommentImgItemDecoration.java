/*
 * Adds a 6 dp left gap before each list item, and no gap before the item at adapter position 0.
 */
package net.vellarex.club.live.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseutils.utils.ResUtils;

public class LiveCommentImgItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // An item with no adapter position gets -1 here, so it receives the 6 dp gap.
        if(parent.getChildAdapterPosition(view) == 0){
            outRect.left = (int) ResUtils.dpToPx( 0);
        }else {
            outRect.left = (int) ResUtils.dpToPx( 6);
        }
    }
}
