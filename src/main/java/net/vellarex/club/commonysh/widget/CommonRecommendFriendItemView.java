/*
 * A list item that shows one recommended user: avatar, name, a post|unit line and an action
 * button. The button's label and style depend on friendship and login state. bindView stores the
 * item in mRecommendFriendInfo, and onClick reads it later. The action button opens a private chat
 * for friends or contacts, and the add-friend flow for anyone else. Avatar, name and post all open
 * the user's profile. Both click paths need a non-empty user id, and the add-friend and profile
 * paths also send a log event.
 */
package net.vellarex.club.commonysh.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonnews.event.NewsEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.R;
import net.vellarex.club.commonysh.bean.CommonRecommendFriendInfo;
import net.vellarex.club.commonysh.utils.ApplyFriendUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 描述：推荐好友
 */
public class CommonRecommendFriendItemView extends RelativeLayout implements IView<WidgetHolder>,
        IBindView<CommonRecommendFriendInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Set by bindView. onClick calls methods on it, so clicks depend on bindView having run first.
     */
    private CommonRecommendFriendInfo mRecommendFriendInfo;

    public CommonRecommendFriendItemView(Context context) {
        this(context, null);
    }

    public CommonRecommendFriendItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonRecommendFriendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.common_widget_recommend_friend_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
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
        // The view with id tv is the one bindView labels add friend or chat. The other three views
        // registered here all lead to the user's profile.
        getHolder().$(R.id.tv).listener(this);
        getHolder().$(R.id.iv_author).listener(this);
        getHolder().$(R.id.tv_name).listener(this);
        getHolder().$(R.id.tv_post).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.tv == id) {
            CommonRecommendFriendInfo.WxUserVODTO wxUserVO = mRecommendFriendInfo.getWxUserVO();
            if (wxUserVO != null) {
                String userName = wxUserVO.getUserName();//昵称
                String receiveUserId = wxUserVO.getUserId();//对方id
                if (TextUtils.isNull(receiveUserId)) {
                    return;
                }
                // Friends or contacts go straight to a private letter. Others go to the add-friend
                // request screen, which needs the context cast to BaseActivity, so this item must
                // be hosted in such an activity.
                if (mRecommendFriendInfo.isFriendOrContact()) {
                    MessageRouteUtil.goPrivateLetterActivity(getContext(), userName, receiveUserId);
                } else {
                    ApplyFriendUtils.goInterpersonalApplyAddFriendActivityV2((BaseActivity) getContext(), receiveUserId);
                    EventManager.send(NewsEvent.Send_Add_Friend_Log);
                }
            }
        } else if (R.id.iv_author == id
                || R.id.tv_name == id
                || R.id.tv_post == id) {
            CommonRecommendFriendInfo.WxUserVODTO wxUserVO = mRecommendFriendInfo.getWxUserVO();
            if (wxUserVO != null) {
                String receiveUserId = wxUserVO.getUserId();//对方id
                if (TextUtils.isNull(receiveUserId)) {
                    return;
                }
                // Opens the user's profile by id, then sends NewsEvent.Send_Log.
                MyRouteUtils.goMy(getContext(), receiveUserId);
                EventManager.send(NewsEvent.Send_Log);
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, CommonRecommendFriendInfo recommendFriendInfo) {
        this.mRecommendFriendInfo = recommendFriendInfo;
        CommonRecommendFriendInfo.WxUserVODTO wxUserVO = recommendFriendInfo.getWxUserVO();
        // Without a user object, the avatar and name views keep whatever they showed before.
        if (wxUserVO != null) {
            getHolder().$(R.id.iv_author).imageDefault(wxUserVO.getAvatar(), R.drawable.common_ic_default_head);
            getHolder().$(R.id.tv_name).text(wxUserVO.getUserName());
        }
        CommonRecommendFriendInfo.IdentityVODTO identityVO = recommendFriendInfo.getIdentityVO();
        if (identityVO != null) {
            String post = identityVO.getPost();
            String unit = identityVO.getUnit();
            String text = "";
            // The line is filled only when both parts are present. For example, post "Director"
            // and unit "Finance Dept" give "Director|Finance Dept". If either is empty, the text
            // is set to "", which clears earlier content.
            if (!TextUtils.isNull(post) && !TextUtils.isNull(unit)) {
                text = post + "|" + unit;
            }
            getHolder().$(R.id.tv_post).text(text);
        } else {
            getHolder().$(R.id.tv_post).text("");
        }
        // The highlighted add-friend style needs both a non-friend and a logged-in user. Every
        // other case, including a logged-out viewer, gets the chat label with the grey outline.
        if (!recommendFriendInfo.isFriendOrContact() && UserInfoManager.isLogin()) {
            (getHolder().$(R.id.tv).text(R.string.common_add_friend))
                    .textColor(ResUtils.getColor(R.color.theme_main)).bgRes(R.drawable.shape_4_stroke_f93809);
        } else {
            (getHolder().$(R.id.tv).text(R.string.common_chat))
                    .textColor(ResUtils.getColor(R.color.text_2)).bgRes(R.drawable.shape_4_stroke_999999);
        }
    }
}
