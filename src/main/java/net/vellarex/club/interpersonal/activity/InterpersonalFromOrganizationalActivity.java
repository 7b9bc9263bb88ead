/*
 * Hosts one contacts page in a pager so a user can be picked from an organization's structure,
 * then hands that pick back to its caller. initData reads the key, chamber name and
 * from-organizational flag from the launching intent and titles the nav bar with the name. It then
 * builds the pager, passing the same values to the fragment. When a screen started for request
 * code 2090 returns RESULT_OK, the selected name-and-phone info becomes this activity's own result
 * and the activity finishes, so the caller gets the pick in one step.
 */
package net.vellarex.club.interpersonal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.vellarex.club.commoninterpersonal.intent.InterpersonalIntents;
import net.vellarex.club.commonorganization.bean.OrganizationNameAndPhoneInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.fragment.InterpersonalContactsFragment;
import net.vellarex.club.interpersonal.utils.InterpersonalSkinUtils;

/**
 * description ：自定义从组织架构添加人的类
 */
public class InterpersonalFromOrganizationalActivity extends BaseActivity<CommonHolder> {
    private String mCKey;
    private String mChamberName;
    private boolean mIsFromOrganizational;

    private OrganizationNameAndPhoneInfo mInfo;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Applies the skin pattern first, then returns a layout resource id rather than a view,
        // which the Object return type of BaseActivity allows.
        InterpersonalSkinUtils.setSKinPattern(this);
        return R.layout.interpersonal_activity_from_organizational;
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mCKey = intent.getStringExtra(InterpersonalIntents.CKey);
            mChamberName = intent.getStringExtra(InterpersonalIntents.Chamber_Name);
            // A missing flag reads as false. A missing name reads as null, and the title below
            // then falls back to an empty string.
            mIsFromOrganizational = intent.getBooleanExtra(InterpersonalIntents.Is_From_Organizational, false);

           (f(R.id.nbv_bar,NavBarView.class)).setCenterText(TextUtils.isNull(mChamberName) ? "" : mChamberName);
        }
        // Runs even without an intent, in which case the fragment gets a null key and name and a
        // false flag.
        initViewPager();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            // Only this request code is handled. Any other code, or any result other than
            // RESULT_OK, does nothing beyond the superclass call.
            if (2090 == requestCode) {
                mInfo = (OrganizationNameAndPhoneInfo) data.getSerializableExtra(InterpersonalIntents.Select_Name_Phone_Info);

                Intent intent = new Intent();
                // Uses the same extra key as the incoming data, so the caller reads the selection
                // back under that key.
                intent.putExtra(InterpersonalIntents.Select_Name_Phone_Info, mInfo);
                setResult(Activity.RESULT_OK, intent);
                // Finishing right after setResult closes this picker so the result goes straight
                // back to whoever started it.
                finish();
            }
        }
    }

    private void initViewPager() {


        List<Object> fragmentList = new ArrayList<>();
        List<String> stringList = new ArrayList<>();
        Bundle bundle = new Bundle();
        //通信录
        InterpersonalContactsFragment interpersonalContactsFragment = new InterpersonalContactsFragment();
        // The flag, key and name are set on the fragment directly, not through the arguments
        // bundle, which stays empty.
        interpersonalContactsFragment.setFromOrganizational(mIsFromOrganizational);
        interpersonalContactsFragment.setChamberNameCkey(mCKey, mChamberName);
        interpersonalContactsFragment.setArguments(bundle);
        fragmentList.add(interpersonalContactsFragment);
        stringList.add(ResUtils.getString(R.string.common_add_from_organizational_structure));

        ViewPager viewPager = f(R.id.vp, ViewPager.class);
        CommonFragmentStatePagerAdapter adapter = new CommonFragmentStatePagerAdapter(this);
        adapter.setItems(true, fragmentList);
        //让其不要销毁item
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(adapter);


    }
}
