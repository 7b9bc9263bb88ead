/*
 * Chamber picker that, on start, asks ChamberPresenter for the user's joined chambers and lists
 * them once onBind receives the Get_My_Joined_Chamber result as an ArrayList. Tapping a row
 * unselects the previously chosen row, selects the tapped one, broadcasts
 * ChamberEvent.Selected_Chamber with that row's data and dismisses. Cancel just dismisses.
 * mLastPos carries the selected index between taps on the same instance.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.ChamberListView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.event.ChamberEvent;
import net.vellarex.commonchamber.presenter.ChamberPresenter;

/**
 * <p>
 * 选择商会
 * </p>
 */
public class UserJoinChamberDialog extends BaseDialog<CommonHolder> {
    /**
     * -1 means nothing chosen yet; otherwise it is the index in mChamberList of the selected row.
     */
    private int mLastPos = -1;
    private ArrayList<ChamberInfo> mChamberList;

    public UserJoinChamberDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_dialog_join_chamber;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberListView.class);
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).myJoindChamber();
    }

    @Override
    public void initEvent() {
        $(R.id.tv_cancel).listener(this);
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.tv_cancel == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int pos, Object data, int type, View itemView, Object adapter, View parent) {
        super.onClickItemView(pos, data, type, itemView, adapter, parent);
        // Only the previous row is reset instead of the whole list. For example, taps at 1 then 3
        // unselect index 1 and select index 3.
        if (mLastPos != -1) {
            mChamberList.get(mLastPos).setSelect(false);
        }
        mChamberList.get(pos).setSelect(true);
        mLastPos = pos;
        // The raw row object is broadcast, so receivers get the ChamberInfo itself.
        EventManager.send(ChamberEvent.Selected_Chamber, data);
        $(CommonAdapter.class).notifyDataSetChanged();
        dismiss();
    }

    @Override
    public boolean onBind(String key, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        // Results under any other key, or a payload that is not an ArrayList, leave the current
        // list as it is.
        if ("Get_My_Joined_Chamber".equals(key) && data instanceof ArrayList) {
            mChamberList = (ArrayList<ChamberInfo>) data;
            $(CommonAdapter.class).setItems(mChamberList);
        }
        return super.onBind(key, bind, info, data, response, success);
    }
}
