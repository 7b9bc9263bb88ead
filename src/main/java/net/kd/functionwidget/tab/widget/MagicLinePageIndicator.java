/*
 * Paints the tab indicator line with a two-color linear gradient. On each scroll event it
 * recomputes the line rectangle the same way the parent does, from the stored position data, the
 * mode and the interpolators. It then sets a LinearGradient spanning that rectangle as the shader
 * on the paint the parent draws with. With fewer than two colors it leaves the paint alone and
 * only redraws.
 */
package net.kd.functionwidget.tab.widget;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MagicLinePageIndicator extends LinePagerIndicator {

    private List<PositionData> mPositionDataList;
    /**
     * Private to this class, since the parent keeps its own line rectangle; this copy only serves
     * as the gradient bounds.
     */
    private RectF mLineRect = new RectF();

    public MagicLinePageIndicator(Context context) {
        super(context);
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        super.onPositionDataProvide(dataList);
        this.mPositionDataList = dataList;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (getColors() != null && getColors().size() > 1) {
            PositionData current = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position);
            PositionData next = FragmentContainerHelper.getImitativePositionData(this.mPositionDataList, position + 1);
            float leftX;
            float nextLeftX;
            float rightX;
            float nextRightX;
            if (getMode() == MODE_MATCH_EDGE) {
                leftX = current.mLeft + getXOffset();
                nextLeftX = next.mLeft + getXOffset();
                rightX = current.mRight - getXOffset();
                nextRightX = next.mRight - getXOffset();
            } else if (getMode() == MODE_WRAP_CONTENT) {
                leftX = current.mContentLeft + getXOffset();
                nextLeftX = next.mContentLeft + getXOffset();
                rightX = current.mContentRight - getXOffset();
                nextRightX = next.mContentRight - getXOffset();
            } else {
                // Fixed-width mode centers the line in the tab: a tab starting at 100 px, 200 px
                // wide, with a 30 px line gives edges at 185 and 215.
                leftX = current.mLeft + (current.width() - getLineWidth()) / 2.0F;
                nextLeftX = next.mLeft + (next.width() - getLineWidth()) / 2.0F;
                rightX = current.mLeft + (current.width() + getLineWidth()) / 2.0F;
                nextRightX = next.mLeft + (next.width() + getLineWidth()) / 2.0F;
            }

            // Each edge moves from the current tab toward the next by the interpolated offset; at
            // offset 0 it sits on the current tab, and at 1 on the next one.
            this.mLineRect.left = leftX + (nextLeftX - leftX) * getStartInterpolator().getInterpolation(positionOffset);
            this.mLineRect.right = rightX + (nextRightX - rightX) * getEndInterpolator().getInterpolation(positionOffset);
            this.mLineRect.top = (float) getHeight() - getLineHeight() - getYOffset();
            this.mLineRect.bottom = (float) getHeight() - getYOffset();
            int startColor = getColors().get(0);
            int endColor = getColors().get(1);
            // Only the first two colors are used; the gradient runs corner to corner across the
            // line and is rebuilt on every scroll step.
            LinearGradient mLineGradientShader = new LinearGradient(mLineRect.left, mLineRect.top, mLineRect.right, mLineRect.bottom, startColor, endColor, Shader.TileMode.CLAMP);
            getPaint().setShader(mLineGradientShader);
        }
        invalidate();
    }
}
