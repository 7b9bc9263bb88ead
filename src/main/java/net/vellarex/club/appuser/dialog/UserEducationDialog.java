/*
 * Education level picker. initData turns the eight fixed labels into items with ids 1 to 8 in list
 * order. Tapping an item makes it the only marked item and remembers it. Confirm needs a
 * remembered item and shows a toast otherwise; when one exists it is reported to the listener and
 * the dialog dismisses. Cancel and the outer view just dismiss. Callers can also mark an item in
 * advance by id through setSelect.
 */
package net.vellarex.club.appuser.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.baseutils.utils.ResUtils;
import net.kd.baseutils.utils.ToastUtils;
import net.vellarex.club.appuser.R;
import net.vellarex.club.appuser.listener.OnChooseEducationListener;
import net.vellarex.club.appuser.widget.UserEducationItemView;
import net.vellarex.club.commonuser.bean.UserEducationInfo;
import net.vellarex.club.commonysh.utils.TextUtils;

public class UserEducationDialog extends BaseDialog<CommonHolder> {
    /**
     * Array index i becomes id i+1, so index 5 gets id "6"; reordering this array changes the ids
     * reported to the listener.
     */
    private final String[] mEducationList = new String[]{ "小学", "初中", "中专/中技", "高中", "专科", "本科", "硕士", "博士"
    };
    /**
     * Set only by item taps and null until one happens, which is what confirm checks.
     */
    private UserEducationInfo mUserEducationInfo;
    private OnChooseEducationListener mOnChooseEducationListener;
    public UserEducationDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup rootView) {
        return R.layout.user_dialog_education;
    }

    @Override
    public void initLayout() {
        $(R.id.rv).linearManager(true).adapter($(CommonAdapter.class));
        $(CommonAdapter.class).layout(UserEducationItemView.class);
    }

    @Override
    public void initEvent() {
        $(CommonAdapter.class).setOnItemListeners();
        $(R.id.view).listener(this);
        $(R.id.tv_cancel).listener(this);
        $(R.id.tv_confirm).listener(this);
    }

    @Override
    public void initData() {
        int size = mEducationList.length;
        List<UserEducationInfo> userEducationInfos = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            UserEducationInfo userEducationInfo = new UserEducationInfo(String.valueOf(i+1),mEducationList[i]);
            userEducationInfos.add(userEducationInfo);
        }
        $(CommonAdapter.class).setItems(userEducationInfos);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (R.id.view == id || R.id.tv_cancel == id) {
            dismiss();
        } else if (R.id.tv_confirm == id) {
            // A mark made only through setSelect still leads to this toast, because setSelect does
            // not fill mUserEducationInfo.
            if(mUserEducationInfo == null){
                ToastUtils.showToast(ResUtils.getString(R.string.common_please_choose_education));
                return;
            }
            if(mOnChooseEducationListener != null) mOnChooseEducationListener.OnChooseEducationListener(mUserEducationInfo);
            dismiss();
        }
    }

    @Override
    public void onClickItemView(int position, Object data, int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, data, viewType, itemView, adapter, listView);
        if(data instanceof UserEducationInfo){
            UserEducationInfo userEducationInfo = (UserEducationInfo) data;
            // Tapping the already selected item keeps its mark and still chooses it.
            if(!userEducationInfo.isSelect()){
                setSelect(userEducationInfo.getId());
            }
            mUserEducationInfo = userEducationInfo;
        }
    }

    /**
     * A null or empty id, as judged by TextUtils.isNull, changes nothing. Otherwise each item's
     * mark is set to whether its id equals id, so an unknown id clears every mark, and the adapter
     * is refreshed. Returns this for chaining.
     */
    public UserEducationDialog setSelect(String id){
        if(!TextUtils.isNull(id)){
            List<UserEducationInfo> userEducationInfos = $(CommonAdapter.class).getItems();
            for (UserEducationInfo userEducationInfo : userEducationInfos) {
                userEducationInfo.setSelect(id.equals(userEducationInfo.getId()));
            }
            $(CommonAdapter.class).notifyDataSetChanged();
        }
        return this;
    }

    /**
     * Returns this for chaining; without a listener, confirm still dismisses.
     */
    public UserEducationDialog setOnChooseEducationListener(OnChooseEducationListener mOnChooseEducationListener) {
        this.mOnChooseEducationListener = mOnChooseEducationListener;
        return this;
    }
}
