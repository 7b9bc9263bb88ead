/*
 * A tappable tip banner at the top of the home page, inflated from home_widget_top_tips. During
 * construction, init picks the tip text from the login state and registers a click on the root
 * layout. A tap goes through the login page, and its callback opens the social organization
 * application screen. The text is chosen once, at init, so a later change in login state shows
 * only if setTipsText is called.
 */
package net.vellarex.club.home.widget;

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
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.home.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * @desc: 首页顶部提示
 */
public class HomeTopTipsView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    private final WidgetHolder mHolder = getHolder();

    private final Context mContext;

    public HomeTopTipsView (@NonNull Context context) {
        this(context, null);
    }

    public HomeTopTipsView (@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopTipsView (
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        mContext = context;

        this.init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rvRoot) {
        return WidgetHolder.initRootView(R.layout.home_widget_top_tips, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init (Object baseData) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    /**
     * Logged-in users see the quick-access text, and everyone else sees the prompt to log in to
     * unlock features.
     */
    @Override
    public void initLayout () {
        this.setTipsText(
            (UserInfoManager.isLogin()) ?
                ResUtils.getString(R.string.common_quick_access_to_supply_and_demand_and_contacts) :
                ResUtils.getString(R.string.common_login_to_unlock_function)
        );
    }

    @Override
    public void initEvent () {
        // Only ll_root is listened to, so the whole banner acts as a single button.
        this.getHolder().$(R.id.ll_root).listener(this);
    }

    @Override
    public void initData () {
    }

    @Override
    public void onClick (View v) {
        int id = v.getId();

        if (R.id.ll_root == id) { // 点击TIPS去登录
            // Navigation happens in the callback passed to goLoginPage; the tap itself does not
            // open the application screen directly.
            LoginUtils.goLoginPage(this.getContext(), login -> {
                ChamberRouteUtils.goToApplySocialOrganizationActivity(this.getContext(), null);
            });
        }
    }

    /**
     * Takes a string or a resource id, whichever the holder's text binding accepts.
     */
    public void setTipsText (Object str) {
        this.getHolder().$(R.id.tv).<CommonHolder>text(str);
    }
}
