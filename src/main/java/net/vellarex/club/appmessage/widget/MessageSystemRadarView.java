/*
 * Shows the radar list carried by a little-assistant message as a nested RecyclerView whose rows
 * are MessageSystemRadarItemView. initLayout wires the recycler to the holder's CommonAdapter, and
 * initData creates an empty list. On each bind, bindView takes the message's radar list when it
 * qualifies and hands the current list to the adapter. The constructor runs init before assigning
 * mContext.
 */
package net.vellarex.club.appmessage.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.LittleAssistantListInfo;
import net.vellarex.club.commonmessage.bean.MessageRadarDTOListInfo;

/**
 * 消息-系统消息-微信好友雷达
 */
public class MessageSystemRadarView extends FrameLayout implements IView<WidgetHolder>, IBindView<LittleAssistantListInfo, CommonHolder>, View.OnClickListener, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Starts as an empty list from initData. bindView replaces it only with a non-empty radar
     * list; otherwise the previous list stays.
     */
    private List<MessageRadarDTOListInfo> mRadarDTOList;
    private final Context mContext;

    public MessageSystemRadarView(Context context) {
        this(context, null);
    }

    public MessageSystemRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageSystemRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
        mContext = context;
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.message_widget_system_radar, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object arg) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // Nested scrolling is turned off, so this inner list does not take part as a nested
        // scrolling child of an enclosing scroll container.
        mHolder.$(R.id.rv)
                .nestedScrollingEnabled(false)
                .linearManager(true)
                .adapter(mHolder.$(CommonAdapter.class));
        // Every row is created as a MessageSystemRadarItemView, whose bindView receives one
        // MessageRadarDTOListInfo.
        mHolder.$(CommonAdapter.class).layout(MessageSystemRadarItemView.class);
    }

    @Override
    public void initData() {
        // Runs last in init, after initLayout and initEvent; until then mRadarDTOList is null.
        mRadarDTOList = new ArrayList<>();
    }

    @Override
    public void initEvent() {
        mHolder.$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, LittleAssistantListInfo item) {
        // The list is taken only when msg exists, its type equals Message_Radar_Type and the radar
        // list has at least one entry. For example, a radar message with an empty list keeps the
        // earlier list, which starts out empty.
        if (null != item.getMsg() && LittleAssistantListInfo.Message_Radar_Type == item.getMsg().getType() && null != item.getMsg().getRadarDTOList() && item.getMsg().getRadarDTOList().size() > 0) {
            mRadarDTOList = item.getMsg().getRadarDTOList();
        }
        // setItems is called on every bind, so the adapter always holds the current mRadarDTOList.
        mHolder.$(CommonAdapter.class).setItems(mRadarDTOList);
    }


    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View view, Object adapter, View listView) {

    }
}
