/*
 * Binds one member row in an adapter list from either a home member item or an interpersonal
 * member item, filling avatar, name, post, company and chamber post. bindView picks the branch by
 * instanceof. Both branches apply the same display rules, except that the home item also gets the
 * larger top padding when its isFirst flag is set. Items of any other type leave the row
 * untouched. The constructor keeps the WidgetHolder and runs layout, event and data setup, all
 * empty here.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commonhome.bean.HomeMemberInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMemberInfo;
import net.vellarex.club.home.R;

public class HomeMemberItemView<T> extends RelativeLayout implements
        IView<WidgetHolder>, IBindView<T, CommonHolder>, View.OnClickListener {

    /**
     * Holder captured once in the constructor; getHolder passes it, together with this view, to
     * WidgetHolder.getHolder on every lookup.
     */
    private final WidgetHolder mHolder;

    public HomeMemberItemView(Context context) {
        this(context, null);
    }

    public HomeMemberItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeMemberItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.home_widget_member_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {}

    @Override
    public void initEvent() {}

    @Override
    public void initData() {}

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView,
                         int position, T info) {
        // A home member row gets 16dp top padding at position 0 or when dto.isFirst() is true;
        // every other home row gets none.
        if (info instanceof HomeMemberInfo.ListDTO) {
            HomeMemberInfo.ListDTO dto = (HomeMemberInfo.ListDTO) info;
            //第一条间距大
            getHolder().$(R.id.cl)
                    .paddingTopDp(position == 0 || dto.isFirst() ? 16f : 0f);
            //头像
            String avatarUrl = dto.getUavatar();
            String name = dto.getUname();
            //头像
            getHolder().$(R.id.iv_avatar).image(avatarUrl);
            //昵称
            getHolder().$(R.id.tv_name).text(name);
            //获取身份信息
            HomeMemberInfo.IdentityVODTO identityVO = dto.getIdentityVO();
            String post = null;
            String company = null;
            if (null != identityVO) {
                post = identityVO.getPost();
                company = identityVO.getUnit();
            }
            // The post text is always written, even when null, and the company view carries the
            // separator. For example, post "Director" with company "Sales Dept" shows "Director"
            // and " | Sales Dept"; with no post the company shows bare.
            boolean isShowPostLine = !TextUtils.isEmpty(post);
            getHolder().$(R.id.tv_post).text(post);
            String companyText = company;
            if (isShowPostLine) {
                companyText = " | " + company;
            }
            // The company view is hidden whenever the company is empty, so a " | " prefix with
            // nothing after it never shows.
            getHolder().$(R.id.tv_company).text(companyText)
                    .visible(!TextUtils.isEmpty(company));
            //商会职位 eg:会长
            String chamberPost = dto.getChamberPostName();
            // The chamber post view is hidden when there is no chamber post.
            getHolder().$(R.id.tv_chamber_post).text(chamberPost)
                    .visible(!TextUtils.isEmpty(chamberPost));
        } else if (info instanceof InterpersonalMemberInfo.ListDTO) {
            // Follows the same display rules as the home branch, but the 16dp top padding depends
            // only on position 0.
            InterpersonalMemberInfo.ListDTO dto = (InterpersonalMemberInfo.ListDTO) info;
            //第一条间距大
            getHolder().$(R.id.cl)
                    .paddingTopDp(position == 0 ? 16f : 0f);
            //头像
            String avatarUrl = dto.getPortrait();
            String name = dto.getName();
            //头像
            getHolder().$(R.id.iv_avatar).image(avatarUrl);
            //昵称
            getHolder().$(R.id.tv_name).text(name);
            //获取身份信息
            InterpersonalMemberInfo.ListDTO.IdentityVODTO identityVO = dto.getIdentityVO();
            String post = null;
            String company = null;
            if (null != identityVO) {
                post = identityVO.getPost();
                company = identityVO.getUnit();
            }
            boolean isShowPostLine = !TextUtils.isEmpty(post);
            getHolder().$(R.id.tv_post).text(post);
            String companyText = company;
            if (isShowPostLine) {
                companyText = " | " + company;
            }
            getHolder().$(R.id.tv_company).text(companyText)
                    .visible(!TextUtils.isEmpty(company));
            //商会职位 eg:会长
            String chamberPost = dto.getChamberPostName();
            getHolder().$(R.id.tv_chamber_post).text(chamberPost)
                    .visible(!TextUtils.isEmpty(chamberPost));
        }
    }
}
