package net.vellarex.club.activity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.FragmentUtils;
import net.vellarex.club.activity.R;
import net.vellarex.club.activity.fragment.ActivityTabFragment;
import net.vellarex.club.commonactivity.intent.ActivityIntents;

/**
 * 活动V2：the activity tab page of the main screen opened on its own, with a back button in its
 * nav bar; the index and live slice id from the route go on to the page.
 */
public class ActivityTabActivityV2 extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.activity_activity_tab_v2;
    }

    @Override
    public void initLayout() {
        Bundle arg = new Bundle();
        // The page is not inside MainActivity here, so its nav bar shows the back button.
        arg.putBoolean(ActivityIntents.Fragment_Not_Load_Main_Activity, true);
        Intent it = getIntent();
        if (it != null) {
            arg.putString(ActivityIntents.Index, it.getStringExtra(ActivityIntents.Index));
            arg.putString(ActivityIntents.Live_Slice_Id, it.getStringExtra(ActivityIntents.Live_Slice_Id));
        }
        ActivityTabFragment fragment = new ActivityTabFragment();
        fragment.setArguments(arg);
        FragmentUtils.add(this, R.id.fl_root, fragment);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }
}
