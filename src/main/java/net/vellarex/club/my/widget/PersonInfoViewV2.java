/*
 * Profile header panel with an avatar, user name, verification badge, identity line (position and
 * company) and tappable counters for friends, follows, fans and visits. The constructors chain to
 * the three-argument one, which runs init, and initEvent makes this view the click handler for ten
 * child views. Most taps are forwarded to an OnPersonInfoListener set by the host, while the
 * verification badge opens a dialog by itself. The host fills the panel through the setters after
 * sign-in, and logout returns those same views to the signed-out state.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsupplydemand.provider.IAuthenticationDialogProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnPersonInfoListener;

/**
 * 个人信息面板
 */

public class PersonInfoViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();

    /**
     * Stays null until setOnPersonInfoListener is called; onClick drops forwarded taps while it is
     * null.
     */
    private OnPersonInfoListener mOnPersonInfoListener;
    /**
     * @param context  context
     * @param attrs    attr
     * @param defStyle defStyle
     */
    public PersonInfoViewV2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * @param context context
     */
    public PersonInfoViewV2(Context context) {
        this(context, null);
    }

    /**
     * @param context context
     * @param attrs   attr
     */
    public PersonInfoViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_person_info, this);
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
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_personal_homepage).listener(this);
        getHolder().$(R.id.iv_personal_homepage).listener(this);
        getHolder().$(R.id.iv_header_bg).listener(this);
        getHolder().$(R.id.tav_friend).listener(this);
        getHolder().$(R.id.tav_follow).listener(this);
        getHolder().$(R.id.tav_fans).listener(this);
        getHolder().$(R.id.tv_user_name).listener(this);
        getHolder().$(R.id.tav_vieww).listener(this);
        getHolder().$(R.id.tv_post).listener(this);
        getHolder().$(R.id.iv_auth_status).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The homepage label and icon share one action, and further down the user name reuses
        // onHeadClick, so the name and the avatar behave the same.
        if (R.id.tv_personal_homepage == id || R.id.iv_personal_homepage == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.goPersonalHomePage();
            }

        } else if (R.id.iv_header_bg == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onHeadClick();
            }

        } else if (R.id.tav_friend == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onFriendClick();
            }

        } else if (R.id.tav_fans == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onFansClick();
            }

        } else if (R.id.tav_follow == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onFollowClick();
            }

        } else if (R.id.tv_user_name == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onHeadClick();
            }
        } else if (R.id.tav_vieww == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.onVisitClick();
            }

        } else if (R.id.tv_post == id) {
            if (null != mOnPersonInfoListener) {
                mOnPersonInfoListener.addIdentityInfo();
            }
        } else if (R.id.iv_auth_status == id) {
            // The badge tap does not use mOnPersonInfoListener; it gets a dialog from
            // IAuthenticationDialogProvider with this view's context and shows it, so it works
            // even before a listener is set.
            getHolder()
                    .$(IAuthenticationDialogProvider.class, "/net_vellarex_supplydemand/provider/AuthenticationDialogProvider")
                    .getAuthenticationDialog(getContext())
                    .show();
        }
    }

    /**
     * 设置头像地址
     *
     * @param headImage url
     */
    public void setHeadImage(String headImage) {
        // Uses the app's own TextUtils.isNull, not the Android one used below; a rejected URL
        // falls back to the default head drawable that logout also shows.
        if (!TextUtils.isNull(headImage)) {
            getHolder().$(R.id.iv_header_bg).image(headImage);
        } else {
            getHolder().$(R.id.iv_header_bg).image(R.drawable.common_ic_new_default_head);
        }
    }

    /**
     * 设置名字
     *
     * @param name name
     */
    public void setName(String name) {
        // Setting a name marks the signed-in state, so the homepage entry that logout hides is
        // shown again here.
        getHolder().$(R.id.tv_personal_homepage).visible(true);
        getHolder().$(R.id.iv_personal_homepage).visible(true);
        getHolder().$(R.id.tv_user_name).text(name);
    }

    private boolean mAuthStatus;

    /**
     * 设置认证类型
     *
     * @param verifyStatus 认证状态，"0" 为未认证
     */
    public void setAuthStatus(String verifyStatus) {

        // verifyStatus must be non-null because equals is called on it; only the exact string "0"
        // counts as unverified, so "1" or "2" both show the certified badge.
        mAuthStatus = !verifyStatus.equals("0");

        getHolder().$(R.id.iv_auth_status).visible(true);

        getHolder().$(R.id.iv_auth_status).image(verifyStatus.equals("0") ? R.drawable.my_ic_unverified : R.drawable.common_ic_certified);

    }

    /**
     * 退出登录
     */
    public void logout() {
        // Resets each view the signed-in setters touch, and the identity line goes back to the add
        // prompt through setIdentityInfo.
        getHolder().$(R.id.tv_personal_homepage).visible(false);
        getHolder().$(R.id.iv_personal_homepage).visible(false);
        getHolder().$(R.id.tv_user_name).text(ResUtils.getString(R.string.my_person_not_login));
        getHolder().$(R.id.iv_header_bg).image(R.drawable.common_ic_new_default_head);
        setIdentityInfo("", "");
        getHolder().$(R.id.iv_auth_status).visible(false);
    }

    /**
     * 设置用户身份信息
     *
     * @param position 职位
     * @param company  公司
     */
    public void setIdentityInfo(String position, String company) {
        // When both values are empty, the post view shows the add-identity prompt that onClick
        // forwards to addIdentityInfo, and the company is hidden. Otherwise the position is shown
        // as given, and the company appears after " | " only if it is non-empty; ("Engineer", "")
        // shows just Engineer.
        if (android.text.TextUtils.isEmpty(position) && android.text.TextUtils.isEmpty(company)) {
            getHolder().$(R.id.tv_post).text(ResUtils.getString(R.string.my_add_identity)).visible(true);
            getHolder().$(R.id.tv_company).visible(false);
        } else {
            getHolder().$(R.id.tv_post).text(position).visible(true);
            getHolder().$(R.id.tv_company).text(" | " + company).visible(!android.text.TextUtils.isEmpty(company));
        }
    }

    public void setOnPersonInfoListener(OnPersonInfoListener listener) {
        mOnPersonInfoListener = listener;
    }
}
