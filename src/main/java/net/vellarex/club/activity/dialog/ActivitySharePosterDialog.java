/*
 * Builds a shareable activity poster inside a dialog and saves it as an image. initView applies
 * the style background and fills the cover, title, time range, address, the current user's avatar
 * and nickname, the QR code and the organizer block from an ActivityShareQrCodeInfo. It then asks
 * ActivityPresenter for the sharer's identity list, and onBind puts the reply into the unit line
 * under the key "Get_Activity_Poster_Share_Identity_List". Tapping save goes through the storage
 * permission check first, and only a grant reaches savePic, which renders the poster view to a
 * bitmap and hands it to the media-store helper. mCkey and mId are set by initView and are reused
 * by the identity request and by the report sent after a successful save.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityShareIdentityListInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonactivity.presenter.ActivityPresenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.request.UserIdentityRequest;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivitySharePosterDialog extends BaseDialog<CommonHolder> {

    /**
     * Background images that getBg picks by style type; Default_Bg covers every style value that
     * matches none of the others.
     */
    private static final String Default_Bg = "https://cdn.example/app/activity/activity_share_poster_blue_default_style_4.png";
    private static final String Blue_Bg = "https://cdn.example/app/activity/activity_share_poster_quality_style_5.png";
    private static final String Green_Bg = "https://cdn.example/app/activity/activity_share_poster_green_style_5.png";
    private static final String Party_Bg = "https://cdn.example/app/activity/activity_share_poster_party_style_5.png";
    /**
     * Fallback cover image, used when the activity has no list image of its own.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Stored by initView; mCkey also goes out with the identity request and the save report, and
     * mId with the save report.
     */
    private ActivityShareQrCodeInfo mActivityShareQrCodeInfo;
    private String mCkey;
    private String mId;

    public ActivitySharePosterDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.activity_dialog_share_poster;
    }

    @Override
    public void initEvent() {
        // Taps on these two views are routed to onClick below.
        setOnClickListener(R.id.tv_cancel, R.id.tv_save);
    }

    @Override
    public void initData() {
        UserIdentityRequest mUserIdentityRequest = new UserIdentityRequest();
        mUserIdentityRequest.setPage(1);
        mUserIdentityRequest.setPageSize(50);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_save == id) {
            // Save does not render directly: the proxy calls back mOnPermissionStateListener,
            // which runs savePic only when storage access is granted, and a denial does nothing.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object bindData, Object response, boolean success) {
        // This is the reply to the request made at the end of initView. Only the first identity is
        // used, and the label is "post|unit", or just the unit when the post is empty; for example
        // post "Manager" and unit "Sales" give "Manager|Sales".
        if ("Get_Activity_Poster_Share_Identity_List".equals(key)) {
            if (bindData instanceof ActivityShareIdentityListInfo) {
                String identity = "";
                String unit = "";
                String job = "";
                List<CommonUserIdentityInfo> identityList = ((ActivityShareIdentityListInfo) bindData).getIdentityList();
                if (identityList != null && identityList.size() > 0) {
                    unit = identityList.get(0).getUnit();
                    job = identityList.get(0).getPost();
                    identity = job + (TextUtils.isNull(job) ? "" : "|") + unit;
                }

                boolean isTipVisible;

                // The unit line is hidden when no identity text was built, including when the list
                // is null or empty.
                isTipVisible = !TextUtils.isNull(identity);
                CommonHolder holder2 = $(R.id.tv_unit);
                holder2.visible(isTipVisible);
                holder2.text(identity);
            }
        }
        // Always delegates, so the base class still handles every bind key, including this one.
        return super.onBind(key, bind, info, bindData, response, success);
    }

    public ActivitySharePosterDialog initView(ActivityShareQrCodeInfo info, int styleType) {

        // The background is set before the null check, so the chosen style shows even when no
        // activity details come with the info.
        $(R.id.iv_bg).image(getBg(styleType));
        ActivityShareQrCodeInfo.ActivityRespDTO activityResp = info.getActivityResp();

        mActivityShareQrCodeInfo = info;
        // Without activity details the rest of the poster keeps its layout defaults and no
        // identity request is sent, but the info object is still kept.
        if (activityResp == null) {
            return this;
        }

        mCkey = activityResp.getCkey();
        mId = activityResp.getId();

        String image = activityResp.getListImage();

        String s = TextUtils.isNull(image) ? Share_Picture_Url : image;
        CommonHolder holder2 = $(R.id.iv_share);
        holder2.image(s);

        CommonHolder holder1 = $(R.id.tv_title);
        holder1.text(activityResp.getActivityName());

        String startTime = "";
        // Start and end times arrive as numeric strings parsed with Long.parseLong, so a
        // non-numeric value throws NumberFormatException; an empty value leaves that side as "".
        if (!android.text.TextUtils.isEmpty(activityResp.getActivityStartTime())) {
            startTime= TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityResp.getActivityStartTime()));
        }
        String endTime = "";
        if (!android.text.TextUtils.isEmpty(activityResp.getActivityEndTime())) {
            endTime=TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(activityResp.getActivityEndTime()));
        }
        CommonHolder holder = $(R.id.tv_time);
        // Both formatted strings, either of which may be empty, are combined by
        // TimeUtils.getStartEndTime into the single time line.
        holder.text(TimeUtils.getStartEndTime(startTime, endTime));
        // The address is a plain concatenation of province, city, area and detail with no
        // separators; Java string concatenation renders a null part as the text "null".
        String address = activityResp.getProvince() + activityResp.getCity() + activityResp.getArea() + activityResp.getAddressInfo();
        boolean isTipVisible;

        isTipVisible = !TextUtils.isNull(address);
        CommonHolder holder2Address = $(R.id.tv_address);
        holder2Address.text(address).visible(isTipVisible);
        // Avatar and nickname come from the logged-in user held by UserInfoManager, not from the
        // share info.
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());

        CommonHolder holder11 = $(R.id.tv_name);
        holder11.text(UserInfoManager.getNickName());
        $(R.id.iv_qr_code).image(info.getQrcodeStr());

        // A non-empty ckey shows the holder row with the chamber name and the publisher logo,
        // falling back to a bundled drawable when the logo is empty. Otherwise the row is hidden,
        // and the app name and icon are still written into its views.
        if (!TextUtils.isNull(activityResp.getCkey())) {
            CommonHolder holder110 = $(R.id.tv_holder);
            holder110.visible(true);

            CommonHolder duiqiName = $(R.id.tv_holder_chamber);
            duiqiName.text(activityResp.getChamberName());
            CommonHolder duiqiAvatar = $(R.id.tv_holder_avatar);
            duiqiAvatar.image(TextUtils.isNull(info.getPublisherLogo()) ? ResUtils.getDrawable(net.vellarex.club.commonysh.R.drawable.common_ic_ysh) : info.getPublisherLogo());
        } else {
            CommonHolder tvHolder = $(R.id.tv_holder);
            tvHolder.visible(false);

            CommonHolder sdTip = $(R.id.tv_holder_chamber);
            sdTip.text(R.string.app_name);
            CommonHolder sdLogo = $(R.id.tv_holder_avatar);
            sdLogo.image(R.drawable.common_ic_ysh);
        }
        //分享人身份
        $(ActivityPresenter.class).getActivityPosterShareIdentityList(mCkey);
        return this;
    }

    /**
     * Registered with the permission proxy on each save tap; it only acts on a grant.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            LogUtils.d("onPermissionsGranted", "   哈哈哈哈哈哈");
            savePic();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    public void savePic() {
        // cl_poster must already be laid out, because Bitmap.createBitmap throws
        // IllegalArgumentException when the width or height is zero.
        View view = f(R.id.cl_poster);
        //按海报视图的宽高创建位图
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //把view中的内容绘制在画布上
        view.draw(canvas);
        // The file name and the display name each read the clock separately, so the two timestamps
        // can differ by a millisecond.
        File file = new File(System.currentTimeMillis() + ".png");
        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
        // The image is saved as PNG under the "Images" path through whichever file accessor
        // FileAccessFactory returns for this request.
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/png");
        medieResouceRequest.setFile(file);

        // On success the share is reported with mId and mCkey, a toast confirms the save and the
        // dialog closes; onFail is empty, so a failed save leaves the dialog open with no message.
        FileAccessFactory.getIFile(medieResouceRequest).saveImageToPng(getContext(), medieResouceRequest, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                //通知后台统计
                $(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE", mId, mCkey);
                ToastUtils.showToast(R.string.common_save_album_success_tips);
                dismiss();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Maps the style type to a background, for example 2 to Blue_Bg, 3 to Green_Bg and 1 to
     * Party_Bg, while 0 or any other value gives Default_Bg.
     */
    private String getBg(int styleType) {
        String url = null;
        if (2 == styleType) {
            url = Blue_Bg;
        } else if (3 == styleType) {
            url = Green_Bg;
        } else if (1 == styleType) {
            url = Party_Bg;
        } else {
            url = Default_Bg;
        }
        return url;
    }
}
