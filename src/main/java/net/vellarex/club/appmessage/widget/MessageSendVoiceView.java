/*
 * Binds a sent voice message: the sender avatar, the send time, a duration label, and a bubble
 * whose width grows with the recording length. Duration comes from msgObject when present,
 * otherwise from a "duration" field in the msg JSON. initData computes the pixel bounds once
 * during construction, and initLayoutWidth uses them on every binding.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.PrivateLetterMessageInfo;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 私信-发送消息-语音
 */
public class MessageSendVoiceView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Both widths are in pixels and stay 0 until initData runs during construction.
     */
    private int mMinWidth = 0;
    private int mMaxWidth = 0;

    public MessageSendVoiceView(Context context) {
        this(context, null);
    }

    public MessageSendVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSendVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater tempInflater, ViewGroup tempViewParent) {
        return WidgetHolder.initRootView(R.layout.message_widget_send_voice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {
        // mMinWidth (60dp) is the width of a zero-second bubble. mMaxWidth (screen width less
        // 70dp) is the extra width added at 60 seconds.
        mMinWidth = (int) ResUtils.dpToPx(60);
        mMaxWidth = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(70));
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo messageListInfo) {
        getHolder().$(R.id.iv_header_bg).image(messageListInfo.fromUserAvatar);
        PrivateLetterMessageInfo.MsgObjectInfo info = messageListInfo.msgObject;
        // Stays 0 when msgObject is null and msg is empty. In that case neither the bubble width
        // nor the duration label is updated.
        int duration = 0;
        if (info != null) {
            // 语音宽度
            duration = info.duration;
            initLayoutWidth(duration);
            getHolder().$(R.id.tv_record_time).text(ResUtils.getString(R.string.message_record_time_length, duration));
        } else {
            // 语音时长， json 字符串
            String msg = messageListInfo.msg;
            if (!TextUtils.isNull(msg)) {
                Gson duringGson = new Gson();
                JsonObject jsonObject = duringGson.fromJson(msg, JsonObject.class);
                // msg must be a JSON object with a numeric "duration" member. If the member is
                // absent, get returns null and the getAsInt call throws; malformed JSON makes
                // fromJson throw.
                duration = jsonObject.get("duration").getAsInt();
                initLayoutWidth(duration);
                getHolder().$(R.id.tv_record_time).text(ResUtils.getString(R.string.message_record_time_length, duration));
            }
        }
        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(messageListInfo.createdTs));
    }

    /**
     * 时间长度定制宽度
     */
    public void initLayoutWidth(int duration) {
        // Width grows linearly: mMinWidth + duration/60 × mMaxWidth. With mMinWidth 180px and
        // mMaxWidth 870px, 0 s gives 180px, 30 s gives 180 + 435 = 615px, and 60 s gives 1050px.
        // The 60.f divisor makes the ratio a float, so short clips still add width before the
        // result is truncated to int.
        int increaseWidth = (int) (mMinWidth + (duration / 60.f) * mMaxWidth);
        RelativeLayout rlVoice = getHolder().f(R.id.rl_voice, RelativeLayout.class);
        ViewGroup.LayoutParams params = rlVoice.getLayoutParams();
        // If rl_voice has no layout params, its width is left as inflated.
        if (params != null) {
            params.width = increaseWidth;
            // setLayoutParams is called again so the view requests a new layout with the changed
            // width.
            getHolder().f(R.id.rl_voice, RelativeLayout.class).setLayoutParams(params);
        }
    }
}
