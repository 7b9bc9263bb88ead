/*
 * Fragment state pager adapter built from an activity, a fragment or a FragmentManager, with an
 * optional behavior flag; each constructor only passes its arguments to
 * BaseFragmentStatePagerAdapter.
 */
package net.kd.appcommon.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import net.kd.baseadapter.adapter.BaseFragmentStatePagerAdapter;

/**
 * 通用的Fragment分页适配器：在Activity中使用其FragmentManager，在Fragment中使用其子FragmentManager
 */
public class CommonFragmentStatePagerAdapter extends BaseFragmentStatePagerAdapter {

    public CommonFragmentStatePagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    public CommonFragmentStatePagerAdapter(FragmentActivity activity, int behavior) {
        // With a behavior flag the manager is resolved here, from the activity's support
        // FragmentManager.
        super(activity.getSupportFragmentManager(), behavior);
    }

    public CommonFragmentStatePagerAdapter(Fragment fragment) {
        super(fragment);
    }

    public CommonFragmentStatePagerAdapter(Fragment fragment, int behavior) {
        // With a behavior flag the fragment's child FragmentManager is used, so the pages belong
        // to that fragment.
        super(fragment.getChildFragmentManager(), behavior);
    }

    public CommonFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public CommonFragmentStatePagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
    }
}
