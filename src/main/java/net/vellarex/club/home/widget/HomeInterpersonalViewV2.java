/*
 * Shows a titled home section built on HomeTitleView, with up to two interpersonal cards, left and
 * right. initList fills the two HomeInterpersonalItemView children and stores each bound item as
 * that child's tag. A tap on either child reads the tag back, passes through the login check and
 * opens the BaiKe details page for the item's bossin code, then logs the click. onMore switches
 * the main screen to the interpersonal directory tab.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.libraryarouter.RouteManager;
import net.kd.libraryevent.EventManager;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonexternal.provider.IBaikeProvider;
import net.vellarex.club.commonhome.bean.HomeInterpersonalModuleInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.club.home.utils.HomeLogUtils;
import net.vellarex.commonmain.event.MainEvent;

public class HomeInterpersonalViewV2 extends HomeTitleView {

    /**
     * Cap on how many items initList shows, one per card.
     */
    private static final int Max_Size = 2;

    public HomeInterpersonalViewV2(Context context) {
        super(context);
    }

    public HomeInterpersonalViewV2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeInterpersonalViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_interpersonal_v2, this);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(R.id.iiv_left).listener(this);
        getHolder().$(R.id.iiv_right).listener(this);
    }

    @Override
    public void onClick(View view) {
        // super.onClick sees every click before the item check.
        super.onClick(view);
        int id = view.getId();
        if (R.id.iiv_left == id ||
                R.id.iiv_right == id) {
            onClickItemView(view);
        }
    }

    @Override
    protected void onMore() {
        EventManager.send(MainEvent.Select_Tab_Event, "Interpersonal_Directory");
        HomeLogUtils.sendT236ClickLog(2);
    }

    private void onClickItemView(View view) {
        LoginUtils.goLoginPage(getContext(), isLogin -> {
            Object itemTag = view.getTag();
            // Only a HomeInterpersonalModuleInfo tag leads to navigation; the click log is sent
            // either way.
            if (itemTag instanceof HomeInterpersonalModuleInfo) {
                goToBaiKeDetails(((HomeInterpersonalModuleInfo) itemTag).getBossinCode());
            }
            HomeLogUtils.sendT236ClickLog(1);
        });
    }


    private void goToBaiKeDetails(String bossinCode) {
        BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), bossinCode);
        // After the details page starts, the provider at this route path is looked up to send the
        // page-entry log.
        RouteManager.navigation("/net_vellarex_club_commonexternal/provider/BaikeProvider", IBaikeProvider.class)
                .sendBaikeChamberEntryDetailsActivityEnterPageLog();
    }


    public HomeInterpersonalViewV2 initList(List<HomeInterpersonalModuleInfo> items) {
        int count = 0;
        int leftIndex = 0;
        int rightIndex = 1;
        HomeInterpersonalModuleInfo leftItem = null;
        HomeInterpersonalModuleInfo rightItem = null;
        if (items != null && !items.isEmpty()) {
            count = items.size();
            // Example: five items give a count of 2, so index 0 fills leftItem and index 1 fills
            // rightItem. One item gives a count of 1, and rightItem stays null.
            if (count > Max_Size) {
                count = Max_Size;
            }
            for (int index = 0; index < count; index++) {
                if (index == leftIndex) {
                    leftItem = items.get(leftIndex);
                } else {
                    rightItem = items.get(rightIndex);
                }
            }
        }

        boolean leftEnable = leftItem != null;

        boolean rightEnable = rightItem != null;

        getHolder().f(R.id.iiv_left, HomeInterpersonalItemView.class)
                .initView(leftItem)
                .setVisibility(leftEnable ? VISIBLE : INVISIBLE);

        getHolder().f(R.id.iiv_right, HomeInterpersonalItemView.class)
                .initView(rightItem)
                .setVisibility(rightEnable ? VISIBLE : INVISIBLE);

        // Tags are set only for present items, since the click handler reads the tag to choose the
        // page.
        if (leftEnable) {
            getHolder().$(R.id.iiv_left)
                    .tag(leftItem);
        }

        if (rightEnable) {
            getHolder().$(R.id.iiv_right)
                    .tag(rightItem);
        }
        return this;
    }
}
