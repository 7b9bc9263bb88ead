/*
 * Shows a lighter profile header than MyHeadView, inflated from its own layout, with avatar, name,
 * post, company, a settings entry and account badges. It forwards avatar, login, name and settings
 * taps to an OnMyHeadClickListener and sends a click log for each tapped view. initTabView and
 * initPersonalHomepageView both fill content through the private initView, which stores showUnit,
 * and then call setAccountType, which reads showUnit, so the content step must run first.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyHeadClickListener;
import net.vellarex.club.my.utils.MyLogUtils;

public class MyHeadViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Assigned before the constructor body calls init(attrs), so listener wiring can go through
     * getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    private OnMyHeadClickListener mListener;

    /**
     * 是否已登陆
     */
    private boolean mIsLogin;
    /**
     * 单位是否可见
     */
    protected boolean showUnit;

    public MyHeadViewV2(Context context) {
        this(context, null);
    }

    public MyHeadViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyHeadViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_head_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        // Post and company are registered only so that their taps are logged; no listener callback
        // is tied to them.
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_login).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_post).listener(this);
        getHolder().$(R.id.tv_company).listener(this);
        getHolder().$(R.id.tv_setting).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Each branch notifies the listener when one is set and then sends its click log whether
        // or not a listener exists. Name and settings both map to onSetting but send different
        // logs.
        int id = v.getId();
        if (R.id.iv_avatar == id || R.id.tv_login == id) {
            // 头像
            if (mListener != null) {
                mListener.onLogin();
            }
            MyLogUtils.sendT153ClickLog();
        } else if (R.id.tv_name == id) {
            // 姓名
            if (mListener != null) {
                mListener.onSetting();
            }
            MyLogUtils.sendT154ClickLog();
        } else if (R.id.tv_setting == id) {
            // 设置
            if (mListener != null) {
                mListener.onSetting();
            }
            MyLogUtils.sendT156ClickLog();
        } else if (R.id.tv_post == id || R.id.tv_company == id) {
            //岗位 单位
            MyLogUtils.sendT155ClickLog();
        }
    }


    /**
     * 初始化页面（个人展示页面）
     *
     * @param isLogin   是否已登陆
     * @param isHide    是否隐藏岗位单位
     */
    public MyHeadViewV2 initView(boolean isLogin, boolean isHide) {
        this.mIsLogin = isLogin;
        // Logging out only resets the avatar; name, post and company text stay as set by earlier
        // fills, and only their visibility changes below.
        if (!mIsLogin) {
            setAvatar(R.drawable.common_ic_new_default_head);
        }
        getHolder().$(R.id.tv_login).visible(!mIsLogin);
        getHolder().$(R.id.tv_name).visible(mIsLogin ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_post).visible(mIsLogin && !isHide);
        getHolder().$(R.id.tv_company).visible(mIsLogin && !isHide);
        getHolder().$(R.id.tv_setting).visible(mIsLogin);
        getHolder().$(R.id.iv_service_account).visible(mIsLogin);
        return this;
    }

    /**
     * 初始化页面（我的页面）
     *
     * @param personalHomepageInfo 个人主页信息
     * @param isHide               是否隐藏岗位单位
     * @param accountType          账号类型
     */
    public MyHeadViewV2 initTabView(MyPersonalHomepageInfo personalHomepageInfo, boolean isHide, boolean isService, String accountType) {
        if (personalHomepageInfo == null) return this;
        // isHide is passed as the private initView's isService flag, so hiding skips setting post
        // and company text and shows the official badge and label. setAccountType runs last and
        // decides the final post and company visibility.
        initView(true, isHide);
        initView(personalHomepageInfo, isHide);
        setAccountType(isHide, isService, accountType);
        return this;
    }

    /**
     * 初始化页面（个人主页）
     *
     * @param personalHomepageInfo 个人主页信息
     * @param isSelf               是否本人
     */
    public MyHeadViewV2 initPersonalHomepageView(MyPersonalHomepageInfo personalHomepageInfo, boolean isSelf, boolean isService, String accountType) {
        if (personalHomepageInfo == null) return this;
        getHolder().$(R.id.tv_login).visible(false);
        getHolder().$(R.id.tv_name).visible(true);
        getHolder().$(R.id.tv_setting).visible(View.INVISIBLE);
        // isSelf fills both the private initView's isService flag and setAccountType's hide flag.
        // On one's own page, post and company text are not refreshed and the official badge and
        // label are shown. For non-service accounts the company is also hidden, and the post shows
        // only when isService is true.
        initView(personalHomepageInfo, isSelf);
        setAccountType(isSelf, isService, accountType);
        return this;
    }

    private void setAccountType(boolean isHide, boolean isService, String accountType) {
        boolean isServiceAccount = MyAccountTypeProvider.isServiceAccount(accountType);
        if (isServiceAccount) {
            //服务号隐藏岗位、单位
            getHolder().$(R.id.tv_post).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
            getHolder().$(R.id.iv_service_account).visible(true);
        } else {
            //单位文字和岗位文字一致时不显示单位
            boolean isPostVisible = !isHide || isService;
            boolean isCompanyVisible = !isHide && showUnit;
            getHolder().$(R.id.tv_post).visible(isPostVisible);
            getHolder().$(R.id.tv_company).visible(isCompanyVisible);
            getHolder().$(R.id.iv_service_account).visible(false);
        }
    }

    private MyHeadViewV2 initView(MyPersonalHomepageInfo myPersonalHomepageInfo, boolean isService) {
        if (myPersonalHomepageInfo == null) return this;
        // 默认头像
        Object imgAvatarRes = R.drawable.common_ic_new_default_head;
        // 姓名
        Object imgName = null;
        MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVODTO = myPersonalHomepageInfo.getUserBaseInfoVO();
        if (userBaseInfoVODTO != null) {
            imgAvatarRes = userBaseInfoVODTO.getUavatar();
            imgName = userBaseInfoVODTO.getUname();
            setName(imgName);
        }
        setAvatar(imgAvatarRes);
        // 岗位单位
        String post = null;
        String unit = null;
        MyPersonalHomepageInfo.IdentityVODTO identityVODTO = myPersonalHomepageInfo.getIdentityVO();
        if (identityVODTO != null) {
            post = identityVODTO.getPost();
            unit = identityVODTO.getUnit();
        }
        // Stored in the field so the later setAccountType can reuse it; isEmpty runs before
        // equals, so a null unit never reaches equals.
        showUnit = !TextUtils.isEmpty(unit) && !unit.equals(post);
        // When isService is true, post and company keep their previous text, and only the official
        // badge and label are shown.
        if (!isService) {
            setIdentity(post, unit, !TextUtils.isEmpty(post), showUnit);
        }
        getHolder().$(R.id.iv_official_account).visible(isService);
        getHolder().$(R.id.tv_official_account).visible(isService);
        return this;
    }

    /**
     * 设置头像
     *
     * @param avaterUrl 头像地址
     */
    private void setAvatar(Object avaterUrl) {
        getHolder().$(R.id.iv_avatar).image(avaterUrl);
    }

    /**
     * 设置姓名
     *
     * @param name 姓名
     */
    private void setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
    }

    /**
     * 设置 岗位 单位
     *
     * @param post    岗位
     * @param company 单位
     */
    private void setIdentity(Object post, Object company) {
        getHolder().$(R.id.tv_post).text(post);
        getHolder().$(R.id.tv_company).text(company);
    }

    /**
     * 设置 岗位 单位
     *
     * @param post            岗位
     * @param company         单位
     * @param isPostVisible   是否显示岗位
     * @param isCompanyVisble 是否显示单位
     */
    private void setIdentity(Object post, Object company, boolean isPostVisible, boolean isCompanyVisble) {
        getHolder().$(R.id.tv_post).text(post).visible(isPostVisible);
        getHolder().$(R.id.tv_company).text(company).visible(isCompanyVisble);
    }

    /**
     * Replaces any earlier listener; with null, taps still send their click logs but trigger no
     * callback.
     */
    public void setListener(OnMyHeadClickListener listener) {
        this.mListener = listener;
    }
}
