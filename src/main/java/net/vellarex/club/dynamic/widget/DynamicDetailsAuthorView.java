/*
 * Displays a post's author header: avatar, name, identity or account badges, owner edit controls
 * and a follow button. initView stores the article and fills the identity area, then calls
 * setManageView. setManageView decides edit and follow visibility by whether the author is the
 * logged-in user. Taps on avatar or name open the author's page, an official-account home or a
 * personal page depending on user type. Edit taps and follow changes go to the listener given to
 * setListener, and since onClick reads the article from mItem, taps before initView do nothing.
 */
package net.vellarex.club.dynamic.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.kd.libraryarouter.RouteManager;
import net.vellarex.club.commoninterpersonal.provider.IInterpersonalProvider;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonofficialaccount.provider.IOfficialAccountProvider;
import net.vellarex.club.commonscommon.bean.DynamicDetailsInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonwidget.listener.OnFollowListener;
import net.vellarex.club.commonysh.utils.MyAccountTypeProvider;
import net.vellarex.club.commonysh.widget.CommonFollowView;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.listener.OnDynamicDetailsAuthorClickListener;
import net.vellarex.club.dynamic.utils.DynamicLogUtils;

public class DynamicDetailsAuthorView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Compared with the article's user type in onClick to choose the official-account home page
     * over the personal page.
     */
    private static final String User_Type_Official_Account = "6";// 用户类型：公众号
    private final WidgetHolder mHolder;
    private DynamicDetailsInfo.ArticleDTO mItem;
    /**
     * Ignores the status and user id it receives and only tells mListener, if one is set, that a
     * follow change happened; setManageView and setFollow attach it to the follow view.
     */
    private final OnFollowListener mOnFollowListener = new OnFollowListener() {
        @Override
        public void onFollowListener(String status, String userId) {
            if (mListener != null) {
                mListener.onFollow();
            }
        }
    };
    private OnDynamicDetailsAuthorClickListener mListener;

    public DynamicDetailsAuthorView(Context context) {
        this(context, null);
    }

    public DynamicDetailsAuthorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicDetailsAuthorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this call, so getHolder receives null; the returned holder is
        // cached for later lookups.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        Object rootView = WidgetHolder.initRootView(R.layout.dynamic_widget_details_author, this);
        return rootView;
    }

    @Override
    public WidgetHolder getHolder() {
        WidgetHolder widgetHolder = WidgetHolder.getHolder(mHolder, this);
        return widgetHolder;
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Avatar and name share one action, and the edit icon and edit text share another, as
        // onClick sorts them by view id.
        getHolder().$(R.id.iv).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.iv_edit).listener(this);
        getHolder().$(R.id.tv_edit).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.iv == id || R.id.tv_name == id) {
            if (mItem == null) {
                return;
            }
            // With an empty author id nothing is opened.
            String wxUserId = mItem.getWxUserId();
            if (!TextUtils.isEmpty(wxUserId)) {
                String userType = mItem.getUserType();
                if (User_Type_Official_Account.equals(userType)) {
                    goOfficialAccountHomePage(wxUserId);
                } else {
                    goMy(wxUserId);
                }
            }
        } else if (R.id.iv_edit == id || R.id.tv_edit == id) {
            if (mListener != null) {
                mListener.onEdit();
            }
        }
    }

    private void goMy(String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Sends a click log through the interpersonal provider found by its route path, then opens
        // the personal page.
        RouteManager.navigation("/ysh_club_interpersonal/provider/InterpersonalProvider", IInterpersonalProvider.class).sendT187ClickLog(27, "");
        MyRouteUtils.goMy(getContext(), id);
    }

    private void goOfficialAccountHomePage(String wxUserId) {
        // Resolves the official-account provider by route path and opens its home screen from the
        // activity hosting this view, then logs the click with the account id.
        getHolder().$(IOfficialAccountProvider.class, "/net_vellarex_club_commonofficialaccount/provider/OfficialAccountProvider").getRoute().goHomeActivity(ActivityUtils.getActivity(this), wxUserId);
        DynamicLogUtils.sendT226ClickLog(2, wxUserId);
    }

    /***
     * 显示数据
     */
    public DynamicDetailsAuthorView initView(DynamicDetailsInfo.ArticleDTO item, boolean isOfficial) {
        // Stored before the null check, so a null item also clears the article that onClick reads.
        mItem = item;
        if (item == null) {
            return this;
        }
        getHolder().$(R.id.iv).image(item.getUavatar());
        getHolder().$(R.id.tv_name).text(item.getUname());
        // Service accounts show only the service badge and hide post, company and the
        // official-account icon.
        boolean isServiceAccount = MyAccountTypeProvider.isServiceAccount(item.getUserType());
        if (isServiceAccount) {
            getHolder().$(R.id.tv_post).visible(false);
            getHolder().$(R.id.tv_company).visible(false);
            getHolder().$(R.id.iv_official_account).visible(false);
            getHolder().$(R.id.iv_service_account).visible(true);
        } else {
            DynamicDetailsInfo.IdentityVODTO identityVO = item.getIdentityVO();
            String postStr = null;
            String companyStr = null;
            if (identityVO != null) {
                String post = identityVO.getPost();
                String company = identityVO.getUnit();
                postStr = post;
                companyStr = company;
            }
            // The post view is shown even when empty, unless isOfficial is true.
            boolean postValid = !TextUtils.isEmpty(postStr);
            getHolder().$(R.id.tv_post).text(postStr).visible(!isOfficial);
            String displayCompanyStr = companyStr;
            // The " | " prefix separates company from post only when a post exists; post "Manager"
            // with company "Acme" shows "Manager" and " | Acme".
            if (postValid) {
                displayCompanyStr = " | " + companyStr;
            }
            // The company view is hidden whenever the company is empty, so a prefix without a
            // company never shows.
            getHolder().$(R.id.tv_company).text(displayCompanyStr).visible(!TextUtils.isEmpty(companyStr) && !isOfficial);
            getHolder().$(R.id.iv_official_account).visible(isOfficial);
            getHolder().$(R.id.tv_official_account).visible(isOfficial);
        }
        setManageView(item);
        return this;
    }

    /**
     * 设置管理view
     */
    public DynamicDetailsAuthorView setManageView(DynamicDetailsInfo.ArticleDTO item) {
        // item must be non-null; initView calls this only after its own null check.
        String flag = item.getFlag();
        String wxUserId = item.getWxUserId();
        boolean isSelf = false;
        // The author counts as the current user only when the author id is non-empty and matches
        // UserInfoManager's id.
        if (!TextUtils.isEmpty(wxUserId) && wxUserId.equals(UserInfoManager.getId())) {
            isSelf = true;
        }
        getHolder().$(R.id.iv_edit).visible(isSelf);
        getHolder().$(R.id.tv_edit).visible(isSelf);
        getHolder().f(R.id.cfv, CommonFollowView.class).setOfficialAccount("6".equals(item.getUserType()));
        // The follow view appears only on other users' posts whose flag is "2", and the flag is
        // then passed on as its status.
        if (isSelf || !"2".equals(flag)) {
            getHolder().$(R.id.cfv).visible(false);
        } else {
            getHolder().f(R.id.cfv, CommonFollowView.class).setIsDynamic(true).setStatus(flag).setUserId(wxUserId).setOnFollowListener(mOnFollowListener).setVisibility(View.VISIBLE);
        }
        return this;
    }

    public DynamicDetailsAuthorView setFollow(String userId, String status) {
        // Other statuses leave the follow view as it is; this method never changes its visibility.
        if ("2".equals(status)) {
            getHolder().f(R.id.cfv, CommonFollowView.class).setIsDynamic(true).setStatus(status).setUserId(userId).setOnFollowListener(mOnFollowListener);
        }
        return this;
    }


    public void setListener(OnDynamicDetailsAuthorClickListener listener) {
        mListener = listener;
    }

}
