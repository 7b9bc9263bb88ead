// Stand-in for MPAndroidChart (com.github.mikephil.charting): one line's values and looks.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    int getColor();

    int getEntryCount();

    Entry getEntryForIndex(int index);

    float getLineWidth();

    boolean isDrawCirclesEnabled();

    int getCircleColor();
}
