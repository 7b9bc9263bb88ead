/*
 * Replaces the SecVerify one-key login page with a custom layout. onCreate hides the SDK's title
 * and body and inflates its own view into the container. It also wires the clicks, registers for
 * events and draws the window edge to edge. onResume fills in the masked number, the operator
 * label and the clickable agreement text. The custom login button checks its own checkbox and then
 * triggers the SDK's hidden login button. The page is closed on back, on the other-way event and
 * on a token-success event; onDestroy unregisters the listener.
 */
package net.vellarex.club.commonysh.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.secverify.SecVerify;
import com.mob.secverify.ui.component.CommonProgressDialog;
import com.mob.secverify.ui.component.LoginAdapter;

import java.util.List;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.SimpleClickableSpan;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.baseutils.manager.ISManager;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.businessaccount.bean.AgreementInfo;
import net.kd.businessnvwalogin.NvwaLoginManager;
import net.kd.constantevent.event.CommonMobEvent;
import net.kd.libraryevent.EventManager;
import net.kd.serviceaccount.AccountManager;
import net.kd.serviceweb.utils.WebRouteUtils;
import net.kd.thirdmobsharelogin.utils.MobOperatorUtils;
import net.vellarex.club.commonsls.manager.LogManager;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.R;

import org.greenrobot.eventbus.Subscribe;

public class LoginOneKeyAdapter extends LoginAdapter implements OnEventListener {
    private String operatorText;
    private CommonHolder mHolder;
    /**
     * Remote image shown in the bottom background view.
     */
    private static final String Bg_Image = "https://cdn.example/prod/activityApply/ic_login_one_key_bg.png";
    /**
     * Key under which ISManager guards the login button against repeated clicks.
     */
    private static final String Is_Tag = "Go_OneKey_Login";

    @Override
    public void onCreate() {
        super.onCreate();
        // The open event is sent before the custom layout exists.
        EventManager.send(UserEvent.Open_One_Key_Login);
        initLayout();
        initEvent();
        // Runs after the custom layout is added, so the full-screen settings apply to the filled
        // container.
        fullScreen(getActivity(), getContainerView());
    }

    private int initRootView() {
        return R.layout.common_adapter_login_one_key;
    }

    private void initLayout() {
        //不显示标题、内容布局
        getBodyView().setVisibility(View.GONE);
        getTitlelayout().setVisibility(View.GONE);
        //添加根布局
        View rootView = View.inflate(getActivity(), initRootView(), null);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Match-parent in both directions, so the custom layout covers the whole container.
        getContainerView().addView(rootView, params1);

        //添加holder
        mHolder = new CommonHolder(rootView);
        //设置底部图片加载图片
        mHolder.$(R.id.iv_service_bottom_second_bg).image(Bg_Image);
        //logServiceSpeak
        if (getActivity() != null && ActivityUtils.getLast(getActivity()) != null) {
            // Both activity checks guard against a NullPointerException. The log records the
            // simple class name from ActivityUtils.getLast, the current activity's simple name and
            // an empty third value.
            LogManager.INSTANCE.sendEnterPageLog(ActivityUtils.getLast(getActivity()).getClass().getSimpleName(), getActivity().getClass().getSimpleName(), "");
        }
    }

    private void initEvent() {
        // Only these three views get the shared listener.
        mHolder.listeners(mClickListener, R.id.iv_back, R.id.btn_login, R.id.tv_other_way_login);
        // Registration here is paired with unregister in onDestroy.
        EventManager.register(this);
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View clickView) {
            int clickId = clickView.getId();
            if (R.id.iv_back == clickId) {
                //关闭页面
                SecVerify.finishOAuthPage();
            } else if (R.id.btn_login == clickId) {
                //复选框
                CheckBox checkBox = mHolder.f(R.id.cb_agree, CheckBox.class);
                if (!checkBox.isChecked()) {
                    //未同意隐私协议
                    ToastUtils.showToast(R.string.common_login_agreement_tip);
                    return;
                }
                //防止重复点击
                if (ISManager.INSTANCE.isIn(getActivity(), Is_Tag, 100)) {
                    return;
                }
                //选中隐私协议
                getAgreementCheckbox().setChecked(true);
                //走手机号登录方式
                getLoginBtn().performClick();
            } else if (R.id.tv_other_way_login == clickId) {
                //更多方式登录
                EventManager.send(CommonMobEvent.Other_Way);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Must run first, because updateLoginOneKeyLayout reads operatorText.
        updateAgreeOperator();
        updateLoginOneKeyLayout();
    }

    @Override
    public void onDestroy() {
        //关闭进度框
        CommonProgressDialog.dismissProgressDialog();
        // The dialog is dismissed and the page finished before the base teardown, and the event
        // listener is removed last.
        SecVerify.finishOAuthPage();
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent event) {
        //更多登录方式
        if (event.isIt(CommonMobEvent.Other_Way)) {
            SecVerify.finishOAuthPage();
        }
        //登录成功
        else if (AccountManager.INSTANCE.isTokenSuccessEvent(event)) {
            SecVerify.finishOAuthPage();
        }
    }

    private void fullScreen(Activity activity, ViewGroup rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);//要设置StatusBar的颜色
            // setSystemUiVisibility replaces the flags instead of adding to them. On M and later,
            // the layout-stable flag set above is dropped and the light-status-bar flag is used
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
        // The container is not padded for system bars, so content draws under the transparent
        // status bar.
        rootView.setFitsSystemWindows(false);
        //全屏展示，内容延伸到刘海屏、水滴屏的短边区域
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * 更新隐私协议中的运营商信息
     */
    private void updateAgreeOperator() {
        int operatorType = MobOperatorUtils.getCellularOperatorType();
        // Maps operator types 1, 2 and 3 to a fixed carrier authentication label. Any other value
        // leaves operatorText unchanged from the last resume, or null on the first one.
        if (operatorType == 1) {
            operatorText = "中国移动提供认证服务";
        } else if (operatorType == 2) {
            operatorText = "中国联通提供认证服务";
        } else if (operatorType == 3) {
            operatorText = "中国电信提供认证服务";
        }
    }

    /**
     * 更新一键登陆界面
     */
    private void updateLoginOneKeyLayout() {
        // The masked phone number is copied from the SDK's own hidden phone text view.
        mHolder.$(R.id.tv_login_mobile_number).text(getSecurityPhoneText().getText().toString());
        mHolder.$(R.id.tv_login_mobile_operator).text(operatorText);
        //协议
        List<AgreementInfo> infos = NvwaLoginManager.INSTANCE.getLoginAgreements();
        // The agreement text is the prefix string followed by every non-null, non-blank agreement
        // name in order, with no separator. For example, prefix P with names A and B gives PAB.
        StringBuilder sb = new StringBuilder(ResUtils.getString(R.string.common_login_one_key_user_agreement));
        for (int i = 0; i < infos.size(); i++) {
            AgreementInfo info = infos.get(i);
            if (info == null) {
                continue;
            }
            if (TextUtils.isEmpty(info.name)) {
                continue;
            }
            sb.append(info.name);
        }
        // The whole text gets the dark base color, and each agreement name gets the blue link
        // color.
        mHolder.$(R.id.tv_agreement).text(buildSpanString(sb.toString(),
                infos,
                ResUtils.getColor(R.color.black_333333),
                ResUtils.getColor(R.color.blue_227FFF)));
        //高亮色设置透明
        mHolder.f(R.id.tv_agreement, TextView.class).setHighlightColor(ResUtils.getColor(R.color.black_00000000));
    }

    private SpannableString buildSpanString(String text, List<AgreementInfo> infos, final int powderColor, int foreColor) {
        SpannableString span = new SpannableString(text);
        for (int j = 0; j < infos.size(); j++) {
            final AgreementInfo info = infos.get(j);
            // The base color is applied on the first pass, before the null check, so it covers the
            // text even when the first entry is null. An empty list adds no spans at all.
            if (j == 0) {
                span.setSpan(new ForegroundColorSpan(powderColor), 0, text.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            if (info == null || TextUtils.isEmpty(info.name)) {
                continue;
            }
            String name = info.name;
            // Entries that were null or blank when the text was built are skipped here too. If one
            // name also appears inside the prefix or another name, the match lands on the first
            // occurrence.
            int startIndex = text.indexOf(name);
            int endIndex = startIndex + name.length();
            SimpleClickableSpan webClickableSpan = new SimpleClickableSpan(new int[]{0, 1}) {
                @Override
                public void onClick(View textView) {
                    // Agreements that carry HTML text open the HTML-text web page; the others open
                    // their URL.
                    if (info.isHtmlText()) {
                        WebRouteUtils.goHtmlTextWebViewActivity(getActivity(), info.title, info.htmlText);
                    } else {
                        WebRouteUtils.goWebViewActivity(getActivity(), info.title, info.url);
                    }
                }
            };
            // The click span and the color span cover the same range, so each colored name is
            // clickable.
            span.setSpan(webClickableSpan, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            span.setSpan(new ForegroundColorSpan(foreColor), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
