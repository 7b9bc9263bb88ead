/*
 * A title bar whose title text is set by setTitle, and whose "more" text and icon are shown or
 * hidden together by showMore. Both setters return the view so calls can be chained.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;

public class TitleView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here; init runs only empty hooks, so the layout's defaults
     * stay until a setter is called.
     */
    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.widget_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initEvent();
        initData();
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


    /**
     * Accepts any object and passes it to the holder's text setter unchanged.
     */
    public TitleView setTitle(Object title) {
        getHolder().$(R.id.tv_title).text(title);
        return this;
    }

    public TitleView showMore(boolean isShow) {
        getHolder().$(R.id.tv_more).visible(isShow);
        getHolder().$(R.id.iv_more).visible(isShow);
        return this;
    }
}
