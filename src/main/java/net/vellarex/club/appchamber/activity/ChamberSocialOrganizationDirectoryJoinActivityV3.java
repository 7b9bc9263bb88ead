/*
 * Shows the join-the-chamber landing page: five remote images, a bottom bar that is hidden when
 * the page is opened from the invite introduction, and a nav bar that appears once the content has
 * scrolled far enough. Tapping the confirm view asks ChamberPresenter whether the user has settled
 * in a chamber. onBind then reads the returned status and routes to either the chamber enter page
 * or the basic information page. The scroll listener keeps a running offset in a field that starts
 * at 0 and is updated on every scroll callback.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.SaveChamberInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 入会首页页面
 */
public class ChamberSocialOrganizationDirectoryJoinActivityV3 extends BaseActivity<CommonHolder> {
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_activity_social_organization_directory_join_v3;
    }

    private String image5 = "https://cdn.example/front_static/2024/02/26/07edebb960fa472da17836cea6f74d09.png";
    private String image4 = "https://cdn.example/front_static/2024/02/26/159891bed10c41d387658feb120120e2.png";
    private String image3 = "https://cdn.example/front_static/2024/02/26/2e19ad06342b4b98a16f11d36bfccb66.png";
    private String image2 = "https://cdn.example/front_static/2024/02/26/fd9b008232784ce68e97630f218622d4.png";
    private String image1 = "https://cdn.example/front_static/2024/02/26/d36c85c3a4884a7e9a814d49bbada1b8.png";

    /**
     * Running vertical offset since the listener was attached, built only from the deltas passed
     * to the scroll callback.
     */
    private int mAccumulatedScrollY = 0;
    /**
     * Defaults to false, so a missing intent or a missing extra keeps the bottom bar visible.
     */
    private boolean mIsFromInviteIntroduce = false;

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mIsFromInviteIntroduce = intent.getBooleanExtra(ChamberIntents.Is_From_Invite_Introduce, false);
        }
        // The bottom bar is shown only when the page was not reached from the invite introduction.
        $(R.id.fl_bottom).visible(!mIsFromInviteIntroduce);

        $(R.id.iv_1).image(image1);
        $(R.id.iv_2).image(image2);
        $(R.id.iv_3).image(image3);
        $(R.id.iv_4).image(image4);
        $(R.id.iv_5).image(image5);
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
        $(R.id.cb_confirm).listener(this);

        NestedScrollView nsv = f(R.id.nsl_container, NestedScrollView.class);
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is the new scroll Y and oldScrollY the old one, so summing their difference gives the
                // total offset since tracking began at 0. For example, scrolling 0 to 120 and then
                // back to 40 leaves 40.
                mAccumulatedScrollY += scrollY - oldScrollY;
                // Compares against 50 dp converted to pixels, so the nav bar appears at the same
                // physical distance on any screen density. It hides again whenever the offset
                // drops back below that distance.
                if (mAccumulatedScrollY >= ResUtils.dpToPx(50)) {
                    $(R.id.nbv_bar).visible(true);
                } else {
                    $(R.id.nbv_bar).visible(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.cb_confirm == id) {
            // The answer is not returned here; onBind acts on a result bound under
            // "Is_Settle_In_Chamber".
            $(ChamberPresenter.class).isSettleInChamber();
        }
    }

    @Override
    public boolean onBind(String operationKey, Object operation, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {
        // Only that key with a SaveChamberInfo payload navigates; any other result goes straight
        // to the base class.
        if ("Is_Settle_In_Chamber".equals(operationKey) && data instanceof SaveChamberInfo) {
            SaveChamberInfo saveChamberInfo = (SaveChamberInfo) data;
            String status = saveChamberInfo.isSettled;
            // Statuses "0", "1" and "2" all open the chamber enter page, "3" opens the basic
            // information step, and any other value leaves the user on this page.
            if ("0".equals(status)) {
                ChamberRouteUtils.goToChamberEnterActivity(this);
            } else if ("2".equals(status)) {
                ChamberRouteUtils.goToChamberEnterActivity(this);
            } else if ("3".equals(status)) {
                ChamberRouteUtils.goChamberEnterBasicInformationActivity(this);
            } else if ("1".equals(status)) {
                ChamberRouteUtils.goToChamberEnterActivity(this);
            }
        }

        // Always delegates, so the base class still sees every binding, including the settle
        // result handled above.
        return super.onBind(operationKey, operation, netWorkBindInfo, data, extra, success);
    }
}
