/*
 * Lists recommended articles below an article's details as vertically stacked rows. setList clears
 * the container and inflates one row per article. Each row shows the title, the author name and
 * relative creation time through a FireFlyPlatformAuthorView, and a cover when one exists. Tapping
 * a row opens that article's details screen by id.
 */
package net.kd.businessbossinfirefly.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseview.IWidget;
import net.kd.businessbossinfirefly.R;
import net.kd.businessbossinfirefly.util.FireFlyUtils;
import net.kd.modelbossinfirefly.FireFlyDetailInfo;
import net.kd.servicebossinfirefly.util.FireFlyRouteUtils;

/**
 * 文章详情底部的相关推荐，点击进入该文章
 */
public class FireFlyDetailsRecommendView extends LinearLayout implements IWidget<WidgetHolder> {
    private WidgetHolder mHolder = getHolder();

    public FireFlyDetailsRecommendView(Context context) {
        this(context, null);
    }

    public FireFlyDetailsRecommendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireFlyDetailsRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.business_bossinfirefly_widget_details_recommend, this);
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

    public FireFlyDetailsRecommendView setList(List<FireFlyDetailInfo> list) {
        LinearLayout items = (LinearLayout) getHolder().f(R.id.ll_recommend);
        // Clearing first makes each call replace the previous rows.
        items.removeAllViews();
        // A null list throws here, while an empty list leaves the container blank.
        for (FireFlyDetailInfo info : list) {
            View item = LayoutInflater.from(getContext())
                    .inflate(R.layout.business_bossinfirefly_item_details_recommend, items, false);
            ((TextView) item.findViewById(R.id.tv_content_title)).setText(info.title);
            ((FireFlyPlatformAuthorView) item.findViewById(R.id.pav))
                    .setName(info.author != null && info.author.nickname != null ? info.author.nickname : "")
                    .setTime(FireFlyUtils.getDisplayTime(info.createTime));
            ImageView cover = item.findViewById(R.id.iv_cover);
            // With a null or empty address the cover is hidden, so the row falls back to text
            // only.
            cover.setVisibility(info.firstPicture == null || info.firstPicture.isEmpty() ? GONE : VISIBLE);
            Glide.with(getContext()).load(info.firstPicture).into(cover);
            // The lambda captures this row's info, so each row opens its own article. The numeric
            // id is turned into a string for routing.
            item.setOnClickListener(v -> FireFlyRouteUtils.goToFFDetailsActivity(getContext(), String.valueOf(info.id)));
            items.addView(item);
        }
        return this;
    }
}
