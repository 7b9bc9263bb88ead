/*
 * Shows one receiver's reception status: the same profile fields as the list row, a read or unread
 * label, and a two-column grid of the channels the notification went through. bindView turns the
 * item's channel map into an ordered list, stores it back on the item and hands it to the
 * CommonAdapter, whose cells are NotificationReceptionItemView instances. addReceptionInfo labels
 * each map entry on the way. initLayout must run before bindView because it wires that adapter,
 * and the constructor ensures this by calling init.
 */
package net.vellarex.club.notification.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonnotification.bean.NotificationReceptionInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.club.notification.R;

public class NotificationReceptionView extends FrameLayout implements IView<WidgetHolder>
        , IBindView<NotificationReceptionInfo.ListDTO, CommonHolder> {

    /**
     * Filled during construction, before init(attrs) runs, and passed back to
     * WidgetHolder.getHolder on each call.
     */
    private final WidgetHolder mHolder=getHolder();
    public NotificationReceptionView(@NonNull Context context) {
        this(context,null);
    }

    public NotificationReceptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public NotificationReceptionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.notification_widget_reception,this);
    }


    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The grid and its spacing decoration both read Span_Count, so the column count changes in
        // one place; the spacing is 6dp converted to pixels.
        getHolder().$(R.id.rv).gridManager(true,Span_Count).
                adapter(getHolder().$(CommonAdapter.class));

        getHolder().$(R.id.rv).addItemDecoration(new GridSpacingItemDecoration(Span_Count, (int) ResUtils.dpToPx(6), false));

        CommonAdapter adapter = getHolder().$(CommonAdapter.class);
        // Every grid cell is a NotificationReceptionItemView, which reads the custom name and read
        // status set on each channel entry.
        adapter.layout(NotificationReceptionItemView.class);

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View convertView, int position, NotificationReceptionInfo.ListDTO item) {

        // Profile fields are extracted exactly as in NotificationReceptionListView, and a null
        // level leaves the later fields null.
        NotificationReceptionInfo.ListDTO.ReceiverInfoVODTO receiverInfoVO
                = item.getReceiverInfoVO();
        String iconUrl=null;
        String userName = null;
        String chamberName = null;
        String post = null;
        String company = null;

        if (null != receiverInfoVO) {
            NotificationReceptionInfo.ListDTO.ExtendDTO extend = receiverInfoVO.getExtend();
            if (null != extend) {
                iconUrl = extend.getUavatar();
                userName = extend.getUname();
                chamberName = extend.getPostName();
                NotificationReceptionInfo.ListDTO.ExtendDTO.IdentityVODTO identityVO = extend.getIdentityVO();
                if (null != identityVO) {
                    post = identityVO.getPost();
                    company = identityVO.getUnit();
                }
            }
        }


        getHolder().$(R.id.iv)
                .image(TextUtils.isEmpty(iconUrl) ? R.drawable.common_ic_new_default_head : iconUrl);

        // 名称
        getHolder().$(R.id.tv_name).text(userName);

        // 会所名称
        getHolder().$(R.id.tv_chamber_post).text(chamberName)
                .visible(!TextUtils.isEmpty(chamberName));

        // 职务
        getHolder().$(R.id.tv_post).text(post);

        // 公司
        getHolder().$(R.id.tv_company).text(" | " +company)
                .visible(!TextUtils.isEmpty(company));

        // 阅读状态
        boolean isReaded = "1".equals(item.getReadStatus());
        // Only "1" counts as read. Unlike the channel cells, the overall status uses green for
        // read.
        getHolder().$(R.id.tv_status)
                .text(isReaded ? R.string.common_read : R.string.common_unread)
                .textColor(ResUtils.getColor(isReaded ? R.color.green_1FB424 :  R.color.theme_main));




        // 渠道
        List<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> list = item.getList();
        // The list is cleared and reused instead of appended to, so binding the same item twice
        // does not duplicate channels. setList stores a newly created list on the item.
        if (null == list) {
            list = new ArrayList<>();
        }
        list.clear();
        item.setList(list);
        Map<String, NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO>
                groupSendDetailMiniVOMap = item.getGroupSendDetailMiniVOMap();

        // With a null or empty map, the cleared list stays empty and the grid shows no cells.
        // Channels are added in a fixed key order, not in map order. For example, a map holding
        // only "3" and "1" yields the SMS entry followed by the app push entry. Keys other than
        // these four are ignored.
        if (null != groupSendDetailMiniVOMap && !groupSendDetailMiniVOMap.isEmpty()) {
            //  4:站内信，1:短信，2:小程序订阅消息，3:应用推送
            addReceptionInfo(groupSendDetailMiniVOMap, "4"
                    , ResUtils.getString(R.string.common_in_app_notification_format), list);

            addReceptionInfo(groupSendDetailMiniVOMap, "1"
                    , ResUtils.getString(R.string.common_sms_notification_format), list);

            addReceptionInfo(groupSendDetailMiniVOMap, "2"
                    , ResUtils.getString(R.string.common_subscribe_message_format), list);

            addReceptionInfo(groupSendDetailMiniVOMap, "3"
                    , ResUtils.getString(R.string.common_app_notification_format), list);

        }
        CommonAdapter commonAdapter = getHolder().$(CommonAdapter.class);
        // 这里取值来填充内部的信息
        commonAdapter.setItems(list);

    }

    /**
     * Looks up one channel by key. If it is present, its customName is overwritten with the given
     * label and the entry is appended; a missing key adds nothing. The entry is changed in place,
     * so the map and the list hold the same object.
     */
    private void addReceptionInfo(Map<String, NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> groupSendDetailMiniVOMap
            , String key, String customName, List<NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO> list) {
        NotificationReceptionInfo.ListDTO.GroupSendDetailMiniVOMapDTO dto = groupSendDetailMiniVOMap.get(key);
        if (null != dto) {
            dto.setCustomName(customName);
            list.add(dto);
        }
    }
    /**
     * Column count shared by the grid layout manager and its spacing decoration.
     */
    private static final int Span_Count = 2;
}
