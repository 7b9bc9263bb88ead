/*
 * Lists the chambers the current user has joined and opens the member information editor for a
 * tapped one. initData asks ChamberPresenter for the joined chambers. The reply reaches onBind as
 * Get_My_Joined_Chamber, fills the adapter and toggles the empty view. Taps reach onClickItemView
 * through the adapter's item listeners, and the route there is given the chamber key, name, member
 * id and the request code.
 */
package net.vellarex.club.appuser.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.ChamberListView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

/**
 * 个人资料-商会信息：the chambers the user has joined; one opens its member information for editing.
 */
public class ChamberEditInfoFragment extends BaseFragment<CommonHolder> {
    /**
     * The request code the editor is started with, so its result can be told apart from other
     * results of the host activity.
     */
    private static final int Request_Code_Member_Info_Edit = 2063;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.user_fragment_chamber_edit_info;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(ChamberListView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void initData() {
        $(ChamberPresenter.class).myJoindChamber();
    }

    @Override
    public void onClickItemView(int position, Object item, int type, View view, Object adapter, View listView) {
        super.onClickItemView(position, item, type, view, adapter, listView);
        if (item instanceof ChamberInfo) {
            ChamberInfo info = (ChamberInfo) item;
            ChamberRouteUtils.goMemberInfoEditActivity(getActivity(), info.getCkey(), info.getName(), info.getMemberId(), Request_Code_Member_Info_Edit);
        }
    }

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> netWorkBindInfo, Object data, Object response, boolean isSuccess) {
        if ("Get_My_Joined_Chamber".equals(type)) {
            if (data instanceof List<?>) {
                // The list's elements are taken to be ChamberInfo without a check. The click
                // handler still tests each item with instanceof.
                $(CommonAdapter.class).setItems((List<ChamberInfo>) data);
            }
            // Runs even when the reply is not a list. After a failed load, the empty view follows
            // whatever rows the adapter already had, e.g. it shows only if there were none.
            $(R.id.tv_empty).visible($(CommonAdapter.class).getItemCount() == 0);
        }
        return super.onBind(type, bind, netWorkBindInfo, data, response, isSuccess);
    }
}
