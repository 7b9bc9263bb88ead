/*
 * Lets the user pick a QR code image from the album, show it, and replace or delete it. mQrCodeUrl
 * drives two states: empty shows a 108 dp placeholder with add hints, and filled shows the image
 * 188 dp wide with the operation views. setQrCodeUrl and the delete click change the field and
 * then call updateUI, which sizes the image and toggles the hint and operation views. Deletion is
 * also reported to the listener.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarysketch.RoundSketchImageView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardUploadWxQrCodeListener;
import net.vellarex.club.commonmedia.utils.MediaRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardUploadQrCodeView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder;
    //无图状态
    private static final int No_Image_Widget = 108;
    //有图状态
    private static final int Has_Image_Widget = 188;
    //二维码
    private String mQrCodeUrl;
    /**
     * Notified only when the user deletes the image.
     */
    private OnCardUploadWxQrCodeListener mWxQrCodeListener;

    public CardUploadQrCodeView(Context context) {
        this(context, null);
    }

    public CardUploadQrCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardUploadQrCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_upload_qr_code, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object obj) {
        initLayout();
        // Events are wired before initData here, unlike the other card widgets, but both hooks are
        // empty, so the order changes nothing yet.
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_qr_code).listener(this);
        getHolder().$(R.id.tv_replace).listener(this);
        getHolder().$(R.id.tv_delete).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_qr_code == id) {
            // With an image present the tap is ignored, and replacing goes through tv_replace.
            if (!TextUtils.isNull(mQrCodeUrl)) {
                //如果有图片,那么不处理
                return;
            }
            MediaRouteUtil.goAlbumActivity(getContext(), true, true, 10
                    , "Image", 1, 2082);
        } else if (R.id.tv_replace == id) {
            MediaRouteUtil.goAlbumActivity(getContext(), true, true, 10
                    , "Image", 1, 2082);
        } else if (R.id.tv_delete == id) {
            //清除
            mQrCodeUrl = null;
            // The placeholder drawable and square size are set before updateUI, which then sets
            // the 108 dp width and height again and the 4 dp radius.
            getHolder().$(R.id.iv_qr_code).image(R.drawable.shape_4_solid_f3f3f3)
                    .heightDp(No_Image_Widget).widthDp(No_Image_Widget);
            updateUI();
            if (mWxQrCodeListener != null) {
                mWxQrCodeListener.delete();
            }
        }
    }

    public CardUploadQrCodeView setQrCodeUrl(String qrcodeUrl) {
        // Null or empty input is ignored, so this cannot clear a shown image; only the delete
        // click does.
        if (TextUtils.isNull(qrcodeUrl)) {
            return this;
        }
        this.mQrCodeUrl = qrcodeUrl;
        updateUI();
        return this;
    }

    public String getQrCodeUrl() {
        return mQrCodeUrl;
    }

    private void updateUI() {
        boolean isNullPath = TextUtils.isNull(mQrCodeUrl);
        getHolder().$(R.id.iv_qr_code).widthDp(isNullPath ? No_Image_Widget : Has_Image_Widget);
        // The corner radius follows the state: 4 dp for the placeholder and 8 dp for the image.
        getHolder().f(R.id.iv_qr_code, RoundSketchImageView.class).setAllRadius(ResUtils.dpToPx(isNullPath ? 4 : 8));
        getHolder().f(R.id.iv_qr_code, RoundSketchImageView.class).requestLayout();
        if (!isNullPath) {
            //有图时高度自适应
            getHolder().$(R.id.iv_qr_code).relativeLayoutParams().height = LayoutParams.WRAP_CONTENT;
            // Loading is posted to the view's queue, so it runs after this method returns, and it
            // reads mQrCodeUrl when it runs, not when it is posted.
            getHolder().$(R.id.iv_qr_code).post(new Runnable() {
                @Override
                public void run() {
                    getHolder().$(R.id.iv_qr_code).image(mQrCodeUrl);
                }
            });
        } else {
            getHolder().$(R.id.iv_qr_code).heightDp(No_Image_Widget);
        }
        // The add icon and add text show only without an image, and ll_operate only with one.
        getHolder().$(R.id.iv_add).visible(isNullPath);
        getHolder().$(R.id.tv_add).visible(isNullPath);
        getHolder().$(R.id.ll_operate).visible(!isNullPath);
    }

    public void setWxQrCodeListener(OnCardUploadWxQrCodeListener wxQrCodeListener) {
        this.mWxQrCodeListener = wxQrCodeListener;
    }
}
