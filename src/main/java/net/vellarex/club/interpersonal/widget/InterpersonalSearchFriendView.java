/*
 * A list row that shows one friend search result: an avatar, a name and an optional "post | unit"
 * line. The constructor caches a WidgetHolder and runs the empty init hooks. The adapter then
 * calls bindView with each InterpersonalUserFriendInfo, which writes to the inflated layout's
 * views through the holder.
 */
package net.vellarex.club.interpersonal.widget;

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
import net.vellarex.club.commoninterpersonal.bean.InterpersonalIdentityInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.interpersonal.R;

/**
 * 描述：会客厅-搜索-页面
 */
public class InterpersonalSearchFriendView extends RelativeLayout implements IView<WidgetHolder>, IBindView<InterpersonalUserFriendInfo, CommonHolder> {

    /**
     * Assigned from getHolder() during construction, while this field is still null, so the first
     * holder comes from WidgetHolder.getHolder with a null cache. Later calls pass the cached one
     * back in.
     */
    private final WidgetHolder mHolder;

    public InterpersonalSearchFriendView(Context context) {
        this(context, null);
    }

    public InterpersonalSearchFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalSearchFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is taken before init so that any hook reading views through mHolder finds it
        // set.
        mHolder = getHolder();
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_search_friend, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object params) {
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
    public void bindView(CommonHolder holder, int _position, View parentView, int position, InterpersonalUserFriendInfo info) {
        // Visibility is set in every branch, so a reused row never keeps the previous row's
        // company line. The line shows only when identityVO exists and neither post nor unit is
        // null or empty by TextUtils.isNull. For example, post "Manager" and unit "Sales" give
        // "Manager | Sales", while post "Manager" with an empty unit hides the line.
        InterpersonalIdentityInfo identityVO = info.getIdentityVO();
        if (identityVO != null) {
            String post = identityVO.getPost();
            String unit = identityVO.getUnit();
            if (TextUtils.isNull(post) || TextUtils.isNull(unit)) {
                getHolder().$(R.id.tv_company).visible(false);
            } else {
                getHolder().$(R.id.tv_company).text(post + " | " + unit);
                getHolder().$(R.id.tv_company).visible(true);
            }
        } else {
            getHolder().$(R.id.tv_company).visible(false);
        }

        // When wxUserVO is null, the avatar and name are not written, so they keep whatever values
        // the views held before.
        InterpersonalUserInfo wxUserVO = info.getWxUserVO();
        if (wxUserVO != null) {
            getHolder().$(R.id.iv_avatar).image(wxUserVO.getAvatar());
            getHolder().$(R.id.tv_name).text(wxUserVO.getUserName());
        }
    }
}
