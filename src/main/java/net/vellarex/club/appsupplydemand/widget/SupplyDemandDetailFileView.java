/*
 * Shows a supply-or-demand item's attachments as a vertical list and reports taps on each row's
 * view and download buttons to an outside listener. The constructors set up a RecyclerView with a
 * CommonAdapter whose rows are SupplyDemandDetailFileItemView, and they register the two button
 * ids for child clicks. Callers then fill the rows with initView and attach a callback with
 * setListener. Either can come first, because the listener is read only when a tap arrives.
 */
package net.vellarex.club.appsupplydemand.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandDetailFileClickListener;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandDetailInfo;

/**
 * 类名: 附件视图(SupplyDemandDetailFileView)<br></br>
 * 功能描述: 附件视图<br></br>
 */
public class SupplyDemandDetailFileView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {

    /**
     * Java runs this initialiser after the FrameLayout constructor returns and before the
     * constructor body calls init, so the layout steps already have a holder. mHolder is still
     * null during this first getHolder call.
     */
    private final WidgetHolder mHolder = getHolder();

    /**
     * Stays null until setListener is called, and taps before then are dropped.
     */
    private OnSupplyDemandDetailFileClickListener mListener;

    public SupplyDemandDetailFileView(Context context) {
        this(context, null);
    }

    public SupplyDemandDetailFileView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SupplyDemandDetailFileView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.include_recycler_view, this);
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
        getHolder().$(R.id.rv)
                .linearManager(true)
                .adapter(getHolder().$(CommonAdapter.class));
        // The row class's layout must contain tv_file_view and tv_file_download, or the ids
        // registered in initEvent never fire.
        getHolder().$(CommonAdapter.class)
                .layout(SupplyDemandDetailFileItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        // Only these two ids produce child-click callbacks. onClickItemChildView matches on the
        // same ids, so a new button must be added in both places.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.tv_file_view,R.id.tv_file_download);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View clickView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View clickView, Object adapter, View listView) {
        int childViewId = clickView.getId();
        // Items of any other type are ignored, and the check also guards the cast. Example: a tap
        // on tv_file_download in row 2 calls onDownload with that row's AttachmentListDTO.
        if (item instanceof SupplyDemandDetailInfo.AttachmentListDTO) {
            SupplyDemandDetailInfo.AttachmentListDTO bean = (SupplyDemandDetailInfo.AttachmentListDTO) item;
            if (R.id.tv_file_view == childViewId) {
                if (null != mListener) mListener.onView(bean);
            } else if (R.id.tv_file_download == childViewId) {
                if (null != mListener) mListener.onDownload(bean);
            }
        }
    }

    /**
     * Replaces the adapter's items and returns this, so the call can be chained with setListener.
     */
    public SupplyDemandDetailFileView initView(List<SupplyDemandDetailInfo.AttachmentListDTO> list) {
        getHolder().$(CommonAdapter.class).setItems(list);
        return this;
    }

    public SupplyDemandDetailFileView setListener(OnSupplyDemandDetailFileClickListener listener) {
        mListener = listener;
        return this;
    }
}
