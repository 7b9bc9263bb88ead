/*
 * Hosts a map fragment for picking a point and returns the picked address as the activity result.
 * initLayout adds the fragment into rl_content, and initEvent registers its confirm and cancel
 * listener through the same $(FixedPointFragment.class) lookup. Confirm returns RESULT_OK with the
 * address under ChamberIntent.Type_Location and finishes.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tencent.lbssearch.httpresponse.Poi;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.belretia.commonmap.listener.OnConfirmAddressListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.appmap.fragment.FixedPointFragment;
import net.vellarex.commonchamber.intent.ChamberIntent;

/**
 * desc   :Location页面
 */

public class ChamberLocationActivity extends BaseActivity<CommonHolder> {

    private static final String TAG = "ChamberLocationActivity";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_location;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // commit() is asynchronous, so the fragment is attached after this method returns.
        getSupportFragmentManager().beginTransaction().add(R.id.rl_content,$(FixedPointFragment.class)).commit();
    }

    @Override
    public void initEvent() {
        $(FixedPointFragment.class).setOnConfirmAddressListener(new OnConfirmAddressListener() {
            @Override
            public void onConfirm(Poi poiItem) {
                // The parts are logged with spaces between them, while the returned string joins
                // them with none.
                LogUtils.d(this,poiItem.ad_info.province+" "+poiItem.ad_info.city+" "+poiItem.ad_info.district+" "+poiItem.address+" "+poiItem.title);
                // Province, city, district, address and title are joined with no separator into
                // one address string that is returned as the result.
                String location = poiItem.ad_info.province+poiItem.ad_info.city+poiItem.ad_info.district+poiItem.address+poiItem.title;
                Intent data = new Intent();
                data.putExtra(ChamberIntent.Type_Location,location);
                setResult(RESULT_OK,data);
                finish();
            }

            @Override
            public void onCancle() {
                // Finishes without setResult, so the caller receives the default cancelled result
                // and no location extra.
                finish();
            }
        });
    }
}
