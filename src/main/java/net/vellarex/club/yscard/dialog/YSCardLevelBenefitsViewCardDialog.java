/*
 * A dialog that shows one level-benefit coupon as a card and can save it as an image. initView
 * starts two independent presenter requests. One fills the status, expiry, name, amount and
 * instructions from the first coupon in the benefit details; the other fills the card number. The
 * two responses can arrive in either order, and each updates only its own views. Save follows the
 * same permission-then-snapshot flow, drawing the whole ConstraintLayout.
 */
package net.vellarex.club.yscard.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonyscard.bean.YSCardLevelBenefitsInfo;
import net.vellarex.club.commonyscard.presenter.YSCardPresenter;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.yscard.R;
import net.vellarex.club.yscard.utils.YsCardLogUtils;

/**
 * 文件描述：查看卡片弹窗
 */
public class YSCardLevelBenefitsViewCardDialog extends BaseDialog<CommonHolder> {
    public YSCardLevelBenefitsViewCardDialog(Context context) {
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.yscard_dialog_level_benefits_view_card;
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        $(R.id.iv_back).listener(this);
        $(R.id.iv_save).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_back == id) {
            dismiss();
        } else if (R.id.iv_save == id) {
            saveQrCode();
        }
    }

    //保存二维码
    private void saveQrCode() {
        // This click log has no argument, unlike the QR-saving dialogs.
        YsCardLogUtils.sendT249ClickLog();
        $(PermissionProxy.class).setOnPermissionStateListener(new OnPermissionStateListener() {
            @Override
            public void onPermissionsGranted(int requestCode, List<String> perms) {
                if(Permissions.Storage_Request_Code == requestCode){
                    ConstraintLayout cl = getHolder().f(R.id.cl, ConstraintLayout.class);

                    // ARGB_8888 keeps an alpha channel at 4 bytes per pixel. The layout must
                    // already be measured, otherwise createBitmap throws on a zero size.
                    Bitmap b = Bitmap.createBitmap(cl.getWidth(), cl.getHeight(),Bitmap.Config.ARGB_8888);
                    cl.draw(new Canvas(b));
                    // The file name is the current millisecond count plus ".jpg"; the display name
                    // is taken from a second, separate time call.
                    File dest = new File(System.currentTimeMillis() + ".jpg");
                    MedieResouceRequest medieResouceRequest = new MedieResouceRequest(dest);
                    medieResouceRequest.setPath("Images");//设置目录
                    medieResouceRequest.setDisplayName(""+System.currentTimeMillis());//设置名字
                    medieResouceRequest.setMimeType("image/jpeg");
                    medieResouceRequest.setFile(dest);
                    FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(), medieResouceRequest, b, new SaveStatusLisenter() {
                        @Override
                        public void onSaveSuccess(Uri uri) {
                            ToastUtils.showToast(R.string.common_save_success_tip);
                        }

                        @Override
                        public void onFail() {
                            ToastUtils.showToast(R.string.common_save_fail_tip);
                        }

                    });
                }
            }

            // A denial produces no feedback.
            @Override
            public void onPermissionsDenied(int requestCode, List<String> perms) {

            }
        }).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
    }

    /**
     * Returns as soon as both requests are dispatched, before any view is filled. The caller's
     * coupon name is captured for the first callback.
     */
    public YSCardLevelBenefitsViewCardDialog initView(String levelId, String benefitsId,String cardId,String couponName) {
        $(YSCardPresenter.class).getLevelBenefits(levelId, benefitsId, new SimpleOnNetWorkCallback() {

            @Override
            public void onSuccess(String msg, Object data, Response<?> response) {
                // Data of any other type is silently ignored.
                if(data instanceof YSCardLevelBenefitsInfo){
                    YSCardLevelBenefitsInfo levelBenefitsInfo = (YSCardLevelBenefitsInfo) data;
                    YSCardLevelBenefitsInfo.DetailVODTO mDetailVO = levelBenefitsInfo.getDetailVO();
                    // Each early return leaves every view in this callback at its layout default.
                    if(null == mDetailVO){
                        return;
                    }
                    List<YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO> mBenefitCouponInfoList = mDetailVO.getBenefitCouponInfoList();
                    if(mBenefitCouponInfoList == null || mBenefitCouponInfoList.isEmpty()){
                        return;
                    }
                    // Only the first coupon in the list is shown.
                    YSCardLevelBenefitsInfo.BenefitCouponInfoListDTO benefitCouponInfoListDTO = mBenefitCouponInfoList.get(0);
                    if(null == benefitCouponInfoListDTO){
                        return;
                    }
                    String status = benefitCouponInfoListDTO.getStatus();//兑换状态 1=已兑换 2=待使用 3=已过期，其余为立即领取
                    // The default label covers a null status and any code other than 1, 2 or 3.
                    // For example "4" or null shows the get-it-now text. Writing
                    // "1".equals(status) keeps a null status from throwing.
                    int resourceId = R.string.yscard_get_it_now;
                    if("1".equals(status)){//已兑换
                        resourceId = R.string.yscard_redeemed;
                    }else if("2".equals(status)){//待使用
                        resourceId = R.string.yscard_to_be_used;
                    }else if("3".equals(status)){//已过期
                        resourceId = R.string.common_expired;
                    }
                    $(R.id.tv_status).text(resourceId);
                    String expireTs = benefitCouponInfoListDTO.getExpireTs();
                    // An empty or null expiry stays 0. A non-empty value that is not numeric makes
                    // parseLong throw, and that exception is not caught inside this callback.
                    long l = 0;
                    if(!TextUtils.isEmpty(expireTs)){
                        l = Long.parseLong(expireTs);
                    }
                    String time = "";
                    // If formatting fails, time stays "", which clears tv_content.
                    try{
                        time = ResUtils.getString(R.string.yscard_level_benefits_coupon_time_format,TimeUtils.getYSCardCouponYmd(l));
                    }catch(Exception e){

                    }
                    $(R.id.tv_content).text(time);
                    $(R.id.tv_name).text(levelBenefitsInfo.getContent());
                    // The amount is shown exactly as returned, with no price formatting.
                    $(R.id.tv_price).text(benefitCouponInfoListDTO.getAmount());
                    // The coupon label is hidden when the caller passed a null or empty name.
                    $(R.id.tv_coupon).text(couponName).visible(!TextUtils.isEmpty(couponName));

                    String privilege = levelBenefitsInfo.getPrivilege();
                    String couponInstructions = "";
                    // privilege is a JSON string parsed into PrivilegeInfoDTO. An empty string or
                    // a parse failure leaves the instructions as "", which clears the tips view.
                    if(!TextUtils.isEmpty(privilege)){
                        YSCardLevelBenefitsInfo.PrivilegeInfoDTO dto = null;
                        try {
                            dto = GsonUtils.creatObject(privilege, YSCardLevelBenefitsInfo.PrivilegeInfoDTO.class);
                        } catch (Exception e) {

                        }
                        if(null != dto){
                            couponInstructions = dto.getCouponInstructions();
                        }
                    }
                    $(R.id.tv_tips_content).text(couponInstructions);
                }
            }
        });

        // Sent right after the benefit request, without waiting for it. A non-String result leaves
        // the card number unchanged.
        $(YSCardPresenter.class).getLevelBenefitsCardNumber(cardId, new SimpleOnNetWorkCallback() {
            @Override
            public void onSuccess(String msg, Object data, Response<?> response) {
                if(data instanceof String){
                    $(R.id.tv_card_number).text((String) data);
                }
            }
        });
        return this;
    }
}
