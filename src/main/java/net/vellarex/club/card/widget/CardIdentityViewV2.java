/*
 * Identity list placed inside a titled card section. Title, icon and right-side action handling
 * come from CardTitleView, and this class adds the same collapsed-to-two, expand-all list of
 * identities. initView sets the title to a "ta" or "my" identity string depending on isOther,
 * shows the edit action only when isOther is false, then stores the list and builds the visible
 * rows. The toggle rebuilds from the stored list, and tapping a row opens a bottom dialog holding
 * just that identity.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.dialog.CardIdentityListBottomDialog;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;

/**
 * 身份View
 */
public class CardIdentityViewV2 extends CardTitleView implements OnAdapterListener {
    private List<CardDetailsInfo.IdentitiysDTO> mList;
    private boolean isShowAll = false;
    /**
     * Number of rows shown while collapsed. The expand toggle appears only for longer lists.
     */
    private static final int Max_Size = 2;

    public CardIdentityViewV2(Context context) {
        this(context, null);
    }

    public CardIdentityViewV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardIdentityViewV2(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the plain identity views, this constructor does not call init itself. The setup
        // methods here are overrides of CardTitleView's.
        super(context, attrs, defStyleAttr);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return WidgetHolder.initRootView(R.layout.card_widget_identity_v2, this);
    }

    @Override
    public void initLayout() {
        // Super runs first, so the title part is configured before this class sets its icon and
        // attaches the list adapter.
        super.initLayout();
        setImage(R.drawable.common_ic_card_my_identity);
        getHolder().$(R.id.rv).linearManager(true).adapter(getHolder().$(CommonAdapter.class));
        getHolder().$(CommonAdapter.class).layout(CardIdentityItemView.class);
    }

    @Override
    public void initEvent() {
        super.initEvent();
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void onClick(View v) {
        // The parent's handler runs for every click, so views it listens to still reach it. Only
        // the ll_all id is handled below.
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.ll_all == viewId) {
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
            getHolder().$(CardIdentityListBottomDialog.class).setList(list).show();
        }
    }

    /**
     * 点击item中的view的子View
     */
    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView, Object adapter, View listView) {

    }

    public CardIdentityViewV2 initView(List<CardDetailsInfo.IdentitiysDTO> list, boolean isOther) {
        // Example: with isOther true, the title is common_ta_format filled with common_identity
        // and the edit action is hidden. With false, the title uses common_my_format and edit is
        // shown.
        setName(isOther ? ResUtils.getString(R.string.common_ta_format, ResUtils.getString(R.string.common_identity)) : ResUtils.getString(R.string.common_my_format, ResUtils.getString(R.string.common_identity)));
        setRightName(R.string.common_edit);
        showRight(!isOther);
        mList = list;
        int size = list.size();
        // The toggle shows only for more than two items. With two or fewer, every item is listed
        // and nothing can be collapsed.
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
        // Clearing first means a repeated initView or a collapse replaces the rows rather than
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
