/*
 * Draws one row of a follow list: avatar, name, account badges or a post and company line, and a
 * follow button. MyFollowListView registers it with its adapter as view type 3, and bindView fills
 * every child for each row through this view's own holder, not the CommonHolder argument. Service
 * accounts hide all identity text and show only their badge; other rows choose between the post
 * and company line and the official-account badge.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyFollowInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.bean.WxUserVo;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.my.R;

public class MyFollowItemView extends FrameLayout implements IView<WidgetHolder>, IBindView<MyFollowInfo.ListDTO, CommonHolder>
{
    private final WidgetHolder mHolder;

    public MyFollowItemView(Context context)
    {
        this(context, null);
    }

    public MyFollowItemView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MyFollowItemView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // getHolder() reads mHolder while it is still null, so WidgetHolder.getHolder gets null
        // and this view; the result is kept, and init does not read the attributes passed to it.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup)
    {
        Object rootView = WidgetHolder.initRootView(R.layout.my_widget_base_list_item, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder()
    {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data)
    {
        // All three steps are empty here, so row content is set only in bindView.
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout()
    {

    }

    @Override
    public void initEvent()
    {

    }

    @Override
    public void initData()
    {

    }

    /**
     * iv_avatar：头像
     * iv_service_account：服务号
     * iv_official_account：公众号
     * tv_name：名称；
     * tv_official_account：公众号；
     * tv_company：公司；
     * tv_post：职位；
     * cfv：关注按钮 {@link CommonFollowView}
     */
    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int itemViewType, MyFollowInfo.ListDTO itemDTO)
    {
        // A WxUserVo, when present, replaces both avatar and name even if its values are empty:
        // uname "A" with a WxUserVo named "B" shows "B".
        String url = itemDTO.getUavatar();
        String name = itemDTO.getUname();
        WxUserVo wxUserVO = itemDTO.getWxUserVO();
        if(null != wxUserVO)
        {
            url = wxUserVO.getAvatar();
            name = wxUserVO.getUserName();
        }

        // 头像
        getHolder().$(R.id.iv_avatar).image(url);
        // 名称
        getHolder().$(R.id.tv_name).text(name);

        // Without an identity object, post and company stay null and both count as empty below.
        String post = null;
        String company = null;
        MyPersonalHomepageInfo.IdentityVODTO identityVODTO = itemDTO.getIdentityVO();
        if(null != identityVODTO)
        {
            post = identityVODTO.getPost();
            company = identityVODTO.getUnit();
        }
        // isExistPost only decides the separator before the company; the post view's visibility
        // depends on the account type alone.
        boolean isExistPost = !TextUtils.isEmpty(post);
        // 用户类型
        String userType = itemDTO.getUserType();
        // 是否是服务号
        if(MyAccountTypeProvider.isServiceAccount(userType))
        {
            // 服务号标识
            getHolder().$(R.id.iv_service_account)
                    .visible(true);

            // 公众号
            getHolder().$(R.id.tv_official_account)
                    .visible(false);

            // 公众号标识
            getHolder().$(R.id.iv_official_account)
                    .visible(false);

            // 职位
            getHolder().$(R.id.tv_post)
                    .visible(false);

            // 公司
            getHolder().$(R.id.tv_company)
                    .visible(false);
        }
        else
        {
            // 是否是公众号
            boolean isOfficialAccount = "2".equals(userType);

            // 职位
            getHolder().$(R.id.tv_post)
                    .text(post)
                    .visible(!isOfficialAccount);

            // Post "Manager" with unit "Acme" gives " | Acme", and an empty post gives "Acme".
            // With a post but no unit the text is " | null", but the view stays hidden because its
            // visibility checks the company itself.
            String companyText = company;
            if(isExistPost)
            {
                companyText = " | " + company;
            }
            // 公司
            getHolder().$(R.id.tv_company)
                    .text(companyText)
                    .visible(!TextUtils.isEmpty(company) && !isOfficialAccount);

            // 公众号标识
            getHolder().$(R.id.iv_official_account)
                    .visible(isOfficialAccount);

            // 公众号
            getHolder().$(R.id.tv_official_account)
                    .visible(isOfficialAccount);
        }

        String status = itemDTO.getFollowStatus();
        // The raw follow status string is passed unchanged to the follow button.
        CommonFollowView followView = getHolder().f(R.id.cfv, CommonFollowView.class);
        // 状态
        followView.setUserFollowStatus(status);
    }
}
