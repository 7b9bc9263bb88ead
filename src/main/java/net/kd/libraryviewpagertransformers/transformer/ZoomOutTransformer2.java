/*
 * Lays out a gallery of ViewPager pages. ViewPager calls transformPage with each page's position,
 * and the page is scaled, faded and offset by its distance from the centred page. Before that, the
 * centred page's position and a left and right boundary are worked out from the pager's padding,
 * its page margin and pageWidth. Pages inside the boundaries interpolate between the max and min
 * values, and pages at or past them get the minimum scale. The chained setters return this, and
 * setViewPager plus a positive pageWidth are required, or transformPage returns untouched.
 */
package net.kd.libraryviewpagertransformers.transformer;

import android.os.Build;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * fixedPageMargin：viewPager设置paddingLeft和paddingRight;viewPager设置pageMargin(设置一个pageMargin，即可以使视觉中只能看到一个page)
 * pageWidth：设置page等宽(设置一个全局的值，固定page的宽)；
 * pageHeight：设置page等高(设置一个全局的值，固定page的高);
 * maxOffsetY：设置ViewPager垂直间距布局：ClipChildren(clipChildren = false);visible范围(只能看到中间一个page的上下半部);
 * maxOffsetX：设置ViewPager水平间距布局;
 * 缩放：可以设置最小值和原始值的比率;
 * 透明度；
 *
 * @description: 画廊式切换效果
 */
public class ZoomOutTransformer2 implements ViewPager.PageTransformer {

    protected ViewPager viewPager;

    /**
     * 最大的缩放比例
     */
    protected float maxScale = 1.0f;

    /**
     * 最小的X轴缩放比例
     */
    protected float minScaleX = 1.0f;

    /**
     * 最小的Y轴缩放比例
     */
    protected float minScaleY = 1.0f;

    /**
     * 最大的不透明度
     */
    protected float maxAlpha = 1.0f;

    /**
     * 最小的不透明度
     */
    protected float minAlpha = 1.0f;

    /**
     * 第一个Page和第二个Page的Y轴偏移量（有一种相互叠加的感觉，为正往下走，为负往上走）
     */
    protected float maxOffsetY = 0.0f;

    /**
     * 第一个Page和第二个Page的X轴偏移量（有一种相互叠加的感觉，为正往右走，为负往左走）
     */
    protected float maxOffsetX = 0.0f;

    /**
     * 中心的page偏移量
     */
    protected float minOffsetY = 0.0f;

    /**
     * page的宽度
     */
    protected float pageWidth = 0.0f;

    /**
     * 高度
     */
    protected float pageHeight = 0.0f;

    /**
     * 最多显示页
     */
    protected int effectPosition = 0;

    /**
     * 从左到右透明度叠加
     */
    protected boolean isAlphaToLeftRightOne = false;

    /**
     * 从左到右透明度叠加至最大值1（maxAlpha，肉眼可见）
     */
    protected boolean isAlphaToLeftRightest = false;

    /**
     * 左侧1-0，右侧0-1
     */
    protected boolean isLeftLowRightHeight = false;

    /**
     * 设置Page的间距是否是固定不变的（默认可变）；
     */
    protected boolean isFixedPageMargin = false;

    public ZoomOutTransformer2 setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        return this;
    }

    /**
     * Page width in pixels. Positions use pageWidth + 1 as their unit, and a value of 0 or less
     * disables every transform.
     */
    public ZoomOutTransformer2 setPageWidth(float pageWidth) {
        this.pageWidth = pageWidth;
        return this;
    }

    public ZoomOutTransformer2 setPageHeight(float pageHeight) {
        this.pageHeight = pageHeight;
        return this;
    }

    /**
     * When greater than 0 and the band spans at least two page steps, the band is narrowed by one
     * step on each side.
     */
    public ZoomOutTransformer2 setEffectPosition(int effectPosition) {
        this.effectPosition = effectPosition;
        return this;
    }

    public ZoomOutTransformer2 setMinScaleX(float minScaleX) {
        this.minScaleX = minScaleX;
        return this;
    }

    public ZoomOutTransformer2 setMinScaleY(float minScaleY) {
        this.minScaleY = minScaleY;
        return this;
    }

    public ZoomOutTransformer2 setMinAlpha(float minAlpha) {
        this.minAlpha = minAlpha;
        return this;
    }

    /**
     * Like maxOffsetY, this is a fraction of half the page height. Side pages move from maxOffsetY
     * beside the centre toward minOffsetY one span away.
     */
    public ZoomOutTransformer2 setMinOffsetY(float minOffsetY) {
        this.minOffsetY = minOffsetY;
        return this;
    }

    /**
     * 从左到右透明度叠加至最大值1（maxAlpha，肉眼可见）
     */
    public ZoomOutTransformer2 setAlphaToLeftRightest(boolean isAlphaToLeftRightest) {
        // Setting this mode clears the one-page mode, so the two alpha modes are exclusive and the
        // last setter called wins.
        this.isAlphaToLeftRightOne = false;
        this.isAlphaToLeftRightest = isAlphaToLeftRightest;
        return this;
    }

    /**
     * 从左到右透明度叠加
     */
    public ZoomOutTransformer2 setAlphaToLeftRightOne(boolean isAlphaToLeftRightOne) {
        this.isAlphaToLeftRightest = false;
        this.isAlphaToLeftRightOne = isAlphaToLeftRightOne;
        return this;
    }

    public ZoomOutTransformer2 setLeftLowRightHeight(boolean isLeftLowRightHeight) {
        this.isLeftLowRightHeight = isLeftLowRightHeight;
        return this;
    }

    /**
     * Only when true do side pages get a horizontal shift toward the centre: half the width lost
     * to scaling, times their distance.
     */
    public ZoomOutTransformer2 setFixedPageMargin(boolean isFixedPageMargin) {
        this.isFixedPageMargin = isFixedPageMargin;
        return this;
    }

    @Override
    public void transformPage(View v, float position) {
        if (viewPager == null) {
            return;
        }

        if (pageWidth <= 0) {
            return;
        }

        // paddingLeft expressed in page units. For example, paddingLeft 100 and pageWidth 399 give
        // 0.25.
        float currentPosition = countCurrentPagePosition();
        // With the example above, a margin of 20 and paddingRight 100, the boundaries are -0.8 and
        // 1.3, so count is 0.25 - (-0.8) = 1.05.
        float pageLeftPosition = countLeftPagePosition();
        float pageRightPosition = countRightPagePosition();
        float count = currentPosition - pageLeftPosition;
        //计算出来的每一Page的间距(加上PageMargin会比1多就是一页的宽度再加上间距)
        float pageMargin = (pageWidth + 1 + viewPager.getPageMargin()) / (pageWidth + 1);
        if (effectPosition > 0 && count >= 2) {
            pageLeftPosition += pageMargin;
            pageRightPosition -= pageMargin;

            count -= pageMargin;
        }

        // 逐页透明度叠加时使用的分母（少算一页）
        float alphaCount = count;
        if (isAlphaToLeftRightOne) {
            alphaCount = count - pageMargin;
        }

        // Do transformation here.
        if (viewPager.getPageMargin() < 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // A negative margin overlaps pages, so depth decides which one is drawn on top. By
            // default -position raises left pages above right ones, and isLeftLowRightHeight
            // reverses that; translationZ needs API 21.
            v.setTranslationZ(isLeftLowRightHeight ? position : -position);
        }

        // The comparisons include equality, so a neighbour one step away lands here. In the
        // example that is 0.25 ± 1.05, which is -0.8 or 1.3.
        if (position <= pageLeftPosition || position >= pageRightPosition) {
            float positionStep = (position - currentPosition) / count;
            // Caps the step used for the shift scale at currentPosition / 1.5 in either direction.
            // For example, -1 becomes max(-1, -0.1667) = -0.1667.
            float positionStep2 = currentPosition / 1.5f;
            float clampedStep;
            if (position <= pageLeftPosition) {
                // The magnitude is held to at most 1, so the vertical offset stops at minOffsetY *
                // pageHeight / 2 past the boundary.
                clampedStep = positionStep <= -1 ? -1 : positionStep;
                positionStep2 = Math.max(positionStep, -positionStep2);
                count = Math.abs(position - pageLeftPosition);
            } else {
                clampedStep = positionStep >= 1 ? 1 : positionStep;
                positionStep2 = Math.min(positionStep, positionStep2);
                count = position - pageRightPosition;
            }

            count = count > 1 ? 1 : count;
            float absPosition = Math.abs(position - currentPosition);

            // count now holds the distance past the boundary, capped at 1, so the fade runs over
            // one position unit and is used only in fade-to-max mode. For example, 0.5 past with
            // alpha from 1 to 0.4 gives 0.7.
            float alpha = maxAlpha - (maxAlpha - minAlpha) * count;
            alpha = isAlphaToLeftRightest ? alpha : minAlpha;

            alpha = alpha >= maxAlpha ? maxAlpha : alpha;
            alpha = isAlphaToLeftRightOne ? minAlpha : alpha;

            float scale = maxScale;
            if (position <= pageLeftPosition) {
                scale += positionStep2 * (maxScale - minScaleX);
            } else {
                scale -= positionStep2 * (maxScale - minScaleX);
            }

            float nextOffsetY = (maxOffsetY + (minOffsetY - maxOffsetY) * Math.abs(clampedStep)) * pageHeight / 2;
            // Half the width lost to the capped scale, times the distance from the centre. The
            // sign then points the shift toward the centre.
            float nextOffsetX = pageWidth / 2 * (maxScale - scale) * absPosition;
            nextOffsetX = position <= pageLeftPosition ? nextOffsetX : -nextOffsetX;

            v.setScaleX(minScaleX);
            v.setScaleY(minScaleY);
            v.setAlpha(alpha);
            v.setTranslationY(nextOffsetY);
            if (isFixedPageMargin) {
                v.setTranslationX(nextOffsetX);
            }

        } else if (position > currentPosition) {
            //计算出来的上滑比例（-1~1）
            float positionStep = (position - currentPosition) / count;
            //当前Page到位置比例（0~1）
            float absPosition = Math.abs(position - currentPosition);
            //缩放的比例
            float scale = maxScale - positionStep * (maxScale - minScaleX);
            //不透明度比例
            float alpha = maxAlpha - positionStep * (maxAlpha - minAlpha);
            alpha = isAlphaToLeftRightest ? maxAlpha : alpha;
            // In one-page mode, a page within one step of the centre is fully opaque and farther
            // pages fade over alphaCount. For example, with a step of 1.05 and alphaCount 1.05, a
            // page 1.575 to the right gets 1 - 0.5 * (1 - minAlpha).
            alpha = isAlphaToLeftRightOne ? (position - pageMargin <= currentPosition ? maxAlpha : maxAlpha - (position - currentPosition - pageMargin) / alphaCount * (maxAlpha - minAlpha)) : alpha;

            //第一个Page和第二个Page的Y轴偏移量（有一种相互叠加的感觉，为正往下走，为负往上走）
            float nextOffsetY = (maxOffsetY + positionStep * (minOffsetY - maxOffsetY)) * pageHeight / 2;
            //第一个Page和第二个Page的X轴偏移量（有一种相互叠加的感觉，为正往右走，为负往左走）
            float nextOffsetX = pageWidth / 2 * (maxScale - scale) * absPosition;

            // 因为在屏幕右边，所以offset应为负
            v.setScaleX(maxScale - positionStep * (maxScale - minScaleX));
            // Scale runs per axis from maxScale at the centre to the minimum one span away. For
            // example, a step of 0.5 with minScaleY 0.8 gives 0.9.
            v.setScaleY(maxScale - positionStep * (maxScale - minScaleY));
            v.setAlpha(alpha);
            v.setTranslationY(nextOffsetY);
            if (isFixedPageMargin) {
                v.setTranslationX(-nextOffsetX);
            }

        } else if (position < currentPosition) {
            //计算出来的下滑比例（-1~1）
            float positionStep = (position - currentPosition) / count;
            //当前Page到位置比例（0~1）
            float absPosition = Math.abs(position - currentPosition);
            //缩放的比例
            float scale = maxScale + positionStep * (maxScale - minScaleX);
            //不透明度比例
            float alpha = maxAlpha + positionStep * (maxAlpha - minAlpha);
            // The order of the two alpha overrides does not matter while the setters keep the
            // modes exclusive.
            alpha = isAlphaToLeftRightOne ? (position + pageMargin >= currentPosition ? maxAlpha : maxAlpha + (position - currentPosition + pageMargin) / alphaCount * (maxAlpha - minAlpha)) : alpha;
            alpha = isAlphaToLeftRightest ? maxAlpha : alpha;

            //第一个Page和第二个Page的Y轴偏移量（有一种相互叠加的感觉，为正往下走，为负往上走）
            float nextOffsetY = (maxOffsetY - positionStep * (minOffsetY - maxOffsetY)) * pageHeight / 2;
            //第一个Page和第二个Page的X轴偏移量（有一种相互叠加的感觉，为正往右走，为负往左走）
            float nextOffsetX = pageWidth / 2 * (maxScale - scale) * absPosition;
            // positionStep is negative here, so adding it shrinks the page. For example, -0.5 with
            // minScaleX 0.8 gives 0.9.
            v.setScaleX(maxScale + positionStep * (maxScale - minScaleX));
            v.setScaleY(maxScale + positionStep * (maxScale - minScaleY));
            v.setAlpha(alpha);
            v.setTranslationY(nextOffsetY);

            if (isFixedPageMargin) {
                v.setTranslationX(nextOffsetX);
            }
        } else {
            // Reached only when position equals currentPosition exactly. maxOffsetY and maxOffsetX
            // are applied as raw pixel translations, not scaled by half the page size.
            v.setScaleX(maxScale);
            v.setScaleY(maxScale);
            v.setAlpha(maxAlpha);
            v.setTranslationY(maxOffsetY);
            v.setTranslationX(maxOffsetX);
        }
    }

    /**
     * 当前点击的page的position*
     */
    private float countCurrentPagePosition() {
        return (viewPager.getPaddingLeft()) / (pageWidth + 1);
    }

    private float countLeftPagePosition() {
        float pagePositionLeft = viewPager.getPaddingLeft();
        float pageStepLeft = (pageWidth + 1 + viewPager.getPageMargin());
        double pageCountLeft = Math.ceil(pagePositionLeft / pageStepLeft);
        // The number of page steps covering the left padding is rounded up, those margins and
        // whole pages are removed, and one page is subtracted. For example, ceil(100 / 420) = 1,
        // and (100 - 20) / 400 - 1 = -0.8.
        return (float) ((pagePositionLeft - viewPager.getPageMargin() * pageCountLeft - (pageCountLeft - 1) * (pageWidth + 1)) / (pageWidth + 1) - 1);
    }

    private float countRightPagePosition() {
        double pagePositionRight = viewPager.getPaddingRight();
        float pageStepRight = (pageWidth + 1 + viewPager.getPageMargin());
        double pageCountRight = Math.ceil((float) pagePositionRight / pageStepRight);
        double pageCountStepRight = (pagePositionRight - viewPager.getPageMargin() * pageCountRight - (pageCountRight - 1) * (pageWidth + 1));
        // Adds the left padding, one page and the covered part of the right padding, in page
        // units. For example, (100 + 400 + (100 - 80)) / 400 = 1.3.
        return (float) ((viewPager.getPaddingLeft() + (pageWidth + 1) + (pagePositionRight - pageCountStepRight)) / (pageWidth + 1));
    }
}
