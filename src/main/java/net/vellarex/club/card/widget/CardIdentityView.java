/*
 * Shows a card's identities in a vertical list. When there are more than two, the list starts
 * collapsed to two rows, and a toggle expands it to all rows and collapses it back. initView
 * stores the list and builds the visible rows. The click handler flips the expanded flag and
 * rebuilds from that same stored list, so initView has to run before the toggle is used. Tapping a
 * row opens a bottom dialog holding only that identity. Rows are drawn by CardIdentityItemView
 * through the CommonAdapter fetched from the holder.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseview.IView;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardIdentityListBottomDialog;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * 身份View
 */
public class CardIdentityView extends FrameLayout implements IView<WidgetHolder>, View.OnClickListener, OnAdapterListener {
    private final WidgetHolder mHolder = getHolder();
    /**
     * The full list last passed to initView. Expand and collapse both rebuild from it.
     */
    private List<CardDetailsInfo.IdentitiysDTO> mList;
    private boolean isShowAll = false;
    /**
     * Number of rows shown while collapsed. The toggle appears only when the list is longer than
     * this.
     */
    private static final int Max_Size = 2;

    public CardIdentityView(Context context) {
        this(context, null);
    }

    public CardIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object attrs) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardIdentityItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (R.id.ll_all == viewId) {
            // Example with five identities: the first click shows all five and switches the label
            // and arrow to the collapse state. The second click goes back through initList, which
            // leaves only the first two rows.
            isShowAll = !isShowAll;
            getHolder().$(R.id.tv_all).text(isShowAll ? R.string.common_collapse : R.string.expand_all);
            getHolder().$(R.id.iv_all).image(isShowAll ? R.drawable.common_ic_up_arrow_black : R.drawable.common_ic_down_arrow_black);
            if (isShowAll) {
                getHolder().$(CommonAdapter.class).setItems(mList);
            } else {
                initList(mList.size());
            }
        }
    }

    /**
     * 点击item中的view
     */
    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (item instanceof CardDetailsInfo.IdentitiysDTO) {
            CardDetailsInfo.IdentitiysDTO identitiysDTO = (CardDetailsInfo.IdentitiysDTO) item;
            List<CardDetailsInfo.IdentitiysDTO> list = new ArrayList<>();
            list.add(identitiysDTO);
            // The dialog gets a new one-element list, so it receives only the tapped identity and
            // never the rest of the list.
            getHolder().$(CardIdentityListBottomDialog.class).setList(list).show();
        }
    }

    /**
     * 点击item中的view的子View
     */
    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    public CardIdentityView initView(List<CardDetailsInfo.IdentitiysDTO> list) {
        mList = list;
        int size = list.size();
        // The check is strict, so with exactly two items the toggle stays hidden and both rows
        // show.
        getHolder().$(R.id.ll_all).visible(Max_Size < size);
        initList(size);
        return this;
    }

    /**
     * 初始化列表
     */
    private void initList(int size) {
        // 清表
        getHolder().$(CommonAdapter.class).clear();
        // The adapter is cleared first, so calling this again replaces the rows instead of
        // appending. With three items, only indexes 0 and 1 are added.
        if (Max_Size < size) {
            // 只显示两条
            for (int i = 0; i < Max_Size; i++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(i));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }
}
