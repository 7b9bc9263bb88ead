/*
 * Row widget for one leader entry of InterpersonalLeadershipStyleInfo, inflated from
 * interpersonal_widget_leadership_style. An adapter calls bindView with a ListDTO, which fills the
 * avatar, name and post through the view's own WidgetHolder rather than the holder argument.
 * Construction runs the empty initLayout, initEvent and initData hooks in that order.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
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
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalLeadershipStyleInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalLeadershipStyleView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalLeadershipStyleInfo.ListDTO, CommonHolder> {
    /**
     * Assigned by the field initializer before the constructor body calls init, so it exists
     * before any hook runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public InterpersonalLeadershipStyleView(@NonNull Context context) {
        this(context,null);
    }

    public InterpersonalLeadershipStyleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalLeadershipStyleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_leadership_style, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }


    @Override
    public void init(Object data) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalLeadershipStyleInfo.ListDTO dto) {
        //头像
        String leaderImg = dto.getLeaderImg();
        // The boolean picks the default head drawable when leaderImg is empty or null, and the
        // image URL otherwise.
        getHolder().<CommonHolder>$(R.id.iv)
                .image(TextUtils.isEmpty(leaderImg),R.drawable.common_ic_new_default_head,leaderImg);
        //姓名
        getHolder().<CommonHolder>$(R.id.tv_name).text(dto.getLeaderName());
        //职位
        getHolder().<CommonHolder>$(R.id.tv_post).text(dto.getPostName());
    }
}
