/*
 * Binds a received voice message into a RelativeLayout inflated from message_widget_receive_voice,
 * sizing the voice bubble by the recording's duration. initData computes a minimum and a maximum
 * width once, at construction. bindView reads the duration from msgObject, or, when that is null,
 * from the "duration" field of the JSON in msg. Both paths pass the duration to initLayoutWidth,
 * which widens rl_voice, and show it through message_record_time_length. The sender header, time
 * and official badge are set afterwards.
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

public class MessageReceiveVoiceView extends RelativeLayout implements IView<WidgetHolder>, IBindView<PrivateLetterMessageInfo.PrivateLetterMessageListInfo, CommonHolder> {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Width bounds for the bubble in pixels; they stay 0 until initData runs.
     */
    private int mMinWidth = 0;
    private int mMaxWidth = 0;

    public MessageReceiveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    public MessageReceiveVoiceView(Context context) {
        this(context, null);
    }

    public MessageReceiveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return WidgetHolder.initRootView(R.layout.message_widget_receive_voice, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    /**
     * Runs once from init during construction. The maximum is the screen width less 70 dp, read at
     * that moment, so it is not recomputed if the screen width changes later.
     */
    @Override
    public void initData() {
        // 最小宽度
        mMinWidth = (int) ResUtils.dpToPx(60);
        //  最大宽度
        mMaxWidth = (int) (ResUtils.getScreenWidth() - ResUtils.dpToPx(70));
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, PrivateLetterMessageInfo.PrivateLetterMessageListInfo data) {
        getHolder().$(R.id.iv_header_bg).image(data.toUserAvatar);
        PrivateLetterMessageInfo.MsgObjectInfo info = data.msgObject;
        // msgObject takes priority, and the msg JSON is read only when msgObject is null. A null
        // or empty msg leaves the width and duration text unchanged.
        if (null != info) {
            int duration = info.duration;
            initLayoutWidth(duration);
            getHolder().$(R.id.tv_record_time).text(ResUtils.getString(R.string.message_record_time_length, duration));
        } else {
            String msg = data.msg;
            if (!TextUtils.isNull(msg)) {
                JsonObject object = new Gson().fromJson(msg, JsonObject.class);
                int duration = object.get("duration").getAsInt();
                initLayoutWidth(duration);
                getHolder().$(R.id.tv_record_time).text(ResUtils.getString(R.string.message_record_time_length, duration));
            }
        }

        getHolder().$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.createdTs));
        if ("2".equals(data.userType)) {
            getHolder().$(R.id.iv_official).visible(true);
        } else {
            getHolder().$(R.id.iv_official).visible(false);
        }
    }

    public void initLayoutWidth(int duration) {
        // Width grows linearly from mMinWidth by duration / 60 of mMaxWidth. With mMinWidth 180 px
        // and mMaxWidth 870 px, a duration of 30 gives 180 + 0.5 * 870 = 615 px, and 0 gives 180
        // px. The float cast keeps the fraction that integer division would drop.
        int width = (int) (mMinWidth + (float) duration / 60 * mMaxWidth);
        ViewGroup.LayoutParams layoutParams = getHolder().f(R.id.rl_voice, RelativeLayout.class).getLayoutParams();
        // When the layout params are null the width is left unchanged. Otherwise setLayoutParams
        // is called again so the new width is applied in the next layout pass.
        if (null != layoutParams) {
            layoutParams.width = width;
            getHolder().f(R.id.rl_voice, RelativeLayout.class).setLayoutParams(layoutParams);
        }
    }
}
