/*
 * Draws one category tab from an ActivityRejectedTypeInfo, with its sortName as the label and its
 * isSelect flag deciding the look. bindView writes through the CommonHolder passed by the adapter
 * rather than through the view's own WidgetHolder. It sets every styled property in both branches,
 * so a reused tab never keeps the previous selection state.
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
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.activity.R;
import net.vellarex.club.commonactivity.bean.ActivityRejectedTypeInfo;

/**
 * 我的驳回列表的Tab
 */
@Deprecated
public class ActivityParticipantsTabItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<ActivityRejectedTypeInfo, CommonHolder> {


    private WidgetHolder mHolder = getHolder();

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public ActivityParticipantsTabItemView(@NonNull Context context) {
        this(context, null);
    }

    public ActivityParticipantsTabItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityParticipantsTabItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_recycle_item_my_rejected,this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void init(@Nullable Object params) {
        initLayout();
        initData();
        initEvent();
    }


    @Override
    public void initEvent() {
    }


    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityRejectedTypeInfo data) {
        holder.$(R.id.tv_title).text(data.sortName);
        // Both the background and the text colour follow isSelect, so flipping the flag and
        // rebinding is enough to move the highlight to another tab.
        holder.$(R.id.tv_title).bgRes(data.isSelect
                ? R.drawable.shape_14_5_solid_fff4eb_bg
                : R.drawable.shape_14_5_solid_ffffff_bg);
        holder.$(R.id.tv_title).textColor(ResUtils.getColor(data.isSelect
                ? R.color.theme_main
                : R.color.black_222222));
        // Only the first tab gets a 16dp left margin, so position 0 gets 16f and position 3 gets
        // 0f. The others are set to 0 explicitly, so a view that last showed the first tab loses
        // its margin when it is reused further along.
        holder.$(R.id.ll_root).marginLeftDp(position == 0 ? 16f :0f);
    }
}
