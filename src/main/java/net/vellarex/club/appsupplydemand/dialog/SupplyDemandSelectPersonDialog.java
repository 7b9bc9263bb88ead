/*
 * Loads up to 50 chat contacts for one supply or demand entry and lets the user pick a partner, or
 * the "not chat" option, before closing that entry. Three fields hold the shared choice: userId is
 * the id to send, with "-1" for the not-chat option and empty for no choice; oldPosition is the
 * index of the checked row; isCheck is the state of the not-chat toggle. Checking a row clears the
 * toggle, and turning the toggle on clears the row, so at most one is active. setData must run
 * first, because it stores the entry id and requests the list. Both the list result and the close
 * result come back through onBind.
 */
package net.vellarex.club.appsupplydemand.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appsupplydemand.R;
import net.vellarex.club.appsupplydemand.listener.OnSupplyDemandSelectPersonDialogListener;
import net.vellarex.club.appsupplydemand.widget.SupplyDemandSelectPersonView;
import net.vellarex.club.commonsupplydemand.bean.SupplyDemandChatInfo;
import net.vellarex.club.commonsupplydemand.presenter.SupplyDemandDetailPresenter;
import net.vellarex.club.commonsupplydemand.request.SupplyDemandCloseRequest;
import net.vellarex.club.commonysh.dialog.CommonSinglePicDialog;
import net.vellarex.club.commonysh.utils.TextUtils;

/**
 * 合作人选择弹窗
 */

public class SupplyDemandSelectPersonDialog extends BaseDialog<CommonHolder> {

    /**
     * Id of the entry being closed, set in setData and sent with the close request.
     */
    private String mTarId;

    private OnSupplyDemandSelectPersonDialogListener mListener;

    /**
     * Empty means nothing is chosen; "-1" stands for the not-chat option; any other value is the
     * checked row's user id.
     */
    private String userId = "";
    /**
     * Adapter index of the checked row, or -1 when no row is checked.
     */
    private int oldPosition = -1;
    /**
     * Whether the not-chat option is on; it is reset whenever a row is checked.
     */
    private boolean isCheck;

    public SupplyDemandSelectPersonDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.supply_demand_dialog_select_person;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));

        $(CommonAdapter.class).layout(SupplyDemandSelectPersonView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();

        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);

        $(R.id.ll_not_chat).listener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (v.getId() == R.id.tv_confirm) {
            // Confirm needs userId to have been set by a row tap or by the not-chat toggle.
            if (TextUtils.isNull(userId)) {
                ToastUtils.showToast("请选择合作的人");
                return;
            }
            // Sends the chosen user id (or "-1"), the entry id, an empty field and the Success
            // status; the reply arrives in onBind under the close tag.
            $(SupplyDemandDetailPresenter.class)
                    .postCloseSupplyDemand(new SupplyDemandCloseRequest(userId, mTarId, "", SupplyDemandCloseRequest.Success));
        } else if (v.getId() == R.id.ll_not_chat) {
            // Unchecks and redraws the checked row, so that a row and the not-chat option are
            // never both marked.
            if (oldPosition != -1) {
                ((SupplyDemandChatInfo.ListDTO) $(CommonAdapter.class).getItem(oldPosition)).setCheck(false);
                $(CommonAdapter.class).notifyItemChanged(oldPosition);
                oldPosition = -1;
            }
            isCheck = !isCheck;

            // For example, the first toggle sets "-1", and a second toggle sets userId back to
            // empty, leaving nothing chosen.
            userId = isCheck ? "-1" : "";

            $(R.id.iv_all_select).image(isCheck ? R.drawable.common_ic_selected : R.drawable.common_ic_unselected);
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, item, type, itemView, adapter, listView);
        // Tapping the row that is already checked does nothing; it does not uncheck it.
        if (oldPosition != position) {
            SupplyDemandChatInfo.ListDTO dto = (SupplyDemandChatInfo.ListDTO) $(CommonAdapter.class).getItem(position);
            // The id sent on confirm comes from the row's base user info.
            userId = dto.getUserBaseInfoVO().getId();
            dto.setCheck(true);
            if (oldPosition != -1) {
                ((SupplyDemandChatInfo.ListDTO) $(CommonAdapter.class).getItem(oldPosition)).setCheck(false);
                // Unchecks the previous row and redraws it before the new row is redrawn.
                $(CommonAdapter.class).notifyItemChanged(oldPosition);
            }
            $(CommonAdapter.class).notifyItemChanged(position);
            oldPosition = position;
            // Checking a row turns the not-chat option off and resets its icon.
            isCheck = false;
            $(R.id.iv_all_select).image(R.drawable.common_ic_unselected);
        }
    }

    /**
     * Requests page 1 with 50 items for the entry, filtered by status, and returns this for
     * chaining.
     */
    public SupplyDemandSelectPersonDialog setData(String tarId, int status) {
        mTarId = tarId;
        $(SupplyDemandDetailPresenter.class).getSupplyDemandChatList(1, 50, tarId, status);
        return this;
    }

    @Override
    public boolean onBind(String tag, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object response, boolean isSuccess) {
        // Sets list items only from this tag's successful result when data is a
        // SupplyDemandChatInfo.
        if (tag.equals("Get_Supply_Demand_Chat_List") && isSuccess && data instanceof SupplyDemandChatInfo) {
            SupplyDemandChatInfo info = (SupplyDemandChatInfo) data;
            $(CommonAdapter.class).setItems(info.getList());
        }
        // After a close succeeds, shows the success picture dialog, notifies the listener, and
        // then dismisses this dialog.
        if (tag.equals("Post_Close_Supply_Demand") && isSuccess) {
            $(CommonSinglePicDialog.class).setImage(R.drawable.supply_demand_ic_dialog_success).show();
            if (mListener!=null){
                mListener.onSuccess();
            }
            dismiss();
        }
        // super.onBind still runs for every tag, including tags this method ignores.
        return super.onBind(tag, bind, bindInfo, data, response, isSuccess);
    }

    /**
     * Returns this so the call can be chained after setData.
     */
    public SupplyDemandSelectPersonDialog setOnSupplyDemandSelectPersonDialogListener(OnSupplyDemandSelectPersonDialogListener listener){
        mListener = listener;
        return this;
    }
}
