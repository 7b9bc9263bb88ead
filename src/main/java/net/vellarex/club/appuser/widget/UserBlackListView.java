/*
 * Row widget that shows one person bound from an InterpersonalMyFriendInfo. The avatar and user
 * name come from the nested WxUserVO, and a post and unit line comes from the nested IdentityVO.
 * Each group of views is written only when its nested object is present.
 */
package net.vellarex.club.appuser.widget;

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
import net.vellarex.club.appuser.R;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserBlackListView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalMyFriendInfo, CommonHolder> {
    private WidgetHolder mHolder = getHolder();

    public UserBlackListView(Context context) {
        this(context, null);
    }

    public UserBlackListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserBlackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_black_list, this);
    }

    @Override
    public void init(Object pack) {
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, InterpersonalMyFriendInfo friendInfo) {
        // With no WxUserVO, the avatar and name views are not written at all, so they keep
        // whatever they showed before.
        InterpersonalMyFriendInfo.WxUserVODTO wxUserVO = friendInfo.getWxUserVO();
        if (wxUserVO != null) {
            getHolder()
                    .$(R.id.iv_header_bg).image(wxUserVO.getAvatar());
            getHolder()
                    .$(R.id.tv_name).text(wxUserVO.getUserName());
        }
        // Without an IdentityVO, the unit line is likewise left unchanged.
        InterpersonalMyFriendInfo.IdentityVODTO identityVO = friendInfo.getIdentityVO();
        if (identityVO != null) {
            // The text is "post | unit" when both are present and "post | " when only the post is.
            // It is empty when the post is missing, whatever the unit holds. Example: post Manager
            // with a null unit gives "Manager | ". Presence is decided by the module's
            // TextUtils.isNull.
            getHolder()
                    .$(R.id.tv_unit_info)
                    .text(
                            !TextUtils.isNull(identityVO.getPost()) ?
                                    identityVO.getPost() + " | " + (!TextUtils.isNull(identityVO.getUnit())
                                            ? identityVO.getUnit() : "")
                                    : "");
        }
    }
}
