/*
 * Lets the user pick a place on a map and returns it to the caller as a result intent. Location
 * fixes centre the camera and reverse-geocode the spot, camera moves after a touch do the same,
 * and search text runs a keyword search. All three refill the shared locationList that
 * LocationAdapter shows. Tapping a row selects it and moves the camera there without a new lookup.
 * Confirm sends the selected point to the server geocoder and finishes with RESULT_OK, building
 * the address from the reply or, on failure or empty data, from the point itself.
 */
package net.vellarex.appmap.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.tencent.lbssearch.TencentSearch;
import com.tencent.lbssearch.httpresponse.BaseObject;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.maps.model.TencentMapGestureListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.constantdata.annotation.NoneSmartSwipe;
import net.kd.functionwidget.nav.listener.OnNavBarItemSearchViewListener;
import net.kd.functionwidget.nav.widget.NavBarItemSearchView;
import net.kd.libraryurlconnection.bean.IRequest;
import net.kd.libraryurlconnection.bean.IResponse;
import net.kd.libraryurlconnection.callback.CallBackObject;
import net.kd.libraryurlconnection.utils.RequestFactory;
import net.kd.libraryurlconnection.utils.URLConnectionUtil;
import net.belretia.commonmap.bean.GeoAddressInfo;
import net.belretia.commonmap.listener.OnLocationStateListener;
import net.vellarex.appmap.R;
import net.vellarex.appmap.adapter.LocationAdapter;
import net.vellarex.appmap.bean.CustomPoiItemInfo;
import net.vellarex.appmap.loacation.LocationService;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commonysh.data.AppGradles;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.intent.ChamberIntents;

import org.json.JSONException;
import org.json.JSONObject;

@NoneSmartSwipe
public class MapSelectActivity extends BaseActivity<CommonHolder> implements OnNavBarItemSearchViewListener {

    private static final String TAG = "MapSelectActivity";
    /**
     * Map view whose lifecycle callbacks are forwarded from this activity's own lifecycle methods.
     */
    private MapView mvMap;
    /**
     * Map controller taken from mvMap in initLocationStyle; while it is null, the location
     * callback skips all camera and lookup work.
     */
    private TencentMap mAMap;
    /**
     * Search client created in initData and used by both reGeocoder and queryAddress, so neither
     * can run before initData.
     */
    private TencentSearch mTencentSearch;

    /**
     * Last settled camera position; it stays null until the first camera move finishes, and search
     * input is ignored until then.
     */
    private CameraPosition mCameraPosition;
    /**
     * Last text given to queryAddress; camera moves refresh the list only while TextUtils.isNull
     * reports it empty.
     */
    private String mKeyWord = "";
    private NavBarItemSearchView mNbisvInput;
    /**
     * Backing list for LocationAdapter; each lookup clears and refills it, and row selection lives
     * in its items.
     */
    private ArrayList<CustomPoiItemInfo> locationList = new ArrayList<>();


    /**
     * City from the latest successful location fix, used to scope keyword searches.
     */
    private String mCity = "";

    /**
     * Set true when a finger touches the map and false when a row is picked, so the move to a
     * picked row keeps the list it came from.
     */
    private boolean isNeedSearchPoi;

    private MarkerOptions mMarkerOptions;


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.map_activity_location;
    }

    /**
     * Looks up the map and search views and attaches LocationAdapter to the result list.
     */
    @Override
    public void initLayout() {
        mvMap = (MapView) $(R.id.tx_map).getView();
        mNbisvInput = (NavBarItemSearchView) $(R.id.nbisv_input).getView();

        $(R.id.rv_location)
                .linearManager(true)
                .adapter($(LocationAdapter.class));
    }

    /**
     * Registers the row, search, cancel and confirm listeners, then hooks the location service so
     * each successful fix recentres the map.
     */
    @Override
    public void initEvent() {
        LocationAdapter adapter = $(LocationAdapter.class);
        adapter.setOnItemListeners();


        mNbisvInput.setOnNavBarItemSearchViewListener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);


        LocationService.initService().init().setmOnLocationStateListener(new OnLocationStateListener() {
            @Override
            public void locationState(int errorInfo, String errorCodes, TencentLocation tencentLocation) {
                // A value of 0 in errorInfo counts as success; any other value is dropped without
                // feedback to the user.
                if (errorInfo == 0) {
                    LogUtils.i(TAG, "locationState: " + tencentLocation.getLatitude() + "--->" + tencentLocation.getLongitude());
                    // If initLocationStyle returned before setting mAMap, the fix is discarded,
                    // including its city.
                    if (mAMap != null) {
                        LatLng latLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
                        mCity = tencentLocation.getCity();
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);

                        mAMap.moveCamera(cameraUpdate);
                        // Calls reGeocoder directly because the camera listener only does so after
                        // a touch has set isNeedSearchPoi.
                        reGeocoder(tencentLocation.getLatitude(), tencentLocation.getLongitude());
                    }
                }

            }
        });

    }

    /**
     * Handles a row tap: selects that row alone and centres the camera on its coordinates, keeping
     * the current list.
     */
    @Override
    public void onClickItemView(int position, Object itemInfo, int viewType, View itemView, Object adapter, View listView) {
        CustomPoiItemInfo poiItemInfo = (CustomPoiItemInfo) itemInfo;
        setSelectAddress(position);
        // Cleared before the camera moves so that onCameraChangeFinished skips reGeocoder and the
        // tapped list and its selection survive.
        isNeedSearchPoi = false;
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(new LatLng(poiItemInfo.getPoiItem().latLng.latitude, poiItemInfo.getPoiItem().latLng.longitude));

        mAMap.moveCamera(cameraUpdate);
    }

    /**
     * Cancel closes the screen without a result; confirm needs a selected row and hands it to
     * getGeoData, which finishes the screen.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            finish();
        } else if (v.getId() == R.id.tv_confirm) {
            // Nothing is selected before a row has been tapped; the user gets a hint and stays on
            // the screen.
            if (getSelectedPio() == null) {
                ToastUtils.showToast(ResUtils.getString(R.string.chamber_search_location_confirm_tip));
                return;
            }
            Poi selectedPio = getSelectedPio();
            // Coordinates go out as "latitude,longitude"; for example, 39.9 and 116.4 become
            // "39.9,116.4".
            getGeoData(selectedPio.latLng.latitude + "," + selectedPio.latLng.longitude, selectedPio);
        }
    }

    @Override
    public void initData() {
        // Builds the search client before map setup because camera callbacks registered there can
        // reach reGeocoder, which uses it.
        mTencentSearch = new TencentSearch(this, "YOUR_TENCENT_MAP_KEY", "YOUR_TENCENT_MAP_SECRET");
        initLocationStyle();

    }

    /**
     * Sets the my-location style and its colours, zoom 16 and the my-location layer, then
     * registers listeners that track the settled camera, log taps and flag touches.
     */
    private void initLocationStyle() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(2);
        myLocationStyle.fillColor(ResUtils.getColor(R.color.black_00000000));
        myLocationStyle.strokeColor(ResUtils.getColor(R.color.black_00000000));
        mAMap = mvMap.getMap();
        if (mvMap == null) {
            return;
        }
        if (mAMap == null) {
            return;
        }

        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Truncates the current maximum zoom to a whole level and applies it back; for example, a
        // maximum of 20.0 stays 20.
        mAMap.setMaxZoomLevel((int) mAMap.getMaxZoomLevel());
        mAMap.setMyLocationEnabled(true);

        //移动点
        mMarkerOptions = new MarkerOptions();


        mAMap.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            // Records every settled position, which also turns search input on, and reloads nearby
            // points only when no keyword is set and a touch came after the last row pick.
            @Override
            public void onCameraChangeFinished(CameraPosition cameraPosition) {
                mCameraPosition = cameraPosition;
                LogUtils.i(TAG, "locationState: " + cameraPosition.target.latitude + "--->" + cameraPosition.target.longitude);

                if (TextUtils.isNull(mKeyWord) && isNeedSearchPoi) {
                    reGeocoder(cameraPosition.target.latitude, cameraPosition.target.longitude);
                }
            }
        });
        mAMap.setOnMapClickListener(new TencentMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                LogUtils.i(TAG, "locationState: " + latLng.latitude + "--->" + latLng.longitude);
            }
        });
        // Every callback returns false, and only onDown changes state, marking the next settled
        // camera move as user-driven.
        mAMap.addTencentMapGestureListener(new TencentMapGestureListener() {
            @Override
            public boolean onDown(float x, float y) {
                LogUtils.d(TAG, "--->手指按下地图");
                isNeedSearchPoi = true;

                return false;
            }

            @Override
            public boolean onUp(float x, float y) {
                LogUtils.d(TAG, "--->手指抬起地图");
                return false;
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
            public boolean onScroll(float x, float y) {
                return false;
            }

            @Override
            public boolean onFling(float x, float y) {
                return false;
            }

            @Override
            public boolean onLongPress(float x, float y) {
                return false;
            }

            @Override
            public void onMapStable() {
            }
        });
    }


    /**
     * Reverse-geocodes a point with a 1000 POI radius and policy 5, then replaces locationList
     * with the nearby points returned.
     */
    protected void reGeocoder(double latitude, double longitude) {
        LatLng loc = new LatLng(latitude, longitude);
        Geo2AddressParam param = new Geo2AddressParam(loc)
                .getPoi(true) //是否返回poi列表
                .setPoiOptions(new Geo2AddressParam.PoiOptions()//设置poi选项
                        .setRadius(1000) //设置poi查询半径
                        .setPolicy(5));

        mTencentSearch.geo2address(param, new HttpResponseListener<BaseObject>() {

            @Override
            public void onSuccess(int statusCode, BaseObject result) {
                // A null result leaves the current list and its selection untouched.
                if (result == null) {
                    return;
                }
                Geo2AddressResultObject oj = (Geo2AddressResultObject) result;
                // The old items are discarded here, so any earlier selection is lost when the list
                // refreshes.
                locationList.clear();

                for (Poi poi : oj.result.pois) {
                    locationList.add(new CustomPoiItemInfo(0, poi));
                }
                $(LocationAdapter.class).setItems(locationList);


            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                // On failure it only logs, and the list keeps its previous contents.
                LogUtils.e("test", "error code:" + statusCode + ", msg:" + message);
            }
        });
    }

    /**
     * 查询地址
     *
     * @param address
     */
    private void queryAddress(String address) {
        // Null input returns early and leaves mKeyWord unchanged.
        if (address == null) return;
        LogUtils.d("SearchMap", address + "---->" + mCity);
        // Stored before searching; while it holds text, camera moves no longer reload the list, so
        // search results are not overwritten by reverse geocoding.
        mKeyWord = address;
        //检索参数为城市和关键词
        SearchParam.Region r;
        if (!TextUtils.isNull(mCity)) {
            //自动扩大范围
            if (mCity.contains(address) && address.length() <= 4) {
                r = new SearchParam.Region(mCity)
                        .autoExtend(false);
            } else {
                r = new SearchParam.Region(mCity)
                        .autoExtend(true);//自动扩大检索范围：城市内找不到，就扩大范围到全国搜索
            }


        } else {
            // With no city known, the region still gets mCity and auto-extension is always on.
            r = new SearchParam.Region(mCity)
                    .autoExtend(true);//自动扩大检索范围：城市内找不到，就扩大范围到全国搜索
        }

        // Only the first page of up to 20 results is requested; later pages are never fetched.
        SearchParam param = new SearchParam(address, r)
                .pageIndex(0) //页码
                .pageSize(20); //分页大小


        mTencentSearch.search(param, new HttpResponseListener<BaseObject>() {
            @Override
            public void onSuccess(int statusCode, BaseObject result) {
                if (result == null) {
                    return;
                }
                SearchResultObject oj = (SearchResultObject) result;
                // A missing data array leaves the previous list in place.
                if (oj.data == null) {
                    return;
                }
                locationList.clear();
                // Copies each hit field by field into a Poi so both lookups feed the adapter the
                // same item type; distance is narrowed to float.
                for (SearchResultObject.SearchResultData item : oj.data) {
                    LogUtils.d("SearchMap", "title:" + item.title + ";" + item.address);

                    Poi poi = new Poi();
                    poi._distance = (float) item.distance;
                    poi.ad_info = item.ad_info;
                    poi.address = item.address;
                    poi.category = item.category;
                    poi.id = item.id;
                    poi.latLng = item.latLng;
                    poi.title = item.title;
                    locationList.add(new CustomPoiItemInfo(0, poi));
                }
                $(LocationAdapter.class).setItems(locationList);
            }

            @Override
            public void onFailure(int statusCode, String message, Throwable throwable) {
                LogUtils.e("SearchMap", "error code:" + statusCode + ", msg:" + message);
            }
        });


    }


    /**
     * Returns the point of the first row whose selected state is set, or null for an empty list or
     * no selection; setSelectAddress leaves at most one row set.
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
     * 点击选择的位置
     *
     * @param position
     */
    private void setSelectAddress(int position) {
        // Sets state 1 on the row at position and 0 on every other row; for example, position 2 in
        // a 5-row list leaves only row 2 selected, and a position outside the list clears them
        // all.
        for (int i = 0; i < locationList.size(); i++) {
            if (i == position) {
                locationList.get(i).setSelectedState(1);
            } else {
                locationList.get(i).setSelectedState(0);
            }
        }
        // Refreshes the whole list so the previously selected row redraws as unselected.
        $(LocationAdapter.class).notifyDataSetChanged();
    }


    @Override
    public void onTextChangedOrCommit(String query, View v, boolean isCommit) {
        // Text arriving before the camera first settles is dropped, not queued.
        if (mCameraPosition != null && mCameraPosition.target != null) {
            queryAddress(query);
        }

    }

    private void startLocation() {
        // Called from onResume; stopLocation is its counterpart in onPause.
        LocationService.initService().startSingleLocation();
    }

    private void stopLocation() {
        LocationService.initService().stopLocation();
    }


    /**
     * Posts the point to the server geocoder with a 3000 timeout, fills the caller's result intent
     * and finishes; each of the three callbacks below ends with RESULT_OK.
     */
    private void getGeoData(String location, Poi item) {
        // Uses the same path as the MapApiImpl endpoint but goes through the URL-connection
        // client.
        String url = AppGradles.serverUrl + "api/ecwechat/tencent-map/geocoder";

        HashMap<String, String> headerMap = new HashMap<>();
        headerMap.put("accessToken", "");

        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("location", location);


        // Builds the JSON body {"location": "lat,lng"} from requestMap.
        JSONObject jsonObject = new JSONObject();

        Set<String> set = requestMap.keySet();
        for (String key : set) {
            try {
                jsonObject.put(key, requestMap.get(key));
            } catch (JSONException e) {
            }
        }
        IRequest request = RequestFactory.build(this, "", url, jsonObject,
                        GeoAddressInfo.class, 0L, null, "POST")
                .setHeaderMap(headerMap)
                .setRequestTimeout(3000);
        URLConnectionUtil.INSTANCE.request(request, new CallBackObject<GeoAddressInfo>() {
            @Override
            public void onSuccessResponse(IResponse<GeoAddressInfo> response) {
                String json = response.getJson();
                // Re-parses the raw JSON with Gson instead of using the typed response object.
                GeoAddressInfo geoAddressInfo = new Gson().fromJson(json, GeoAddressInfo.class);

                // The display address joins province, city, district, street and the point's title
                // without separators; for example, parts A, B, C, D and title "Park" give
                // "ABCDPark".
                String address = geoAddressInfo.getResult().getAddress_component().getProvince() + geoAddressInfo.getResult().getAddress_component().getCity() + geoAddressInfo.getResult().getAddress_component().getDistrict() + geoAddressInfo.getResult().getAddress_component().getStreet() + item.title;

                // The structured record stores coordinates as strings and uses the point's title
                // as its address line.
                CardContactAddressInfo cardContactAddress = new CardContactAddressInfo();
                cardContactAddress.setLatitude(item.latLng.latitude + "");
                cardContactAddress.setLongitude(item.latLng.longitude + "");
                cardContactAddress.setProvince(geoAddressInfo.getResult().getAddress_component().getProvince());
                cardContactAddress.setCity(geoAddressInfo.getResult().getAddress_component().getCity());
                cardContactAddress.setArea(geoAddressInfo.getResult().getAddress_component().getDistrict());
                cardContactAddress.setStreet(geoAddressInfo.getResult().getAddress_component().getStreet());
                cardContactAddress.setAddress(item.title);


                Intent intent = new Intent();
                // The caller receives two extras: the display string and the structured record.
                intent.putExtra(ChamberIntents.Type_Location, address);
                intent.putExtra(ChamberIntents.Type_Location_Data, cardContactAddress);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailureResponse(int code, String message) {
                LogUtils.d("LiveNetUtils", "-->" + code + "--->" + message);
                super.onFailureResponse(code, message);
                // Fallback after a failed call: administrative parts come from the point's own
                // ad_info, the street is empty, and the display string is the point's address.
                CardContactAddressInfo cardContactAddress = new CardContactAddressInfo();
                cardContactAddress.setLatitude(item.latLng.latitude + "");
                cardContactAddress.setLongitude(item.latLng.longitude + "");
                cardContactAddress.setProvince(item.ad_info.province);
                cardContactAddress.setCity(item.ad_info.city);
                cardContactAddress.setArea(item.ad_info.district);
                cardContactAddress.setStreet("");
                cardContactAddress.setAddress(item.title);


                Intent intent = new Intent();
                intent.putExtra(ChamberIntents.Type_Location, item.address);
                intent.putExtra(ChamberIntents.Type_Location_Data, cardContactAddress);
                setResult(RESULT_OK, intent);
                finish();

            }

            @Override
            public void onEmptyDataResponse(IResponse<GeoAddressInfo> response) {
                LogUtils.d("LiveNetUtils", "------>" + response.getJson());

                // Same fallback as a failure, but without the base class call.
                CardContactAddressInfo cardContactAddress = new CardContactAddressInfo();
                cardContactAddress.setLatitude(item.latLng.latitude + "");
                cardContactAddress.setLongitude(item.latLng.longitude + "");
                cardContactAddress.setProvince(item.ad_info.province);
                cardContactAddress.setCity(item.ad_info.city);
                cardContactAddress.setArea(item.ad_info.district);
                cardContactAddress.setStreet("");
                cardContactAddress.setAddress(item.title);


                Intent intent = new Intent();
                intent.putExtra(ChamberIntents.Type_Location, item.address);
                intent.putExtra(ChamberIntents.Type_Location_Data, cardContactAddress);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }

    @Override
    public void onResume() {
        if (mvMap != null) {
            mvMap.onResume();
        }
        super.onResume();
        startLocation();
    }

    @Override
    public void onPause() {
        if (mvMap != null) {
            mvMap.onPause();
        }
        super.onPause();
        stopLocation();
    }

    @Override
    public void onDestroy() {
        if (mvMap != null) {
            mvMap.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        if (mvMap != null) {
            mvMap.onStart();
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (mvMap != null) {
            mvMap.onStop();
        }
        super.onStop();
    }

}
