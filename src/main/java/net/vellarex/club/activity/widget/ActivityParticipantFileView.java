/*
 * Shows one answered form field that holds attachments: a title plus a grid of
 * ActivityParticipantFileItemView cells. During construction, initData attaches a CommonAdapter
 * keyed by File to rv_image with a grid manager and names the cell view class. bindView then sets
 * the title and hands the field's userAnswers to that adapter as its items.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ActivityParticipantFileView extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<FormRegisterDTOInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();
    /**
     * The same key is passed with CommonAdapter.class at every adapter access in initData and
     * bindView, so all of them must use the same string.
     */
    private final String File = "File";

    public ActivityParticipantFileView(Context context) {
        // A row built from its class by the adapter comes through here and goes on to init.
        this(context, null);
    }

    public ActivityParticipantFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // init runs here once. The three-argument constructor makes its own init call instead of
        // chaining here.
        init(attrs);
    }

    public ActivityParticipantFileView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_file, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        // initData runs during construction, so the grid and adapter are in place before any
        // bindView call.
        getHolder().$(R.id.rv_image)
                .gridManager(true, 3)
                .adapter(
                        getHolder().$(CommonAdapter.class, File)
                );
        // Each adapter row is built as an ActivityParticipantFileItemView.
        getHolder().$(CommonAdapter.class, File)
                .layout(ActivityParticipantFileItemView.class);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(@Nullable CommonHolder holder, int viewType, @Nullable View convertView, int position, @Nullable FormRegisterDTOInfo item) {
        // item must be non-null. The title is coloured black_222222 on every bind, and userAnswers
        // replaces the adapter's items.
        getHolder().$(R.id.tv_title)
                .text(item.title)
                .textColorRes(R.color.black_222222);
        //添加数据
        getHolder().$(CommonAdapter.class, File)
                .setItems(item.userAnswers);
    }
}
