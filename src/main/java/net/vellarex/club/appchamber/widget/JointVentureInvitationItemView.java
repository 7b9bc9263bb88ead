/*
 * Renders one row of the affiliate invitation list. bindView copies the invited user's name,
 * activation time and reward straight into three text views. The lifecycle hooks are empty.
 */
package net.vellarex.club.appchamber.widget;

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
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.AffiliateInvitationBean;

public class JointVentureInvitationItemView extends FrameLayout implements IView<WidgetHolder> ,IBindView<AffiliateInvitationBean.AffiliateInvitationDetails,CommonHolder> {

    /**
     * Holds the WidgetHolder fetched in the constructor; bindView reads it directly rather than
     * through getHolder.
     */
    private WidgetHolder mHolder ;

    public JointVentureInvitationItemView(@NonNull Context context) {
        this(context, null);
    }

    public JointVentureInvitationItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JointVentureInvitationItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // Unlike the other widgets in this package, this one runs initData before initEvent; all
        // three hooks are currently empty.
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_invited_item, this);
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
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, AffiliateInvitationBean.AffiliateInvitationDetails affiliateInvitationDetails) {
        // The values are shown as returned by the bean, with no formatting, so any date or
        // currency format must already be present in the data.
        mHolder.$(R.id.tv_user_name).text(affiliateInvitationDetails.getUserName());
        mHolder.$(R.id.tv_time).text(affiliateInvitationDetails.getActivationTime());
        mHolder.$(R.id.tv_reward).text(affiliateInvitationDetails.getInvitationReward());
    }
}
