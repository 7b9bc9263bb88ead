/*
 * Displays one friend or fan entry: an avatar, a user name and, when identity data exists, a post
 * and unit line. Each constructor sets up the holder and then runs init. bindView reads
 * FriendAndFansListInfo and falls back to a default head image or blank text when parts of the
 * data are missing.
 */
package net.vellarex.club.organization.widget;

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
import net.vellarex.club.commonmy.bean.FriendAndFansListInfo;
import net.vellarex.club.commonmy.bean.WxUserVOInfo;
import net.vellarex.club.organization.R;

/**
 * 成员 展示
 */
public class FriendListView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<FriendAndFansListInfo, CommonHolder> {
    /**
     * 绑定内容
     */
    final private WidgetHolder mHolder;

    //--------------------------------------------------------------------------------------------
    public FriendListView(Context context) {
        // Each constructor assigns mHolder first, because getHolder and bindView depend on it.
        super(context);
        this.mHolder = getHolder();
        init(null);
    }

    public FriendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mHolder = getHolder();
        init(attrs);
    }

    public FriendListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.organization_widget_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        // This view runs layout, then events, then data; all three steps are empty.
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
    public void bindView(CommonHolder commonHolder, int viewType, View itemView, int position, FriendAndFansListInfo bindInfo) {
        // wxUserVO may be null, and in that case both avatar and avatarImage stay null.
        WxUserVOInfo wxUserVO = bindInfo.wxUserVO;
        String avatar = null;
        Object avatarImage = null;
        if (null != wxUserVO) {
            avatarImage = avatar = wxUserVO.avatar;
        }
        // A null or empty avatar shows the default head drawable, while any other value is passed
        // on as the image source.
        mHolder.$(R.id.iv_header_bg).image(TextUtils.isEmpty(avatar) ? R.drawable.common_ic_new_default_head : avatarImage);
        // A missing user shows an empty name rather than leaving the old text.
        mHolder.$(R.id.tv_name).text(wxUserVO == null ? "" : wxUserVO.userName);
        mHolder.$(R.id.tv_post).text(bindInfo.identityVO == null ? "" : bindInfo.identityVO.getPost());
        // The unit is prefixed with " | " so it reads after the post. For example, post P and unit
        // U show "P" and " | U". With no identity, both fields are blank.
        mHolder.$(R.id.tv_company).text(bindInfo.identityVO == null ? "" : " | " + bindInfo.identityVO.getUnit());
        // 有身份信息时才显示
        mHolder.$(R.id.ll_container).visible(bindInfo.identityVO != null);
    }
}
