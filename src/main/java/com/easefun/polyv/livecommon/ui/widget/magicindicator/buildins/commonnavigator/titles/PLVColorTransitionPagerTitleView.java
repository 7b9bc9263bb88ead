/*
 * Single-line, centered text title that switches between two text colors when the navigator
 * selects or deselects it; the index and count arguments are ignored.
 */
package com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.easefun.polyv.livecommon.ui.widget.magicindicator.buildins.commonnavigator.abs.IPLVPagerTitleView;

/**
 * 选中和未选中用不同颜色的文字标题
 */
public class PLVColorTransitionPagerTitleView extends AppCompatTextView implements IPLVPagerTitleView {
    private int normalColor;
    private int selectedColor;

    public PLVColorTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        // The normal color is applied right away, so the title looks deselected before any
        // selection arrives; the selected color is only stored until onSelected.
        setTextColor(normalColor);
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
