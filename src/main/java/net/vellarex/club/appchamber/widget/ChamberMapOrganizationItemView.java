/*
 * Binds one map-search row: the address, the chamber name, and, for rows that are not search
 * results, the certified tag and arrow. When the item is a search result with a non-empty key, the
 * name goes through setSearchSpan, which colors one match of the key in the theme color; otherwise
 * the plain name is set. The list's CommonAdapter creates these views and fills each through
 * bindView.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.commonchamber.bean.ChamberOrganizationMapInfo;

/**
 * 地图商协搜索列表子项控件view
 */
public class ChamberMapOrganizationItemView extends FrameLayout implements
        IView<WidgetHolder>,
        IBindView<ChamberOrganizationMapInfo, CommonHolder> {

    /**
     * Assigned after FrameLayout's constructor and before init; mHolder is still null when handed
     * to WidgetHolder.getHolder here.
     */
    private WidgetHolder mHolder = getHolder();

    public ChamberMapOrganizationItemView(Context context) {
        this(context, null);
    }

    public ChamberMapOrganizationItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChamberMapOrganizationItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_map_organization_item, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initLayout() {
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberOrganizationMapInfo data) {
        getHolder().$(R.id.tv_address)
                .text(data.getAddress());
        //搜索结果隐藏认证标签和箭头
        getHolder().$(R.id.tv_certified)
                .visible(!data.isSearch());
        getHolder().$(R.id.iv_arrow)
                .visible(!data.isSearch());
        // The non-empty check means setSearchSpan is never given an empty key from this call.
        if (data.isSearch() && !TextUtils.isEmpty(data.getSearchKey())) {
            //设置搜索的高亮
            getHolder().$(R.id.tv_chamber_name)
                    .text(setSearchSpan(data.getChamberName(), data.getSearchKey()));
        } else {
            getHolder().$(R.id.tv_chamber_name)
                    .text(data.getChamberName());
        }
    }

    /**
     * 配置搜索关键字高亮显示
     */
    public SpannableString setSearchSpan(String source, String key) {
        //当原始数据有关联搜索key时，和搜索高亮
        if (!TextUtils.isEmpty(source) && source.contains(key)) {
            // contains is case-sensitive while the start is found on lowercased text, so coloring
            // happens only when the key occurs with the same case, and the span begins at the
            // first case-insensitive match; example: source "Harbor Trade Chamber" with key
            // "Trade" gives start 7 and colors characters 7 to 12.
            SpannableString spannableString = new SpannableString(source);
            //查找关键字所在的位置
            int start = source.toLowerCase().indexOf(key.toLowerCase());
            spannableString.setSpan(new ForegroundColorSpan(ResUtils.getColor(R.color.theme_main)), start, start + key.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            return spannableString;
        }
        //返回原始数据
        return SpannableString.valueOf(source);
    }
}
