/*
 * Offers driving directions to a stored destination through one of three external map apps, each
 * identified by a package-name constant. A caller first sets the coordinates, and optionally an
 * address, with a setLongitudeAndLatitude overload, then shows the dialog. Tapping an app button
 * checks the installed-package list and, if the app is there, fires an ACTION_VIEW intent whose
 * URI is built from those fields. Cancel and the shade only dismiss the dialog.
 */
package net.vellarex.club.commonwidget.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commonwidget.R;

public class NavigationDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    public static final String PN_BAIDU_MAP = "com.baidu.BaiduMap";
    public static final String PN_GAODE_MAP = "com.autonavi.minimap";
    public static final String PN_TENCENT_MAP = "com.tencent.map";
    private String mLatitude = "";
    private String mLongitude = "";
    private String mAddress = "";

    public NavigationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.widget_dialog_navigation;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Registers this dialog as the click handler for the three app buttons, the cancel button
        // and the shade, all dispatched by view id in onClick.
        $(R.id.tv_baidu).listener(this);
        $(R.id.tv_tencent).listener(this);
        $(R.id.tv_amap).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.v_shade).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_baidu) {
            // Only this branch rejects a null or empty coordinate with a toast; the other two apps
            // receive whatever strings are stored.
            if (textIsNull(mLatitude) || textIsNull(mLongitude)){
                ToastUtils.showToast(ResUtils.getString(R.string.common_location_error));
                return;
            }
            if (isPackageInstalled(getContext(), PN_BAIDU_MAP)) {
                // Rewrites mLatitude and mLongitude in place before the URI is built, so the URI
                // carries the shifted values and every later tap on any button sees them too.
                gaoDeToBaiDu();
                String loc = mLatitude + "," + mLongitude;
                Uri uri = Uri.parse("baidumap://map/direction?origin=我的位置&destination=name:" + mAddress + "|latlng:" + loc + "&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            } else {
                // When this app is missing the dialog is dismissed before the toast, while the
                // other two branches leave it open; after a successful launch no branch dismisses
                // it.
                dismiss();
                ToastUtils.showToast(ResUtils.getString(R.string.common_open_baidu_map_tips));
            }
        } else if (view.getId() == R.id.tv_tencent) {
            if (isPackageInstalled(getContext(), PN_TENCENT_MAP)) {
                String loc = mLatitude + "," + mLongitude;//纬度,经度
                Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&from=我的位置&fromcoord=CurrentLocation&to=" + mAddress + "&tocoord=" + loc + "&referer=key");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            } else {
                ToastUtils.showToast(ResUtils.getString(R.string.common_open_tencent_map_tips));
            }
        } else if (view.getId() == R.id.tv_amap) {
            if (isPackageInstalled(getContext(), PN_GAODE_MAP)) {
                Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + mLatitude + "&dlon=" + mLongitude + "&dname=" + mAddress + "&dev=0&t=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(intent);
            } else {
                ToastUtils.showToast(ResUtils.getString(R.string.common_open_gaode_map_tips));
            }
        } else if (view.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (view.getId() == R.id.v_shade) {
            dismiss();
        }
    }

    private void goMap(String appString, String tips, String packageString, String isString, String ieString){
        if ((this.mLatitude == null || this.mLatitude.length() == 0) || (this.mLongitude == null || this.mLongitude.length() == 0)){
            ToastUtils.showToast(ResUtils.getString(R.string.common_location_error));
            return;
        }
        if (isPackageInstalled(getContext(), appString)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(packageString + mLatitude + isString + mLongitude + ieString));
            getContext().startActivity(intent);
            dismiss();
        } else {
            ToastUtils.showToast(tips);
        }
    }

    /**
     * Takes the polar form of (longitude, latitude), nudges radius and angle by small sine and
     * cosine terms, converts back and adds 0.0065 and 0.006. For longitude 116 and latitude 40,
     * sin(40π) is 0 and cos(116π) is 1, so the angle grows by 0.000003, giving about 116.00638 and
     * 40.00635. A non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    private void gaoDeToBaiDu() {
        double bdLon;
        double bdLat;
        double x = Double.parseDouble(mLongitude), y = Double.parseDouble(mLatitude);
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI);
        bdLon = z * Math.cos(theta) + 0.0065;
        bdLat = z * Math.sin(theta) + 0.006;
        mLongitude = String.valueOf(bdLon);
        mLatitude = String.valueOf(bdLat);
    }

    /**
     * True for null or a zero-length string; a string of spaces counts as present.
     */
    private boolean textIsNull(String param) {
        return param == null || param.length() == 0;
    }

    /**
     * 判断是否安装某个应用
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // Walks the installed-package list linearly and returns true at the first exact name
        // match, false when nothing matches.
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i++) {
            if (packages.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Despite the name, the argument order is latitude then longitude; this overload keeps any
     * earlier address, which starts as an empty string, and returns this for chaining.
     */
    public NavigationDialog setLongitudeAndLatitude(String latitude, String longitude) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        return this;
    }

    public NavigationDialog setLongitudeAndLatitude(String latitude, String longitude, String address) {
        this.mLatitude = latitude;
        this.mLongitude = longitude;
        this.mAddress = address;
        return this;
    }
}
