/*
 * Lets the user pick entries of one category from a RecyclerView, with one row view registered per
 * category. setType fixes the category (1 identity, 2 phone, 3 address, 4 chamber) and must come
 * before setData, which ignores its input while the type is 0. Row taps toggle selection into
 * mSelectItems; single mode keeps at most one entry. Multiple mode lets the user drag selected,
 * non-frozen rows. Edit taps on phone and address rows open edit screens, and the bottom button
 * reports through OnCardEditSelectListener.onNewData. updateUI switches between the list and the
 * empty state and changes the button label.
 */
package net.vellarex.club.card.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.holder.WidgetHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CustomItemTouchHelperCallback;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.baselog.LogUtils;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseview.IView;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardEditSelectListener;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.CommonSelectInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonysh.utils.TextUtils;

public class CardEditSelectView<T extends CommonSelectInfo> extends FrameLayout  implements IView<WidgetHolder>,
        OnAdapterListener, View.OnClickListener {
    /**
     * 0 means unset; 1 to 4 match both the category checks in setData and the view types from
     * mOnGetItemViewTypeListener.
     */
    private int mType;
    private boolean mIsMore;//添加多个身份、联系方式及地址
    private OnCardEditSelectListener mNewDataListener;
    /**
     * mSelectItems is the live selection, changed by row taps. mOldSelectItems holds the items
     * that were already selected when setData ran.
     */
    private List<T> mSelectItems, mOldSelectItems;
    /**
     * Set through getHolder while this field is still null, the same way as in the row view.
     */
    private final WidgetHolder mHolder = getHolder();

    public CardEditSelectView(@NonNull Context context) {
        this(context, null);
    }

    public CardEditSelectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardEditSelectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The constructor body runs after all field initialisers, so itemTouchHelper and
        // mOnGetItemViewTypeListener are already set when initLayout uses them.
        init(attrs);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup attach) {
        return WidgetHolder.initRootView(R.layout.card_widget_edit_select, this);
    }

    @Override
    public WidgetHolder getHolder() {
        return WidgetHolder.getHolder(mHolder, this);
    }

    @Override
    public void init(Object object) {
        initLayout();
        initEvent();
        initData();
    }

    @Override
    public void initLayout() {
        getHolder().$(CustomItemTouchHelperCallback.class).setAdapter(getHolder().$(CommonAdapter.class));
        getHolder().$(R.id.rv_select).linearManager(true).adapter(getHolder().$(CommonAdapter.class))
                .itemTouchHelper(itemTouchHelper, true);
        // The numbers 1 to 4 must match what mOnGetItemViewTypeListener returns; an item that maps
        // to -1 has no registered layout.
        getHolder().$(CommonAdapter.class)
                .layout(CardEditIdentitySelectItemView.class, 1)//公司身份
                .layout(CardEditPhoneSelectItemView.class, 2)//联系电话
                .layout(CardEditAddressSelectItemView.class, 3)//联系地址
                .layout(CardEditChamberSelectItemView.class, 4)//商会信息
                .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
    }
    @Override
    public void initData() {
    }
    @Override
    public void initEvent() {
        getHolder().$(CommonAdapter.class).setOnItemListeners();
        // The second registration adds child-click handling for the edit icon and edit text, which
        // reach onClickItemChildView.
        getHolder().$(CommonAdapter.class).addChildClickViewIds(R.id.iv_edit, R.id.tv_edit).setOnItemListeners();
        getHolder().$(R.id.cb).listener(this);
    }

    /**
     * Handles dragging only. Swipe flags are always 0, so onSwiped never has work to do.
     */
    private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        //返回我们需要处理的拖拽和侧滑的标志,指定的方向有：方向类型（START，END，START|END）、拖拽(UP,DOWN,UP|DOWN)
        @Override
        public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            boolean move = false;
            if (null != viewHolder) {
                final int adapterPosition = viewHolder.getAdapterPosition();
                // Rows can only be dragged in multiple mode, when selected and not frozen; any
                // other row gets drag flags 0 and stays in place.
                boolean selected = isMore() && getPositionIsSelected(adapterPosition);//单选不需要拖动
                move = selected && getPositionIsAvailable(adapterPosition);//防冻结不做移动
            }
            int dragFlags = move ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
            return makeMovementFlags(dragFlags, 0);
        }
        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            //在drag的时候如果发现item的位置发生了改变就会调用该方法
            final int fromPos = viewHolder.getAdapterPosition();
            //得到目标位置（即即将被移动位置）
            final int toPos = target.getAdapterPosition();
            // Swaps neighbours one step at a time so the dragged item ends at toPos and the rows
            // between shift by one. Example: moving 0 to 3 swaps (0,1), (1,2), (2,3), so A,B,C,D
            // becomes B,C,D,A. Only the adapter's list is reordered; mSelectItems keeps its own
            // order.
            if (fromPos < toPos) {
                //分别把中间所有的item的位置重新交换
                for (int i = fromPos; i < toPos; i++) {
                    Collections.swap((List) getHolder().$(CommonAdapter.class).getItems(), i, i + 1);
                }
            } else {
                for (int i = fromPos; i > toPos; i--) {
                    Collections.swap((List) getHolder().$(CommonAdapter.class).getItems(), i, i - 1);
                }
            }
            getHolder().$(CommonAdapter.class).notifyItemMoved(fromPos, toPos);
            return true;
        }
        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        }
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // When the drag is released, every row is rebound so each one redraws in its final
            // position.
            getHolder().$(CommonAdapter.class).notifyDataSetChanged();
        }
    });

    @Override
    public void onClickItemView(
            int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        CommonSelectInfo info = (CommonSelectInfo) item;
        // Taps on frozen rows are ignored.
        if ("0".equals(info.getStatus())) {//防冻结
            return;
        }
        // In single mode, tapping the selected row does nothing, so the one selection cannot be
        // cleared by tapping it.
        if (!mIsMore && info.isSelected()) {//单选
            return;
        }
        info.setSelected(!info.isSelected());
        // In single mode, the previously selected item is unmarked and its row refreshed before
        // updateSelectItem replaces it in the list.
        if (!mIsMore && mSelectItems != null && mSelectItems.size() > 0) {//单选先重置选中ui
            mSelectItems.get(0).setSelected(false);
            getHolder().$(CommonAdapter.class).notifyItemChanged(getHolder().$(CommonAdapter.class).getItemPosition(mSelectItems.get(0)));
        }
        updateSelectItem((T) info, info.isSelected());
        getHolder().$(CommonAdapter.class).notifyItemChanged(position);
    }
    @Override
    public void onClickItemChildView(
            int position, Object item, int viewType, View itemView, Object adapter, View listView) {
        // The clicked view's id decides the action; only the edit icon and edit text open an
        // editor.
        int id = listView.getId();
        if (R.id.iv_edit == id || R.id.tv_edit == id) {
            /*编辑*/
            if (item instanceof PhoneNumberInfo) {
                PhoneNumberInfo info = (PhoneNumberInfo) item;
                // The phone editor opens only when the item's edit flag is exactly "1".
                if (!isEditPhone(info.getEdit())) {//不允许编辑
                    return;
                }
                EditInfo editInfo = new EditInfo();
                // Fills the editor with the current number, an 11-character limit and the phone
                // id, so the edited value can be matched to its entry.
                editInfo.setHintText(ResUtils.getString(R.string.card_contact_number))
                        .setInputLength(11)//电话限制11
                        .setContentText(info.getPhone())
                        .setTitle(ResUtils.getString(R.string.common_edit_phone))
                        .setShowDelete(true)
                        .setEditType(3)
                        .setPhoneId(info.id)
                        .setInputType(2);
                UserRouteUtils.goEditInfoActivity(getContext(), editInfo, 2051);
            } else if (item instanceof CardUserAddressInfo) {
                CardUserAddressInfo info = (CardUserAddressInfo) item;
                // Address rows hold a CardUserAddressInfo, but the address screen takes a
                // CardContactAddressInfo; getAddressInfo converts between them.
                CardContactAddressInfo addressInfo = getAddressInfo(info);
                CardRouteUtil.goCardEditAddressActivity(getContext(), false, false, addressInfo, 2055);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The bottom button always calls onNewData. Only its label changes, between the category's
        // add text and save.
        if (R.id.cb == v.getId()) {
            if (mNewDataListener != null) {
                mNewDataListener.onNewData();
            }
        }
    }

    /**是否选中，单选确保只有一个选中*/
    private void updateSelectItem(T item, boolean isSelect) {
        // Multiple mode creates mSelectItems on first use if setData has not.
        if (mIsMore) {
            // In multiple mode each item is added on select and removed on deselect. remove takes
            // out the first equal entry.
            if (mSelectItems == null) {
                mSelectItems = new ArrayList<>();
            }
            if (isSelect) {
                mSelectItems.add(item);
            } else {
                mSelectItems.remove(item);
            }
        } else {
            // Single mode only handles selection. Deselection never reaches here, because
            // onClickItemView returns early for an already selected item.
            if (isSelect) {
                if (mSelectItems == null) {
                    mSelectItems = new ArrayList<>();
                } else if (mSelectItems.size() > 0) {
                    // Removing the list's own contents empties it, so exactly one item is left
                    // after the add below.
                    mSelectItems.removeAll(mSelectItems);
                }
                mSelectItems.add(item);
            }
        }
    }

    private CardContactAddressInfo getAddressInfo(CardUserAddressInfo info) {
        // Serialises the address to JSON and reads it back as CardContactAddressInfo, so fields
        // with matching JSON names carry over.
        String json = GsonUtils.creatJsonString(info);
        return new Gson().fromJson(json, CardContactAddressInfo.class);
    }


    private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
        @Override
        public <T> int getItemViewType(int position, Object item, CommonAdapter<T> adapter) {
            // Row views are chosen by the item's class; any other class gets -1.
            if (item instanceof CardIdentityDisplayListInfo) {
                return 1;
            } else if (item instanceof PhoneNumberInfo) {
                return 2;
            } else if (item instanceof CardUserAddressInfo) {
                return 3;
            } else if (item instanceof CardShowChamberInfo) {
                return 4;
            } else {
                return -1;
            }
        }
    };

    /**
     * Only stores the mode. It does not redraw, so call it before setData.
     */
    public CardEditSelectView setType(int type, boolean isMore) {
        mType = type;
        mIsMore = isMore;
        return this;
    }
    public boolean isMore() {
        return mIsMore;
    }

    public CardEditSelectView setData(List<T> datas) {
        // With no type set, the call returns before clearing the adapter or updating the UI.
        if (mType == 0) {//未设置类型
            return this;
        }
        boolean isEmprt = datas == null || datas.size() == 0;
        getHolder().$(CommonAdapter.class).clear();
        if (!isEmprt) {//不为空，对应不同类型
            // Only the first element is checked against mType. On a mismatch the error is logged
            // and the call returns with the adapter already cleared and the UI left as before.
            if (mType == 1 && !(datas.get(0) instanceof CardIdentityDisplayListInfo) ||
                    mType == 2 && !(datas.get(0) instanceof PhoneNumberInfo) ||
                    mType == 3 && !(datas.get(0) instanceof CardUserAddressInfo) ||
                    mType == 4 && !(datas.get(0) instanceof CardShowChamberInfo)) {
                LogUtils.e(CardEditSelectView.this, "类型错误");
                return this;
            }
            // The selection lists are rebuilt only for non-empty data; an empty call keeps the
            // previous mSelectItems.
            mSelectItems = new ArrayList<>();
            mOldSelectItems = new ArrayList<>();
            for (T item : datas) {
                if (item.isSelected()) {
                    mSelectItems.add(item);
                    mOldSelectItems.add(item);
                }
                // Written into the caller's objects, so each row reads the mode from its item when
                // it binds.
                item.setIsMore(mIsMore);//编辑的时候需要设置
            }
            //datas是源数据，不能改
            List<T> items = new ArrayList<>();
            // The adapter gets its own list so drag swaps do not reorder the caller's list. The
            // items themselves are shared, so selection changes show in the caller's objects.
            for (T data : datas) {
                items.add(data);
            }
            getHolder().$(CommonAdapter.class).setItems(items);
        }
        updateUI(isEmprt);
        return this;
    }
    public CardEditSelectView addItem(List<T> items) {
        // Items added here do not get setIsMore, and are not added to mSelectItems even if they
        // are already selected.
        getHolder().$(CommonAdapter.class).addItems(items, 0);
        updateUI(getItems() == null || getItems().isEmpty());

        return this;
    }
    public List<T> getSelectItems() {
        // Returns the live list itself, which is null until setData gets data or a row is tapped.
        return mSelectItems;
    }
    public List getItems() {
        return getHolder().$(CommonAdapter.class).getItems();
    }
    public CardEditSelectView setNewDataListener(OnCardEditSelectListener listener) {
        mNewDataListener = listener;
        return this;
    }

    private void updateUI(boolean isEmprt) {
        getHolder().$(R.id.rv_select).visible(!isEmprt);
        getHolder().$(R.id.ll_empty).visible(isEmprt);

        // When the list is empty, the button shows the category's add label. For example, type 2
        // shows card_add_contact_phone; otherwise it reads common_save.
        int text = R.string.common_save;
        if (mType == 1) {//公司身份
            getHolder().$(R.id.tv_empty).text(R.string.card_no_identity);
            text = R.string.card_add_company_identity;
        } else if (mType == 2) {//联系电话
            getHolder().$(R.id.tv_empty).text(R.string.card_no_contact_phone);
            text = R.string.card_add_contact_phone;
        } else if (mType == 3) {//联系地址
            getHolder().$(R.id.tv_empty).text(R.string.card_no_contact_address);
            text = R.string.card_add_contact_address;
        } else if (mType == 4) {//商会
            getHolder().$(R.id.tv_empty).text(R.string.card_no_chamber);
            text = R.string.common_join_chamber_association;
        }
        getHolder().f(R.id.cb, CommonButton.class).setText(isEmprt ? text : R.string.common_save);
    }

    private boolean getPositionIsSelected(int position) {
        // The position comes from the adapter, and the item is cast to the element type to read
        // its selected flag.
        return ((T) getHolder().$(CommonAdapter.class).getItem(position)).isSelected();
    }
    private boolean getPositionIsAvailable(int position) {
        return !"0".equals(((T) getHolder().$(CommonAdapter.class).getItem(position)).getStatus());
    }

    /**是否显示编辑电话 1可编辑*/
    private boolean isEditPhone(String isEdit) {
        // Only the exact string "1" allows editing; null, empty or any other value blocks it.
        return !TextUtils.isNull(isEdit) && isEdit.equals("1");
    }
}
