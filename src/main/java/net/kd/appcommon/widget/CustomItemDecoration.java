/*
 * Gives every RecyclerView item the same fixed spacing on each side. The setters convert dp to
 * pixels once and store the result. getItemOffsets copies the four stored values into the offset
 * rect for each item, whatever its position. Sides never set stay 0.
 */
package net.kd.appcommon.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.kd.baseutils.utils.ResUtils;

/**
 * 每个条目四周固定的间距(dp)
 */
public class CustomItemDecoration extends RecyclerView.ItemDecoration {
    private int mLeft, mTop, mRight, mBottom;

    public static CustomItemDecoration build() {
        return new CustomItemDecoration();
    }

    public static CustomItemDecoration build(int leftDp, int topDp, int rightDp, int bottomDp) {
        return new CustomItemDecoration().setLeftDp(leftDp).setTopDp(topDp).setRightDp(rightDp).setBottomDp(bottomDp);
    }

    public CustomItemDecoration setLeftDp(int leftDp) {
        // The cast truncates the converted value. For example, 10.5 px becomes an offset of 10.
        mLeft = (int) ResUtils.dpToPx(leftDp);
        return this;
    }

    public CustomItemDecoration setTopDp(int topDp) {
        mTop = (int) ResUtils.dpToPx(topDp);
        return this;
    }

    public CustomItemDecoration setRightDp(int rightDp) {
        mRight = (int) ResUtils.dpToPx(rightDp);
        return this;
    }

    public CustomItemDecoration setBottomDp(int bottomDp) {
        mBottom = (int) ResUtils.dpToPx(bottomDp);
        return this;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets identical offsets, so two neighbouring items end up bottom plus top (or
        // right plus left) apart.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
