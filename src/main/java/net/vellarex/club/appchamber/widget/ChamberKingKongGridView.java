/*
 * Shows one page of shortcut items in a five-column grid and opens the tapped item for the current
 * chamber. A pager adapter builds it: bindTakeData copies the chamber's id, key, name and logo
 * into fields, and bindView fills the grid from the page's item list. onClickItemView reads those
 * copied fields, so a tap does nothing until bindTakeData has delivered an id and a key.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.IBindTakeData;
import net.kd.baseadapter.listener.IBindView;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberKingKongUtils;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonwidget.GridSpacingItemDecoration;
import net.vellarex.commonchamber.bean.ChamberKingKongViewInfo;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;

public class ChamberKingKongGridView extends FrameLayout implements IView<WidgetHolder>, IBindView<ChamberKingKongViewInfo, CommonHolder>, OnAdapterListener, IBindTakeData<ChamberKingKongGridView, ChamberRecentlyUsedInfo> {

    /**
     * The field is final and assigned before init, so the holder is never swapped after
     * construction.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * The four chamber fields stay null until bindTakeData receives a non-null item. Later calls
     * with null keep the previous values.
     */
    private String mId;
    private String mCKey;
    private String mName;
    private String mChamberLogo;

    public ChamberKingKongGridView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ChamberKingKongGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChamberKingKongGridView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_king_kong_grid, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object data) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Five columns per row, so a page of 10 items fills two rows.
        getHolder().$(R.id.rv)
                .gridManager(true, 5)
                .adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(R.id.rv)
                .addItemDecoration(new GridSpacingItemDecoration(5, 0, false));
        // Each cell is a ChamberKingKongItemView, which draws the item's logo and name.
        getHolder().$(CommonAdapter.class).layout(ChamberKingKongItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Routes item taps to this view's OnAdapterListener methods.
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, @Nullable Object item, int viewType, @Nullable View view, @Nullable Object adapter, @Nullable View listView) {
        // Navigation needs both a non-empty id and a non-empty key. The name and logo are passed
        // through even if they are null.
        if (item instanceof KingKongViewInfo && !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mCKey)) {
            ChamberKingKongUtils.go((BaseActivity) ActivityUtils.getCurrent(), (KingKongViewInfo) item, mId, mCKey, mName, mChamberLogo);
        }
    }

    @Override
    public void onClickItemChildView(int position, @Nullable Object item, int viewType, @Nullable View view, @Nullable Object adapter, @Nullable View listView) {

    }

    @Override
    public void bindView(CommonHolder holder, int viewType, View itemView, int position, ChamberKingKongViewInfo data) {
        // Position and holder are not used; only the page data matters.
        initView(data);
    }

    /**
     * A null or empty item list leaves the adapter's current items untouched, so a page bound with
     * nothing keeps whatever it showed before.
     */
    public void initView(ChamberKingKongViewInfo data) {
        List<KingKongViewInfo> list = data.getList();
        if (list != null && !list.isEmpty()) {
            getHolder().$(CommonAdapter.class).setItems(list);
        }
    }

    @Override
    public ChamberKingKongGridView bindTakeData(@Nullable ChamberRecentlyUsedInfo item, int viewType, View view, boolean isOnCreateViewHolder) {
        // Returns this view whether or not the item is null, and the fields are only overwritten
        // when it is not null.
        if (item != null) {
            mId = item.getId();
            mCKey = item.getCkey();
            mName = item.getName();
            mChamberLogo = item.getSystemLogo();
        }
        return this;
    }
}
