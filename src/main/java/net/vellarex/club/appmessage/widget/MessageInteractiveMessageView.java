/*
 * Shows one interactive-message row (a comment or a like) with the actor's avatar, name, identity,
 * content, time and a follow button. bindView derives each text from the ListDTO and hides the
 * follow button when there is no user id. Otherwise it stores the row on the button as its tag. A
 * click on the button sends User_Follow with that tag through EventManager.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.IdentityVODTO;
import net.vellarex.club.commonmessage.bean.MessageInteractiveMessageInfo;
import net.vellarex.club.commonmessage.bean.WxUserVODTO;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonysh.utils.TimeUtils;
import net.vellarex.club.commonysh.widget.CommonFollowView;

/**
 * 互动消息
 */
public class MessageInteractiveMessageView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<MessageInteractiveMessageInfo.ListDTO, CommonHolder>
        , View.OnClickListener {

    /**
     * Null at this point in construction; the holder returned here is passed back on every later
     * getHolder() call.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageInteractiveMessageView(Context context) {
        this(context, null);
    }

    public MessageInteractiveMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageInteractiveMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates message_widget_interactive_message into this view.
        return WidgetHolder.initRootView(R.layout.message_widget_interactive_message, this);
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
    public void initLayout() {

    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.cfv).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The tag is the ListDTO set in bindView, so the event carries the whole row data.
        if (R.id.cfv == id) {
            // 关注
            EventManager.send(UserEvent.User_Follow, v.getTag());
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, MessageInteractiveMessageInfo.ListDTO data) {
        String avatar = null, userName = null, accoutId = null;
        WxUserVODTO wxUserVODTO = data.getWxUserVO();
        if (wxUserVODTO != null) {
            avatar = wxUserVODTO.getAvatar();
            userName = wxUserVODTO.getUserName();
            accoutId = wxUserVODTO.getUserId();
        }
        // 头像
        getHolder().$(R.id.iv_avatar).image(TextUtils.isEmpty(avatar) ? R.drawable.common_ic_new_default_head : avatar);
        // 用户名字
        getHolder().$(R.id.tv_name).text(userName);

        // 用户身份
        IdentityVODTO identityVODTO = data.getIdentityVO();
        String identity = "";
        if (identityVODTO != null) {
            StringBuilder stringBuilder = new StringBuilder();
            String post = identityVODTO.getPost();
            String unit = identityVODTO.getUnit();
            // Post and unit are joined with a full-width bar, e.g. "Editor ｜ Press". Either one
            // alone is shown by itself, and neither gives an empty line.
            if (!TextUtils.isEmpty(post)) {
                stringBuilder.append(post);
                if (!TextUtils.isEmpty(unit)) {
                    stringBuilder.append(" \uff5c ");
                    stringBuilder.append(unit);
                }
            } else if (TextUtils.isEmpty(post) && !TextUtils.isEmpty(unit)) {
                stringBuilder.append(unit);
            }
            identity = stringBuilder.toString();
        }
        getHolder().$(R.id.tv_identity).text(identity);
        String content = null;
        String operationType = data.getOperationType();
        // Type "1" shows the comment text and "2" shows the formatted like message. Any other type
        // sets null content.
        if ("1".equals(operationType)) {
            // 评论
            content = data.getContent();
        } else if ("2".equals(operationType)) {
            // 点赞了你的动态
            String zan = ResUtils.getString(R.string.message_liked_you_format);
            String type = ResUtils.getString(R.string.common_dynamic);
            content = String.format(zan, type);
        }
        // 评论 or 点赞
        getHolder().$(R.id.tv_content).text(content);

        // 操作时间
        String operationTime = data.getOperationTime();
        String time = "";
        if (!TextUtils.isEmpty(operationTime)) {
            // operationTime must be a decimal number; Long.parseLong throws NumberFormatException
            // on anything else, and an empty value shows "".
            time = TimeUtils.getDisplayTime(Long.parseLong(operationTime));
        }
        getHolder().$(R.id.tv_time).text(time);

        // 关注
        boolean accountIdIsNull = TextUtils.isEmpty(accoutId);
        CommonFollowView commonFollowView = getHolder().f(R.id.cfv, CommonFollowView.class);
        // The tag and follow data are set only with an id; otherwise the button keeps its old tag
        // but is INVISIBLE, so it holds its space and cannot be clicked.
        if (!accountIdIsNull) {
            commonFollowView.setTag(data);
            commonFollowView.setFollowData(accoutId, data.getFollowStatus());
        }

        commonFollowView.setVisibility(accountIdIsNull ? View.INVISIBLE : View.VISIBLE);
    }
}
