/*
 * Shows the data details of one notification sending, passed in whole through the intent, as a
 * two-row list. The same bean is added twice, and the view-type listener gives row 0 the title
 * view and every later row the values view, so both rows bind from one object.
 */
package net.vellarex.club.notification.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.vellarex.club.commonnotification.bean.NotificationReceptionDataDetailsInfo;
import net.vellarex.club.commonnotification.intent.NotificationIntent;
import net.vellarex.club.notification.R;
import net.vellarex.club.notification.adapter.NotificationReceptionDataDetailsAdapter;
import net.vellarex.club.notification.widget.NotificationReceptionDataDetailsItemView;
import net.vellarex.club.notification.widget.NotificationReceptionDataDetailsTitleView;

/**
 * 通知接收情况详情：the sending data passed in, as its title row (name, with the explanation mark
 * when it has one) and its row of two values.
 */
public class NotificationReceptionDataDetailsActivity extends BaseActivity<CommonHolder> {
    /**
     * The view-type values tie each row view class registered in initLayout to the values the
     * listener returns.
     */
    private static final int Title_Type = 1;
    // 多个
    private static final int Values_Type = 2;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.notification_activity_reception_data_details;
    }

    @Override
    public void initLayout() {
        // The adapter must have its view types and listener set before initData supplies items.
        $(R.id.rv).linearManager(true).adapter($(NotificationReceptionDataDetailsAdapter.class));
        $(NotificationReceptionDataDetailsAdapter.class)
                .layout(NotificationReceptionDataDetailsTitleView.class, Title_Type)
                .layout(NotificationReceptionDataDetailsItemView.class, Values_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent or a bean the list stays empty.
        if (intent == null) return;
        NotificationReceptionDataDetailsInfo info = (NotificationReceptionDataDetailsInfo) intent.getSerializableExtra(NotificationIntent.Item);
        if (info == null) return;
        List<NotificationReceptionDataDetailsInfo> items = new ArrayList<>();
        // Two entries of the same bean: one for the title view, one for the values view.
        items.add(info);
        items.add(info);
        $(NotificationReceptionDataDetailsAdapter.class).setItems(items);
    }

    /**
     * The first row is the title row, the second the row of values.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // Every position after 0 gets the values view, so a third entry would repeat the
            // values row.
            return position == 0 ? Title_Type : Values_Type;
        }
    };
}
