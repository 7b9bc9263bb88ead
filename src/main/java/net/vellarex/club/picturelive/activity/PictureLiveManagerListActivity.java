/*
 * Shows a manage screen with two tabs: chamber lists at index 0 and personal lists at index 1. It
 * also has a search box and a create button. initData starts an official-albums request, and its
 * "Official_Album" reply in onBind picks the starting tab. The keyword mKey and the tab index
 * mCurTab are shared by the search listeners, setSearch and onEvent, which pass the keyword to the
 * fragment of the current tab only. The create button goes through login and then requests the
 * user's chamber list; the "Get_Chamber_List" reply decides which create screen opens.
 */
package net.vellarex.club.picturelive.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonFragmentStatePagerAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.tab.bean.MagicIndicatorInfo;
import net.kd.functionwidget.tab.widget.AppCommonNavigator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.vellarex.club.commonpicturelive.PictureLiveEvent;
import net.vellarex.club.commonpicturelive.presenter.PictureLivePresenter;
import net.vellarex.club.commonpicturelive.utils.PictureLiveRouteUtil;
import net.vellarex.club.commonscommon.bean.PageDataListInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.SearchView;
import net.vellarex.club.commonwidget.listener.OnSearchActionListener;
import net.vellarex.club.commonwidget.listener.OnSearchClearListener;
import net.vellarex.club.commonwidget.listener.TextChangeListener;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.fragment.PictureLiveManagerChamberFragment;
import net.vellarex.club.picturelive.fragment.PictureLiveManagerPersonalFragment;

import org.greenrobot.eventbus.Subscribe;

/**
 * 图直播管理列表
 */
public class PictureLiveManagerListActivity extends BaseActivity<CommonHolder> {

    private MagicIndicator mMagicIndicator;
    private ViewPager mViewPager;

    private CommonFragmentStatePagerAdapter mCommonFragmentStatePagerAdapter;
    private PictureLiveManagerPersonalFragment mPictureLiveManagerPersonalFragment;
    private PictureLiveManagerChamberFragment mPictureLiveManagerChamberFragment;

    /**
     * Titles are index-aligned with the fragments added in initData.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * 0 means the chamber tab and 1 the personal tab; only onPageSelected changes it.
     */
    private int mCurTab = 0;
    /**
     * Latest search keyword; starts empty and is resent when a list has to reload.
     */
    private String mKey = "";

    private SearchView mSearchView;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.picturelive_activity_manager_list;
    }

    @Override
    public void initLayout() {
        mMagicIndicator = f(R.id.mi_indicator, MagicIndicator.class);
        mViewPager = f(R.id.vp, ViewPager.class);
        mSearchView = f(R.id.sv, SearchView.class);
        mSearchView.setHint(ResUtils.getString(R.string.common_search_picture_live_name));
        mSearchView.setOnSearchActionListener(onSearchActionListener);
        mSearchView.setOnTextChangeListener(mTextChangeListener);
        mSearchView.setOnSearchClearListener(mOnSearchClearListener);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_create)
                .listener(this);

        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void initData() {
        List<Object> fragmentList = new ArrayList<>();
        titleList.clear();

        // The reply to this request comes back through onBind under the "Official_Album" tag and
        // selects the initial tab.
        $(PictureLivePresenter.class).officialAlbums(true, "", "0");

        //私人厅
        mPictureLiveManagerChamberFragment = new PictureLiveManagerChamberFragment();
        fragmentList.add(mPictureLiveManagerChamberFragment);
        titleList.add(ResUtils.getString(R.string.common_picture_live_chamber));

        //个人
        mPictureLiveManagerPersonalFragment = new PictureLiveManagerPersonalFragment();
        fragmentList.add(mPictureLiveManagerPersonalFragment);
        titleList.add(ResUtils.getString(R.string.common_picture_live_personal));

        mCommonFragmentStatePagerAdapter = new CommonFragmentStatePagerAdapter(this);
        mCommonFragmentStatePagerAdapter.setItems(true, fragmentList);
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mCommonFragmentStatePagerAdapter);

        ViewPagerHelper.bind(mMagicIndicator, mViewPager);

        //创建CommonNavigator
        AppCommonNavigator navigator = new AppCommonNavigator(this,
                mViewPager,
                titleList,
                new MagicIndicatorInfo(
                        ResUtils.getColor(R.color.text_2),
                        ResUtils.getColor(R.color.theme_main),
                        ResUtils.getColor(R.color.theme_main),
                        2,
                        1));
        navigator.setAdjustMode(true);

        mMagicIndicator.setNavigator(navigator);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        super.onEvent(event);
        // Deleting, auditing or finishing creation reloads only the current tab's list, re-running
        // it with the current keyword through the same branch as setSearch.
        if (event.isIt(PictureLiveEvent.Refresh_Delete)
                || event.isIt(PictureLiveEvent.Refresh_Audit)
                || event.isIt(PictureLiveEvent.Create_Page_End)){

            if (mCurTab == 0){
                if (mPictureLiveManagerChamberFragment != null){
                    mPictureLiveManagerChamberFragment.setSearchAction(mKey);
                }
            }else{
                if (mPictureLiveManagerPersonalFragment != null){
                    mPictureLiveManagerPersonalFragment.setSearchAction(mKey);
                }
            }

        }
    }

    private final ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The tab index changes before the box is cleared, and only the newly selected tab is
            // affected by later searches.
            mCurTab = position;
            mSearchView.setContent("");
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.tv_create){

            // The callback sends the chamber-list request for the current user id whatever
            // isSuccess value it receives.
            LoginUtils.goLoginPage(this, isSuccess -> $(PictureLivePresenter.class).getChamberList(true, UserInfoManager.getId(), ""));
        }


    }

    @Override
    public boolean onBind(String url, Object request, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object extra, boolean success) {

        // The url values are request tags that match the presenter calls made in this class.
        if (url.equals("Official_Album")){

            // Example: an official-album reply with 3 records opens the chamber tab (0), and one
            // with 0 records opens the personal tab (1). Any other data type leaves the tab
            // unchanged.
            if (data instanceof PageDataListInfo){
                if (((PageDataListInfo)data).getRecords().size() > 0){
                    mViewPager.setCurrentItem(0);
                }else{
                    mViewPager.setCurrentItem(1);
                }
            }

        }else if (url.equals("Get_Chamber_List")){

            // If the user already has chambers, the select screen opens; with none, the create
            // screen opens directly. Data that is not a PageDataListInfo also leads to the select
            // screen, and the success flag is not consulted.
            if (data instanceof PageDataListInfo){

                if (((PageDataListInfo)data).getRecords().size() > 0){
                    PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(this);
                }else{
                    PictureLiveRouteUtil.goPictureLiveCreateActivity(this, true, "", null);
                }
            }else{
                PictureLiveRouteUtil.goPictureLiveCreateSelectActivity(this);
            }

        }

        // Both tags fall through to the base class, so its own binding still runs after this
        // routing.
        return super.onBind(url, request, netWorkBindInfo, data, extra, success);
    }

    //搜索结果回调
    private final OnSearchActionListener onSearchActionListener = new OnSearchActionListener() {
        @Override
        public void onSearch(String key) {
            // Submitting a search stores the keyword and reloads only the current tab.
            mKey = key;
            setSearch();
        }
    };

    //搜索框输入文件改变
    private final TextChangeListener mTextChangeListener = new TextChangeListener() {
        @Override
        public void onTextChange(String text) {
            // Every text change also searches, so the list follows the box as the user types.
            mKey = text;
            setSearch();
        }
    };

    //搜索框清空
    private final OnSearchClearListener mOnSearchClearListener = new OnSearchClearListener() {
        @Override
        public void onClear() {
            // Clearing resets the keyword in both fragments, not just the current one.
            mKey = "";

            if (mPictureLiveManagerChamberFragment != null){
                mPictureLiveManagerChamberFragment.setSearchAction("");
            }

            if (mPictureLiveManagerPersonalFragment != null){
                mPictureLiveManagerPersonalFragment.setSearchAction(mKey);
            }

        }
    };

    /**
     * The fragment that receives the keyword is chosen by mCurTab. The null checks cover calls
     * made before initData has created the fragments.
     */
    public void setSearch(){
        if (mCurTab == 0){
            if (mPictureLiveManagerChamberFragment != null){
                mPictureLiveManagerChamberFragment.setSearchAction(mKey);
            }
        }else{
            if (mPictureLiveManagerPersonalFragment != null){
                mPictureLiveManagerPersonalFragment.setSearchAction(mKey);
            }
        }
    }

}
