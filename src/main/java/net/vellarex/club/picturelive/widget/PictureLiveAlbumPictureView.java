/*
 * Grid cell for one album image. bindView loads the small image, picks the like icon, and shows
 * the selection checkbox and shade in operation mode. It then sets the image height: fixed for
 * cells, otherwise scaled from the image's own width and height. mPicture remembers the last
 * loaded URL, so rebinding the same picture skips reloading.
 */
package net.vellarex.club.picturelive.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

public class PictureLiveAlbumPictureView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PictureLiveAlbumImageInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    /**
     * Small-image URL from this view's previous bind; it is compared with the next item's URL.
     */
    private String mPicture;

    public PictureLiveAlbumPictureView(Context context) {
        this(context, null);
    }

    public PictureLiveAlbumPictureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveAlbumPictureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init(Object rootView) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.picturelive_widget_picture, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PictureLiveAlbumImageInfo info) {
        LogUtils.d("bindView", " " + info.getSmallImg());
        // 图片未变化时不重复加载
        if (TextUtils.isNull(mPicture) || (!TextUtils.isNull(mPicture) && !mPicture.equals(info.getSmallImg()))) {
            getHolder().$(R.id.iv_image).image(info.getSmallImg());
        }
        mPicture = info.getSmallImg();
        // Only likeFlag "1" counts as liked. A liked item with a non-empty likeImg shows that URL;
        // otherwise one of two built-in drawables is chosen by the flag.
        boolean likeFlag = "1".equals(info.getLikeFlag());
        getHolder().$(R.id.iv_like).visible(true).image(likeFlag && !TextUtils.isNull(info.getLikeImg()) ? info.getLikeImg() : ResUtils.getDrawable(likeFlag ? R.drawable.picturelive_ic_like : R.drawable.picturelive_ic_like_normal));
        TextUtils.isNull(info.getLikeImg());
        // 选中状态
        getHolder().$(R.id.iv_selected).visible(info.isOperationMode()).image(ResUtils.getDrawable(info.isSelected() ? R.drawable.picturelive_ic_rb_selected : R.drawable.picturelive_ic_rb_normal));
        // The shade appears only on selected items while in operation mode.
        getHolder().$(R.id.v_shade).visible(info.isOperationMode() && info.isSelected());
        // Cells use a fixed 106 dp height and ignore the image dimensions.
        if (info.isCell()) {
            getHolder().$(R.id.iv_image).heightDp(106);
            return;
        }
        // Width and height arrive as strings. A missing value falls back to 106 dp below, while
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        int height = TextUtils.isNull(info.getHeight()) ? 0 : Integer.parseInt(info.getHeight());
        int width = TextUtils.isNull(info.getWidth()) ? 0 : Integer.parseInt(info.getWidth());
        if (width == 0 || height == 0) {
            getHolder().$(R.id.iv_image).heightDp(106);
            return;
        }
        // The width is half of the screen width minus 44 dp, and the height keeps the image's
        // aspect ratio. Example: a 1080 px screen at density 3 gives (1080 - 132) / 2 = 474 px; a
        // 1200 x 1600 image then gets 474 * 1600 / 1200 = 632 px.
        float imageWidth = (ResUtils.getScreenWidth() - ResUtils.dpToPx(44)) / 2f;
        int imageHeight = (int) ((float) (int) imageWidth * height / width);
        getHolder().$(R.id.iv_image).heightPx(imageHeight);
    }
}
