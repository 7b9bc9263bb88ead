/*
 * Item decoration that draws a 32dp band with the section text above the first item of each
 * section. isSectionStart compares an item's section with the section of the item before it in
 * mData. getItemOffsets reserves the band's height, and onDraw paints the band and text into that
 * space. mData must be the list the adapter shows, and setData must follow any change of list so
 * that positions line up.
 */
package net.vellarex.club.commonwidget.citypicker.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.vellarex.club.commonwidget.citypicker.bean.City;

/**
 * 每组城市的第一项上方画组名（拼音首字母，或定位/历史/热门）
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Holds the reference it is given. Changes made to that list show here.
     */
    private List<City> mData;
    private final Paint mBgPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mSectionHeight;
    private final int mTextOffsetX;

    public SectionItemDecoration(Context context, List<City> data) {
        this.mData = data;
        mBgPaint.setColor(Color.parseColor("#F6F6F6"));
        mTextPaint.setColor(Color.parseColor("#999999"));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics()));
        mSectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, context.getResources().getDisplayMetrics());
        mTextOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    public void setData(List<City> data) {
        this.mData = data;
    }

    private boolean isSectionStart(int position) {
        // The range check also catches NO_POSITION (-1) for views that are being removed.
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        // The first row always starts a section.
        if (position == 0) {
            return true;
        }
        String section = mData.get(position).getSection();
        // A row starts a section when its section differs from the row before it. Example:
        // sections A, A, B start sections at rows 0 and 2. A null section never starts one.
        return section != null && !section.equals(mData.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The extra top offset pushes the child down to make room for the band.
        outRect.set(0, isSectionStart(position) ? mSectionHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isSectionStart(position)) {
                continue;
            }
            // The band fills the gap between the child's top and the offset reserved above it.
            int bottom = child.getTop();
            int top = bottom - mSectionHeight;
            canvas.drawRect(left, top, right, bottom, mBgPaint);
            // The same centring as the letter bar. The mean of ascent and descent is subtracted so
            // the text's middle sits at the band's middle.
            float baseline = top + mSectionHeight / 2f - (metrics.ascent + metrics.descent) / 2;
            // The text is inset 16dp from the RecyclerView's left padding.
            canvas.drawText(mData.get(position).getSection(), left + mTextOffsetX, baseline, mTextPaint);
        }
    }
}
