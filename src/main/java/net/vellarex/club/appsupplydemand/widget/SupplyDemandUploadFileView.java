/*
 * Draws a file upload panel whose look and whose main button both follow an upload state code of
 * 1, 2 or 3. setUploadStates swaps the button text and the visible parts and stores the code in
 * mUploadType; onClick reads that stored code to decide which callback of the listener set through
 * setOnSupplyDemandUploadFileListener a tap reaches. setProgressBar and setFileName fill the parts
 * shown in states 2 and 3, and every setter returns the view for chaining.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandUploadFileListener;

@SuppressWarnings("NullableProblems")
public class SupplyDemandUploadFileView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener {

    //<editor-fold desc="Widget Holder">
    private final WidgetHolder mHolder = getHolder();

    public SupplyDemandUploadFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SupplyDemandUploadFileView(Context context) {
        this(context, null);
    }

    public SupplyDemandUploadFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    //</editor-fold>

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.supply_demand_widget_upload_file, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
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
        // All three clickable parts route to onClick on this view, which tells them apart by id.
        getHolder().$(R.id.tv_operate).listener(this);
        getHolder().$(R.id.tv_view).listener(this);
        getHolder().$(R.id.iv_clear).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Taps are dropped whenever no listener is set; for the main button, a stored code outside
        // 1 to 3 also reaches no callback.
        if (R.id.tv_operate == id) {
            if (1 == mUploadType) {
                if (null != mOnSupplyDemandUploadFileListener) {
                    mOnSupplyDemandUploadFileListener.onUploadListener();
                }
            } else if (2 == mUploadType) {
                if (null != mOnSupplyDemandUploadFileListener) {
                    mOnSupplyDemandUploadFileListener.onCancelListener();
                }
            } else if (3 == mUploadType) {
                if (null != mOnSupplyDemandUploadFileListener) {
                    mOnSupplyDemandUploadFileListener.onEditListener();
                }
            }
        } else if (R.id.tv_view == id) {
            if (null != mOnSupplyDemandUploadFileListener) {
                mOnSupplyDemandUploadFileListener.onViewListener();
            }
        } else if (R.id.iv_clear == id) {
            if (null != mOnSupplyDemandUploadFileListener) {
                mOnSupplyDemandUploadFileListener.onCancelListener();
            }
        }
    }

    private OnSupplyDemandUploadFileListener mOnSupplyDemandUploadFileListener;
    // 1: ready to upload, 2: uploading, 3: uploaded
    private int mUploadType = 1;
    public SupplyDemandUploadFileView setUploadStates(int uploadType) {
        // For example setUploadStates(2) sets the cancel text and leaves only the progress bar
        // visible among the toggled parts, and the next tap on the main button calls
        // onCancelListener. A code outside 1 to 3 keeps the old button text but is still stored
        // and hides every toggled part.
        boolean isUploading = 1 == uploadType;
        boolean isUploaded = 2 == uploadType;
        boolean isSuccess = 3 == uploadType;
        if (isUploading) {
            getHolder().$(R.id.tv_operate).text(ResUtils.getString(R.string.common_upload));
        } else if (isUploaded) {
            getHolder().$(R.id.tv_operate).text(ResUtils.getString(R.string.cancel));
        } else if (isSuccess) {
            getHolder().$(R.id.tv_operate).text(ResUtils.getString(R.string.common_edit));
        }
        mUploadType = uploadType;
        getHolder().$(R.id.tv_upload_file).visible(isUploading);
        getHolder().$(R.id.tv_upload_file_tips).visible(isUploading);
        getHolder().$(R.id.progress_bar).visible(isUploaded);
        getHolder().$(R.id.tv_upload_file_name).visible(isSuccess);
        getHolder().$(R.id.tv_view).visible(isSuccess);
        getHolder().$(R.id.iv_clear).visible(isSuccess);
        return this;
    }
    public SupplyDemandUploadFileView setProgressBar(int maxProgress, int progress) {
        // The maximum is set before the progress because ProgressBar clamps progress to its
        // current maximum; with the order reversed, setProgressBar(200, 150) after a maximum of
        // 100 would first clamp 150 to 100.
        getHolder().f(R.id.progress_bar, ProgressBar.class).setMax(maxProgress);
        getHolder().f(R.id.progress_bar, ProgressBar.class).setProgress(progress);
        return this;
    }
    public SupplyDemandUploadFileView setFileName(String fileName) {
        getHolder().$(R.id.tv_upload_file_name).text(fileName);
        return this;
    }
    public SupplyDemandUploadFileView setOnSupplyDemandUploadFileListener(OnSupplyDemandUploadFileListener l) {
        mOnSupplyDemandUploadFileListener = l;
        return this;
    }
}
