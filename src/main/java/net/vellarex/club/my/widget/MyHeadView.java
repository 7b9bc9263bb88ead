/*
 * Builds the profile header used on the "my" tab and on a user's homepage. It inflates its layout
 * through WidgetHolder, wires click handlers on the avatar, name, settings, follow, certification,
 * guest and contract views, and forwards each tap to a single OnMyHeadClickListener. Callers fill
 * it through initView, initTabView or initPersonalHomepageView. Each of these sets visibility
 * flags first, then fills avatar, name, certification icons, post and company from a
 * MyPersonalHomepageInfo, and ends with setAccountType, whose visibility choices replace the
 * earlier ones. The guest, follow, expert and contract setters can be called on their own
 * afterwards.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalContractDetailInfo;
import net.vellarex.club.commonmy.bean.CornerMarkCountInfo;
import net.vellarex.club.commonmy.bean.MyPersonalHomepageInfo;
import net.vellarex.club.commonmy.data.Mys;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.my.R;
import net.vellarex.club.my.listener.OnMyContractTipClickListener;
import net.vellarex.club.my.listener.OnMyHeadClickListener;

public class MyHeadView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Field initializers run after the superclass constructor and before the rest of this class's
     * constructor body, so this holder is assigned before init(attrs) wires listeners through
     * getHolder().
     */
    private final WidgetHolder mHolder = getHolder();
    private OnMyHeadClickListener mListener;
    /**
     * Reads mListener when the tip's detail action fires rather than when this listener is
     * registered, so a listener set later through setListener still receives onContractLookDetail.
     * With no listener set, the tap is ignored.
     */
    private OnMyContractTipClickListener mOnMyContractTipClickListener = new OnMyContractTipClickListener() {
        @Override
        public void onLookDetail() {
            if (mListener != null) {
                mListener.onContractLookDetail();
            }
        }
    };

    /**
     * 是否已登陆
     */
    private boolean mIsLogin;

    public MyHeadView(Context context) {
        this(context, null);
    }

    public MyHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so every construction path runs init exactly once; init
     * does not read the attrs it is given.
     */
    public MyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.my_widget_head, this);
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
        // Only the views registered here reach onClick; post, company and the official and expert
        // badges get no click handler.
        getHolder().$(R.id.iv_avatar_bg).listener(this);
        getHolder().$(R.id.iv_avatar).listener(this);
        getHolder().$(R.id.tv_login).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.iv_setting).listener(this);
        getHolder().$(R.id.tv_setting).listener(this);
        getHolder().$(R.id.tv_follow).listener(this);
        getHolder().$(R.id.iv_authentication_real_name).listener(this);
        getHolder().$(R.id.iv_authentication_identity).listener(this);
        getHolder().$(R.id.mgv).listener(this);
        getHolder().$(R.id.mcvv).listener(this);
        // The contract tip view receives the forwarding listener above instead of this view's
        // onClick.
        getHolder().f(R.id.mctv, MyContractTipView.class).setListener(mOnMyContractTipClickListener);
    }

    @Override
    public void initData() {

    }

    /**
     * Maps the clicked view id to one callback: the avatar background, avatar and login text go to
     * onLogin, and the name and both settings views go to onSetting. The follow, real-name,
     * identity, guest and contract views each have their own callback. Every branch checks
     * mListener, so taps made before setListener are dropped.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_avatar_bg == id ||
                R.id.iv_avatar == id ||
                R.id.tv_login == id) {
            //头像
            if (mListener != null) {
                mListener.onLogin();
            }
        } else if (R.id.tv_name == id ||
                R.id.iv_setting == id ||
                R.id.tv_setting == id) {
            //设置
            if (mListener != null) {
                mListener.onSetting();
            }
        } else if (R.id.tv_follow == id) {
            //加关注
            if (mListener != null) {
                mListener.onFollow();
            }
        } else if (R.id.iv_authentication_real_name == id) {
            //实名认证
            if (mListener != null) {
                mListener.onRealName();
            }
        } else if (R.id.iv_authentication_identity == id) {
            //身份认证
            if (mListener != null) {
                mListener.onIdentity();
            }
        } else if (R.id.mgv == id) {
            //访客
            if (mListener != null) {
                mListener.onGuest();
            }
        } else if (R.id.mcvv == id) {
            //契约
            if (mListener != null) {
                mListener.onContract();
            }
        }
    }


    /**
     * 初始化页面（个人展示页面）
     *
     * @param isLogin   是否已登陆
     * @param isHide    是否隐藏身份信息
     */
    public MyHeadView initView(boolean isLogin, boolean isHide, boolean isService) {
        this.mIsLogin = isLogin;
        // When logged out, the avatar falls back to the default drawable and the profile view gets
        // a null introduction, which replaces whatever an earlier logged-in fill displayed.
        if (!mIsLogin) {
            setAvatar(R.drawable.common_ic_new_default_head);
            setPersonalProfile(null, false, true, true);
        }
        getHolder().$(R.id.tv_login).visible(!mIsLogin);
        // INVISIBLE keeps the name's space in the layout while logged out. Post, company and the
        // certification and expert icons appear only when logged in and not hidden.
        getHolder().$(R.id.tv_name).visible(mIsLogin ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_post).visible(mIsLogin && !isHide);
        getHolder().$(R.id.tv_company).visible(mIsLogin && !isHide);
        getHolder().$(R.id.v).visible(mIsLogin);
        getHolder().$(R.id.iv_setting).visible(mIsLogin);
        getHolder().$(R.id.tv_setting).visible(mIsLogin);
        getHolder().$(R.id.iv_authentication_real_name).visible(mIsLogin && !isHide);
        getHolder().$(R.id.iv_authentication_identity).visible(mIsLogin && !isHide);
        getHolder().$(R.id.iv_expert_identity).visible(mIsLogin && !isHide);
        getHolder().$(R.id.iv_service_account).visible(mIsLogin);
        return this;
    }

    /**
     * 初始化页面（我的页面）
     *
     * @param personalHomepageInfo 个人主页信息
     * @param isHide               是否隐藏身份信息
     * @param accountType          账号类型
     */
    public MyHeadView initTabView(MyPersonalHomepageInfo personalHomepageInfo, boolean isHide, boolean isService, String accountType) {
        // A null info leaves the header in its previous state. Otherwise order matters: the
        // logged-in flags are set first, then the private initView fills content with the profile
        // opened, service-style and unfolded, and setAccountType runs last so its post, company
        // and certification visibility wins. isHide fills the isOfficial slot, so when hiding,
        // post and company text are left as they were and the official badge and label are shown.
        if (personalHomepageInfo == null) return this;
        initView(true, isHide, isService);
        initView(personalHomepageInfo, true, true, true, isHide, isService);
        setAccountType(isHide, isService, accountType);
        return this;
    }

    /**
     * 初始化页面（个人主页）
     *
     * @param personalHomepageInfo 个人主页信息
     * @param isSelf               是否本人
     * @param accountType          账号类型
     */
    public MyHeadView initPersonalHomepageView(MyPersonalHomepageInfo personalHomepageInfo, boolean isSelf, boolean isOfficial, boolean isService, String accountType) {
        if (personalHomepageInfo == null) return this;
        getHolder().$(R.id.tv_login).visible(false);
        getHolder().$(R.id.tv_name).visible(true);
        String followStatus = personalHomepageInfo.getFollowStatus();//关注状态
        // Only follow status "1" or "3" makes the follow button visible; any other value,
        // including null, leaves it hidden, because showAddFollow shows it only when isAddFollow
        // is true on someone else's page.
        boolean isAddFollow = "1".equals(followStatus) || "3".equals(followStatus);
        // The divider and the contract value view are hidden on one's own page or on an official
        // account's page.
        getHolder().$(R.id.v).visible(!isSelf && !isOfficial);
        getHolder().$(R.id.mcvv).visible(!isSelf && !isOfficial);
        getHolder().$(R.id.iv_setting).visible(View.INVISIBLE);
        getHolder().$(R.id.tv_setting).visible(View.INVISIBLE);
        showAddFollow(isAddFollow, isSelf);
        // Homepage content keeps the introduction closed and non-service and unfolds it only on
        // one's own page. setAccountType then uses isOfficial as its hide flag, so official
        // accounts also lose certification, post and company visibility.
        initView(personalHomepageInfo, false, false, isSelf, isOfficial, isService);
        setAccountType(isOfficial, isService, accountType);
        return this;
    }

    /**
     * 设置专家认证状态
     */
    public void setExpertIdentityStatus(Long status) {
        // The comparison starts from the Pass constant; any other status selects the
        // my_ic_expert_identity_no icon.
        int iconRes = Mys.ExpertDataStatus.Pass.equals(status) ? R.drawable.my_ic_expert_identity :
                R.drawable.my_ic_expert_identity_no;
        getHolder().$(R.id.iv_expert_identity).image(iconRes);
    }

    /**
     * 设置专家认证
     */
    public void setExpertIdentityVisible(String status) {
        // Only the exact string "1" shows the expert icon; null or any other value hides it.
        boolean isShow = "1".equals(status);
        getHolder().$(R.id.iv_expert_identity).visible(isShow);
    }

    /**
     * 显示默契值弹窗
     */
    public void showContractTip(InterpersonalContractDetailInfo info) {
        LogUtils.d(this, "显示默契值弹窗");
        getHolder().f(R.id.mctv, MyContractTipView.class).setContractText(info);
    }

    /**
     * 设置默契值
     */
    public void setContractValue(int contractValue) {
        getHolder().f(R.id.mcvv, MyContractValueView.class).setContractValue(contractValue);
    }

    private void setAccountType(boolean isHide, boolean isService, String accountType) {
        // Service accounts hide both certification icons and post and company, and show the
        // service badge, whatever isHide says.
        boolean isServiceAccount = MyAccountTypeProvider.isServiceAccount(accountType);
        if (isServiceAccount) {
            //服务号隐藏认证和岗位单位
            getHolder().$(R.id.iv_authentication_real_name).visible(false);
            getHolder().$(R.id.iv_authentication_identity).visible(false);
            getHolder().$(R.id.tv_post).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
            getHolder().$(R.id.iv_service_account).visible(true);
        } else {
            // Because this runs after the private initView, company visibility here depends only
            // on isHide, not on whether the unit differs from the post.
            getHolder().$(R.id.iv_authentication_real_name).visible(!isHide);
            getHolder().$(R.id.iv_authentication_identity).visible(!isHide);
            getHolder().$(R.id.tv_post).visible(!isHide);
            getHolder().$(R.id.tv_company).visible(!isHide);
            getHolder().$(R.id.iv_service_account).visible(false);
        }
    }

    private MyHeadView initView(MyPersonalHomepageInfo myPersonalHomepageInfo, boolean isOpen, boolean isServiceProfile, boolean isUnfold, boolean isOfficial, boolean isService) {
        if (myPersonalHomepageInfo == null) return this;
        // The default avatar is used only when base info is missing; once base info exists, its
        // avatar value replaces the default as it is, even when null.
        Object imgAvatarRes = R.drawable.common_ic_new_default_head;
        // Only real-name status "1" selects the verified icon, and the identity status below
        // follows the same "1" rule.
        String realNmeStatus = myPersonalHomepageInfo.getRealNmeStatus();//实名认证状态 1已认证
        //实名认证样式
        getHolder().$(R.id.iv_authentication_real_name).image("1".equals(realNmeStatus)
                ? R.drawable.common_ic_card_authentication_real_name_verified
                : R.drawable.common_ic_card_authentication_real_name);
        MyPersonalHomepageInfo.UserBaseInfoVODTO userBaseInfoVODTO = myPersonalHomepageInfo.getUserBaseInfoVO();
        if (userBaseInfoVODTO != null) {
            imgAvatarRes = userBaseInfoVODTO.getUavatar();
            setName(userBaseInfoVODTO.getUname());
            String identityStatus = userBaseInfoVODTO.getIdentityStatus();//身份认证状态
            getHolder().$(R.id.iv_authentication_identity).image("1".equals(identityStatus)
                    ? R.drawable.common_ic_card_authentication_identity_verified
                    : R.drawable.common_ic_card_authentication_identity);
            //简介
            setPersonalProfile(userBaseInfoVODTO.getIntroduction(), isOpen, isServiceProfile, isUnfold);
        }
        //头像
        setAvatar(imgAvatarRes);
        //岗位、公司
        String post = null;
        String unit = null;
        boolean isUnitVisible = false;
        MyPersonalHomepageInfo.IdentityVODTO identityVODTO = myPersonalHomepageInfo.getIdentityVO();
        if (identityVODTO != null) {
            post = identityVODTO.getPost();
            unit = identityVODTO.getUnit();
        }
        //是否显示单位
        isUnitVisible = !TextUtils.isEmpty(unit) && !unit.equals(post);
        // The unit shows only when it is non-empty and differs from the post. For example, post
        // "Manager" with unit "Manager" hides it, and a null or empty unit hides it too; isEmpty
        // runs first, so equals is never called on null. Official accounts skip setIdentity, so
        // post and company keep their previous text and visibility, while the official badge and
        // label follow isOfficial.
        if (!isOfficial) {
            setIdentity(post, unit, !TextUtils.isEmpty(post), isUnitVisible);
        }

        getHolder().$(R.id.iv_official_account).visible(isOfficial);
        getHolder().$(R.id.tv_official_account).visible(isOfficial);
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
     * 设置简介
     *
     * @param introduction 简介
     */
    public void setPersonalProfile(String introduction) {
        // Public entry that shows the introduction opened, service-style and unfolded.
        setPersonalProfile(introduction, true, true, true);
    }

    /**
     * 设置个性签名
     *
     * @param introduction 简介
     */
    private void setPersonalProfile(String introduction, boolean isOpen, boolean isService, boolean isUnfold) {
        getHolder().f(R.id.mppv, MyPersonalProfileView.class).setContent(introduction, isOpen, isService, isUnfold);
    }

    /**
     * 设置访客
     */
    public MyHeadView setGuest2(List<MyPersonalHomepageInfo.ViewListDTO> guestList, String guestCount) {
        // The guest avatars need a non-empty list, and the count label also needs a count that is
        // neither empty nor "0". A count of "12" gives "+12"; with an empty list or a count of
        // "0", the label is INVISIBLE and holds "0". INVISIBLE keeps both views' space in the
        // layout.
        boolean isVisble = guestList != null && !guestList.isEmpty();
        boolean isShow = isVisble && !TextUtils.isEmpty(guestCount) && !"0".equals(guestCount);
        String num = "0";
        if (isShow) {
            num = "+" + guestCount;
        }
        getHolder().f(R.id.mgv, MyGuestView.class).initView2(guestList).setVisibility(isVisble ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_guest).visible(isShow ? View.VISIBLE : View.INVISIBLE).text(num);
        return this;
    }

    /**
     * 设置访客
     */
    public MyHeadView setGuest(List<CornerMarkCountInfo.ViewlistDTO> guestList, String guestCount) {
        // Same rules as setGuest2, but for the corner-mark guest type, which is filled through
        // MyGuestView.initView instead of initView2.
        boolean isVisble = guestList != null && !guestList.isEmpty();
        boolean isShow = isVisble && !TextUtils.isEmpty(guestCount) && !"0".equals(guestCount);
        String num = "0";
        if (isShow) {
            num = "+" + guestCount;
        }
        getHolder().f(R.id.mgv, MyGuestView.class).initView(guestList).setVisibility(isVisble ? View.VISIBLE : View.INVISIBLE);
        getHolder().$(R.id.tv_guest).visible(isShow ? View.VISIBLE : View.INVISIBLE).text(num);
        return this;
    }

    public MyHeadView showAddFollow(boolean isAddFollow, boolean isSelf) {
        // Text, color and background all switch together on isAddFollow, but the button is visible
        // only when isAddFollow is true and the page is not one's own. Returns this so calls can
        // be chained.
        getHolder().$(R.id.tv_follow).text(isAddFollow ? R.string.common_follow : R.string.common_followed)
                .visible(isAddFollow && !isSelf)
                .textColor(ResUtils.getColor(isAddFollow ? R.color.white_FFFFFF : R.color.theme_main))
                .bgRes(isAddFollow ? R.drawable.my_shape_add_follow : R.drawable.my_shape_followed);
        return this;
    }

    /**
     * There is a single listener slot: a new call replaces the previous listener, and null
     * silences every callback, including the contract tip's detail action.
     */
    public void setListener(OnMyHeadClickListener listener) {
        this.mListener = listener;
    }
}
