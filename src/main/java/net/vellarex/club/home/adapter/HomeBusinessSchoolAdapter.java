/*
 * Pages through a fixed list of prebuilt views one to one: position n shows the view at index n.
 * The view is added when its page is instantiated and removed when it is destroyed, and a null
 * list gives zero pages.
 */
package net.vellarex.club.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class HomeBusinessSchoolAdapter extends PagerAdapter {

    private final List<View> mViews;

    public HomeBusinessSchoolAdapter(List<View> mViews) {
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
        // Removes the view by index rather than through the passed object; they are the same view
        // because instantiateItem returns the list entry.
        container.removeView(mViews.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view still attached to another parent is detached first, so addView accepts it.
        ViewParent parent = view.getParent();
        if(parent != null){
            ((ViewGroup)parent).removeView(view);
        }
        container.addView(view);
        return view;
    }

}
