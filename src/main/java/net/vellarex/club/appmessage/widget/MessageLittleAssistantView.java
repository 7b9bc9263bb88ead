/*
 * Renders one assistant notice card from a LittleAssistantListInfo and turns its two buttons into
 * actions based on the card's integer type. bindView stores the item in mInfo and fills the texts
 * through dealState, and onClick later reads that same mInfo, so clicks always act on the item
 * bound last. Type 2 cards link to the sender's home page and to a private letter. Type 3 cards
 * open the supply-demand detail page, or a dialog whose right button shares the demand with a
 * cached bitmap. Any other type gets no text from dealState and no click action.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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

public class MessageLittleAssistantView extends FrameLayout
        implements IView<WidgetHolder>
        ,IBindView<LittleAssistantListInfo,CommonHolder>
        ,View.OnClickListener
{
    private final WidgetHolder mHolder = getHolder();
    /**
     * Set by bindView and read by onClick and the dialog callback. It stays null until the first
     * bind, and onClick returns early in that case.
     */
    private LittleAssistantListInfo mInfo;
    public MessageLittleAssistantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        // Assigned after init(attrs), which only registers click listeners, so nothing reads
        // mContext before this point.
        mContext = context;
    }

    public MessageLittleAssistantView(Context context) {
        this(context, null);
    }

    public MessageLittleAssistantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_little_assistant_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
    }
    @Override
    public void initLayout() {}


    @Override
    public void initData() {}

    @Override
    public void initEvent() {
        // Both buttons share onClick, which tells them apart by view id.
        mHolder.$(R.id.tv_left).listener(this);
        mHolder.$(R.id.tv_right).listener(this);
    }
    @Override
    public void bindView(CommonHolder viewHolder, int viewType, View view, int position, LittleAssistantListInfo data) {
        mInfo = data;
        dealState(data);
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object data) {

        }

        @Override
        public void onRight(Object data) {
            // mInfo is not null-checked here because the dialog is only opened from onClick after
            // its own null check. A card without msg ends the share silently.
            LittleAssistantListInfo.MsgInfo msg = mInfo.getMsg();
            if(msg == null){
                return;
            }
            String demandId = msg.getDemandId();
            getHolder().$(LoadingProxy.class).show(false);
            // The share image is decoded from a drawable once and kept in mBitmap for every later
            // share from this view.
            if(mBitmap == null){
                mBitmap = BitmapUtils.getBitmapFromRes(R.drawable.common_ic_share_supply_demand,mContext);
            }
            // The same bitmap fills both image arguments, next to the demand title and id. The
            // loading indicator is closed as soon as this call returns.
            ShareUtils.shareSupplyDemand(
                    msg.getDemandTitle(),
                    mBitmap,
                    mBitmap,
                    demandId,
                    null
            );
            getHolder().$(LoadingProxy.class).close();
        }
    };
    private Bitmap mBitmap;
    private final Context mContext;

    @Override
    public void onClick(View v) {
        if(mInfo == null){
            return;
        }
        // type and msg are read once per click. msg may be null, so every branch that uses it
        // checks first.
        int viewId = v.getId();
        int type = mInfo.getType();
        LittleAssistantListInfo.MsgInfo msg = mInfo.getMsg();
        if(R.id.tv_left == viewId){
            if(3 == type){//供需
                // The dialog's left button does nothing, and only its right button shares, through
                // mCustomBaseDialogListener.
                DialogUtils.show(getContext()
                        ,R.string.messge_share_supply_demand_title
                        ,R.string.messge_share_supply_demand_tip
                        ,mCustomBaseDialogListener,null,R.string.common_i_see,R.string.common_quickly_share);
            }else if(2 == type){
                if(msg != null){
                    String fromUserId = msg.getFromUserId();
                    if(!TextUtils.isEmpty(fromUserId)){
                        MyRouteUtils.goMy(getContext(),fromUserId);
                    }
                }
            }
        }else if(R.id.tv_right == viewId){
            if(2 == type){
                if(msg != null){
                    String fromUserId = msg.getFromUserId();
                    if(!TextUtils.isEmpty(fromUserId)){
                        // Opens the private letter screen with the sender's name and id and a
                        // final argument of 0.
                        MessageRouteUtil.goPrivateLetterActivity(getContext(),msg.getFromUserName(),msg.getFromUserId(),0);
                    }
                }
            }else if(3 == type){//供需
                if(msg != null) {
                    String demandId = msg.getDemandId();
                    // The project TextUtils is written out in full because android.text.TextUtils
                    // is imported. Demand ids go through its isNull, while user ids use isEmpty.
                    if (!net.vellarex.club.commonysh.utils.TextUtils.isNull(demandId)) {
                        SupplyDemandRouteUtil.goSupplyDemandDetailActivity(demandId, getContext());
                    }
                }
            }
        }
    }
    public void dealState(LittleAssistantListInfo data){
        mHolder.$(R.id.tv_time).text(TimeUtils.getDisplayTime(data.getCreatedTs()));
        String publishTime = "";
        // Long.parseLong needs a decimal string, so a non-numeric publish time throws
        // NumberFormatException out of bindView.
        if(data.getMsg() != null && !TextUtils.isEmpty(data.getMsg().getPublishTime())){
            publishTime = TimeUtils.getDisplayTime(Long.parseLong(data.getMsg().getPublishTime()));
        }
        int type = data.getType();
        switch (type){
            case 2:
                // Types 2 and 3 use empty values when data.getMsg() is absent; any other type leaves the
                // texts as they were.
                mHolder.$(R.id.tv_content).text(getContext().getResources().getString(R.string.messge_share_supply_demand_content,data.getMsg() == null ? "" : data.getMsg().getFromUserName(),publishTime,data.getMsg() == null ? "" : data.getMsg().getDemandTitle()));
                mHolder.$(R.id.tv_left).text(ResUtils.getString(R.string.common_go_other_home_page));
                mHolder.$(R.id.tv_right).text(ResUtils.getString(R.string.common_call_him));
                break;
            case 3:
                // The type 3 text formats only publishTime and the demand title, with no sender
                // name.
                mHolder.$(R.id.tv_content).text(getContext().getResources().getString(R.string.messge_share_supply_demand_content_2,publishTime,data.getMsg() == null ? "" : data.getMsg().getDemandTitle()));
                mHolder.$(R.id.tv_left).text(ResUtils.getString(R.string.messge_share_supply_demand_no_progress));
                // Only the type 3 branch sets tv_right's text size, to 14.
                mHolder.$(R.id.tv_right).textSize(14).text(ResUtils.getString(R.string.messge_share_supply_demand_success));
                break;
        }
    }
}
