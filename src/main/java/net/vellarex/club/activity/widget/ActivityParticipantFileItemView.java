/*
 * Renders one attachment cell: bindView logs the item's attachment URL and loads it into iv_cover
 * of the inflated activity_widget_participant_file_item layout. The init steps are empty.
 */
package net.vellarex.club.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baselog.LogUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonscommon.bean.FormRegisterDTOInfo;

public class ActivityParticipantFileItemView extends FrameLayout implements
        IView<WidgetHolder>, IBindView<FormRegisterDTOInfo.UserAnswersBean, CommonHolder> {
    /**
     * Runs before the constructor body calls init, while the field is still null, so the first
     * getHolder call passes null along with this view.
     */
    private WidgetHolder mHolder = getHolder();

    public ActivityParticipantFileItemView(Context context) {
        // The one- and two-argument constructors chain to the three-argument one with a null
        // attribute set and style 0, so init runs once per view.
        this(context, null);
    }

    public ActivityParticipantFileItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantFileItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.activity_widget_participant_file_item, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(@Nullable CommonHolder holder, int viewType, @Nullable View convertView, int position, @Nullable FormRegisterDTOInfo.UserAnswersBean item) {
        // item must be non-null, because its attachmentUrl is read for the log before the image is
        // set.
        LogUtils.d("bindView", item.attachmentUrl);
        getHolder().$(R.id.iv_cover).image(item.attachmentUrl);
    }
}
