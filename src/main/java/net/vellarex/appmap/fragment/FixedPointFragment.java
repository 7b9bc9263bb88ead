/*
 * Lets the user pick a place on a Tencent map and returns the selected Poi to an
 * OnConfirmAddressListener. The map is centered on the device location, and the list fills with
 * nearby POIs from reverse geocoding the map center after a touch, or with keyword results in the
 * located city. Both search callbacks and the selection helpers share locationList, which
 * LocationAdapter displays. The flag isNeedSearchPoi gates reverse geocoding: a finger-down on the
 * map sets it, and tapping a list row clears it. initLocationStyle reads mvMap, which initLayout
 * assigns, and location is started on resume and stopped on pause.
 */
package net.vellarex.appmap.fragment;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.functionwidget.nav.listener.OnNavBarItemSearchViewListener;
import net.kd.functionwidget.nav.widget.NavBarItemSearchView;
import net.belretia.commonmap.listener.OnConfirmAddressListener;
import net.vellarex.appmap.R;
import net.vellarex.appmap.adapter.LocationAdapter;
import net.vellarex.appmap.bean.CustomPoiItemInfo;
import net.vellarex.appmap.loacation.LocationService;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * - @Description 定位搜索Fragment
 **/
@Deprecated
public class FixedPointFragment extends BaseFragment<CommonHolder> implements
        View.OnClickListener,
        OnNavBarItemSearchViewListener {
    private static final String TAG = "FixedPointFragment";
    private CustomPoiItemInfo mCustomPoiItemInfo;
    /**
     * 获取定位、地址
     * 定位---定位蓝点、OnLocationStateListener、mAMap
     */
    private TencentMap mAMap;
    private Circle mAccuracyCircle;
    private Location mLocation;
    private LatLng mLatLonPoint;
    //地图移动的位置，经纬度
    private CameraPosition mCameraPosition;

    private MapView mvMap;
    private NavBarItemSearchView mNbisvInput;
    /**
     * Backing list for the adapter. Both search callbacks clear it and refill it with unselected
     * items, and the selection helpers read and update it in place.
     */
    private ArrayList<CustomPoiItemInfo> locationList = new ArrayList<>();

    private MarkerOptions mMarkerOptions;
    //定位Marker
    private Marker mLocationMarker;
    /**
     * City name from the last successful location fix, used as the keyword search region; it stays
     * an empty string until a fix arrives.
     */
    private String mCity = "";
    /**
     * Last text passed to queryAddress. While it is non-empty, finished camera moves do not
     * trigger reverse geocoding. A later empty input sets it back to empty and allows reverse
     * geocoding again.
     */
    private String mKeyWord = "";
    /**
     * 是否需要在地图滑动之后，根据更新的地图中心点逆地址解析
     */
    private boolean isNeedSearchPoi;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_fragment_fixed_point_layout;
    }

    @Override
    public void initLayout() {
        // Both views are cached in fields because initLocationStyle and initEvent use them
        // directly rather than through the holder.
        mvMap = (MapView) $(R.id.tx_map).getView();
        mNbisvInput = (NavBarItemSearchView) $(R.id.nbisv_input).getView();
        // The list is vertical. Later setItems and notifyDataSetChanged calls reach the adapter
        // through $(LocationAdapter.class).
        $(R.id.rv_location).linearManager(true)
                .adapter($(LocationAdapter.class));

    }

    @Override
    public void initEvent() {
        LocationAdapter obtain = $(LocationAdapter.class);
        obtain.setOnItemListeners();
        // Text edits and commits in the search box arrive in onTextChangedOrCommit.
        mNbisvInput.setOnNavBarItemSearchViewListener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
        $(R.id.nbisv_input).listener(this);
    }

    @Override
    public void initData() {
        // The search client must exist before any camera or text callback fires, because
        // reGeocoder and queryAddress use it without a null check.
        mTencentSearch = new TencentSearch(getActivity(), "YOUR_TENCENT_MAP_KEY", "YOUR_TENCENT_MAP_SECRET_KEY");
        initLocationStyle();
    }

    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //定位蓝点样式
        myLocationStyle.myLocationType(2);
        myLocationStyle.fillColor(ResUtils.getColor(R.color.black_00000000));
        myLocationStyle.strokeColor(ResUtils.getColor(R.color.black_00000000));
        mAMap = mvMap.getMap();
        mAMap.setMyLocationStyle(myLocationStyle);
        // Zoom 16 is set before any location fix arrives, so the later newLatLng move recenters
        // the map at that zoom.
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // The cast truncates a fractional maximum zoom to an integer before it is set back as the
        // cap.
        mAMap.setMaxZoomLevel((int) mAMap.getMaxZoomLevel());
        mAMap.setMyLocationEnabled(true);

        mMarkerOptions = new MarkerOptions();
        //地图滑动监听
        mAMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                // Stores the settled center so that onTextChangedOrCommit knows the camera has
                // finished moving at least once.
                mCameraPosition = cameraPosition;
                LogUtils.i(TAG, "locationState: " + cameraPosition.target.latitude + "--->" + cameraPosition.target.longitude);
                // Example: the user drags the map, onDown sets the flag, the drag ends here with
                // an empty keyword, and nearby POIs for the new center replace the list. Camera
                // moves from location fixes before any touch leave the flag false and do not
                // geocode.
                if (TextUtils.isNull(mKeyWord) && isNeedSearchPoi) {
                    reGeocoder(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            }
        });
        //点击监听
        mAMap.setOnMapClickListener(latLng -> {
            LogUtils.i(TAG, "locationState: " + latLng.latitude + "--->" + latLng.longitude);
        });
        //滑动监听
        mAMap.addTencentMapGestureListener(new TencentMapGestureListener() {
            @Override
            public boolean onScroll(float distanceX, float distanceY) {
                return false;
            }

            @Override
            public boolean onDown(float x, float y) {
                LogUtils.d(TAG, "--->手指按下地图");
                // Any touch, even a tap without dragging, arms reverse geocoding for the next
                // camera change that finishes.
                isNeedSearchPoi = true;
                return false;
            }

            @Override
            public boolean onUp(float x, float y) {
                LogUtils.d(TAG, "--->手指抬起地图");
                return false;
            }

            @Override
            public void onMapStable() {

            }

            @Override
            public boolean onSingleTap(float x, float y) {
                return false;
            }

            @Override
            public boolean onDoubleTap(float x, float y) {
                return false;
            }

            @Override
            public boolean onFling(float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onLongPress(float x, float y) {
                return false;
            }
        });
        //定位坐标监听
        LocationService
                .initService()
                .init()
                .setmOnLocationStateListener((errCode, msg, location) -> {
                    // Only errCode 0 is treated as a fix; other codes leave the camera and mCity
                    // unchanged.
                    if (errCode == 0) {
                        LogUtils.i(TAG, "locationState: " + location.getLatitude() + "--->" + location.getLongitude());
                        LatLng cur = new LatLng(location.getLatitude(), location.getLongitude());
                        // mCity feeds the region of every later keyword search.
                        mCity = location.getCity();
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(cur);
                        mAMap.moveCamera(cameraUpdate);
                    }
                });

    }

    @Override
    public void onResume() {
        // Every lifecycle callback is forwarded to the MapView. A single location fix is requested
        // on each resume, so the map recenters on the device when the screen returns.
        mvMap.onResume();
        super.onResume();
        startLocation();
    }

    @Override
    public void onPause() {
        mvMap.onPause();
        super.onPause();
        // Location is stopped on each pause, matching the request made in onResume.
        stopLocation();
    }

    @Override
    public void onDestroy() {
        mvMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        mvMap.onStart();
        super.onStart();
    }

    @Override
    public void onStop() {
        mvMap.onStop();
        super.onStop();
    }


    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        CustomPoiItemInfo item = (CustomPoiItemInfo) data;
        // Marks the tapped row selected and all other rows unselected, and redraws the list before
        // the camera moves.
        setSelectAddress(position);
        // Cleared before moveCamera, so the resulting onCameraChangeFinished does not
        // reverse-geocode and replace the list that holds the new selection.
        isNeedSearchPoi = false;
        //item点击后，移动地图位置
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(item.getPoiItem().latLng.latitude, item.getPoiItem().latLng.longitude));
        mAMap.moveCamera(cameraUpdate);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            // Cancel reports nothing when no listener has been set.
            if (onConfirmAddressListener != null) {
                onConfirmAddressListener.onCancle();
            }
        } else if (v.getId() == R.id.tv_confirm) {
            //确定选择地址，返回选中的地址
            Poi selectedPoi = getSelectedPio();
            if (selectedPoi == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_search_location_confirm_tip));
                return;
            }
            if (onConfirmAddressListener != null) {
                onConfirmAddressListener.onConfirm(getSelectedPio());
            }
        } else if (v.getId() == R.id.nbisv_input) {
        }
    }

    /**
     * Returns the Poi of the first selected item, or null if none is selected. setSelectAddress
     * keeps at most one item selected, and each refill resets all items to unselected.
     */
    private Poi getSelectedPio() {
        for (int i = 0; i < locationList.size(); i++) {
            if (locationList.get(i).getSelectedState()) {
                return locationList.get(i).getPoiItem();
            }
        }
        return null;
    }

    /**
     * Sets state 1 at the given position and 0 everywhere else, then redraws all rows. A position
     * outside the list leaves every item unselected.
     */
    private void setSelectAddress(int selectrdPosition) {
        for (int i = 0; i < locationList.size(); i++) {
            if (i == selectrdPosition) {
                locationList.get(i).setSelectedState(1);
            } else {
                locationList.get(i).setSelectedState(0);
            }
        }
        LocationAdapter obtain = $(LocationAdapter.class);
        obtain.notifyDataSetChanged();
    }

    private OnConfirmAddressListener onConfirmAddressListener;

    private PublishSubject<String> mPublishSubject;

    private void startLocation() {
        LocationService.initService().startSingleLocation();
    }

    private void stopLocation() {
        LocationService.initService().stopLocation();
    }

    /**
     * 根据定位到的经纬度，在地图指定位置显示图标
     */
    private void drawMarker(double la, double lo) {
        // The marker is created once from mMarkerOptions and then only repositioned, so repeated
        // calls move a single marker instead of adding more.
        LatLng latLng = new LatLng(la, lo);
        if (mLocationMarker == null) {
            mLocationMarker = mAMap.addMarker(mMarkerOptions.position(latLng));
        }
        mLocationMarker.setPosition(latLng);
    }

    private void removeMarker() {
        if (null != mLocationMarker) {
            mLocationMarker.remove();
        }
    }

    private TencentSearch mTencentSearch;

    protected void reGeocoder(double la, double lo) {
        LatLng latLng = new LatLng(la, lo);
        // Requests POIs along with the address, within a radius of 1000 around the point, using
        // policy 5.
        Geo2AddressParam param = new Geo2AddressParam(latLng).getPoi(true).
                setPoiOptions(new Geo2AddressParam.PoiOptions()
                        .setRadius(1000)
                        .setPolicy(5)
                );
        mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                // A null result leaves the current list and its selection untouched.
                if (null == baseObject) {
                    return;
                }
                Geo2AddressResultObject object = (Geo2AddressResultObject) baseObject;
                // The list is rebuilt in place, so any earlier selection is lost and every new
                // item starts unselected.
                locationList.clear();
                for (Poi poiInfo : object.result.pois
                ) {
                    locationList.add(new CustomPoiItemInfo(0, poiInfo));
                }
                // The same list instance is handed to the adapter on each refresh.
                $(LocationAdapter.class).setItems(locationList);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {

                // Failures are only logged; the list keeps its previous contents.
                LogUtils.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    /**
     * 根据输入框的内容，查询并显示地址列表
     */
    private void queryAddress(String place) {
        // Recorded before the request is sent. An empty input therefore clears the keyword and
        // re-enables reverse geocoding on camera moves, even though the search still runs.
        mKeyWord = place;
        // Results are confined to mCity with autoExtend off; before the first fix the region name
        // is an empty string.
        SearchParam.Region region = new SearchParam.Region(mCity).autoExtend(false);
        // Only the first page, of up to 20 results, is requested.
        SearchParam param = new SearchParam(place, region).pageIndex(0).pageSize(20);
        mTencentSearch.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject baseObject) {
                if (null == baseObject) {
                    return;
                }
                SearchResultObject object = (SearchResultObject) baseObject;

                // A response without data keeps the old list.
                if (object.data == null) {
                    return;
                }
                locationList.clear();
                for (SearchResultObject.SearchResultData itemPoiInfo : object.data
                ) {
                    LogUtils.d("SearchDemo", "title:" + itemPoiInfo.title + ";" + itemPoiInfo.address);
                    // Each search hit is copied field by field into a new Poi, so both search
                    // paths feed the adapter the same type. The distance is narrowed to float.
                    Poi poi = new Poi();
                    poi._distance = (float)itemPoiInfo.distance;
                    poi.ad_info = itemPoiInfo.ad_info;
                    poi.address = itemPoiInfo.address;
                    poi.category = itemPoiInfo.category;
                    poi.id = itemPoiInfo.id;
                    poi.latLng = itemPoiInfo.latLng;
                    poi.title = itemPoiInfo.title;
                    locationList.add(new CustomPoiItemInfo(0, poi));

                }
                $(LocationAdapter.class).setItems(locationList);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                LogUtils.e("test", "error code:" + statusCode + ", msg:" + responseString);
            }
        });
    }

    @Override
    public void onTextChangedOrCommit(String inputContent, View inpunView, boolean isCommit) {
        // Searching waits until the camera has finished moving at least once. Edits and commits
        // made before then are dropped without a query.
        if (mCameraPosition != null && mCameraPosition.target != null) {
            queryAddress(inputContent);
        }
    }


    public void setOnConfirmAddressListener(OnConfirmAddressListener onConfirmAddressListener) {
        this.onConfirmAddressListener = onConfirmAddressListener;
    }
}
