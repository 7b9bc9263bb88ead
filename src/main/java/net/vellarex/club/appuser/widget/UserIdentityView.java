/*
 * Shows one identity row: unit name, post, an edit entry for the user's own identity, a selected
 * mark and a logo chosen by type. The constructors chain to the three-argument one, initRootView
 * inflates user_widget_identity into this view, and bindView fills the row from an
 * IdentityListInfo through the CommonHolder the adapter passes in.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.IdentityListInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtil;

/**
 * <pre>
 *     @Description: 身份条目
 * </pre>
 */
public class UserIdentityView extends RelativeLayout implements IView<WidgetHolder>, IBindView<IdentityListInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    public UserIdentityView(Context context) {
        this(context, null);
    }

    public UserIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIdentityView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // getHolder() runs here while mHolder is still unassigned, and its result becomes the
        // final holder.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.user_widget_identity, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, IdentityListInfo identityListInfo) {
        holder.$(R.id.tv_company).text(identityListInfo.getUnit());
        holder.$(R.id.tv_identity).text(identityListInfo.getPost());
        // The edit control shows only when isSelf() is true; tapping it opens the identity screen
        // for this entry's id.
        holder.$(R.id.tv_edit).visible(identityListInfo.isSelf())
                .listener((View.OnClickListener) view -> UserRouteUtil.goUserIdentityActivity(getContext(), identityListInfo.getId(), true, 2043));
        // The check mark shows only when getSelected() returns 1; 0 or any other value hides it.
        holder.$(R.id.iv_select).visible(identityListInfo.getSelected() == 1);
        // Business_Type gets the business icon; every other type falls back to the mechanism icon.
        holder.$(R.id.iv_logo).image(identityListInfo.getType() == IdentityListInfo.Business_Type ? R.drawable.user_ic_manager_business : R.drawable.user_ic_manager_mechanism);
    }

    /**
     * This hook and the other init methods are empty, so all row content comes from bindView.
     */
    @Override
    public void init(Object attrs) {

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
}
