/*
 * Shows an invite page with a remote background and a QR code, and lets the user save the QR image
 * to shared storage with a long press. initData asks SDEPPresenter for the company_wx_url config.
 * onBind parses the Get_Config response as a JSON array of URLs, picks one at random, displays it
 * and keeps it in mQrCodeUrl. A long press checks storage permission through PermissionProxy and
 * calls saveQr at once, or later from mOnPermissionStateListener once the user grants it; a denial
 * does nothing.
 */
package net.vellarex.club.appchamber.activity;

import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.functionwidget.imgviewer.utils.SaveImageUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ChamberInviteIntroduceServiceActivity extends BaseActivity<CommonHolder> {

    private static final String BG_IMAGE = "https://cdn.example/app/chamber/chamber_invite_introduce_consult_bg.png";
    /**
     * Target folder for saved QR images: a ysh subfolder of the Pictures directory on external
     * storage, computed once when the class loads.
     */
    private static String Photo_Save_Path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "ysh";
    private String mQrCodeUrl;
    private View.OnLongClickListener mQrCodeLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // When checkStorage reports false, the save is left to onPermissionsGranted, and
            // returning true consumes the long press.
            if (!$(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage))) {
                return true;
            }
            saveQr();
            return false;
        }
    };
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            saveQr();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.chamber_activity_invite_introduce_service;
    }

    @Override
    public void initLayout() {
        //背景
        getHolder().$(R.id.iv_bg).image(BG_IMAGE);
        //二维码背景
        getHolder().$(R.id.v_qr_bg).marginTopPx((float) ResUtils.getScreenWidth() * (float) ResUtils.dpToPx(131) / (float) ResUtils.dpToPx(375));
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_qr_code).getView().setOnLongClickListener(mQrCodeLongClickListener);
    }

    @Override
    public void initData() {
        $(SDEPPresenter.class).getConfig("company_wx_url");
    }

    @Override
    public boolean onBind(String apiName, Object requestData, NetWorkBindInfo<?> bindInfo, Object info, Object data, boolean success) {
        if ("Get_Config".equals(apiName) && info instanceof String) {
            List<String> urls = GsonUtils.creatArray((String) info, String.class);
            // Math.random() is in [0, 1), so the cast gives an index from 0 to size − 1; with 3
            // URLs, 0.7 × 3 = 2.1 selects index 2.
            mQrCodeUrl = urls.get((int) (Math.random() * urls.size()));
            $(R.id.iv_qr_code).image(mQrCodeUrl);
        }
        return super.onBind(apiName, requestData, bindInfo, info, data, success);
    }

    private void saveQr() {
        // Until the config response has set a URL, a long press saves nothing.
        if (mQrCodeUrl == null || TextUtils.isNull(mQrCodeUrl)) {
            return;
        }
        SaveImageUtils.savePicture(getActivityData(), mQrCodeUrl, Photo_Save_Path);
    }

}
