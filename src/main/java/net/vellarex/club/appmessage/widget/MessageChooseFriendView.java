/*
 * Binds one row of a friend picker from an InterpersonalUserFriendInfo. The holder is set up in
 * the constructor, and bindView shows avatar and name from the user info. Post and unit are joined
 * into one identity line that is hidden unless both are present.
 */
package net.vellarex.club.appmessage.widget;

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
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalIdentityInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 消息 - 点选好友
 */
public class MessageChooseFriendView extends RelativeLayout implements IView<WidgetHolder>
        , IBindView<InterpersonalUserFriendInfo, CommonHolder>{

    /**
     * Read while still null during field initialization; later getHolder() calls pass this holder
     * back to WidgetHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageChooseFriendView(Context context) {
        this(context, null);
    }

    public MessageChooseFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageChooseFriendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reached from every constructor, so the layout is inflated whether the view comes from
        // XML or code.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates message_widget_choose_friend into this view.
        return WidgetHolder.initRootView(R.layout.message_widget_choose_friend, this);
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, InterpersonalUserFriendInfo data) {
        // A missing identity hides the company line, the same as when post or unit is empty.
        InterpersonalIdentityInfo identityVO = data.getIdentityVO();
        if (identityVO != null) {
            // 用户职位
            String identityPost = identityVO.getPost();
            // 用户公司或机构
            String identityUnit = identityVO.getUnit();
            // Both parts must be non-empty; e.g. post "Engineer" and unit "Lab" show "Engineer |
            // Lab".
            if (TextUtils.isNull(identityPost) || TextUtils.isNull(identityUnit)) {
                // 公司、职位有一个为空时，隐藏该控件
                getHolder().$(R.id.tv_company).visible(false);
            } else {
                // 公司和职位信息
                getHolder().$(R.id.tv_company).text(identityPost.concat(" | ").concat(identityUnit));
                // Made visible again explicitly because a reused row may have been hidden by an
                // earlier bind.
                getHolder().$(R.id.tv_company).visible(true);
            }
        } else {
            getHolder().$(R.id.tv_company).visible(false);
        }
        // 用户信息
        InterpersonalUserInfo wxUserVO = data.getWxUserVO();
        // Without user info the avatar and name are left as the previous bind set them.
        if (wxUserVO != null) {
            // 用户头像
            getHolder().$(R.id.iv_header_bg).image(wxUserVO.getAvatar());
            // 用户名字
            getHolder().$(R.id.tv_name).text(wxUserVO.getUserName());
        }
    }
}
