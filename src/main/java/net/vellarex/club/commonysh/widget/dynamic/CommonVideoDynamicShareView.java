/*
 * A FrameLayout that inflates common_widget_video_dymainc_share to present a video post for
 * sharing. It has a background image, an avatar and a recommendation line built from the user's
 * name. The setters return this so they can be chained. The constructors lead to init, which runs
 * the empty initLayout, initEvent and initData in that order. Unlike the text share view, the name
 * is shortened and placed inside a string resource.
 */
package net.vellarex.club.commonysh.widget.dynamic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonysh.R;

/**
 * 视频动态图分享的布局
 */
public class CommonVideoDynamicShareView extends FrameLayout implements IView<WidgetHolder> {
    /**
     * This initializer runs before the constructor body, while the field is still null, and that
     * null goes to WidgetHolder.getHolder.
     */
    private final WidgetHolder mHolder = getHolder();

    public CommonVideoDynamicShareView(Context context) {
        this(context, null);
    }

    public CommonVideoDynamicShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonVideoDynamicShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return WidgetHolder.initRootView(R.layout.common_widget_video_dymainc_share, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object info) {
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

    //设置背景
    public CommonVideoDynamicShareView setBg(Drawable drawable) {
        // The drawable is set as the image of iv_service_bottom_second_bg, not as a view
        // background.
        getHolder().$(R.id.iv_service_bottom_second_bg).image(drawable);
        return this;
    }

    //设置头像
    public CommonVideoDynamicShareView setAvatar(Object avatar) {
        getHolder().$(R.id.iv_avatar).image(avatar);
        return this;
    }

    //用户名字
    public CommonVideoDynamicShareView setName(String name) {
        String sharedName;
        // A name longer than four characters is cut to its first four followed by "...". For
        // example, a six-character name keeps its first four characters plus the dots. The name
        // must not be null, because length() is called on it.
        if (name.length() > 4) {
            sharedName = name.substring(0, 4) + "...";
        } else {
            sharedName = name;
        }
        // The shortened name fills the format argument of common_recommend_you.
        getHolder().$(R.id.tv_name).text(ResUtils.getString(R.string.common_recommend_you, sharedName));

        return this;
    }
}
