/*
 * Builds the add-friend page. The header gets the current user's id, a RecyclerView is wired to a
 * CommonAdapter with InterpersonalRecommendFriendView rows, and initData asks
 * InterpersonalPresenter for one batch of recommended friends. The result comes back through
 * onBind under Get_Recommend_Friend_List; it fills the adapter, and the recommend title is shown
 * only when the list has entries. Tapping the address-book entry runs a contacts-permission check:
 * only a grant for the read-contacts request code opens the address book page, and a denial does
 * nothing.
 */
package net.vellarex.club.interpersonal.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.activity.BaseActivity;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.businesspermission.listener.OnPermissionStateListener;
import net.kd.businesspermission.proxy.PermissionProxy;
import net.kd.constantdata.data.Permissions;
import net.vellarex.club.commoninterpersonal.bean.InterpersonalRecommendFriendInfo;
import net.vellarex.club.commoninterpersonal.presenter.InterpersonalPresenter;
import net.vellarex.club.commoninterpersonal.utils.InterpersonalRouteUtil;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.interpersonal.R;
import net.vellarex.club.interpersonal.widget.InterpersonalAddFriendHeaderView;
import net.vellarex.club.interpersonal.widget.InterpersonalRecommendFriendView;

/**
 * 添加好友：my account and QR code, the friend search, the address book (after the contacts
 * permission) and the people recommended to me.
 */
public class InterpersonalAddFriendActivity extends BaseActivity<CommonHolder> {
    /**
     * Size of the single recommendation request made in initData; this class requests no further
     * pages.
     */
    private static final int Recommend_Amount = 20;

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.interpersonal_activity_add_friend;
    }

    @Override
    public void initLayout() {
        f(R.id.afhv, InterpersonalAddFriendHeaderView.class).setUserAccountInfo(UserInfoManager.getId());
        $(R.id.rv)
                .linearManager(true)
                .adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(InterpersonalRecommendFriendView.class);
    }

    @Override
    public void initEvent() {
        $(R.id.tv_address_book).listener(this);
    }

    @Override
    public void initData() {
        // The reply is not returned here; it arrives later through onBind.
        $(InterpersonalPresenter.class).getRecommendFriendList(Recommend_Amount, 0);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first for every view; only the address-book id then starts the
        // permission flow, passing the purpose text with the check.
        if (R.id.tv_address_book == v.getId()) {
            $(PermissionProxy.class).setOnPermissionStateListener(mOnPermissionStateListener)
                    .checkReadContact(ResUtils.getString(R.string.purpose_tips_read_contacts));
        }
    }

    @Override
    public boolean onBind(String key, Object sender, NetWorkBindInfo<?> bindInfo, Object data, Object extra, boolean isSuccess) {
        if ("Get_Recommend_Friend_List".equals(key)) {
            // Non-list data, including null, leaves the adapter and the title unchanged. Every
            // key, handled or not, still reaches super.onBind, and its result is returned.
            if (data instanceof List<?>) {
                List<InterpersonalRecommendFriendInfo> list = (List<InterpersonalRecommendFriendInfo>) data;
                $(CommonAdapter.class).setItems(list);
                $(R.id.tv_recommend).visible(!list.isEmpty());
            }
        }
        return super.onBind(key, sender, bindInfo, data, extra, isSuccess);
    }

    private final OnPermissionStateListener mOnPermissionStateListener = new OnPermissionStateListener() {
        @Override
        public void onPermissionsGranted(int requestCode, List<String> perms) {
            if (requestCode == Permissions.Read_Contact_Request_Code) {
                InterpersonalRouteUtil.goInterpersonalAddressBookActivity(InterpersonalAddFriendActivity.this);
            }
        }

        @Override
        public void onPermissionsDenied(int requestCode, List<String> perms) {
        }
    };
}
