/*
 * PagerAdapter over a fixed list of ready-made views. instantiateItem attaches the view for a
 * position to the pager and returns it as the page key, and destroyItem detaches it again.
 */
package net.kd.functionwidget.imgviewer.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 看图的分页适配器：每页为一个已创建好的图片View
 */
public class ImgViewerAdapter extends PagerAdapter {
    /**
     * Copied once at construction; null gives an empty pager.
     */
    private final List<View> mViews = new ArrayList<>();

    public ImgViewerAdapter(List<? extends View> views) {
        if (views != null) {
            mViews.addAll(views);
        }
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the view itself, so identity comparison is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so it is detached from any earlier container first;
        // otherwise addView would throw an IllegalStateException.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
