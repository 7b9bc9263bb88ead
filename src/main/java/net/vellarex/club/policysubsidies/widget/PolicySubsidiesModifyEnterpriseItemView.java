/*
 * List row for one enterprise identity. It shows the unit name and then either a check icon or a
 * delete button, depending on the bound PolicySubsidiesCorporateIdentityInfo. Every bindView call
 * rebuilds all of this from the bound item, so recycled rows are fully reset. The view itself
 * registers no click listeners.
 */
package net.vellarex.club.policysubsidies.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesCorporateIdentityInfo;
import net.vellarex.club.policysubsidies.R;

public class PolicySubsidiesModifyEnterpriseItemView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PolicySubsidiesCorporateIdentityInfo, CommonHolder> {

    private WidgetHolder mHolder;

    public PolicySubsidiesModifyEnterpriseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    public PolicySubsidiesModifyEnterpriseItemView(@NonNull Context context) {
        this(context, null);
    }

    public PolicySubsidiesModifyEnterpriseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Nullable
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.policusubsidies_widget_modify_enterprise, this);
    }

    @Override
    public void init(@Nullable Object params) {
        initLayout();
        initData();
        initEvent();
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
    public void bindView(CommonHolder holder, int viewType, View contentView, int position, PolicySubsidiesCorporateIdentityInfo data) {
        // Selection controls both the name colour (theme_main when selected, black_222222
        // otherwise) and which control shows at the end of the row.
        getHolder().$(R.id.tv_name).text(data.getUnit()).textColor(ResUtils.getColor(data.isSelect() ? R.color.theme_main : R.color.black_222222));
        // Each branch sets both iv_right and tv_delete, so at most one of them is visible and
        // neither carries over from a previous item.
        if (data.isSelect()) {
            getHolder().$(R.id.iv_right).visible(true);
            getHolder().$(R.id.tv_delete).visible(false);
        } else {
            // Delete is offered only for an unselected item that is not current and allows
            // deletion. For example, isCurrent true with isDeletion true still hides it.
            getHolder().$(R.id.tv_delete).visible(!data.isCurrent() && data.isDeletion());
            getHolder().$(R.id.iv_right).visible(false);
        }
    }
}
