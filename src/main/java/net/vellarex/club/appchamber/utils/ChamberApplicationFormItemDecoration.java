/*
 * Puts a 12dp gap under every item of a RecyclerView this decoration is added to.
 */
package net.vellarex.club.appchamber.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseutils.utils.ResUtils;

public class ChamberApplicationFormItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Sets only the bottom edge; 12dp is converted to pixels on every call.
        outRect.bottom = (int) ResUtils.dpToPx(12);
    }
}
