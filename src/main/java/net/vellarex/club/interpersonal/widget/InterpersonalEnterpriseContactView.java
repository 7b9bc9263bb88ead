/*
 * Renders one enterprise contact row from an InterpersonalMyFriendInfo. bindView reads two
 * optional parts: wxUserVO supplies the avatar, the name and the chamber post, and identityVO
 * supplies the identity post and the unit. When a part is null, its fields stay null and the
 * avatar keeps the default head drawable. The unit gets a " | " separator only when an identity
 * post precedes it.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.interpersonal.R;

public class InterpersonalEnterpriseContactView extends FrameLayout implements IView<WidgetHolder>, IBindView<InterpersonalMyFriendInfo, CommonHolder> {
    private final WidgetHolder mHolder;

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup mContainer) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_enterprise_contact, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public InterpersonalEnterpriseContactView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalEnterpriseContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalEnterpriseContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public void init(Object args) {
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
    public void bindView(CommonHolder holder, int viewType, View view, int itemViewType, InterpersonalMyFriendInfo item) {
        InterpersonalMyFriendInfo.WxUserVODTO wxUserVODTO = item.getWxUserVO();

        // Holds a resource id or the avatar string, since image() takes an Object. When wxUserVO
        // exists, its avatar replaces the default even if it is empty.
        Object avatar = R.drawable.common_ic_new_default_head;
        String userName = null;
        String post = null;
        if (wxUserVODTO != null) {
            avatar = wxUserVODTO.getAvatar();
            userName = wxUserVODTO.getUserName();
            post = wxUserVODTO.getPost();
        }
        getHolder().$(R.id.iv_avatar)
                .image(avatar);
        getHolder().$(R.id.tv_name)
                .text(userName);
        // The chamber post view is shown only for a non-empty post.
        getHolder().$(R.id.tv_chamber_post)
                .text(post)
                .visible(!TextUtils.isEmpty(post));

        InterpersonalMyFriendInfo.IdentityVODTO identityVODTO = item.getIdentityVO();

        String identityPost = null;
        String unit = null;
        if (identityVODTO != null) {
            identityPost = identityVODTO.getPost();
            unit = identityVODTO.getUnit();
        }

        boolean isEmptyPost = TextUtils.isEmpty(identityPost);

        // Only the text is set here; this method does not change the view's visibility.
        getHolder().$(R.id.tv_post)
                .text(identityPost);

        // Worked examples: with post "CEO" and unit "Acme" the text is " | Acme"; with an empty
        // post it is "Acme". The view's visibility depends on the unit alone.
        String strUnit = isEmptyPost ? unit : " | " + unit;
        getHolder().$(R.id.tv_company)
                .text(strUnit)
                .visible(!TextUtils.isEmpty(unit));

    }
}
