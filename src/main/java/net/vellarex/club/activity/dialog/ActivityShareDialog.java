/*
 * Builds a shareable activity card and saves it to the photo album. The caller fills the card with
 * one of two initView overloads, one taking an ActivityShareQrCodeInfo and one taking an
 * ActivityGetInviteUrlInfo. Each overload sets the header image, logo, title, organizer, times,
 * location, QR code and the current user's avatar and name, and keeps the activity id and ckey.
 * Tapping save requests storage permission. Once it is granted, savePic draws the ll_content
 * layout into a bitmap and saves it as a JPEG, then reports the share, shows a toast and closes
 * the dialog.
 */
package net.vellarex.club.activity.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityGetInviteUrlInfo;
import net.vellarex.club.commonactivity.bean.ActivityShareQrCodeInfo;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.ImageTwoTextView;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class ActivityShareDialog extends BaseDialog<CommonHolder> {

    /**
     * Context passed to the image saver in savePic.
     */
    private final Context mContext;
    /**
     * Fallback header picture used when the activity has no head image.
     */
    private static final String Share_Picture_Url = "https://cdn.app.example/app/dynamic/common_ic_share_dynamic2.png";
    /**
     * Card area that savePic renders. It is looked up in initLayout, so savePic depends on the
     * layout having been initialised.
     */
    private LinearLayout mLinearLayout;
    /**
     * Activity id and ckey kept from initView for the share report sent after a successful save.
     * They stay null if initView returned early.
     */
    private String mId;
    private String mCkey;

    public ActivityShareDialog(Context context) {
        super(context, R.style.DialogTheme);
        this.mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return R.layout.activity_dialog_share;
    }

    @Override
    public void initLayout() {
        mLinearLayout = f(R.id.ll_content, LinearLayout.class);
    }

    @Override
    public void initEvent() {
        $(R.id.cl_root).listener(this);
        $(R.id.ll_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_save == id) {
            // Saving goes through the permission check. savePic runs only from the granted
            // callback, and a denial leaves the dialog open with nothing saved.
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.cl_root == id ||  R.id.iv_close == id) {
            dismiss();
        }
    }

    public ActivityShareDialog initView(ActivityShareQrCodeInfo shareImageInfo) {
        // A null info or a null activity part leaves every view as the layout defines it and
        // leaves mId and mCkey unset.
        if (shareImageInfo == null) {
            return this;
        }
        ActivityShareQrCodeInfo.ActivityRespDTO activityRespDTO = shareImageInfo.getActivityResp();
        if (activityRespDTO == null) {
            return this;
        }
        mId = activityRespDTO.getId();
        mCkey = activityRespDTO.getCkey();
        String image = activityRespDTO.getHeadImage();
        image = TextUtils.isEmpty(image)?Share_Picture_Url:image;
        $(R.id.iv).image(image);
        // A non-empty publisher logo is shown in the second logo view and the default logo is
        // hidden. Otherwise the default logo is shown and the second view is hidden, so exactly
        // one of the two is visible.
        if (!TextUtils.isEmpty(shareImageInfo.getPublisherLogo())){
            $(R.id.iv_logo_2).image(shareImageInfo.getPublisherLogo()).visible(true);
            $(R.id.iv_logo).visible(false);
        }else {
            $(R.id.iv_logo_2).visible(false);
            $(R.id.iv_logo).visible(true);
        }
        $(R.id.tv_title).text(activityRespDTO.getActivityName());
        String hostName = activityRespDTO.getChamberName();
        boolean visible = false;
        // The organizer name is wrapped in # marks, so Club becomes #Club#. An empty or null name
        // hides the row.
        if (!TextUtils.isEmpty(hostName)) {
            hostName = "#" + hostName + "#";
            visible = true;
        }
        $(R.id.tv_organizer_name).text(hostName).visible(visible);

        // The registration row is shown only when both the apply start and the apply end are
        // present.
        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(activityRespDTO.getApplyStartTime())
                && !net.vellarex.club.commonysh.utils.TextUtils.isNull(activityRespDTO.getApplyEndTime())) {
            $(R.id.iit_registration_time).visible(true);
            ImageTwoTextView mRegistrationTimeView = f(R.id.iit_registration_time, ImageTwoTextView.class);
            initImageTwoTextView(mRegistrationTimeView, activityRespDTO, R.string.common_registration_time, activityRespDTO.getApplyStartTime(), activityRespDTO.getApplyEndTime());
        }else{
            $(R.id.iit_registration_time).visible(false);
        }

        ImageTwoTextView mActivityTimeView = f(R.id.iit_activity_time, ImageTwoTextView.class);
        initImageTwoTextView(mActivityTimeView, activityRespDTO, R.string.common_activity_time, activityRespDTO.getActivityStartTime(), activityRespDTO.getActivityEndTime());

        ImageTwoTextView mActivityLocationView = f(R.id.iit_activity_location, ImageTwoTextView.class);
        mActivityLocationView.setKey(R.string.common_activity_location);
        // The location joins province, city, area and address with no separator, and the row's
        // visibility depends on the province alone.
        mActivityLocationView.setValue(activityRespDTO.getProvince() + activityRespDTO.getCity() + activityRespDTO.getArea() + activityRespDTO.getAddressInfo());
        $(R.id.iit_activity_location).visible(!TextUtils.isEmpty(activityRespDTO.getProvince()));

        $(R.id.iv_mini_program_code).image(shareImageInfo.getQrcodeStr());
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_name).text(String.format(ResUtils.getString(R.string.common_recommend_format),UserInfoManager.getNickName()));
        String clickStr = ResUtils.getString(R.string.common_share_look_activity_detail);
        SpannableString spannableString = new SpannableString(clickStr);
        $(R.id.tv_read_more).text(spannableString);
        return this;
    }

    /**
     * Differs from the other overload in four ways. The second logo view shows the chamber logo
     * whenever ckey is non-empty. The location is only the address, and its row depends on that
     * address. The read-more text comes from a different string. The header image is set after the
     * logo choice.
     */
    public ActivityShareDialog initView(ActivityGetInviteUrlInfo shareImageInfo) {
        if (shareImageInfo == null) return this;
        mId = shareImageInfo.getActivityId();
        mCkey = shareImageInfo.getCkey();
        String image = shareImageInfo.getHeadImage();
        image = TextUtils.isEmpty(image)?Share_Picture_Url:image;
        if (!TextUtils.isEmpty(shareImageInfo.getCkey())){
            $(R.id.iv_logo_2).image(shareImageInfo.getChamberLogo()).visible(true);
            $(R.id.iv_logo).visible(false);
        }else {
            $(R.id.iv_logo_2).visible(false);
            $(R.id.iv_logo).visible(true);
        }
        $(R.id.iv).image(image);
        $(R.id.tv_title).text(shareImageInfo.getActivityName());
        String hostName = shareImageInfo.getChamberName();
        boolean visible = false;
        if (!TextUtils.isEmpty(hostName)) {
            hostName = "#" + hostName + "#";
            visible = true;
        }
        $(R.id.tv_organizer_name).text(hostName).visible(visible);

        if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(shareImageInfo.getApplyStartTime())
                && !net.vellarex.club.commonysh.utils.TextUtils.isNull(shareImageInfo.getApplyEndTime())) {
            $(R.id.iit_registration_time).visible(true);
            ImageTwoTextView mRegistrationTimeView = f(R.id.iit_registration_time, ImageTwoTextView.class);
            initImageTwoTextView(mRegistrationTimeView, shareImageInfo, R.string.common_registration_time, shareImageInfo.getApplyStartTime(), shareImageInfo.getApplyEndTime());
        }else{
            $(R.id.iit_registration_time).visible(false);
        }

        ImageTwoTextView mActivityTimeView = f(R.id.iit_activity_time, ImageTwoTextView.class);
        initImageTwoTextView(mActivityTimeView, shareImageInfo, R.string.common_activity_time, shareImageInfo.getActivityStartTime(), shareImageInfo.getActivityEndTime());

        ImageTwoTextView mActivityLocationView = f(R.id.iit_activity_location, ImageTwoTextView.class);
        mActivityLocationView.setKey(R.string.common_activity_location);
        mActivityLocationView.setValue(shareImageInfo.getAddressInfo());
        $(R.id.iit_activity_location).visible(!TextUtils.isEmpty(shareImageInfo.getAddressInfo()));

        $(R.id.iv_mini_program_code).image(shareImageInfo.getActivityShearQrcode());
        $(R.id.tv_read_more).text(ResUtils.getString(R.string.common_go_activity_details));
        $(R.id.iv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_name).text(String.format(ResUtils.getString(R.string.common_recommend_format),UserInfoManager.getNickName()));
        return this;
    }

    /**
     * Writes a start-to-end range on the given row. Each value must be empty or a decimal long,
     * since Long.parseLong throws NumberFormatException on anything else. An empty value is passed
     * to getStartEndTime as an empty string, and the info argument is only null-checked.
     */
    private void initImageTwoTextView(ImageTwoTextView view, ActivityGetInviteUrlInfo shareImageInfo, int id, String startTime, String endTime) {
        if (view == null) return;
        if (shareImageInfo == null) return;
        String startDateTime = "";
        if (!TextUtils.isEmpty(startTime)) {
            startDateTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(startTime));
        }
        String endDateTime = "";
        if (!TextUtils.isEmpty(endTime)) {
            endDateTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(endTime));
        }
        view.setKey(id);
        view.setValue(TimeUtils.getStartEndTime(startDateTime, endDateTime));
    }

    /**
     * Same formatting as the ActivityGetInviteUrlInfo variant, for the other overload's activity
     * object, which is likewise only null-checked.
     */
    private void initImageTwoTextView(ImageTwoTextView view, ActivityShareQrCodeInfo.ActivityRespDTO shareImageInfo, int id, String startTime, String endTime) {
        if (view == null) return;
        if (shareImageInfo == null) return;
        String startDateTime = "";
        if (!TextUtils.isEmpty(startTime)) {
            startDateTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(startTime));
        }
        String endDateTime = "";
        if (!TextUtils.isEmpty(endTime)) {
            endDateTime = TimeUtils.getFormatDateMmDdHhMm(Long.parseLong(endTime));
        }
        view.setKey(id);
        view.setValue(TimeUtils.getStartEndTime(startDateTime, endDateTime));
    }

    /**
     * Storage-permission callbacks: a grant starts savePic, and a denial does nothing.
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

    /**
     * Renders the card at its current laid-out size into an RGB_565 bitmap, which has no alpha
     * channel. The layout needs a non-zero width and height, because Bitmap.createBitmap throws
     * IllegalArgumentException otherwise.
     */
    public void savePic() {
        Bitmap bitmap = null;
        bitmap = Bitmap.createBitmap(mLinearLayout
                .getWidth(), mLinearLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mLinearLayout.draw(canvas);
        // The file name and the display name each come from their own System.currentTimeMillis
        // call, so the two numbers can differ by a few milliseconds.
        File imageFile = new File(String.valueOf(System.currentTimeMillis()) + ".jpg");
        MedieResouceRequest mRequest = new MedieResouceRequest(imageFile);
        // The request targets the Images collection as a JPEG, and FileAccessFactory picks the
        // saver to use from this request.
        mRequest.setPath("Images");
        mRequest.setDisplayName(System.currentTimeMillis() + "");
        mRequest.setMimeType("image/jpeg");
        mRequest.setFile(imageFile);
        FileAccessFactory.getIFile(mRequest).saveImage(mContext, mRequest,
                bitmap, new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        // The share report, the toast and the dismissal happen only after a
                        // successful save. onFail leaves the dialog open with no message.
                        ActivityShareDialog.this.$(CommonYshPresenter.class).reportLog("ACTIVITY_SHARE",mId,mCkey);
                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                        ActivityShareDialog.this.dismiss();
                    }

                    @Override
                    public void onFail() {
                    }
                });

    }

}
