/*
 * Shows one album in search results. It reuses the layout and holder of WorkbenchBasePicItemView
 * but hides the edit and share controls. bindView fills the cover, the title and a status flag
 * from a WorkbenchPicnListInfo, and it writes through this view's own getHolder() rather than the
 * holder argument.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchPicInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenSearchPicItemView
        extends WorkbenchBasePicItemView
        implements IBindView<WorkbenchPicInfo.WorkbenchPicnListInfo, CommonHolder> {
    public WorkbenSearchPicItemView(Context context) {
        this(context, null);
    }

    public WorkbenSearchPicItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenSearchPicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchPicInfo.WorkbenchPicnListInfo item) {
        // Both controls are hidden on every bind, so they stay hidden even when the view is
        // reused.
        getHolder().$(R.id.tv_edit).visible(false);
        getHolder().$(R.id.iv_share).visible(false);

        // Falls back to the empty-cover drawable when the image object is null or its small image
        // fails TextUtils.isNull, so a recycled row never keeps an earlier album's cover.
        if (item.getImg() != null && !TextUtils.isNull(item.getImg().getSmallImg())) {
            getHolder().$(R.id.iv_cover).image(item.getImg().getSmallImg());
        } else {
            getHolder().$(R.id.iv_cover).image(ResUtils.getDrawable(R.drawable.common_ic_pic_cover_empty));
        }

        getHolder().$(R.id.tv_title).text(item.getAlbumName());
        // Status "0" shows the freeze flag. This branch sets visible(true), so a reused view
        // hidden by an earlier bind shows the flag again.
        if ("0".equals(item.getStatus())) {
            getHolder().$(R.id.iv_flag).visible(true);
            getHolder().$(R.id.iv_flag).image(ResUtils.getDrawable(R.drawable.common_ic_status_freeze));
        } else if ("1".equals(item.getStatus())) {
            getHolder().$(R.id.iv_flag).visible(false);
        } else {
            getHolder().$(R.id.iv_flag).visible(false);
        }

    }
}
