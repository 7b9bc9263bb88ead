/*
 * Lets the user pick and reorder card entries of one kind (identities, contact phones, contact
 * addresses or chambers, chosen by mType 1 to 4), either as a multi-select list fetched through
 * CardPresenter or as a single choice from a list passed in the intent. initData reads the mode
 * from the intent and starts the fetch. onBind feeds each result into setItems, which fills the
 * CardEditSelectView on first load and later only appends unseen IDs. Saving in multi mode for
 * types 1 to 3 first sends the new order; the sort result then either posts the card update
 * through saveInfo or hands the list back by event. Chambers skip the sort step.
 */
package net.vellarex.club.card.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseevent.IEvent;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.functionwidget.nav.widget.NavBarView;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.card.R;
import net.vellarex.club.card.listener.OnCardEditSelectListener;
import net.vellarex.club.card.widget.CardEditSelectView;
import net.vellarex.club.commoncard.bean.CardIdentityDisplayListInfo;
import net.vellarex.club.commoncard.bean.CardSaveInfo;
import net.vellarex.club.commoncard.bean.CardShowChamberInfo;
import net.vellarex.club.commoncard.bean.CardUserAddressInfo;
import net.vellarex.club.commoncard.bean.CommonSelectInfo;
import net.vellarex.club.commoncard.bean.PhoneNumberInfo;
import net.vellarex.club.commoncard.data.CardApis;
import net.vellarex.club.commoncard.event.CardEvent;
import net.vellarex.club.commoncard.intent.CardIntent;
import net.vellarex.club.commoncard.presenter.CardPresenter;
import net.vellarex.club.commoncard.request.CardSortInfo;
import net.vellarex.club.commoncard.request.CardUpdateInfoRequest;
import net.vellarex.club.commoncard.utils.CardRouteUtil;
import net.vellarex.club.commonuser.bean.EditInfo;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

import org.greenrobot.eventbus.Subscribe;

/**
 * 编辑器多选Activity页面
 */
public class CardEditSelectActivity<T> extends BaseActivity<CommonHolder> {
    /**
     * Kind of entry being edited: 1 identity, 2 phone, 3 address, 4 chamber; it selects the fetch
     * call, the title, the sort code, the save fields and the add screen.
     */
    private int mType;
    /**
     * True for the fetched multi-select list; false for a single pick from the list carried in the
     * intent.
     */
    private boolean mIsMore;
    /**
     * IDs that arrive already selected; onBind marks matching fetched items only while the view
     * has no data yet.
     */
    private List<String> mSelectIds;
    private String mCardId;
    private boolean mIsSave;
    /**
     * Removed from fetched identity, phone and address lists, and sent on its own as the base ID
     * list in saveInfo.
     */
    private String mBaseIds;//默认选中的ID,不在列表中显示
    /**
     * Lets the list view ask for the same add flow as the bt_add button.
     */
    private OnCardEditSelectListener mNewDataListener = new OnCardEditSelectListener() {
        @Override
        public void onNewData() {
            newInformation();
        }
    };

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.card_activity_edit_select;
    }

    @Override
    public void initEvent() {
        setOnClickListener(R.id.bt_add, R.id.bt_save);

        f(R.id.cesv, CardEditSelectView.class)
                .setNewDataListener(mNewDataListener);
    }

    @Override
    public void initData() {
        LogUtils.d(this,"initData-1");
        Intent intent = getIntent();
        // The -1 default matches no branch, so nothing is fetched and no title is set.
        mType = intent.getIntExtra(CardIntent.Edit_Select_Type, -1);
        mIsMore = intent.getBooleanExtra(CardIntent.Edit_Select_Is_More, false);
        mCardId = intent.getStringExtra(CardIntent.Card_ID);
        mIsSave = intent.getBooleanExtra(CardIntent.Is_Edit_More_Save, false);

        // Multi mode loads its list asynchronously; the items reach the view later through onBind
        // and setItems.
        if (mIsMore) {
            //页面列表请求时--需要判断是否选择过
            mSelectIds = intent.getStringArrayListExtra(CardIntent.Edit_More_Select_Ids);
            mBaseIds = intent.getStringExtra(CardIntent.Edit_Base_Select_Id);
            if (mType == 1) {
                $(CardPresenter.class).getIdentitySortList(UserInfoManager.getId());
            } else if (mType == 2) {
                $(CardPresenter.class).getPhoneNumberListForUserInfo();
            } else if (mType == 3) {
                $(CardPresenter.class).getCardUserAddress();
            } else if (mType == 4) {
                $(CardPresenter.class).getEditCardChamberList(mCardId);
            }
        } else {
            // Single mode needs no request: the intent's parcelable list goes straight to
            // setItems.
            setItems(intent.getParcelableArrayListExtra(CardIntent.Edit_Select_List));
        }

        // Chambers cannot be created from here, so the add button is hidden for type 4.
        $(R.id.bt_add).visible(mType != 4);

        LogUtils.d(this,"initData-2");
        if (mType == 1) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.card_select_identity_2);
        } else if (mType == 2) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.card_select_contact_phone);
        } else if (mType == 3) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.card_select_contact_address);
        } else if (mType == 4) {
            f(R.id.nbv_bar, NavBarView.class).setCenterText(R.string.card_select_chamber);
        }
        LogUtils.d(this,"initData-3");
    }

    @Override
    @Subscribe
    public void onEvent(IEvent event) {
        super.onEvent(event);

        // In identity mode the identity list is refetched whenever identity management changes
        // elsewhere; setItems then appends only items whose IDs are not shown yet.
        if (event.isIt(UserEvent.Update_Identity_Management_List) && mType == 1) {
            $(CardPresenter.class).getIdentitySortList(UserInfoManager.getId());
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int id = v.getId();
        if (R.id.bt_add == id) {
            newInformation();
        } else if (R.id.bt_save == id) {
            // The current on-screen order is collected as an ID list, so dragging in the view
            // changes what is sent.
            if (mIsMore) {
                //更新数据排序
                List<CommonSelectInfo> commonSelectInfoList = f(R.id.cesv, CardEditSelectView.class).getItems();
                List<String> strings = new ArrayList<>();
                for (CommonSelectInfo item : commonSelectInfoList) {
                    strings.add(item.getId());
                }
                // Sort codes differ from mType: identity 3, phone 2, address 1. Each sort request
                // completes in onBind under Set_Card_List_Sort. Type 4 sends no sort and acts at
                // once.
                if (mType == 1) {
                    $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(strings, 3));
                } else if (mType == 2) {
                    $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(strings, 2));
                } else if (mType == 3) {
                    $(CardPresenter.class).setCardInformationListSort(new CardSortInfo(strings, 1));
                } else if (mType == 4) {
                    //保存社会组织
                    if (mIsSave) {//是否有更新数据,true保存直接返回接口
                        saveInfo(commonSelectInfoList);
                    } else {//多选操作列表弹层的确定 默认值返回执行排序
                        EventManager.send(
                                CardEvent.Card_Save_More_Edit_Select_Dialog_List,
                                f(R.id.cesv, CardEditSelectView.class).getItems());
                        finish();
                    }
                }
            } else {
                //发送选中的信息
                if (f(R.id.cesv, CardEditSelectView.class).getSelectItems().isEmpty()) {
                    //集合为空跳过
                    return;
                }

                // Only the first selected item is sent back; an empty selection returns early and
                // keeps the page open.
                EventManager.send(
                        CardEvent.Card_Save_Base_Edit_Select_Dialog_List,
                        f(R.id.cesv, CardEditSelectView.class).getSelectItems().get(0));
                finish();
            }
        }
    }

    //发布保存接口
    private void saveInfo(List<CommonSelectInfo> commonSelectInfoList) {
        // Builds one update request for mCardId: the base ID sits alone in the main ID list and
        // each selected item becomes an extra DTO with 0 as its second argument.
        CardUpdateInfoRequest request = new CardUpdateInfoRequest(mCardId);//发布实体bean
        List<String> baseIdList = new ArrayList<>();
        baseIdList.add(mBaseIds);//类型关联的ID值

        // For example, with mType 2, mBaseIds "p0" and items A (selected), B, C (selected), the
        // request carries phone IDs [p0] and extra DTOs (A,0) and (C,0).
        if (mType == 1) {
            List<CardSaveInfo.OtherUserIdentityDTO> otherList = new ArrayList<>();
            for (CommonSelectInfo item : commonSelectInfoList) {
                if (item.isSelected()) {
                    otherList.add(new CardSaveInfo.OtherUserIdentityDTO(item.getId(), 0));
                }
            }

            request.setUserIdentityIds(baseIdList);
            request.setOtherUserIdentityDTOs(otherList);
        } else if (mType == 2) {
            List<CardSaveInfo.MoreUserPhoneDTO> otherList = new ArrayList<>();
            for (CommonSelectInfo item : commonSelectInfoList) {
                if (item.isSelected()) {
                    otherList.add(new CardSaveInfo.MoreUserPhoneDTO(item.getId(), 0));
                }
            }
            request.setUserPhoneIds(baseIdList);
            request.setMoreUserPhoneDTOs(otherList);
        } else if (mType == 3) {
            List<CardSaveInfo.MoreUserAddressDTO> otherList = new ArrayList<>();
            for (CommonSelectInfo item : commonSelectInfoList) {
                if (item.isSelected()) {
                    otherList.add(new CardSaveInfo.MoreUserAddressDTO(item.getId(), 0));
                }
            }
            request.setUserAddressIds(baseIdList);
            request.setMoreUserAddressDTOs(otherList);
        } else if (mType == 4) {
            List<CardSaveInfo.CardChamberDTO> otherList = new ArrayList<>();
            for (CommonSelectInfo item : commonSelectInfoList) {
                if (item.isSelected()) {
                    otherList.add(new CardSaveInfo.CardChamberDTO(item.getId(), 0));
                }
            }
            // Chambers set only the DTO list; the base ID list built above is not attached for
            // type 4.
            request.setCardChamberDTOs(otherList);
        }

        $(CardPresenter.class).updateCardInfo(request);

    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // A failed sort stops here, so neither the save nor the event happens and the page stays
        // open.
        if ("Set_Card_List_Sort".equals(action)) {
            //列表排序结果
            if (isSuccess) {
                if (mIsSave) {//是否有更新数据,true保存直接返回接口
                    saveInfo(f(R.id.cesv, CardEditSelectView.class).getItems());
                } else {//多选操作列表弹层的确定 默认值返回执行排序
                    EventManager.send(
                            CardEvent.Card_Save_More_Edit_Select_Dialog_List,
                            f(R.id.cesv, CardEditSelectView.class).getItems());
                    finish();
                }
            }
        } else if ("Get_Identity_Sort_List".equals(action)) {
            //获取证件列表
            if (data instanceof List) {
                // Fetch results are not ordered by the preselection; only the selected flag is
                // set, and only when the view has no data yet, so later refetches keep what the
                // user changed.
                List<CardIdentityDisplayListInfo> list = (List<CardIdentityDisplayListInfo>) data;
                CardIdentityDisplayListInfo baseItem = null;
                for (CardIdentityDisplayListInfo item : list) {
                    if (f(R.id.cesv, CardEditSelectView.class).getSelectItems() == null) {
                        boolean isFind = mSelectIds == null ? false : mSelectIds.contains(item.getId());
                        item.setSelected(isFind);
                    }
                    if (item.getId().equals(mBaseIds)) {
                        baseItem = item;
                    }
                }
                // Drops the entry matching mBaseIds so the default choice is not offered again.
                list.remove(baseItem);
                setItems(list);
            }
        } else if ("Get_Card_Phone_Number_For_User_Info".equals(action)) {
            //获取联系方式列表
            if (data instanceof List) {
                List<PhoneNumberInfo> list = (List<PhoneNumberInfo>) data;
                PhoneNumberInfo baseItem = null;

                for (PhoneNumberInfo item : list) {
                    if (f(R.id.cesv, CardEditSelectView.class).getSelectItems() == null) {
                        boolean isFind = mSelectIds == null ? false : mSelectIds.contains(item.id);
                        item.setSelect(isFind);
                    }
                    if (item.id.equals(mBaseIds)) {
                        baseItem = item;
                    }
                }

                list.remove(baseItem);
                setItems(list);
            }
        } else if ("Get_Card_User_Address".equals(action)) {
            //获取联系地址列表
            if (data instanceof List) {
                List<CardUserAddressInfo> list = (List<CardUserAddressInfo>) data;
                CardUserAddressInfo baseItem = null;

                for (CardUserAddressInfo item : list) {
                    if (f(R.id.cesv, CardEditSelectView.class).getSelectItems() == null) {
                        boolean isFind = mSelectIds == null ? false : mSelectIds.contains(item.getId());
                        item.setSelected(isFind);
                    }
                    if (item.getId().equals(mBaseIds)) {
                        baseItem = item;
                    }
                }

                list.remove(baseItem);
                setItems(list);
            }
        } else if ("Edit_Card_Chamber_List".equals(action)) {
            //获取企业社会团体列表
            if (data instanceof List) {
                List<CardShowChamberInfo> list = (List<CardShowChamberInfo>) data;
                // Chambers are matched on getCkey rather than an ID, and no base item is removed
                // from this list.
                if (f(R.id.cesv, CardEditSelectView.class).getSelectItems() == null) {
                    for (CardShowChamberInfo item : list) {
                        boolean isFind = mSelectIds == null ? false : mSelectIds.contains(item.getCkey());
                        item.setSelected(isFind);
                    }
                }
                setItems(list);
            }
        } else if (CardApis.Update_Card_Info.equals(action)) {
            //保存编辑名片信息
            if (isSuccess) {
                // RESULT_OK tells the caller the card was updated before this page closes.
                setResult(RESULT_OK);
                finish();
            }
        }
        return super.onBind(action, bind, bindInfo, data, response, isSuccess);

    }

    @SuppressWarnings("rawtypes")
    private void setItems(List list) {
        // getSelectItems returning null is the first-load case; afterwards data is only merged so
        // edits in the view are not overwritten.
        if (f(R.id.cesv, CardEditSelectView.class).getSelectItems() == null) {
            f(R.id.cesv, CardEditSelectView.class)
                    .setType(mType, mIsMore)
                    .setData(list);
            // The bottom bar with the buttons shows only when the first list has at least one
            // item.
            boolean isVisible = list == null || list.size() == 0 ? false : true;
            $(R.id.ll_bottom).visible(isVisible);
        } else {
            //如取消了数据删除原数据则此处无法及时刷新状态问题,所以此处添加数据只追加已有数据base之后的并过滤了
            List<String> idList = getIds(f(R.id.cesv, CardEditSelectView.class).getItems());//本地缓存所有ID
            // For example, if the view holds IDs [a, b] and the refetch returns [b, c], only c is
            // appended. Items must be CommonSelectInfo for the cast below.
            List<CommonSelectInfo> temp = new ArrayList<>();
            for (Object item : list) {
                CommonSelectInfo item2 = (CommonSelectInfo) item;
                if (!idList.contains(item2.getId())) {
                    temp.add(item2);
                }
            }
            if (temp.size() > 0) {
                f(R.id.cesv, CardEditSelectView.class)
                        .addItem(temp);
            }
        }
    }

    /**
     * Returns null for a null list, which the caller's contains check would not survive.
     */
    private List<String> getIds(List<CommonSelectInfo> list) {
        if (list == null) {
            return null;
        }
        List<String> temp = new ArrayList<>();
        for (CommonSelectInfo item : list) {
            temp.add(item.getId());
        }
        return temp;
    }

    //处理页面新增信息
    private void newInformation() {
        // Each route's request code matches a refetch in onActivityResult: 2050 phones, 2054
        // addresses.
        if (mType == 1) {
            //进入-添加证件页面
            UserRouteUtils.goUserNewCorporateIdentityActivity(this, 0);
        } else if (mType == 2) {
            EditInfo editInfo = new EditInfo();
            editInfo.setHintText(ResUtils.getString(R.string.common_contact_phone_number))
                    .setInputLength(11).setContentText("").setTitle(ResUtils.getString(R.string.common_edit_phone))
                    .setShowDelete(true).setEditType(5).setInputType(2);

            // Opens the text editor for a new phone number with input length limited to 11.
            UserRouteUtils.goEditInfoActivity(this, editInfo, 2050);
        } else if (mType == 3) {
            CardRouteUtil.goCreateAddressActivity(this, false, true, 2054);
        } else if (mType == 4) {
            ChamberRouteUtils.goToApplySocialOrganizationActivity(this, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Refetched lists go through setItems, which appends only new IDs, so the existing order
        // and selection stay.
        if (RESULT_OK == resultCode) {
            if (2050 == requestCode) {
                //获取联系方式列表
                $(CardPresenter.class).getPhoneNumberListForUserInfo();
            } else if (requestCode == 2043) {
                //获取证件列表
                $(CardPresenter.class).getIdentitySortList(UserInfoManager.getId());
            } else if (2054 == requestCode) {
                //获取联系地址列表
                $(CardPresenter.class).getCardUserAddress();
            }
        }
    }

    @Override
    public void initLayout() {

    }
}
