/*
 * A "more" pop-up with three fixed entries: add friend, scan and mark all read. initLayout sets up
 * the list, initData fills it, and initEvent enables item clicks. onClickItemView tells rows apart
 * by comparing their text with the same string resources used to build them. Add friend and scan
 * go straight to the optional listener. Mark all read first asks for confirmation and calls the
 * listener only on the dialog's right button.
 */
package net.vellarex.club.appmessage.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.divider.RecyclerViewDivider;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.appmessage.listener.OnMessagePopWindowMoreListener;
import net.vellarex.club.appmessage.widget.MessageMoreItemView;
import net.vellarex.club.commonmessage.bean.MessageMoreInfo;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;

/**
 * @description: 消息 - 更多操作弹窗
 */
public class MessageMoreWindow
        extends BasePopUpWindow<CommonHolder>
        implements OnAdapterListener {

    private Context mContext;
    private OnMessagePopWindowMoreListener mOnMessagePopWindowMoreListener;

    public MessageMoreWindow(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.message_window_more;
    }

    @Override
    public void initLayout() {
        setTouchable(true);
        // A touch outside the window is allowed to reach it.
        setOutsideTouchable(true);

        // A vertical linear list using the shared CommonAdapter, with a 1dp light-grey divider
        // between rows.
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class))
                // 分割线(粗细dp、颜色)
                .addItemDecoration(new RecyclerViewDivider(getActivityData(),
                        0,
                        (int) ResUtils.dpToPx(1),
                        ResUtils.getColor(R.color.gray_F6F6F6)));

        // Every row is drawn by MessageMoreItemView.
        $(CommonAdapter.class).layout(MessageMoreItemView.class);
    }

    @Override
    public void initData() {
        // Row order here is the on-screen order; the labels must match the resource ids compared
        // in onClickItemView.
        List<MessageMoreInfo> list = new ArrayList<>(3);
        list.add(new MessageMoreInfo(ResUtils.getString(R.string.common_add_friend), R.drawable.common_ic_add_friend));
        list.add(new MessageMoreInfo(ResUtils.getString(R.string.common_scan), R.drawable.common_ic_scan));
        list.add(new MessageMoreInfo(ResUtils.getString(R.string.common_all_read), R.drawable.common_ic_message));
        $(CommonAdapter.class).setItems(list);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, viewType, itemView, adapter, listView);
        // Items of any other type are ignored, and the window stays open.
        if (item instanceof MessageMoreInfo) {
            MessageMoreInfo info = (MessageMoreInfo) item;
            // Matching is by localized text, so changing a label resource changes both the row and
            // its match together.
            if (ResUtils.getString(R.string.common_add_friend).equals(info.getContent())) {
                // 添加好友
                if (mOnMessagePopWindowMoreListener != null) {
                    mOnMessagePopWindowMoreListener.onAddFriendListener();
                }
            } else if (ResUtils.getString(R.string.common_scan).equals(info.getContent())) {
                // 扫一扫
                if (mOnMessagePopWindowMoreListener != null) {
                    mOnMessagePopWindowMoreListener.onScanListener();
                }
            } else if (ResUtils.getString(R.string.common_all_read).equals(info.getContent())) {
                // 一键已读
                DialogUtils.show(mContext,
                        R.string.common_all_read_tips,
                        null,
                        mCustomBaseDialogListener,
                        null, R.string.cancel, null);
            }
            // Runs for every MessageMoreInfo click, including unmatched labels and while the
            // confirm dialog opens.
            dismiss();
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MessageMoreWindow setOnMessagePopWindowMoreListener(OnMessagePopWindowMoreListener listener) {
        this.mOnMessagePopWindowMoreListener = listener;
        return this;
    }

    // region 弹窗回调
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {

        // Cancel does nothing beyond the dialog's own handling.
        @Override
        public void onLeft(Object data) {
        }

        @Override
        public void onRight(Object data) {
            // 确定
            if (mOnMessagePopWindowMoreListener != null) {
                // Fires only after the user confirms; with no listener set, confirming has no
                // effect.
                mOnMessagePopWindowMoreListener.onReadAllMessageListener();
            }
        }

    };
    // endregion
}
