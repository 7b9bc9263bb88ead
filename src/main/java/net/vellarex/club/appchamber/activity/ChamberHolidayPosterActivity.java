/*
 * Builds a holiday poster screen where the user previews a poster made of a background template,
 * their avatar and name, and a QR code, then shares or saves it as a single image. initData sets
 * the intent's image as template 0 plus five preset backgrounds and asks the presenter for the
 * user's details and the QR code list, both of which arrive later in onBind. The template and QR
 * code dialogs each preview a choice as soon as it is selected, then keep it or roll it back when
 * the dialog is dismissed. Sharing first needs storage permission; the share sheet then either
 * renders the poster layout to a bitmap for social sharing or saves it to the album, and the
 * dynamic-share path checks publish permission on the server before saving.
 */
package net.vellarex.club.appchamber.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.functionwidget.nav.bean.NavBarItemViewInfo;
import net.kd.functionwidget.nav.listener.OnNavBarItemClickListener;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.modelshare.bean.ShareItemInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.serviceshare.listener.SimpleOnShareResultListener;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.dialog.ChamberHolidayPosterQrCodeDialog;
import net.vellarex.club.appchamber.dialog.ChamberHolidayPosterTemplateDialog;
import net.vellarex.club.appchamber.listener.OnChamberHolidayPosterListener;
import net.vellarex.club.appchamber.utils.ChamberLogUtils;
import net.vellarex.club.commondynamic.presenter.DynamicPresenter;
import net.vellarex.club.commondynamic.utils.DynamicRouteUtil;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.commonchamber.bean.ChamberHolidayPosterInfo;
import net.vellarex.commonchamber.bean.ChamberUserInfo;
import net.vellarex.commonchamber.intent.ChamberIntents;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * 商会节日海报页面
 */
public class ChamberHolidayPosterActivity extends BaseActivity<CommonHolder> {

    /**
     * Share sheet entries, built by share() on its first use and reused on every later call.
     */
    private List<ShareItemInfo> mShareItemInfoList;

    /**
     * Only the right-1 button does anything; every handler returns false.
     */
    private final OnNavBarItemClickListener mOnNavBarItemClickListener = new OnNavBarItemClickListener() {
        @Override
        public boolean onLeft1Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onLeft2Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onLeft3Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onCenterClick(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onRight1Click(View v, NavBarItemViewInfo viewInfo) {
            // Sharing is started only from the permission callback, so the share sheet never opens
            // until storage access has been granted.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
            return false;
        }

        @Override
        public boolean onRight2Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }

        @Override
        public boolean onRight3Click(View v, NavBarItemViewInfo viewInfo) {
            return false;
        }
    };

    /**
     * Receives the outcome of the storage check started from the navigation bar.
     */
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            // Only the storage request code opens the share sheet; it also sends click log 3, next
            // to codes 1 and 2 used in onClick.
            if (Permissions.Storage_Request_Code == requestCode) {
                share();
                ChamberLogUtils.sendT191ClickLog(3);
            }
        }

        // A denied request does nothing, so the user stays on the poster without feedback.
        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    /**
     * Sends each share choice to an action by matching the media type and action type strings that
     * share() gave the items.
     */
    private final SimpleOnShareResultListener mSimpleOnShareResultListener = new SimpleOnShareResultListener() {
        @Override
        public void disposeShare(ShareInfo shareInfo, Object object, OnShareResultListener shareResultListener, OnDialogListener dialogListener) {
            String mediaType = shareInfo.getMediaType();
            String actionType = shareInfo.getActionType();
            String shareType = "";
            // The "其它" media type covers two items, so the action type tells dynamic sharing apart
            // from saving to the album.
            if ("其它".equals(mediaType)) {
                if ("分享".equals(actionType)) {
                    // Dynamic sharing does not save here; the server's permission answer comes
                    // back through onBind as Dynamic_Has_Permission_V1 and goes on to
                    // checkPublishPermission.
                    $(DynamicPresenter.class).dynamicHasPermissionV1("");
                    shareType = ResUtils.getString(R.string.common_share_dynamic);
                } else if ("海报|长图分享".equals(actionType)) {
                    saveImage(false);
                    shareType = ResUtils.getString(R.string.common_save_pic);
                }

            } else if ("微信".equals(mediaType)) {
                // The two social media types share the same rendered bitmap and differ only in the
                // friend flag, false here and true in the next branch.
                shareHolidayPosterImage(false, null);
                shareType = ResUtils.getString(R.string.common_wechat_friends);
            } else if ("微信朋友圈".equals(mediaType)) {
                shareHolidayPosterImage(true, null);
                shareType = ResUtils.getString(R.string.common_moments);
            }
            // Sent for every choice; if no branch matched, shareType stays empty and an empty
            // label is logged.
            ChamberLogUtils.sendT192ClickLog(shareType);
        }
    };

    /**
     * The committed QR code entry, set by the first item of the fetched list and replaced only
     * when the QR dialog is dismissed after a confirm.
     */
    private ChamberHolidayPosterInfo mQrCodeInfo;

    /**
     * The committed template; cancelling the template dialog restores this one.
     */
    private ChamberHolidayPosterInfo mTemplateInfo;

    private List<ChamberHolidayPosterInfo> mTemplateList;

    /**
     * Set through the dialog's onConfirm and read and cleared by the dismiss listener, so each
     * time the dialog opens it starts unconfirmed.
     */
    private boolean mIsConfirmTemplate;

    private boolean mIsConfirmQrCode;

    /**
     * The template last previewed in the dialog; it becomes mTemplateInfo only when the dialog
     * closes after a confirm.
     */
    private ChamberHolidayPosterInfo mSelectTemplateInfo;

    private ChamberHolidayPosterInfo mSelectQrCodeInfo;

    /**
     * Stays null until the QR code list arrives, and changeQrCode does nothing while it is null.
     */
    private List<ChamberHolidayPosterInfo> mQrCodeList;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.chamber_activity_holiday_poster;
    }

    @Override
    public void initEvent() {
        // The icon and the label of each action share one click handler.
        f(R.id.nbv_bar, NavBarView.class).setOnNavBarItemClickListener(mOnNavBarItemClickListener);
        $(R.id.iv_change_template).listener(this);
        $(R.id.tv_change_template).listener(this);
        $(R.id.iv_change_qr_code).listener(this);
        $(R.id.tv_change_qr_code).listener(this);
    }

    @Override
    public void initData() {
        // With no intent, the poster image and template 0 get an empty string.
        String uri = "";

        Intent intent = getIntent();
        if (intent != null) {
            uri = intent.getStringExtra(ChamberIntents.Item);
        }
        $(R.id.iv_poster).image(uri);

        // Position 0 takes the blurred branch of setBackground, so the intent image shows blurred
        // behind the poster.
        setBackground(uri, 0);
        if (mTemplateList == null) {
            mTemplateList = new ArrayList<>();
        }
        // Builds six template entries; positions 1 to 5 load remote images whose names end in i +
        // 1, that is 2 to 6.
        for (int i = 0; i < 6; i++) {
            ChamberHolidayPosterInfo chamberHolidayPosterInfo = new ChamberHolidayPosterInfo();

            mTemplateList.add(chamberHolidayPosterInfo);

            chamberHolidayPosterInfo.setPosition(i);
            // Every entry gets select position 0, matching the entry preselected below.
            chamberHolidayPosterInfo.setSelectPosition(0);

            // Entry 0 is the intent image, marked selected and committed as mTemplateInfo, so
            // cancelling before any confirm goes back to it.
            if (i == 0) {
                mTemplateInfo = chamberHolidayPosterInfo;
                chamberHolidayPosterInfo.setSelect(true);
                chamberHolidayPosterInfo.setImage(uri);
            } else {
                chamberHolidayPosterInfo.setImage("https://assets.example/app/common_ic_holiday_poster_bg" + (i + 1) + ".png");
            }
        }

        // Both requests are asynchronous; their results fill the user block and the QR code in
        // onBind.
        $(ChamberPresenter.class).getUserInfo();
        $(ChamberPresenter.class).getQrCodeList();
        ChamberLogUtils.sendChamberHolidayPosterActivityEnterPageLog(this);
    }

    /**
     * Blurs only position 0, at radius 25, by loading it as a bitmap through BlurTransformation;
     * other positions load unchanged into the same background view.
     */
    private void setBackground(Object object, int position) {
        if (position == 0) {
            Glide.with(this).asBitmap().load(object).transform(new BlurTransformation(25)).into(getHolder().f(R.id.iv_service_bottom_second_bg, RoundSketchImageView.class));
        } else {
            Glide.with(this).load(object).into(getHolder().f(R.id.iv_service_bottom_second_bg, RoundSketchImageView.class));
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Template clicks send click log 1 and QR code clicks send click log 2.
        if (R.id.iv_change_template == id || R.id.tv_change_template == id) {
            changeTemplate();
            ChamberLogUtils.sendT191ClickLog(1);
        } else if (R.id.iv_change_qr_code == id || R.id.tv_change_qr_code == id) {
            changeQrCode();
            ChamberLogUtils.sendT191ClickLog(2);
        }
    }

    /**
     * The template list is built in initData, so this dialog can always open, unlike the QR code
     * dialog.
     */
    private void changeTemplate() {
        // Closing the other dialog first runs its dismiss listener, which keeps or rolls back that
        // dialog's preview before this dialog opens.
        if ($(ChamberHolidayPosterQrCodeDialog.class).isShowing()) {
            $(ChamberHolidayPosterQrCodeDialog.class).dismiss();
        }
        $(ChamberHolidayPosterTemplateDialog.class).setList(mTemplateList, mTemplateInfo).setListener(mTemplateListener).setDismissListener(mTemplateDismissListener).show();
    }

    private void changeQrCode() {
        // Does nothing until Get_Qr_Code_List has stored a list, even an empty one.
        if (mQrCodeList == null) {
            return;
        }

        if ($(ChamberHolidayPosterTemplateDialog.class).isShowing()) {
            $(ChamberHolidayPosterTemplateDialog.class).dismiss();
        }

        $(ChamberHolidayPosterQrCodeDialog.class).setList(mQrCodeList, mQrCodeInfo).setListener(mQrCodeListener).setDismissListener(mQrCodeDismissListener).show();
    }

    /**
     * Handles presenter results by action name, then always passes them to the base class.
     */
    @Override
    public boolean onBind(String action, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean success) {
        if ("Get_User_Info".equals(action)) {
            if (data instanceof ChamberUserInfo) {
                // Falls back to the bundled default head drawable when the avatar URL is null or
                // empty.
                Object object1 = R.drawable.common_ic_new_default_head;
                ChamberUserInfo chamberUserInfo = (ChamberUserInfo) data;
                String uavatar = chamberUserInfo.getUavatar();
                if (!TextUtils.isEmpty(uavatar)) {
                    object1 = uavatar;
                }
                $(R.id.iv_avatar).image(object1);
                $(R.id.tv_name).text(chamberUserInfo.getUsername());

                String post = chamberUserInfo.getPost();
                boolean emptyPost = TextUtils.isEmpty(post);
                String unit = chamberUserInfo.getUnit();
                boolean emptyUnit = TextUtils.isEmpty(unit);
                getHolder().$(R.id.tv_post).text(post).visible(!emptyPost);

                // Example: post "Manager" with unit "Sales" shows "Manager" and " | Sales"; an
                // empty post shows just "Sales". An empty unit hides the company view whatever its
                // text.
                getHolder().$(R.id.tv_company).text(emptyPost ? unit : " | " + unit).visible(!emptyUnit);
            }
        } else if ("Get_Qr_Code_List".equals(action)) {
            if (data instanceof List) {
                mQrCodeList = (List) data;
                // Only the first item becomes the committed QR code; an empty list keeps
                // mQrCodeInfo null, and the dismiss listener checks for that.
                ChamberHolidayPosterInfo chamberHolidayPosterInfo = mQrCodeList.isEmpty() ? null : mQrCodeList.get(0);
                if (chamberHolidayPosterInfo != null) {
                    mQrCodeInfo = chamberHolidayPosterInfo;
                    chamberHolidayPosterInfo.setSelect(true);
                    // Clearing the logo hides the logo overlay for the default QR code.
                    chamberHolidayPosterInfo.setLogo(null);
                    setQrCode(chamberHolidayPosterInfo.getQrcodeUrl(), chamberHolidayPosterInfo.getLogo());
                }
            }
        } else if ("Dynamic_Has_Permission_V1".equals(action)) {
            if (data instanceof String) {
                checkPublishPermission((String) data);
            }
        }
        return super.onBind(action, sender, bindInfo, data, extra, success);
    }

    /**
     * Used by the "no publish permission" dialog: its right button opens the corporate identity
     * page with source "7", and its left button only closes the dialog.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object object) {
            UserRouteUtils.goUserNewCorporateIdentityActivityFrom(ChamberHolidayPosterActivity.this, "7", false);
        }

        @Override
        public void onLeft(Object object) {

        }
    };

    private void checkPublishPermission(String data) {
        // Server codes outside "0" to "4" fall through with no effect.
        switch (data) {
            case "3":// 没有权限
                ToastUtils.showToast(ResUtils.getString(R.string.common_no_premission));
                break;
            case "4":// 审核中
                DialogUtils.show(this, R.string.common_audit_tips, "", null, null, null, R.string.common_confirm);
                break;
            case "2":// 没有身份
                UserRouteUtils.goUserIdentityListActivity(this, "0", "2", "3", false, true);
                break;
            case "1":// 有权限
                // Only this code goes on to save the poster, after which onSaveSuccess opens the
                // dynamic publish page with the saved image.
                saveImage(true);
                break;
            case "0":// 没有发布权限
                DialogUtils.show(this, false, ResUtils.getString(R.string.common_publish_premission_title), ResUtils.getString(R.string.common_publish_premission_content1), 13, mCustomBaseDialogListener, "", ResUtils.getString(R.string.cancel), ResUtils.getString(R.string.common_add_business_identity));
                break;
        }
    }

    /**
     * The logo view is shown only when the logo string is non-empty, so a null logo hides it.
     */
    private void setQrCode(Object qrCodeUrl, String logo) {
        $(R.id.iv_qr_code).image(qrCodeUrl);
        $(R.id.iv_qr_code_logo).image(logo).visible(!TextUtils.isEmpty(logo));
    }

    private void share() {
        // Item order sets the sheet order: dynamic share, the two social targets, then save to
        // album.
        if (mShareItemInfoList == null) {
            mShareItemInfoList = new ArrayList<>();
            ShareItemInfo shareItemInfoOfMoments = ShareItemInfo.build("其它", "分享", R.drawable.common_ic_share_dynamic, R.string.common_share_dynamic);
            mShareItemInfoList.add(shareItemInfoOfMoments);

            ShareItemInfo shareItemInfoToFriends = ShareItemInfo.build("微信", "分享", R.drawable.common_ic_wechat_friends, R.string.common_wechat_friends);
            mShareItemInfoList.add(shareItemInfoToFriends);

            ShareItemInfo shareItemInfoMoments = ShareItemInfo.build("微信朋友圈", "分享", R.drawable.common_ic_wechat_moments_v2, R.string.common_moments);
            mShareItemInfoList.add(shareItemInfoMoments);

            ShareItemInfo shareItemInfoSave = ShareItemInfo.build("其它", "海报|长图分享", R.drawable.common_ic_dynamic_share_save_image, R.string.common_save_pic);
            mShareItemInfoList.add(shareItemInfoSave);
        }

        // The chosen item returns through mSimpleOnShareResultListener.disposeShare.
        ShareUtils.goSharePage(this, mShareItemInfoList, mSimpleOnShareResultListener);
    }

    // 将海报布局绘制为图片
    private Bitmap getBitmap() {
        // Returns null if the poster root cannot be found, and callers then stop quietly.
        ConstraintLayout clRoot = f(R.id.cl, ConstraintLayout.class);
        if (clRoot == null) {
            return null;
        }
        // Uses the root's current laid-out size; createBitmap needs a positive width and height,
        // so this only works once the layout has been measured. ARGB_8888 takes 4 bytes per pixel,
        // about 8.3 MB for 1080 by 1920.
        Bitmap bitmap = Bitmap.createBitmap(clRoot.getWidth(), clRoot.getHeight(), Bitmap.Config.ARGB_8888);
        clRoot.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Renders the whole poster, including the current preview choices, at the moment of sharing.
     */
    private void shareHolidayPosterImage(boolean friend, OnShareResultListener onShareResultListener) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        // The same bitmap is passed for both image parameters.
        ShareUtils.shareHolidayPosterImage(friend, bitmap, bitmap, onShareResultListener);
    }

    /**
     * Saves the rendered poster through the scoped storage factory; isDynamic picks what happens
     * after a successful save.
     */
    private void saveImage(boolean isDynamic) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }

        // The file name and display name each read the clock separately, so their millisecond
        // values can differ.
        File file = new File(System.currentTimeMillis() + ".jpg");

        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(file);
        // Callbacks report either the saved media Uri or a failure; failure only shows a retry
        // toast.
        FileAccessFactory.getIFile(medieResouceRequest).saveImage(this, medieResouceRequest, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                if (isDynamic) {
                    DynamicRouteUtil.goDynamicPublish(ChamberHolidayPosterActivity.this, false, uri, false);
                } else {
                    ToastUtils.showToast(R.string.common_saved_to_album);
                }
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
            }
        });
    }

    /**
     * A template sets two things, the background and the text colours, both keyed by its position.
     */
    private void setTemplate(ChamberHolidayPosterInfo chamberHolidayPosterInfo) {
        int position = chamberHolidayPosterInfo.getPosition();
        setBackground(chamberHolidayPosterInfo.getImage(), position);
        changeTextColor(position);
    }

    /**
     * Position 1 uses red text with a dark identity label, positions 4 and 5 use dark text, and
     * the rest (0, 2, 3) use white.
     */
    private void changeTextColor(int position) {
        switch (position) {
            case 1:
                initThreeText();
                break;
            case 4:
            case 5:
                initFiveText();
                break;
            default:
                initWhiteText();
                break;
        }
    }

    private void initWhiteText() {
        int whiteColor = ResUtils.getColor(R.color.white_FFFFFF);
        $(R.id.tv_name).textColor(whiteColor);
        $(R.id.tv_post).textColor(whiteColor);
        $(R.id.tv_company).textColor(whiteColor);
        $(R.id.tv_identify).textColor(whiteColor);
    }

    private void initThreeText() {
        int color = ResUtils.getColor(R.color.red_970011);
        $(R.id.tv_name).textColor(color);
        $(R.id.tv_post).textColor(color);
        $(R.id.tv_company).textColor(color);
        $(R.id.tv_identify).textColor(ResUtils.getColor(R.color.black_222222));
    }

    private void initFiveText() {
        int color = ResUtils.getColor(R.color.black_222222);
        $(R.id.tv_name).textColor(color);
        $(R.id.tv_post).textColor(color);
        $(R.id.tv_company).textColor(color);
        $(R.id.tv_identify).textColor(color);
    }

    /**
     * Selecting a template previews it on the poster at once; whether it is kept is decided on
     * dismiss.
     */
    private final OnChamberHolidayPosterListener mTemplateListener = new OnChamberHolidayPosterListener() {
        @Override
        public void onSelect(ChamberHolidayPosterInfo chamberHolidayPosterInfo) {
            mSelectTemplateInfo = chamberHolidayPosterInfo;
            setTemplate(chamberHolidayPosterInfo);
        }

        // Only records the flag; nothing is committed until the dialog is dismissed.
        @Override
        public void onConfirm(boolean isConfirm) {
            mIsConfirmTemplate = isConfirm;
        }
    };

    private final DialogInterface.OnDismissListener mTemplateDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            // Commits the previewed template and resets the flag so later openings start
            // unconfirmed.
            if (mIsConfirmTemplate) {
                mTemplateInfo = mSelectTemplateInfo;
                mIsConfirmTemplate = false;
            } else {
                // Without a confirm, reapplies the committed template and undoes any preview shown
                // while the dialog was open.
                setTemplate(mTemplateInfo);
            }
        }
    };

    /**
     * Same keep-or-roll-back rule as the template dismiss listener, applied to the QR code.
     */
    private final DialogInterface.OnDismissListener mQrCodeDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            if (mIsConfirmQrCode) {
                mQrCodeInfo = mSelectQrCodeInfo;
                mIsConfirmQrCode = false;
            } else if (mQrCodeInfo != null) {
                setQrCode(mQrCodeInfo);
            }
        }
    };

    /**
     * Pulls the QR URL and logo from an entry and passes them to the two-argument overload.
     */
    private void setQrCode(ChamberHolidayPosterInfo chamberHolidayPosterInfo) {
        String qrCodeUrl = chamberHolidayPosterInfo.getQrcodeUrl();
        String logo = chamberHolidayPosterInfo.getLogo();
        setQrCode(qrCodeUrl, logo);
    }

    /**
     * Selecting a QR code previews it at once; the dismiss listener decides whether to keep it.
     */
    private final OnChamberHolidayPosterListener mQrCodeListener = new OnChamberHolidayPosterListener() {
        @Override
        public void onSelect(ChamberHolidayPosterInfo chamberHolidayPosterInfo) {
            mSelectQrCodeInfo = chamberHolidayPosterInfo;
            setQrCode(chamberHolidayPosterInfo);
        }

        @Override
        public void onConfirm(boolean isConfirm) {
            mIsConfirmQrCode = isConfirm;
        }
    };

    /**
     * Left empty; layout comes from initRootView and setup from initEvent and initData.
     */
    @Override
    public void initLayout() {

    }
}
