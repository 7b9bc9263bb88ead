/*
 * Shows the signed-in user's profile header and turns taps on it into callbacks. initEvent
 * registers this view as the click handler for nine child views. onClick maps each of those view
 * ids to a method of the OnPersonInfoListener set through setOnPersonInfoListener, except the auth
 * icon, which opens an authentication dialog fetched through a provider path. Setters such as
 * setName, setHeadImage, setAuthStatus and setIdentityInfo fill the header, and logout puts it
 * back to the logged-out look.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IWidget;
import net.vellarex.club.commonsupplydemand.provider.IAuthenticationDialogProvider;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnPersonInfoListener;

/**
 * @Describe 个人信息头部显示布局
 */
public class PersonInfoView extends FrameLayout implements IWidget<WidgetHolder>, View.OnClickListener {
    /**
     * 外部所持有的布局层级类
     */
    public final WidgetHolder mHolder = getHolder();
    /**
     * Stays null until setOnPersonInfoListener is called; every listener branch in onClick checks
     * it, so those taps do nothing before then.
     */
    private OnPersonInfoListener onPersonInfoListener;
    private boolean mAuthStatus;

    /**
     * 只传上下文的构造函数
     * @param context
     */
    public PersonInfoView(Context context) {
        super(context);
        // 初始化
        init(null);
    }

    /**
     * 有参数的构造函数
     * @param context
     * @param attrs
     */
    public PersonInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 初始化
        init(attrs);
    }

    /**
     * 有参数的构造函数
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public PersonInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //初始化
        init(attrs);
    }

    /**
     * 获取自己的层级访问类
     *
     * @return
     */
    @Override
    public WidgetHolder getHolder() {
        // When the public mHolder field initializer calls this, mHolder is still null, so the
        // first call passes null; later calls pass the stored holder.
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * 初始化操作
     *
     * @param attrs 属性集合
     */
    @Override
    public void init(Object attrs) {
        // 初始化属性集
        initAttr((AttributeSet) attrs);
        // 初始化布局
        initLayout();
        // 初始化事件集合
        initEvent();
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.my_person_info_widget_view, this);
    }

    @Override
    public void initEvent() {
        // mHolder is already assigned here, because field initializers run before the constructor
        // body calls init. Every view registered here reports to onClick below.
        mHolder.$(R.id.ll_redact).listener(this);
        mHolder.$(R.id.iv_header).listener(this);
        mHolder.$(R.id.tav_friend).listener(this);
        mHolder.$(R.id.tav_follow).listener(this);
        mHolder.$(R.id.tav_fans).listener(this);
        mHolder.$(R.id.tv_user_name).listener(this);
        mHolder.$(R.id.tav_vieww).listener(this);
        mHolder.$(R.id.tv_post).listener(this);
        mHolder.$(R.id.iv_auth_status).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, and an id matched by no branch is ignored. The auth-icon
        // branch is the only one that does not need the listener.
        if (v.getId() == R.id.ll_redact) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.goPersonalHomePage();
        } else if (v.getId() == R.id.iv_header) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.onHeadClick();
        } else if (v.getId() == R.id.tav_friend) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.onFriendClick();
        } else if (v.getId() == R.id.tav_fans) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.onFansClick();
        } else if (v.getId() == R.id.tav_follow) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.onFollowClick();
        } else if (v.getId() == R.id.tv_user_name) {
            // Tapping the user name does the same as tapping the avatar.
            if (onPersonInfoListener != null)
                onPersonInfoListener.onHeadClick();
        } else if (v.getId() == R.id.tav_vieww) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.onVisitClick();
        } else if (v.getId() == R.id.tv_post) {
            if (onPersonInfoListener != null)
                onPersonInfoListener.addIdentityInfo();
        } else if (v.getId() == R.id.iv_auth_status) {
            //显示认证对话框
            mHolder.$(IAuthenticationDialogProvider.class,
                    new Object[]{"/net_vellarex_supplydemand/provider/AuthenticationDialogProvider"})
                    .getAuthenticationDialog(getContext())
                    .show();
        }
    }

    /**
     * 设置个人信息点击监听
     *
     * @param onPersonInfoListener
     */
    public void setOnPersonInfoListener(OnPersonInfoListener onPersonInfoListener) {
        this.onPersonInfoListener = onPersonInfoListener;
    }

    /**
     * 设置头像
     *
     * @param headUrl 头像url
     */
    public void setHeadImage(String headUrl) {
        // When TextUtils.isNull judges the URL absent, the default head drawable is shown instead
        // of loading an image.
        if (!TextUtils.isNull(headUrl)) {
            getHolder().$(R.id.iv_header).image(headUrl);
        } else {
            getHolder().$(R.id.iv_header).image(R.drawable.common_ic_new_default_head);
        }
    }

    /**
     * 设置名字
     *
     * @param name 名字
     */
    public void setName(String name) {
        // Setting a name also shows the edit row, which logout hides.
        getHolder().$(R.id.ll_redact).visible(View.VISIBLE);
        getHolder().$(R.id.tv_user_name).text(name);
    }

    /**
     * 设置认证状态
     *
     * @param status 0未认证，其他为已认证
     */
    public void setAuthStatus(String status) {
        // status must not be null, since equals is called on it. "0" selects the unverified icon,
        // and any other value, such as "1", counts as verified and selects the certified icon. The
        // icon is made visible on every call.
        mAuthStatus = !status.equals("0");
        mHolder.$(R.id.iv_auth_status).visible(true);
        mHolder.$(R.id.iv_auth_status)
                .image(status.equals("0") ? R.drawable.my_ic_unverified : R.drawable.common_ic_certified);
    }

    /**
     * 退出登录
     */
    public void logout() {
        getHolder().$(R.id.ll_redact).visible(View.GONE);
        getHolder().$(R.id.tv_user_name).text(ResUtils.getString(R.string.my_person_not_login));
        getHolder().$(R.id.iv_header).image(R.drawable.common_ic_new_default_head);
        // setIdentityInfo makes the post label visible, so it is hidden again on the next line;
        // swapping the two lines would leave the label showing after logout.
        setIdentityInfo("", "");
        mHolder.$(R.id.tv_post).visible(false);
        mHolder.$(R.id.iv_auth_status).visible(false);
    }


    /**
     * 设置身份信息
     *
     * @param address 地址
     * @param post    岗位
     */
    public void setIdentityInfo(String address, String post) {
        // The label reads "address | post"; with address "Shanghai" and no post, it reads
        // "Shanghai | ".
        String str = "";
        // 没有地址时不显示岗位
        if (!TextUtils.isNull(address))
            str = address + " | " + (TextUtils.isNull(post) ? "" : post);

        // When str is judged absent, the add-identity prompt is shown instead, and the label is
        // made visible in both cases.
        mHolder.$(R.id.tv_post).text(TextUtils.isNull(str) ? ResUtils.getString(R.string.my_add_identity) : str).visible(true);
    }

    /**
     * 初始化属性集合
     *
     * @param attrs
     */
    @Override
    public void initAttr(AttributeSet attrs) {

    }

    /**
     * 初始化布局
     */
    @Override
    public void initLayout() {
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {

    }
}
