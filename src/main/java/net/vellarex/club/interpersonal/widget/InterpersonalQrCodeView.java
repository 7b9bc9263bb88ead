/*
 * Renders a user's QR code card and lets the user save the QR image to the album. bindView fills
 * the card: it sets the root width to the screen width minus 72dp, picks account or business-card
 * wording, and shows the company line only when both post and unit are present. Tapping the save
 * row first requests storage permission through PermissionProxy. Only when permission is granted
 * does save draw the QR ImageView into a bitmap and hand it to the scoped-storage file factory.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserQrCodeInfo;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * <b>描述</b>：二维码视图
 * <p>
 */
public class InterpersonalQrCodeView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalUserQrCodeInfo, CommonHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;

    public InterpersonalQrCodeView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalQrCodeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalQrCodeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        // init receives defStyleAttr but does not read it. It runs initData before initEvent.
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_qr_code, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent(){
        getHolder().$(R.id.ll_save_album).listener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.ll_save_album) {
            // The permission result arrives in onPermissionStateListener. A denial does nothing,
            // so no image is saved.
            getHolder().$(PermissionProxy.class).setOnPermissionStateListener(onPermissionStateListener).checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    /**
     * Field initialisers run before the constructor body, so this listener already exists by the
     * time a click can occur.
     */
    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> permissions) {
            save();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> permissions) {

        }
    };

    /**
     * Draws the QR ImageView as currently rendered into a bitmap of the same width and height,
     * using RGB_565, which has no alpha channel.
     */
    private void save(){
        Bitmap bitmap = Bitmap.createBitmap(getHolder().$(R.id.iv_qr_code).width(), getHolder().$(R.id.iv_qr_code).height(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        getHolder().f(R.id.iv_qr_code, ImageView.class).draw(canvas);

        // Names are taken from the current time in milliseconds: the file gets a .jpg suffix, and
        // the display name is the bare number. The request targets the Images path with a JPEG
        // MIME type.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest mMedieResouceRequest = new MedieResouceRequest(file);
        mMedieResouceRequest.setPath("Images");
        mMedieResouceRequest.setDisplayName(System.currentTimeMillis() + "");
        mMedieResouceRequest.setMimeType("image/jpeg");
        mMedieResouceRequest.setFile(file);
        FileAccessFactory.getIFile(mMedieResouceRequest).saveImage(getContext(), mMedieResouceRequest, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                // Only success is reported to the user; a failure shows no message.
                ToastUtils.showToast(Integer.valueOf(R.string.common_save_success_tip));
            }

            @Override
            public void onFail() {

            }
        });
    }

    @Override
    public void bindView(CommonHolder holder, int dataPosition, View itemView, int dataPosition2, InterpersonalUserQrCodeInfo data) {
        // For a 1080 px wide screen at 3x density, 72dp is 216 px, so the width is 864 px. The
        // cast requires ll_root's layout params to be RelativeLayout.LayoutParams.
        int width = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(72));
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getHolder().$(R.id.ll_root).getView().getLayoutParams();
        lp.width = width;

        // Account wording applies only when both the card name and the card id are empty. If
        // either is set, the card is treated as a business card and the card name is shown instead
        // of the user name.
        boolean isAccount = TextUtils.isNull(data.getCardName()) && TextUtils.isNull(data.getCardId());
        getHolder().$(R.id.tv_qr_code_info).text(isAccount ? ResUtils.getString(R.string.interpersonal_account_qr_code) :
                ResUtils.getString(R.string.interpersonal_business_card_qr_code));
        getHolder().$(R.id.tv_name).text(isAccount ?
                data.getUserName() : data.getCardName());
        String avatar = data.getAvatar();
        getHolder().$(R.id.iv_avatar).image(avatar);
        String post = data.getPost();
        String unit = data.getUnit();
        // The company line is hidden when either part is missing. For example, a post with an
        // empty unit hides it.
        if(TextUtils.isNull(post) || TextUtils.isNull(unit)){
            getHolder().$(R.id.tv_company).visible(false);
        }else {
            getHolder().$(R.id.tv_company).text(post + " | " + unit);
            getHolder().$(R.id.tv_company).visible(true);
        }

        String qrCodeUrl = data.getAppQrCode();
        // With no QR URL the image is left unchanged.
        if (!TextUtils.isNull(qrCodeUrl))
            getHolder().$(R.id.iv_qr_code).image(qrCodeUrl);
    }
}
