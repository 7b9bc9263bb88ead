/*
 * Fills a picture-album card with a background drawable, a cover thumbnail with a fallback
 * drawable, the album name and a freeze badge. Holder handling comes from
 * WorkbenchBasePicItemView; this subclass supplies its own layout and the bind logic.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchPicItemView extends WorkbenchBasePicItemView
        implements
        IBindView<WorkbenchPicInfo.WorkbenchPicnListInfo, CommonHolder> {

    public WorkbenchPicItemView(Context context) {
        this(context, null);
    }

    public WorkbenchPicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_pic_item_v2, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchPicInfo.WorkbenchPicnListInfo itemInfo) {
        // The background is reapplied on every bind, so each recycled card gets the same drawable
        // again.
        getHolder().$(R.id.cl_content).bg(ResUtils.getDrawable(R.drawable.shape_8_solid_ffffff));
        //封面
        if (itemInfo.getImg() == null || TextUtils.isNull(itemInfo.getImg().getSmallImg())) {
            // The fallback cover is used when there is no image object or when TextUtils.isNull
            // reports the small image string; otherwise the small image is loaded.
            getHolder().$(R.id.iv_cover).image(ResUtils.getDrawable(R.drawable.common_ic_pic_cover_empty));
        } else {
            getHolder().$(R.id.iv_cover).image(itemInfo.getImg().getSmallImg());
        }
        //标题
        getHolder().$(R.id.tv_title).text(itemInfo.getAlbumName());
        //冻结标签
        //0，表示冻结，则展示
        //1，表示解冻，不展示
        if ("0".equals(itemInfo.getStatus())) {
            // Reached only for status "0". Any other value hides the badge, including null because
            // "0".equals(null) is false, so the "1" branch and the final else behave the same.
            getHolder().$(R.id.iv_flag).image(ResUtils.getDrawable(R.drawable.common_ic_status_freeze)).visible(true);
        } else if ("1".equals(itemInfo.getStatus())) {
            getHolder().$(R.id.iv_flag).visible(false);
        } else {
            getHolder().$(R.id.iv_flag).visible(false);
        }
    }
}
