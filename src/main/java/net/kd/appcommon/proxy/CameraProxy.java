/*
 * Proxy for an activity that starts the camera or the image picker and hands the result back to
 * the activity. Before launching the camera, openCamera records the file the camera will write to.
 * activityResult must be called from the activity's onActivityResult. It reads that file, or the
 * picked URI, and passes it on if the activity implements OnCameraListener. showOpenItemDialog is
 * a bottom sheet that leads to either action.
 */
package net.kd.appcommon.proxy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.FileProvider;

import java.io.File;

import net.kd.appcommon.databinding.DialogCameraPhotoSelectBinding;
import net.kd.appcommon.listener.OnCameraListener;
import net.kd.baselog.LogUtils;
import net.kd.baseproxy.base.BaseProxy;

/**
 * des:拍照与相册代理：拍照、选取相册图片，结果回调到实现了 {@link OnCameraListener} 的界面
 */
public class CameraProxy<T extends Activity> extends BaseProxy<T> {
    /**
     * The two request codes let activityResult tell a camera result from an album result.
     */
    public static final int Request_Code_Camera = 0x1F01;
    public static final int Request_Code_Album = 0x1F02;
    //拍照保存的文件
    private File mCameraFile;

    /**
     * 拍照，图片保存到应用缓存目录
     */
    public void openCamera() {
        // With no activity attached, nothing happens.
        if (getEntrust() == null) return;
        // The external cache dir is preferred; the internal cache dir is used when the external
        // one is null, for example when external storage is unavailable.
        File dir = getEntrust().getExternalCacheDir() == null ? getEntrust().getCacheDir() : getEntrust().getExternalCacheDir();
        // The timestamp gives each capture its own file, so an earlier photo is not overwritten.
        mCameraFile = new File(dir, "camera_" + System.currentTimeMillis() + ".jpg");
        try {
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(getEntrust(), getEntrust().getPackageName(), mCameraFile)
                    : Uri.fromFile(mCameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The camera app needs write permission on the URI to save the photo into it.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            getEntrust().startActivityForResult(intent, Request_Code_Camera);
        } catch (Exception e) {
            // Failures such as a missing FileProvider or no camera app are logged and not
            // rethrown.
            LogUtils.e("app-common", e);
        }
    }

    /**
     * 选取相册图片
     */
    public void openAlbum() {
        if (getEntrust() == null) return;
        try {
            // Picks from the shared external images collection; the result comes back as a content
            // URI in the returned intent.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            getEntrust().startActivityForResult(intent, Request_Code_Album);
        } catch (Exception e) {
            LogUtils.e("app-common", e);
        }
    }

    /**
     * 从底部弹出拍照、相册的选择框
     *
     * @param titleRes 选择框的标题
     */
    public void showOpenItemDialog(int titleRes) {
        if (getEntrust() == null) return;
        final Dialog dialog = new Dialog(getEntrust());
        // A window feature must be requested before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setTitle(titleRes);
        DialogCameraPhotoSelectBinding binding = DialogCameraPhotoSelectBinding.inflate(getEntrust().getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Each choice closes the dialog before starting the activity, so the sheet is gone when
        // the result comes back.
        binding.tvCamera.setOnClickListener(v -> {
            dialog.dismiss();
            openCamera();
        });
        binding.tvAlbum.setOnClickListener(v -> {
            dialog.dismiss();
            openAlbum();
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
        // The top placeholder view covers the area above the sheet, so tapping it closes the
        // dialog like an outside tap.
        binding.vHolderTop.setOnClickListener(v -> dialog.dismiss());
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show; the
            // window is then pinned to the bottom at full width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * 界面的onActivityResult中调用，取消或其它请求码不处理
     */
    public void activityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results, and activities that don't implement OnCameraListener, are ignored.
        if (resultCode != Activity.RESULT_OK || !(getEntrust() instanceof OnCameraListener)) {
            return;
        }
        OnCameraListener listener = (OnCameraListener) getEntrust();
        // The camera result carries no data of its own, so the file recorded in openCamera is
        // reported.
        if (requestCode == Request_Code_Camera && mCameraFile != null) {
            listener.onGetCameraPhoto(mCameraFile);
        } else if (requestCode == Request_Code_Album && data != null && data.getData() != null) {
            listener.onGetAlbum(data.getData());
        }
    }
}
