/*
 * Shows a wrapping list of topic labels and opens the matching chamber home page when one is
 * tapped. initLayout attaches a FlexboxLayoutManager and the holder's CommonAdapter to the
 * RecyclerView, and makes InterpersonalDynamicLabelItemView the row type. initEvent turns on the
 * adapter's item listeners. Callers supply data through setList and a key through setCkey; both
 * return the view so the calls can be chained. A click first goes through LoginUtils.goLoginPage,
 * and the route to the chamber home runs inside its callback with the clicked column and the
 * stored key.
 */
package net.vellarex.club.interpersonal.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.DynamicInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.interpersonal.R;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class InterpersonalDynamicLabelView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder;
    private final Context mContext;
    /**
     * Null until setCkey is called; it is passed to the chamber route as it stands, so set it
     * before labels can be tapped.
     */
    private String mCkey;

    @Override
    public Object initRootView(LayoutInflater mInflater, ViewGroup mContainer) {
        return WidgetHolder.initRootView(R.layout.interpersonal_widget_dynamic_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    public InterpersonalDynamicLabelView(@NonNull Context context) {
        this(context, null);
    }

    public InterpersonalDynamicLabelView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InterpersonalDynamicLabelView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mHolder = getHolder();
        mContext = context;
        init(attrs);
    }

    @Override
    public void init(Object args) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // A flexbox manager wraps the labels onto new lines, unlike a single row or column.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
        getHolder().$(R.id.rv)
                .layoutManager(flexboxLayoutManager)
                .adapter(getHolder().$(CommonAdapter.class));

        // The adapter is looked up by class from the holder, both here and when it is attached
        // above.
        getHolder().$(CommonAdapter.class)
                .layout(InterpersonalDynamicLabelItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
    }

    @Override
    public void initData() {
    }

    /**
     * Replaces the adapter's items with the given list.
     */
    public InterpersonalDynamicLabelView setList(List<DynamicInfo.ListDTO.DynamicContentColumnInfo> list) {
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        return this;
    }

    public InterpersonalDynamicLabelView setCkey(String ckey) {
        mCkey = ckey;
        return this;
    }

    @Override
    public void onClickItemView(int position, Object item, int clickStatus, View parentView, Object adapter, View view) {
        // Items of any other type are ignored.
        if (item instanceof DynamicInfo.ListDTO.DynamicContentColumnInfo) {
            DynamicInfo.ListDTO.DynamicContentColumnInfo dynamicTypeInfo = (DynamicInfo.ListDTO.DynamicContentColumnInfo) item;
            // The callback's Boolean argument is not read, so the route runs whenever LoginUtils
            // invokes the callback.
            LoginUtils.goLoginPage(getContext(), aBoolean -> {
                ChamberRouteUtils.goChamberHome(getContext(),
                        dynamicTypeInfo.getContentColumnId(),
                        mCkey,
                        dynamicTypeInfo.getContentColumnName(),
                        null);
            });
        }
    }

    /**
     * Clicks on child views inside a label are not handled.
     */
    @Override
    public void onClickItemChildView(int position, Object item, int clickStatus, View parentView, Object adapter, View listView) {

    }
}
