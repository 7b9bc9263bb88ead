/*
 * Dialog that shows an invite poster with the user's avatar, nickname, reward details and a QR
 * code, which the user can save to the album or share. setData fills the poster and stores the
 * venture and share beans that later taps read. Saving first asks for storage permission through
 * PermissionProxy. Only the granted callback renders the content view into a bitmap and writes it
 * through FileAccessFactory. The share button passes the share bean and the chosen description to
 * ChamberShareUtils.
 */
package net.vellarex.club.appchamber.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberShareUtils;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.bean.NoviceTaskDetailBean;
import net.vellarex.commonchamber.bean.ShareImagesBean;

public class ChamberInviteJointVentureDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {


    /**
     * Remote address of the poster background, loaded in initLayout.
     */
    private String Bg_Image = "https://cdn.company.example/app/chamber/chamber_dialog_joint_venture_dialog_bg.png";

    /**
     * Stored by setData; its type decides which share description the share tap uses.
     */
    private NoviceTaskDetailBean.ActivationJointVenture activationJointVenture;
    /**
     * Stored by setData; the share tap does nothing while this is null.
     */
    private ShareImagesBean shareImagesBean;

    public ChamberInviteJointVentureDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Poster area that savePic draws into the bitmap. It is set in initLayout, so savePic depends
     * on initLayout having run.
     */
    private ConstraintLayout mClContent;

    @Override
    public Object initRootView(LayoutInflater from, ViewGroup frameLayout) {
        return R.layout.chamber_dialog_joint_venture;
    }

    @Override
    public void initData() {
        // Avatar and nickname are read from UserInfoManager when the dialog initialises, and the
        // nickname is formatted into the invite tips string.
        $(R.id.rsiv_avatar).image(UserInfoManager.getAvatar());
        $(R.id.tv_user_invite_tips).text(ResUtils.getString(R.string.chamber_invite_join_venture_tips, UserInfoManager.getNickName()));
    }

    @Override
    public void initEvent() {
        $(R.id.iv_close).listener(this);
        $(R.id.tv_save_album).listener(this);
        $(R.id.tv_send_wechat).listener(this);
    }

    @Override
    public void initLayout() {
        mClContent = f(R.id.cl_show_content, ConstraintLayout.class);
        $(R.id.iv_poster_bg).image(Bg_Image);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (R.id.iv_close == v.getId()) {
            dismiss();
        } else if (R.id.tv_save_album == v.getId()) {
            // Saving does not happen here. The permission listener's granted callback calls
            // savePic, and a denial does nothing.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.tv_send_wechat == v.getId() && shareImagesBean != null) {
            // Without a shareImagesBean from setData there is no link to share, so the tap does
            // nothing.
            String descData = null;
            if (activationJointVenture != null) {
                // Type 1 picks the rewards share text, any other type the no-rewards text.
                if (1 == activationJointVenture.getType()) {
                    descData = shareImagesBean.getWechatRewards();
                } else {
                    descData = shareImagesBean.getWechatNoRewards();
                }
            }
            // The current activity is cast to BaseActivity. descData is null when setData was
            // given no venture bean.
            ChamberShareUtils.shareInviteToWechat((BaseActivity) ActivityUtils.getCurrent(), shareImagesBean, descData);
        }
    }

    public ChamberInviteJointVentureDialog setData(String amount, String activeTime, NoviceTaskDetailBean.ActivationJointVenture activationJointVenture, ShareImagesBean bean) {

        // Both beans are stored even when null, so a later call with nulls clears what the share
        // tap reads.
        this.activationJointVenture = activationJointVenture;
        this.shareImagesBean = bean;

        if (activationJointVenture != null) {
            // A reward above zero, for example 10, sets the tips_3 text, hides the no-money tips
            // and shows the reward block with 10. Zero or a negative value sets the tips_2 text,
            // shows the no-money tips and hides the reward block.
            if (activationJointVenture.getUserRegisterReward() > 0) {
                //邀请
                $(R.id.tv_invite_tips2).text(R.string.chamber_invite_activation_tips_3);
                $(R.id.tv_invite_no_money_tips).visible(false);
                $(R.id.ll_reward_container).visible(true);
                $(R.id.tv_reward).text(activationJointVenture.getUserRegisterReward());
            } else {
                $(R.id.tv_invite_tips2).text(R.string.chamber_invite_activation_tips_2);
                $(R.id.tv_invite_no_money_tips).visible(true);
                $(R.id.ll_reward_container).visible(false);
            }
        }

        // The amount and activity time replace their texts only when TextUtils.isNull reports them
        // as present; otherwise the layout's text stays.
        if (!TextUtils.isNull(amount)) {
            $(R.id.tv_invite_amount).text(amount);
        }
        if (!TextUtils.isNull(activeTime)) {
            $(R.id.tv_activity_time).text(activeTime);
        }

        // The QR image loads only when the bean exists and has a QR code value.
        if(bean != null && !TextUtils.isNull(bean.getQrCode())){
            $(R.id.rsiv_wechat_code).image(bean.getQrCode());
        }

        return this;
    }

    private void savePic() {
        // Draws the laid-out content view into an RGB_565 bitmap, which uses 2 bytes per pixel and
        // has no alpha, so 600x900 takes about 1.08 MB. If the view has not been measured yet, its
        // width or height is 0 and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(mClContent.getWidth(), mClContent.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bitmap);
        mClContent.draw(c);

        // The file name and the display name both come from the current time in milliseconds, read
        // in two separate calls. The request is saved under the Images path as a JPEG.
        File desFile = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest mrr = new MedieResouceRequest(desFile);
        mrr.setPath("Images");
        mrr.setDisplayName(System.currentTimeMillis() + "");
        mrr.setMimeType("image/jpeg");
        mrr.setFile(desFile);

        // On success, a toast is shown and the dialog dismisses. On failure nothing happens and
        // the dialog stays open.
        FileAccessFactory.getIFile(mrr).saveImage(getContext(), mrr, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                ToastUtils.showToast(R.string.common_save_album_success_tips);
                ChamberInviteJointVentureDialog.this.dismiss();
            }

            @Override
            public void onFail() {

            }
        });
    }

    /**
     * Only the granted path does anything: it calls savePic.
     */
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            savePic();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

}
