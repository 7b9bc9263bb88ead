/*
 * Shows shortcut items in a single scrolling row and opens a tapped item for the chamber it was
 * given. initView stores the chamber's id, key, name and logo and then fills the adapter. Taps go
 * through onClickItemView, which uses those stored fields. ChamberKingKongView inflates this view
 * from a stub and calls initView on it.
 */
package net.vellarex.club.appchamber.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ActivityUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.appchamber.R;
import net.vellarex.club.appchamber.utils.ChamberKingKongUtils;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.commonchamber.bean.ChamberRecentlyUsedInfo;

public class ChamberKingKongListView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * These fields are copied from the ChamberRecentlyUsedInfo passed to initView and keep their
     * values when a later call passes null.
     */
    private String mId;
    private String mCKey;
    private String mName;
    private String mChamberLogo;

    public ChamberKingKongListView(@NonNull Context context) {
        super(context);
        init(null);
    }

    public ChamberKingKongListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ChamberKingKongListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.chamber_widget_king_kong_list, this);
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
        // The item decoration sets the spacing at the ends of the row and between items.
        getHolder().$(R.id.rv)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class)).addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // For a view that is being removed this can be -1. Then the left inset is
                        // 0, and the right inset is 20, or 16 if the adapter is empty.
                        int position = parent.getChildAdapterPosition(view);
                        // Only the first item gets a left inset, 16dp, so the row starts 16dp from
                        // the edge.
                        outRect.left = position == 0 ? (int) ResUtils.dpToPx(16) : 0;
                        // With 3 items: position 0 gets a right inset of 20, position 1 gets 20,
                        // and position 2, the last, gets 16. Together with the left rule, that
                        // gives 16dp at both ends and 20dp between items.
                        outRect.right = (int) ResUtils.dpToPx(getHolder().$(CommonAdapter.class).getItemCount() - 1 == position ? 16 : 20);
                    }
                });
        // Cells use the same ChamberKingKongItemView as the grid.
        getHolder().$(CommonAdapter.class).layout(ChamberKingKongItemView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClickItemView(int position, @Nullable Object item, int viewType, @Nullable View view, @Nullable Object adapter, @Nullable View listView) {
        // As in the grid, a tap does nothing unless initView has stored a non-empty id and key.
        if (item instanceof KingKongViewInfo && !TextUtils.isEmpty(mId) && !TextUtils.isEmpty(mCKey)) {
            ChamberKingKongUtils.go((BaseActivity) ActivityUtils.getCurrent(), (KingKongViewInfo) item, mId, mCKey, mName, mChamberLogo);
        }
    }

    @Override
    public void onClickItemChildView(int position, @Nullable Object item, int viewType, @Nullable View view, @Nullable Object adapter, @Nullable View listView) {

    }

    public void initView(List<KingKongViewInfo> data, ChamberRecentlyUsedInfo info) {
        // The chamber fields are set before the items, so taps on the new items use the new
        // chamber.
        if (info != null) {
            mId = info.getId();
            mCKey = info.getCkey();
            mName = info.getName();
            mChamberLogo = info.getSystemLogo();
        }
        // A null or empty list leaves the previous items shown.
        if (data != null && !data.isEmpty()) {
            getHolder().$(CommonAdapter.class).setItems(data);
        }
    }
}
