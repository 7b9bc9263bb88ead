/*
 * Renders a little-assistant reminder about a supply-demand post as a list row: a time, a content
 * line and two buttons whose text and actions depend on the item's type. bindView stores the item
 * in mInfo and fills the texts, and onClick reads mInfo again to choose an action, so clicks
 * before any bind do nothing. For type 2 the buttons open the sender's home page or a private
 * chat. For type 3 the left button opens a share prompt whose right button shares the post through
 * ShareUtils, and the right button opens the post detail. The share bitmap is decoded once and
 * then reused.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.BitmapUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.utils.MessageRouteUtil;
import net.vellarex.club.commonmy.utils.MyRouteUtils;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.ShareUtils;
import net.vellarex.club.commonysh.utils.TimeUtils;

/**
 * 小助手推送的供需提醒视图
 */
public class MessageSupplyDemandReminderView extends RelativeLayout implements IView<WidgetHolder>, IBindView<LittleAssistantListInfo, CommonHolder>, View.OnClickListener {

    private final WidgetHolder mHolder = getHolder();
    private LittleAssistantListInfo mInfo;
    /**
     * Decoded lazily on the first confirmed share and kept for every later share from this view.
     */
    private Bitmap mBitmap;
    /**
     * Callbacks for the type-3 share prompt opened in onClick; only the right button does
     * anything.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            // mInfo is non-null here because the dialog is only shown from onClick after its null
            // check.
            LittleAssistantListInfo.MsgInfo msgInfo = mInfo.getMsg();
            if (null == msgInfo) return;
            String id = msgInfo.getDemandId();
            // The loading indicator wraps the bitmap decode and the share call, and is closed as
            // soon as shareSupplyDemand returns.
            getHolder().$(LoadingProxy.class).show(false);
            if (null == mBitmap) {
                mBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_supply_demand, mContext);
            }
            // The same bitmap is passed as both image arguments, along with the post title and
            // demand id.
            ShareUtils.shareSupplyDemand(msgInfo.getDemandTitle(), mBitmap, mBitmap, id, null);
            getHolder().$(LoadingProxy.class).close();
        }
    };
    /**
     * Assigned only after init(attrs) has run, so nothing reached from init may read it. The share
     * listener reads it later, when the dialog is confirmed.
     */
    private final Context mContext;

    public MessageSupplyDemandReminderView(Context context) {
        this(context, null);
    }

    public MessageSupplyDemandReminderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSupplyDemandReminderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_supply_demand_reminder, this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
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
        mHolder.$(R.id.tv_left).listener(this);
        mHolder.$(R.id.tv_right).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before bindView has supplied an item are ignored.
        if (null == mInfo) return;
        int viewId = v.getId();
        int type = mInfo.getType();
        LittleAssistantListInfo.MsgInfo msgInfo = mInfo.getMsg();
        if (R.id.tv_left == viewId) {// 左
            // 跳转到个人主页
            if (2 == type) {
                // A type-2 click needs the sender's id; without one the click does nothing.
                if (null == msgInfo || TextUtils.isEmpty(msgInfo.getFromUserId())) return;
                MyRouteUtils.goMy(getContext(), msgInfo.getFromUserId());
            } else if (3 == type) {
                // 弹出分享供需提示
                DialogUtils.show(getContext(),
                        R.string.messge_share_supply_demand_title,
                        R.string.messge_share_supply_demand_tip,
                        mCustomBaseDialogListener, null,
                        R.string.common_i_see, R.string.common_quickly_share);
            }
        } else if (R.id.tv_right == viewId) {// 右
            // 跳转到私信
            if (2 == type) {
                if (null == msgInfo || TextUtils.isEmpty(msgInfo.getFromUserId())) return;
                MessageRouteUtil.goPrivateLetterActivity(getContext(), msgInfo.getFromUserName(), msgInfo.getFromUserId(), 0);
            } else if (3 == type) {
                // 跳转到供需信息详情
                if (null == msgInfo || net.vellarex.club.commonysh.utils.TextUtils.isNull(msgInfo.getDemandId())) return;
                // A null msg, or a demand id rejected by TextUtils.isNull, returns just above, so
                // the detail screen only opens with an id.
                SupplyDemandRouteUtil.goSupplyDemandDetailActivity(msgInfo.getDemandId(), getContext());
            }
        }
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, LittleAssistantListInfo item) {
        mInfo = item;
        // tv_time always shows createdTs, whatever the type, because it is set before the type
        // branch.
        mHolder.$(R.id.tv_time).text(TimeUtils.getDisplayTime(mInfo.getCreatedTs()));
        String time = "";
        // publishTime arrives as a numeric string and is parsed with Long.parseLong; a non-numeric
        // value throws NumberFormatException. When msg or publishTime is missing, time stays empty
        // and the content string gets an empty slot.
        if (null != mInfo.getMsg() && !TextUtils.isEmpty(mInfo.getMsg().getPublishTime())) {
            time = TimeUtils.getDisplayTime(Long.parseLong(mInfo.getMsg().getPublishTime()));
        }

        int msgType = item.getType();
        // Types 2 and 3 read item.getMsg() without a null check, so such items must carry a msg.
        // Any other type only updates tv_time and keeps whatever texts were set before.
        if (2 == msgType) {
            mHolder.$(R.id.tv_content).text(getContext().getResources().getString(R.string.messge_share_supply_demand_content, item.getMsg().getFromUserName(), time, item.getMsg().getDemandTitle()));
            mHolder.$(R.id.tv_left).text(ResUtils.getString(R.string.common_go_other_home_page));
            mHolder.$(R.id.tv_right).text(ResUtils.getString(R.string.common_call_him));
        } else if (3 == msgType) {
            mHolder.$(R.id.tv_content).text(getContext().getResources().getString(R.string.messge_share_supply_demand_content_2, time, item.getMsg().getDemandTitle()));
            mHolder.$(R.id.tv_left).text(ResUtils.getString(R.string.messge_share_supply_demand_no_progress));
            // Only type 3 sets text size 14 on the right button. The type-2 branch sets no size,
            // so a view bound as type 3 and then as type 2 keeps size 14.
            mHolder.$(R.id.tv_right).textSize(14).text(ResUtils.getString(R.string.messge_share_supply_demand_success));
        }
    }
}
