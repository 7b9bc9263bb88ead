package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;

import rorbin.q.radarview.RadarView;

/**
 * 契约值雷达图：the radar chart of the contract value card, five vertices (together joined,
 * school, followed, industry, region) with their icons.
 */
public class InterpersonalRadarView extends RadarView {

    public InterpersonalRadarView(Context context) {
        this(context, null);
    }

    public InterpersonalRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
