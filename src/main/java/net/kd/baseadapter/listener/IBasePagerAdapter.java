/*
 * Pager adapter contract that mirrors RecyclerView's create and bind calls by view type.
 * setViewPager accepts any ViewGroup, with separate getters for ViewPager and ViewPager2 hosts,
 * plus a falls flag.
 */
package net.kd.baseadapter.listener;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * ViewPager适配器：按条目类型创建、绑定holder
 */
public interface IBasePagerAdapter<T, VH extends RecyclerView.ViewHolder> {

    IBasePagerAdapter<T, VH> setViewPager(ViewGroup viewPager);

    ViewPager getViewPager();

    ViewPager2 getViewPager2();

    VH onCreateViewHolder(ViewGroup parent, int viewType);

    void onBindViewHolder(VH holder, int position);

    int getItemViewType(int position);

    boolean isFalls();

    IBasePagerAdapter<T, VH> setFalls(boolean falls);
}
