/*
 * Shows a share poster built from a LiveInfo's cover and name plus a code image, and can save that
 * poster to the album as a JPEG. Saving first requests storage permission through PermissionProxy.
 * Only in the granted callback is the poster content view drawn into a bitmap and passed to the
 * scoped storage saver, which shows a toast and closes the dialog on success. updateUi fills in
 * the poster's images and title.
 */
package net.vellarex.club.live.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonlive.bean.LiveInfo;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.live.R;

/**
 * @describe 分享海报弹框
 */

public class LiveSlicePosterShareDialog extends BaseDialog<CommonHolder> {
    public LiveSlicePosterShareDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.live_dialog_slice_poster_share;
    }

    @Override
    public void initLayout() {
        String tips = ResUtils.getString(R.string.live_share_slice_poster_read_more);
        SpannableString spannableString = new SpannableString(tips);
        // The span covers indices 3 to 5, since the end index is exclusive. The tips string needs
        // at least six characters or setSpan throws. EXCLUSIVE_INCLUSIVE means text inserted at
        // the span's end also takes the colour.
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
        // 第3到第6个字符显示主题色
        spannableString.setSpan(span, 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ((CommonHolder) getHolder(R.id.tv_read_more)).text(spannableString);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder(R.id.cl_root).listener(this);
        getHolder(R.id.v_save_to_album_bg).listener(this);
        getHolder(R.id.tv_save_to_album).listener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.v_save_to_album_bg || view.getId() == R.id.tv_save_to_album) {
            // Both the background and the label start a save. The save itself runs only from the
            // granted callback, after any permission prompt.
            PermissionProxy permissionProxy = (PermissionProxy) obtain(PermissionProxy.class);
            permissionProxy.setOnPermissionStateListener(mPermissionStateListener)
                .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (view.getId() == R.id.cl_root) {
            dismiss();
        }
    }

    public LiveSlicePosterShareDialog updateUi(LiveInfo liveInfo, String codeStr) {
        // codeStr is loaded as an image source, the same way as the cover.
        getHolder(R.id.iv_cover).image(liveInfo.getCover());
        ((CommonHolder) getHolder(R.id.tv_title)).text(liveInfo.getName());
        getHolder(R.id.iv_mini_program_code).image(codeStr);
        return this;
    }

    private OnPermissionStateListener mPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            savePosterToAlum();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {

        }
    };

    private void savePosterToAlum() {
        View contentView = ((CommonHolder) getHolder(R.id.rl_content)).getView();
        // The view must already be laid out, because a zero width or height makes createBitmap
        // throw. RGB_565 uses two bytes per pixel and has no alpha channel.
        Bitmap bitmap = Bitmap.createBitmap(contentView.getWidth(), contentView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        contentView.draw(canvas);
        // The file name and the display name each read the clock separately, so they can differ by
        // a few milliseconds.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest medieResouceRequest = new MedieResouceRequest(file);
        medieResouceRequest.setPath("Images");
        medieResouceRequest.setDisplayName("" + System.currentTimeMillis());
        medieResouceRequest.setMimeType("image/jpeg");
        medieResouceRequest.setFile(file);
        FileAccessFactory.getIFile(medieResouceRequest).saveImage(getContext(), medieResouceRequest,
            bitmap, new SaveStatusLisenter() {
                @Override
                public void onSaveSuccess(Uri uri) {
                    ToastUtils.showToast(R.string.common_save_album_success_tips);
                    dismiss();
                }

                @Override
                public void onFail() {

                }
            });
    }
}
