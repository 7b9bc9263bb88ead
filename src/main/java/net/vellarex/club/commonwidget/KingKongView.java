/*
 * Strip of shortcut entries. It inflates widget_king_kong and sets up its RecyclerView with a
 * CommonAdapter that uses KingKongItemView cells. It fills the list with fixed entries numbered 1
 * to 8. Entry 3 is included only after setHasShop(true), and setHasShop rebuilds the whole list.
 * onClickItemView passes a clicked entry's KingKongViewInfo to the listener given through
 * setListener.
 */
package net.vellarex.club.commonwidget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonscommon.bean.KingKongViewInfo;
import net.vellarex.club.commonwidget.listener.OnKingKongClickListener;

public class KingKongView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * Null until setListener is called, and clicks are dropped while it is null.
     */
    private OnKingKongClickListener mListener;

    public KingKongView(@NonNull Context context) {
        this(context, null);
    }

    public KingKongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KingKongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs the first initData before setHasShop can be called, so the first list always
        // leaves out entry 3.
        this.init(attrs);
    }

    @Nullable
    @Override
    public Object initRootView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.widget_king_kong, this);
    }

    @NonNull
    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(@Nullable Object data) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        // The same CommonAdapter from the holder is attached to the RecyclerView here and is later
        // given its item layout, listeners and items.
        getHolder().$(R.id.rv_king_kong).linearManager(false).adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        int itemPosition = parent.getChildAdapterPosition(view);
                        // The first item gets 16 dp on its left, the last item 16 dp on its right,
                        // and each other item 30 dp on its right. With 7 items, position 0 gets
                        // left 16 and right 30, positions 1 to 5 get right 30, and position 6 gets
                        // right 16.
                        outRect.left = itemPosition == 0 ? (int) ResUtils.dpToPx(16) : 0;
                        // The item count is read on each offset pass, so the last-item spacing
                        // follows the current list after setHasShop changes its length.
                        outRect.right = (int) ResUtils.dpToPx((getHolder().$(CommonAdapter.class).getItemCount() - 1) == itemPosition ? 16 : 30);
                    }
                });
        getHolder().$(CommonAdapter.class).layout(KingKongItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        // Builds a fresh list each time. With mHasShop true, positions 1 to 8 give 8 entries.
        // Otherwise position 3 is skipped and 7 remain, in the same order.
        List<KingKongViewInfo> list = new ArrayList<>();
        for (int i = 1; i <= 8; i++) {
            if (mHasShop) {
                list.add(setKingKong(i));
            } else {
                if (i != 3) {
                    list.add(setKingKong(i));
                }
            }
        }

        // Replaces the adapter's items with the new list each time initData runs.
        getHolder().$(CommonAdapter.class).setItems(list);
    }

    private KingKongViewInfo setKingKong(int position) {
        KingKongViewInfo bean = new KingKongViewInfo();
        // The position is stored as the custom type, so a listener can tell entries apart by the
        // values 1 to 8 rather than by their place in the list. That place shifts when entry 3 is
        // left out.
        bean.setCustomType(position);
        // A position outside 1 to 8 keeps only its type, with no image or name set.
        switch (position) {
            case 1:
                bean.setCustomImage(R.drawable.common_ic_about_us);
                bean.setName(ResUtils.getString(R.string.common_about_us));
                break;
            case 2:
                bean.setCustomImage(R.drawable.common_ic_chamber_activity);
                bean.setName(ResUtils.getString(R.string.common_chamber_activity));
                break;
            case 3:
                bean.setCustomImage(R.drawable.common_ic_chamber_shop);
                bean.setName(ResUtils.getString(R.string.common_chamber_shop));
                break;
            case 4:
                bean.setCustomImage(R.drawable.common_ic_chamber_honor);
                bean.setName(ResUtils.getString(R.string.common_chamber_honor));
                break;
            case 5:
                bean.setCustomImage(R.drawable.common_ic_leadership_style);
                bean.setName(ResUtils.getString(R.string.common_leadership_style));
                break;
            case 6:
                bean.setCustomImage(R.drawable.common_ic_organizational_structure);
                bean.setName(ResUtils.getString(R.string.common_member_list));
                break;
            case 7:
                bean.setCustomImage(R.drawable.common_ic_supply_demand_match);
                bean.setName(ResUtils.getString(R.string.common_supply_demand_match));
                break;
            case 8:
                bean.setCustomImage(R.drawable.common_ic_picture_live);
                bean.setName(ResUtils.getString(R.string.common_picture_live_streaming));
                break;
        }
        return bean;
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // Items of any other type are ignored.
        if (item instanceof KingKongViewInfo) {
            KingKongViewInfo dataBean = (KingKongViewInfo) item;
            if (mListener != null) {
                mListener.onKingKongClick(dataBean);
            }
        }
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    public KingKongView setListener(OnKingKongClickListener listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Has no initializer, so it stays false from construction until setHasShop sets it.
     */
    private boolean mHasShop;

    public void setHasShop(boolean hasShop) {
        mHasShop = hasShop;
        // Rebuilds the list at once, so even a call with the same value replaces the adapter's
        // items.
        initData();
    }

}
