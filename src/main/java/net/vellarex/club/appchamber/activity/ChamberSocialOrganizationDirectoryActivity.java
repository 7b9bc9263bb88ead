/*
 * Shows a paged list of social organizations that can be sorted (all, new, popular) and filtered
 * by settled status and city. Filter changes funnel through resetFilter and reset, which restart
 * at page 1 and call the directory presenter. Results come back through onBind, which also fills
 * the city picker and toggles the invite entry. The list, the status popup and the city picker
 * share the filter fields mTypeOfData, mSettledStatus and mCityList. A single location fix is
 * matched against the loaded city map to preselect the user's city.
 */
package net.vellarex.club.appchamber.activity;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.appcommon.proxy.StatusBarProxy;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantevent.event.CommonTipEvent;
import net.kd.functionwidget.common.widget.refresh.AppRefreshLayout;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.belretia.commonmap.provider.IMapProvider;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.ChamberSocialOrganizationDirectoryView;
import net.vellarex.club.commonmy.provider.IMyProvider;
import net.vellarex.club.commonsupplydemand.bean.GridSelectInfo;
import net.vellarex.club.commonwidget.SearchEntryView;
import net.vellarex.club.commonwidget.citypicker.CityPickerDialog;
import net.vellarex.club.commonwidget.citypicker.adapter.OnPickListener;
import net.vellarex.club.commonwidget.citypicker.bean.City;
import net.vellarex.club.commonwidget.citypicker.bean.LocatedCity;
import net.vellarex.club.commonysh.dialog.GridSelectPopupWindow;
import net.vellarex.club.commonysh.listener.OnGridSelectPopupWindowListener;
import net.vellarex.club.commonysh.presenter.CityPresenter;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.ChamberInvitingActivitiesInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * describe: 商协会目录
 */
public class ChamberSocialOrganizationDirectoryActivity extends BaseActivity<CommonHolder>{

    /**
     * Refresh is disabled in initLayout, so this layout only pages through load-more; it is
     * assigned in initLayout and dereferenced by reset, onBind and the load-more listener.
     */
    private AppRefreshLayout    mAppRefreshLayout;

    /**
     * One-based page requested next; reset puts it back to 1, and onBind clears the adapter only
     * when it is 1.
     */
    private Integer             mCurrentPage        =1;
    private final Integer       mPageSize          =10;
    /**
     * Taken from each list response; onLoadMore stops paging once mCurrentPage equals it, or when
     * it is 0.
     */
    private Integer             mTotalPages         =1;
    /**
     * Sort type sent to the presenter: 1 all, 2 new, 3 popular, set only by getDataByTypeList.
     */
    private Integer             mTypeOfData       =1;

    /**
     * Status filter popup; it must exist before getDataByTypeList runs, because resetFilter calls
     * setDatas and dismiss on it.
     */
    private GridSelectPopupWindow   mStatusPop;

    /**
     * Settled-status filter sent with each request; null means no status filter, otherwise the
     * integer parsed from the selected popup item id.
     */
    private Integer             mSettledStatus;
    private Integer             mProvince;
    /**
     * Maps a city name to its code; it stays null until the area list arrives in onBind, and the
     * location and city-picker paths check for that.
     */
    private HashMap<String,String>  mCityHashMap;
    /**
     * Holds at most one city code, replaced in onPick and emptied by resetFilter.
     */
    private List<String>              mCityList           =new ArrayList<>();    //城市

    /**
     * Anchor view the status popup is shown against.
     */
    private View mViewPup;

    /**
     * City name from the last location fix; the city-picker click resolves its code again in case
     * the map arrived after the fix.
     */
    private String mLocationCity        ="";
    private String mCityCode            ="";

    /**
     * Image that share() downloads as a Bitmap before handing it to the share utility.
     */
    private static final String Share_Picture_Url="https://static-cdn.example/static_resource/share/share-img.png";
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup contentViewGroup) {
        return R.layout.chamber_activity_social_organization_directory;
    }

    /**
     * Binds the views, shows holder state 1 and registers ChamberSocialOrganizationDirectoryView
     * as the item layout of the list adapter.
     */
    @Override
    public void initLayout() {
        $(StatusBarProxy.class).setMarginTop(f(R.id.view_status), ResUtils.getColor(R.color.white_FFFFFF));
        $(CommonHolderView.class).show(1);
        f(R.id.sev, SearchEntryView.class).setText(R.string.common_hint_social_organization_directory);
        mViewPup = f(R.id.v_pup);
        mAppRefreshLayout = f(R.id.arl_root, AppRefreshLayout.class);
        mAppRefreshLayout.setEnableRefresh(false);
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberSocialOrganizationDirectoryView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.iv_toolbar_back).listener(this);
        $(R.id.iv_toolbar_map).listener(this);
        $(R.id.iv_toolbar_share).listener(this);
        $(R.id.sev).listener(this);
        $(R.id.tv_join).listener(this);
        // These clicks all land in onClick, which routes on the view id.
        setOnClickListener(R.id.ll_all,R.id.ll_popularity,R.id.ll_new_enter,R.id.ll_status,R.id.ll_all_city,R.id.cb_invite);
        mAppRefreshLayout.setOnLoadMoreListener(mOnLoadMoreListener);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // The popup is created and filled with the type-1 status list before getDataByTypeList(1),
        // since that call resets the popup.
        mStatusPop = new GridSelectPopupWindow(this);
        mStatusPop.setDatas(getStatusDatas(1));
        mStatusPop.setOnGridSelectPopupWindowListener(mOnGridSelectPopupWindowListener);
        $(ChamberPresenter.class).invitingActivitiesInfo();
        // Selects "all", clears filters and requests page 1; the area list and the invite info are
        // requested separately and arrive in onBind in any order.
        getDataByTypeList(1);
        $(CityPresenter.class).getSocialOrgAreaList();
        startLocation();
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Takes one location fix; it runs again after a permission result and after location
        // permission is granted, so a denied first attempt can be retried.
        $(IMapProvider.class, "/net_vellarex_map/provider/MapProvider")
                .startSingleLocation((errorInfo, locType, tencentLocation) -> {
                    mLocationCity = tencentLocation.getCity();
                    // If the area list has not loaded yet, only the city name is kept; the
                    // ll_all_city click looks the code up later.
                    if (mCityHashMap == null || TextUtils.isNull(mLocationCity)) {
                        return;
                    }
                    mCityCode = mCityHashMap.get(mLocationCity);
                    // Gives the picker the located city with the code from mCityHashMap, which is
                    // null when the name is not in the map.
                    $(CityPickerDialog.class).locationChanged(new LocatedCity(mLocationCity, mCityCode),132);
                });

    }

    /**
     * 得到报名状态数据.
     *
     * @param type the type
     */
    private List<GridSelectInfo> getStatusDatas(int type){
        // Type 2 (new) offers only "certified pass" and forces the filter to 1; any other type
        // offers all, certified pass (id "1") and waiting (id "0"), with "all" selected.
        List<GridSelectInfo> datas= new ArrayList<>();
        if(2==type){
            // Example: getDataByTypeList(2) reaches here through resetFilter(2), so mSettledStatus
            // ends as 1 even though resetFilter cleared it just before.
            mSettledStatus=1;
            $(R.id.tv_status).text(ResUtils.getString(R.string.chamber_status_certified_pass));
            GridSelectInfo info= new GridSelectInfo(ResUtils.getString(R.string.chamber_status_certified_pass),"1",true);
            datas.add(info);
        }else{
            GridSelectInfo info1= new GridSelectInfo(ResUtils.getString(R.string.common_all),"",true);
            datas.add(info1);
            GridSelectInfo info2= new GridSelectInfo(ResUtils.getString(R.string.chamber_status_certified_pass),"1",false);
            datas.add(info2);
            GridSelectInfo info3= new GridSelectInfo(ResUtils.getString(R.string.chamber_status_wait_enter_status_pass),"0",false);
            datas.add(info3);
        }
        return datas;
    }

    /**
     * Stops the location request started in startLocation so no fix arrives after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        $(IMapProvider.class, "/net_vellarex_map/provider/MapProvider").stopLocation();
    }

    /**
     * Retries location whatever the grant result is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        startLocation();
    }

    @Override
    public void onDialog(IEvent event, View clickView, Dialog dialog) {
        if(event.isIt(CommonTipEvent.Right_Button)){

        }
    }


    /**
     * 还原筛选条件.
     *
     * @param type the type
     */
    private void resetFilter(Integer type) {
        //状态
        mSettledStatus=null;
        //省份
        mProvince=null;
        //城市
        mCityList.clear();
        // Labels are reset before the popup data are rebuilt, because getStatusDatas(2) then
        // overwrites tv_status with "certified pass"; reversing the order would show "all" while
        // the filter is 1.
        $(R.id.tv_all_city).text(ResUtils.getString(R.string.chamber_all_city));
        $(R.id.tv_status).text(ResUtils.getString(R.string.common_all));
        //状态pop
        mStatusPop.setDatas(getStatusDatas(type));
        mStatusPop.dismiss();
        resetEnter(false);
    }

    /**
     * 还原UI..
     */
    private void reset() {
        // Restarts paging at page 1 and clears the no-more-data state so load-more works again
        // after a filter change.
        mCurrentPage=1;
        getSocialOrganizationDirectoryList();
        mAppRefreshLayout.resetNoMoreData();
    }
    /**
     * 通过类型筛选数据. 1:全部，2:新入驻，3: 高人气
     */
    private void getDataByTypeList(int currentIndex) {
        // Highlights exactly one sort tab, then clears the filters for that type and reloads; an
        // id outside 1 to 3 keeps the previous mTypeOfData and still resets.
        switch (currentIndex) {
            case 1:
                mTypeOfData=1;
                resetAll(true);
                resetHot(false);
                resetNew(false);
                break;
            case 2:
                mTypeOfData=2;
                resetAll(false);
                resetHot(false);
                resetNew(true);
                break;
            case 3:
                mTypeOfData=3;
                resetAll(false);
                resetHot(true);
                resetNew(false);
                break;
            default:
                break;
        }
        resetFilter(mTypeOfData);
        reset();
    }

    /**
     * 设置全部
     */
    private void resetAll(boolean isSelect) {
        if (isSelect) {
            $(R.id.iv_all).image(R.drawable.chamber_ic_sort_selected);
            $(R.id.tv_all).textColor(ResUtils.getColor(R.color.theme_main));
        } else {
            $(R.id.iv_all).image(R.drawable.chamber_ic_sort_unselect);
            $(R.id.tv_all).textColor(ResUtils.getColor(R.color.text_1));
        }
    }

    /**
     * 设置高人气
     */
    private void resetHot(boolean isSelect) {
        if (isSelect) {
            $(R.id.iv_popularity).image(R.drawable.chamber_ic_hot_selected);
            $(R.id.tv_popularity).textColor(ResUtils.getColor(R.color.theme_main));
        } else {
            $(R.id.iv_popularity).image(R.drawable.chamber_ic_hot_unselect);
            $(R.id.tv_popularity).textColor(ResUtils.getColor(R.color.text_1));
        }
    }

    /**
     * 设置新入驻
     */
    private void resetNew(boolean isSelect) {
        if (isSelect) {
            $(R.id.iv_new_enter).image(R.drawable.chamber_ic_lightning_selected);
            $(R.id.tv_new_enter).textColor(ResUtils.getColor(R.color.theme_main));
        } else {
            $(R.id.iv_new_enter).image(R.drawable.chamber_ic_lightning_unselect);
            $(R.id.tv_new_enter).textColor(ResUtils.getColor(R.color.text_1));
        }
    }

    /**
     * 设置入驻状态
     */
    private void resetEnter(boolean isSelect) {
        // Up arrow and theme color while the status popup is open; the popup's close and select
        // callbacks switch it back.
        if (isSelect) {
            $(R.id.iv_status).image(R.drawable.common_ic_up_solid_arrow_mian);
            $(R.id.tv_status).textColor(ResUtils.getColor(R.color.theme_main));
        } else {
            $(R.id.iv_status).image(R.drawable.common_down_solid_grey_arrow);
            $(R.id.tv_status).textColor(ResUtils.getColor(R.color.text_1));
        }
    }

    /**
     * 获取社会组织目录列表
     */
    private void getSocialOrganizationDirectoryList(){
        // Shows loading before the request; onBind closes it when the list response arrives.
        $(LoadingProxy.class).show(true);
        $(ChamberSocialOrganizationDirectoryPresenter.class)
                .getSocialOrganizationDirectoryList(null,mTypeOfData,mSettledStatus,mProvince,mCityList,mCurrentPage,mPageSize);
    }

    /**
     * Toolbar ids are handled by the first chain and content ids by the second.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_toolbar_back==id) {
            finish();
        } else if (R.id.iv_toolbar_map==id) {
            goChamberOrganizationMap();
        } else if (R.id.iv_toolbar_share==id) {
            share();
        }
        if (R.id.sev==id) {
            ChamberRouteUtils.goChamberSocialOrganizationDirectorySearchActivity(this);
        } else if ( R.id.tv_join==id) {
            ChamberLogUtils.sendT217ClickLog();
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryJoinActivityV3(this, false);
        } else if ( R.id.ll_all==id) {
            getDataByTypeList(1);
        } else if ( R.id.ll_popularity==id) {
            getDataByTypeList(3);
        } else if ( R.id.ll_new_enter==id) {
            getDataByTypeList(2);
        } else if ( R.id.ll_status==id) {
            resetEnter(true);
            mStatusPop.show(mViewPup);
        } else if ( R.id.ll_all_city==id) {
            // Refreshes the located city's code each time the picker opens, covering a location
            // fix that arrived before the city map.
            if(!TextUtils.isNull(mLocationCity)&&mCityHashMap!=null&&mCityHashMap.size()>0){
                mCityCode = mCityHashMap.get(mLocationCity);
                $(CityPickerDialog.class).locationChanged(new LocatedCity(mLocationCity, mCityCode),132);
            }
            // The picker opens only once the area list has filled the map, and a location
            // permission check runs alongside it.
            if(mCityHashMap!=null&&mCityHashMap.size()>0){
                $(CityPickerDialog.class).show();
                $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
            }

        } else if ( R.id.cb_invite==id) {
            ChamberLogUtils.sendT218ClickLog();
            ChamberRouteUtils.goChamberInviteIntroduceActivity(this);
        }
    }


    /**
     * A settled status of 0 opens the directory home page directly; any other or null status goes
     * through the login gate first and then opens the chamber home.
     */
    @Override
    public void onClickItemView(int position, Object item, int viewType, View view, Object adapter, View listView) {
        if(item instanceof ChamberSocialOrganizationDirectoryInfo.ListDTO){
            ChamberSocialOrganizationDirectoryInfo.ListDTO info=(ChamberSocialOrganizationDirectoryInfo.ListDTO)item;
            if((info.getSettledStatus()!=null&&info.getSettledStatus()==0)){
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(this,info);
            }else{
               LoginUtils.goLoginPage(this, aVoid -> {
                   ChamberRouteUtils.goChamberHome(this,info.getChamberId(),info.getCkey(),info.getChamberName(),info.getSystemLogo());
               });
            }
        }
    }

    /**
     * Routes each response by its url and always passes it on to the superclass.
     */
    @Override
    public boolean onBind(String url, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object next, boolean success) {
        if(ChamberApis.Get_Social_Organization_Directory_List.equals(url)){
            $(LoadingProxy.class).close();
            if(data instanceof ChamberSocialOrganizationDirectoryInfo){
                $(CommonHolderView.class).show(3);
                ChamberSocialOrganizationDirectoryInfo info=(ChamberSocialOrganizationDirectoryInfo)data;
                // Example: with 3 total pages, load-more asks for pages 2 and 3, then stops at the
                // no-more-data state.
                mTotalPages=info.getTotalPages();
                List<ChamberSocialOrganizationDirectoryInfo.ListDTO> datas=info.getList();
                // Page 1 replaces the list; later pages append and end the load-more animation.
                if(mCurrentPage==1){
                    $(CommonAdapter.class).clear();
                }else{
                    mAppRefreshLayout.finishLoadMore();
                }
                $(CommonAdapter.class).addItems(datas);
                // An empty page marks the end of the data even if mTotalPages says otherwise.
                if(datas.isEmpty()){
                    mAppRefreshLayout.finishLoadMoreWithNoMoreData();
                }
                // If nothing is in the adapter after the update, holder state 2 is shown instead
                // of state 3.
                if($(CommonAdapter.class).getItemCount()==0){
                    $(CommonHolderView.class).show(2);
                }
            }

        }else if("Get_Social_Organization_Area_List".equals(url)){
            // Rebuilds the name-to-code map and collects the first letter of each city's py value.
            List<City> datas=(List<City>)data;
            mCityHashMap =new HashMap<>();
            //添加城市中下拉框
            TreeSet<String> ts = new TreeSet<>();
            // The TreeSet drops repeated letters and keeps them sorted; for py values "beijing",
            // "baoding" and "shanghai" the tags become B and S.
            for (int i = 0; i < datas.size(); i++) {
                City city = datas.get(i);
                mCityHashMap.put(city.getName(),city.getCode());
                String pyt = city.getPy();
                if (!(android.text.TextUtils.isEmpty(pyt))) {
                    pyt = pyt.substring(0, 1);
                    ts.add(pyt);
                }
            }
            List<String> letters =new ArrayList<>();
            Iterator<String> it = ts.iterator();
            while (it.hasNext()) {
                String str = it.next();
                letters.add(str.toUpperCase());
            }
            // Gives the picker the cities and the letter tags, then sets its pick listener.
            $(CityPickerDialog.class)
                    .setCityDatas(datas)
                    .setTags(letters)
                    .setData()
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onPick(int position, City data) {
                            // A city with code "0" or a null pick is not used as a filter; it
                            // starts a location permission check instead, and a real city replaces
                            // mCityList and reloads from page 1.
                            if(data!=null&&!data.getCode().equals("0")){
                                $(R.id.tv_all_city).text(data.getName());
                                mCityList.clear();
                                mCityList.add(data.getCode());
                                reset();
                            }else{
                                $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
                            }
                        }

                        @Override
                        public void onLocate() {
                            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }else if("Inviting_Activities_Info".equals(url)){
            if(data instanceof ChamberInvitingActivitiesInfo){
                ChamberInvitingActivitiesInfo info=(ChamberInvitingActivitiesInfo)data;
                String status=info.getStatus();
                // Status "0" hides the invite entry and its two related views; any other status
                // shows them.
                if("0".equals(status)){
                    $(R.id.cb_invite).visible(false);
                    $(R.id.v_join_chamber).visible(false);
                    $(R.id.v_invite).visible(false);
                }else{
                    $(R.id.cb_invite).visible(true);
                    $(R.id.v_join_chamber).visible(true);
                    $(R.id.v_invite).visible(true);
                }
            }
        }
        return super.onBind(url, sender, bindInfo, data, next, success);
    }

    /**
     * Once location permission is granted a new location fix is requested; a denial leaves the
     * picker without a located city.
     */
    private final OnPermissionStateListener mOnPermissionStateListener =new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
            startLocation();
        }

        @Override
        public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

        }
    };

    private final OnLoadMoreListener mOnLoadMoreListener =new OnLoadMoreListener() {
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            // Pages only while the current page differs from mTotalPages and mTotalPages is not 0;
            // otherwise load-more ends with no more data.
            if (!mCurrentPage.equals(mTotalPages)
                    && mTotalPages != 0) {
                mCurrentPage++;
                getSocialOrganizationDirectoryList();
            } else {
                mAppRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    };

    private final OnGridSelectPopupWindowListener mOnGridSelectPopupWindowListener =new OnGridSelectPopupWindowListener() {

        @Override
        public void onSelect(GridSelectInfo info) {
            if (info == null) {
                return;
            }
            String id = info.id;
            // An empty id is the "all" item and clears the status filter; other ids are parsed as
            // integers, so a non-numeric id would throw.
            if ("".equals(id)) {
                mSettledStatus=null;
            } else {
                mSettledStatus=Integer.valueOf(id);
            }
            $(R.id.tv_status).text(info.name);
            resetEnter(false);
            reset();
        }

        @Override
        public void onClose() {
            resetEnter(false);
        }
    };

    /**
     * Right button 1 shares and right button 2 opens the map; each handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            share();
            return false;
        }

        @Override
        public boolean onRight2Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            goChamberOrganizationMap();
            return false;
        }

        @Override
        public boolean onRight3Click(View view, NavBarItemViewInfo navBarItemViewInfo) {
            return false;
        }
    };

    /**
     * 分享
     */
    private void share(){
        // Rapid repeat taps are ignored, so only one image download and one share run at a time.
        if(FastClickUtil.isFastClick()){
            return;
        }
        $(LoadingProxy.class).show(false);
        // Each of the three load callbacks closes the loading view, so it closes whether the image
        // loads, is cleared or fails.
        Glide.with(ChamberSocialOrganizationDirectoryActivity.this)
                .asBitmap()
                .load(Share_Picture_Url)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ShareUtils.shareChamberSocialOrganization(ResUtils.getString(R.string.common_share_chamber_social_organization2),resource,resource,null);
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        $(LoadingProxy.class).close();
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        $(LoadingProxy.class).close();
                    }
                });
        // The click log is sent as soon as the download starts, not when the share completes.
        $(IMyProvider.class, "/net_vellarex_my/provider/MyProvider").sendT203ClickLog(2,"organization");
    }

    /**
     * 打开协会地图
     */
    private void goChamberOrganizationMap(){
        // Logs the click and opens the organization map, then finishes this activity so it is not
        // left under the map.
        ChamberLogUtils.sendT209ClickLog();
        ChamberRouteUtils.goChamberOrganizationMap(ChamberSocialOrganizationDirectoryActivity.this);
        finish();
    }
}
