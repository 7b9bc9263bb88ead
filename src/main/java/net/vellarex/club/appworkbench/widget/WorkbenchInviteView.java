/*
 * Renders one invite entry: avatar, applicant name, phone, first company and inviting person.
 * bindView fills each view from the entry; a missing avatar URL falls back to a default drawable.
 * The company line is shown only when the company list has an entry, and the inviter line only
 * when an inviter name is present. Setup runs from the three-argument constructor, whose init
 * hooks are empty.
 */
package net.vellarex.club.appworkbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appworkbench.R;
import net.vellarex.club.commonworkbench.bean.ActivityPrincipalInviteInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class WorkbenchInviteView extends RelativeLayout implements IView<WidgetHolder>, IBindView<ActivityPrincipalInviteInfo.ListDTO, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public WorkbenchInviteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WorkbenchInviteView(Context context) {
        this(context, null);
    }

    public WorkbenchInviteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.workbench_widget_invite_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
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

    /**
     * item must be non-null. image() receives the default head drawable when TextUtils.isNull
     * reports the URL as null, and the URL string otherwise. Name and phone are written as
     * returned, with no fallback.
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ActivityPrincipalInviteInfo.ListDTO item) {
        //头像
        getHolder().$(R.id.iv_head)
                .image(TextUtils.isNull(item.getHeadUrl()) ? ResUtils.getDrawable(R.drawable.common_ic_new_default_head) : item.getHeadUrl());
        //名字
        getHolder().$(R.id.tv_name).text(item.getApplyUserName());
        //电话
        getHolder().$(R.id.tv_phone).text(item.getApplyPhone());
        //公司
        List<String> companyList= item.getCompanyList();
        // Shows only the first company and hides the view when the list is null or empty; for
        // example, ["A","B"] shows A, while [] hides tv_company.
        if (null!=companyList&&companyList.size()>0){
            getHolder().$(R.id.tv_company)
                    .text(companyList.get(0)).visible(true);
        }else {
            getHolder().$(R.id.tv_company)
                    .visible(false);
        }
        // Text is set to the literal prefix plus the inviting name. The view is visible only when
        // TextUtils.isNull reports the name as present, so a missing name hides the whole line,
        // prefix included.
        getHolder().$(R.id.tv_invite)
                .text("邀约人："+item.getInvitingName()).visible(!TextUtils.isNull(item.getInvitingName()));
    }
}
