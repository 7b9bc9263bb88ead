/*
 * Builds the download-progress panel of the update dialog. It inflates a layout through
 * WidgetHolder, reads styled attributes into a DownloadViewInfo, and applies that info to the text
 * views, the progress bar and the buttons. Every constructor ends in init, which runs initAttr,
 * initLayout, initEvent and initData in that order, so attributes are read before they are
 * applied. initLayout refreshes only the description, the progress text style and the progress
 * description; the progress value and the close and market buttons change only when their own
 * update method is called. Clicks on the close and market buttons go to a DialogActionListener as
 * onClose and onConfirm.
 */
package net.kd.businessyunxiupdate.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.baseview.bean.ViewInfo;
import net.kd.baseview.listener.IBaseViewInfoData;
import net.kd.businessyunxiupdate.R;
import net.kd.businessyunxiupdate.bean.DownloadViewInfo;
import net.kd.businessyunxiupdate.listener.DialogActionListener;

public class DownloadView extends LinearLayout implements IWidget<WidgetHolder>, IBaseViewInfoData<DownloadViewInfo>, View.OnClickListener {
    /**
     * Current display state; initAttr fills it from XML, and setViewInfo replaces it as a whole.
     */
    private DownloadViewInfo mViewInfo = new DownloadViewInfo();
    /**
     * Field initializers run after the LinearLayout constructor but before init, so the holder is
     * obtained before any view lookup.
     */
    private WidgetHolder mHolder = getHolder();
    private DialogActionListener mDialogActionListener;

    public DownloadView(Context context) {
        this(context, null);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        // Each value defaults to -666 when its attribute is absent; the update methods pass each
        // value to the holder together with the result of ViewInfo.hasSetAttribute on it.
        TypedArray ty = this.getContext().obtainStyledAttributes(attrs, R.styleable.DownloadView);
        // Text and colour are read as resource ids, while sizes are read as dimensions in pixels
        // and truncated to int.
        int desText = ty.getResourceId(R.styleable.DownloadView_dlv_desText, -666);
        int desTextColor = ty.getResourceId(R.styleable.DownloadView_dlv_desTextColor, -666);
        int desTextSize = (int) ty.getDimension(R.styleable.DownloadView_dlv_desTextSize, -666);

        int curProgressText = ty.getResourceId(R.styleable.DownloadView_dlv_curProgressText, -666);
        int curProgressTextColor = ty.getResourceId(R.styleable.DownloadView_dlv_curProgressTextColor, -666);
        int curProgressTextSize = (int) ty.getDimension(R.styleable.DownloadView_dlv_curProgressTextSize, -666);

        int progressDesText = ty.getResourceId(R.styleable.DownloadView_dlv_progressDesText, -666);
        int progressDesTextColor = ty.getResourceId(R.styleable.DownloadView_dlv_progressDesTextColor, -666);
        int progressDesTextSize = (int) ty.getDimension(R.styleable.DownloadView_dlv_progressDesTextSize, -666);

        int pb_background = ty.getResourceId(R.styleable.DownloadView_dlv_pbBackground, -666);
        mViewInfo.desText = desText;
        mViewInfo.desTextColor = desTextColor;
        mViewInfo.desTextSize = desTextSize;
        mViewInfo.curProgressText = curProgressText;
        mViewInfo.curProgressTextColor = curProgressTextColor;
        mViewInfo.curProgressTextSize = curProgressTextSize;
        mViewInfo.progressDesText = progressDesText;
        mViewInfo.progressDesTextColor = progressDesTextColor;
        mViewInfo.progressDesTextSize = progressDesTextSize;
        mViewInfo.pbBackground = pb_background;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        // Supplies the update_widget_download layout for this view through WidgetHolder.
        return WidgetHolder.initRootView(R.layout.update_widget_download, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Passes the cached holder back in; until the field is assigned, that cached value is
        // still null.
        return WidgetHolder.getHolder(this.mHolder, this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        // Only the close button and the market button get this view as click listener, and both
        // are handled in onClick.
        getHolder().$(R.id.iv_download_tip_close_btn).listener(this);
        getHolder().$(R.id.tv_go_market).listener(this);
    }

    @Override
    public void initLayout() {
        updateDesView();
        updateCurProgressView();
        updateProgressDesView();
    }

    @Override
    public DownloadViewInfo getViewInfo() {
        return mViewInfo;
    }

    @Override
    public DownloadView setViewInfo(DownloadViewInfo viewInfo) {
        // A null info is ignored and the current state is kept; this is still returned, so
        // chaining works.
        if (viewInfo == null) {
            return this;
        }

        this.mViewInfo = viewInfo;
        // Reapplies the text-view styling from the new info; the progress value and button
        // visibility are not refreshed here.
        initLayout();
        return this;
    }

    public void updateDesView() {
        getHolder().$(R.id.tv_update_des).text(ViewInfo.hasSetAttribute(mViewInfo.desText), mViewInfo.desText);
        getHolder().$(R.id.tv_update_des).textSize(ViewInfo.hasSetAttribute(mViewInfo.desTextSize), mViewInfo.desTextSize);
        getHolder().$(R.id.tv_update_des).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.desTextColor), mViewInfo.desTextColor);
    }

    public void updateProgressDesView() {
        getHolder().$(R.id.tv_progress_des).text(ViewInfo.hasSetAttribute(mViewInfo.progressDesText), mViewInfo.progressDesText);
        getHolder().$(R.id.tv_progress_des).textSize(ViewInfo.hasSetAttribute(mViewInfo.progressDesTextSize), mViewInfo.progressDesTextSize);
        getHolder().$(R.id.tv_progress_des).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.progressDesTextColor), mViewInfo.progressDesTextColor);
    }

    public void updateCurProgressView() {
        getHolder().$(R.id.tv_cur_progress).textSize(ViewInfo.hasSetAttribute(mViewInfo.curProgressTextSize), mViewInfo.curProgressTextSize);
        getHolder().$(R.id.tv_cur_progress).textColorRes(ViewInfo.hasSetAttribute(mViewInfo.curProgressTextColor), mViewInfo.curProgressTextColor);
    }

    /**
     * curProgressText must hold an Integer here. The label shows it followed by %, so 42 shows
     * 42%, and the same value is cast to Integer for the progress bar, which throws
     * ClassCastException for any other type.
     */
    public void updateProgress() {
        getHolder().$(R.id.tv_cur_progress).text(mViewInfo.curProgressText + "%");
        getHolder().f(R.id.pb, ProgressBar.class).setProgress((Integer) mViewInfo.curProgressText);
    }

    public void updateCloseBtnView() {
        getHolder().$(R.id.iv_download_tip_close_btn).visible(mViewInfo.isShowCloseBtn);
    }

    /**
     * Switches the panel to a market-only state: the market button follows isShowGoMarketBtn,
     * while the progress bar and its description are hidden.
     */
    public void updateGoMarketView() {
        getHolder().$(R.id.tv_go_market).visible(mViewInfo.isShowGoMarketBtn);
        getHolder().$(R.id.tv_progress_des).visible(false);
        getHolder().$(R.id.pb).visible(false);
        getHolder().$(R.id.tv_progress_des).visible(false);
    }

    @Override
    public void onClick(View view) {
        // The two checks are independent; a click on any other view, or a click when no listener
        // is set, does nothing.
        if (view.getId() == R.id.iv_download_tip_close_btn) {
            if (mDialogActionListener != null) {
                mDialogActionListener.onClose();
            }
        }
        if (view.getId() == R.id.tv_go_market) {
            if (mDialogActionListener != null) {
                mDialogActionListener.onConfirm();
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null stops clicks from being forwarded.
     */
    public void setDialogActionListener(DialogActionListener listener) {
        this.mDialogActionListener = listener;
    }
}
