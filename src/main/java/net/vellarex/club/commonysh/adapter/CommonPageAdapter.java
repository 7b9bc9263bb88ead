/*
 * Adapts a fixed list of ready-made views to a ViewPager. Each page's key object is the view
 * itself, so isViewFromObject only needs an identity check. Pages are added and removed without
 * ever being inflated.
 */
package net.vellarex.club.commonysh.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class CommonPageAdapter extends PagerAdapter {
    private final List<View> mViewList;

    public CommonPageAdapter(List<View> viewList) {
        this.mViewList = viewList;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        if (mViewList == null) {
            return 0;
        }
        return mViewList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The view is looked up by position in the list; the object the pager passes in is not
        // used.
        container.removeView(mViewList.get(position));
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViewList.get(position);
        // A view can have only one parent. Detaching it from any earlier container first keeps
        // addView from throwing IllegalStateException when a page is shown again.
        ViewParent parent = view.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(view);
        }
        container.addView(view);
        return view;
    }
}
