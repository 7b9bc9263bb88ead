/*
 * Row view that shows one friend entry: it inflates its layout through WidgetHolder and, on each
 * bindView, fills avatar, name, an optional post|unit line and a check mark from a
 * CommonFriendInfo. Avatar and name come from the nested user object when it is present, and from
 * the friend record itself otherwise. The constructors funnel into init, which runs the empty
 * layout, data and event hooks in that order.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.CommonFriendInfo;
import net.vellarex.club.commonscommon.bean.CommonIdentityInfo;
import net.vellarex.club.commonscommon.bean.CommonUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.dynamic.R;

public class DynamicFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<CommonFriendInfo, CommonHolder> {

    /**
     * Assigned by calling getHolder() while this field is still null. Field initializers run after
     * the RelativeLayout constructor and before init(attrs), so the holder exists before any hook
     * runs.
     */
    private final WidgetHolder mHolder = getHolder();

    public DynamicFriendView(Context context) {
        this(context, null);
    }

    public DynamicFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_friend,  this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object each) {
        initLayout();
        initData();
        initEvent();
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

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CommonFriendInfo data) {
        CommonUserInfo wxUserVO = data.getWxUserVO();
        if (wxUserVO != null) {
            getHolder().$(R.id.iv_avatar).image(wxUserVO.getAvatar());
            getHolder().$(R.id.tv_name).text(wxUserVO.getUserName());
        } else {
            getHolder().$(R.id.iv_avatar).image(data.getUavatar());
            getHolder().$(R.id.tv_name).text(data.getName());
        }
        CommonIdentityInfo identity = data.getIdentityVO();
        if (identity != null) {
            String post = identity.getPost();
            String unit = identity.getUnit();
            // The company line needs both parts, so if TextUtils.isNull flags either one the line
            // is hidden. For example, post "Sales" and unit "Dept" give "Sales|Dept", while a
            // missing unit hides the line.
            if (TextUtils.isNull(post) || TextUtils.isNull(unit)) {
                getHolder().$(R.id.tv_company).visible(false);
            } else {
                getHolder().$(R.id.tv_company).text(post + "|" + unit);
                getHolder().$(R.id.tv_company).visible(true);
            }
        } else {
            getHolder().$(R.id.tv_company).visible(false);
        }
        ImageView ivCheck = getHolder().f(R.id.iv_check, ImageView.class);
        // The check mark is driven by the view's selected state, and it is set on every bind so it
        // always follows data.isSelect().
        ivCheck.setSelected(data.isSelect());
    }
}
