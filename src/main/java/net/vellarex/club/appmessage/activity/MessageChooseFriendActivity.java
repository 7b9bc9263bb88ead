/*
 * Shows the user's friend list so that one friend can be picked and handed back to the calling
 * screen. initData asks InterpersonalPresenter for the list, and onBind fills the adapter from the
 * "Get_User_Friend_List" reply. When the reply is empty, onBind instead shows holder state 2 with
 * an empty icon and a no-friends tip. A tap on a friend row returns that
 * InterpersonalUserFriendInfo as the result with RESULT_OK and closes the screen. The view-type
 * listener routes No_More_Type data to NoLoadMoreView and every other item to the friend row.
 */
package net.vellarex.club.appmessage.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.utils.MessageLogUtils;
import net.vellarex.club.appmessage.widget.MessageChooseFriendView;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalUserFriendInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commonmessage.intent.MessageIntent;
import net.vellarex.club.commonwidget.NoLoadMoreView;

/**
 * 选择好友
 */
public class MessageChooseFriendActivity extends BaseActivity<CommonHolder> {

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.message_activity_choose_friend;
    }

    @Override
    public void initLayout() {
        // Each row is separated by a 1dp line in the light gray color. The density conversion
        // turns 1dp into, for example, 3px on a 3x screen.
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(this
                        , 0
                        , (int) ResUtils.dpToPx(Integer.valueOf(1))
                        , ContextCompat.getColor(this, R.color.gray_F6F6F6)));
        // Two row layouts are registered. The listener decides which one each item uses.
        $(CommonAdapter.class)
                .layout(MessageChooseFriendView.class, InterpersonalUserFriendInfo.Item_Type)
                .layout(NoLoadMoreView.class, InterpersonalUserFriendInfo.No_More_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {
        // The reply arrives later through onBind under the "Get_User_Friend_List" event.
        $(InterpersonalPresenter.class).getUserFriendList();
        MessageLogUtils.sendMessageChooseFriendActivityEnterPageLog(this);
    }

    @Override
    public void initEvent() {
        // Enables item clicks so that taps reach onClickItemView.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        // Taps on data that is not a friend info object, such as a "no more" row, fall through
        // without returning a result.
        if(data instanceof InterpersonalUserFriendInfo){
            InterpersonalUserFriendInfo info = (InterpersonalUserFriendInfo) data;
            Intent intent = new Intent();
            // The picked friend travels under the MessageIntent.Choose_Recommend_Friend key, where
            // the caller reads it in its result handler.
            intent.putExtra(MessageIntent.Choose_Recommend_Friend, info);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public boolean onBind(String event, Object sender, NetWorkBindInfo<?> bindInfo, Object object1, Object extra, boolean isSuccess) {
        // Any other event, or a payload that is not a List, is passed straight to the superclass.
        if("Get_User_Friend_List".equals(event)
                && object1 instanceof List){
            List data = (List) object1;
            if(!data.isEmpty()){
                // Replaces all adapter items with the received friends, so a repeated reply does
                // not duplicate rows.
                $(CommonAdapter.class).setItems((List<?>) object1);
            }else {
                // Holder state 2 is reused here with this screen's own empty icon and "no friends"
                // message set on its views.
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load)
                        .image(Integer.valueOf(R.drawable.common_ic_interpersonal_empty));
                $(CommonHolderView.class).$(2, R.id.tv_tip)
                        .text(Integer.valueOf(R.string.message_have_no_friends));
            }
        }
        return super.onBind(event, sender, bindInfo, object1, extra, isSuccess);
    }

    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object data, CommonAdapter<T> adapter) {
            if (data instanceof InterpersonalUserFriendInfo) {
                InterpersonalUserFriendInfo dataInfo = (InterpersonalUserFriendInfo) data;
                int type = dataInfo.getType();
                if(InterpersonalUserFriendInfo.No_More_Type == type){
                    return InterpersonalUserFriendInfo.No_More_Type;
                }else {
                    return InterpersonalUserFriendInfo.Item_Type;
                }
            }
            return InterpersonalUserFriendInfo.Item_Type;
        }
    };
}
