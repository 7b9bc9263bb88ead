/*
 * Fragment pager adapter built from an activity, a fragment or a FragmentManager, with an optional
 * behavior flag; each constructor only passes its arguments to BaseFragmentPagerAdapter.
 */
package net.kd.appcommon.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.kd.baseadapter.adapter.BaseFragmentPagerAdapter;

/**
 * 通用的Fragment分页适配器：在Activity中使用其FragmentManager，在Fragment中使用其子FragmentManager
 */
public class CommonFragmentPagerAdapter extends BaseFragmentPagerAdapter {

    public CommonFragmentPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    /**
     * With a behavior flag the manager is picked here: the activity's support FragmentManager.
     */
    public CommonFragmentPagerAdapter(FragmentActivity activity, int behavior) {
        super(activity.getSupportFragmentManager(), behavior);
    }

    public CommonFragmentPagerAdapter(Fragment fragment) {
        super(fragment);
    }

    /**
     * With a behavior flag the fragment's child FragmentManager is used, so the pages are nested
     * under that fragment.
     */
    public CommonFragmentPagerAdapter(Fragment fragment, int behavior) {
        super(fragment.getChildFragmentManager(), behavior);
    }

    public CommonFragmentPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public CommonFragmentPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
