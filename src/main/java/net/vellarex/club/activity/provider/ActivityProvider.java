/*
 * Connects the activity module to the shared IActivityProvider contract. It names
 * ActivityTabFragment as the tab fragment class and reports skin pattern 1. It passes T275 and
 * T273 click logs unchanged to ActivityLogUtils. init does nothing, so no call order is needed.
 */
package net.vellarex.club.activity.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import net.vellarex.club.activity.fragment.ActivityTabFragment;
import net.vellarex.club.activity.utils.ActivityLogUtils;
import net.vellarex.club.commonactivity.provider.IActivityProvider;

/**
 * 活动相关的实现
 */
public class ActivityProvider implements IActivityProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    public Class<? extends Fragment> getActivityTabFragmentClass() {
        return ActivityTabFragment.class;
    }

    @Override
    public int getActivityTabFragmentSkinPattern() {
        return 1;
    }

    @Override
    public void sendT275ClickLog(String activityId, String resources) {
        ActivityLogUtils.sendT275ClickLog(activityId, resources);
    }

    @Override
    public void sendT273ClickLog(String thematicId, String resources) {
        ActivityLogUtils.sendT273ClickLog(thematicId, resources);
    }
}
