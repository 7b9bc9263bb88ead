/*
 * Renders one photo cell in the album-editing grid. initRootView inflates the cell layout, and
 * bindView fills it from a PictureLiveAlbumImageInfo: the middle-size image, a corner tag, a check
 * icon and a cover label. The album cover ("1" use type) gets a fixed look. Every other photo
 * shows its audit status and selection state.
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
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.PictureLiveAlbumImageInfo;
import net.vellarex.club.picturelive.R;

/**
 * 相册编辑照片item
 */
public class PictureLiveEditImageItemView extends FrameLayout implements IView<WidgetHolder>
                                                                       , IBindView<PictureLiveAlbumImageInfo, CommonHolder> { 

    /**
     * Set once in the three-argument constructor from getHolder(), which at that moment passes a
     * still-null field to WidgetHolder.getHolder with this view; later calls pass the stored
     * holder back in.
     */
    private WidgetHolder mHolder;

    public PictureLiveEditImageItemView(Context context) {
        this(context, null);
    }

    public PictureLiveEditImageItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors both end here, with null attributes and style 0.
     */
    public PictureLiveEditImageItemView(Context context, AttributeSet attrs, int defStyleAttr) { 
        super(context, attrs, defStyleAttr); 
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object object) { 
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
        return WidgetHolder.initRootView(R.layout.picturelive_widget_edit_image_item, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View view, int position, PictureLiveAlbumImageInfo entity) {
        getHolder().$(R.id.iv_image).image(entity.getMiddleImg());
        // The cover branch ignores audit status and isSelected: the check icon is always the
        // normal unselected drawable, and the label reads current cover in orange.
        if("1".equals(entity.getUseType())){//如果当前图片是专辑封面
            getHolder().$(R.id.iv_tag).image(ResUtils.getDrawable(R.drawable.picturelive_ic_cover));
            getHolder().$(R.id.iv_check).image(ResUtils.getDrawable(R.drawable.picturelive_ic_select_normal));
            getHolder().$(R.id.tv_current_cover).text(ResUtils.getString(R.string.common_current_cover))
                    .textColor(Integer.valueOf(ResUtils.getColor(R.color.orange_F93809_23)));
        }else{//如果当前图片不是专辑封面
            // A non-cover photo offers set-as-cover in the theme colour. Its tag shows the open
            // icon only when auditStatus is "1"; any other value, null included, shows the hide
            // icon.
            getHolder().$(R.id.tv_current_cover).text(ResUtils.getString(R.string.common_set_cover))
                    .textColor(Integer.valueOf(ResUtils.getColor(R.color.theme_main)));
            if("1".equals(entity.getAuditStatus())){//显示
                getHolder().$(R.id.iv_tag).image(ResUtils.getDrawable(R.drawable.picturelive_ic_open));
            }else {//隐藏
                getHolder().$(R.id.iv_tag).image(ResUtils.getDrawable(R.drawable.picturelive_ic_hide));
            }
            if(entity.isSelected()){//选择
                getHolder().$(R.id.iv_check).image(ResUtils.getDrawable(R.drawable.picturelive_ic_rb_selected));
            }else {//未选择
                getHolder().$(R.id.iv_check).image(ResUtils.getDrawable(R.drawable.picturelive_ic_select_normal));
            }
        }
    }
}
