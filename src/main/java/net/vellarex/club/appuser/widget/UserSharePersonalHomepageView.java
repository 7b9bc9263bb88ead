/*
 * Wraps the personal homepage share layout as a widget with four setters. Each setter pushes one
 * value into one child view through the holder and returns the view, so calls chain, e.g.
 * setAvatar(a).setName(n).setCompany(c).setPost(p). The constructors end in init, which runs
 * initLayout, initEvent and initData in that order; all three are empty. Setters accept Object, so
 * how each value is shown is left to the holder's image and text calls.
 */
package net.vellarex.club.appuser.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IView;
import net.vellarex.club.appuser.R;

public class UserSharePersonalHomepageView extends FrameLayout implements IView<WidgetHolder> {
    private final WidgetHolder mHolder = getHolder();

    public UserSharePersonalHomepageView(Context context) {
        this(context, null);
    }

    public UserSharePersonalHomepageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserSharePersonalHomepageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.user_widget_share_personal_homepage, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object intent) {
        // The argument is ignored; the constructors pass their AttributeSet here, and nothing
        // reads it.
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
     * Each setter looks its child up through getHolder() at call time rather than reading mHolder
     * directly.
     */
    public UserSharePersonalHomepageView setAvatar(Object avatar) {
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    public UserSharePersonalHomepageView setName(Object name) {
        getHolder().$(R.id.tv_name).text(name);
        return this;
    }

    public UserSharePersonalHomepageView setCompany(Object company) {
        getHolder().$(R.id.tv_company).text(company);
        return this;
    }

    public UserSharePersonalHomepageView setPost(Object post) {
        getHolder().$(R.id.tv_post).text(post);
        return this;
    }
}
