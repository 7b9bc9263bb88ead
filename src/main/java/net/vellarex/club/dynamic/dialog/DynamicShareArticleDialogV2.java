/*
 * Shows a share sheet for a dynamic post, framed by a background image that Glide loads. The card
 * can be sent as an image to a chat or moments share target, or saved to the album. Both actions
 * first snapshot the FrameLayout fl into an ARGB_8888 bitmap through getBitmap. Sharing writes
 * that bitmap as PNG bytes into the external cache directory, passes the path to
 * MobShareLoginManager, and dismisses. Saving waits for storage permission, then runs saveImage on
 * the UI thread after 500 ms and reports the result by toast. setOfficialAccountView and
 * setNormalView switch between two header styles.
 */
package net.vellarex.club.dynamic.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basedialog.listener.OnDialogListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.kd.librarysketch.RoundSketchImageView;
import net.kd.modelshare.bean.ShareInfo;
import net.kd.serviceshare.listener.OnShareResultListener;
import net.kd.thirdmobsharelogin.MobShareLoginManager;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonmedia.utils.ThreadUtils;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonysh.listener.OnShareCommonResultListener;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.utils.DynamicLogUtils;

/**
 * 分享  类动态(文章)
 */
public class DynamicShareArticleDialogV2 extends BaseDialog<CommonHolder> {
    /**
     * Background image for the card, loaded in initLayout.
     */
    private static final String Share_Picture_Url = "https://cdn.example/app/share/common_ic_share_dynamic_bg.png";
    public DynamicShareArticleDialogV2(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.dynamic_dialog_share;
    }

    @Override
    public void initLayout() {
        // The load is asynchronous, so fl gets its background only when loading finishes; a
        // snapshot taken before then lacks the background. Clearing the target changes nothing.
        Glide.with(getContext())
                .asDrawable()
                .load(Share_Picture_Url)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        FrameLayout fl = f(R.id.fl, FrameLayout.class);
                        fl.setBackground(resource);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }
                });
    }

    @Override
    public void initEvent() {
        // Each option registers both its icon and its label, and onClick gives either one the same
        // branch.
        $(R.id.cl_root).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.iv_wechat).listener(this);
        $(R.id.tv_wechat).listener(this);
        $(R.id.iv_moments).listener(this);
        $(R.id.tv_moments).listener(this);
        $(R.id.iv_save_album).listener(this);
        $(R.id.tv_save_album).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void show() {
        super.show();
    }

    /**保存到相册*/
    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (Permissions.Storage_Request_Code == requestCode) {
                // Runs saveImage on the UI thread 500 ms after the grant; drawing views into a
                // canvas must happen on that thread.
                ThreadUtils.runOnUiThread(() -> saveImage(), 500L);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void saveImage() {
        Bitmap bitmap = getBitmap();
        // getBitmap returns null when fl cannot be found, and then nothing is saved.
        if (bitmap == null) {
            return;
        }
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest resouceRequest = new MedieResouceRequest(file);
        resouceRequest.setPath("Images");
        resouceRequest.setDisplayName(System.currentTimeMillis() + "");
        resouceRequest.setMimeType("image/jpeg");
        resouceRequest.setFile(file);
        // The result is reported only by toast. Unlike shareWxChat, saving leaves the dialog open.
        FileAccessFactory.getIFile(resouceRequest).saveImage(getContext(), resouceRequest, bitmap,
                new SaveStatusLisenter() {
                    @Override
                    public void onSaveSuccess(Uri uri) {
                        ToastUtils.showToast(R.string.common_saved_to_album);
                    }

                    @Override
                    public void onFail() {
                        ToastUtils.showToast(R.string.common_failed_to_save_please_try_again);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.rl_root == id || R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.iv_wechat == id || R.id.tv_wechat == id) {
            /*分享到微信会话*/
            shareWxChat(false);
            // Logs the click using the visible label text of the chosen option, after the share
            // has been started.
            DynamicLogUtils.sendT193ClickLog($(R.id.tv_wechat).text());
        } else if (R.id.iv_moments == id || R.id.tv_moments == id) {
            /*分享到微信朋友圈*/
            shareWxChat(true);
            DynamicLogUtils.sendT193ClickLog($(R.id.tv_moments).text());
        } else if (R.id.iv_save_album == id || R.id.tv_save_album == id) {
            /*保存到相册在存储权限通过后执行*/
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        }
    }

    /**分享到微信*/
    private void shareWxChat(boolean isSharedMoments) {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return;
        }
        /*将bitmap保存到本地  做分享*/
        String fileName = System.currentTimeMillis() + ".jpg";
        String path = getContext().getExternalCacheDir().getAbsolutePath();
        // bmpToByteArray recycles the snapshot after compressing it, so this bitmap must not be
        // used after this line.
        BitmapUtils.save(path, fileName, bmpToByteArray(bitmap, true));
        // Rebuilds the full path that BitmapUtils.save wrote to, joining directory and name with a
        // slash.
        String fullPath = path + "/" + fileName;
        /*分享到 指定渠道*/
        ShareInfo infoImage = ShareInfo.buildShareFileImage(isSharedMoments ? "微信朋友圈" : "微信",
                fullPath, fullPath);
        // The same path fills both file fields of the ShareInfo; the flag selects the chat or the
        // moments target, and its label string.
        if (!isSharedMoments) {
            MobShareLoginManager.INSTANCE.shareImageToWechat(
                    infoImage,
                    mOnShareResultListener);
        } else {
            MobShareLoginManager.INSTANCE.shareImageToWechatMoments(
                    infoImage,
                    mOnShareResultListener);
        }
        // Dismisses right after starting the share, without waiting for mOnShareResultListener to
        // report.
        dismiss();  // 分享后就关闭页面
    }

    /**返回分享结果*/
    private final OnShareCommonResultListener mOnShareResultListener = new OnShareCommonResultListener() {
        // Only onError does anything, and it defers to the superclass; completion, cancel and
        // disposeShare are ignored.
        @Override
        public void disposeShare(ShareInfo info, Object data, OnShareResultListener listener, OnDialogListener dialogListener) {

        }

        @Override
        public void onComplete(ShareInfo info, int type, HashMap<String, Object> params) {
        }

        @Override
        public void onError(ShareInfo info, int type, Throwable throwable) {
            super.onError(info, type, throwable);
        }

        @Override
        public void onCancel(ShareInfo info, int type) {

        }
    };

    private Bitmap getBitmap() {
        FrameLayout fl = f(R.id.fl, FrameLayout.class);
        if (fl == null) {
            return null;
        }
        // ARGB_8888 keeps transparency in the snapshot. fl must already be laid out, since
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(fl.getWidth(), fl.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        fl.draw(canvas);
        return bitmap;
    }

    /**
     * 将位图转换为字节数组
     *
     * @param bmp        位图
     * @param needRecycle 是否回收位图
     * @return 字节数组
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. When needRecycle is true, the
        // caller's bitmap is unusable after this method returns.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        try {
            // Closing a ByteArrayOutputStream leaves its buffer intact, so toByteArray below still
            // returns every written byte.
            output.close();
        } catch (Exception e) {
            LogUtils.d(this, "Bitmap");
        }
        return output.toByteArray();
    }

    public DynamicShareArticleDialogV2 setAvatar(Object url) {
        $(R.id.iv_avatar).image(url);
        return this;
    }

    public DynamicShareArticleDialogV2 setName(Object name) {
        $(R.id.tv_name).text(name);
        return this;
    }

    public DynamicShareArticleDialogV2 setContent(Object name) {
        $(R.id.tv_content).text(name);
        return this;
    }

    /**
     * Official-account header: hides post and company, shows the label, and uses a 4 radius on the
     * avatar. tv_tips becomes INVISIBLE, so it keeps its layout space.
     */
    public DynamicShareArticleDialogV2 setOfficialAccountView() {
        $(R.id.iv_official_account).visible(true);
        $(R.id.tv_post).visible(false);
        $(R.id.tv_label).visible(true);
        $(R.id.tv_company).visible(false);
        RoundSketchImageView iv_avatar = f(R.id.iv_avatar, RoundSketchImageView.class);
        iv_avatar.setRadius(4.0f);
        $(R.id.tv_tips).getView().setVisibility(View.INVISIBLE);
        return this;
    }

    /**
     * Normal header with a 20 radius avatar. It does not touch tv_tips, so an INVISIBLE state left
     * by setOfficialAccountView stays until setDynamicNum shows it again.
     */
    public DynamicShareArticleDialogV2 setNormalView() {
        $(R.id.iv_official_account).visible(false);
        $(R.id.tv_post).visible(true);
        $(R.id.tv_label).visible(false);
        $(R.id.tv_company).visible(true);
        RoundSketchImageView iv_avatar = f(R.id.iv_avatar, RoundSketchImageView.class);
        iv_avatar.setRadius(20.0f);
        return this;
    }

    /**
     * The post view is always shown; the company view appears only when a unit exists.
     */
    public DynamicShareArticleDialogV2 setIdentity(CommonIdentityInfo beanData) {
        // 身份
        String post = null;
        String unit = null;
        if (beanData != null) {
            post = beanData.getPost();
            unit = beanData.getUnit();
        }

        // 是否有职位名称
        boolean isPostNameVisibility = !TextUtils.isEmpty(post);

        // 职位名称体
        getHolder().$(R.id.tv_post)
                .text(post)
                .visible(true);

        // 公司集体名称
        String company = unit;
        // Example: post "Editor" with unit "News" yields " | News"; with no post, "News" appears
        // alone. An empty unit hides the view whatever text it holds.
        if (isPostNameVisibility) {
            company = " | " + unit;
        }
        getHolder().$(R.id.tv_company)
                .text(company)
                .visible(!TextUtils.isEmpty(unit));
        return this;
    }

    public DynamicShareArticleDialogV2 setCover(Object url) {
        $(R.id.iv).image(url);
        return this;
    }

    public DynamicShareArticleDialogV2 isVideo(boolean isVideo) {
        // Shows the play icon over the cover only for video content.
        $(R.id.iv_play).visible(isVideo);
        return this;
    }

    public DynamicShareArticleDialogV2 setDynamicNum(Object num) {
        // A null count or an empty string becomes "0"; any other object is formatted and measured
        // through toString.
        if (num == null || (num instanceof String && TextUtils.isEmpty((String) num))) {
            num = "0";
        }
        String string = ResUtils.getString(R.string.common_member_dynamic_num, num);
        SpannableString ss = new SpannableString(string);
        // The coloured range runs from index 6 to 7 plus the count's length; for example, num "12"
        // colours indices 6 to 8 (end 9 exclusive). The formatted string must be at least that
        // long, or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.text_1)), 6, 7 + num.toString().length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Makes tv_tips visible, so calling this after setOfficialAccountView undoes its INVISIBLE
        // state.
        $(R.id.tv_tips)
                .text(ss)
                .visible(true);
        return this;
    }

    public DynamicShareArticleDialogV2 setDynamicTime(Object time) {
        // Setting a time always shows the time view, even when the value is null.
        $(R.id.tv_time)
                .text(time)
                .visible(true);
        return this;
    }

    public DynamicShareArticleDialogV2 setMiniProgramCode(Object url) {
        $(R.id.iv_mini_program_code).image(url);
        return this;
    }
}
