/*
 * Bottom action bar of the photo viewer, with collect (like), original image, share and
 * save-to-album buttons. initEvent registers this view for the four buttons, and onClick forwards
 * each tap to a PictureLiveImageBottomViewListener set through setListener. Collect is sent first
 * through the login page. The setters let the viewer update the like count and icon and the
 * original-image size label from string fields.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.mixed.widget.MixedImageTextView;
import net.vellarex.club.commonwidget.RoundImageTextView;
import net.vellarex.club.commonysh.utils.ImageUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;
import net.vellarex.club.picturelive.listener.PictureLiveImageBottomViewListener;

public class PictureLiveImageBottomView extends FrameLayout implements IView<WidgetHolder>
                                                                     , View.OnClickListener { 
    private WidgetHolder mHolder;
    /**
     * Assigned in initLayout; setCollectStatus looks the view up again instead of using this
     * field.
     */
    private RoundImageTextView mCollect;
    private MixedImageTextView mShare;
    /**
     * Every callback is null-checked, so taps before setListener, or after it is passed null, do
     * nothing.
     */
    private PictureLiveImageBottomViewListener mListener;

    public PictureLiveImageBottomView(Context context) {
        this(context, null);
    }

    public PictureLiveImageBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveImageBottomView(Context context, AttributeSet attrs, int defStyleAttr) { 
        super(context, attrs, defStyleAttr); 
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() { 
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) { 
        return WidgetHolder.initRootView(R.layout.picturelive_widget_image_view_bottom, this);
    }

    @Override
    public void init(Object object) { 
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        mCollect = getHolder().f(R.id.ritv_collect, RoundImageTextView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.ritv_collect).listener(this);
        getHolder().$(R.id.tv_original_image).listener(this);
        getHolder().$(R.id.tv_share).listener(this);
        getHolder().$(R.id.tv_save_album).listener(this);
    }

    @Override
    public void initData() { 
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ritv_collect == id){//收藏
            // onCollect fires inside the goLoginPage callback; the isLogin argument is not checked
            // before calling it.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                if(null != mListener) mListener.onCollect();
            });
        } else if (R.id.tv_original_image == id){//原图
            if(null != mListener) mListener.onOriginalImage();
        } else if (R.id.tv_share == id){//分享
            if(null != mListener) mListener.onShare();
        } else if (R.id.tv_save_album == id){//相册
            if(null != mListener) mListener.onSaveAlbum();
        }
    }

    public void setCollectStatus(String likeFlag, String likeCount, String likeImageUrl) {
        // A null count becomes 0; non-numeric text makes parseInt throw. Counts of 0 or below
        // display "0", and larger counts go through TextUtils.getDisplayValue.
        int count =  TextUtils.isNull(likeCount) ? 0 : Integer.parseInt(likeCount);

        //是否已经收藏的（设置背景图以及数量）
        getHolder().f(R.id.ritv_collect, RoundImageTextView.class)
                .setContent(count > 0 ? TextUtils.getDisplayValue(String.valueOf(count)) : String.valueOf(0));
        // The custom image URL is used only when likeFlag is "1" and the URL is non-null;
        // otherwise the bundled liked or normal drawable is shown.
        if("1".equals(likeFlag) && !TextUtils.isNull(likeImageUrl)){
            getHolder().f(R.id.ritv_collect, RoundImageTextView.class)
                    .setImage(likeImageUrl);
        } else {
            getHolder().f(R.id.ritv_collect, RoundImageTextView.class)
                    .setImageBackground("1".equals(likeFlag) ? R.drawable.picturelive_ic_like :
                            R.drawable.picturelive_ic_like_normal);
        }
    }

    public void setOriginalImageSize(String imageSize, boolean originalImgShowFlag) {
        // A null size shows "0". Otherwise the byte count is parsed as a long and formatted by
        // ImageUtils.setImageFileSize. The flag sets the label's visibility in the same call.
        getHolder().$(R.id.tv_original_image).text(ResUtils.getString(R.string.common_picture_live_original_image,
                TextUtils.isNull(imageSize)  ? "0" : ImageUtils.setImageFileSize(Long.parseLong(imageSize))))
                .visible(originalImgShowFlag);
    }

    public void setListener(PictureLiveImageBottomViewListener listener) {
        mListener = listener;
    }

    public void setOriginalBtShowStatus(boolean show) {
        // Changes only visibility and leaves the size text as it was.
        getHolder().$(R.id.tv_original_image).visible(show);
    }
}
