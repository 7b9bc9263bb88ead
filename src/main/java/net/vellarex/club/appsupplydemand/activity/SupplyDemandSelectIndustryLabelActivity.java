/*
 * Lets the user pick up to three industry labels from a two-level list and returns them to the
 * caller as a SupplyDemand extra. The activity works in one of two modes, set by an intent flag:
 * industry labels (parent and child objects matched by id) or user-identity labels (a child
 * matched to the parent whose code equals the child code's first character). Labels already chosen
 * arrive through the intent, and the matching list is requested from a presenter. The reply comes
 * back in onBind, which fills both lists and marks the earlier picks. Taps on the right list
 * toggle selection through mOnAdapterListener, which keeps the count, the selected list and the
 * parent highlights in step, and the OK button returns the result.
 */
package net.vellarex.club.appsupplydemand.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.adapter.SupplyDemandSelectedIndustryLabelAdapter;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectIndustryLabelView;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectedIndustryLabelView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemand;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandIndustryLabel;
import net.vellarex.club.commonsupplydemand.bean.SupplyUserIndustryLabelInfo;
import net.vellarex.club.commonsupplydemand.intent.SupplyDemandIntent;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandListPresenter;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandPresenter;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * Left list holds parent entries, right list the children of the clicked parent; the two modes use
 * different bean types but share the same adapters and the same counter.
 */
public class SupplyDemandSelectIndustryLabelActivity extends BaseActivity<CommonHolder> {
    private static final int Max_Select = 3;//最多选择个数
    private int mSelectedSize;//当前选择个数
    /**
     * Selection for the industry mode; seeded from the intent, returned on OK when isUserIdentity
     * is false.
     */
    private List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> mSelectedList;
    /**
     * Selection for the user-identity mode; seeded from the intent, returned on OK when
     * isUserIdentity is true.
     */
    private List<SupplyUserIndustryLabelInfo.ChildDTO> mSelectedChildDTOList;
    /**
     * Chooses the mode: which presenter request runs, which bind tag fills the lists and which
     * selection list is used and returned.
     */
    private boolean isUserIdentity;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup root) {
        return R.layout.supply_demand_activity_select_industry_label;
    }

    /**
     * Binds the left list to CommonAdapter and the right list to
     * SupplyDemandSelectedIndustryLabelAdapter, each with its own item view class.
     */
    @Override
    public void initLayout() {
        //左侧行业名称
        $(R.id.rv_left)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class)
                .layout(SupplyDemandSelectIndustryLabelView.class);
        //右侧行业标签
        $(R.id.rv_right)
                .linearManager(true)
                .adapter($(SupplyDemandSelectedIndustryLabelAdapter.class));
        $(SupplyDemandSelectedIndustryLabelAdapter.class)
                .layout(SupplyDemandSelectedIndustryLabelView.class);
    }

    /**
     * The right adapter gets mOnAdapterListener on top of the item listeners, so right-side taps
     * go through the selection toggle below; OK clicks are routed to onClick.
     */
    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(SupplyDemandSelectedIndustryLabelAdapter.class).setOnItemListeners();
        $(SupplyDemandSelectedIndustryLabelAdapter.class).setOnAdapterListener(mOnAdapterListener);
        $(R.id.tv_ok)
                .listener(this);
    }

    /**
     * The mode flag defaults to false when the extra is absent, so the industry request runs
     * unless the caller asks for the user-identity list.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            SupplyDemand supplyDemand = (SupplyDemand) intent.getSerializableExtra(SupplyDemandIntent.Supply_Demand);
            isUserIdentity = intent.getBooleanExtra(SupplyDemandIntent.Is_User_Identity, false);
            mSelectedList = supplyDemand.getIndustryLabelList();
            // Null lists are replaced with empty ones so the later isEmpty, add and remove calls
            // on them always have a list to work on.
            if (mSelectedList == null) {
                mSelectedList = new ArrayList<>();
            }
            mSelectedChildDTOList = supplyDemand.getChildDTOList();
            if (mSelectedChildDTOList == null) {
                mSelectedChildDTOList = new ArrayList<>();
            }
        }
        // The requested data arrives later in onBind under the bind tag of the chosen request.
        if (isUserIdentity) {
            $(SupplyDemandListPresenter.class).getUserIndustryLabelList();
        } else {
            $(SupplyDemandPresenter.class).getSupplyDemandIndustryLabelList();
        }
    }

    /**
     * OK is refused with a toast while the selection for the current mode is empty; otherwise a
     * fresh SupplyDemand carrying only that mode's list is set as RESULT_OK and the screen closes.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        if (R.id.tv_ok == vId) {
            if (!isUserIdentity) {
                if (mSelectedList.isEmpty()) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_your_label)));
                    return;
                }
                // Copies typeName into name on each picked label before it is returned.
                for (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO : mSelectedList) {
                    subListDTO.setName(subListDTO.getTypeName());
                }
                Intent intent = new Intent();
                SupplyDemand supplyDemand = new SupplyDemand();
                supplyDemand.setIndustryLabelList(mSelectedList);
                intent.putExtra(SupplyDemandIntent.Supply_Demand, supplyDemand);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (mSelectedChildDTOList.isEmpty()) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.common_please_choose_format), ResUtils.getString(R.string.common_your_label)));
                    return;
                }
                Intent intent = new Intent();
                SupplyDemand supplyDemand = new SupplyDemand();
                supplyDemand.setChildDTOList(mSelectedChildDTOList);
                intent.putExtra(SupplyDemandIntent.Supply_Demand, supplyDemand);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Handles taps on left-list parents: only the tapped parent keeps its clicked flag, and its
     * children replace the right list. An item that is not a TradeRespsLstDTO is handled as a
     * SupplyUserIndustryLabelInfo, and every left item is cast the same way.
     */
    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        List items = $(CommonAdapter.class).getItems();
        if (item instanceof SupplyDemandIndustryLabel.TradeRespsLstDTO) {
            for (Object i : items) {
                SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) i;
                tradeRespsLstDTO.setClicked(false);
            }
            SupplyDemandIndustryLabel.TradeRespsLstDTO currentTradeRespsLstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) item;
            currentTradeRespsLstDTO.setClicked(true);
            $(CommonAdapter.class).notifyDataSetChanged();
            $(SupplyDemandSelectedIndustryLabelAdapter.class).setItems(currentTradeRespsLstDTO.getSubList());
        } else {
            for (Object i : items) {
                SupplyUserIndustryLabelInfo supplyUserIndustryLabelInfo = (SupplyUserIndustryLabelInfo) i;
                supplyUserIndustryLabelInfo.setClicked(false);
            }
            SupplyUserIndustryLabelInfo currentSupplyUserIndustryLabelInfo = (SupplyUserIndustryLabelInfo) item;
            currentSupplyUserIndustryLabelInfo.setClicked(true);
            $(CommonAdapter.class).notifyDataSetChanged();
            $(SupplyDemandSelectedIndustryLabelAdapter.class).setItems(currentSupplyUserIndustryLabelInfo.getChild());
        }
    }

    /**
     * Toggles a right-list label and keeps mSelectedSize, the selection list of the item's mode
     * and the parent selected flags consistent, then refreshes both lists.
     */
    private final OnAdapterListener mOnAdapterListener = new OnAdapterListener() {
        @Override
        public void onClickItemView(int position, Object data, int type, View itemView, Object adapter, View listView) {
            if (data instanceof SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO) {
                SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO) data;
                // The limit only blocks new selections: with mSelectedSize at 3, tapping a
                // selected label gives selected=false, which passes the check and unselects it.
                boolean selected = !subListDTO.isSelected();
                if (Max_Select <= mSelectedSize && selected) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_max_select_tips_format), Max_Select));
                    return;
                }
                subListDTO.setSelected(selected);
                if (selected) {
                    mSelectedSize++;
                    mSelectedList.add(subListDTO);
                } else {
                    mSelectedSize--;
                    mSelectedList.remove(subListDTO);
                }
                // Refreshes the OK text right after the count changes.
                setCount();
                List items = $(CommonAdapter.class).getItems();
                // On select, only the parent whose id equals the label's parentId is marked; the
                // loop stops at the first match.
                if (selected) {
                    String parentId = subListDTO.getParentId();
                    for (Object i : items) {
                        SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) i;
                        if (parentId.equals(tradeRespsLstDTO.getId())) {
                            tradeRespsLstDTO.setSelected(true);
                            break;
                        }
                    }
                } else {
                    // On unselect, every parent flag is cleared and then rebuilt from the
                    // remaining picks, so a parent stays marked while any of its children is still
                    // picked. Example: picks under P1, P1 and P2; unselecting one P1 label keeps
                    // both P1 and P2 marked, while unselecting the P2 label leaves only P1.
                    for (Object i : items) {
                        SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) i;
                        tradeRespsLstDTO.setSelected(false);
                    }
                    for (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTOSelected : mSelectedList) {
                        String parentId = subListDTOSelected.getParentId();
                        for (Object i : items) {
                            SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = (SupplyDemandIndustryLabel.TradeRespsLstDTO) i;
                            if (parentId.equals(tradeRespsLstDTO.getId())) {
                                tradeRespsLstDTO.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            } else if (data instanceof SupplyUserIndustryLabelInfo.ChildDTO) {
                SupplyUserIndustryLabelInfo.ChildDTO childDTO = (SupplyUserIndustryLabelInfo.ChildDTO) data;
                boolean selected = !childDTO.isSelected();
                if (Max_Select <= mSelectedSize && selected) {
                    ToastUtils.showToast(String.format(ResUtils.getString(R.string.supply_demand_max_select_tips_format), Max_Select));
                    return;
                }
                childDTO.setSelected(selected);
                if (selected) {
                    mSelectedSize++;
                    mSelectedChildDTOList.add(childDTO);
                } else {
                    mSelectedSize--;
                    mSelectedChildDTOList.remove(childDTO);
                }
                setCount();
                List items = $(CommonAdapter.class).getItems();
                // The parent is found by comparing its code with the first character of the child
                // code; for a child code "A12" this matches the parent whose code is "A". Empty or
                // null child codes never match.
                if (selected) {
                    String code = childDTO.getCode();
                    for (Object i : items) {
                        SupplyUserIndustryLabelInfo tradeRespsLstDTO = (SupplyUserIndustryLabelInfo) i;
                        if (!TextUtils.isNull(code) && code.substring(0, 1).equals(tradeRespsLstDTO.getCode())) {
                            tradeRespsLstDTO.setSelected(true);
                            break;
                        }
                    }
                } else {
                    // Same clear-then-rebuild rule as the industry branch, using the
                    // first-character code match.
                    for (Object i : items) {
                        SupplyUserIndustryLabelInfo tradeRespsLstDTO = (SupplyUserIndustryLabelInfo) i;
                        tradeRespsLstDTO.setSelected(false);
                    }
                    for (SupplyUserIndustryLabelInfo.ChildDTO childDTOSelected : mSelectedChildDTOList) {
                        String code = childDTOSelected.getCode();
                        for (Object i : items) {
                            SupplyUserIndustryLabelInfo supplyUserIndustryLabelInfo = (SupplyUserIndustryLabelInfo) i;
                            if (!TextUtils.isNull(code) && code.substring(0, 1).equals(supplyUserIndustryLabelInfo.getCode())) {
                                supplyUserIndustryLabelInfo.setSelected(true);
                                break;
                            }
                        }
                    }
                }
            }
            // Both adapters are refreshed so the parent highlights and the child checks redraw
            // together.
            $(CommonAdapter.class).notifyDataSetChanged();
            $(SupplyDemandSelectedIndustryLabelAdapter.class).notifyDataSetChanged();
        }

        @Override
        public void onClickItemChildView(int position, Object data, int type, View itemView, Object adapter, View listView) {}
    };

    /**
     * Fills both lists from a presenter reply and restores earlier picks; the call is always
     * passed on to the superclass, whose result is returned.
     */
    @Override
    public boolean onBind(String bindTag, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean success) {
        if ("Get_Supply_Demand_Industry_Label_List".equals(bindTag)) {
            if (data instanceof SupplyDemandIndustryLabel) {
                SupplyDemandIndustryLabel supplyDemandIndustryLabel = (SupplyDemandIndustryLabel) data;
                List<SupplyDemandIndustryLabel.TradeRespsLstDTO> tradeRespsLst = supplyDemandIndustryLabel.getTradeRespsLst();
                List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subList = null;
                // The first parent is shown as clicked, and its children fill the right list, so
                // the screen opens on that parent; with no parents, the right list is given null.
                if (!tradeRespsLst.isEmpty()) {
                    SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO = tradeRespsLst.get(0);
                    tradeRespsLstDTO.setClicked(true);
                    subList = tradeRespsLstDTO.getSubList();
                }
                // Restoring runs only when there are earlier picks and loaded parents. The count
                // is then taken from the size of the incoming list, so the limit check treats
                // those picks as already used.
                if (!mSelectedList.isEmpty() && tradeRespsLst != null && !tradeRespsLst.isEmpty()) {
                    mSelectedSize = mSelectedList.size();
                    setCount();
                    // For each earlier pick, the parent with the pick's parentId is marked, and
                    // the child with the pick's id in that parent is checked. The flags are set on
                    // the loaded objects, while mSelectedList keeps holding the entries from the
                    // intent.
                    for (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTO : mSelectedList) {
                        String subId = subListDTO.getId();
                        String parentId = subListDTO.getParentId();
                        for (SupplyDemandIndustryLabel.TradeRespsLstDTO tradeRespsLstDTO : tradeRespsLst) {
                            if (parentId.equals(tradeRespsLstDTO.getId())) {
                                tradeRespsLstDTO.setSelected(true);
                                List<SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO> subListDTOS = tradeRespsLstDTO.getSubList();
                                if (subListDTOS != null && !subListDTOS.isEmpty()) {
                                    for (SupplyDemandIndustryLabel.TradeRespsLstDTO.SubListDTO subListDTOList : subListDTOS) {
                                        if (subId.equals(subListDTOList.getId())) {
                                            subListDTOList.setSelected(true);
                                            break;
                                        }
                                    }
                                    // The parent scan stops once a parent with a non-empty child
                                    // list has been searched; a parent with no children does not
                                    // end the scan.
                                    break;
                                }
                            }
                        }
                    }
                }
                $(CommonAdapter.class).setItems(tradeRespsLst);
                $(SupplyDemandSelectedIndustryLabelAdapter.class).setItems(subList);
            }
        } else if ("Get_Supply_User_Label_List".equals(bindTag)) {
            // User-identity reply: the raw list is cast without an element check and handled in
            // the same way as the industry reply.
            if (data instanceof List) {
                List<SupplyUserIndustryLabelInfo> supplyUserIndustryLabelInfos = (List<SupplyUserIndustryLabelInfo>) data;
                List<SupplyUserIndustryLabelInfo.ChildDTO> subList = null;
                if (!supplyUserIndustryLabelInfos.isEmpty()) {
                    SupplyUserIndustryLabelInfo supplyUserIndustryLabelInfo = supplyUserIndustryLabelInfos.get(0);
                    supplyUserIndustryLabelInfo.setClicked(true);
                    subList = supplyUserIndustryLabelInfo.getChild();
                }
                // Same restore step, but the parent is matched by the first character of the child
                // code and the child by its full code. Example: a pick with code "B3" marks parent
                // "B" and then the child in B whose code is "B3".
                if (!mSelectedChildDTOList.isEmpty() && supplyUserIndustryLabelInfos != null && !supplyUserIndustryLabelInfos.isEmpty()) {
                    mSelectedSize = mSelectedChildDTOList.size();
                    setCount();
                    for (SupplyUserIndustryLabelInfo.ChildDTO childDTO : mSelectedChildDTOList) {
                        String childCode = childDTO.getCode();
                        for (SupplyUserIndustryLabelInfo supplyUserIndustryLabelInfo : supplyUserIndustryLabelInfos) {
                            String code = supplyUserIndustryLabelInfo.getCode();
                            if (!TextUtils.isNull(childCode) && childCode.substring(0, 1).equals(code)) {
                                supplyUserIndustryLabelInfo.setSelected(true);
                                List<SupplyUserIndustryLabelInfo.ChildDTO> children = supplyUserIndustryLabelInfo.getChild();
                                if (children != null && !children.isEmpty()) {
                                    for (SupplyUserIndustryLabelInfo.ChildDTO childDTOs : children) {
                                        if (childCode.equals(childDTOs.getCode())) {
                                            childDTOs.setSelected(true);
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                $(CommonAdapter.class).setItems(supplyUserIndustryLabelInfos);
                $(SupplyDemandSelectedIndustryLabelAdapter.class).setItems(subList);
            }
        }
        // Returning the superclass result leaves any further handling of the bind to the base
        // activity.
        return super.onBind(bindTag, bind, netWorkBindInfo, data, response, success);
    }

    /**
     * 设置标签个数
     */
    private void setCount() {
        // Fills the OK label format with the current count first and then the limit, for example 2
        // and 3.
        $(R.id.tv_ok)
                .text(String.format(ResUtils.getString(R.string.supply_demand_ok_format), mSelectedSize, Max_Select));
    }

}
