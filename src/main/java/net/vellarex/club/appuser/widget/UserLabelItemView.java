/*
 * List item for a selectable label: the constructor inflates user_widget_label_item, and bindView
 * styles tv_option from a UserLabelInfo. init is empty, so the three init hooks never run and all
 * visible state comes from each bind.
 */
package net.vellarex.club.appuser.widget;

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
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserLabelInfo;

public class UserLabelItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<UserLabelInfo, CommonHolder> {

    /**
     * Holder stored from the constructor's getHolder() call, made while mHolder was still null;
     * later lookups pass it back to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder;

    public UserLabelItemView(@NonNull Context context) {
        this(context, null);
    }

    public UserLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserLabelItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_label_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {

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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, UserLabelInfo info) {
        // Selected labels get white text on the f93809 rounded shape, and unselected ones get
        // black_222222 text on the f6f6f6 shape; both are set on each bind, so recycled items lose
        // their old styling.
        boolean select = info.isSelect;
        // The chained result is cast to CommonHolder so that bgRes can be called on it after the
        // text calls.
        CommonHolder commonHolder = (CommonHolder) getHolder().$(R.id.tv_option)
                .text(info.labelVal)
                .textColorRes(select ? R.color.white_FFFFFF : R.color.black_222222);

        commonHolder.bgRes(select ? R.drawable.shape_25_solid_f93809 : R.drawable.shape_25_solid_f6f6f6);
    }
}
