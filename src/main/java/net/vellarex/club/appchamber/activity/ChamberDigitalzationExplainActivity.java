/*
 * Shows a single explanation image whose address arrives in the Explain_Image_Url intent extra,
 * logging the address and loading it into iv_image; layout and event setup are empty.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.intent.ChamberIntents;

public class ChamberDigitalzationExplainActivity extends BaseActivity<CommonHolder> {

    private String mExplainImage;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return R.layout.chamber_activity_digitalztion_explain;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent the field stays null and no image is loaded.
        if (intent != null) {

            mExplainImage = intent.getStringExtra(ChamberIntents.Explain_Image_Url);
            LogUtils.d("Explain_Image_Url", mExplainImage);
            $(R.id.iv_image).image(mExplainImage);
        }
    }

    @Override
    public void initEvent() {

    }
}
