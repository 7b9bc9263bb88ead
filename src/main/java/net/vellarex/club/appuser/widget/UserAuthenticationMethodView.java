/*
 * Row widget for one identity verification method: binding an IdentityTypeInfo sets an icon, a
 * title and a tip line. The icon comes from getIcon, which maps the numeric type to a drawable.
 * The layout is user_widget_authentication_method, inflated through WidgetHolder, and the init
 * hooks are empty.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;
import net.vellarex.club.commonuser.bean.IdentityTypeInfo;

public class UserAuthenticationMethodView extends RelativeLayout implements IView<WidgetHolder>, IBindView<IdentityTypeInfo, CommonHolder> {
    /**
     * Set during construction before init runs, from a getHolder() call that sees this field as
     * still null. Later getHolder calls pass the stored holder to WidgetHolder.getHolder.
     */
    private WidgetHolder mHolder = getHolder();

    public UserAuthenticationMethodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public UserAuthenticationMethodView(Context context) {
        this(context, null);
    }

    public UserAuthenticationMethodView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_authentication_method, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object pack) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, IdentityTypeInfo identityTypeInfo) {
        // Each setter re-fetches this view's holder through getHolder() rather than going through
        // the CommonHolder argument.
        getHolder()
                .$(R.id.iv_logo).image(getIcon(identityTypeInfo));
        getHolder()
                .$(R.id.tv_title).text(identityTypeInfo.getTitle());
        getHolder()
                .$(R.id.tv_tip).text(identityTypeInfo.getTip());
    }

    /**
     * Types 5, 3 and 2 each map to their own drawable. Every other value falls back to
     * user_ic_work_card. For example, type 4 matches no branch and gets the work card icon, and so
     * do 1, 0 and any unknown type.
     */
    private Drawable getIcon(IdentityTypeInfo identityTypeInfo) {
        if (identityTypeInfo.getType() == 5) {
            return ResUtils.getDrawable(R.drawable.user_ic_chamber);
        } else if (identityTypeInfo.getType() == 3) {
            return ResUtils.getDrawable(R.drawable.user_ic_dingding);
        } else if (identityTypeInfo.getType() == 2) {
            return ResUtils.getDrawable(R.drawable.user_ic_wechat);
        } else {
            return ResUtils.getDrawable(R.drawable.user_ic_work_card);
        }
    }
}
