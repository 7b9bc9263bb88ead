/*
 * Renders an upload-type ticket answer: the question name as a title and the uploaded files as a
 * grid of image rows. bindView sets up the nested adapter under the File key on each bind and
 * fills it from getFileList(), with one ActivityParticipantTicketFileItemView per entry. The
 * parent list uses this view for TicketFormBean rows whose key is an upload component.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.TicketFormBean;

/**
 * 报名参与人信息
 */

public class ActivityParticipantTicketFileView extends RelativeLayout implements IView<WidgetHolder>, IBindView<TicketFormBean, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }
    /**
     * Passed to every adapter lookup in bindView, so the attach, layout and setItems calls all
     * reach the same keyed adapter.
     */
    final private String File = "File";
    public ActivityParticipantTicketFileView(Context context) {
        super(context);
    }

    public ActivityParticipantTicketFileView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityParticipantTicketFileView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }


    @Override
    public void init(Object params) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_file,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, TicketFormBean data) {
        getHolder().$(R.id.tv_title).text(data.getQuestionName());
        getHolder().$(R.id.rv_image).gridManager(true,3)
                .adapter(getHolder().$(CommonAdapter.class,File));
        getHolder().$(CommonAdapter.class,File).layout(ActivityParticipantTicketFileItemView.class);
        // setItems replaces the nested rows on each bind, so a reused view shows only the current
        // row's files.
        getHolder().$(CommonAdapter.class,File).setItems(data.getFileList());
    }
}
