/*
 * Shows one photo tile in the face-information grid. A small thumbnail sits with a like icon, and
 * in operation mode a selection marker and a shade overlay are added. The tile height is either a
 * fixed 93 dp cell or is derived from the photo's width and height strings, so the image keeps its
 * aspect ratio in a two-column layout. All of the work happens in bindView; the setup hooks are
 * empty.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.picturelive.R;

/**
 * 脸部信息界面显示
 */
public class PictureLiveFaceInformationDisplayView extends RelativeLayout implements IView<WidgetHolder>
                                                                                   , IBindView<PictureLiveAlbumImageInfo, CommonHolder> { 

    private WidgetHolder mHolder;

    public PictureLiveFaceInformationDisplayView(Context context) {
        this(context, null);
    }

    public PictureLiveFaceInformationDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PictureLiveFaceInformationDisplayView(Context context, AttributeSet attrs, int defStyleAttr) { 
        super(context, attrs, defStyleAttr); 
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object object) { 
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public WidgetHolder getHolder() { 
        return WidgetHolder.getHolder(mHolder, this);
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
    public Object initRootView(LayoutInflater inflater, ViewGroup root) { 
        return WidgetHolder.initRootView(R.layout.picturelive_widget_face_infomation_display, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveAlbumImageInfo entity) { 
        getHolder().$(R.id.iv_image).image(entity.getSmallImg());
        // A tile counts as liked only when likeFlag is "1". A custom like image URL is used only
        // when the photo is liked and the URL is non-null; otherwise the bundled liked or normal
        // drawable is shown.
        boolean like = "1".equals(entity.getLikeFlag());
        getHolder().$(R.id.iv_like).visible(true)
                .image(like && !TextUtils.isNull(entity.getLikeImg()) ?
                        entity.getLikeImg() : ResUtils.getDrawable(like ?
                                R.drawable.picturelive_ic_like : R.drawable.picturelive_ic_like_normal));
        //判断是否有图片
        TextUtils.isNull(entity.getLikeImg());
        // The selection marker shows only in operation mode, and its drawable follows isSelected.
        getHolder().$(R.id.iv_selected)
                .visible(entity.isOperationMode())
                .image(ResUtils.getDrawable(entity.isSelected() ?
                        R.drawable.picturelive_ic_selected : R.drawable.picturelive_ic_unselected));

        // The shade covers the photo only when the tile is in operation mode and is also selected.
        getHolder().$(R.id.v_shade).visible(entity.isOperationMode() && entity.isSelected());

        //图片高度设置
        if(entity.isCell()){
            // Cell mode ignores the photo's size and uses a fixed 93 dp height.
            getHolder().$(R.id.iv_image).heightDp(93);
        } else {
            // A null width or height string becomes 0, which sends the code to the 93 dp fallback.
            // A non-numeric string makes Integer.parseInt throw.
            int thumbH = TextUtils.isNull(entity.getHeight()) ? 0 : Integer.parseInt(entity.getHeight());
            int oldW = TextUtils.isNull(entity.getWidth()) ? 0 : Integer.parseInt(entity.getWidth());
            if(oldW != 0 && thumbH != 0){
                // Column width in pixels: the screen width minus 44 dp, halved and truncated. For
                // example, 1080 px at density 3 gives (1080 - 132) / 2 = 474.
                float w = (int)((ResUtils.getScreenWidth() - ResUtils.dpToPx(44)) / 2f);
                // The ratio of the source width to the column width, scaled by density so that the
                // next division gives dp. With oldW 948 this is 948 / 474 * 3 = 6.
                float h = (float) oldW / w * getResources().getDisplayMetrics().density;
                // With thumbH 1200 this gives 1200 / 6 = 200 dp. That is the 600 px height the
                // photo has once scaled to the 474 px column.
                int imageViewH = (int)(thumbH / h);
                getHolder().$(R.id.iv_image).heightDp(imageViewH);
            } else {
                getHolder().$(R.id.iv_image).heightDp(93);
            }
        }

    }
}
