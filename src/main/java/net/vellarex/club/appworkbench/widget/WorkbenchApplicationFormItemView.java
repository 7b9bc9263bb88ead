/*
 * Renders one applicant row, showing avatar, name and a post and unit line from the bound
 * WorkbenchJoinAudiListInfo. The row has no click handling.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.WorkbenchJoinAudiInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchApplicationFormItemView extends RelativeLayout implements
        IView<WidgetHolder>,
        IBindView<WorkbenchJoinAudiInfo.WorkbenchJoinAudiListInfo, CommonHolder> {
    /**
     * 显示布局的主holder
     */
    private WidgetHolder mHolder = getHolder();

    public WorkbenchApplicationFormItemView(Context context) {
        this(context, null);
    }

    public WorkbenchApplicationFormItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WorkbenchApplicationFormItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public void init(Object o) {
        // Runs initData before initEvent; all three are empty here.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_application_form_list_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initLayout() {

    }

    /**
     * Writes through this view's own holder rather than the holder parameter.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, WorkbenchJoinAudiInfo.WorkbenchJoinAudiListInfo item) {
        // A null or empty avatar address falls back to the default head drawable.
        getHolder().$(R.id.iv_heaer).image(TextUtils.isNull(item.getUavatar()) ? ResUtils.getDrawable(R.drawable.common_ic_new_default_head) : item.getUavatar());
        getHolder().$(R.id.tv_name).text(item.getUname());
        // The line is built only when a post is present. For example, post "Manager" with unit
        // "Sales" gives "Manager | Sales", and an empty unit gives just "Manager". A missing
        // identity or empty post leaves the text empty.
        StringBuilder desc = new StringBuilder();
        if (item.getIdentityVO() != null) {
            WorkbenchJoinAudiInfo.IdentityVO identityVO = item.getIdentityVO();
            String unit = identityVO.getUnit();
            if (!TextUtils.isNull(identityVO.getPost())) {
                desc.append(identityVO.getPost());
                desc.append(TextUtils.isNull(unit) ? "" : " | " + unit);
            }
        }
        getHolder().$(R.id.tv_post).text(desc.toString());
    }


}
