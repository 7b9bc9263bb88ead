/*
 * Shows the identity-verification row, built on MyTitleView with the my_widget_identity layout,
 * and lets callers switch its prompt and badge from a count. setCount is the only behaviour added
 * here.
 */
package net.vellarex.club.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.functionwidget.badge.widget.BadgeView;
import net.vellarex.club.my.R;

/**
 * 身份认证
 */
public class MyIdentityView extends MyTitleView {
    public MyIdentityView(Context context) {
        this(context, null);
    }

    public MyIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        // Supplies the layout that WidgetHolder inflates into this view as its root.
        return WidgetHolder.initRootView(R.layout.my_widget_identity, this);
    }

    public MyIdentityView setCount(Integer count) {
        // A null count returns at once and leaves the current state as it is. Zero shows the right
        // area and the create prompt; any other value hides both.
        if (count == null) {
            return this;
        }
        getHolder().$(R.id.rl_right).visible(count == 0);
        getHolder().$(R.id.tv_to_create).visible(count == 0);
        // The badge is always given a count of 1. For non-zero counts it becomes INVISIBLE, not
        // GONE, so it keeps its layout space.
        getHolder().f(R.id.bv_count, BadgeView.class)
                .setBadgeCount(1)
                .setVisibility(count == 0 ? View.VISIBLE : View.INVISIBLE);
        return this;
    }
}
