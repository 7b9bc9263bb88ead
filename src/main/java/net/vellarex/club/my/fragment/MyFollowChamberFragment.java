/*
 * Shows the current user's followed chambers in one list and lets them open or unfollow each one.
 * The list is requested from ChamberPresenter every time the fragment starts, and the reply
 * arrives in onBind under "Get_My_Follow_Chamber". Tapping a row opens the chamber; tapping its
 * child view cfv opens a confirm dialog. The dialog's right button posts an unfollow for the
 * chamber saved in mChamberInfo. The "Post_Unfollow_Chamber" reply then removes the row with the
 * same ckey.
 */
package net.vellarex.club.my.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.fragment.BaseFragment;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.widget.CommonHolderView;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.functionwidget.common.widget.refresh.RefreshLayout2;
import net.vellarex.club.commonwidget.listener.CustomBaseDialogListener;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyFollowChamberView;
import net.vellarex.commonchamber.bean.ChamberInfo;
import net.vellarex.commonchamber.bean.ChamberSocialOrganizationDirectoryInfo;
import net.vellarex.commonchamber.bean.MyFollowChamberInfo;
import net.vellarex.commonchamber.presenter.ChamberPresenter;
import net.vellarex.commonchamber.utils.ChamberRouteUtils;

public class MyFollowChamberFragment extends BaseFragment<CommonHolder> {

    /**
     * Page stays 1 and the size is 1000 because refresh and load-more are turned off, so the whole
     * list must come back in a single request.
     */
    protected Integer mCurrentPage = 1;
    protected final Integer mPageSize = 1000;

    /**
     * Chamber whose cfv child view was tapped last. The dialog listener and the unfollow reply
     * both read it, so only one pending unfollow is tracked at a time.
     */
    private ChamberInfo mChamberInfo;

    @Override
    public Object initRootView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return R.layout.my_fragment_follow_chamber;
    }

    @Override
    public void initLayout() {
        // Holder state 1 is shown until onBind switches to state 3 or to the empty state 2.
        $(CommonHolderView.class).show(1);

        f(R.id.arl, RefreshLayout2.class)
                .setEnableRefresh(false)
                .setEnableLoadMore(false);

        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(MyFollowChamberView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(CommonAdapter.class).addChildClickViewIds(R.id.cfv);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fetch happens in onStart rather than initData, so the list is requested again each
        // time the fragment starts, not only once.
        getFollowList();
    }

    private void getFollowList() {
        $(ChamberPresenter.class).getMyFollowChamberList(mCurrentPage,mPageSize);
    }

    @Override
    public void onClick(View v) {
        int viewID = v.getId();
        if (R.id.tv_operate == viewID) {
            // tv_operate is the button in the empty state; onBind registers this fragment as its
            // listener.
            ChamberRouteUtils.goChamberSocialOrganizationDirectoryActivity(getActivity());
        }
    }

    @Override
    public void onClickItemView(int viewID, Object parent, int viewType, View view, Object holder, View ext) {
        if (parent instanceof ChamberInfo) {
            ChamberInfo chamberInfo = (ChamberInfo) parent;
            String id = chamberInfo.getId();
            String ckey = chamberInfo.getCkey();
            String name = chamberInfo.getName();
            String systemLogo = chamberInfo.getSystemLogo();
            Integer settledStatus = chamberInfo.getSettledStatus();
            // Status 0: not settled, open the directory home page instead of the chamber home
            if (settledStatus != null && settledStatus.intValue() == 0) {
                ChamberSocialOrganizationDirectoryInfo.ListDTO listDTO = new ChamberSocialOrganizationDirectoryInfo.ListDTO();
                listDTO.setCkey(ckey);
                listDTO.setChamberId(id);
                listDTO.setChamberName(name);
                listDTO.setSystemLogo(systemLogo);
                listDTO.setCustomAvatar(chamberInfo.getCustomAvatar());
                ChamberRouteUtils.goChamberSocialOrganizationDirectoryHomeActivity(getActivity(), listDTO);
            } else {
                // A null or non-zero settled status comes here. The lambda ignores its Boolean and
                // opens the chamber home with the values read above.
                LoginUtils.goLoginPage(getActivity(),
                        aBoolean -> ChamberRouteUtils.goChamberHome(getActivity(), id, ckey, name, systemLogo));
            }
        }
    }

    @Override
    public void onClickItemChildView(int viewID, Object parent, int viewType, View view, Object holder, View ext) {
        if (parent instanceof ChamberInfo) {
            mChamberInfo = (ChamberInfo) parent;
            // Only a right-button press acts; onLeft is empty, so cancelling leaves the list
            // unchanged.
            DialogUtils.show(getActivity(), R.string.common_unfollow_tips, null, mCustomBaseDialogListener, null, R.string.cancel, null);
        }
    }

    private final CustomBaseDialogListener mCustomBaseDialogListener = new CustomBaseDialogListener() {
        @Override
        public void onRight(Object data) {
            $(ChamberPresenter.class).postUnfollowChamber(mChamberInfo.getCkey());
        }

        @Override
        public void onLeft(Object data) {

        }
    };

    @Override
    public boolean onBind(String type, Object bind, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_My_Follow_Chamber".equals(type)) {
            // State 3 is set on every reply, success or not, and the empty check below may
            // override it.
            $(CommonHolderView.class).show(3);

            if (data instanceof MyFollowChamberInfo) {
                MyFollowChamberInfo info = (MyFollowChamberInfo) data;
                // Items are replaced only when the data is a MyFollowChamberInfo. Any other reply
                // keeps the old rows, and the count check still runs.
                $(CommonAdapter.class).setItems(info.chamberLst);
            }

            // No rows means state 2 is filled with the empty image, the tip and a visible button
            // that leads to the directory.
            if ($(CommonAdapter.class).getItemCount() == 0) {
                $(CommonHolderView.class).show(2);
                $(CommonHolderView.class).$(2,R.id.iv_load).image(R.drawable.common_ic_interpersonal_empty);
                $(CommonHolderView.class).$(2,R.id.tv_tip).text(R.string.common_go_follow_tips);
                $(CommonHolderView.class).$(2,R.id.tv_operate).text(R.string.common_go_follow).listener(this).visible(true);
            }
        } else if ("Post_Unfollow_Chamber".equals(type)) {
            if (isSuccess){
                // Only the first row whose ckey equals the saved chamber's ckey is removed. An
                // empty ckey or an empty adapter removes nothing.
                String ckey = mChamberInfo.getCkey();
                if (!TextUtils.isEmpty(ckey)){
                    Object object = $(CommonAdapter.class).getItems();
                    if (object != null && !((List<ChamberInfo>)object).isEmpty()){
                        List<ChamberInfo> list = (List<ChamberInfo>)object;
                        for (ChamberInfo chamberInfo:list){
                            if (ckey.equals(chamberInfo.getCkey())){
                                $(CommonAdapter.class).removeItem(chamberInfo);
                                break;
                            }
                        }
                    }
                }
            }
        }
        return super.onBind(type, bind, bindInfo, data , extra, isSuccess);
    }

    @Override
    public void initData() {

    }
}
