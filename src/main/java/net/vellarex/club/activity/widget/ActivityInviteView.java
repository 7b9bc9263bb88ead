/*
 * A list row that shows one invite application: the applicant's head image, name, phone and first
 * company. bindView fills the views through the row's own WidgetHolder rather than the
 * CommonHolder passed in. The constructor calls init, which runs the three setup steps, all of
 * which are empty.
 */
package net.vellarex.club.activity.widget;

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
import net.vellarex.club.activity.R;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalInviteInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class ActivityInviteView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivityPrincipalInviteInfo.ListDTO, CommonHolder> {

    private WidgetHolder mHolder = getHolder();

    public ActivityInviteView(Context context) {
        this(context, null);
    }

    public ActivityInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActivityInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.activity_widget_invite_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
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
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, ActivityPrincipalInviteInfo.ListDTO item) {
        // An empty head URL falls back to the default head drawable; otherwise the URL string is
        // passed to image().
        getHolder().$(R.id.iv_head).image(TextUtils.isNull(item.getHeadUrl()) ? ResUtils.getDrawable(R.drawable.common_ic_new_default_head) : item.getHeadUrl());
        getHolder().$(R.id.tv_name).text(item.getApplyUserName());
        getHolder().$(R.id.tv_phone).text(item.getApplyPhone());
        // Only the first company is shown, so ["A", "B"] displays "A"; a null or empty list hides
        // the company field instead.
        if (item.getCompanyList() != null && item.getCompanyList().size() > 0) {
            getHolder().$(R.id.tv_company).visible(true).text(item.getCompanyList().get(0));
        } else {
            getHolder().$(R.id.tv_company).visible(false);
        }
    }
}
