/*
 * Renders one identity choice in an account-information guide list. bindView picks an avatar, a
 * check state and a label from a UserAccountInformationGuideInfo. Chamber membership drives both
 * the fallback avatar and the label text. The check mark is set through the ImageView's selected
 * state rather than through a separate image.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.UserAccountInformationGuideInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserIdentityInformationView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<UserAccountInformationGuideInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public UserIdentityInformationView(Context context) {
        this(context, null);
    }

    public UserIdentityInformationView(Context context,
                                       AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserIdentityInformationView(Context context,
                                       AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The holder is fetched while mHolder is still null and then kept for every later
        // getHolder call.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_identity_information, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        // Unlike the sibling widgets, initData runs before initEvent; both are empty, so the order
        // currently has no effect.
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
    public void bindView(CommonHolder holder, int viewType, View itemView, int position,
                         UserAccountInformationGuideInfo guideInfo) {
        String avatar = guideInfo.getAvatar();
        boolean isChamberMember = guideInfo.isChamberMember();
        // A missing avatar URL falls back to a default picture chosen by membership: the
        // chamber-member image for members and the business-man image otherwise. A present URL is
        // used regardless of membership.
        getHolder().$(R.id.iv_avatar)
                .image(TextUtils.isNull(avatar)
                        ? isChamberMember ?
                        R.drawable.common_ic_chamber_member_avatar
                        : R.drawable.common_ic_business_man_avatar : avatar);
        getHolder().f(R.id.iv_check, ImageView.class)
                .setSelected(guideInfo.isCheck());
        // The label depends only on membership, so every non-member entry shows the business-man
        // string.
        getHolder().$(R.id.tv).text(isChamberMember ? ResUtils.getString(R.string.common_chamber_member)
                : ResUtils.getString(R.string.common_business_man));
    }
}
