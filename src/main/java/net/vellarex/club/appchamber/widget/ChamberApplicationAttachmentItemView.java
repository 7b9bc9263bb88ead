/*
 * Shows one attachment of a membership application as a single line of text holding its file name.
 * The constructor chain ends in init, which calls the empty layout, event and data hooks, and the
 * row's content comes from the attachment item layout returned by initRootView.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberApplicationInfo;

/**
 * 申请入驻-附件列表项
 */
public class ChamberApplicationAttachmentItemView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<ChamberApplicationInfo.Attachment, CommonHolder> {
    /**
     * Final and set by a field initializer after the FrameLayout constructor returns, so it is in
     * place before init and every later getHolder call.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberApplicationAttachmentItemView(Context context) {
        this(context, null);
    }

    public ChamberApplicationAttachmentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public ChamberApplicationAttachmentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_application_attachment_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object initObj) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ChamberApplicationInfo.Attachment data) {
        // Only fileName is shown; each bind replaces the text, so a recycled row carries nothing
        // over from its previous attachment.
        getHolder().$(R.id.tv_attachment).text(data.fileName);
    }
}
