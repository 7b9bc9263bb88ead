/*
 * Shows a leader's avatar, name and a list of identity labels. Construction runs init, which
 * attaches the holder's CommonAdapter to the rv_post list and renders each row with
 * ChamberLeadershipProfileHeadItemView. Callers then fill the view through chained setters, each
 * of which returns this. setIdentity splits its string on commas so that each label becomes one
 * adapter item.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;

public class ChamberLeadershipProfileHeadView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * Initialized during field setup, before the constructor's init call, while the field itself
     * is still null; later getHolder calls pass this stored holder.
     */
    private final WidgetHolder mHolder = getHolder();

    public ChamberLeadershipProfileHeadView(Context context) {
        this(context, null);
    }

    public ChamberLeadershipProfileHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberLeadershipProfileHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_leadership_profile_head, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object param) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The adapter is attached and given its row class here, at construction, so it exists
        // before setIdentity adds items to it.
        getHolder().$(R.id.rv_post).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(ChamberLeadershipProfileHeadItemView.class);
    }

    public ChamberLeadershipProfileHeadView setAvatar(Object url) {
        getHolder().$(R.id.iv_avatar).image(url);
        return this;
    }

    public ChamberLeadershipProfileHeadView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    /**
     * 设置身份，多个身份以逗号分隔
     */
    public ChamberLeadershipProfileHeadView setIdentity(String identity) {
        // Null or empty hides the list and returns early, which leaves any previously added items
        // in the adapter as they were.
        boolean isNaN = TextUtils.isEmpty(identity);
        getHolder().$(R.id.rv_post).visible(!isNaN);
        if (isNaN) {
            return this;
        }
        // Example: "Chair,Director" yields two items, and "Chair," yields one because split drops
        // trailing empty strings, but "Chair,,Director" keeps an empty middle item.
        String[] boundList = identity.split(",");
        // Clearing first makes repeated calls replace the labels instead of appending to them.
        getHolder().$(CommonAdapter.class).clear();
        for (String bean : boundList) {
            getHolder().$(CommonAdapter.class).addItem(bean);
        }

        return this;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }
}
