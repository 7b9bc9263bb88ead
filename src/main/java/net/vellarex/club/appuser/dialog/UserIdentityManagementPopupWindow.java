/*
 * Screen-wide filter popup that lists either authentication-status or identity-type options,
 * parsed from embedded JSON arrays with GsonUtils. setList chooses the array by key and fills the
 * adapter. Tapping a row marks just that row selected, reports it to the listener from
 * setListener, refreshes the list and dismisses. Tapping the root only dismisses. The selection
 * flag lives on the info objects held in mList, so a reused popup instance still shows the last
 * choice when opened again.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.window.BasePopUpWindow;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.librarygson.utils.GsonUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.widget.UserIdentityManagementPopupWindowView;
import net.vellarex.club.commonuser.bean.UserIdentityManagementPopupWindowInfo;
import net.vellarex.club.commonwidget.listener.OnPopupWindowListener;

/**
 * <p>
 * 会员身份管理筛选弹窗
 * </p>
 */
public class UserIdentityManagementPopupWindow extends BasePopUpWindow<CommonHolder> {
    /**
     * Each entry has an id string and a display name. The first entry, 全部 (all), has a null id, so
     * choosing it reports an item with no id to the listener.
     */
    private final String mAuthenticationStatusList = "[{\"id\":null,\"name\":\"全部\"},{\"id\":\"2\",\"name\":\"已认证\"},{\"id\":\"1\",\"name\":\"审核中\"},{\"id\":\"0\",\"name\":\"未认证\"}]";
    /**
     * Same shape as the status list: a null-id 全部 entry followed by ids 1 to 4.
     */
    private final String mIdentityTypeList = "[{\"id\":null,\"name\":\"全部\"},{\"id\":\"1\",\"name\":\"社会组织身份\"},{\"id\":\"2\",\"name\":\"企业身份\"},{\"id\":\"3\",\"name\":\"其他身份\"},{\"id\":\"4\",\"name\":\"专家身份\"}]";
    private OnPopupWindowListener<UserIdentityManagementPopupWindowInfo> mListener;
    private List<UserIdentityManagementPopupWindowInfo> mList;

    public UserIdentityManagementPopupWindow(Context context) {
        super(context);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup parent) {
        return R.layout.user_popup_identity_management;
    }

    @Override
    public void initLayout() {
        super.initLayout();
        setWidth(ResUtils.getScreenWidth());
        // Rows are laid out by UserIdentityManagementPopupWindowView through the shared
        // CommonAdapter.
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserIdentityManagementPopupWindowView.class);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        $(R.id.root).listener(this);
        // Item callbacks from the adapter arrive in onClickItemView below.
        $(CommonAdapter.class).setOnItemListeners();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (R.id.root == id) {
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int pos, Object data, int type, View itemView, Object adapter, View parent) {
        UserIdentityManagementPopupWindowInfo info = (UserIdentityManagementPopupWindowInfo) data;
        List<UserIdentityManagementPopupWindowInfo> list = (List<UserIdentityManagementPopupWindowInfo>) $(CommonAdapter.class).getItems();
        // Every row is rewritten, so exactly one stays selected. For example, a tap at pos 2 in a
        // five-row list leaves only index 2 true.
        for (int i = 0; i < list.size(); i++) {
            UserIdentityManagementPopupWindowInfo item = list.get(i);
            item.setSelect(i == pos);
        }
        // The listener is optional; selection, refresh and dismiss happen whether or not it is
        // set.
        if (mListener != null) {
            mListener.onSelect(info);
        }
        $(CommonAdapter.class).notifyDataSetChanged();
        dismiss();
    }

    public UserIdentityManagementPopupWindow setList(String value) {
        // Loads once per instance. After a non-empty list is set, later calls, even with the other
        // key, keep the first list. An unknown key produces an empty list, which lets a later call
        // load again.
        if (mList == null || mList.isEmpty()) {
            mList = getList(value);
            $(CommonAdapter.class).setItems(mList);
        }
        return this;
    }

    /**
     * Maps the two known keys to their JSON constants; any other key returns a new empty list.
     */
    private List<UserIdentityManagementPopupWindowInfo> getList(String value) {
        List<UserIdentityManagementPopupWindowInfo> list = new ArrayList<>();
        if ("Identifier_Authentication_Status".equals(value)) {
            list = GsonUtils.creatArray(mAuthenticationStatusList, UserIdentityManagementPopupWindowInfo.class);
        } else if ("Identity_Type".equals(value)) {
            list = GsonUtils.creatArray(mIdentityTypeList, UserIdentityManagementPopupWindowInfo.class);
        }
        return list;
    }

    public UserIdentityManagementPopupWindow setListener(OnPopupWindowListener<UserIdentityManagementPopupWindowInfo> listener) {
        this.mListener = listener;
        return this;
    }

    /**
     * Wraps setOnDismissListener so it can be chained with the other setters.
     */
    public UserIdentityManagementPopupWindow setDismissListener(PopupWindow.OnDismissListener listener) {
        setOnDismissListener(listener);
        return this;
    }
}
