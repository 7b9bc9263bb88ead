/*
 * Shows the channels an article belongs to as a horizontal row of text labels. setList clears the
 * label container and inflates one label per channel from an item layout, so a second call
 * replaces the row instead of appending to it.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;

/**
 * 文章所属的频道标签
 */
public class FireFlyDetailsLabelView extends LinearLayout implements IWidget<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public FireFlyDetailsLabelView(Context context) {
        this(context, null);
    }

    public FireFlyDetailsLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyDetailsLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_details_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initAttr((AttributeSet) attrs);
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initAttr(AttributeSet attrs) {
        setOrientation(HORIZONTAL);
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

    /**
     * 每个频道一个标签，替换之前的标签
     */
    public FireFlyDetailsLabelView setList(List<FireFlyDetailInfo.ChannelListBean> channelList) {
        LinearLayout labels = (LinearLayout) getHolder().f(R.id.ll_labels);
        // Clearing first means repeating a call with the same list gives the same row, not
        // duplicates.
        labels.removeAllViews();
        // A null list throws here, while an empty list leaves the row blank.
        for (FireFlyDetailInfo.ChannelListBean channel : channelList) {
            TextView label = (TextView) LayoutInflater.from(getContext())
                    .inflate(R.layout.business_bossinfirefly_item_details_label, labels, false);
            // A null channel name shows as empty text.
            label.setText(channel.name);
            labels.addView(label);
        }
        return this;
    }
}
