/*
 * Base row widget that inflates user_widget_post through WidgetHolder and exposes its holder to
 * subclasses such as the chamber and post list rows. Construction runs init, which calls the
 * initLayout, initData and initEvent hooks in that order. The hooks are empty here, so subclasses
 * can override them.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;

public class TextListView extends RelativeLayout implements IView<WidgetHolder> {
    /**
     * Set after the RelativeLayout constructor returns but before init runs, by a getHolder() call
     * that still sees this field as null. Later getHolder calls pass the stored holder.
     */
    private WidgetHolder mHolder = getHolder();

    public TextListView(Context context) {
        this(context, null);
    }

    public TextListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);

    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.user_widget_post, this);
    }

    @Override
    public void init(Object pack) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }
}
