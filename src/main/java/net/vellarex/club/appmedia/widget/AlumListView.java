/*
 * Renders one media entry of a FileResponce list: bindView shows or hides the mask, loads the
 * thumbnail, and picks the selection indicator and the duration overlay by media type. The layout
 * comes from initRootView through WidgetHolder, and every later view lookup goes through the same
 * holder, mHolder. The init hooks are empty, so bindView does all per-item work.
 */
package net.vellarex.club.appmedia.widget;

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
import net.vellarex.club.appmedia.R;
import net.vellarex.club.commonmedia.scopestorage.sandbox.FileResponce;
import net.vellarex.club.commonysh.utils.TimeUtils;

public class AlumListView extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<FileResponce, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public AlumListView(Context context) {
        super(context);
    }

    public AlumListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlumListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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
    public void init(Object object) {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.media_widget_alum_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Writes through this view's own mHolder, not the CommonHolder argument; position and viewType
     * are not read. Each of the three type branches sets both iv_select and tv_selected, so a
     * recycled cell of those types does not keep the previous item's indicator.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, FileResponce item) {

        mHolder.$(R.id.v_mask).visible(item.isAddMask());

        // Type 0 loads the thumbnail from the item's path, and the select icon swaps between the
        // selected and unselected drawables; no order number is shown.
        if (item.getMediaType() == 0) {
            mHolder.$(R.id.iv).image(item.getPath());
            mHolder.$(R.id.tv_selected).visible(false);
            mHolder.$(R.id.iv_select).image(
                    ResUtils.getDrawable(item.isSelect() ? R.drawable.media_ic_image_select : R.drawable.media_ic_image_unselect
                    )).visible(true);

        } else if (item.getMediaType() == 1) {
            mHolder.$(R.id.iv).image(item.getPath());
            // Type 1 shows the selection order instead of an icon when selected; an item whose
            // getSelectedSort() is 3 shows the text 3 in tv_selected.
            if (item.isSelect()) {
                mHolder.$(R.id.iv_select).visible(false);
                mHolder.$(R.id.tv_selected).visible(true).text(item.getSelectedSort()+"");
            } else {
                mHolder.$(R.id.tv_selected).visible(false);
                mHolder.$(R.id.iv_select).image(
                        ResUtils.getDrawable(R.drawable.media_ic_image_unselect
                        )).visible(true);
            }

        } else if (item.getMediaType() == 2) {
            // Type 2 loads a fixed drawable instead of a file path and hides both selection
            // indicators; any other type leaves iv, iv_select and tv_selected as the previous
            // binding set them.
            mHolder.$(R.id.iv_select).visible(false);
            mHolder.$(R.id.tv_selected).visible(false);
            mHolder.$(R.id.iv).image(ResUtils.getDrawable(R.drawable.common_ic_take_pic));
        }

        // Only type 0 shows the video icon and duration; other types hide the icon and
        // tv_duration.
        if (item.getMediaType() == 0) {
            mHolder.$(R.id.iv_video).visible(true);
            mHolder.$(R.id.tv_duration).visible(true).text( TimeUtils.millisecond2Hms(item.getDuration()));
        } else {
            mHolder.$(R.id.iv_video).visible(false);
            mHolder.$(R.id.tv_duration).visible(false);
        }
    }

}
