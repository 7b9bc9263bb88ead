/*
 * Builds a carousel banner of image pages that shows the neighbouring pages beside the current
 * one. Callers first store the banner, page sizes, page data and an optional listener through the
 * setters, then call fivePageAlphaToLeftRightOne. That method hands every step to the OnListener
 * hooks in a fixed order: create the page views, fill and size the banner, configure the zoom-out
 * transformer, and set up the ViewPager. The sizes all reach the hooks in px.
 */
package net.kd.functionwidget.banner.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGAViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.kd.librarybgabanner.widget.BGABanner2;
import net.kd.librarysketch.RoundSketchImageView2;
import net.kd.libraryviewpagertransformers.transformer.ZoomOutTransformer2;

public class BGABannerHelper {
    /**
     * Each entry becomes one page: an Integer is shown as a drawable resource, a String through
     * displayImage, and any other type goes to onSetPageData.
     */
    protected List<Object> pageDatas = new ArrayList<>();
    protected OnListener listener = new OnListener();

    /**
     * These are px values and stay 0 until one of the setPageStyle methods runs.
     */
    protected float pageWidth;
    protected float pageHeight;
    protected float pageMargin;
    protected float paddingHorizontal;

    protected List<View> pageViews;
    protected BGABanner2 banner;
    protected BGAViewPager viewPager;
    protected ZoomOutTransformer2 transformer;

    /**
     * 设置Banner
     */
    public void setBanner(BGABanner2 banner) {
        this.banner = banner;
    }


    /**
     * 设置页面样式  单位dp
     */
    public void setPageStyleDp(float pageWidthDp, float pageHeightDp, float pageMarginDp, float paddingHorizontalDp) {
        // Converting here means every later hook receives px no matter which style setter was
        // used.
        pageWidth = ResUtils.dpToPx(pageWidthDp);
        pageHeight = ResUtils.dpToPx(pageHeightDp);
        pageMargin = ResUtils.dpToPx(pageMarginDp);
        paddingHorizontal = ResUtils.dpToPx(paddingHorizontalDp);
    }

    /**
     * 设置页面样式  单位px
     */
    public void setPageStylePx(float pageWidth, float pageHeight, float pageMargin, float paddingHorizontal) {
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pageMargin = pageMargin;
        this.paddingHorizontal = paddingHorizontal;
    }

    /**
     * 设置Listener
     */
    public void setOnListener(OnListener listener) {
        this.listener = listener;
    }


    /**
     * 设置页面数据
     */
    public void setPageDatas(List<Object> pageDatas) {
        this.pageDatas = pageDatas;
    }


    /**
     * 多页面Banner，最小透明度为0，启用 alphaToLeftRightOne 效果
     */
    public void fivePageAlphaToLeftRightOne() {
        // setBanner must have run first, because the context comes from the banner. Views are
        // created before onSetBanner, and the ViewPager is read from the banner only after it has
        // its data.
        pageViews = listener.onCreatePageViews(this, banner.getContext(), pageWidth, pageHeight, pageDatas);
        listener.onSetBanner(this, banner, pageWidth, pageHeight, paddingHorizontal, pageViews);

        viewPager = banner.getViewPager();
        transformer = new ZoomOutTransformer2();
        transformer.setMinAlpha(0);
        transformer.setAlphaToLeftRightOne(true);
        listener.onSetTransformer(this, transformer, viewPager, pageWidth, pageHeight);

        // Passing false keeps the normal child drawing order.
        viewPager.setPageTransformer(false, transformer);
        listener.onSetViewPager(this, viewPager, pageMargin, paddingHorizontal);
    }


    /**
     * Default hooks for each setup step; subclasses override any of them to change one step and
     * keep the rest.
     */
    public static class OnListener {


        /**
         * 创建页面视图
         * @param pageWidth 页面宽度px
         * @param pageHeight 页面高度px
         */
        protected List<View> onCreatePageViews(BGABannerHelper helper, Context context, float pageWidth, float pageHeight, List<Object> pageDatas) {

            // A single params object is shared by all pages, and the casts drop fractions, so a
            // width of 300.8 becomes 300.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams((int) pageWidth, (int) pageHeight);

            List<View> views = new ArrayList<>();
            for (int i = 0; i < pageDatas.size(); i++) {
                RoundSketchImageView2 imageView = new RoundSketchImageView2(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setRadius(pageWidth / 2);
                imageView.setLayoutParams(params);

                Object data = pageDatas.get(i);
                // The check runs in this order, so a page whose data is neither Integer nor String
                // is left to onSetPageData to fill.
                if (data instanceof Integer) {
                    imageView.displayResourceImage(((int) data), false);
                } else if (data instanceof String) {
                    imageView.displayImage(((String) data), false);
                } else {
                    onSetPageData(i, data, imageView);
                }
                views.add(imageView);
            }
            return views;
        }

        /**
         * 处理Banner
         * @param pageWidth 页面宽度px
         * @param pageHeight 页面高度px
         * @param paddingHorizontal Banner左右Padding px
         * @param pageViews 页面视图集合
         */
        protected void onSetBanner(BGABannerHelper helper, BGABanner2 banner, float pageWidth, float pageHeight, float paddingHorizontal, List<View> pageViews) {
            // The banner is the page width plus padding on both sides, which matches the ViewPager
            // padding set in onSetViewPager. For example, a 300 px page with 40 px padding gives a
            // 380 px banner. The banner must already have layout params.
            banner.getLayoutParams().width = (int) (pageWidth + paddingHorizontal * 2);
            banner.getLayoutParams().height = (int) pageHeight;
            // The banner gets its own copy of the list rather than the helper's list.
            banner.setData(new ArrayList<>(pageViews));
            banner.startAutoPlay();
            banner.setIndicatorVisibility(false);
        }

        /**
         * 处理动画效果工具类
         * @param pageWidth 页面宽度px
         * @param pageHeight 页面高度px
         */
        protected void onSetTransformer(BGABannerHelper helper, ZoomOutTransformer2 transformer, BGAViewPager viewPager, float pageWidth, float pageHeight) {
            transformer.setViewPager(viewPager);
            transformer.setPageWidth(pageWidth);
            transformer.setPageHeight(pageHeight);
        }

        /**
         * 处理视图
         * @param pageMargin 页面间隔 px
         * @param paddingHorizontal  Banner左右Padding px
         */
        protected void onSetViewPager(BGABannerHelper helper, BGAViewPager viewPager, float pageMargin, float paddingHorizontal) {
            ((ViewGroup) viewPager.getParent()).setClipChildren(false);
            // Turning off clipping on both the parent and the padding lets the side pages draw
            // inside the padding area, so they stay visible.
            viewPager.setClipToPadding(false);
            viewPager.setPageMargin((int) pageMargin);

            // The same padding value goes on the left and right, so the current page stays
            // centred.
            int paddingHorizontalInt = (int) paddingHorizontal;
            viewPager.setPadding(paddingHorizontalInt, 0, paddingHorizontalInt, 0);
        }

        /**
         * 页面数据显示到视图
         */
        protected void onSetPageData(int position, Object data, RoundSketchImageView2 imageView) {

        }
    }
}
