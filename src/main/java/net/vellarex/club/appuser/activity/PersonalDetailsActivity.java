/*
 * Hosts two edit pages, personal info then chamber info, in a ViewPager with a MagicIndicator tab
 * strip above it. initLayout must find both views before the adapter and navigator are built.
 * Album and camera results are not handled here but rebroadcast through EventManager as
 * UserEvent.select_header, and a confirming tip dialog forwards the SupplyDemand stored in the
 * view's tag as UserEvent.select_native_place for the fragments to pick up.
 */
package net.vellarex.club.appuser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.kd.libraryevent.EventManager;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.fragment.ChamberEditInfoFragment;
import net.vellarex.club.appuser.fragment.PersonEditInfoFragment;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonuser.event.UserEvent;

public class PersonalDetailsActivity extends BaseActivity<CommonHolder>implements OnCameraListener {
    private final String TAG = "PersonalDetailsActivity";
    private ViewPager mVpContent ;
    private MagicIndicator mMagicIndicator;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.user_activity_personal_details;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initLayout() {
        // Both views must be assigned before initFragment and initIndicator, which use them
        // directly.
        mMagicIndicator =(MagicIndicator) f(R.id.mi_tab_view);
        mVpContent = (ViewPager) f(R.id.vp_edit_content);
        initFragment();
        initIndicator();
    }

    private void initFragment(){
        CommonFragmentStatePagerAdapter mAdapter = new CommonFragmentStatePagerAdapter(this, 0);
        // Page order here must match the tab titles in initIndicator: personal info first, chamber
        // info second.
        mAdapter.setItems(true, PersonEditInfoFragment.class, ChamberEditInfoFragment.class);
        // A limit of 2 covers both pages, so neither fragment's view is dropped when the user
        // switches tabs.
        mVpContent.setOffscreenPageLimit(2);
        mVpContent.setAdapter(mAdapter);
    }

    private void initIndicator() {
        // Titles are added in the same order as the adapter's fragments, so tab index and page
        // index line up.
        ArrayList<String> indicatorList = new ArrayList<>();
        indicatorList.add(ResUtils.getString(R.string.user_person_info));
        indicatorList.add(ResUtils.getString(R.string.user_chamber_info));

        MagicIndicatorInfo info = new MagicIndicatorInfo(ResUtils.getColor( R.color.black_333333),
                ResUtils.getColor( R.color.theme_main), ResUtils.getColor( R.color.theme_main), 2, 1);

        // The navigator receives the pager so tapping a tab can switch pages.
        AppCommonNavigator commonNavigator = new AppCommonNavigator(this,mVpContent,indicatorList,info);

        this.mMagicIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and selection so the tab strip follows swipes.
        ViewPagerHelper.bind(this.mMagicIndicator, this.mVpContent);
    }


    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    @Override
    public void onGetAlbum(Uri albumUri) {
        LogUtils.d(this, "=======" + albumUri);
        // The album Uri is logged and then rebroadcast; this activity does not load the image
        // itself.
        EventManager.send(UserEvent.select_header, albumUri);
    }

    @Override
    public void onGetCameraPhoto(File file) {
        EventManager.send(UserEvent.select_header, file);
    }

    @Override
    public void onDialog(IEvent iEvent, View view, Dialog dialog) {
        super.onDialog(iEvent, view, dialog);
        // Only the right button of a common tip dialog forwards data, and it expects the clicked
        // view's tag to hold a SupplyDemand.
        if (iEvent.isIt(CommonTipEvent.Right_Button)){
            SupplyDemand data = (SupplyDemand) view.getTag();
            EventManager.send(UserEvent.select_native_place, data);
        }
    }
}
