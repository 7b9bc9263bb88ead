/*
 * Shows a course purchase page and runs a WeChat payment for it. initData fills the cover, name
 * and price from the course object in the intent, then asks the presenter for the amount to pay.
 * The submit button builds a buy request and shows a loading indicator. onBind closes the
 * indicator and passes the server's JSON to startThirdPay. Each payment outcome is sent to
 * disposePayResult: success closes the page, while failure and cancellation both ask the server to
 * cancel the order.
 */
package net.vellarex.club.course.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.xgr.easypay.callback.IPayCallback;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleOnNetWorkCallback;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.bean.Response;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ScreenUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.commoncourse.data.CourseApis;
import net.vellarex.club.commoncourse.intent.CourseIntent;
import net.vellarex.club.commoncourse.presenter.CoursePresenter;
import net.vellarex.club.commoncourse.request.CourseDetailsBuyRequest;
import net.vellarex.club.commonscommon.bean.CommonCourseInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonweb.utils.WebRouteUtil;
import net.vellarex.club.commonysh.utils.PayUtils;
import net.vellarex.club.course.R;

/**
 * 课程详情购买
 */
public class CourseDetailsBuyActivity extends BaseActivity<CommonHolder> {

    /**
     * Course id from the intent item. Without it, the price lookup is skipped and submit does
     * nothing.
     */
    private String mCourseId;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.course_activity_details_buy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called after super.onCreate so the status bar setting applies to a window that already
        // exists.
        ScreenUtils.setStatusBarFontIconDark(this, false);
    }

    @Override
    public void initLayout() {
        final String tips = ResUtils.getString(R.string.course_details_buy_tips);
        final SpannableString ss = new SpannableString(tips);
        final ForegroundColorSpan fontColor = new ForegroundColorSpan(ResUtils.getColor(R.color.blue_1777FF));
        // Colours the tips text from character index 10 to its end. The string resource must be
        // longer than 10 characters for this range to be valid.
        ss.setSpan(fontColor, 10, tips.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        $(R.id.tv_tips).text(ss);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_tips).listener(this);
        $(R.id.tv_submit).listener(this);
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            final CommonCourseInfo item = (CommonCourseInfo) intent.getSerializableExtra(CourseIntent.Item);
            String name = "";
            // Defaults shown when the intent has no course item: an empty name and a price of "0".
            String price = "0";
            String imgUrl = null;
            if (item != null) {
                mCourseId = item.getCourseId();
                imgUrl = item.getCoverUrl();
                name = item.getName();
                price = item.getPrice();
                // When the listed price is empty, the discounted price is shown instead.
                if (TextUtils.isEmpty(price)) {
                    price = item.getDiscountedPrice();
                }

            }
            // Falls back to the default course drawable when there is no cover URL.
            $(R.id.iv).image(TextUtils.isEmpty(imgUrl) ? R.drawable.business_bossincourse_ic_def : imgUrl);
            $(R.id.tv_name).text(name);
            $(R.id.tv_price).text(price);
        }

        if (!TextUtils.isEmpty(mCourseId)) {
            $(CoursePresenter.class).getCourseDetailsPrice(mCourseId, new SimpleOnNetWorkCallback() {
                @Override
                public void onSuccess(String url, Object request, Response<?> response) {
                    // The amount shown is taken from the request argument when it is a String, and
                    // "0" otherwise.
                    final String amount = request instanceof String ? (String) request : "0";
                    CourseDetailsBuyActivity.this.$(R.id.tv_amount).text(amount);
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        final int id = view.getId();
        if (R.id.tv_tips == id) {
            WebRouteUtil.goWebActivity(this, ResUtils.getString(R.string.main_start_user_agree), "https://www.app.example/userAgreement.html", false);
        } else if (R.id.tv_submit == id) {
            if (TextUtils.isEmpty(mCourseId)) {
                return;
            }

            // The loading indicator shown here is closed in onBind when the buy API answers.
            $(LoadingProxy.class).show(true);

            // Buy way, order type and pay way are fixed codes. The user fields come from
            // UserInfoManager, and openId is filled from the user token.
            final CourseDetailsBuyRequest request = new CourseDetailsBuyRequest();
            request.setBuyWay(2);
            request.setCourseId(mCourseId);
            request.setKdOpenId(UserInfoManager.getKdOpenId());
            request.setOpenId(UserInfoManager.getToken());
            request.setOrderType(1);
            request.setPayWay(1);
            request.setUserId(UserInfoManager.getId());

            $(CoursePresenter.class).postCourseDetailsBuy(request);
        }
    }

    @Override
    public boolean onBind(String api, Object input, NetWorkBindInfo<?> netWorkInfo, Object output, Object extras, boolean success) {
        // Any buy response closes the loading indicator, whether or not the call succeeded, and is
        // passed on for payment.
        if (CourseApis.Post_Course_Details_Buy.equals(api)) {
            $(LoadingProxy.class).close();

            startThirdPay(output);
        }
        return super.onBind(api, input, netWorkInfo, output, extras, success);
    }

    /**
     * Only a JsonObject response starts payment; any other output shows the operation-failed
     * toast. An exception thrown while starting the WeChat payment shows the cancel-pay toast and
     * is logged.
     */
    private void startThirdPay(Object output) {
        if (output instanceof JsonObject) {
            final JsonObject jsonObject = (JsonObject) output;
            try {
                PayUtils.wechatPay(this, jsonObject, new IPayCallback() {
                    @Override
                    public void success() {
                        disposePayResult(1, jsonObject);
                    }

                    @Override
                    public void failed(int code, String message) {
                        disposePayResult(2, jsonObject);
                    }

                    @Override
                    public void cancel() {
                        disposePayResult(3, jsonObject);
                    }
                });
            } catch (Exception e) {
                ToastUtils.showToast(R.string.common_cancel_pay);
                LogUtils.e(this, e.toString());
            }

        } else {
            ToastUtils.showToast(R.string.common_operation_failed);
        }
    }

    /**
     * The type is 1 for success, 2 for failure and 3 for cancellation, matching the callbacks in
     * startThirdPay. Failure and cancellation behave the same way; any other value does nothing.
     */
    private void disposePayResult(int type, JsonObject jsonObject) {
        if (1 == type) {
            ToastUtils.showToast(R.string.common_buy_success);

            finish();
        } else if (2 == type) {
            ToastUtils.showToast(R.string.common_cancel_pay);

            postCourseDetailsCancelBuy(jsonObject);
        } else if (3 == type) {
            ToastUtils.showToast(R.string.common_cancel_pay);

            postCourseDetailsCancelBuy(jsonObject);
        }
    }

    /**
     * Reads orderId from the buy response and sends a cancel request. A null response or an empty
     * orderId sends nothing.
     */
    private void postCourseDetailsCancelBuy(JsonObject jsonObject) {
        if (jsonObject == null) {
            return;
        }

        final String orderId = jsonObject.get("orderId").getAsString();
        if (TextUtils.isEmpty(orderId)) {
            return;
        }
        $(CoursePresenter.class).postCourseDetailsCancelBuy(orderId);
    }
}
