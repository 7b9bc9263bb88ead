/*
 * Shows one recipient row: avatar, name, an optional chamber post label, and a post and company
 * block that appears only when the member has identity data. The adapter calls bindView for each
 * member and fills the views held by the WidgetHolder. Tapping the content area opens that
 * member's profile page, but only when a user id is present.
 */
package net.vellarex.club.notification.widget;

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
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.notification.R;
import net.vellarex.commonchamber.bean.ChamberMemberInfo;

/**
 * 收件人列表view
 */
public class RecipientListView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<ChamberMemberInfo.MemberInfo, CommonHolder> , View.OnClickListener {

    /**
     * Set during field initialisation, which Java runs after super() and before the constructor
     * calls init, so initEvent and bindView can already use it.
     */
    private WidgetHolder mHolder = getHolder();

    public RecipientListView(Context context) {
        super(context);
        // No attribute set is available here, so init receives null; init does not read its
        // argument.
        init(null);
    }

    public RecipientListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RecipientListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.notification_widget_recipient_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
        // bindView later sets a listener tied to the member being shown on this same content area.
        mHolder.$(R.id.rl_content)
                .listener(this);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void bindView(CommonHolder holder,
            int viewType, View itemView,
            final int position, final ChamberMemberInfo.MemberInfo info) {

        // Set again on every bind so the click captures the info of the member shown now, not the
        // one from a recycled row.
        mHolder.$(R.id.rl_content)
                .listener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A member without a user id has no profile to open, so the tap is
                        // ignored.
                        if (TextUtils.isNull(info.wxUserId)) {
                            return;
                        }
                        MyRouteUtils.goMy(getContext(), info.wxUserId);
                    }
                });

        //头像
        mHolder.$(R.id.iv_header_bg).image(info.uavatar);
        //姓名
        mHolder.$(R.id.tv_name)
                .text(info.name);
        //获取返回人员的商会的职务信息
        String chamberPostName = info.postName;
        //头像旁边的名字旁边展示商会职务
        mHolder.$(R.id.tv_chamber_post)
                .visible(!TextUtils.isNull(chamberPostName))
                .text(chamberPostName);

        // Without identity data the whole post and company block is hidden.
        if(null == info.identityVO){
            mHolder.$(R.id.ll_container)
                    .visible(false);
        }else{
            mHolder.$(R.id.ll_container)
                    .visible(true);

            // A null or empty post becomes an empty string, so text left by a recycled row is
            // cleared.
            String identityVOPost = TextUtils.isNull(info.identityVO.getPost()) ? "" : info.identityVO.getPost();

            //职位
            mHolder.$(R.id.tv_post)
                    .text(identityVOPost);

            //公司
            mHolder.$(R.id.tv_company)
                    .text(TextUtils.isNull(info.identityVO.getUnit()) ? "" : info.identityVO.getUnit());
            // The divider between post and company shows only when a company exists.
            mHolder.$(R.id.v_line).
                    visible(!TextUtils.isNull(info.identityVO.getUnit()));
        }
    }
}
