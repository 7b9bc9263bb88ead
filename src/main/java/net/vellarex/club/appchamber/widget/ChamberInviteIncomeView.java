/*
 * Shows the user's accumulated income as a two-decimal amount, with links to the reward details
 * and the wallet. The constructor runs init. When logged in, init asks the WalletPresenter for
 * wallet data; otherwise it writes "0.00". onBind then formats the WalletInfo amount and writes it
 * to tv_revenue_money. A token-success event received in onEvent repeats the wallet request, so
 * the amount refreshes after login without recreating the view.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.math.RoundingMode;
import java.text.DecimalFormat;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseevent.IEvent;
import net.kd.baseevent.listener.OnEventListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseview.IView;
import net.kd.serviceaccount.AccountManager;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwallet.bean.WalletInfo;
import net.vellarex.club.commonwallet.presenter.WalletPresenter;
import net.vellarex.club.commonwallet.util.WalletRouteUtil;
import net.vellarex.club.commonysh.utils.TextUtils;

import org.greenrobot.eventbus.Subscribe;

public class ChamberInviteIncomeView extends FrameLayout implements IView<WidgetHolder>, OnNetWorkBindListener, OnEventListener, View.OnClickListener {

    /**
     * Field initializers run after super() returns and before the rest of the constructor body, so
     * the holder is assigned before init(attrs) touches any view through it.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberInviteIncomeView(Context context) {
        this(context, null);
    }

    public ChamberInviteIncomeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberInviteIncomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one- and two-argument constructors delegate here with null attributes and style 0,
        // so init runs once whichever constructor creates the view.
        init(attrs);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object parameter) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_income, this);
    }

    @Override
    public void initData() {
        // Logged-out users get a fixed "0.00" and no network call is made.
        boolean isLogin = UserInfoManager.isLogin();
        if (!isLogin) {
            mHolder.$(R.id.tv_revenue_money).text("0.00");
        } else {
            mHolder.$(WalletPresenter.class).withdrawalRecordWallet();
        }
    }

    @Override
    public void initEvent() {
        mHolder.$(R.id.tv_reward_details).listener(this);
        mHolder.$(R.id.tv_my_wallet).listener(this);
    }

    @Override
    public boolean onBind(String apiKey, Object sender, NetWorkBindInfo<?> bindInfo, Object apiResult, Object cacheResult, boolean success) {
        // Responses for other keys, or results that are not a WalletInfo, leave the displayed text
        // unchanged.
        if ("Withdrawal_Record_Wallet".equals(apiKey) && apiResult instanceof WalletInfo) {
            String amount = ((WalletInfo) apiResult).getAccumulateAmount();//累计收益
            String format, text;
            boolean isDigits = false;
            //判断格式化的格式
            if (!TextUtils.isNull(amount) && amount.contains(".")) {
                //只有一位小数时，末尾补0
                if (amount.split("\\.")[1].length() == 1)
                    isDigits = true;
                // "0.00" keeps exactly two decimals and the leading zero, so a one-decimal
                // amount already gets its missing zero from the format.
                format = "0.00";
            } else {
                // "0.00" forces two decimals on whole numbers; zero also yields "0.00", as the
                // mapping below does.
                format = "0.00";
            }
            //为空时按0处理
            double a = TextUtils.isNull(amount) ? 0 :  Double.parseDouble(amount);
            // A non-numeric amount has already thrown NumberFormatException from
            // Double.parseDouble, so only a parsed double reaches this formatter.
            DecimalFormat decimalFormat = new DecimalFormat(format);
            //多余的位数直接截取
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            // Truncation, not rounding: "5.678" gives "5.67", "12.3" gives "12.30", and an empty
            // amount parsed as 0 gives "0.00".
            String result = decimalFormat.format(a);

            //如果是0就是0.00
            if ("0".equals(amount)) {
                // Only the exact string "0" takes this branch; values such as "0.0" or "00" are
                // left to the formatter, which also produces "0.00" for them.
                result = "0.00";
            }

            //判断小数点位数
            text = result;
            mHolder.$(R.id.tv_revenue_money).text(text);
        }
        return false;
    }

    @Override
    @Subscribe
    public void onEvent(IEvent iEvent) {
        // Only a token-success event triggers the refresh; any other event delivered here is
        // ignored.
        if (AccountManager.INSTANCE.isTokenSuccessEvent(iEvent)) {
            mHolder.$(WalletPresenter.class).withdrawalRecordWallet();
        }
    }

    @Override
    public void onClick(View v) {
        // One click target opens the total-income page and the other opens the wallet page; clicks
        // from any other view do nothing.
        if (v.getId() == R.id.tv_reward_details) {
            WalletRouteUtil.goWalletTotalIncomeActivity(getContext());
        } else if (v.getId() == R.id.tv_my_wallet) {
            WalletRouteUtil.goWalletMyWalletActivity(getContext());
        }
    }
}
