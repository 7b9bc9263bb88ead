/*
 * Shows one image-and-text item of the firefly home feed. setContent sets the cover to the height
 * the item reports, loads the cover address with Glide, and fills the title and the author row
 * with the name and relative time. Each call overwrites every shown field, so reusing the view for
 * another item leaves nothing stale.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.util.FireFlyUtils;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;

/**
 * 萤火首页的图文内容：封面（高度按图片宽高比）、标题、作者与时间
 */
public class FireFlyHomeContentView extends LinearLayout implements IWidget<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public FireFlyHomeContentView(Context context) {
        this(context, null);
    }

    public FireFlyHomeContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyHomeContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_home_content, this);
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
        setOrientation(VERTICAL);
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

    public FireFlyHomeContentView setContent(FireFlyChannelDataItemsInfo info) {
        ImageView cover = getHolder().f(R.id.iv_cover, ImageView.class);
        // The height comes from the item's getMimeHeight. The layout params are changed in place,
        // so requestLayout is needed before the new height takes effect.
        cover.getLayoutParams().height = info.getMimeHeight();
        cover.requestLayout();
        // Loading starts after sizing, so the image fills the box computed for this item.
        Glide.with(getContext()).load(info.cover).into(cover);
        getHolder().$(R.id.tv_content_title).text(info.title);
        // A missing author or nickname shows an empty name instead of failing.
        getHolder().f(R.id.pav, FireFlyPlatformAuthorView.class)
                .setName(info.author != null && info.author.nickname != null ? info.author.nickname : "")
                .setTime(FireFlyUtils.getDisplayTime(info.createTime));
        return this;
    }
}
