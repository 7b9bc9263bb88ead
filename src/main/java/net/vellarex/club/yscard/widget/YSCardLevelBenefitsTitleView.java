/*
 * Inflates the level-benefits title layout into this FrameLayout through WidgetHolder and offers
 * setters that put text into its title and content views. Each constructor hands off to init,
 * which runs initLayout, initData and initEvent in that order. All three are empty, so the widget
 * only changes when a caller uses setTitle or setContent.
 */
package net.vellarex.club.yscard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.yscard.R;

/**
 * 权益标题的View
 */
public class YSCardLevelBenefitsTitleView extends FrameLayout implements IView<WidgetHolder> {
    public YSCardLevelBenefitsTitleView(Context context) {
        super(context);
        init(null);
    }

    public YSCardLevelBenefitsTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YSCardLevelBenefitsTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Instance field initialisers run after super() returns and before the constructor body calls
     * init, so the holder is fetched first; getHolder() reads mHolder while it is still null here.
     */
    private final WidgetHolder mHolder = getHolder();

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.yscard_widget_level_benefits_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object savedState) {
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

    /**
     * Returns this so setTitle and setContent can be chained in one expression.
     */
    public YSCardLevelBenefitsTitleView setTitle(Object title) {
        getHolder().$(R.id.tv_level_benefits_title).text(title);
        return this;
    }

    public YSCardLevelBenefitsTitleView setContent(Object content) {
        getHolder().$(R.id.tv_level_benefits_content).text(content);
        return this;
    }
}
