/*
 * Renders one chamber row in search results: a FrameLayout inflated from
 * search_widget_chamber_list through WidgetHolder, into which the list adapter binds a
 * ChamberInfo. All constructors lead to the three-argument one, which creates the holder and then
 * calls init; init runs initLayout, initData and initEvent in that order, and all three are empty.
 */
package net.vellarex.club.appsearch.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseview.IView;
import net.vellarex.club.appsearch.R;
import net.vellarex.commonchamber.bean.ChamberInfo;

public class SearchChamberView extends FrameLayout implements IView<WidgetHolder>,
        IBindView<ChamberInfo, CommonHolder> {

    private final WidgetHolder mHolder;

    public SearchChamberView(@NonNull Context context) {
        this(context, null);
    }

    public SearchChamberView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchChamberView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mHolder is still null at this point, so getHolder hands null to WidgetHolder.getHolder
        // and its result is stored.
        mHolder = getHolder();
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.search_widget_chamber_list, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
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

    @SuppressLint("SetTextI18n")
    @Override
    public void bindView(CommonHolder commonHolder, int viewType, View view, int position, ChamberInfo item) {
        CommonHolder holder = (CommonHolder) mHolder.$(R.id.tv_chamber_name);
        // The name goes through Html.fromHtml, so any HTML tags in it are rendered as text styling
        // rather than shown literally.
        holder.text(Html.fromHtml(item.getName()));
        CommonHolder ivLogo = (CommonHolder) mHolder.$(R.id.iv_logo);
        // The logo image is loaded from the item's getUavatar value.
        ivLogo.image(item.getUavatar());


    }
}
