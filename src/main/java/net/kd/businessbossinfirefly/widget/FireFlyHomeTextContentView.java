/*
 * Shows one text-only item of the firefly home feed: description, title, and the author row with
 * name and relative creation time. setContent writes every field each call, so reusing the view
 * for another item leaves nothing from the previous one.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.util.FireFlyUtils;
import net.kd.modelbossinfirefly.FireFlyChannelDataItemsInfo;

/**
 * 萤火首页的纯文字内容：标题、摘要、作者与时间
 */
public class FireFlyHomeTextContentView extends LinearLayout implements IWidget<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public FireFlyHomeTextContentView(Context context) {
        this(context, null);
    }

    public FireFlyHomeTextContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyHomeTextContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_home_text_content, this);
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

    public FireFlyHomeTextContentView setContent(FireFlyChannelDataItemsInfo info) {
        // The description and title go straight from the item; no length handling is done here.
        getHolder().$(R.id.tv_content_desc).text(info.description);
        getHolder().$(R.id.tv_content_title).text(info.title);
        // A missing author or nickname becomes an empty name, so items without an author still
        // bind.
        getHolder().f(R.id.pav, FireFlyPlatformAuthorView.class)
                .setName(info.author != null && info.author.nickname != null ? info.author.nickname : "")
                .setTime(FireFlyUtils.getDisplayTime(info.createTime));
        return this;
    }
}
