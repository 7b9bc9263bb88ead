/*
 * Caps a Flexbox layout at a maximum number of lines by trimming the line list the base manager
 * computes. getMaxLine only passes through to the base class, so the cap is applied in
 * getFlexLinesInternal alone.
 */
package net.vellarex.club.commonysh.manager;

import android.content.Context;

import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

/**
 * FlexboxLayoutManager - 最大行数限制
 * */
public class CommonFlexboxLayoutManager extends FlexboxLayoutManager {

    private int mMaxLines;

    public CommonFlexboxLayoutManager(Context context,int maxLines) {
        super(context);
        this.mMaxLines=maxLines;
    }

    @Override
    public int getMaxLine() {
        return super.getMaxLine();
    }

    @Override
    public List<FlexLine> getFlexLinesInternal() {
        List<FlexLine> flexLines = super.getFlexLinesInternal();
        int originSize = flexLines.size();
        // A cap of zero or less turns trimming off. With mMaxLines 2 and five lines, indices 2 to
        // 4 are cleared from the list the base class returned.
        if (mMaxLines>0&&originSize>mMaxLines) {
            //移除超出最大行数的行
            flexLines.subList(mMaxLines,originSize).clear();
        }
        return flexLines;
    }
}
