// Stand-in for XBanner (com.stx.xhb.androidx): a banner of pages in a ViewPager, built from a layout, a holder
// creator or plain ImageViews, filled by an adapter, with looping auto play.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stx.xhb.androidx.holder.HolderCreator;
import com.stx.xhb.androidx.holder.ViewHolder;
import com.stx.xhb.androidx.transformers.Transformer;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's XBanner, which can show a row of indicator dots and a title for each page,
 * this stub adds only the pager and a placeholder image, so no indicator or page title is drawn.
 */
public class XBanner extends RelativeLayout {

    private static final int LOOP_COUNT = 10000;

    private final ViewPager viewPager;
    private final ImageView placeholder;
    private List<?> data = new ArrayList<>();
    private int layoutResId;
    private HolderCreator holderCreator;
    private XBannerAdapter adapter;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private boolean autoPlayAble = true;
    private int autoPlayTime = 5000;
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (isLooping()) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                postDelayed(this, autoPlayTime);
            }
        }
    };

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, Object model, View view, int position);
    }

    public XBanner(Context context) {
        this(context, null);
    }

    public XBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        placeholder = new ImageView(context);
        placeholder.setVisibility(GONE);
        addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (onPageChangeListener != null && !data.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % data.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (onPageChangeListener != null && !data.isEmpty()) {
                    onPageChangeListener.onPageSelected(position % data.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    public void loadImage(XBannerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setPageTransformer(Transformer transformer) {
        viewPager.setPageTransformer(true, transformer.toPageTransformer());
    }

    public void setBannerPlaceholderImg(int placeholderResId, ImageView.ScaleType scaleType) {
        placeholder.setImageResource(placeholderResId);
        placeholder.setScaleType(scaleType);
        placeholder.setVisibility(data.isEmpty() ? VISIBLE : GONE);
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        startAutoPlay();
    }

    public void setAutoPlayTime(int autoPlayTime) {
        this.autoPlayTime = autoPlayTime;
    }

    public void setBannerData(List<?> data) {
        setBannerData(0, data);
    }

    public void setBannerData(int layoutResId, List<?> data) {
        this.layoutResId = layoutResId;
        this.holderCreator = null;
        setData(data);
    }

    public void setBannerData(List<?> data, HolderCreator holderCreator) {
        this.layoutResId = 0;
        this.holderCreator = holderCreator;
        setData(data);
    }

    private void setData(List<?> data) {
        stopAutoPlay();
        this.data = data != null ? data : new ArrayList<>();
        placeholder.setVisibility(this.data.isEmpty() ? VISIBLE : GONE);
        viewPager.setAdapter(new PageAdapter());
        if (isLooping()) {
            int start = LOOP_COUNT / 2;
            viewPager.setCurrentItem(start - start % this.data.size(), false);
        }
        startAutoPlay();
    }

    private boolean isLooping() {
        return autoPlayAble && data.size() > 1;
    }

    public int getRealCount() {
        return data.size();
    }

    public void startAutoPlay() {
        stopAutoPlay();
        if (isLooping()) {
            postDelayed(autoPlayTask, autoPlayTime);
        }
    }

    public void stopAutoPlay() {
        removeCallbacks(autoPlayTask);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    private class PageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return isLooping() ? LOOP_COUNT : data.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            int real = position % data.size();
            Object model = data.get(real);
            View page;
            if (holderCreator != null) {
                ViewHolder holder = holderCreator.createViewHolder(holderCreator.getViewType(real));
                page = LayoutInflater.from(getContext()).inflate(holder.getLayoutId(), container, false);
                holder.onBind(page, model, real);
            } else if (layoutResId != 0) {
                page = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            } else {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                page = imageView;
            }
            if (adapter != null) {
                adapter.loadBanner(XBanner.this, model, page, real);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
