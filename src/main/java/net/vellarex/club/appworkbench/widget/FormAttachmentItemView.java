/*
 * One attachment row in a workbench form's list, filled by the adapter through bindView. The
 * constructor chain ends in init, which runs the three empty setup hooks in order. bindView shows
 * only a file name taken from the attachment address.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchFormInfo;

/**
 * 附件表单的一个附件：文件名；点击下载由附件表单处理
 */
public class FormAttachmentItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<WorkbenchFormInfo.FromDataDTO.ValDTO, CommonHolder> {
    /**
     * Assigned during field initialization, which runs before the constructor body calls init, so
     * the holder is set when init and bindView use it.
     */
    private final WidgetHolder mHolder = getHolder();

    public FormAttachmentItemView(Context context) {
        this(context, null);
    }

    public FormAttachmentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FormAttachmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // The row layout is inflated into this view itself rather than into a separate parent.
        return WidgetHolder.initRootView(R.layout.workbench_widget_form_attachment_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchFormInfo.FromDataDTO.ValDTO item) {
        // The file name is the last segment of the attachment address, as the download saves it.
        String url = item.getAttachmentUrl();
        // Examples: "files/a.pdf" gives "a.pdf". An address with no slash gives lastIndexOf -1, so
        // the substring starts at 0 and the whole string is shown. A trailing slash gives an empty
        // name, and a null address shows an empty text.
        getHolder().$(R.id.tv_name).text(url == null ? "" : url.substring(url.lastIndexOf('/') + 1));
    }
}
