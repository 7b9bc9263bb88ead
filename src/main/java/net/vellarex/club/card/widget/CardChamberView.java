/*
 * Builds a card section listing the chambers a profile belongs to, on top of CardTitleView's
 * title, icon and right-hand action. initView(items, isOthers) stores the list and sets the title
 * and the expand toggle. It then fills a vertical CommonAdapter with either an empty-state entry
 * or the first Max_Size chambers. Clicking the toggle flips isShowAll and swaps between the full
 * list and the truncated one. Row clicks either trigger an empty-state callback or go through
 * LoginUtils.goLoginPage to the chamber home.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.commoncard.bean.CardChamberInfo;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class CardChamberView extends CardTitleView implements OnAdapterListener {
    /**
     * Number of chambers shown while collapsed; the toggle is offered only when the list is longer
     * than this.
     */
    private static final int Max_Size = 1;//默认展示1个
    private List<CardChamberInfo> mList;
    private boolean isShowAll = false;

    public CardChamberView(Context context) {
        this(context, null);
    }

    public CardChamberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardChamberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.card_widget_chamber, this);
    }


    @Override
    public void initLayout() {
        super.initLayout();
        setImage(R.drawable.common_ic_card_chamber);

        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class)
                .layout(CardDetailsEmptyView.class, 1)
                .layout(CardChamberItemView.class, 2)
                .setOnGetItemViewTypeListener(new OnGetItemViewTypeListener() {
                    @Override
                    public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
                        // A chamber with both ckey and chamberId empty is drawn with the empty
                        // view (type 1) instead of a normal row. Any item that is not a
                        // CardChamberInfo, such as the empty-state string, is type 1 as well.
                        if (item instanceof CardChamberInfo) {
                            CardChamberInfo cardChamberInfo = (CardChamberInfo) item;
                            if (TextUtils.isEmpty(cardChamberInfo.getCkey())
                                    && TextUtils.isEmpty(cardChamberInfo.getChamberId())) {
                                return 1;
                            } else {
                                return 2;
                            }
                        }

                        return 1;
                    }
                });
    }


    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();

        //全部
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.ll_all == id) {
            // The toggle label and arrow are refreshed first, and then the adapter switches
            // between the full list and the first Max_Size items.
            isShowAll = !isShowAll;
            initView();

            if (isShowAll) {
                getHolder().$(CommonAdapter.class).setItems(mList);
            } else {
                initList(mList.size());
            }
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        if (1 == viewType) {
            // mOnCardTitleClickListener is inherited from CardTitleView; type 1 rows only call
            // onEmpty.
            if (mOnCardTitleClickListener != null) {
                mOnCardTitleClickListener.onEmpty();
            }
        } else if (2 == viewType) {
            CardChamberInfo chamberInfo = (CardChamberInfo) item;

            // The goLoginPage callback opens the chamber home with the id, key, name and logo of
            // the clicked item captured here.
            LoginUtils.goLoginPage(getContext(), isLogin ->
                    ChamberRouteUtils.goChamberHome(getContext(),
                            chamberInfo.getChamberId(),
                            chamberInfo.getCkey(),
                            chamberInfo.getChamberName(), chamberInfo.getSystemLogo()));
        }
    }

    private void initView() {
        getHolder().$(R.id.tv_all)
                .text(isShowAll ? R.string.common_collapse : R.string.expand_all);

        getHolder().$(R.id.iv_all)
                .image(isShowAll ? R.drawable.common_ic_up_arrow_black : R.drawable.common_ic_down_arrow_black);
    }

    public CardChamberView initView(List<CardChamberInfo> items, boolean isOthers) {
        // Each call collapses the list again, so a new data set starts by showing at most Max_Size
        // rows.
        isShowAll = false;
        mList = items;

        if (mList == null || mList.isEmpty()) {
            initView(0, isOthers);

            // For an empty list the adapter gets a single string, which the view type listener
            // maps to the empty view, and the divider is hidden.
            getHolder().$(CommonAdapter.class).setItems(ResUtils.getString(R.string.common_empty_card_details_chamber));

            getHolder().$(R.id.view_spilt_line_chamber).visible(false);
        } else {
            getHolder().$(R.id.view_spilt_line_chamber).visible(true);

            int size = mList.size();
            initView(size, isOthers);
            initList(size);
        }

        return this;
    }

    private void initView(int size, boolean isOthers) {
        String title;
        // Only counts above 1 use the count format, so 0 and 1 share the plain title. For someone
        // else's card the title is wrapped in another format and the edit action is hidden.
        if (size > 1) {
            title = ResUtils.getString(R.string.common_chamber_association_format, size);
        } else {
            title = ResUtils.getString(R.string.common_chamber_association);
        }

        if (isOthers) {
            title = ResUtils.getString(R.string.common_ta_format2, title);
        }

        setName(title);
        setRightName(R.string.common_edit);
        showRight(!isOthers);

        // Example: 3 chambers gives 1 < 3, so the toggle shows; 1 chamber hides it.
        getHolder().$(R.id.ll_all).visible(Max_Size < size);

        initView();
    }

    private void initList(int size) {
        getHolder().$(CommonAdapter.class).clear();
        // With 3 chambers only mList.get(0) is added; with 1 or fewer the whole list is set.
        if (Max_Size < size) {
            for (int i = 0; i < Max_Size; i++) {
                getHolder().$(CommonAdapter.class).addItem(mList.get(i));
            }
        } else {
            getHolder().$(CommonAdapter.class).setItems(mList);
        }
    }
}
