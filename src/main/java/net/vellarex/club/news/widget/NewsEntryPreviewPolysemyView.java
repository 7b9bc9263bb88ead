/*
 * Renders one sense of a multi-meaning encyclopedia entry as a list row: the avatar, the
 * description, the position and organization, and a right-hand action button whose label depends
 * on the template ("2" gives a chamber home page button, "1" gives a chat button). bindView stores
 * the entry in mInfo, and the click and onBind callbacks later read it, so bindView must run
 * before either fires. Tapping the row opens the entry's detail page. Tapping the button runs a
 * presenter request inside the LoginUtils.goLoginPage callback. onBind then turns the reply into
 * navigation to a private letter, a user page or a chamber home.
 */
package net.vellarex.club.news.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.modelbossinbaike.BaikeIdentityInfo;
import net.kd.servicebossinbaike.data.BaikeYshApis;
import net.kd.servicebossinbaike.util.BaiKeRouteUtils;
import net.vellarex.club.commonexternal.presenter.BaikePresenter;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.bean.NewsEncyclopediaEntryInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.news.R;
import net.vellarex.club.news.utils.NewsLogUtils;
import net.vellarex.commonchamber.bean.ChamberDetailInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

//快讯百科条目预览_多义词
public class NewsEntryPreviewPolysemyView extends FrameLayout implements IView<WidgetHolder>, IBindView<NewsEncyclopediaEntryInfo, CommonHolder>, View.OnClickListener, OnBindListener {
    private NewsEncyclopediaEntryInfo mInfo;
    /**
     * Set during field initialization, while mHolder is still null, so this first getHolder call
     * passes null to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public NewsEntryPreviewPolysemyView(Context context) {
        this(context, null);
    }

    public NewsEntryPreviewPolysemyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsEntryPreviewPolysemyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init ignores its argument and runs initLayout, initEvent and initData in that order,
        // which registers the click listeners.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.news_widget_entry_preview_polysemy, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_right).listener(this);
        getHolder().$(R.id.rl_container).listener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // These fields are copied into locals before the login callback is built, so the callback
        // uses the values from the moment of the click even if the row is rebound later.
        String objectId = mInfo.objectId;
        String userName = mInfo.userName;
        String template = mInfo.template;
        String objectName = mInfo.objectName;
        if (R.id.rl_container == id) {//进入详情页
            // encyclopediaId must be a decimal string that fits a long; otherwise Long.parseLong
            // throws.
            BaiKeRouteUtils.goToBaikeDetailsActivity(getContext(), Long.parseLong(mInfo.encyclopediaId));
            NewsLogUtils.sendNewsEntryPreviewPolysemyViewEnterPageLog2();
        } else if (R.id.tv_right == id) {
            // Both template branches run only inside the callback given to goLoginPage, which
            // receives isLogin; template "2" passes only objectId, and template "1" also reads
            // userName.
            LoginUtils.goLoginPage(getContext(), isLogin -> {
                if ("2".equals(template)) {//协会
                    // The ChamberDetailInfo reply is meant for onBind's
                    // "Get_Chamber_Home_Tab_Info" branch, which opens the chamber home.
                    getHolder().$(ChamberPresenter.class).getChamberHomeInfo(objectId);
                } else if ("1".equals(template)) {//人。 有可能是陌生人，要用用户名聊天
                    // Both values are required because the friend path in onBind opens a private
                    // letter by userName and objectId.
                    if (!TextUtils.isNull(objectId) && !TextUtils.isNull(userName)) {
                        getHolder().$(BaikePresenter.class).getFriendShip(objectId);
                    }
                }
            });
        }
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder commonHolder, int itemPosition, View view, int pos, NewsEncyclopediaEntryInfo info) {
        mInfo = info;

        // The divider is hidden only for the first row (pos 0) and shown above every later row.
        getHolder().$(R.id.v).visible(pos != 0);
        if (!TextUtils.isNull(mInfo.coverUrl)) {
            // coverUrl may hold several comma-separated URLs, and only the first is shown; for
            // example "a.jpg,b.jpg" shows "a.jpg".
            String[] coverUrlArr = mInfo.coverUrl.split(",");
            getHolder().$(R.id.iv_avatar).image(coverUrlArr[0]);
        } else {
            getHolder().$(R.id.iv_avatar).image(R.drawable.common_ic_new_default_head);
        }

        getHolder().$(R.id.tv_des).text(mInfo.polysemant);
        // An empty accessKey hides the button for every template; for templates other than "1" and
        // "2" the button keeps the layout's own text.
        getHolder().$(R.id.tv_right).visible(!TextUtils.isNull(mInfo.accessKey));
        String template = mInfo.template;

        if ("2".equals(template)) {//协会
            getHolder().$(R.id.tv_right).text(ResUtils.getString(R.string.common_chamber_home_page)).visible(!TextUtils.isNull(mInfo.accessKey));
        } else if ("1".equals(template)) {//人。
            boolean isLogin = UserInfoManager.isLogin();//获取登录状态
            // Despite its name, true means the entry is not the current user: it stays true when
            // logged out and becomes false only when the user id equals objectId.
            boolean isSelf = true;//是否不是自己
            if (isLogin) {//已登陆
                String objectId = mInfo.objectId;//获取objectId
                String uid = UserInfoManager.getId();//获取用户id
                isSelf = !uid.equals(objectId);//两者不相等
            }
            // Chat shows only when accessKey is non-empty and the entry is someone other than the
            // logged-in user.
            getHolder().$(R.id.tv_right).text(ResUtils.getString(R.string.common_chat)).visible(!TextUtils.isNull(mInfo.accessKey) && isSelf);
        }
        //解析职业信息
        String position = null;
        String organizationName = null;
        BaikeIdentityInfo baikeIdentityInfo = info.orgPositionInfo;
        if (baikeIdentityInfo != null) {
            position = baikeIdentityInfo.position;
            organizationName = baikeIdentityInfo.organizationName;
        }
        boolean isPositionEmpty = TextUtils.isNull(position);
        // An empty position hides tv_post.
        getHolder().$(R.id.tv_post).text(position).visible(!isPositionEmpty);
        String company = organizationName;
        // With a position, the organization gets a " | " prefix so both read as one line: position
        // "Manager" and organization "X" give "Manager" and " | X", while without a position
        // tv_company shows just "X".
        if (!isPositionEmpty) {
            company = " | " + organizationName;
        }
        getHolder().$(R.id.tv_company).text(company).visible(!TextUtils.isNull(organizationName));
    }

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean isSuccess) {
        // A Boolean reply selects the target: a friend opens a private letter, and anyone else
        // opens their user page, using mInfo as it is now rather than at click time.
        if (BaikeYshApis.Get_Friend_Ship.equals(tag)) {
            if (data instanceof Boolean) {
                boolean isFriend = (Boolean) data;
                String objectId = mInfo.objectId;//获取objectId
                String userName = mInfo.userName;
                if (isFriend) {
                    if (!TextUtils.isNull(objectId) && !TextUtils.isNull(userName)) {
                        MessageRouteUtil.goPrivateLetterActivity(getContext(), userName, objectId);
                    }
                } else {
                    MyRouteUtils.goMy(getContext(), objectId);
                }
            }
        } else if ("Get_Chamber_Home_Tab_Info".equals(tag)) {
            if (data instanceof ChamberDetailInfo) {
                ChamberDetailInfo chamberDetailInfo = (ChamberDetailInfo) data;
                ChamberDetailInfo.ChamberInfo chamberInfo = chamberDetailInfo.getChamber();
                if (chamberInfo != null) {
                    // The chamber home navigation goes through the login gate a second time before
                    // opening.
                    LoginUtils.goLoginPage(getContext(), isLogin -> {
                        ChamberRouteUtils.goChamberHome(getContext(), chamberInfo.id, chamberInfo.ckey, chamberInfo.name, chamberInfo.systemLogo);
                    });
                }
            }
        }
        // Returns false for every tag.
        return false;
    }
}
