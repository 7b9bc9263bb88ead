/*
 * Shows organizations as clustered markers on a Tencent map, fetches the list again whenever the
 * camera stops on a new center, and opens bottom sheets with either a list (for a cluster) or
 * details (for one organization). Each finished camera move calls getOrganizationMapList, and the
 * presenter's result arrives in onBind, where a changed JSON form replaces mMapList and the
 * cluster manager's items. Location setup starts 500 ms after initData: a permission grant calls
 * initLocation, which makes this activity the map's location source, so activate asks for one fix
 * and onLocationChanged moves the camera. Marker, cluster and search-result selections end in
 * markerClick or showChamberDetailView, which share mMarker and mChamberOrganizationMapInfo as the
 * current selection and toggle each item's big flag that the info window adapters read.
 * mDisableLoad lets a camera move started by this code skip the one fetch that follows it.
 */
package net.vellarex.club.appchamber.activity;

import android.content.Intent;
import android.location.Location;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.MapView;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MyLocationStyle;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.Cluster;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.ClusterManager;
import com.tencent.tencentmap.mapsdk.vector.utils.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.listener.OnChamberMapOrganizationDetailListener;
import net.vellarex.club.appchamber.listener.OnChamberMapOrganizationListListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.appchamber.widget.ChamberClusterManager;
import net.vellarex.club.appchamber.widget.ChamberClusterRenderer;
import net.vellarex.club.appchamber.widget.ChamberMapOrganizationDetailView;
import net.vellarex.club.appchamber.widget.ChamberMapOrganizationListView;
import net.vellarex.club.appchamber.widget.ChamberOrganizationMapTopSearchView;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonysh.utils.FastClickUtil;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;
import net.vellarex.commonchamber.data.ChamberApis;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberSocialOrganizationDirectoryPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * Acts both as the map's LocationSource and as the location manager's listener, so fixes flow from
 * the manager through onLocationChanged into the listener the map handed to activate.
 */
public class ChamberOrganizationMapActivity extends BaseActivity<CommonHolder> implements LocationSource, TencentLocationListener {
	private final float mMaxScale = 5f;
	private MapView mMapView;
	private TencentMap mTencentMap;
	private TencentLocationManager mTencentLocationManager;
	private LocationSource.OnLocationChangedListener mOnLocationChangedListener;
	/**
	 * 75% of the screen height, computed once when the class loads; e.g. a 2400 px screen gives
	 * 1800 px. Both sheets open at this height.
	 */
	private static final int mBottomSheetMaxHeight = (int) (ResUtils.getScreenHeight() * 0.75);
	/**
	 * Lower limit for sheet heights reported through changeHeight; 240 dp, e.g. 720 px at density
	 * 3.
	 */
	private static final int mBottomSheetMinHeight = (int) ResUtils.dpToPx(240);
	private BottomSheetBehavior<RelativeLayout> mBottomSheetBehavior;
	private BottomSheetBehavior<RelativeLayout> mBottomDetailSheetBehavior;

	/**
	 * Center of the last request sent by getOrganizationMapList; a camera stop at exactly this
	 * point sends nothing.
	 */
	private double mLatitude;
	private double mLongitude;

	/**
	 * Last successful location fix, compared with the next fix in onLocationChanged.
	 */
	private double mLocationLatitude;
	private double mLocationLongitude;

	/**
	 * True until the first list reaches onBind; while it is true, onBind skips clearing markers
	 * and location fixes move the camera to zoom 6 instead of 13.
	 */
	private boolean mIsFirstLoad = true;
	/**
	 * One-shot flag: the next getOrganizationMapList call clears it and returns without fetching.
	 */
	private boolean mDisableLoad = false;
	/**
	 * JSON form of the last list handled by onBind; an identical response leaves the markers
	 * untouched.
	 */
	private String mListJson;
	/**
	 * Z index saved by markerClickOftenVisible and restored by resetMarkerOftenVisible.
	 */
	private int mZIndex;

	//最小级别
	private float mMinZoomLevel;
	//最大级别
	private float mMaxZoomLevel;

	@Override
	public Object initRootView(LayoutInflater inflater, ViewGroup container) {
		return R.layout.chamber_activity_organization_map;
	}

	@Override
	public void initLayout() {
		$(R.id.comtsv).marginTopPx(ResUtils.getStatusBarHeight());
		mMapView = f(R.id.map, MapView.class);
		if (mMapView != null) {
			mTencentMap = mMapView.getMap();
			// If the first getMap returns null, the privacy-consent flags of both the map and
			// location SDKs are set and the map is fetched again; initTencentMap and initLocation
			// return early if it is still null.
			if (mTencentMap == null) {
				TencentMapInitializer.setAgreePrivacy(true);
				TencentLocationManager.setUserAgreePrivacy(true);
				mTencentMap = mMapView.getMap();
			}
		}

		initTencentMap();

		// 73 dp is the location button's resting offset; showChamberDetailView and
		// onClusterItemClick raise it to 256 dp, and hideChamberDetailView restores 73 dp.
		$(R.id.iv_location).marginBottomPx(ResUtils.dpToPx(73));

		mBottomSheetBehavior = BottomSheetBehavior.from(f(R.id.rl_chamber_list, RelativeLayout.class));
		mBottomDetailSheetBehavior = BottomSheetBehavior.from(f(R.id.rl_chamber_detail, RelativeLayout.class));
	}

	private void initTencentMap() {
		if (mTencentMap == null) return;

		// Cached so the zoom buttons and cluster clicks can compare against the current zoom with
		// exact equality.
		mMinZoomLevel = mTencentMap.getMinZoomLevel();
		mMaxZoomLevel = mTencentMap.getMaxZoomLevel();

		// Lets several markers show info windows at once, which onClusterItemClick relies on when
		// it enlarges every item of a cluster.
		mTencentMap.enableMultipleInfowindow(true);

		mClusterManager = new ChamberClusterManager(this, mTencentMap);

		NonHierarchicalDistanceBasedAlgorithm<ChamberOrganizationMapInfo> algorithm = new NonHierarchicalDistanceBasedAlgorithm<>(this);
		algorithm.setMaxDistanceAtZoom(56);
		mClusterManager.setAlgorithm(algorithm);

		// The renderer is also asked by the click handlers and itemClick for the Marker drawn for
		// an item or cluster; that lookup may give null, which those callers check.
		mDefaultClusterRenderer = new ChamberClusterRenderer(this, mTencentMap, mClusterManager);
		mDefaultClusterRenderer.setMinClusterSize(1);
		mDefaultClusterRenderer.setBuckets(null);
		mClusterManager.setRenderer(mDefaultClusterRenderer);

		// The map hands camera, marker-click and info-window-click events to the cluster manager,
		// which routes them to the four listeners set below.
		mTencentMap.setOnCameraChangeListener(mClusterManager);
		mTencentMap.setOnMarkerClickListener(mClusterManager);
		mTencentMap.setOnInfoWindowClickListener(mClusterManager);

		mClusterManager.setOnClusterClickListener(mOnClusterClickListener);
		mClusterManager.setOnClusterItemClickListener(mOnClusterItemClickListener);
		mClusterManager.setOnClusterInfoWindowClickListener(mOnClusterInfoWindowClickListener);
		mClusterManager.setOnClusterItemInfoWindowClickListener(mOnClusterItemInfoWindowClickListener);

		// Info window views come through the manager from the item and cluster adapters declared
		// at the end of this class.
		mTencentMap.setInfoWindowAdapter(mClusterManager);
		mClusterManager.setClusterItemInfoWindowAdapter(new ChamberClusterItemInfoWindowAdapter());
		mClusterManager.setClusterInfoWindowAdapter(new ChamberClusterInfoWindowAdapter());

		// With my-location enabled, the map calls activate once initLocation installs this
		// activity as its location source.
		mTencentMap.setMyLocationEnabled(true);

		mClusterManager.setOnCameraChangeListener(new TencentMap.OnCameraChangeListener() {
			@Override
			public void onCameraChange(CameraPosition cameraPosition) {

			}

			@Override
			public void onCameraChangeFinished(CameraPosition cameraPosition) {
				LatLng target = cameraPosition.target;
				getOrganizationMapList(target);
			}
		});
	}

	private void getOrganizationMapList(LatLng target) {
		double latitude = target.latitude;
		double longitude = target.longitude;

		// Consumes the skip set by onClusterItemClick or onLocationChanged, so exactly one camera
		// stop is ignored.
		if (mDisableLoad) {
			mDisableLoad = false;
			return;
		}
		// Exact double comparison: only a stop at precisely the previous center is skipped; e.g.
		// 31.2300 against 31.2301 still fetches.
		if (latitude == mLatitude && longitude == mLongitude) return;
		//防止快速点击
		if (FastClickUtil.isFastClick()) return;

		// Stored before the request, so a repeat stop at this center is dropped even while the
		// response is still pending.
		mLatitude = latitude;
		mLongitude = longitude;

		// The tips view stays visible until onBind receives this API's response.
		$(R.id.tv_tips).visible(true);
		$(ChamberSocialOrganizationDirectoryPresenter.class).getOrganizationMapList(mLatitude, mLongitude, Zoom_Level_Province);
	}

	private void checkLocation() {
		// Only a grant leads anywhere (initLocation); after a denial the location button runs this
		// check again.
		$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkLocation(ResUtils.getString(R.string.purpose_tips_location));
	}

	private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
		@Override
		public void onPermissionsGranted(int requestCode, List<String> grantedPermissions) {
			initLocation();
		}

		@Override
		public void onPermissionsDenied(int requestCode, List<String> deniedPermissions) {

		}
	};

	private void initLocation() {
		if (mTencentMap == null) return;
		// The manager must exist before the location source is set, because the map's activate
		// call then asks this manager for a fix.
		if (mTencentLocationManager == null) {
			mTencentLocationManager = TencentLocationManager.getInstance(this);
			// Fixes are requested in GCJ-02 coordinates, the system the Tencent map draws in.
			mTencentLocationManager.setCoordinateType(TencentLocationManager.COORDINATE_TYPE_GCJ02);
			mTencentMap.setLocationSource(this);
			setLocMarkerStyle();
		}
	}

	private void setLocMarkerStyle() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.icon(BitmapDescriptorFactory.fromResource(R.drawable.map_ic_location));
		// Zero stroke width and color leave only the filled accuracy circle around the custom
		// icon.
		myLocationStyle.strokeWidth(0);
		myLocationStyle.fillColor(ResUtils.getColor(R.color.orange_F93809_10));
		myLocationStyle.strokeColor(0);
		mTencentMap.setMyLocationStyle(myLocationStyle);
	}

	@Override
	public void initEvent() {
		$(R.id.iv_list).listener(this);
		$(R.id.iv_zoom_out).listener(this);
		$(R.id.iv_zoom_in).listener(this);
		$(R.id.iv_location).listener(this);
		$(R.id.iv_close).listener(this);
		$(R.id.iv_search).listener(this);
		$(R.id.iv_close_detail).listener(this);

		f(R.id.cmolv, ChamberMapOrganizationListView.class).setListClickListener(mOrganizationListListener);
		f(R.id.cmodv, ChamberMapOrganizationDetailView.class).setMapOranizationDetailListener(mMapOrganizationDetailListener);
	}

	@Override
	public void initData() {
		// The permission check runs on the UI thread 500 ms after data init rather than at once.
		ThreadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				checkLocation();
			}
		}, 500);
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		int id = view.getId();
		if (R.id.iv_list == id) {
			ChamberLogUtils.sendT209ClickLog();
			ChamberRouteUtils.goChamberOrganization(ChamberOrganizationMapActivity.this);
			finish();
		} else if (R.id.iv_zoom_out == id) {
			//最小级别
			if (mMinZoomLevel == getZoom()) return;
			ChamberLogUtils.sendT216ClickLog();
			mTencentMap.animateCamera(CameraUpdateFactory.zoomOut());
		} else if (R.id.iv_zoom_in == id) {
			// Both zoom buttons stop at the cached bounds by exact comparison, so an animation
			// already at the limit is not started.
			if (mMaxZoomLevel == getZoom()) return;
			ChamberLogUtils.sendT216ClickLog();
			mTencentMap.animateCamera(CameraUpdateFactory.zoomIn());
		} else if (R.id.iv_location == id) {
			ChamberLogUtils.sendT215ClickLog();
			// With permission the button asks for a fresh fix, which recenters the map through
			// onLocationChanged; without it the permission flow runs again.
			if ($(PermissionProxy.class).hasPermission(this, Permissions.Location)) {
				requestSingleFreshLocation();
			} else {
				checkLocation();
			}
		} else if (R.id.iv_close == id || R.id.iv_close_detail == id) {
			// Closing clears the selection: the item's big flag, the search text, and the marker,
			// which setMarker shrinks only if its info window is still shown.
			if (mChamberOrganizationMapInfo != null) mChamberOrganizationMapInfo.setBig(false);
			f(R.id.comtsv, ChamberOrganizationMapTopSearchView.class).setSearchText("");
			if (mMarker != null && mMarker.isInfoWindowShown()) resetMarker(mMarker);
			mMarker = null;

			hideChamberDetailView();
		} else if (R.id.iv_search == id) {
			// 2047 is the request code that onActivityResult matches for the chosen organization.
			ChamberRouteUtils.goChamberMapOrganizationSearchActivity(this, 2047);
		}
	}

	private float getZoom() {
		// Returns 0 when neither a map nor a camera position is available.
		if (mTencentMap == null) return 0;
		CameraPosition cameraPosition = mTencentMap.getCameraPosition();
		if (cameraPosition == null) return 0;
		return cameraPosition.zoom;
	}

	private void hideChamberDetailView() {
		$(R.id.rl_chamber_list).visible(false);
		$(R.id.rl_chamber_detail).visible(false);
		$(R.id.iv_location).marginBottomPx(ResUtils.dpToPx(73));
	}

	/**
	 * Each lifecycle callback is forwarded to the MapView; start and stop also go to the list and
	 * detail views.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		f(R.id.cmolv, ChamberMapOrganizationListView.class).onStart();
		f(R.id.cmodv, ChamberMapOrganizationDetailView.class).onStart();
		mMapView.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		f(R.id.cmolv, ChamberMapOrganizationListView.class).onStop();
		f(R.id.cmodv, ChamberMapOrganizationDetailView.class).onStop();
		mMapView.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		mMapView.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
	}

	private final OnChamberMapOrganizationListListener mOrganizationListListener = new OnChamberMapOrganizationListListener() {
		@Override
		public void onClick(ChamberOrganizationMapInfo model) {
			ChamberLogUtils.sendT211ClickLog(model.getCkey());
			itemClick(model);
		}

		@Override
		public void changeHeight(int height) {
			// Keeps the list sheet at least mBottomSheetMinHeight tall; e.g. with a 720 px
			// minimum, 500 becomes 720 and 900 stays 900.
			$(R.id.rl_chamber_list).heightPx(height < mBottomSheetMinHeight ? mBottomSheetMinHeight : height);
		}
	};

	private final OnChamberMapOrganizationDetailListener mMapOrganizationDetailListener = new OnChamberMapOrganizationDetailListener() {
		@Override
		public void changeHeight(int height) {
			// Same lower limit for the detail sheet.
			$(R.id.rl_chamber_detail).heightPx(height < mBottomSheetMinHeight ? mBottomSheetMinHeight : height);
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from the search screen started with code 2047 are handled.
		if (RESULT_OK == resultCode && 2047 == requestCode) {
			if (data == null) return;
			ChamberOrganizationMapInfo chamberInfo = (ChamberOrganizationMapInfo) data.getSerializableExtra(ChamberIntents.Select_Chamber_Info);
			if (chamberInfo == null) return;
			ChamberOrganizationMapInfo organizationMapInfo = null;
			// setMapLatLng fills the item's LatLng from its string coordinates; when parsing fails
			// no marker is added, and itemClick then does nothing unless the item already carries
			// a LatLng.
			if (setMapLatLng(chamberInfo.getLatitude(), chamberInfo.getLongitude(), chamberInfo)) {
				// An already loaded instance with the same chamber id is preferred, so itemClick
				// looks up the marker of an item the cluster manager already holds.
				if (mMapList != null && !mMapList.isEmpty())
					for (ChamberOrganizationMapInfo mapInfo : mMapList) {
						if (mapInfo.getChamberId().equals(chamberInfo.getChamberId())) {
							organizationMapInfo = mapInfo;
							break;
						}
					}

				// Unknown organizations are appended to both the list and the manager, so the
				// search result gets a marker.
				if (organizationMapInfo == null) {
					mMapList.add(chamberInfo);
					mClusterManager.addItem(chamberInfo);
				}
			}

			f(R.id.comtsv, ChamberOrganizationMapTopSearchView.class).setSearchText(chamberInfo.getChamberName());
			// itemClick zooms to the item, then selects its marker or, if it has none, just opens
			// the detail sheet.
			itemClick(organizationMapInfo != null ? organizationMapInfo : chamberInfo);
		}
	}

	/**
	 * Items of the last handled response, including ones without usable coordinates; the response
	 * list object itself is kept, so search results added in onActivityResult go into it.
	 */
	private List<ChamberOrganizationMapInfo> mMapList = new ArrayList<>();

	@Override
	public boolean onBind(String url, Object sender, NetWorkBindInfo<?> bindInfo, Object successData, Object cacheData, boolean isSuccess) {
		if (ChamberApis.Get_Organization_Map_List.equals(url)) {
			$(R.id.tv_tips).visible(false);
			// Any other payload type leaves the markers and mListJson unchanged; the tips view is
			// hidden either way.
			if (successData instanceof List) {
				List<ChamberOrganizationMapInfo> list = (List<ChamberOrganizationMapInfo>) successData;
				String jsonString = GsonUtils.creatJsonString(list);
				// Comparing the serialized lists skips rebuilding markers when a new center
				// returns the same organizations.
				if (!jsonString.equals(mListJson)) {
					if (mIsFirstLoad) {
						mIsFirstLoad = false;
					} else {
						// Later responses first remove every marker and forget the selected one,
						// since that marker is gone after clearItems and cluster.
						mClusterManager.clearItems();
						mClusterManager.cluster();
						mMarker = null;
						if (mMapList != null) mMapList.clear();
					}
					mMapList = list;
					// Items whose coordinates fail to parse stay in mMapList but get no marker.
					for (ChamberOrganizationMapInfo mapInfo : list) {
						if (setMapLatLng(mapInfo.getLatitude(), mapInfo.getLongitude(), mapInfo)) {
							mClusterManager.addItem(mapInfo);
						}
					}
					mClusterManager.cluster();
				}
				mListJson = jsonString;
			}
		}
		// Every response, handled here or not, is still passed to the base class.
		return super.onBind(url, sender, bindInfo, successData, cacheData, isSuccess);
	}

	private boolean setMapLatLng(String latitude, String longitude, ChamberOrganizationMapInfo mapInfo) {
		// Returns false for empty or unparsable coordinates and leaves the item's LatLng
		// untouched; e.g. "31.2" and "121.5" set LatLng(31.2, 121.5) and return true, while "abc"
		// throws NumberFormatException, which is caught, and returns false.
		if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) return false;
		try {
			double lat = Double.parseDouble(latitude);
			double lng = Double.parseDouble(longitude);
			mapInfo.setLatLng(new LatLng(lat, lng));
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	@Override
	public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
		// 定位成功
		if (error == TencentLocation.ERROR_OK && mOnLocationChangedListener != null) {
			// The listener is set only between activate and deactivate, so fixes outside that span
			// are dropped; the Tencent fix is copied into an android Location, the form the map's
			// listener takes.
			Location location = new Location(tencentLocation.getProvider());
			//设置定位坐标
			double latitude = tencentLocation.getLatitude();
			location.setLatitude(latitude);
			double longitude = tencentLocation.getLongitude();
			location.setLongitude(longitude);
			location.setAccuracy(tencentLocation.getAccuracy()); // 设置精度信息
			mOnLocationChangedListener.onLocationChanged(location); // 显示系统小蓝点

			// A fix equal to both the last fetched center and the previous fix marks the next
			// camera stop to be skipped, since the camera is moved to the same place again.
			if (latitude == mLatitude && longitude == mLongitude && latitude == mLocationLatitude && longitude == mLocationLongitude) {
				mDisableLoad = true;
			}
			mLocationLatitude = latitude;
			mLocationLongitude = longitude;

			// Before the first list arrives the camera opens at zoom 6; later fixes, such as one
			// from the location button, zoom to 13.
			if (mIsFirstLoad) {
				moveCamera(new LatLng(latitude, longitude), 6);
			} else {
				moveCamera(new LatLng(latitude, longitude), 13);
			}

		}
	}

	@Override
	public void onStatusUpdate(String name, int status, String desc) {

	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// Called by the map after setLocationSource; the listener stored here receives every fix
		// in onLocationChanged.
		mOnLocationChangedListener = listener;
		requestSingleFreshLocation();
	}

	private void requestSingleFreshLocation() {
		// No manager before the delayed initLocation has run or after deactivate: nothing is asked.
		if (mTencentLocationManager == null) return;
		// One fix per call, delivered on the main looper, so onLocationChanged runs on the UI
		// thread.
		mTencentLocationManager.requestSingleFreshLocation(null, this, Looper.getMainLooper());
	}

	/**
	 * Clears the manager, so initLocation creates and configures a new one next time;
	 * requestSingleFreshLocation asks for nothing while it is null.
	 */
	@Override
	public void deactivate() {
		mTencentLocationManager.removeUpdates(this);
		mTencentLocationManager = null;
		mOnLocationChangedListener = null;
	}

	private final ClusterManager.OnClusterItemClickListener<ChamberOrganizationMapInfo> mOnClusterItemClickListener = new ClusterManager.OnClusterItemClickListener<ChamberOrganizationMapInfo>() {
		@Override
		public boolean onClusterItemClick(ChamberOrganizationMapInfo item) {
			// Returning true marks the marker click as handled by this code.
			onMarkerItemClick(item);
			return true;
		}
	};

	private final ClusterManager.OnClusterItemInfoWindowClickListener<ChamberOrganizationMapInfo> mOnClusterItemInfoWindowClickListener = new ClusterManager.OnClusterItemInfoWindowClickListener<ChamberOrganizationMapInfo>() {
		@Override
		public void onClusterItemInfoWindowClick(ChamberOrganizationMapInfo item) {
			onMarkerItemClick(item);
		}
	};

	private void onMarkerItemClick(ChamberOrganizationMapInfo item) {
		markerClick(true, item, mDefaultClusterRenderer.getMarker(item));
	}

	private void markerClick(boolean log, ChamberOrganizationMapInfo item, Marker marker) {
		if (log) ChamberLogUtils.sendT213ClickLog();
		// Records the clicked marker and item as the selection that the close buttons reset; a
		// previously selected marker is not shrunk here.
		mMarker = marker;
		mChamberOrganizationMapInfo = item;
		setMarker(item, marker);
	}

	private void setMarker(ChamberOrganizationMapInfo item, Marker marker) {
		// Toggle: a marker whose info window is shown is deselected and the sheets are hidden;
		// otherwise it is selected and its details shown.
		if (marker.isInfoWindowShown()) {
			item.setBig(false);
			hideChamberDetailView();
		} else {
			item.setBig(true);
			showChamberDetailView(item);
		}
		// The flag must be set before setMarker shows the window, because the item adapter reads
		// isBig to choose the large or small layout.
		item.setBig(!marker.isInfoWindowShown());
		setMarker(marker);
	}

	private void setMarker(Marker marker) {
		// A shown window means shrink: z index 0, small icon, window hidden; otherwise z index 99
		// lifts the marker above the others with the large icon and window. Callers that want to
		// enlarge hide the window first to force the second branch.
		if (marker.isInfoWindowShown()) {
			marker.setZIndex(0);
			marker.setIcon(getBitmapDescriptor());
			marker.hideInfoWindow();
		} else {
			marker.setZIndex(99);
			marker.setIcon(getBitmapDescriptorBig());
			marker.showInfoWindow();
		}
	}

	private ChamberOrganizationMapInfo mChamberOrganizationMapInfo;
	private Marker mMarker;

	private void resetMarker(Marker marker) {
		// Toggles, so it shrinks only a marker whose window is shown; a marker with a hidden
		// window would be enlarged.
		if (marker != null) {
			setMarker(marker);
		}
	}

	private void markerClickOftenVisible(boolean log, ChamberOrganizationMapInfo item, Marker marker) {
		// Variant that always selects: the previous item's flag is cleared and its marker toggled
		// by resetMarker, and this marker's z index is saved before it is raised to 99.
		showChamberDetailView(item);

		if (log) ChamberLogUtils.sendT213ClickLog();
		if (mChamberOrganizationMapInfo != null) {
			mChamberOrganizationMapInfo.setBig(false);
		}
		item.setBig(true);
		mChamberOrganizationMapInfo = item;

		resetMarker(mMarker);
		mMarker = marker;
		mZIndex = mMarker.getZIndex();
		// The window is hidden and shown again after the icon and z index change, so it is shown
		// anew with the item now flagged big.
		marker.hideInfoWindow();
		marker.setIcon(getBitmapDescriptorBig());
		marker.setZIndex(99);
		marker.showInfoWindow();
	}

	private void resetMarkerOftenVisible(Marker marker) {
		if (marker != null) {
			// Restores the z index saved by markerClickOftenVisible and the small icon, then hides
			// and re-shows the window so it stays visible.
			marker.setZIndex(mZIndex);
			marker.setIcon(getBitmapDescriptor());
			marker.hideInfoWindow();
			marker.showInfoWindow();
		}
	}

	private BitmapDescriptor mBitmapDescriptor;

	private BitmapDescriptor getBitmapDescriptor() {
		// Created on first use and shared by every marker; the large icon below is cached the same
		// way.
		if (mBitmapDescriptor == null) {
			mBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.map_ic_marker3);
		}
		return mBitmapDescriptor;
	}

	private BitmapDescriptor mBitmapDescriptorBig;

	private BitmapDescriptor getBitmapDescriptorBig() {
		if (mBitmapDescriptorBig == null) {
			mBitmapDescriptorBig = BitmapDescriptorFactory.fromResource(R.drawable.map_ic_marker4);
		}
		return mBitmapDescriptorBig;
	}

	private void showChamberDetailView(ChamberOrganizationMapInfo item) {
		f(R.id.cmodv, ChamberMapOrganizationDetailView.class).setChamberData(item);

		$(R.id.rl_chamber_list).visible(false);
		// The detail sheet opens collapsed at 75% of the screen height, and the location button
		// moves up to 256 dp.
		$(R.id.rl_chamber_detail).visible(true).heightPx(mBottomSheetMaxHeight);
		$(R.id.iv_location).marginBottomPx(ResUtils.dpToPx(256));
		mBottomDetailSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
	}

	private final ClusterManager.OnClusterClickListener<ChamberOrganizationMapInfo> mOnClusterClickListener = new ClusterManager.OnClusterClickListener<ChamberOrganizationMapInfo>() {
		@Override
		public boolean onClusterClick(Cluster<ChamberOrganizationMapInfo> cluster) {
			// Both cluster clicks and cluster info-window clicks show the list sheet and zoom in.
			onClusterItemClick(cluster);
			return true;
		}
	};

	private final ClusterManager.OnClusterInfoWindowClickListener<ChamberOrganizationMapInfo> mOnClusterInfoWindowClickListener = new ClusterManager.OnClusterInfoWindowClickListener<ChamberOrganizationMapInfo>() {
		@Override
		public void onClusterInfoWindowClick(Cluster<ChamberOrganizationMapInfo> cluster) {
			onClusterItemClick(cluster);
		}
	};

	private void onClusterItemClick(Cluster<ChamberOrganizationMapInfo> cluster) {
		ChamberLogUtils.sendT210ClickLog();

		Marker marker = mDefaultClusterRenderer.getMarker(cluster);
		// The cluster's own window is hidden if shown, and shown only at max zoom, where the
		// camera cannot zoom any further.
		if (marker.isInfoWindowShown()) {
			marker.hideInfoWindow();
		} else if (mMaxZoomLevel == getZoom()) {
			marker.showInfoWindow();
		}


		// The list sheet opens with every item of the cluster and replaces the detail sheet.
		mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
		$(R.id.rl_chamber_list).heightPx(mBottomSheetMaxHeight).visible(true);
		$(R.id.rl_chamber_detail).visible(false);
		f(R.id.cmolv, ChamberMapOrganizationListView.class).setList(cluster.getItems());
		$(R.id.iv_location).marginBottomPx(ResUtils.dpToPx(256));

		// At max zoom the camera stays put; otherwise it zooms to fit the cluster's items.
		if (mMaxZoomLevel == getZoom()) return;
		List<ChamberOrganizationMapInfo> list = (List<ChamberOrganizationMapInfo>) cluster.getItems();
		if (list != null && !list.isEmpty()) {
			List<LatLng> latLngs = new ArrayList<>();
			for (ChamberOrganizationMapInfo mapInfo : list) {
				LatLng position = mapInfo.getPosition();
				// Items without a position are left out of the bounds.
				if (position == null) continue;
				latLngs.add(position);
			}
			LatLng latLng = cluster.getPosition();

			LatLngBounds latLngBounds = new LatLngBounds.Builder().include(latLngs).build();

			// Skips the list fetch at the camera stop caused by this animation; 100 is the padding
			// around the bounds, which are centered on the cluster position.
			mDisableLoad = true;
			mTencentMap.animateCamera(CameraUpdateFactory.newLatLngBoundsWithMapCenter(latLngBounds, latLng, 100), new TencentMap.CancelableCallback() {
				@Override
				public void onFinish() {
					// After 500 ms, all or nothing: if any item still has no drawn marker, none
					// are enlarged; otherwise each item is flagged big and its marker enlarged.
					getHandler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (!list.isEmpty()) {
								List<Marker> markers = new ArrayList<>();
								for (ChamberOrganizationMapInfo mapInfo : list) {
									Marker m = mDefaultClusterRenderer.getMarker(mapInfo);
									if (m == null) {
										markers.clear();
										break;
									}

									mapInfo.setBig(true);
									markers.add(m);
								}

								if (!markers.isEmpty()) {
									for (Marker marker : markers) {
										// Hiding first sends setMarker into its enlarge branch,
										// which raises the marker with the large icon and info
										// window.
										marker.hideInfoWindow();
										setMarker(marker);
									}
								}
							}
						}
					}, 500);
				}

				@Override
				public void onCancel() {

				}
			});
		}
	}

	private ChamberClusterManager mClusterManager;
	private ChamberClusterRenderer mDefaultClusterRenderer;

	private void moveCamera(LatLng latLng) {
		moveCamera(latLng, 16);
	}

	private void moveCamera(LatLng latLng, float zoomLevel) {
		if (mTencentMap == null) return;
		mTencentMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
	}

	private void itemClick(ChamberOrganizationMapInfo item) {
		// Needs a parsed LatLng; items without one are ignored.
		if (mTencentMap == null || item == null || item.getLatLng() == null) return;
		// Animates to the item at maximum zoom, then looks up its marker 500 ms after the move
		// ends.
		mTencentMap.animateCamera(CameraUpdateFactory.newLatLngZoom(item.getLatLng(), mMaxZoomLevel), new TencentMap.CancelableCallback() {
			@Override
			public void onFinish() {
				getHandler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Marker marker = mDefaultClusterRenderer.getMarker(item);
						if (marker != null) {
							// Hiding first makes markerClick select the marker and open details,
							// whatever its window state was; without a marker only the detail
							// sheet opens.
							marker.hideInfoWindow();
							markerClick(false, item, marker);
						} else {
							showChamberDetailView(item);
						}
					}
				}, 500);
			}

			@Override
			public void onCancel() {

			}
		});
	}

	private View mInfoWindowView;
	private View mInfoWindowViewBig;

	/**
	 * One view per layout is inflated once and reused for every item, so each getInfoWindow call
	 * overwrites its name text.
	 */
	private View getInfoWindowView(boolean bigNum) {
		View infoWindowView;
		if (bigNum) {
			if (mInfoWindowViewBig == null) {
				mInfoWindowViewBig = View.inflate(this, R.layout.chamber_widget_organization_map_infowindow2, null);
			}
			infoWindowView = mInfoWindowViewBig;
		} else {
			if (mInfoWindowView == null) {
				mInfoWindowView = View.inflate(this, R.layout.chamber_widget_organization_map_infowindow, null);
			}
			infoWindowView = mInfoWindowView;
		}
		return infoWindowView;
	}

	private View getClusterInfoWindowView() {
		// Cluster windows get a newly inflated view on each call.
		return View.inflate(this, R.layout.chamber_widget_organization_map_cluster_infowindow, null);
	}

	/**
	 * Passed as the zoom argument of every list request.
	 */
	private static final String Zoom_Level_Province = "1";
	private static final String Zoom_Level_City = "2";

	private class ChamberClusterItemInfoWindowAdapter implements ClusterManager.ClusterItemInfoWindowAdapter<ChamberOrganizationMapInfo> {
		@Override
		public View getInfoWindow(ChamberOrganizationMapInfo item) {
			// The item's big flag picks the enlarged or normal window layout.
			View infoWindowView = getInfoWindowView(item.isBig());
			TextView tvName = infoWindowView.findViewById(R.id.tv);
			tvName.setText(item.getChamberName());
			return infoWindowView;
		}

		@Override
		public View getInfoContents(ChamberOrganizationMapInfo item) {
			return null;
		}

		@Override
		public View getInfoWindowPressState(ChamberOrganizationMapInfo item) {
			return null;
		}
	}

	private class ChamberClusterInfoWindowAdapter implements ClusterManager.ClusterInfoWindowAdapter<ChamberOrganizationMapInfo> {
		@Override
		public View getInfoWindow(Cluster<ChamberOrganizationMapInfo> cluster) {
			View clusterInfoWindowView = getClusterInfoWindowView();
			TextView tvName = clusterInfoWindowView.findViewById(R.id.tv);
			List<ChamberOrganizationMapInfo> clusterItems = (List<ChamberOrganizationMapInfo>) cluster.getItems();

			// Joins all cluster names with a one-character separator and cuts the trailing one;
			// e.g. names A and B give A, separator, B, separator, which is trimmed to A,
			// separator, B. An empty cluster shows empty text.
			String s = "";
			if (clusterItems != null && !clusterItems.isEmpty()) {
				StringBuilder stringBuilder = new StringBuilder();
				for (ChamberOrganizationMapInfo mapInfo : clusterItems) {
					stringBuilder.append(mapInfo.getChamberName()).append("\u3001");
				}
				int length = stringBuilder.length();
				if (length > 0) s = stringBuilder.substring(0, length - 1);
			}
			tvName.setText(s);


			return clusterInfoWindowView;
		}

		@Override
		public View getInfoContents(Cluster<ChamberOrganizationMapInfo> cluster) {
			return null;
		}

		@Override
		public View getInfoWindowPressState(Cluster<ChamberOrganizationMapInfo> cluster) {
			return null;
		}
	}
}
