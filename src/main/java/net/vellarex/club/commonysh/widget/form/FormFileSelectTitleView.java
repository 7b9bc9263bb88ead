/*
 * Wraps a FormFileSelectViewV2 grid (id ifsv) with a title, required-field stars, an upload hint
 * and a tips line. Callers set the texts and visibility through the setters. They also pass the
 * file list on to the inner grid, together with this field's index in the parent form, which the
 * grid copies into its add and delete events.
 */
package net.vellarex.club.commonysh.widget.form;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.FormFileSelectInfo;
import net.vellarex.club.commonysh.R;

public class FormFileSelectTitleView extends RelativeLayout implements IView<WidgetHolder> {

    private final WidgetHolder mHolder = getHolder();
    private FormFileSelectViewV2 mUploadFileView;

    public FormFileSelectTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public FormFileSelectTitleView(Context context) {
        this(context, null);
    }

    public FormFileSelectTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_form_file_select_title_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {
        // Looks up the inner grid in the inflated layout.
        mUploadFileView = getHolder().f(R.id.ifsv, FormFileSelectViewV2.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    public void setTitle(String title) {
        getHolder().$(R.id.tv_title).text(title);
    }

    /**
     * Shows at most one star. With show false, both stars are hidden. With show true, the right
     * star shows when showRight is true and the left one otherwise, so (true, false) shows only
     * the left star.
     */
    public void showContentNotNullTip(boolean show, boolean showRight) {
        getHolder().$(R.id.iv_star_right).visible(show && showRight);
        getHolder().$(R.id.iv_star_left).visible(show && !showRight);
    }

    public void showUploadAttachment(boolean show) {
        // Only toggles visibility; the hint text comes from the layout.
        getHolder().$(R.id.tv_upload_attachment).visible(show);
    }

    public void setImageList(List<FormFileSelectInfo> list, int parentPosition) {
        // parentPosition becomes the grid's outer position, which it writes into every add and
        // delete event.
        getHolder().f(R.id.ifsv, FormFileSelectViewV2.class).setImageList(list, parentPosition);
    }

    public void setTips(String tipsStr) {
        getHolder().$(R.id.tv_tips).text(tipsStr);
    }
}
