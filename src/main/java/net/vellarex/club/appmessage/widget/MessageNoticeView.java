/*
 * Binds one entry of a message list from MessageListInfo: badge count, title, left avatar, bottom
 * margin and a divider line. The constructor runs init after super, and the adapter then calls
 * bindView per item, reading views through the WidgetHolder in mHolder.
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
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.vellarex.club.appmessage.R;
import net.vellarex.club.commonmessage.bean.MessageListInfo;

public class MessageNoticeView extends RelativeLayout implements IView<WidgetHolder> , IBindView<MessageListInfo, CommonHolder> {

    /**
     * Assigned after the superclass constructor and before the constructor body, so the init(null)
     * call there already sees this field.
     */
    private final WidgetHolder mHolder = getHolder();

    public MessageNoticeView(Context context) {
        this(context, null);
    }

    public MessageNoticeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(null);
    }

    @Override
    public WidgetHolder initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.message_widget_notice_view, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, MessageListInfo messageListInfo) {
        int count = messageListInfo.getCount();

        getHolder().f(R.id.bv_message_num, BadgeView.class).setBadgeCount(count);

        String uname = messageListInfo.getUname();

        getHolder().$(R.id.tv_title).text(uname);

        // A true hasMargin gives cl_root a 10dp bottom margin and false resets it to 0, so a
        // reused row never keeps the previous item's margin.
        if (messageListInfo.isHasMargin()) {
            getHolder().$(R.id.cl_root).marginBottomDp(10);
        } else {
            getHolder().$(R.id.cl_root).marginBottomDp(0);
        }

        getHolder().$(R.id.iv_left).image(messageListInfo.getUavatar());

        // Compares the title with the localized assistant string. Only an exact match hides the
        // line.
        if (!ResUtils.getString(R.string.message_little_assistant).equals(uname)) {        //小助手不显示下划线
            getHolder().<CommonHolder>$(R.id.line).visible(true);
        } else {
            // INVISIBLE rather than hidden-and-collapsed keeps the line's space, so this row stays
            // the same height as the others.
            getHolder().f(R.id.line, View.class).setVisibility(View.INVISIBLE);
        }
    }
}
