/*
 * Shows a fixed list of prebuilt views as pager pages, one page per list entry at the same index.
 * Views are added on instantiate and removed on destroy, and a null list yields no pages.
 */
package net.vellarex.club.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class KingKongAdapter extends PagerAdapter {

    private final List<View> mViews;

    public KingKongAdapter(List<View> mViews) {
        this.mViews = mViews;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The index and the passed object refer to the same view, since instantiateItem returns
        // the list entry.
        container.removeView(mViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // The view is first removed from any parent it still has, because addView rejects a view
        // that already has a parent.
        ViewParent parent = view.getParent();
        if(parent != null){
            ((ViewGroup)parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

}
