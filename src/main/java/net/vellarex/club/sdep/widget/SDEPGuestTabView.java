/*
 * A tab strip widget: a RecyclerView of SDEPGuestTabItemView rows filled by setList, plus a
 * classify button (icon, label and shadow) that showClassify shows or hides. Tapping a tab flips
 * that tab's selected flag, reports it to the OnSDEPGuestTabViewClickListener, then refreshes
 * every row so each item view rebinds its style. Tapping the classify icon or label calls the same
 * listener's onClassifyClick. The listener is optional and can be set at any time after
 * construction.
 */
package net.vellarex.club.sdep.widget;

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

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commonsdep.bean.SDEPTabInfo;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.OnSDEPGuestTabViewClickListener;

public class SDEPGuestTabView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * 16dp is converted to pixels once in initLayout and reused by the item decoration for every
     * offset query.
     */
    private int mDp16;
    /**
     * Null until setListener is called; tab taps still toggle selection but are not reported.
     */
    private OnSDEPGuestTabViewClickListener mListener;

    public SDEPGuestTabView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public SDEPGuestTabView(@NonNull Context context) {
        this(context, null);
    }


    public SDEPGuestTabView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.sdep_widget_guest_tab, this);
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
    public void initLayout() {
        mDp16 = (int) ResUtils.dpToPx(16);
        getHolder().$(R.id.rv_guest_tab)
                .linearManager(false)
                .adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        // This can be RecyclerView.NO_POSITION (-1) for a view being removed, in
                        // which case the view gets no left inset.
                        int position = parent.getChildAdapterPosition(view);
                        // Only the first item gets a left inset and every item gets a right one,
                        // so three tabs lay out as 16|tab|16|tab|16|tab|16 in dp, with no doubled
                        // gaps.
                        outRect.left = position == 0 ? mDp16 : 0;
                        outRect.right = mDp16;
                    }
                });
        // Tells the adapter to build each row as a SDEPGuestTabItemView, whose bindView styles the
        // tab.
        getHolder().$(CommonAdapter.class)
                .layout(SDEPGuestTabItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class)
                .setOnItemListeners();
        getHolder().$(R.id.iv_classify)
                .listener(this);
        getHolder().$(R.id.tv_classify)
                .listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        // The icon and label act as one button, and the listener receives whichever of the two
        // views was tapped.
        if (R.id.iv_classify == resId || R.id.tv_classify == resId) {
            if (null != mListener) {
                mListener.onClassifyClick(v);
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        if (data instanceof SDEPTabInfo) {
            SDEPTabInfo item = (SDEPTabInfo) data;
            // Only this tab is toggled and the others keep their state, so several tabs can be
            // selected at once and tapping a selected tab deselects it.
            item.setSelected(!item.isSelected());
            if (null != mListener) {
                // The listener sees the item after the toggle, so isSelected() already returns the
                // new state.
                mListener.onClick(item);
            }
            // A full refresh rather than a single-item update, so every row rebinds from its
            // current selected flag.
            getHolder().$(CommonAdapter.class)
                    .notifyDataSetChanged();
        }
    }

    @Override
    public void onClickItemChildView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {

    }

    /**
     * 设置列表数据
     */
    public SDEPGuestTabView setList(List<SDEPTabInfo> list) {
        getHolder().$(CommonAdapter.class)
                .setItems(list);
        return this;
    }

    /**
     * 设置分类按钮是否显示
     * @param isShow 是否显示
     */
    public SDEPGuestTabView showClassify(boolean isShow) {
        // The shadow, icon and label change together so no part of the button shows on its own.
        getHolder().$(R.id.iv_classify_shadow)
                .visible(isShow);
        getHolder().$(R.id.iv_classify)
                .visible(isShow);
        getHolder().$(R.id.tv_classify)
                .visible(isShow);
        return this;
    }

    public void setListener(OnSDEPGuestTabViewClickListener listener){
        mListener = listener;
    }
}
