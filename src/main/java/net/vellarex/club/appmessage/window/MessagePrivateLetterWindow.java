/*
 * A private-message options pop-up. The caller supplies rows through setPrivateLetterWindowInfo
 * and callbacks through setOnMessagePrivateLetterListener. Tapping a row, except the first, either
 * opens a clear-chat confirmation or opens the complaint report screen. Tapping the iv_image child
 * view of a row flips that row's blacklist selection and reports the new state. Every handled
 * action closes the window.
 */
package net.vellarex.club.appmessage.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.adapter.MessagePrivateLetterAdapter;
import net.vellarex.club.appmessage.listener.OnMessagePrivateLetterListener;
import net.vellarex.club.appmessage.widget.MessagePrivateLetterView;
import net.vellarex.club.commonmessage.bean.MessagePrivateLetterWindowInfo;
import net.vellarex.club.commonsupplydemand.utils.SupplyDemandRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

/**
 * @description: 私信 - 更多功能弹窗
 */
public class MessagePrivateLetterWindow extends BasePopUpWindow<CommonHolder> {

    private Context mContext;
    private OnMessagePrivateLetterListener mOnMessagePrivateLetterListener;

    public MessagePrivateLetterWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_window_private_letter;
    }

    @Override
    public void initLayout() {
        setTouchable(true);
        // Unlike the "more" window, outside touches are not passed to this window.
        setOutsideTouchable(false);

        // 分割线(粗细dp、颜色)
        $(R.id.rv).linearManager(true)
                .adapter($(MessagePrivateLetterAdapter.class))
                .addItemDecoration(new RecyclerViewDivider(getActivityData(),
                        0,
                        (int) ResUtils.dpToPx(1),
                        ResUtils.getColor(R.color.gray_F6F6F6)));

        // Rows are drawn by MessagePrivateLetterView inside MessagePrivateLetterAdapter.
        $(MessagePrivateLetterAdapter.class).layout(MessagePrivateLetterView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(MessagePrivateLetterAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position,
                                Object item,
                                int viewType,
                                View itemView,
                                Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        if (item instanceof MessagePrivateLetterWindowInfo) {
            // Row 0 ignores whole-row taps; it reacts only through its iv_image child in
            // onClickItemChildView.
            if (position != 0) {
                MessagePrivateLetterWindowInfo info = (MessagePrivateLetterWindowInfo) item;
                // Rows are matched by their displayed text against string resources, so the
                // caller's labels must use these same resources.
                if (ResUtils.getString(R.string.message_clear_chat_record).equals(info.getContent())) {
                    // 清除聊天记录
                    showCleatChatRecordDialog();
                    // The dialog is shown from mContext before this window closes, so closing the
                    // window does not close the dialog.
                    dismiss();
                } else if (ResUtils.getString(R.string.message_complaint).equals(info.getContent())) {
                    // 投诉
                    SupplyDemandRouteUtil.goSupplyDemandReportActivity(getActivityData(), info.getId(), false, 6);
                    // The complaint passes the row's own id, with the fixed arguments false and 6.
                    dismiss();
                }
            }
        }
    }

    @Override
    public void onClickItemChildView(int position,
                                     Object item,
                                     int viewType,
                                     View view,
                                     Object adapter, View listView) {
        super.onClickItemChildView(position, item, viewType, view, adapter, listView);
        if (item instanceof MessagePrivateLetterWindowInfo) {
            // Only iv_image clicks act; other child views fall through to the base handling.
            int id = view.getId();
            if (R.id.iv_image == id) {
                // 加入黑名单
                MessagePrivateLetterWindowInfo info = (MessagePrivateLetterWindowInfo) item;
                // 反选
                info.setSelect(!info.isSelect());
                if (mOnMessagePrivateLetterListener != null) {
                    // Receives the new value. For example, a row with isSelect false becomes true,
                    // and true is passed.
                    mOnMessagePrivateLetterListener.onAddBlackListListener(info.isSelect());
                }

                // Closes the window even when no listener is set, so the toggle then only changes
                // the row object.
                dismiss();
            }
        }
    }

    /**
     * The list is handed to the adapter; returns this for chaining.
     */
    public MessagePrivateLetterWindow setPrivateLetterWindowInfo(List<MessagePrivateLetterWindowInfo> list) {
        $(MessagePrivateLetterAdapter.class).setItems(list);
        return this;
    }

    public MessagePrivateLetterWindow setOnMessagePrivateLetterListener(
            OnMessagePrivateLetterListener listener) {
        this.mOnMessagePrivateLetterListener = listener;
        return this;
    }

    /**
     * 显示清空聊天记录提示窗
     */
    public void showCleatChatRecordDialog() {
        // Only the right button in mCustomBaseDialogListener acts; Cancel only closes the dialog.
        DialogUtils.show(mContext,
                R.string.message_cleat_chat_record_tips,
                null,
                mCustomBaseDialogListener,
                null, R.string.cancel, null);
    }

    // region 弹窗回调
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            // 确定
            if (mOnMessagePrivateLetterListener != null) {
                // Fires only after confirmation, and does nothing if no listener was set.
                mOnMessagePrivateLetterListener.onClearChatRecordListener();
            }
        }

    };
    // endregion
}
