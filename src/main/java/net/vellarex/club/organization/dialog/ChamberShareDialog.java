/*
 * Dialog showing a share card (avatar, name, invite text, QR code) that can be saved to the
 * gallery as a JPEG. initLayout caches the card's ConstraintLayout. A tap on save renders that
 * card into a bitmap and hands it to the scoped-storage file layer; on success it shows a toast
 * and dismisses. A tap on the outer root dismisses. The setters write into views by id and return
 * this for chaining.
 */
package net.vellarex.club.organization.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.io.File;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.organization.R;

public class ChamberShareDialog extends BaseDialog<CommonHolder> {
    private final Context mContext;
    /**
     * The card area captured on save; it is assigned in initLayout, so saving depends on that
     * having run.
     */
    private ConstraintLayout mConstraintLayout;

    public ChamberShareDialog(Context context) {
        super(context, R.style.DialogTheme);

        this.mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.dialog_share_chamber;
    }

    @Override
    public void initLayout() {
        mConstraintLayout = f(R.id.cl, ConstraintLayout.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.ll_root).listener(this);
        $(R.id.iv_save).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The base dialog's click handling runs before the id checks.
        super.onClick(v);
        int vid = v.getId();
        if (R.id.iv_save == vid) {
            // Without storage permission, nothing is saved and the dialog stays open.
            if (!$(PermissionProxy.class).checkStorage()) return;
            // The bitmap takes the card's current laid-out size, and createBitmap needs both sides
            // positive. RGB_565 uses 2 bytes per pixel, so a 1080×1920 card takes about 4 MB.
            Bitmap bitmap = Bitmap.createBitmap(mConstraintLayout.getWidth(), mConstraintLayout.getHeight(),
                    Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // draw paints the card and its children onto the bitmap-backed canvas off screen.
            mConstraintLayout.draw(canvas);
            // The file name and the display name each read currentTimeMillis separately, so the
            // two values can differ by a millisecond.
            File scriptFile = new File(System.currentTimeMillis() + ".jpg");
            MedieResouceRequest request = new MedieResouceRequest(scriptFile);
            request.setPath("Images");
            request.setDisplayName(System.currentTimeMillis() + "");
            request.setMimeType("image/jpeg");
            request.setFile(scriptFile);
            FileAccessFactory.getIFile(request).saveImage(mContext, request, bitmap, new SaveStatusLisenter() {
                @Override
                public void onSaveSuccess(Uri uri) {
                    ToastUtils.showToast(R.string.common_save_album_success_tips);
                    dismiss();
                }
                @Override
                public void onFail() {
                }
            });
        } else if (R.id.ll_root == vid) {
            dismiss();
        }
    }

    public ChamberShareDialog setAvatar(Object icon){
        $(R.id.iv_avatar).image(icon);
        return ChamberShareDialog.this;
    }

    public ChamberShareDialog setName(Object desc){
        $(R.id.tv_name).text(desc);
        return ChamberShareDialog.this;
    }

    public ChamberShareDialog setContent(String content){
        // The content fills the placeholder of the invite format string, which must expect exactly
        // one argument.
        $(R.id.tv_content).text(String.format(ResUtils.getString(R.string.common_share_invite_friends_content_format), content));
        return ChamberShareDialog.this;
    }

    public ChamberShareDialog setQrCode(Object code){
        $(R.id.iv_qr_code).image(code);
        return ChamberShareDialog.this;
    }
}
