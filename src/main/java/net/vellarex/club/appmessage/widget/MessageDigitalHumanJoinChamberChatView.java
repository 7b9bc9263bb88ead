/*
 * Reuses the join-chamber layout and image of MessageJoinChamberChatView for a digital-human chat
 * row. bindView stores the chamber name and ckey from the message object and fills the avatar, tip
 * text and image. A click on the join area turns the stored values into a directory entry, opens
 * the apply page and logs T026.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.commonmessage.bean.MessageDigitalHumanChatResultInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 消息 - 加入商会(我的数字人对话)
 */
public class MessageDigitalHumanJoinChamberChatView extends MessageJoinChamberChatView
        implements IBindView<MessageDigitalHumanChatResultInfo, CommonHolder>
        , View.OnClickListener {

    /**
     * Stays "" (and mChamberName stays null) until a bind with a message object; a click before
     * that routes with these defaults.
     */
    private String mCkey = "";
    private String mChamberName;

    public MessageDigitalHumanJoinChamberChatView(Context context) {
        this(context, null);
    }

    public MessageDigitalHumanJoinChamberChatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageDigitalHumanJoinChamberChatView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Called from the parent constructor through init, so it runs before this class's own field
     * initializers; it must not rely on mCkey or mChamberName.
     */
    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(R.id.cl_join_chamber).listener(this);
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, MessageDigitalHumanChatResultInfo data) {
        MessageDigitalHumanChatResultInfo.MsgObjectInfo msgObject = data.getMsgObject();
        // 用户头像
        getHolder().$(R.id.iv_header_bg).image(data.getUserHeader());
        // Without a message object the tip, image and stored chamber fields keep their values from
        // the previous bind.
        if (msgObject != null) {
            this.mCkey = msgObject.getCkey();
            this.mChamberName = msgObject.getChamberName();
            // 加入商会提示文字
            getHolder().$(R.id.tv_join_tip).text(ResUtils.getString(R.string.message_join_chamber, msgObject.getChamberName()));
            // 加入TIP图片
            getHolder().$(R.id.iv_join).image(mJoinChamberImage);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.cl_join_chamber == id) {
            // Only name and ckey are filled; the apply page receives no other directory fields
            // from this row.
            ChamberSocialOrganizationDirectoryInfo.ListDTO result = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
            // 商会名字
            result.setChamberName(mChamberName);
            // 商会ckey
            result.setCkey(mCkey);
            ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), result);
            // 日志 - 我的-数字人分身对话-点击申请加入商会按钮：T026
            MessageLogUtils.sendT026ClickLog("2");
        }
    }
}
