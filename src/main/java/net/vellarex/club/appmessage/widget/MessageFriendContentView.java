/*
 * Renders a friend-message row as one text view. bindView copies the message text into a
 * SpannableString and colours the last occurrence of a marker string from resources with text_1.
 * An empty message leaves the view unchanged.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;

/**
 * 好友消息
 */
public class MessageFriendContentView extends RelativeLayout implements IView<WidgetHolder>
        , IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder>{

    /**
     * Null when this initializer calls getHolder(); the returned holder is then reused by every
     * later lookup.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageFriendContentView(Context context) {
        this(context, null);
    }

    public MessageFriendContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init(attrs);
    }

    public MessageFriendContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Inflates message_widget_friend_content into this view.
        return WidgetHolder.initRootView(R.layout.message_widget_friend_content, this);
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

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        String msg = data.msg;
        // Null or empty text skips the update, so a reused row keeps its previous text.
        if (!TextUtils.isEmpty(msg)){
            SpannableString spannableString = new SpannableString(msg);
            String three_message = ResUtils.getString(R.string.message_three_message);
            // Only the last occurrence is colored; if the marker is missing this is -1 and no span
            // is set.
            int three_Location = msg.lastIndexOf(three_message);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResUtils.getColor(R.color.text_1));
            if (three_Location >= 0) {
                // Example: a marker of length 3 found at index 10 colours characters 10 to 12.
                // EXCLUSIVE_INCLUSIVE lets text inserted right after the span take the colour.
                spannableString.setSpan(foregroundColorSpan, three_Location, three_Location + three_message.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            getHolder().$(R.id.tv).text(spannableString);
        }
    }
}
