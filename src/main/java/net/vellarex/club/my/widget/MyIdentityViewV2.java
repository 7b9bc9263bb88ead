/*
 * Shows a card with the user's verification progress in three steps (real name, enterprise,
 * business card) and opens the matching pages on tap. Every constructor delegates to the
 * three-argument one, which calls init; init runs initLayout, initEvent and initData in order, and
 * only initEvent does anything. The caller passes a status object to setMyIdentityInfo, which
 * stores it in mMyIdentityStatusInfo and paints each step, or calls setDefaultIdentityInfo for the
 * logged-out look. Each click goes through LoginUtils.goLoginPage with a callback that reads the
 * stored status to pick a target page.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonmy.bean.MyIdentityStatusInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.utils.MyLogUtils;

/** 名片夹、会员认证完成情况 */
public class MyIdentityViewV2 extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Set during construction, after the FrameLayout super constructor returns and before init
     * runs. At that moment mHolder is still null, so WidgetHolder.getHolder receives null and this
     * view.
     */
    private final WidgetHolder mHolder = getHolder();

    public MyIdentityViewV2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The other two constructors delegate here, so init runs once on every construction path.
        // attrs is passed as data, but init ignores it.
        init(attrs);
    }

    public MyIdentityViewV2(@NonNull Context context) {
        this(context, null);
    }

    public MyIdentityViewV2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.my_widget_identity_v2, this);
    }

    @Override
    public WidgetHolder getHolder() {
        // Each call passes the cached field to WidgetHolder.getHolder, so the holder's views are
        // reached through this one method.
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
        // Each step's icon and label register the same listener, and onClick treats both ids
        // alike, so a tap on either one does the same thing.
        getHolder().$(R.id.tv_identity_management).listener(this);
        // 实名认证
        getHolder().$(R.id.iv_real_name).listener(this);
        getHolder().$(R.id.tv_real_name).listener(this);
        // 企业认证
        getHolder().$(R.id.iv_enterprise).listener(this);
        getHolder().$(R.id.tv_enterprise).listener(this);
        // 添加名片
        getHolder().$(R.id.iv_card).listener(this);
        getHolder().$(R.id.tv_card).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // Every branch queues its navigation inside the goLoginPage callback but sends the click
        // log outside it, so the log is sent on each click whatever the callback does.
        int id = v.getId();
        if (R.id.tv_identity_management == id) {
            // 身份管理
            LoginUtils.goLoginPage(getContext(), (boolean isLogin) ->
                    UserRouteUtils.goUserIdentityListActivity(getContext(), mMyIdentityStatusInfo != null && mMyIdentityStatusInfo.getIdentityToast()));

            // 身份管理埋点
            MyLogUtils.sendT160ClickLog();
        } else if (R.id.iv_real_name == id || R.id.tv_real_name == id) {
            // 点击实名认证
            LoginUtils.goLoginPage(getContext(), (boolean isLogin) -> goUserRealNameAuthenticationPage());
            // 点击实名认证埋点
            MyLogUtils.sendT159ClickLog(true, 13, "1");
        } else if (R.id.iv_enterprise == id || R.id.tv_enterprise == id) {
            // 点击企业认证
            LoginUtils.goLoginPage(getContext(), (boolean isLogin) -> goUserNewCorporateIdentityActivity());
            // 点击企业认证埋点
            MyLogUtils.sendT159ClickLog(true, 15, "2");
        } else if (R.id.iv_card == id || R.id.tv_card == id) {
            // 点击添加名片
            LoginUtils.goLoginPage(getContext(), (boolean isLogin) -> {
                // If no status has been stored, or the card is already verified, the callback does
                // nothing.
                if (mMyIdentityStatusInfo != null && !mMyIdentityStatusInfo.getIpCardAuth()) {
                    // 未认证名片
                    CardRouteUtil.goCardNewActivity(getContext(), false, "");
                }
            });
            // 点击添加名片埋点
            MyLogUtils.sendT159ClickLog(true, 17, "3");
        }
    }

    /** 前往 - 实名认证页面 */
    private void goUserRealNameAuthenticationPage() {
        // Opens the real-name page only when a status is stored and real name is not yet verified;
        // in every other case the tap does nothing.
        if (mMyIdentityStatusInfo != null && !mMyIdentityStatusInfo.getRealNameAuth()) {
            UserRouteUtils.goUserRealNameAuthenticationActivity(getContext(), 0);
        }
    }

    /** 前往 - 商圈身份认证列表 */
    private void goUserNewCorporateIdentityActivity() {
        // identityLinkedPage "1" opens the verification page and "2" opens the identity list with
        // fixed arguments and the stored toast flag. A null status, an empty value or any other
        // value does nothing.
        if (mMyIdentityStatusInfo != null) {
            String identityLinkedPage = mMyIdentityStatusInfo.getIdentityLinkedPage();
            if (!TextUtils.isNull(identityLinkedPage)) {
                if ("1".equals(identityLinkedPage)) {
                    // 去认证
                    UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), 0);
                } else if ("2".equals(identityLinkedPage)) {
                    // 已入会身份列表
                    UserRouteUtils.goUserIdentityListActivity(getContext(), "0", "2", "6", false, mMyIdentityStatusInfo.getIdentityToast());
                }
            }
        }
    }

    /**
     * Holds the last status given to setMyIdentityInfo and is null until then. The click handlers
     * read it; setDefaultIdentityInfo does not clear it.
     */
    private MyIdentityStatusInfo mMyIdentityStatusInfo;

    /**
     * 设置数据
     */
    public MyIdentityViewV2 setMyIdentityInfo(MyIdentityStatusInfo myIdentityStatusInfo) {
        this.mMyIdentityStatusInfo = myIdentityStatusInfo;
        // The argument must not be null, because it is used here straight after being stored. The
        // overall percentage is shown as given, and it is blank when TextUtils.isNull reports it
        // empty.
        String identityPercentage = myIdentityStatusInfo.getIdentityPercentage();
        getHolder().$(R.id.tv_identity_progress).text(TextUtils.isNull(identityPercentage) ? "" : identityPercentage);
        // 认证过程完成闭环
        {
            // 是否完成实名认证
            boolean isVerifyRealName = myIdentityStatusInfo.getRealNameAuth();
            // Each step is all-or-nothing. Done shows the completed icon and "100%" in white text
            // on the ff9176 shape; not done shows the other icon and "0%" in 666666 text on the
            // f0f0f0 shape.
            getHolder().$(R.id.iv_real_name).image(isVerifyRealName ? R.drawable.common_ic_real_name_completed : R.drawable.common_ic_real_name_not_completed);
            getHolder().$(R.id.tv_real_name_progress).text(isVerifyRealName ? "100%" : "0%")
                    .textColor(ResUtils.getColor(isVerifyRealName ? R.color.white_FFFFFF : R.color.black_666666))
                    .bgRes(isVerifyRealName ? R.drawable.shape_8_solid_ff9176 : R.drawable.shape_8_solid_f0f0f0);
        }
        // 是否完成企业认证
        {
            // The enterprise look follows getIdentityAuth, but the enterprise click picks its page
            // from getIdentityLinkedPage instead.
            boolean isVerificationEnterprise = myIdentityStatusInfo.getIdentityAuth();
            getHolder().$(R.id.iv_enterprise).image(isVerificationEnterprise ? R.drawable.common_ic_enterprise_certification_completed : R.drawable.common_ic_enterprise_certification_not_completed);
            getHolder().$(R.id.tv_enterprise_progress).text(isVerificationEnterprise ? "100%" : "0%")
                    .textColor(ResUtils.getColor(isVerificationEnterprise ? R.color.white_FFFFFF : R.color.black_666666))
                    .bgRes(isVerificationEnterprise ? R.drawable.shape_8_solid_ff9176 : R.drawable.shape_8_solid_f0f0f0);
        }
        // 是否添加名片
        {
            // The same getIpCardAuth flag also decides whether a card tap opens the new-card page.
            boolean isAddBusinessCard = myIdentityStatusInfo.getIpCardAuth();
            getHolder().$(R.id.iv_card).image(isAddBusinessCard ? R.drawable.common_ic_business_card_completed : R.drawable.common_ic_business_card_not_completed);
            getHolder().$(R.id.tv_card_progress).text(isAddBusinessCard ? "100%" : "0%")
                    .textColor(ResUtils.getColor(isAddBusinessCard ? R.color.white_FFFFFF : R.color.black_666666))
                    .bgRes(isAddBusinessCard ? R.drawable.shape_8_solid_ff9176 : R.drawable.shape_8_solid_f0f0f0);
        }
        return this;
    }

    /** 设置未登录数据 */
    public void setDefaultIdentityInfo() {
        // The overall figure shows "0" here, while setMyIdentityInfo shows the percentage string
        // as it was supplied.
        getHolder().$(R.id.tv_identity_progress).text("0");
        // 设置未登录默认认证数据
        {
            // 是否完成实名认证
            getHolder().$(R.id.iv_real_name).image(R.drawable.common_ic_real_name_not_completed);
            getHolder().$(R.id.tv_real_name_progress).text("0%")
                    .textColor(ResUtils.getColor(R.color.black_666666))
                    .bgRes(R.drawable.shape_8_solid_f0f0f0);
        }
        // 是否完成企业认证
        {
            getHolder().$(R.id.iv_enterprise).image(R.drawable.common_ic_enterprise_certification_not_completed);
            getHolder().$(R.id.tv_enterprise_progress).text("0%")
                    .textColor(ResUtils.getColor(R.color.black_666666))
                    .bgRes(R.drawable.shape_8_solid_f0f0f0);
        }
        // 是否添加名片
        {
            getHolder().$(R.id.iv_card).image(R.drawable.common_ic_business_card_not_completed);
            getHolder().$(R.id.tv_card_progress).text("0%")
                    .textColor(ResUtils.getColor(R.color.black_666666))
                    .bgRes(R.drawable.shape_8_solid_f0f0f0);
        }
    }
}
