/*
 * Hosts a RecyclerView of impression labels laid out with flexbox and drives the actions on them.
 * The host picks the layout for real labels with setInitData, and placeholder items (self-empty,
 * visitor-empty, no-data) pick their own type. Clicks open label detail, move labels between the
 * own list and the library by removing them here and posting an event, or open add, delete and
 * like flows. Delete and like first store the tapped item in mCardImpressionLabelListInfo and only
 * change the list in onBind once the network result succeeds. Long-press drag reorders items in
 * place and posts a sort event. The expand toggle swaps the layout manager between unlimited rows
 * and a two-row limit.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.Collections;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.basenetwork.listener.OnNetWorkBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.baseview.IView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.adapter.CardImpressionLabelAdapter;
import net.vellarex.club.card.dialog.CardVisitorAddImpressionLabelDialog;
import net.vellarex.club.card.listener.OnCardAddImpressionLabelListener;
import net.vellarex.club.commoncard.bean.CardImpressionLabelListInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardAcceptLabelRequest;
import net.vellarex.club.commoncard.request.CardSaveCardLabelRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.manager.CommonFlexboxLayoutManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Describe 印象标签界面中的视图，包括印象标签和标签库（带箭头）
 */
public class CardImpressionLabelView extends RelativeLayout implements IView<WidgetHolder>, OnAdapterListener,
        View.OnClickListener, OnNetWorkBindListener {
    /**
     * Set when fields initialize, before init runs, so initLayout and initEvent can use the
     * holder.
     */
    private final WidgetHolder mHolder = getHolder();
    /**
     * View type given to every real label; -1 means setInitData has not been called, and such
     * items then fall back to NoData_Type.
     */
    private int Item_Type = -1;
    /**
     * Upper bound checked before a library label can be added to the own list, compared against
     * mLabelCount.
     */
    private int mMaxCount = 50;
    /**
     * Only changes through setLabelCount; adding a label here does not raise it, so the host must
     * keep it current.
     */
    private int mLabelCount = 0;
    /**
     * Item that a pending delete or like acts on; the dialog callback and onBind read it later, so
     * a newer tap replaces the target.
     */
    private CardImpressionLabelListInfo mCardImpressionLabelListInfo;
    private String mCardId;
    /**
     * Adapter position saved with a like tap so onBind can refresh that same row.
     */
    private int mPosition;
    /**
     * Toggle state for the expand row; it flips on each click, and the data setters do not reset
     * it.
     */
    private boolean isShowAll = false;
    /**
     * Full list kept separately from the adapter items so setShowAllLabel can re-apply it whenever
     * the layout manager changes.
     */
    private List<CardImpressionLabelListInfo> mLabelList;

    public CardImpressionLabelView(Context context) {
        this(context, null);
    }

    public CardImpressionLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardImpressionLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        return WidgetHolder.initRootView(R.layout.card_widget_business_impression_label, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object o) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        // Starts unlimited; setShowAllLabel later replaces this manager when the two-row view is
        // wanted.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        getHolder().$(R.id.rv).layoutManager(manager)
                .adapter(getHolder().$(CardImpressionLabelAdapter.class));
        // Each of the seven view types maps to a widget class; which key an item uses comes from
        // mOnGetItemViewTypeListener, not from the item alone.
        getHolder().$(CardImpressionLabelAdapter.class)
                .layout(CardImpressionLabelItemView.class, CardImpressionLabelListInfo.Label_Library_Type)
                .layout(CardImpressionLabelItemView.class, CardImpressionLabelListInfo.Label_Type)
                .layout(CardImpressionLabelEmptyView.class, CardImpressionLabelListInfo.Visitor_Empty_Type)
                .layout(CardImpressionLabelEmptyView.class, CardImpressionLabelListInfo.Self_Empty_Type)
                .layout(CardDetailImpressionLabelItemView.class, CardImpressionLabelListInfo.Self_Label_Type)
                .layout(CardDetailImpressionLabelItemView.class, CardImpressionLabelListInfo.Visitor_Label_Type)
                .layout(CardNoImpressionLabelView.class, CardImpressionLabelListInfo.NoData_Type)
                .layout(CardNoImpressionLabelView.class, CardImpressionLabelListInfo.NoData_Type)
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }

    @Override
    public void initData() {

    }


    @Override
    public void initEvent() {
        // Item click and child-click callbacks reach this view's OnAdapterListener methods through
        // the adapter.
        getHolder().$(CardImpressionLabelAdapter.class).setOnItemListeners();
        getHolder().$(R.id.ll_all).listener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (R.id.ll_all == id) {
            // With no stored list the toggle would have nothing to show, so the click is ignored
            // and isShowAll stays unchanged.
            if (mLabelList == null || mLabelList.isEmpty()) {
                return;
            }
            // Flipped before the call, so the first tap shows all labels and the second returns to
            // two rows.
            isShowAll = !isShowAll;
            setShowAllLabel(isShowAll);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int viewType, View itemView,
                                Object adapter, View listView) {
        if (item instanceof CardImpressionLabelListInfo) {
            CardImpressionLabelListInfo info = (CardImpressionLabelListInfo) item;
            // Both plain label layouts share one rule: in manage mode (delete icon shown) a tap
            // does nothing, otherwise it opens detail with false.
            if (CardImpressionLabelListInfo.Label_Type == viewType ||
                    CardImpressionLabelListInfo.Label_Library_Type == viewType) {
                if (info.isShowDelete()) {
                    return;
                }
                CardRouteUtil.goCardImpressionLabelDetailActivity(getContext(), info.getCardLabelId(), false);
            } else if (viewType == CardImpressionLabelListInfo.Visitor_Label_Type
                    || viewType == CardImpressionLabelListInfo.Self_Label_Type) {
                // The detail-card layouts open the same screen with true; placeholder and no-data
                // items fall through and do nothing.
                CardRouteUtil.goCardImpressionLabelDetailActivity(getContext(), info.getCardLabelId(), true);
            }

        }
    }


    @Override
    public void onClickItemChildView(int position, Object item, int viewType, View itemView,
                                     Object adapter, View listView) {
        if (item instanceof CardImpressionLabelListInfo) {
            CardImpressionLabelListInfo info = (CardImpressionLabelListInfo) item;
            if (R.id.iv_delete == itemView.getId()) {
                //删除操作
                mCardImpressionLabelListInfo = info;
                // Only the target is stored here; nothing is removed until the dialog is confirmed
                // and the delete request succeeds in onBind.
                showDeleteDialog();


            } else if (R.id.iv_add == itemView.getId()) {
                //标签库添加到自己标签
                if (mLabelCount >= mMaxCount) {
                    // With mMaxCount 50 and mLabelCount 50, the toast shows and the library list
                    // stays unchanged.
                    ToastUtils.showToast(ResUtils.getString(R.string.card_impression_label_tips));
                    return;
                }
                // Cleared so the label arrives in the own list without its delete icon.
                info.setShowDelete(false);
                // Removed from this view's list right away; adding it to the own list is left to
                // whoever handles the event.
                getHolder().$(CardImpressionLabelAdapter.class).getItems().remove(info);
                getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
                EventManager.send(CardEvent.Card_Impression_Label, info);


            } else if (R.id.iv_delete_labels == itemView.getId()) {
                //删除自己标签，重新添加到标签库
                getHolder().$(CardImpressionLabelAdapter.class).getItems().remove(info);
                getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
                // Mirror of the add branch: the label leaves this list and the event carries it
                // back to the library's view.
                EventManager.send(CardEvent.Card_Impression_Label_Library, info);

            } else if (R.id.cl == itemView.getId()) {
                // The empty-state card and the add row behave the same: the owner goes to the
                // label screen, anyone else gets the custom-label dialog.
                if (viewType == CardImpressionLabelListInfo.Self_Empty_Type) {
                    //去添加印象标签
                    goImpression();
                } else {
                    //自定义访客添加印象标签
                    getHolder().$(CardVisitorAddImpressionLabelDialog.class).
                            setOnCardAddImpressionLabelListener(mOnCardAddImpressionLabelListener).show();

                }

            } else if (R.id.iv_like == itemView.getId()) {
                //点赞标签，状态:true-增加点赞，false-取消点赞
                mPosition = position;
                mCardImpressionLabelListInfo = info;
                CardAcceptLabelRequest acceptLabelRequest = new CardAcceptLabelRequest();
                acceptLabelRequest.setCardLabelId(info.getCardLabelId());
                acceptLabelRequest.setCardId(mCardId);
                // The request asks for the opposite of the current state, so a liked label is sent
                // as unlike; the item itself only changes after success.
                acceptLabelRequest.setIsAccept(!info.isAccept());
                // The result comes back through onBind with tag "Post_Accept_Card_Label".
                getHolder().$(CardPresenter.class).postAcceptCardLabel(acceptLabelRequest);
            } else if (R.id.ll_add_impression_label == itemView.getId()) {
                if (viewType == CardImpressionLabelListInfo.Self_Empty_Type) {
                    //去添加印象标签
                    goImpression();
                } else {
                    //自定义访客添加印象标签
                    getHolder().$(CardVisitorAddImpressionLabelDialog.class).
                            setOnCardAddImpressionLabelListener(mOnCardAddImpressionLabelListener).show();

                }

            }
        }
    }

    private void goImpression() {
        CardRouteUtil.goCardImpressionLabelActivity(getContext(), mCardId);
    }

    /**
     * Placeholders always keep their own layout; every other item uses the single Item_Type chosen
     * by the host. After setInitData(Self_Label_Type, id), each real label is drawn with
     * CardDetailImpressionLabelItemView.
     */
    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position,
                                       Object entity,
                                       CommonAdapter<T> adapter) {
            if (entity instanceof CardImpressionLabelListInfo) {
                CardImpressionLabelListInfo info = (CardImpressionLabelListInfo) entity;
                if (CardImpressionLabelListInfo.Self_Empty_Type == info.getType()) {
                    return CardImpressionLabelListInfo.Self_Empty_Type;
                }
                if (CardImpressionLabelListInfo.Visitor_Empty_Type == info.getType()) {
                    return CardImpressionLabelListInfo.Visitor_Empty_Type;
                }
                if (CardImpressionLabelListInfo.NoData_Type == info.getType()) {
                    return CardImpressionLabelListInfo.NoData_Type;
                }
                // Real labels carry no type of their own here, so the host's setting decides their
                // layout.
                if (Item_Type != -1) {
                    return Item_Type;
                }
                // Reached when setInitData was never called, so real labels are drawn with the
                // no-data view.
                return CardImpressionLabelListInfo.NoData_Type;
            }
            return CardImpressionLabelListInfo.NoData_Type;

        }
    };

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> netWorkBindInfo, Object data,
                          Object extra, boolean success) {
        // Every branch acts only on success, so a failed delete leaves the item in the list.
        if ("Delete_Save_Card_Label".equals(tag) || "Delete_Custom_Label".equals(tag)) {
            //删除标签
            if (success) {
                // Removes the item stored when the delete icon was tapped, not one looked up by
                // id.
                getHolder().$(CardImpressionLabelAdapter.class).getItems().remove(mCardImpressionLabelListInfo);
                getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
                // Posted so other views can reload their label data after the removal.
                EventManager.send(CardEvent.Card_Update_Label);
            }
        } else if ("Post_Accept_Card_Label".equals(tag)) {
            //点赞或取消点赞标签
            if (success) {
                if (mCardImpressionLabelListInfo != null) {
                    // The stored state is still the value from before the tap, so inverting it
                    // gives the state the server just accepted.
                    boolean isAccept = !mCardImpressionLabelListInfo.isAccept();
                    // The count is a numeric string: "3" with the label not yet liked becomes true
                    // and "4"; "3" when already liked becomes false and "2".
                    int acceptNum = Integer.parseInt(mCardImpressionLabelListInfo.getAcceptNum());
                    mCardImpressionLabelListInfo.setAcceptNum(isAccept ?
                            String.valueOf(acceptNum + 1) : String.valueOf(acceptNum - 1));
                    mCardImpressionLabelListInfo.setAccept(isAccept);
                    // Refreshes only the row saved at tap time instead of rebinding the whole
                    // list.
                    getHolder().$(CardImpressionLabelAdapter.class).updateItem(mCardImpressionLabelListInfo, mPosition);
                }

            }
        } else if ("Put_Save_Label_List".equals(tag) || "Post_Save_Card_Label".equals(tag)) {
            //添加自定义标签
            if (success) {
                // Adding a custom label posts the same update event as a delete; nothing is
                // inserted into this list here.
                EventManager.send(CardEvent.Card_Update_Label);
            }
        }
        // Returns false for every tag, including the ones it handled.
        return false;
    }

    /**
     * Called by the visitor add dialog with the typed text, which is sent unchanged as the label
     * name for the current card.
     */
    private final OnCardAddImpressionLabelListener mOnCardAddImpressionLabelListener = new OnCardAddImpressionLabelListener() {
        @Override
        public void onAddImpressionLabelListener(String label) {
            CardSaveCardLabelRequest saveCardLabelRequest = new CardSaveCardLabelRequest();
            saveCardLabelRequest.setLabelName(label);
            saveCardLabelRequest.setLabelType("2");
            saveCardLabelRequest.setCardId(mCardId);
            // The result arrives in onBind under a save tag, which only posts Card_Update_Label.
            getHolder().$(CardPresenter.class).saveCardLabel(saveCardLabelRequest);

        }
    };

    /**
     * Call before labels are bound: Item_Type sets the layout of every real label, and mCardId is
     * used by like, add and delete requests.
     */
    public void setInitData(int itemType, String cardId) {
        mCardId = cardId;
        Item_Type = itemType;
    }

    public void setOnItemListeners() {
        getHolder().$(CardImpressionLabelAdapter.class).setOnItemListeners();
    }

    public List<CardImpressionLabelListInfo> getImpressionLabelData() {
        // Raw cast of the adapter's item list; with a placeholder set, the one element is a
        // placeholder rather than a real label.
        return (List) getHolder().$(CardImpressionLabelAdapter.class).getItems();
    }

    /**
     * Sets the manage flag on every item, placeholders included, then redraws all rows once; with
     * no items, nothing is redrawn.
     */
    public void manageImpressionLabel(boolean isManage) {
        List<CardImpressionLabelListInfo> items = (List) getHolder().$(CardImpressionLabelAdapter.class).getItems();
        if (items == null || items.isEmpty()) {
            return;
        }
        for (CardImpressionLabelListInfo info : items) {
            info.setShowDelete(isManage);
        }
        getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
    }

    /**
     * The three add overloads insert one item, one item at an index, or a list, and each redraws
     * the whole list after the insert.
     */
    public void addImpressionLabelData(CardImpressionLabelListInfo info) {
        getHolder().$(CardImpressionLabelAdapter.class).addItem(info);
        getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
    }

    public void addImpressionLabelData(CardImpressionLabelListInfo info, int position) {
        getHolder().$(CardImpressionLabelAdapter.class).addItem(info, position);
        getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
    }

    public void addImpressionLabelData(List<CardImpressionLabelListInfo> list) {
        getHolder().$(CardImpressionLabelAdapter.class).addItems(list);
        getHolder().$(CardImpressionLabelAdapter.class).notifyDataSetChanged();
    }

    /**
     * 设置印象标签
     *
     * @param list  印象标签数据
     * @param isAll true-数据为空时显示无数据占位
     */
    public void setImpressionLabelData(List<CardImpressionLabelListInfo> list, boolean isAll) {
        // Kept even when the placeholder is shown, so the expand toggle can later work on the
        // real, possibly empty, list.
        this.mLabelList = list;
        // With isAll false an empty list shows no placeholder and leaves the grid empty.
        if (isAll && (list == null || list.isEmpty())) {
            CardImpressionLabelListInfo info = new CardImpressionLabelListInfo();
            info.setType(CardImpressionLabelListInfo.NoData_Type);
            getHolder().$(CardImpressionLabelAdapter.class).setItems(info);
        } else {
            getHolder().$(CardImpressionLabelAdapter.class).setItems(list);
        }

    }

    /**
     * 设置印象标签
     *
     * @param list     印象标签数据
     * @param isAll    true-数据为空时显示无数据占位
     * @param isExpand false-展开全部，true-只显示两行
     */
    public void setImpressionLabelData(List<CardImpressionLabelListInfo> list, boolean isAll, boolean isExpand) {
        // As in the two-argument overload, but non-empty data goes through setShowAllLabel so the
        // layout manager and expand row are set too.
        this.mLabelList = list;
        if (isAll && (list == null || list.isEmpty())) {
            CardImpressionLabelListInfo info = new CardImpressionLabelListInfo();
            info.setType(CardImpressionLabelListInfo.NoData_Type);
            getHolder().$(CardImpressionLabelAdapter.class).setItems(info);
        } else {
            // Inverted because isExpand true means two rows, while setShowAllLabel takes true to
            // mean show all.
            setShowAllLabel(!isExpand);
        }
    }

    /**
     * Replaces every item with one visitor-empty placeholder; the card id is kept for the add
     * dialog that this placeholder opens.
     */
    public void setVisitorImpressionLabelEmpty(String cardId) {
        mCardId = cardId;
        CardImpressionLabelListInfo info = new CardImpressionLabelListInfo();
        info.setType(CardImpressionLabelListInfo.Visitor_Empty_Type);
        getHolder().$(CardImpressionLabelAdapter.class).setItems(info);
    }

    /**
     * The self-empty placeholder sends the owner to the label screen, which needs this card id.
     */
    public void setSelfImpressionLabelEmpty(String cardId) {
        mCardId = cardId;
        CardImpressionLabelListInfo info = new CardImpressionLabelListInfo();
        info.setType(CardImpressionLabelListInfo.Self_Empty_Type);
        getHolder().$(CardImpressionLabelAdapter.class).setItems(info);
    }

    /**
     * Attaches or detaches the drag helper on the list; dragging starts on long press because
     * isLongPressDragEnabled returns true.
     */
    public void setItemTouchHelper(boolean enable) {
        getHolder().$(R.id.rv).itemTouchHelper(mItemTouchHelper, enable);
    }

    // 初始化拖拽的帮助对象 转换器
    private final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            // All four directions are allowed because flexbox rows wrap, so a label can move to
            // another row or within one.
            int dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            // Swipe flags are 0, so onSwiped is never triggered and swiping removes nothing.
            return makeMovementFlags(dragFlags, 0);
        }


        // 拖拽交换的方法 ,当viewHolder拖拽到目标位置的时候回调
        @Override
        public boolean onMove(RecyclerView recyclerView,
                              RecyclerView.ViewHolder viewHolder,
                              RecyclerView.ViewHolder target) {
            // 获取viewholder绑定数据的位置
            int fromPosition = viewHolder.getAdapterPosition();
            // 获取目标位置
            int targetPosition = target.getAdapterPosition();
            // The move is rejected unless both ends hold label items, so no data moves for any
            // other item.
            if (getHolder().$(CardImpressionLabelAdapter.class).getItem(fromPosition)
                    instanceof CardImpressionLabelListInfo && getHolder().$(CardImpressionLabelAdapter.class).getItem(targetPosition)
                    instanceof CardImpressionLabelListInfo) {
                // Adjacent swaps shift every item in between: moving from 1 to 3 swaps (1,2) and
                // then (2,3), so the dragged item ends at 3 and the old items at 2 and 3 move up
                // one.
                if (fromPosition < targetPosition) {
                    // 数据交换
                    for (int i = fromPosition; i < targetPosition; i++) {
                        // 数据交换
                        Collections.swap((List) getHolder().$(CardImpressionLabelAdapter.class).getItems(), i, i + 1);
                    }
                } else {
                    // 数据交换
                    for (int i = fromPosition; i > targetPosition; i--) {
                        // 数据交换
                        Collections.swap((List) getHolder().$(CardImpressionLabelAdapter.class).getItems(), i, i - 1);
                    }

                }
                // 刷新数据
                getHolder().$(CardImpressionLabelAdapter.class).notifyItemMoved(fromPosition, targetPosition);

                // Posted on each step of a drag, not once at the end, so listeners may get several
                // sort events per gesture.
                EventManager.send(CardEvent.Card_Label_Sort);//标签拖动排序
                return true;
            }
            // A false return leaves the adapter unchanged and posts no event.
            return false;
        }

        // 滑动删除数据回调
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder,
                             int direction) {
        }

        // 是否支持长按拖动
        @Override
        public boolean isLongPressDragEnabled() {
            // Without this, dragging would need a manual start through the helper.
            return true;
        }
    });

    /**
     * The right-hand button is the delete action and triggers onRight; the left-hand cancel button
     * does nothing.
     */
    private void showDeleteDialog() {
        DialogUtils.show(getContext(), R.string.common_delete_tips,
                null, mCustomBaseDialogListener, null,
                R.string.cancel, R.string.common_delete);
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object object) {
            // Uses the item stored when the delete icon was tapped; success is handled in onBind,
            // which removes that same object.
            if (mCardImpressionLabelListInfo != null) {
                // Visitor labels are deleted as custom labels for this card and need a card id, so
                // without one no request is sent; all other layouts delete by label id only.
                if (CardImpressionLabelListInfo.Visitor_Label_Type == Item_Type) {
                    if (TextUtils.isNull(mCardId)) {
                        return;
                    }
                    getHolder().$(CardPresenter.class).deleteCustomLabel(mCardId, mCardImpressionLabelListInfo.getCardLabelId());
                } else {
                    getHolder().$(CardPresenter.class).deleteCardLabel(
                            mCardImpressionLabelListInfo.getCardLabelId());
                }

            }

        }

        @Override
        public void onLeft(Object object) {

        }

    };

    /**
     * 设置当前个人标签数量，达到上限时不能再从标签库添加
     *
     * @param count 个人标签数量
     */
    public void setLabelCount(int count) {
        // Hosts must call this whenever the own label count changes, because the add check reads
        // only this value.
        mLabelCount = count;
    }

    private void setShowAllLabel(boolean isShowAll) {
        FlexboxLayoutManager manager;
        // true builds an unlimited flexbox manager; false builds CommonFlexboxLayoutManager with
        // 2, the two-row limit described on setImpressionLabelData.
        if (isShowAll) {
            manager = new FlexboxLayoutManager(getContext());
        } else {
            manager = new CommonFlexboxLayoutManager(getContext(), 2);
        }
        getHolder().$(R.id.rv).layoutManager(manager);
        // Items are set again after the manager swap so the rows are laid out by the new manager.
        getHolder().$(CardImpressionLabelAdapter.class).setItems(mLabelList);
        // Label and arrow show the action the next tap will take: collapse with an up arrow while
        // expanded, expand all with a down arrow while collapsed.
        getHolder().$(R.id.tv_all).text(isShowAll ? R.string.common_collapse : R.string.expand_all);
        getHolder().$(R.id.iv_all).image(isShowAll ? R.drawable.common_ic_up_arrow_black :
                R.drawable.common_ic_down_arrow_black);
        boolean isVisible = manager.getAlignItems() < mLabelList.size();
        getHolder().$(R.id.ll_all).visible(isVisible);


    }
}
