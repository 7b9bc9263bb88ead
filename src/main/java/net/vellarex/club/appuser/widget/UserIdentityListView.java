/*
 * Renders one identity card in a list. bindView starts from not-certified defaults, lets the audit
 * status override them, and applies the resulting background, status icon, status text and color.
 * It then maps the identity type to a company or association icon, shows unit and post, and
 * finally calls setSelected for the selection markers. Anything a bind does not set keeps its
 * value from the previous bind of this view.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonscommon.bean.CommonUserIdentityInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserIdentityListView extends FrameLayout implements IView<WidgetHolder>
        ,IBindView<CommonUserIdentityInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public UserIdentityListView(Context context) {
        this(context,null);
    }

    public UserIdentityListView(Context context,
                                AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UserIdentityListView(Context context,
                                AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_identity_list,this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object o) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         CommonUserIdentityInfo info) {
        // These defaults are the not-certified look, used for any status other than "1" or "2",
        // including null.
        int backgroundDrawableId = R.drawable.shape_gradient_eaeaea_ffffff;
        int iconDrawableId = R.drawable.common_ic_user_identity_not_certified;
        int stateStringId = R.string.common_not_certified;
        int stateColorId = R.color.gray_999999;
        boolean isStateVisible = true;
        String auditStatus = info.getAuditStatus();
        // Status "2" hides the status text and the right arrow. Status "1" keeps them but shows
        // the audit text in blue.
        if("2".equals(auditStatus)) {
            backgroundDrawableId = R.drawable.shape_gradient_fff8ee_ffffff;
            iconDrawableId = R.drawable.common_ic_user_identity_verified;
            isStateVisible = false;
        }else if("1".equals(auditStatus)) {
            backgroundDrawableId = R.drawable.shape_gradient_edf8ff_ffffff;
            iconDrawableId = R.drawable.common_ic_user_identity_under_review;
            stateStringId = R.string.common_audit;
            stateColorId = R.color.blue_0091ff;
        }
        getHolder().$(R.id.v_top).bg(ResUtils.getDrawable(backgroundDrawableId));
        getHolder().$(R.id.iv_state).image(iconDrawableId);
        getHolder().$(R.id.tv_state).text(stateStringId).textColor(ResUtils.getColor(stateColorId))
                .visible(isStateVisible);
        getHolder().$(R.id.iv_right).visible(isStateVisible);


        boolean isTypeFour = false;
        boolean isPostVisible = false;

        String type = info.getType();
        if("4".equals(type)) {
            isTypeFour = true;
        }

        // The post line appears only when the post is present and differs from the unit, so a card
        // whose post equals its unit shows the text once. A null unit still lets a non-empty post
        // show.
        if(!TextUtils.isNull(info.getPost())
                && !info.getPost().equals(info.getUnit())) {
            isPostVisible = true;
        }
        // pick the identity icon by type
        if(!TextUtils.isNull(type)) {
            if("1".equals(type) || isTypeFour) {
                getHolder().$(R.id.iv)
                        .image(R.drawable.common_ic_user_identity_company);
            }else if("3".equals(type)) {
                getHolder().$(R.id.iv)
                        .image(R.drawable.common_ic_other_identity_company);
            }else {
                getHolder().$(R.id.iv)
                        .image(R.drawable.common_ic_user_identity_association);
            }
        }

        getHolder().$(R.id.tv_name).text(info.getUnit());
        getHolder().$(R.id.tv_post).text(info.getPost()).visible(isPostVisible);


        setSelected(info);
    }

    /**
     * Overload that takes the identity record, separate from View.setSelected(boolean). Only the
     * string "1" counts as selected; any other value, including null, hides both markers.
     */
    protected void setSelected(CommonUserIdentityInfo info) {
        boolean isSelected = "1".equals(info.getSelected());
        getHolder().$(R.id.v_select).visible(isSelected);
        getHolder().$(R.id.tv_select).visible(isSelected);
    }
}
