/*
 * Shows a dialog listing one kind of card information: identities, phones, addresses or chambers,
 * picked by mType 1 to 4. The user can select one item or several, drag selected items to reorder
 * them in multi-select mode, edit a phone or address, or open a screen to create a new entry.
 * setType must be called before setData, because setData returns early while mType is 0 and uses
 * both mType and mIsMore. Selection is kept in two places, each item's selected flag and
 * mSelectItems, and the click handlers update both. The confirm button either saves the order
 * (multi-select) or broadcasts the single chosen item.
 */
package net.vellarex.club.card.dialog;

import android.content.Context;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.listener.OnGetItemViewTypeListener;
import net.kd.appcommon.widget.CustomItemTouchHelperCallback;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.card.R;
import net.vellarex.club.card.widget.CardEditAddressSelectItemView;
import net.vellarex.club.card.widget.CardEditChamberSelectItemView;
import net.vellarex.club.card.widget.CardEditIdentitySelectItemView;
import net.vellarex.club.card.widget.CardEditPhoneSelectItemView;
import net.vellarex.club.commoncard.bean.CardContactAddressInfo;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.CommonSelectInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSortInfo;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.CommonButton;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class CardEditSelectDialog<T extends CommonSelectInfo> extends BaseDialog<CommonHolder> {
  private List<T> mOriginItems;
  /**
   * 1 identity, 2 phone, 3 address, 4 chamber; 0 means setType has not run yet, and setData then
   * does nothing.
   */
  private int mType;
  /**
   * When false, onMove rejects every drag step.
   */
  private boolean mIsManage = true;
  /**
   * True for multi-select. setData copies it onto every item so the row views can read it.
   */
  private boolean mIsMore;
  /**
   * Currently selected items, holding at most one entry in single-select mode. setData builds it
   * from the items already flagged as selected.
   */
  private List<T> mSelectItems;
  /**
   * Snapshot of the items that were selected when setData ran.
   */
  private List<T> mOldSelectItems;

  public CardEditSelectDialog(Context context) {
    super(context, R.style.DialogTheme);
  }

  @Override
  public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
    return R.layout.card_dialog_edit_select;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initLayout() {
    // Registers the list adapter with the library's touch callback; dragging on this list itself
    // goes through the itemTouchHelper field.
    $(CustomItemTouchHelperCallback.class).setAdapter($(CommonAdapter.class));
    $(R.id.rv_select).linearManager(true)
            .adapter($(CommonAdapter.class))
            .itemTouchHelper(itemTouchHelper, true);
    // These view type numbers must match what mOnGetItemViewTypeListener returns; an item of any
    // other class gets -1, which has no layout here.
    $(CommonAdapter.class)
            .layout(CardEditIdentitySelectItemView.class, 1)
            .layout(CardEditPhoneSelectItemView.class, 2)
            .layout(CardEditAddressSelectItemView.class, 3)
            .layout(CardEditChamberSelectItemView.class, 4)
            .setOnGetItemViewTypeListener(mOnGetItemViewTypeListener);
  }

  @Override
  public void initEvent() {
    setOnClickListener(R.id.tv_add, R.id.tv_cancel, R.id.v_placeholder);
    getHolder().$(R.id.cb)
            .listener(this);
    // Taps on the edit icon or edit text go to onClickItemChildView rather than onClickItemView.
    $(CommonAdapter.class).addChildClickViewIds(R.id.iv_edit, R.id.tv_edit)
            .setOnItemListeners();

  }

  @Override
  public void onClick(View v) {
    super.onClick(v);
    int id = v.getId();
    if (R.id.tv_cancel == id || R.id.v_placeholder == id) {
      dismiss();
    } else if (R.id.cb == id) {
      // With no items, updateUI has labelled this button as an add action, so it starts creation
      // instead of saving.
      if ($(CommonAdapter.class).getItemCount() == 0) {
        newInformation();
      } else {
        // The adapter's current order, including any drag moves, becomes the id list to save.
        if (mIsMore) {
          List<T> items = $(CommonAdapter.class).getItems();
          //保存排序【只有多选才有排序】
          List<String> list = new ArrayList<>();
          for (T item : items) {
            list.add(item.getId());
          }
          // Types 1 to 3 send the order to the presenter, and onBind broadcasts it after a
          // successful reply. Type 4 broadcasts the list at once.
          if (mType == 1) {//身份
            $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(list, 3));
          } else if (mType == 2) {//电话
            $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(list, 2));
          } else if (mType == 3) {//地址
            $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(list, 1));
          } else if (mType == 4) {
            EventManager.send(CardEvent.Card_Save_More_Edit_Select_Dialog_List, $(CommonAdapter.class)
                    .getItems());
          }
        } else {
          // Single-select sends the one item in mSelectItems. Nothing is sent when it is null or
          // empty, as when nothing was pre-selected and nothing was clicked.
          if (mSelectItems != null && mSelectItems.size() > 0) {
            EventManager.send(CardEvent.Card_Save_Base_Edit_Select_Dialog_List, mSelectItems.get(0));
          }
        }
      }
      dismiss();
    } else if (R.id.tv_add == id) {
      newInformation();
      dismiss();

    }
  }

  @Override
  public void onClickItemView(int position, Object item, int type, View itemView,
                              Object adapter, View listView) {
    super.onClickItemView(position, item, type, itemView, adapter, listView);
    // Unchecked cast; every row comes from the List<T> given to setData.
    T t = (T) item;
    // In single-select mode a tap on the already selected item does nothing, so a choice can be
    // changed but not cleared. Example: A is selected and B is tapped; B becomes selected, A is
    // cleared and redrawn, and mSelectItems becomes [B].
    if (mIsMore || !t.isSelected()) {
      t.setSelected(!t.isSelected());

      if (!mIsMore) {
        // The old item must be unflagged here, because updateSelectItem only replaces list
        // contents and does not touch flags.
        if (mSelectItems != null && mSelectItems.size() > 0) {
          //取消
          mSelectItems.get(0).setSelected(false);
          int i = $(CommonAdapter.class).getItemPosition(mSelectItems.get(0));
          $(CommonAdapter.class).notifyItemChanged(i);
        }
      }
      updateSelectItem(t, t.isSelected());
      $(CommonAdapter.class).notifyItemChanged(position);
    }
  }

  @Override
  public void onClickItemChildView(int position, Object item, int type, View itemView,
                                   Object adapter, View listView) {
    super.onClickItemChildView(position, item, type, itemView, adapter, listView);
    int id = itemView.getId();
    if (R.id.iv_edit == id || R.id.tv_edit == id) {
      if (item instanceof PhoneNumberInfo) {
        //电话
        PhoneNumberInfo phoneNumberInfo = ((PhoneNumberInfo) item);
        // Any value other than "1" returns silently and leaves the dialog open.
        if(!isEditPhone(phoneNumberInfo.getEdit())){//电话编辑状态,1表示可编辑
          return;
        }
        // Prefills the editor with the existing number and its id, allowing at most 11 digits.
        EditInfo editInfo = new EditInfo();
        editInfo.setHintText(ResUtils.getString(R.string.card_contact_number))
                .setInputLength(11)
                .setContentText(phoneNumberInfo.getPhone())
                .setTitle(ResUtils.getString(R.string.common_edit_phone))
                .setShowDelete(true)
                .setEditType(3)
                .setPhoneId(phoneNumberInfo.id)
                .setInputType(InputType.TYPE_CLASS_NUMBER);
        UserRouteUtils.goEditInfoActivity(getContext(), editInfo, 2051);
        dismiss();


      } else if (item instanceof CardUserAddressInfo) {
        //地址
        CardUserAddressInfo cardUserAddressInfo = (CardUserAddressInfo) item;
        // The address is first copied into the bean type that the edit screen takes.
        CardRouteUtil.goCardEditAddressActivity(getContext(), false, false,
                getAddressInfo(cardUserAddressInfo), 2055);
        dismiss();
      }
    }
  }


  @Override
  public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
    // On a successful Set_Card_List_Sort reply, broadcasts the adapter's current order using the
    // same event that type 4 sends directly.
    if ("Set_Card_List_Sort".equals(type)) {
      if (isSuccess) {//保存排序成功,通知card刷新
        EventManager.send(CardEvent.Card_Save_More_Edit_Select_Dialog_List, $(CommonAdapter.class)
                .getItems());
      }
    }
    return super.onBind(type, bind, bindInfo, data, response, isSuccess);
  }

  /**
   * 拖拽排序
   */
  private final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      boolean canDrag;
      if (viewHolder != null) {
        int position = viewHolder.getAdapterPosition();
        canDrag = isMore() && getPositionIsSelected(position);
      } else {
        canDrag = true;
      }
      int dragFlags = canDrag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN :
              0;
      return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
      if(!mIsManage){
        return false;
      }
      // Adjacent swaps carry the item to its target and shift the items in between. Example:
      // [A,B,C] from 0 to 2 gives swap(0,1) = [B,A,C], then swap(1,2) = [B,C,A]. The swaps change
      // the list that getItems returns, which the confirm button later reads.
      int toPosition = target.getAdapterPosition();
      int fromPosition = viewHolder.getAdapterPosition();
      if (fromPosition < toPosition) {
        for (int i = fromPosition; i < toPosition; i++) {
          Collections.swap($(CommonAdapter.class)
                  .getItems(), i, i + 1);
        }
      } else {
        for (int i = fromPosition; i > toPosition; i--) {
          Collections.swap($(CommonAdapter.class)
                  .getItems(), i, i - 1);
        }
      }
      $(CommonAdapter.class).notifyItemMoved(fromPosition, toPosition);
      return true;
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      super.clearView(recyclerView, viewHolder);
      //拖拽结束后刷新列表
      $(CommonAdapter.class).notifyDataSetChanged();
    }
  });

  /**
   * 在Adapter中设置
   */
  private final OnGetItemViewTypeListener mOnGetItemViewTypeListener = new OnGetItemViewTypeListener() {
    @Override
    public <T> int getItemViewType(int position, Object t, CommonAdapter<T> adapter) {
      // Each bean class maps to the layout type registered in initLayout.
      if (t instanceof CardIdentityDisplayListInfo) {
        return 1;
      }
      if (t instanceof PhoneNumberInfo) {
        return 2;
      }
      if (t instanceof CardUserAddressInfo) {
        return 3;
      }
      if (t instanceof CardShowChamberInfo) {
        return 4;
      }
      return -1;
    }
  };

  /**
   * Opens the create screen for the current type, or the chamber application screen for type 4;
   * type 0 does nothing.
   */
  private void newInformation() {
    if (mType == 1) {//身份
      UserRouteUtils.goUserNewCorporateIdentityActivity(getContext(), 0);
    } else if (mType == 2) {//电话
      EditInfo editInfo = new EditInfo();
      editInfo.setHintText(ResUtils.getString(R.string.common_contact_phone_number))
              .setInputLength(11)
              .setContentText("")
              .setTitle(ResUtils.getString(R.string.common_edit_phone))
              .setShowDelete(true)
              .setEditType(5)
              .setInputType(InputType.TYPE_CLASS_NUMBER);
      UserRouteUtils.goEditInfoActivity(getContext(), editInfo, 2050);
    } else if (mType == 3) {//地址
      CardRouteUtil.goCreateAddressActivity(getContext(), false, true, 2054);
    } else if (mType == 4) {
      ChamberRouteUtils.goToApplySocialOrganizationActivity(getContext(), null);
    }
  }

  /**
   * Multi-select adds or removes the item. Single-select replaces the list contents when an item
   * is selected and ignores deselection, which onClickItemView never sends in that mode.
   */
  private void updateSelectItem(T t, boolean isSelected) {
    //多选
    if (mIsMore) {
      if (isSelected) {//添加

        // mSelectItems exists here because rows are shown only after setData has built it.
        mSelectItems.add(t);
      } else {//删除
        mSelectItems.remove(t);
      }
    } else {
      //单选:直接覆盖上次选择
      if (isSelected) {
        if (mSelectItems == null) {
          mSelectItems = new ArrayList<>();
        } else if (mSelectItems.size() > 0) {
          //移除所有
          mSelectItems.removeAll(mSelectItems);
        }
        //添加
        mSelectItems.add(t);
      }
    }

  }

  /**
   * Round-trips through JSON to copy the fields whose names match into the other bean type; fields
   * without a match keep their defaults.
   */
  private CardContactAddressInfo getAddressInfo(CardUserAddressInfo cardUserAddressInfo) {
    String addressInfo = GsonUtils.creatJsonString(cardUserAddressInfo);
    Gson gson = new Gson();
    return gson.fromJson(addressInfo, CardContactAddressInfo.class);
  }

  /**
   * Call before setData. The add button is hidden for the chamber type.
   */
  public CardEditSelectDialog setType(int type, boolean ismore) {
    mType = type;
    mIsMore = ismore;
    $( R.id.tv_add).visible(mType!=4);

    return this;
  }

  public boolean isMore() {
    return mIsMore;
  }

  /**
   * Checks only the first element's class against mType. On a mismatch it logs, returns with the
   * adapter already cleared, and skips the tip and UI updates.
   */
  public CardEditSelectDialog setData(List<T> items) {
    if (mType == 0) {
      return this;
    }
    mOriginItems = items;
    boolean isEmpty = items == null || items.size() == 0;
    $(CommonAdapter.class).clear();
    if (!isEmpty) {
      // && binds tighter than ||, so each type and class pair is tested as one unit.
      if (mType == 1 && !(items.get(0) instanceof CardIdentityDisplayListInfo) ||
              mType == 2 && !(items.get(0) instanceof PhoneNumberInfo) ||
              mType == 3 && !(items.get(0) instanceof CardUserAddressInfo)||
              mType == 4 && !(items.get(0) instanceof CardShowChamberInfo)) {

        LogUtils.e(this, "类型错误");
        return this;
      }
      mSelectItems = new ArrayList<>();
      mOldSelectItems = new ArrayList<>();
      for (T item : items) {
        if (item.isSelected()) {
          mSelectItems.add(item);
          mOldSelectItems.add(item);
        }
        item.setIsMore(mIsMore);
      }

      // Copied into a List<Object> for the adapter's setItems.
      List<Object> temp = new ArrayList<>();
      for (Object object : items) {
        temp.add(object);
      }

      $(CommonAdapter.class).setItems(temp);
    }
    // The drag tip appears only with two or more items.
    $( R.id.tv_drag_tip).visible(!isEmpty && items.size() >= 2);
    updateUI(isEmpty);
    return this;
  }

  /**
   * Switches between the list and the empty view, and sets the title, the empty text and the
   * button for mType. When there are no items, the button shows that type's add label.
   */
  private void updateUI(boolean isEmpty) {
    $( R.id.rv_select).visible(!isEmpty);
    $( R.id.tv_empty).visible(isEmpty);
    f(R.id.cb, CommonButton.class)
            .setStyle(isEmpty ? CommonButton.Style.White_Theme : CommonButton.Style.Normal_Style);

    // Used when mType matches none of the branches below.
    int emptyTextId = R.string.common_save;
    if (mType == 1) {
      $(R.id.tv_title)
              .text(R.string.card_select_identity_2);

      $(R.id.tv_empty)
              .text(R.string.card_no_identity);
      emptyTextId = R.string.card_add_company_identity;
    } else if (mType == 2) {
      $(R.id.tv_title)
              .text(R.string.card_select_contact_phone);
      $(R.id.tv_empty)
              .text(R.string.card_no_contact_phone);
      emptyTextId = R.string.card_add_contact_phone;
    } else if (mType == 3) {
      $(R.id.tv_title)
              .text(R.string.card_select_contact_address);
      $(R.id.tv_empty)
              .text(R.string.card_no_contact_address);
      emptyTextId = R.string.card_add_contact_address;
    }else if (mType == 4) {
      $(R.id.tv_title)
              .text(R.string.card_select_chamber);
      $(R.id.tv_empty)
              .text(R.string.card_no_chamber);
      emptyTextId = R.string.common_join_chamber_association;
    }
    //修改按钮文字
    f(R.id.cb, CommonButton.class)
            .setText(isEmpty ? emptyTextId : R.string.common_save);
  }

  private boolean getPositionIsSelected(int position) {
    return ((CommonSelectInfo) $(CommonAdapter.class).getItem(position)).isSelected();
  }

  /**
   * 电话编辑状态
   * @param edit 0:表示不能编辑；1表示可编辑；
   */
  private boolean isEditPhone(String edit) {
    // Only the exact string "1" counts as editable.
    return !TextUtils.isNull(edit) && edit.equals("1");
  }

}
