/*
 * Fills the my-friends section of InterpersonalBaseView. initLayout sets the section icon and
 * title and hides the more and arrow controls. initAdapterLayout makes InterpersonalFriendAdapter
 * build its rows from InterpersonalFriendItemView. setList puts the friend list into that adapter
 * and updates the title. A tap on a row opens a private-letter chat with that friend, and a tap on
 * the avatar child opens the friend's profile.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalMyFriendInfo;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.adapter.InterpersonalFriendAdapter;
import net.vellarex.club.interpersonal.utils.InterpersonalLogUtils;

public class InterpersonalFriendView extends InterpersonalBaseView {
    public InterpersonalFriendView(Context context) {
        this(context, null);
    }

    public InterpersonalFriendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalFriendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_friend)
                .setName(R.string.common_my_friend)
                .showMore(false)
                .showArrow(false);
    }

    @Override
    public void initAdapterLayout() {
        getHolder().$(InterpersonalFriendAdapter.class).layout(InterpersonalFriendItemView.class);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View view, Object tag, View contentView) {
        // Data that is not a friend item, and friends without user info, are ignored. The chat
        // opens and the click log is sent only when both id and name are present.
        if (data instanceof InterpersonalMyFriendInfo){
            InterpersonalMyFriendInfo.WxUserVODTO userInfo = ((InterpersonalMyFriendInfo) data).getWxUserVO();
            if (userInfo==null){
                return;
            }
            String userId = userInfo.getUserId();
            String userName = userInfo.getUserName();
            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(userName)) {
                MessageRouteUtil.goPrivateLetterActivity(getContext(),userName,userId);
                InterpersonalLogUtils.sendT041ClickLog(12, 0);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View view, Object tag, View contentView) {
        if (data instanceof InterpersonalMyFriendInfo){
            InterpersonalMyFriendInfo.WxUserVODTO userInfo = ((InterpersonalMyFriendInfo) data).getWxUserVO();
            if (userInfo==null){
                return;
            }
            int id = view.getId();
            // Only the avatar child is handled here, and taps on other child ids do nothing.
            if (R.id.iv_avatar == id) {
                String userId = userInfo.getUserId();
                if (!TextUtils.isEmpty(userId)) {
                    MyRouteUtils.goMy(getContext(),userId);
                }
            }
        }
    }

    public InterpersonalFriendView setList(List<InterpersonalMyFriendInfo> data) {
        Object name;
        // Null and empty lists both keep the plain title and show the split line. Otherwise the
        // count goes into the format string, e.g. 5 friends fill common_my_friend_format with 5.
        // The list, null included, is handed to the adapter as given.
        if (data==null||data.isEmpty()){
            name = R.string.common_my_friend;
            showSpiltLine(true);
        }else {
            showSpiltLine(false);
            name = String.format(ResUtils.getString(R.string.common_my_friend_format),data.size());
        }
        setName(name);
        getHolder().$(InterpersonalFriendAdapter.class).setItems(data);
        return this;
    }

}
