/*
 * Lets the user switch to another service account. setAccountData asks MyPresenter for the account
 * list; the reply arrives in onBind as My_Account_List, where the account in use is dropped, the
 * rest fill the list and the dialog shows itself, or a tip dialog appears when the data is not a
 * list. Tapping a row requests a switch, and the Switch_Service_Account reply saves the new id and
 * user type, closes the dialog and broadcasts Change_Account. The tapped row is kept in a field
 * between the tap and that reply.
 */
package net.vellarex.club.my.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baselog.LogUtils;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.kd.libraryevent.EventManager;
import net.vellarex.club.commonmy.bean.MyAccountListInfo;
import net.vellarex.club.commonmy.event.MyEvent;
import net.vellarex.club.commonmy.presenter.MyPresenter;
import net.vellarex.club.commonmy.request.MyChangeAccountRequest;
import net.vellarex.club.commonuser.bean.UserInfo;
import net.vellarex.club.commonuser.manager.UserInfoManager;
import net.vellarex.club.commonysh.utils.DialogUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.my.R;
import net.vellarex.club.my.widget.MyChangeAccountView;

/**
 * 个人服务号设置
 */
public class MyChangeAccountDialog extends BaseDialog<CommonHolder> implements View.OnClickListener {

    private List<MyAccountListInfo> mMyAccountListInfo;
    /**上一次点击的pos*/
    private int mLastSelectedPos = -1;
    /**当前点击 pos*/
    private int mCurrentSelectedPos = -1;
    /**
     * Set on each row tap and read when the switch reply arrives, so a tap has to come before that
     * reply.
     */
    private MyAccountListInfo mCurrentAccountInfo;
    public MyChangeAccountDialog(Context context){
        super(context,R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.my_dialog_change_account;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(MyChangeAccountView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (R.id.tv_cancel == viewId) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object item, int toPosition, View view, Object toItem, View toView) {
        super.onClickItemView(position, item, toPosition, view, toItem, toView);
        mCurrentAccountInfo = (MyAccountListInfo) item;
        // An empty id, as judged by TextUtils.isNull, becomes a null userId; otherwise the id
        // string is parsed as an integer.
        Integer userId = TextUtils.isNull(mCurrentAccountInfo.getId()) ? null : Integer.valueOf(mCurrentAccountInfo.getId());
        MyChangeAccountRequest request = new MyChangeAccountRequest(userId);
        $(MyPresenter.class).switchServiceAccount(request);
    }

    @Override
    public boolean onBind(String action, Object bind, NetWorkBindInfo<?> info, Object data, Object response, boolean success) {
        if ("My_Account_List".equals(action)) {
            if (data instanceof List){
                List<MyAccountListInfo> accountListInfo = (List<MyAccountListInfo>) data;
                //过滤掉当前在用的服务号
                for (int i = 0; i < accountListInfo.size(); i++) {
                    // Rows whose currentAccount is "1" are the account in use and are removed from
                    // the received list itself.
                    if ("1".equals(accountListInfo.get(i).getCurrentAccount())){
                        accountListInfo.remove(i);
                    }
                }
                $(CommonAdapter.class).setItems(accountListInfo);
                // The dialog becomes visible only here, after the list has arrived.
                show();
            } else {
                DialogUtils.show(getOwnerActivity(), ResUtils.getString(R.string.my_service_account_tip));
            }
        } else if ("Switch_Service_Account".equals(action)) {
            if (data instanceof String) {
                String accountId = (String) data;
                String userType = mCurrentAccountInfo.getUserType();
                LogUtils.d(this, " userType" + userType);
                // Only a non-empty id updates the stored user and closes the dialog; the change
                // event below is sent either way, carrying the tapped row's user type.
                if (!TextUtils.isNull(accountId)) {
                    UserInfo userInfo = UserInfoManager.getUserInfo();
                    userInfo.setId(accountId);
                    userInfo.setUserType(userType);
                    UserInfoManager.saveUserInfo(userInfo);
                    dismiss();
                }
                //发送账号变化
                EventManager.send(MyEvent.Change_Account, userType);
            }
        }
        // Every path ends here, so the base class still sees each bind.
        return super.onBind(action, bind, info, data, response, success);
    }

    /**
     * Starts the list request and returns this for chaining; the dialog appears later, when the
     * reply reaches onBind.
     */
    public MyChangeAccountDialog setAccountData() {
        $(MyPresenter.class).myAccountList();
        return this;
    }

}
