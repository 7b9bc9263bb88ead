/*
 * Shows the cards chosen for a post in a list and lets the user change that choice through a
 * selection dialog. It keeps two lists: mList holds every card on offer, and mSelectList holds the
 * chosen ones that feed the adapter. Cards reach mList either through setCardList or through the
 * "Get_Card_List" bind callback after setSelectIds asks CardPresenter for them; preset ids then
 * pick the first selection. Opening the dialog first copies the selection onto each card's choose
 * flag, and the dialog's listener rebuilds mSelectList from those flags, so flags and selection
 * are kept in step at each hand-off.
 */
package net.vellarex.club.dynamic.widget;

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
import net.kd.basebinddata.bean.BindInfo;
import net.kd.basebinddata.listener.OnBindListener;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.vellarex.club.commoncard.bean.CardDetailsInfo;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.dynamic.R;
import net.vellarex.club.dynamic.dialog.DynamicSelectCardDialog;
import net.vellarex.club.dynamic.listener.OnDynamicCardSelectListener;

public class DynamicCardView extends FrameLayout implements IView<WidgetHolder>, OnAdapterListener, View.OnClickListener, OnBindListener {

    private final WidgetHolder mHolder = getHolder();
    /**
     * Holds every card on offer; setCardList and the bind callback replace it by reference rather
     * than copying it.
     */
    private List<CardDetailsInfo> mList = new ArrayList<>();
    /**
     * Holds the chosen cards in display order; this same list object is passed to the adapter in
     * each setItems call here.
     */
    private List<CardDetailsInfo> mSelectList = new ArrayList<>();
    /**
     * Holds card ids to preselect, and stays null until setSelectIds is called.
     */
    private List<String> mSelectCardIds ;

    public DynamicCardView(@NonNull Context context) {
        this(context, null);
    }

    public DynamicCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DynamicCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return WidgetHolder.initRootView(R.layout.dynamic_widget_card, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder,this);
    }

    @Override
    public void init(Object paramObj) {
        initLayout();
        initData();
        initEvent();
    }

    @Override
    public void initLayout() {
        getHolder().$(R.id.rv).linearManager(false).adapter(getHolder().$(CommonAdapter.class))
                .addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        // Outer items get 16dp and inner gaps 11dp. With three items, positions 0,
                        // 1 and 2 get left 16/0/0 and right 11/11/16; a single item gets 16 on
                        // both sides.
                        outRect.left = (int) ResUtils.dpToPx(position == 0 ? 16 : 0);
                        outRect.right = (int) ResUtils.dpToPx(position == parent.getAdapter().getItemCount() - 1 ? 16 : 11);
                    }
        });
        getHolder().$(CommonAdapter.class).layout(DynamicCardItemView.class);
    }

    @Override
    public void initEvent() {
        getHolder().$(R.id.tv_choose).listener(this);
        getHolder().$(R.id.iv_arrow).listener(this);
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.iv_delete);
        getHolder().$(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickItemView(int position, Object data, int itemViewType, View itemView, Object adapter, View listView) {

    }

    @Override
    public void onClickItemChildView(int position, Object data, int itemViewType, View itemView, Object adapter, View listView) {
        // The id is read from itemView, not listView, so the delete branch only matches when
        // itemView carries iv_delete's id.
        int childId = itemView.getId();
        if(data instanceof CardDetailsInfo){
            CardDetailsInfo info = (CardDetailsInfo) data;
            if (R.id.iv_delete == childId) {
                info.setChoose(false);
                // The removal goes to the adapter and to mSelectList at the same position, so the
                // two stay aligned index for index.
                getHolder().$(CommonAdapter.class).removeItem(position);
                mSelectList.remove(position);
                // The list hides once the last chosen card is removed.
                getHolder().$(R.id.rv).visible(mSelectList != null && !mSelectList.isEmpty());
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(R.id.tv_choose == viewId){
            // This must run before the dialog is shown because it rewrites each card's choose flag
            // from mSelectList. For example, with cards a, b and c on offer and b chosen, only b
            // enters the dialog checked.
            syncCardSelect();
            getHolder().$(DynamicSelectCardDialog.class).setCardList(mList).setSelectListener(mOnDynamicCardSelectListener).show();
        }
    }

     private OnDynamicCardSelectListener mOnDynamicCardSelectListener = new OnDynamicCardSelectListener() {
         @Override
         public void select(List<CardDetailsInfo> list) {
             // The selection is rebuilt only from cards flagged as chosen in the list the dialog
             // returns, and its order follows that list rather than the previous selection.
             mSelectList.clear();
             for(CardDetailsInfo info: list){
                 if(info.isChoose()){
                     mSelectList.add(info);
                 }
             }
             getHolder().$(CommonAdapter.class).setItems(mSelectList);
             getHolder().$(R.id.rv).visible(mSelectList != null && !mSelectList.isEmpty());
         }
     };

    @Override
    public boolean onBind(String action, Object sender, BindInfo info, Object data, Object extra, boolean success) {
        if("Get_Card_List".equals(action)){
            if (data instanceof List) {
                // Cards matching the preset ids replace the current contents of mSelectList.
                mList = (List<CardDetailsInfo>) data;
                // Without preset ids the earlier selection is kept as it is, even if those cards
                // are absent from the new list.
                if(mSelectCardIds != null){
                    mSelectList.clear();
                    for(CardDetailsInfo cardInfo: mList){
                        if(mSelectCardIds.contains(cardInfo.getCardId())){
                            mSelectList.add(cardInfo);
                        }
                    }
                }
                getHolder().$(CommonAdapter.class).setItems(mSelectList);
                getHolder().$(R.id.rv).visible(mSelectList != null && !mSelectList.isEmpty());
            }
        }
        return false;
    }

    private void syncCardSelect(){
        for(CardDetailsInfo info: mList){
            info.setChoose(false);
            for(CardDetailsInfo selectInfo: mSelectList){
                // Cards are matched by id, not by object identity, so a selection built from an
                // older list still marks the equal cards in the current mList.
                if(info.getCardId().equals(selectInfo.getCardId())){
                    info.setChoose(true);
                    break;
                }
            }
        }
    }

    public void setCardList(List<CardDetailsInfo> mList) {
        this.mList = mList;
        // An existing selection is carried over by id: for example, chosen ids a and c against a
        // new list of a and b leave just a. With no selection, every card in the new list becomes
        // chosen.
        if(mSelectList != null && !mSelectList.isEmpty()){
            List<String> ids = getSelectCardIds();
            mSelectList.clear();
            for(CardDetailsInfo info: mList){
                if(ids.contains(info.getCardId())){
                    mSelectList.add(info);
                }
            }
        }else{
            mSelectList.addAll(mList);
        }
        getHolder().$(CommonAdapter.class).setItems(mSelectList);
        getHolder().$(R.id.rv).visible(mSelectList != null && !mSelectList.isEmpty());
        // If the dialog is open, it is re-shown with the new list and re-synced flags.
        if(getHolder().$(DynamicSelectCardDialog.class).isShowing()){
            syncCardSelect();
            getHolder().$(DynamicSelectCardDialog.class).setCardList(mList)
                    .setSelectListener(mOnDynamicCardSelectListener).show();
        }
    }

    /**
     * 设置选中卡片id
     */
    public void setSelectIds(List<String> ids){
        this.mSelectCardIds = ids;
        // mSelectCardIds is read only in onBind's Get_Card_List branch, so the preset takes effect
        // when that list arrives, not here.
        getHolder().$(CardPresenter.class).getCardList();
    }

    /**
     * 获取当前选中卡片id
     */
    public List<String> getSelectCardIds(){
        // Returns null, not an empty list, when nothing is chosen, so callers must check for null.
        if(mSelectList != null && !mSelectList.isEmpty()){
            List<String> ids = new ArrayList<>();
            for(CardDetailsInfo info: mSelectList){
                ids.add(info.getCardId());
            }
            return ids;
        }else{
            return null;
        }
    }
}
