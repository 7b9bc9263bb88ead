/*
 * Fills the header of a visitor's detail page and handles its two taps. setVisitorData stores the
 * visitor and shows avatar, name, post and company. It also picks the chat or add-friend icon and
 * builds a tag line from the interest score and relationship flags. onClick reads the same stored
 * visitor, so setVisitorData has to run first. Tapping the avatar opens the visitor's own page,
 * and the right button opens a private chat or the add-friend screen, using the same friend test
 * as the icon. applyAddFriend sends an add-friend preprocessing request through the holder's
 * InterpersonalPresenter.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardVisitorAnalysisListInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.request.InterpersonalApplyAddFriendRequest;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 类描述：访客详情头部view
 */
public class CardVisitorDetailHeaderView extends FrameLayout
        implements IView<WidgetHolder>, View.OnClickListener, OnBindListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Must be set by setVisitorData before any click reaches onClick, which reads it directly.
     */
    private CardVisitorAnalysisListInfo mVisitor;

    public CardVisitorDetailHeaderView(Context context) {
        this(context, null);
    }

    public CardVisitorDetailHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardVisitorDetailHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup group) {
        return WidgetHolder.initRootView(R.layout.card_widget_visitor_detail_header, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.iv_header_bg).listener(this);
        getHolder().$(R.id.iv_right).listener(this);          //私信按钮/添加好友按钮
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.iv_header_bg == id) {
            // Without a user id there is no page to open, so the tap is ignored.
            String userId = mVisitor.getUserId();
            if (TextUtils.isEmpty(userId))
                return;
            MyRouteUtils.goMy(getContext(), userId);
        } else if (R.id.iv_right == id) {
            // Being a friend, in the same chamber or in the same company all count as a link that
            // allows direct messaging.
            boolean isFriend = mVisitor.isBeFriend() || mVisitor.isBeSameChamber() || mVisitor.isBeSameCompany();
            // In the add-friend branch the context is cast to BaseActivity, so this view must sit
            // inside a BaseActivity.
            if (isFriend) {
                //进入私信页面
                MessageRouteUtil.goPrivateLetterActivity(getContext(),
                        mVisitor.getUserName(), mVisitor.getUserId());
            } else {
                //进入添加好友页面
                ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2(((BaseActivity) getContext()), mVisitor.getUserId());
            }
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object e) {

        }

        @Override
        public void onRight(Object e) {
            // The right dialog button opens the social organization application screen, passing
            // null as its second argument.
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
        }
    };

    @Override
    public boolean onBind(String tag, Object sender, BindInfo bindInfo, Object data, Object extra, boolean success) {
        "Post_Add_Friend_Preprocessing".equals(tag);
        return false;
    }

    /**
     * 添加好友
     */
    public void applyAddFriend(String friendId) {
        // The request carries an empty template value and only the target user id.
        InterpersonalApplyAddFriendRequest request = new InterpersonalApplyAddFriendRequest();
        request.setTemplateValue("");
        request.setToUserId(friendId);
        getHolder().$(InterpersonalPresenter.class).postAddFriendPreprocessing(request);
    }

    public void setVisitorData(CardVisitorAnalysisListInfo visitorListInfo) {
        this.mVisitor = visitorListInfo;
        getHolder().$(R.id.iv_header_bg).image(visitorListInfo.getAvatar());
        getHolder().$(R.id.tv_name).text(visitorListInfo.getUserName());

        String post = visitorListInfo.getPost();
        String company = visitorListInfo.getUnit();
        boolean hasPost = !TextUtils.isEmpty(post);
        // Post is shown only when non-empty, and the same test decides whether the company gets a
        // " | " prefix; e.g. post "Manager" with company "X" shows "Manager" and " | X".
        getHolder().$(R.id.tv_post).text(post).visible(hasPost);

        // Company visibility depends on the company alone, so a post with an empty company sets "
        // | " but keeps it hidden.
        getHolder().$(R.id.tv_company).text(hasPost ? " | " + company : company)
                .visible(!TextUtils.isEmpty(company));

        //根据是否是好友、是否是同社群、是否是同公司来决定右侧按钮是私信按钮还是添加好友按钮
        boolean isFriend = visitorListInfo.isBeFriend() || visitorListInfo.isBeSameChamber() || visitorListInfo.isBeSameCompany();
        getHolder().$(R.id.iv_right).
                image(isFriend ? R.drawable.common_ic_chat_original : R.drawable.common_ic_add_friend_original);

        String degree = visitorListInfo.getEventTotal();
        // Tags are built only when eventTotal is present, and without it the tag line is hidden. A
        // non-numeric score makes Double.parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(degree)) {
            double interestDegree = Double.parseDouble(degree);
            StringBuilder flag = new StringBuilder();
            // Scores of 55 or more read as very interested, 25 up to 55 as highly interested, and
            // lower scores as general interest; e.g. 30 gives the high level.
            String interest = interestDegree >= 55 ? ResUtils.getString(R.string.card_very_interested)
                    : ResUtils.getString(interestDegree >= 25 ? R.string.card_high_interested : R.string.card_general_interest);
            flag.append(interest);

            String collect = visitorListInfo.getCollectCard();
            // The collected-card tag is added once: from a positive collectCard count or, failing
            // that, from the isBeCollect flag.
            if (!TextUtils.isEmpty(collect) && Integer.parseInt(collect) > 0) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_collect_business_card));
            } else if (visitorListInfo.isBeCollect()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_collect_business_card));
            }

            String send = visitorListInfo.getBackCard();
            // The returned-card tag follows the same one-of-two rule with the checks in the other
            // order: the isBeBackCard flag first, then a positive backCard count.
            if (visitorListInfo.isBeBackCard()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_returning_business_card));
            } else if (!TextUtils.isEmpty(send) && Integer.parseInt(send) > 0) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_returning_business_card));
            }

            // Each further relationship flag adds its own tag in this fixed order, each preceded
            // by the card_symbol separator.
            if (visitorListInfo.isBeFriendApply()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_send_friend_request));
            }
            if (visitorListInfo.isBeFriend()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_friends_with_you));
            }
            if (visitorListInfo.isBeSameChamber()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_member_same_business_association));
            }
            if (visitorListInfo.isBeSameCompany()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_with_colleague));
            }
            if (visitorListInfo.isBeChat()) {
                flag.append(ResUtils.getString(R.string.card_symbol));
                flag.append(ResUtils.getString(R.string.card_have_chat));
            }
            String f = flag.toString();
            getHolder().$(R.id.tv_flag).text(f);
            // Visibility follows the final text, so an empty result hides the line.
            getHolder().$(R.id.tv_flag).visible(f.length() > 0);

        } else {
            getHolder().$(R.id.tv_flag).visible(false);
        }
    }
}
