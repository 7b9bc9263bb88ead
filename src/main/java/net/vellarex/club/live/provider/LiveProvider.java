/*
 * Builds the live playback list and slice search fragments with their arguments. It tells the
 * plain list fragment from the follow list fragment by isFollowTab, and passes a new keyword to an
 * existing search fragment.
 */
package net.vellarex.club.live.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import net.kd.baselog.LogUtils;
import net.vellarex.club.commonlive.intent.LiveIntents;
import net.vellarex.club.commonlive.provider.ILiveProvider;
import net.vellarex.club.live.fragment.LivePlaybackListFragment;
import net.vellarex.club.live.fragment.LiveSliceSearchFragment;

public class LiveProvider implements ILiveProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getLivePlaybackListFragment(Activity activity, String sliceId) {
        Fragment fragment = new LivePlaybackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LiveIntents.Live_Slice_Id, sliceId);
        // The plain list uses search type 1 and sets no follow flag.
        bundle.putInt("Search_Type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isLivePlaybackListFragment(Fragment fragment) {
        // True only for a list fragment whose isFollowTab is false. The follow variant is matched
        // by isFollowLivePlaybackListFragment.
        if (fragment instanceof LivePlaybackListFragment && !((LivePlaybackListFragment) fragment).isFollowTab()) {
            return true;
        }
        return false;
    }

    @Override
    public Fragment getLivePlaybackSearchFragment(Activity activity, String keyword) {
        Fragment fragment = new LiveSliceSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LiveIntents.Search_Keyword, keyword);
        // Only the keyword and the search type are set, so the fragment's entry tab type defaults
        // to 0.
        bundle.putInt("Search_Type", 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Fragment refreshLivePlaybackSearchFragment(Fragment fragment, String keyword) {
        // Refreshes the fragment in place and returns it. Any other fragment type is only logged
        // and returned unchanged.
        if (fragment instanceof LiveSliceSearchFragment) {
            ((LiveSliceSearchFragment) fragment).refreshActivityLiveData(keyword);
        } else {
            LogUtils.e(this, "参数：fragment必须是LivePlaybackSearchFragment的实例！");
        }
        return fragment;
    }

    @Override
    public Fragment getFollowLivePlaybackListFragment(Activity activity, String sliceId) {
        Fragment fragment = new LivePlaybackListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(LiveIntents.Live_Slice_Id, sliceId);
        bundle.putBoolean(LiveIntents.Is_Follow_Tab, true);
        // The follow list sets the follow flag and search type 2, unlike the plain list's type 1.
        bundle.putInt("Search_Type", 2);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public boolean isFollowLivePlaybackListFragment(Fragment fragment) {
        if (fragment instanceof LivePlaybackListFragment && ((LivePlaybackListFragment) fragment).isFollowTab()) {
            return true;
        }
        return false;
    }
}
