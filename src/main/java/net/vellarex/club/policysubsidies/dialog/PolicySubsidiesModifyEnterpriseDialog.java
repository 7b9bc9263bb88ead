/*
 * Shows the user's corporate identities in a list, lets them pick one, and saves, deletes or adds
 * identities through PolicySubsidiesPresenter. initData asks the presenter for the list, and every
 * presenter result returns to onBind, which tells them apart by tag. Row taps fill mSelectList,
 * which the save button reads. Row delete buttons go through a confirmation dialog, whose listener
 * sends the delete request. To preselect a row, setInitUnit must supply the id before the list
 * arrives, because onBind reapplies the selection through setInitSelect each time the list loads.
 */
package net.vellarex.club.policysubsidies.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.baseevent.IEvent;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonpolicysubsidies.bean.PolicySubsidiesCorporateIdentityInfo;
import net.vellarex.club.commonpolicysubsidies.event.PolicySubsidiesEvent;
import net.vellarex.club.commonpolicysubsidies.presenter.PolicySubsidiesPresenter;
import net.vellarex.club.commonpolicysubsidies.reqeust.PolicySubsidiesDeleteIdentityRequest;
import net.vellarex.club.commonuser.event.UserEvent;
import net.vellarex.club.commonuser.utils.UserRouteUtils;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.policysubsidies.R;
import net.vellarex.club.policysubsidies.widget.PolicySubsidiesModifyEnterpriseItemView;

import org.greenrobot.eventbus.Subscribe;

public class PolicySubsidiesModifyEnterpriseDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {
    /**
     * mItemList is the last list received from the presenter; mSelectList holds the chosen
     * identities and, because each row tap clears it first, never more than one from taps.
     */
    private List<PolicySubsidiesCorporateIdentityInfo> mItemList, mSelectList;
    /**
     * mId is the identity id that setInitSelect compares each row against.
     */
    private String mId, mUnit;
    /**
     * Remembers the row whose delete button was tapped, so the confirmation callback knows which
     * id to delete.
     */
    private PolicySubsidiesCorporateIdentityInfo mItem;

    public PolicySubsidiesModifyEnterpriseDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.policysubsidies_dialog_modify_enterprise;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        // Each adapter row is drawn by PolicySubsidiesModifyEnterpriseItemView.
        $(CommonAdapter.class).layout(PolicySubsidiesModifyEnterpriseItemView.class);
    }

    @Override
    public void initData() {
        mSelectList = new ArrayList<>();
        // The result comes back through onBind under the tag "Corporate_Identity_List".
        $(PolicySubsidiesPresenter.class).corporateIdentityList();
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.tv_delete);
        $(R.id.iv_close).listener(this);
        $(R.id.tv_add).listener(this);
        $(R.id.tv_save).listener(this);
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean isSuccess) {
        if ("Corporate_Identity_List".equals(tag)) {
            if (data instanceof List) {
                $(CommonAdapter.class).clear();
                $(CommonHolderView.class).show(3);
                mItemList = (List<PolicySubsidiesCorporateIdentityInfo>) data;
                $(CommonAdapter.class).addItems(mItemList);
                // Selection is applied again here because each load brings new item objects whose
                // flags are unset.
                setInitSelect();
            }
            // This check also runs when the data is not a List, so a failed first load with no
            // rows still ends in the empty state.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2, R.id.iv_load).image(R.drawable.common_ic_empty_view);
            }
        } else if ("Save_Corporate_Identity".equals(tag)) {
            if (data instanceof Boolean) {
                // mSelectList is non-empty here, because onClick sends a save only when something
                // is selected.
                EventManager.send(PolicySubsidiesEvent.Policy_Subsidies_Modify_Enterprise, mSelectList.get(0));
                ToastUtils.showToast(R.string.common_save_success_tip);
                dismiss();
            } else {
                ToastUtils.showToast(R.string.common_save_fail_tip);
                dismiss();
            }
        } else if ("Delete_Corporate_Identity".equals(tag)) {
            if (data instanceof Boolean) {
                ToastUtils.showToast(R.string.common_delete_successful_have);
                // Reloads the list so the deleted row disappears. The update event sent next also
                // reaches this dialog's onEvent, which reloads again.
                $(PolicySubsidiesPresenter.class).corporateIdentityList();
                EventManager.send(UserEvent.Update_Identity_Management_List);
            } else {
                ToastUtils.showToast(R.string.common_delete_failed);
                dismiss();
            }
        }
        return super.onBind(tag, bind, info, data, response, isSuccess);
    }

    @Subscribe
    @Override
    public void onEvent(IEvent e) {
        // Other screens that change identities send this event, and the list is refetched.
        if (e.isIt(UserEvent.Update_Identity_Management_List)) {
            $(PolicySubsidiesPresenter.class).corporateIdentityList();
        }
        super.onEvent(e);
    }

    @Override
    public void onClickItemView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
        if (bean instanceof PolicySubsidiesCorporateIdentityInfo) {
            // Single selection: every row flag, including the tapped one, is cleared first. For a
            // tapped item that is in the adapter, select therefore comes out true, so the tap
            // leaves exactly that row selected.
            mSelectList.clear();
            PolicySubsidiesCorporateIdentityInfo item = (PolicySubsidiesCorporateIdentityInfo) bean;
            for (PolicySubsidiesCorporateIdentityInfo itemList : (List<PolicySubsidiesCorporateIdentityInfo>) (List) $(CommonAdapter.class).getItems()) {
                itemList.setSelect(false);
            }
            boolean select = !item.isSelect();
            item.setSelect(select);
            if (select) {
                mSelectList.add(item);
            } else {
                mSelectList.remove(item);
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
        super.onClickItemView(position, bean, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClickItemChildView(int position, Object bean, int viewType, View itemView, Object adapter, View listView) {
        int id = itemView.getId();
        if (R.id.tv_delete == id) {
            if (bean instanceof PolicySubsidiesCorporateIdentityInfo) {
                mItem = (PolicySubsidiesCorporateIdentityInfo) bean;
                // Only the confirm button (onRight) acts. It deletes the id stored in mItem.
                DialogUtils.show(getContext(), R.string.policy_subsidies_delete_modify_title, R.string.policy_subsidies_delete_modify_content, mCustomBaseDialogListener, itemView.getTag(), R.string.cancel, R.string.confirm);
            }
        }
        super.onClickItemChildView(position, bean, viewType, itemView, adapter, listView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.iv_close == id) {
            dismiss();
        } else if (R.id.tv_add == id) {
            // Opens the new identity screen and closes this dialog.
            UserRouteUtils.goUserNewCorporateIdentityActivityFrom(getContext(), "1");
            dismiss();
        } else if (R.id.tv_save == id) {
            if (mSelectList.isEmpty()) {
                ToastUtils.showToast(R.string.common_select_at_least_one);
                return;
            } else {
                // Saves the first selected identity's id and type. The result arrives in onBind as
                // "Save_Corporate_Identity".
                $(PolicySubsidiesPresenter.class).saveCorporateIdentity(mSelectList.get(0).getId(), mSelectList.get(0).getType());
            }
        }
    }

    /**
     * Returns this so it can be chained after the constructor, before the dialog is shown.
     */
    public PolicySubsidiesModifyEnterpriseDialog setInitUnit(String id, String unit) {
        mId = id;
        mUnit = unit;
        return this;
    }

    /**
     * Marks every row whose id equals mId as selected and current. Rows are skipped when
     * TextUtils.isNull reports either id. The method uses mSelectList, which is created in
     * initData.
     */
    public PolicySubsidiesModifyEnterpriseDialog setInitSelect() {
        mSelectList.clear();
        for (PolicySubsidiesCorporateIdentityInfo item : (List<PolicySubsidiesCorporateIdentityInfo>) (List) $(CommonAdapter.class).getItems()) {
            if (!TextUtils.isNull(item.getId()) && !TextUtils.isNull(mId)) {
                if (mId.equals(item.getId())) {
                    item.setSelect(true);
                    mSelectList.add(item);
                    $(CommonAdapter.class).notifyDataSetChanged();
                    item.setCurrent(true);
                }
            }
        }
        return this;
    }

    /**
     * The cancel callback is empty, so declining the delete sends nothing.
     */
    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onLeft(Object tag) {

        }

        @Override
        public void onRight(Object tag) {
            // The delete request takes a list of ids. Only the one confirmed row's id is put in
            // it.
            PolicySubsidiesDeleteIdentityRequest request = new PolicySubsidiesDeleteIdentityRequest();
            List<String> ids = new ArrayList<>();
            ids.add(mItem.getId());
            request.setIds(ids);
            // The qualified this reaches the dialog's $ lookup from inside the anonymous listener.
            // The result returns as "Delete_Corporate_Identity".
            PolicySubsidiesModifyEnterpriseDialog.this.$(PolicySubsidiesPresenter.class).deleteCorporateIdentity(request);
        }
    };
}
