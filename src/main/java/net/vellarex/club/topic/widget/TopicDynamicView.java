/*
 * Extends InterpersonalDynamicView, keeping its three constructors, and overrides bindView with an
 * empty body.
 */
package net.vellarex.club.topic.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import net.kd.appcommon.holder.CommonHolder;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonysh.widget.InterpersonalDynamicView;

public class TopicDynamicView extends InterpersonalDynamicView  {


    public TopicDynamicView(Context context) {
        super(context);
    }

    public TopicDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopicDynamicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Empty override: holder, position and bean are ignored, and the parent's bindView is not
     * called.
     */
    @Override
    public void bindView(CommonHolder holder, int position, View holderView, int viewType, DynamicInfo.ListDTO bean) {

    }



}
