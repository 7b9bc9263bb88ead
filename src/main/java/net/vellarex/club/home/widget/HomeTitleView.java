/*
 * A home-page section header that inflates home_widget_title into itself and offers chainable
 * setters for a name, a content line and a right-hand text-and-icon pair. Each constructor runs
 * init, which registers the right text and icon for clicks before any setter can be called. Both
 * of those clicks end in the empty onMore hook, so a subclass overrides onMore to react. Every
 * setter reaches its child view through the holder returned by getHolder.
 */
package net.vellarex.club.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.home.R;

/**
 * @desc: 首页，标题类
 */
public class HomeTitleView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener {
    /**
     * Initialised during construction after the FrameLayout constructor returns but before the
     * constructor body calls init, so init and the listeners it registers already see it.
     */
    private final WidgetHolder mHolder = getHolder();

    public HomeTitleView (@NonNull Context context) {
        super(context);

        init(null);
    }

    public HomeTitleView (@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(attrs);
    }

    public HomeTitleView (
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init(attrs);
    }

    /**
     * Builds the holder's root by inflating home_widget_title with this view as the parent.
     */
    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rvRoot) {
        return WidgetHolder.initRootView(R.layout.home_widget_title, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    /**
     * Runs the hooks in a fixed order: layout, then events, then data. The attrs handed in by the
     * constructors are ignored.
     */
    @Override
    public void init (Object baseView) {
        this.initLayout();
        this.initEvent();
        this.initData();
    }

    @Override
    public void initLayout () {
    }

    @Override
    public void initEvent () {
        this.getHolder().$(R.id.tv_right_title).listener(this);
        this.getHolder().$(R.id.iv_right_title).listener(this);
    }

    @Override
    public void initData () {
    }

    /**
     * Both right-side views share one action: a tap on either the text or the icon calls onMore,
     * and clicks on any other id do nothing.
     */
    @Override
    public void onClick (View v) {
        int id = v.getId();
        if (R.id.tv_right_title == id || R.id.iv_right_title == id) {
            this.onMore();
        }
    }

    /**
     * Empty by default; a subclass overrides it to handle the right-side tap.
     */
    protected void onMore () {
    }

    /**
     * Hides the name view when name is null or empty, so setName("") both clears and hides it.
     * Returns this so calls can be chained.
     */
    public HomeTitleView setName (String name) {
        this.getHolder().$(R.id.tv_name_title).<CommonHolder>text(name).visible(!TextUtils.isEmpty(name));

        return this;
    }
    public HomeTitleView setNameColor (Object colorRes) {
        this.getHolder().$(R.id.tv_name_title).<CommonHolder>textColor(colorRes);

        return this;
    }

    /**
     * Same rule as setName: a null or empty content hides the line.
     */
    public HomeTitleView setContent (String content) {
        this.getHolder().$(R.id.tv_content_title).<CommonHolder>text(content).visible(!TextUtils.isEmpty(content));

        return this;
    }

    public HomeTitleView setContentColor (Object colorRes) {
        this.getHolder().$(R.id.tv_content_title).<CommonHolder>textColor(colorRes);

        return this;
    }

    /**
     * Toggles the text and the icon together. setRight and setRightImage change only content, so
     * the right side's visibility is controlled here alone.
     */
    public HomeTitleView showRight (boolean isShow) {
        this.getHolder().$(R.id.tv_right_title).<CommonHolder>visible(isShow);
        this.getHolder().$(R.id.iv_right_title).<CommonHolder>visible(isShow);

        return this;
    }

    /**
     * Accepts either a string or a resource id and hands it unchanged to the holder's text
     * binding.
     */
    public HomeTitleView setRight (Object rightStrOrRes) {
        this.getHolder().$(R.id.tv_right_title).<CommonHolder>text(rightStrOrRes);

        return this;
    }
    public HomeTitleView setRightColor (Object colorRes) {
        this.getHolder().$(R.id.tv_right_title).<CommonHolder>textColor(colorRes);

        return this;
    }
    public HomeTitleView setRightImage (Object drawableOrRes) {
        this.getHolder().$(R.id.iv_right_title).image(drawableOrRes);

        return this;
    }
}
