/*
 * Shows a WeChat contact passed in the launching intent: the ID with a copy button, and an image
 * loaded from the card's URL with save-to-album controls. initData hides each group when its field
 * is empty. onClick copies the displayed ID or saves the image. Saving renders the on-screen image
 * view into a bitmap and hands it to the scoped-storage file layer with a listener that reports
 * the outcome by toast.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardWechatInfo;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileAccessFactory;
import net.vellarex.club.commonmedia.scopestorage.sandbox.impl.SaveStatusLisenter;
import net.vellarex.club.commonmedia.scopestorage.sandbox.request.MedieResouceRequest;
import net.vellarex.club.commonysh.utils.CopyUtils;

public class CardAddWeChatActivity extends BaseActivity<CommonHolder> {

    @Override
    public void initLayout() {
    }

    @Override
    public Object initRootView(LayoutInflater lf, ViewGroup parent) {
        return R.layout.card_activity_add_wechat;
    }

    @Override
    public void initEvent() {
        // The save icon and the save label both route to onClick, which treats them the same.
        getHolder().$(R.id.tv_copy).listener(this);
        getHolder().$(R.id.iv_save_album).listener(this);
        getHolder().$(R.id.tv_save_album).listener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if(intent != null) {
            // The card arrives as a Serializable under CardIntent.Item; with no intent or no card,
            // every view keeps its layout-default visibility.
            CardWechatInfo cardWechatInfo = (CardWechatInfo) intent.getSerializableExtra(CardIntent.Item);
            if(cardWechatInfo != null) {
                String wxNumber = cardWechatInfo.getWxNumber();
                boolean noEmtpyWxNumber = !TextUtils.isEmpty(wxNumber);
                $(R.id.tv_wechat).visible(noEmtpyWxNumber);
                $(R.id.tv_copy).visible(noEmtpyWxNumber);
                // The ID text, its label and the copy button share one flag, so the copy button is
                // reachable only when there is an ID to copy.
                $(R.id.tv).text(wxNumber).visible(noEmtpyWxNumber);

                String wxUrl = cardWechatInfo.getWxUrl();
                boolean noEmptyWxUrl = !TextUtils.isEmpty(wxUrl);
                // An empty URL skips loading, and the image container, the tips and both save
                // controls are hidden with it.
                if(noEmptyWxUrl) {
                    $(R.id.iv).image(wxUrl);
                }
                $(R.id.sv).visible(noEmptyWxUrl);
                $(R.id.tv_tips).visible(noEmptyWxUrl);
                $(R.id.iv_save_album).visible(noEmptyWxUrl);
                $(R.id.tv_save_album).visible(noEmptyWxUrl);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if(R.id.tv_copy == vid) {
            // Copies the text as displayed in the view rather than the intent value; the two match
            // because initData set it.
            String wxNumber = getHolder().$(R.id.tv).text();
            if(!TextUtils.isEmpty(wxNumber)) {
                CopyUtils.copyText(this, wxNumber);
                ToastUtils.showToast(R.string.common_copy_successfully);
            }
        } else if(R.id.iv_save_album == vid || R.id.tv_save_album == vid) {//保存图片到相册
            saveImage();
        }
    }

    /**
     * 保存图片
     */
    private void saveImage() {
        // The bitmap takes the view's current width and height and is filled by draw(), so it
        // holds what the view shows at that moment. RGB_565 has no alpha channel, so transparent
        // pixels come out black.
        RoundSketchImageView iv = f(R.id.iv, RoundSketchImageView.class);
        if(iv == null) {
            return;
        }

        // 创建一个 Bitmap 对象
        Bitmap bitmap = Bitmap.createBitmap(iv.getWidth(), iv.getHeight(), Bitmap.Config.RGB_565);

        // 将 View 绘制到 Bitmap 对象上
        Canvas canvas = new Canvas(bitmap);
        iv.draw(canvas);

        // 以时间戳命名的目标文件
        File file = new File(System.currentTimeMillis() + ".jpg");

        // The file name and the display name each read the clock separately, so the two numbers
        // can differ.
        MedieResouceRequest filePath = new MedieResouceRequest(file);
        filePath.setPath("Images");
        filePath.setDisplayName(System.currentTimeMillis() + "");
        filePath.setMimeType("image/jpeg");
        filePath.setFile(file);
        // FileAccessFactory picks the implementation from the request; the listener only shows a
        // toast for success or failure.
        FileAccessFactory.getIFile(filePath).saveImage(this, filePath, bitmap, new SaveStatusLisenter() {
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

}
