/*
 * Shows an introduction to entering a chamber as three images from fixed addresses. Its one button
 * opens the chamber entry screen and finishes this screen, so going back from the entry screen
 * skips the introduction.
 */
package net.vellarex.club.appchamber.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtil;

public class EnterChamberIntroductionActivity extends BaseActivity<CommonHolder> {

    /**
     * Loaded once in initData, into the header, center and footer image views in that order.
     */
    private String mHeader = "https://cdn.example/test/chamber/chamber-intro_1.png";
    private String mCenter = "https://cdn.example/test/chamber/chamber-intro_2.png";
    private String mFooter = "https://cdn.example/test/chamber/chamber-intro_3.png";

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_enter_chamber_introduction;
    }

    @Override
    public void initData() {
        $(R.id.iv_header).image(mHeader);
        $(R.id.iv_center).image(mCenter);
        $(R.id.iv_footer).image(mFooter);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.bt_goto_enter_chamber).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // No other view ids are handled; the click is first passed to super.
        if (R.id.bt_goto_enter_chamber == view.getId()){
            ChamberRouteUtil.goToChamberEnterActivity(this);
            finish();
        }
    }
}
