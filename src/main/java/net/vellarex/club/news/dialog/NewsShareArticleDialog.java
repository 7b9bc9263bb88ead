/*
 * Builds a share poster from a cover, a title and a mini program code inside ll_content, and saves
 * it as an image. Callers chain setCover, setTitleText, setMiniProgramCode, setCkey and
 * setArticleId. Tapping save asks for storage permission. Only when it is granted does save()
 * render ll_content into a bitmap and write it as a JPEG through FileAccessFactory. On success it
 * shows a toast, reports an ARTICLE_SHARE log carrying the article id and ckey, and dismisses the
 * dialog. A denied permission or a failed save leaves the dialog open.
 */
package net.vellarex.club.news.dialog;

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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.presenter.CommonYshPresenter;
import net.vellarex.club.news.R;

/** 分享 */
public class NewsShareArticleDialog extends BaseDialog<CommonHolder>{
    /**
     * Both default to empty strings, so the share report sends "" for any value not set through
     * its setter.
     */
    private String mCkey = ""
            ,mArticleId = "";
    /**
     * Kept for saveImage in save().
     */
    private final Context mContext;
    private LinearLayout mLinearLayout;

    public NewsShareArticleDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.news_dialog_share_article;
    }

    @Override
    public void initLayout() {
        // Captured here because save() draws exactly this layout into the bitmap.
        mLinearLayout = f(R.id.ll_content,LinearLayout.class);
    }

    @Override
    public void initEvent() {
        //设置监听
        $(R.id.cl_root).listener(this);
        $(R.id.ll_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {
        //部分文字高亮
        String allText = ResUtils.getString(R.string.common_share_article_read_more);
        SpannableString spand_zuzhi = new SpannableString(allText);
        ForegroundColorSpan span = new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main));
        // Characters at indices 3 to 5 take the theme colour; EXCLUSIVE_INCLUSIVE lets text
        // inserted at the span's end extend the colour.
        spand_zuzhi.setSpan(span, 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        $(R.id.tv_read_more).text(spand_zuzhi);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.ll_save == id) {//保存
            $(PermissionProxy.class)
                    .setOnPermissionStateListener(onPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.cl_root == id || R.id.iv_close == id) {//关闭弹窗
            dismiss();
        }
    }

    private OnPermissionStateListener onPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            // Saving starts only after the permission is granted; the denied callback does
            // nothing.
            save();
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    private void save(){
        // The bitmap matches the laid-out size of ll_content, and createBitmap throws when either
        // size is 0. RGB_565 takes 2 bytes per pixel, so 1080×1920 comes to about 4.1 MB.
        Bitmap bitmap = Bitmap.createBitmap(mLinearLayout.getWidth(), mLinearLayout.getHeight(),Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        // Draws the current view tree, so the cover must already have loaded to appear in the
        // saved image.
        mLinearLayout.draw(canvas);
        // The file name is the current time in milliseconds plus ".jpg", used both in the request
        // constructor and in setFile.
        File file = new File(System.currentTimeMillis() + ".jpg");
        MedieResouceRequest request = new MedieResouceRequest(file);
        request.setPath("Images");
        request.setDisplayName(System.currentTimeMillis()+ "");
        request.setMimeType("image/jpeg");
        request.setFile(file);
        FileAccessFactory.getIFile(request).saveImage(mContext, request, bitmap, new SaveStatusLisenter() {
            @Override
            public void onSaveSuccess(Uri uri) {
                ToastUtils.showToast(Integer.valueOf(R.string.common_save_album_success_tips));
                // The report is sent only after a successful save, using the id and ckey set on
                // this dialog.
                $(CommonYshPresenter.class).reportLog("ARTICLE_SHARE", mArticleId, mCkey);
                dismiss();
            }

            @Override
            public void onFail() {

            }
        });
    }

    public NewsShareArticleDialog setCover(Object path) {
        // A picture address is loaded once the cover is laid out, at the poster's width with the height the picture takes
        // (the cover's own height is only its 24dp minimum until then), and not as a hardware bitmap, which save() cannot draw.
        ImageView cover = f(R.id.iv, ImageView.class);
        if (path instanceof String) {
            cover.post(() -> Glide.with(cover.getContext()).load(path).override(cover.getWidth(), Integer.MAX_VALUE).disallowHardwareConfig().into(cover));
            return this;
        }
        // Values other than a String, such as resource ids, go straight to the holder's image
        // loader.
        $(R.id.iv).image(path);
        return this;
    }

    public NewsShareArticleDialog setTitleText(Object titleText) {
        $(R.id.tv).text(titleText);
        return this;
    }

    public NewsShareArticleDialog setMiniProgramCode(Object path) {
        $(R.id.iv_mini_program_code).image(path);
        return this;
    }

    public NewsShareArticleDialog setCkey(String ckey) {
        mCkey = ckey;
        return this;
    }

    public NewsShareArticleDialog setArticleId(String articleId) {
        mArticleId = articleId;
        return this;
    }

}
