/*
 * Shows an article share card as a dialog and can save that card to the photo album. Callers fill
 * the card through chained setters that each return the dialog. initRootView, initLayout,
 * initEvent and initData supply the layout, keep the content LinearLayout, wire the clicks and
 * colour the read-more line. Tapping save only requests storage permission through
 * PermissionProxy. The granted callback draws mLinearLayout into a bitmap, hands it to the
 * sandboxed file access layer, and dismisses the dialog when the save succeeds.
 */
package net.vellarex.club.dynamic.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.dynamic.R;

public class DynamicShareArticleDialog extends BaseDialog<CommonHolder> {
    /**
     * Kept so the album save, which runs later inside a listener callback, has a Context to pass
     * on.
     */
    private final Context mContext;
    /**
     * The card area that becomes the saved image; it is assigned in initLayout, so saving relies
     * on initLayout having run.
     */
    private LinearLayout mLinearLayout;

    public DynamicShareArticleDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.dynamic_dialog_share_article;
    }

    @Override
    public void initLayout() {
        mLinearLayout = f(R.id.ll_content, LinearLayout.class);
    }

    @Override
    public void initEvent() {
        // The root area and the close icon both dismiss the dialog; the save row starts the
        // permission check.
        $(R.id.cl_root).listener(this);
        $(R.id.ll_save).listener(this);
        $(R.id.iv_close).listener(this);
    }

    @Override
    public void initData() {
        String string = ResUtils.getString(R.string.common_share_article_read_more);
        SpannableString ss = new SpannableString(string);
        // Colours characters 3 to 5 of the read-more text with the theme colour (end index 6 is
        // exclusive). The string must be at least 6 characters long, or setSpan throws.
        ss.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), 3, 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        $(R.id.tv_read_more).text(ss);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_save == id) {
            // Saving waits for storage permission; the work is done in mOnPermissionStateListener,
            // and a denial does nothing.
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkStorage(ResUtils.getString(R.string.purpose_tips_storage));
        } else if (R.id.cl_root == id || R.id.iv_close == id) {
            dismiss();
        }
    }

    /**保存到相册*/
    private OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (Permissions.Storage_Request_Code == requestCode) {
                // The content layout must already be laid out, since createBitmap rejects a zero
                // width or height. RGB_565 stores no alpha channel, so the snapshot is opaque.
                Bitmap bitmap = Bitmap.createBitmap(mLinearLayout.getWidth(), mLinearLayout.getHeight(), Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                mLinearLayout.draw(canvas);
                // The name uses the current time in milliseconds, so saves made at different
                // moments get distinct files.
                File file = new File(System.currentTimeMillis() + ".jpg");
                MedieResouceRequest resouceRequest = new MedieResouceRequest(file);
                // Targets an Images folder with a JPEG MIME type; the display name is a second
                // clock reading, taken separately from the file name.
                resouceRequest.setPath("Images");
                resouceRequest.setDisplayName(System.currentTimeMillis() + "");
                resouceRequest.setMimeType("image/jpeg");
                resouceRequest.setFile(file);
                // getIFile picks the file access implementation for this request; the listener
                // receives the outcome asynchronously.
                FileAccessFactory.getIFile(resouceRequest)
                        .saveImage(mContext,
                                resouceRequest,
                                bitmap,
                                new SaveStatusLisenter() {
                                    @Override
                                    public void onSaveSuccess(Uri uri) {
                                        ToastUtils.showToast(R.string.common_save_album_success_tips);
                                        // Success shows a toast and closes the dialog; onFail
                                        // leaves the dialog open and shows nothing.
                                        dismiss();
                                    }

                                    @Override
                                    public void onFail() {
                                    }
                                });
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };

    public DynamicShareArticleDialog setLogo(boolean visible) {
        $(R.id.iv_logo).visible(visible);
        return this;
    }

    public DynamicShareArticleDialog setAvatar(Object url) {
        // Besides loading the image, this always makes the avatar visible, even for a null url.
        $(R.id.iv_avatar).image(url).visible(true);
        return this;
    }

    public DynamicShareArticleDialog setName(Object name) {
        $(R.id.tv_name)
                .text(name)
                .visible(true);
        return this;
    }

    /**
     * The post view is always shown, even when it is empty. The company view is shown only when a
     * unit is present.
     */
    public DynamicShareArticleDialog setIdentity(DynamicDetailsInfo.IdentityVODTO beanData) {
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
        // Example: post "Editor" with unit "News" gives " | News"; with no post, "News" appears
        // alone. When unit is empty, the view is hidden, so a prefixed text such as " | null"
        // never shows.
        if (isPostNameVisibility) {
            company = " | " + unit;
        }
        getHolder().$(R.id.tv_company)
                .text(company)
                .visible(!TextUtils.isEmpty(unit));
        return this;
    }

    public DynamicShareArticleDialog setCover(Object url) {
        $(R.id.iv).image(url);
        return this;
    }

    public DynamicShareArticleDialog setTitleText(Object text) {
        $(R.id.tv).text(text);
        return this;
    }

    public DynamicShareArticleDialog setTitleTextWithEmpty(String text) {
        // A null or empty title falls back to the common_share_dynamic string.
        return setTitleText(TextUtils.isEmpty(text) ? ResUtils.getString(R.string.common_share_dynamic) : text);
    }

    public DynamicShareArticleDialog setMiniProgramCode(Object url) {
        $(R.id.iv_mini_program_code).image(url);
        return this;
    }
}
