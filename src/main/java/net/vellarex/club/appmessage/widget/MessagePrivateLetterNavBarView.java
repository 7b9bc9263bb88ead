/*
 * Navigation bar of the private-letter window, with back, more and contact controls, a title and
 * an unread count. The constructor's init registers this view as the click listener for all three
 * controls. onClick maps each view id to one callback on the listener set through
 * setOnPrivateLetterNavBarListener. The remaining setters only change text or visibility of the
 * inflated views.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnPrivateLetterNavBarListener;

/**
 * 私信视窗导航条
 */
public class MessagePrivateLetterNavBarView extends RelativeLayout implements IView<WidgetHolder> , View.OnClickListener {

    private OnPrivateLetterNavBarListener mOnPrivateLetterNavBarListener;
    /**
     * Assigned after the superclass constructor and before the constructor body, so the init call
     * there already sees this field.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessagePrivateLetterNavBarView(Context context) {
        this(context, null);
    }

    public MessagePrivateLetterNavBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessagePrivateLetterNavBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_private_letter_navbar, this);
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
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().<CommonHolder>$(R.id.iv_back).listener(this);
        getHolder().<CommonHolder>$(R.id.iv_more).listener(this);

        getHolder().<CommonHolder>$(R.id.tv_contract).listener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored until a listener is set. Each listed id reaches exactly one callback,
        // and any other id falls through without effect.
        int id = v.getId();
        if (R.id.iv_back == id) {
            //退出
            if (mOnPrivateLetterNavBarListener != null) {
                mOnPrivateLetterNavBarListener.onBackListener();
            }
        } else if (R.id.iv_more == id) {
            //详情
            if (mOnPrivateLetterNavBarListener != null) {
                // Passes the iv_more view itself to the callback, unlike the other two callbacks,
                // which take no argument.
                mOnPrivateLetterNavBarListener.onMoreListener(getHolder().<CommonHolder>$(R.id.iv_more).getView());
            }
        } else if (R.id.tv_contract == id) {
            //联系人
            if (mOnPrivateLetterNavBarListener != null) {
                mOnPrivateLetterNavBarListener.onContractListener();
            }
        }
    }

    /**
     * 设置未读消息数
     * @param messageCount 消息数10
     */
    public void setMessageNum(String messageCount) {
        // Always makes the count visible and nothing in this class hides it again, so an empty
        // string still leaves the view shown.
        getHolder().$(R.id.tv_message_num)
                .text(messageCount)
                .visible(true);
    }

    /**
     * 设置中间标题
     * @param rightTitle 标题--唐伯虎
     */
    public void setCenterText(String rightTitle) {
        getHolder().$(R.id.tv_title).text(rightTitle);
    }

    /**
     * 设置"私信窗口"事件回调
     * @param listener 回调
     */
    public void setOnPrivateLetterNavBarListener(OnPrivateLetterNavBarListener listener) {
        this.mOnPrivateLetterNavBarListener = listener;
    }

    /**
     * 设置联系人是否可见
     * @param isLinkVisible true/false
     */
    public void setContractVisible(boolean isLinkVisible) {
        // tv_contract is also the clickable contact control and the target of setContractValue, so
        // hiding it removes both the days text and the click.
        getHolder().$(R.id.tv_contract).visible(isLinkVisible);
    }

    /**
     * 设置联系人天数
     * @param contactValue 未联系天数
     */
    public void setContractValue(String contactValue) {
        getHolder().$(R.id.tv_contract).text(contactValue);
    }
}
