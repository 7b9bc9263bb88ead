/*
 * A two-level theme picker dialog. reqeustDate asks the presenter for first-level themes, and
 * onBind receives them, selects the first one and requests its second-level themes. Clicking a
 * first-level row moves that selection and requests its second-level themes; clicking a
 * second-level row records the chosen item. Confirm needs a chosen second-level item before it
 * hands that item to the listener through the login callback. onBind also handles an eligibility
 * result, which either shows a reason dialog or saves and dismisses.
 */
package net.vellarex.club.sdep.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.kd.appbase.dialog.BaseDialog;
import net.kd.appcommon.adapter.CommonAdapter;
import net.kd.appcommon.holder.CommonHolder;
import net.kd.appcommon.proxy.LoadingProxy;
import net.kd.baseadapter.listener.OnAdapterListener;
import net.kd.basenetwork.bean.NetWorkBindInfo;
import net.kd.baseutils.utils.ResUtils;
import net.vellarex.club.commonactivity.bean.ActivityAppliesVerifiesInfo;
import net.vellarex.club.commonsdep.bean.SDEPThemeTabInfo;
import net.vellarex.club.commonsdep.bean.SDEPTwoThemeInfo;
import net.vellarex.club.commonsdep.presenter.SDEPPresenter;
import net.vellarex.club.commonysh.dialog.SingleButtonDialog;
import net.vellarex.club.commonysh.utils.LoginUtils;
import net.vellarex.club.commonysh.utils.TextUtils;
import net.vellarex.club.sdep.R;
import net.vellarex.club.sdep.listener.SDEPChoiceActivityDialogClickListener;
import net.vellarex.club.sdep.widget.SDEPOneThemeView;
import net.vellarex.club.sdep.widget.SDEPTwoThemeView;

public class SDEPChoiceActivityDialog extends BaseDialog<CommonHolder> implements OnAdapterListener, View.OnClickListener {
    /**
     * Keys for two separate adapter instances fetched through $(CommonAdapter.class, key): the
     * first is for the first-level list and the second for the second-level list.
     */
    private static final String Adapter_One_Theme = "One_Theme";
    private static final String Adapter_Two_Theme = "Two_Theme";
    private SDEPChoiceActivityDialogClickListener mSdepChoiceActivityDialogClickListener;
    private ArrayList<SDEPThemeTabInfo> mOneThemeList;
    private ArrayList<SDEPTwoThemeInfo> mTwoThemeList;
    /**
     * Selected indexes, with -1 meaning none; each "last" index is kept so the previous row's
     * selected flag can be cleared on the next click.
     */
    private int mOneThemeSelectedPos = -1;
    private int mOneThemeLastSelectedPos = -1;
    private int mTwoThemeSelectedPos = -1;
    private int mTwoThemeLastSelectedPos = -1;
    /**
     * The chosen second-level item passed to onSave; it stays null until a second-level row is
     * clicked.
     */
    private SDEPTwoThemeInfo mSdepTwoThemeInfo;

    public SDEPChoiceActivityDialog(Context context) {
        super(context, R.style.DialogTheme);
    }

    /**
     * Returns this so it can be chained with reqeustDate.
     */
    public SDEPChoiceActivityDialog setSdepChoiceActivityDialogClickListener(SDEPChoiceActivityDialogClickListener sdepChoiceActivityDialogClickListener) {
        mSdepChoiceActivityDialogClickListener = sdepChoiceActivityDialogClickListener;
        return this;
    }

    @Override
    public Object initRootView(LayoutInflater inflater, ViewGroup container) {
        return R.layout.sdep_dialog_choice_activity;
    }

    @Override
    public void initLayout() {
        // Attaches each adapter to its list view and sets the item view class it inflates.
        $(R.id.rv_list).linearManager(true).adapter($(CommonAdapter.class, Adapter_One_Theme));
        $(CommonAdapter.class, Adapter_One_Theme).layout(SDEPOneThemeView.class);

        $(R.id.rv_sub_list).linearManager(true).adapter($(CommonAdapter.class, Adapter_Two_Theme));
        $(CommonAdapter.class, Adapter_Two_Theme).layout(SDEPTwoThemeView.class);
    }

    @Override
    public void initEvent() {
        // Both adapters report clicks here; onClickItemView tells the two item types apart by
        // class.
        $(CommonAdapter.class, Adapter_One_Theme).setOnItemListeners();
        $(CommonAdapter.class, Adapter_Two_Theme).setOnItemListeners();
        $(R.id.tv_confirm).listener(this);
        $(R.id.tv_cancel).listener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onBind(String tag, Object sender, NetWorkBindInfo<?> info, Object data, Object extra, boolean success) {
        // Responses are routed by tag. For the first-level list, an empty result selects nothing,
        // sends no second-level request and binds an empty list.
        if("One_Have_Activity".equals(tag)){
            if(data instanceof List){
                // Unchecked cast: the data must really be an ArrayList, not just any List.
                mOneThemeList = (ArrayList<SDEPThemeTabInfo>) data;
                if(mOneThemeList.size() > 0){
                    mOneThemeList.get(0).setSelected(true);
                    mOneThemeSelectedPos = 0;
                    SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
                    sdepPresenter.twoHaveActivity(mOneThemeList.get(0).getId());
                }
                // Bound after the flag is set, so row 0 shows as selected from the start.
                $(CommonAdapter.class, Adapter_One_Theme).setItems(mOneThemeList);
            }
        }else if("/ecological-topic/theme/two-have-activity".equals(tag)){
            if(data instanceof List){
                mTwoThemeList = (ArrayList<SDEPTwoThemeInfo>) data;
                // A new second-level list invalidates the old indexes, so both are reset to none.
                mTwoThemeSelectedPos = -1;
                mTwoThemeLastSelectedPos = -1;
                $(CommonAdapter.class, Adapter_Two_Theme).setItems(mTwoThemeList);
            }
        }else if("Activity_Applies_Verifies".equals(tag)){
            // The loading indicator is closed before the result is checked, so it closes even when
            // the data is not the expected type.
            $(LoadingProxy.class).close();

            if(data instanceof ActivityAppliesVerifiesInfo){
                ActivityAppliesVerifiesInfo activityAppliesVerifiesInfo = (ActivityAppliesVerifiesInfo) data;
                String activityStatus = activityAppliesVerifiesInfo.getApplyPower();
                // A blank status or "0" means no apply permission: the reason code is shown and
                // the dialog stays open. Otherwise the choice is saved and the dialog dismissed.
                if(TextUtils.isNull(activityStatus) || activityStatus.equals("0")){
                    appliesVerifies(activityAppliesVerifiesInfo.getNoAuthReason());
                }else{
                    if(mSdepChoiceActivityDialogClickListener != null){
                        mSdepChoiceActivityDialogClickListener.onSave(mSdepTwoThemeInfo);
                    }
                    dismiss();
                }
            }
        }
        return super.onBind(tag, sender, info, data, extra, success);
    }

    @Override
    public void onClickItemView(int position, Object any,int viewType, View itemView, Object adapter, View listView) {
        super.onClickItemView(position, any, viewType, itemView, adapter, listView);
        if(any instanceof SDEPThemeTabInfo){
            // Example: row 0 is selected and row 2 is clicked, so last=0 and selected=2; row 0 is
            // unflagged, row 2 is flagged, and second-level themes for row 2's id are requested.
            // Clicking the same row again unflags and reflags it and requests again.
            mOneThemeLastSelectedPos = mOneThemeSelectedPos;
            mOneThemeSelectedPos = position;

            SDEPThemeTabInfo sdepThemeTabInfo = (SDEPThemeTabInfo) any;
            if(mOneThemeLastSelectedPos != -1){
                // Looks up the previous row by index in the adapter's current items, which must be
                // the list the index was recorded against.
                SDEPThemeTabInfo lastOneTeme = (SDEPThemeTabInfo) $(CommonAdapter.class, Adapter_One_Theme).getItem(mOneThemeLastSelectedPos);
                lastOneTeme.setSelected(false);
            }
            sdepThemeTabInfo.setSelected(true);
            $(CommonAdapter.class, Adapter_One_Theme).notifyDataSetChanged();

            SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
            sdepPresenter.twoHaveActivity(sdepThemeTabInfo.getId());
        }else if(any instanceof SDEPTwoThemeInfo){
            // Same last/selected bookkeeping as the first level, applied to the second-level list.
            mTwoThemeLastSelectedPos = mTwoThemeSelectedPos;
            mTwoThemeSelectedPos = position;
            if(mTwoThemeLastSelectedPos != -1){
                SDEPTwoThemeInfo lastTwoTeme = (SDEPTwoThemeInfo) $(CommonAdapter.class, Adapter_Two_Theme).getItem(mTwoThemeLastSelectedPos);
                lastTwoTeme.setSelected(false);
            }
            // Kept for confirm and for the eligibility result path.
            mSdepTwoThemeInfo = (SDEPTwoThemeInfo) any;
            mSdepTwoThemeInfo.setSelected(true);
            $(CommonAdapter.class, Adapter_Two_Theme).notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int res = view.getId();
        if(R.id.tv_confirm == res){
            // Save and dismiss run only from the login callback, so confirm does nothing until
            // login flow completes. Confirm also does nothing while no second-level theme is chosen.
            if(mSdepTwoThemeInfo == null){
                return;
            }
            // The callback reads mSdepTwoThemeInfo when it runs, so it saves whatever item is
            // chosen at that moment.
            LoginUtils.goLoginPage(getActivityData(), loggedIn -> {
                if(mSdepChoiceActivityDialogClickListener != null){
                    mSdepChoiceActivityDialogClickListener.onSave(mSdepTwoThemeInfo);
                }
                dismiss();
            });
        }else if(R.id.tv_cancel == res){
            // Cancel closes without calling the listener.
            dismiss();
        }
    }

    /**
     * Fetches only while nothing is cached, so a reopened dialog shows the earlier list without a
     * request; clearData forces a reload. Returns this for chaining.
     */
    public SDEPChoiceActivityDialog reqeustDate(){
        if(mOneThemeList == null){
            SDEPPresenter sdepPresenter = $(SDEPPresenter.class);
            sdepPresenter.oneHaveActivity();
        }
        return this;
    }

    /**
     * Maps reason codes "1" to "5" to messages; any other code, or a null status, gives an empty
     * message.
     */
    private void appliesVerifies(String status){
        // The codes are distinct, so at most one branch assigns; an unknown code shows an empty
        // message.
        String strStatus = "";
        if("1".equals(status)){
            strStatus = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_1);
        }
        if("2".equals(status)){
            strStatus = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_2);
        }
        if("3".equals(status)){
            strStatus = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_3);
        }
        if("4".equals(status)){
            strStatus = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_4);
        }
        if("5".equals(status)){
            strStatus = ResUtils.getString(R.string.common_activity_reasons_for_registration_failure_5);
        }
        // The message appears in a single-button dialog with a go-home button; this picker is not
        // dismissed here.
        SingleButtonDialog singleButtonDialog = $(SingleButtonDialog.class);
        singleButtonDialog
                .setContent(strStatus)
                .setContentColor(ResUtils.getColor(R.color.black_333333))
                .setSubmit(ResUtils.getString(R.string.common_go_home))
                .setSubmitColor(ResUtils.getColor(R.color.theme_main))
                .show();
    }


    /**
     * Drops only the first-level cache so the next reqeustDate requests it again; the second-level
     * list and selections are left as they are.
     */
    public void clearData() {
        mOneThemeList = null;
    }
}
